/*
 * Holds one page of intelligent inquiries not yet taken, as data and its list, where each entry is
 * the inquiry itself rather than an offer wrapping it. The fields have no setters, so values stay
 * null until they are written directly.
 */
package boxinfo.zih.com.boxinfogallary.bean;

import java.util.List;

/**
 * 智能询价(未抢单)列表: the inquiries themselves.
 */
public class WisdomNotRobbedBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        /**
         * This is a flat entry: the cargo fields sit on the entry itself, so there is no
         * getInquiryCargoInfo step as in the other list beans.
         */
        public static class ListBean {

            private String iniId;
            private String iniFortune;
            private String iniInquiryName;
            private String iniUnloadAddress;
            private String iniUnloadProvince;
            private String iniUnloadCity;
            /**
             * Only the unload side is split into parts; this type holds no loading address of any
             * kind.
             */
            private String iniUnloalDistinct;
            private String iniGoodsDesc;
            /**
             * Weight and volume are Strings, so parse them with a null check before computing.
             */
            private String iniGoodsWeight;
            private String iniGoodsVolume;
            private String iniOrganizationCode;

            public String getIniId() {
                return iniId;
            }

            public String getIniFortune() {
                return iniFortune;
            }

            public String getIniInquiryName() {
                return iniInquiryName;
            }

            public String getIniUnloadAddress() {
                return iniUnloadAddress;
            }

            public String getIniUnloadProvince() {
                return iniUnloadProvince;
            }

            public String getIniUnloadCity() {
                return iniUnloadCity;
            }

            public String getIniUnloalDistinct() {
                return iniUnloalDistinct;
            }

            public String getIniGoodsDesc() {
                return iniGoodsDesc;
            }

            public String getIniGoodsWeight() {
                return iniGoodsWeight;
            }

            public String getIniGoodsVolume() {
                return iniGoodsVolume;
            }

            public String getIniOrganizationCode() {
                return iniOrganizationCode;
            }
        }
    }
}
