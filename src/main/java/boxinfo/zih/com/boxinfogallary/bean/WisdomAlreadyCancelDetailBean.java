/*
 * Holds the detail of one cancelled intelligent inquiry as model, then iciCargoInfo with its
 * sixteen cargo fields. No setters exist, so each getter returns null until the private field is
 * written directly. A screen showing this detail must handle null for each field.
 */
package boxinfo.zih.com.boxinfogallary.bean;

/**
 * 询价单详情 (singleDetailInquiryInfo.do) of a cancelled intelligent inquiry.
 */
public class WisdomAlreadyCancelDetailBean {

    /**
     * The root key is model, as in SingleDetailInquiryBean, not data as in the list beans.
     */
    private ModelBean model;

    public ModelBean getModel() {
        return model;
    }

    public static class ModelBean {

        /**
         * Null when the detail lacks a cargo object, so check it before reading fields.
         */
        private IciCargoInfoBean iciCargoInfo;

        public IciCargoInfoBean getIciCargoInfo() {
            return iciCargoInfo;
        }

        /**
         * Has the same fields as SingleDetailInquiryBean's cargo type minus iniMakingState. It is
         * not Serializable, so it cannot go through Java serialization unchanged.
         */
        public static class IciCargoInfoBean {

            private String iniFortune;
            private String iniInquiryName;
            private String iniUnloadAddress;
            private String iniPartAddress;
            private String iniUnloadTime;
            private String iniGoodsDesc;
            private String iniGoodsNumber;
            private String iniGoodsWeight;
            private String iniGoodsVolume;
            private String iniGoodsPacking;
            private String iniStackFlag;
            private String iniGoodsSize;
            private String iniOrganizationCode;
            private String iniAgeing;
            private String iniAgeingAsk;
            /**
             * Each getter returns its field as stored, with no trimming or default, so both empty
             * text and null reach the caller.
             */
            private String iniDetails;

            public String getIniFortune() {
                return iniFortune;
            }

            public String getIniInquiryName() {
                return iniInquiryName;
            }

            public String getIniUnloadAddress() {
                return iniUnloadAddress;
            }

            public String getIniPartAddress() {
                return iniPartAddress;
            }

            public String getIniUnloadTime() {
                return iniUnloadTime;
            }

            public String getIniGoodsDesc() {
                return iniGoodsDesc;
            }

            public String getIniGoodsNumber() {
                return iniGoodsNumber;
            }

            public String getIniGoodsWeight() {
                return iniGoodsWeight;
            }

            public String getIniGoodsVolume() {
                return iniGoodsVolume;
            }

            public String getIniGoodsPacking() {
                return iniGoodsPacking;
            }

            public String getIniStackFlag() {
                return iniStackFlag;
            }

            public String getIniGoodsSize() {
                return iniGoodsSize;
            }

            public String getIniOrganizationCode() {
                return iniOrganizationCode;
            }

            public String getIniAgeing() {
                return iniAgeing;
            }

            public String getIniAgeingAsk() {
                return iniAgeingAsk;
            }

            public String getIniDetails() {
                return iniDetails;
            }
        }
    }
}
