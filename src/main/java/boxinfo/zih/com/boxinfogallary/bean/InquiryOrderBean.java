/*
 * Holds one page of the user's accepted offers as a read-only tree: data, then its list, then for
 * each entry the inquiry number and the quote. Each entry also has an inquiryCargoInfo with the
 * inquiry's id, its cargo, and both ends of the route split into full address, province, city and
 * Distinct parts. No setters exist, so each value is null until it is written directly into the
 * private field. Entries and their cargo objects are Serializable, so one entry can be written out
 * as a whole.
 */
package boxinfo.zih.com.boxinfogallary.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 我的报价(已成功)列表: each offer with its inquiry; iniYuliu2 names the carrier.
 */
public class InquiryOrderBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * Null or empty when there is nothing to show, so check both before indexing.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        /**
         * Writing an entry with Java serialization also writes inquiryCargoInfo. The nested type
         * must therefore stay Serializable, or writeObject throws NotSerializableException.
         */
        public static class ListBean implements Serializable {

            private String ioiInquiryNumber;
            /**
             * The quote is kept as a string, so arithmetic on it needs parsing and a null check
             * first.
             */
            private String ioiQuotes;
            private InquiryCargoInfoBean inquiryCargoInfo;

            public String getIoiInquiryNumber() {
                return ioiInquiryNumber;
            }

            public String getIoiQuotes() {
                return ioiQuotes;
            }

            public InquiryCargoInfoBean getInquiryCargoInfo() {
                return inquiryCargoInfo;
            }

            public static class InquiryCargoInfoBean implements Serializable {

                /**
                 * iniId is the inquiry's key in this type, while ioiInquiryNumber on the entry is
                 * a separate string; this code does not derive one from the other.
                 */
                private String iniId;
                private String iniFortune;
                private String iniInquiryName;
                private String iniUnloadAddress;
                /**
                 * The unload side keeps both the full iniUnloadAddress and its province, city and
                 * iniUnloalDistinct parts. Nothing here keeps them consistent, so text built from
                 * the parts can differ from the full address.
                 */
                private String iniUnloadProvince;
                private String iniUnloadCity;
                private String iniUnloalDistinct;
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
                /**
                 * These are the loading-side parts, mirroring the unload side; iniPartAddress
                 * holds the full text.
                 */
                private String iniPartProvince;
                private String iniPartCity;
                private String iniPartDistinct;
                /**
                 * This is the only Yuliu field in this bean; it is a String and may be null.
                 */
                private String iniYuliu2;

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

                public String getIniPartProvince() {
                    return iniPartProvince;
                }

                public String getIniPartCity() {
                    return iniPartCity;
                }

                public String getIniPartDistinct() {
                    return iniPartDistinct;
                }

                public String getIniYuliu2() {
                    return iniYuliu2;
                }
            }
        }
    }
}
