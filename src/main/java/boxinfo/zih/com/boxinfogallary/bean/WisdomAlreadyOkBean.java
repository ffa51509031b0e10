/*
 * Holds one page of accepted intelligent-inquiry offers as data, then its list, then for each
 * entry the inquiry in inquiryCargoInfo. Its cargo type has the same fifteen fields as the
 * cancelled list's, but entries here carry no member object. Nothing is Serializable and nothing
 * has setters, so values are read in place and stay null until the private fields are written
 * directly.
 */
package boxinfo.zih.com.boxinfogallary.bean;

import java.util.List;

/**
 * 智能询价(已成功)列表: each offer with its inquiry.
 */
public class WisdomAlreadyOkBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * May be null or empty, so check both before indexing.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        /**
         * The only field is inquiryCargoInfo, so the inquiry's owner is not available from an
         * entry.
         */
        public static class ListBean {

            private InquiryCargoInfoBean inquiryCargoInfo;

            public InquiryCargoInfoBean getInquiryCargoInfo() {
                return inquiryCargoInfo;
            }

            /**
             * Not Serializable, unlike InquiryOrderBean's cargo type, so an entry cannot be passed
             * on through Java serialization.
             */
            public static class InquiryCargoInfoBean {

                private String iniId;
                private String iniFortune;
                private String iniInquiryName;
                private String iniUnloadAddress;
                /**
                 * Province, city and Distinct parts sit beside the full address for each end, and
                 * the code does not keep them in step.
                 */
                private String iniUnloadProvince;
                private String iniUnloadCity;
                private String iniUnloalDistinct;
                private String iniPartAddress;
                private String iniPartProvince;
                private String iniPartCity;
                private String iniPartDistinct;
                private String iniGoodsDesc;
                /**
                 * Weight and volume are Strings, so any sum or comparison across entries needs
                 * parsing and a null check.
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

                public String getIniPartAddress() {
                    return iniPartAddress;
                }

                public String getIniPartProvince() {
                    return iniPartProvince;
                }

                public String getIniPartCity() {
                    return iniPartCity;
                }

                public String getIniPartDistinct() {
                    return iniPartDistinct;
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
}
