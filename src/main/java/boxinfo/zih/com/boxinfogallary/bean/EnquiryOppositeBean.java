/*
 * Holds the inquiry hall's alternate list, read as getList() and then per-item getters, with no
 * page object in between. Fields are never assigned here, so a missing list is null and should be
 * handled as empty. Every item value is a String.
 */
package boxinfo.zih.com.boxinfogallary.bean;

import java.util.List;

/**
 * 询价大厅"对你有利"列表: the viewer's mrId and the inquiries, without a page wrapper.
 */
public class EnquiryOppositeBean {

    private String mrId;
    /**
     * The list sits directly on the reply, unlike EnquiryBean where the items are under getPage(),
     * so code that walks both shapes needs two paths.
     */
    private List<ListBean> list;

    public String getMrId() {
        return mrId;
    }

    public List<ListBean> getList() {
        return list;
    }

    /**
     * A separate type from the matching EnquiryBean and EnquirySearchBean items, so reusing one
     * adapter across them needs a conversion or copy.
     */
    public static class ListBean {

        private String iniId;
        /**
         * iniOfferNum and the flag fields are Strings; compare the flags with equals and parse the
         * counts before arithmetic.
         */
        private String iniOfferNum;
        private String iniExceptionFlag;
        private String iniInjectFlag;
        private String iniYuliu2;
        private String iniFortune;
        private String iniInquiryName;
        private String iniUnloadAddress;
        /**
         * The province and city parts let a row show a short location without splitting
         * iniUnloadAddress.
         */
        private String iniUnloadProvince;
        private String iniUnloadCity;
        private String iniUnloalDistinct;
        private String iniPartAddress;
        private String iniPartProvince;
        private String iniPartCity;
        private String iniPartDistinct;
        /**
         * Weight and volume are text with no unit field beside them, so any unit shown has to come
         * from the caller.
         */
        private String iniGoodsWeight;
        private String iniGoodsVolume;
        private String iniStackFlag;
        private String iniOrganizationCode;
        private String iniDetails;

        public String getIniId() {
            return iniId;
        }

        public String getIniOfferNum() {
            return iniOfferNum;
        }

        public String getIniExceptionFlag() {
            return iniExceptionFlag;
        }

        public String getIniInjectFlag() {
            return iniInjectFlag;
        }

        public String getIniYuliu2() {
            return iniYuliu2;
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

        public String getIniGoodsWeight() {
            return iniGoodsWeight;
        }

        public String getIniGoodsVolume() {
            return iniGoodsVolume;
        }

        public String getIniStackFlag() {
            return iniStackFlag;
        }

        public String getIniOrganizationCode() {
            return iniOrganizationCode;
        }

        public String getIniDetails() {
            return iniDetails;
        }
    }
}
