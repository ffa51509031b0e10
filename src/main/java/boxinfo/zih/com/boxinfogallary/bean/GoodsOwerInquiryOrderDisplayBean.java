/*
 * Holds one page of offers on an owner's inquiries as a read-only tree: data, then its list, then
 * for each entry only the inquiry's cargo details in inquiryCargoInfo. The fields have no setters,
 * so every value is null until it is written directly into the private field. A caller reaching a
 * cargo field through getData().getList().get(i).getInquiryCargoInfo() must expect null at each
 * step.
 */
package boxinfo.zih.com.boxinfogallary.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 货主询价单(已报价)列表: each offer made on the owner's inquiries.
 */
public class GoodsOwerInquiryOrderDisplayBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * May be null or empty, so callers check both before indexing.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        /**
         * An entry exposes nothing but its inquiryCargoInfo; no offer fields such as a number or a
         * price are held here.
         */
        public static class ListBean implements Serializable {

            /**
             * Both the entry and this nested type must be Serializable, because serializing an
             * entry also writes this field. A non-serializable type here would make writeObject
             * throw NotSerializableException.
             */
            private InquiryCargoInfoBean inquiryCargoInfo;

            public InquiryCargoInfoBean getInquiryCargoInfo() {
                return inquiryCargoInfo;
            }

            public static class InquiryCargoInfoBean implements Serializable {

                /**
                 * These are the same sixteen cargo fields as in GoodsOwerInquiryOkDisplayBean's
                 * nested type. All are Strings, so counts, weights, volumes and times need parsing
                 * by any caller that computes with them.
                 */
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

                /**
                 * Returned as text; any yes or no meaning is decided by callers comparing the
                 * string, which may also be null.
                 */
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
}
