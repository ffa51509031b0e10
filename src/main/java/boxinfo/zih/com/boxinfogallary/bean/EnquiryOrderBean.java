/*
 * Holds the reply for offers already taken, read as getData().getList(); each item carries its
 * offer fields, the nested inquiry and the inquiry owner's member record. Items and their nested
 * records implement Serializable, so a whole item can be put in an Intent or Bundle and handed to
 * a detail screen, while the outer wrappers cannot. No field is assigned in these classes, so any
 * missing level reads as null.
 */
package boxinfo.zih.com.boxinfogallary.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 我的报价(已抢单)列表: each offer with its inquiry and the inquiry owner.
 */
public class EnquiryOrderBean {

    /**
     * Null when the reply has no data object; guard for that before getList().
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * A null list and an empty one both mean there are no offers to show.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean implements Serializable {

            /**
             * ioiIciId sits on the offer itself, so a row can use it without opening
             * inquiryCargoInfo.
             */
            private String ioiIciId;
            /**
             * ioiQuotes is text; parse it before any sum or comparison. EnquiryOrderCannelBean
             * items do not have this field.
             */
            private String ioiQuotes;
            /**
             * The state is a String, so test it with equals, not ==.
             */
            private String ioiQuotesState;
            /**
             * The nested records must stay Serializable themselves, or serializing the item throws
             * NotSerializableException.
             */
            private InquiryCargoInfoBean inquiryCargoInfo;
            private MemberBean member;

            public String getIoiIciId() {
                return ioiIciId;
            }

            public String getIoiQuotes() {
                return ioiQuotes;
            }

            public String getIoiQuotesState() {
                return ioiQuotesState;
            }

            public InquiryCargoInfoBean getInquiryCargoInfo() {
                return inquiryCargoInfo;
            }

            public MemberBean getMember() {
                return member;
            }

            /**
             * Same field set as in EnquiryOrderCannelBean; the part side has only the full
             * iniPartAddress, while the unload side also has province, city and iniUnloalDistinct.
             */
            public static class InquiryCargoInfoBean implements Serializable {

                private String iniId;
                private String iniFortune;
                private String iniInquiryName;
                private String iniUnloadAddress;
                private String iniUnloadProvince;
                private String iniUnloadCity;
                private String iniUnloalDistinct;
                private String iniPartAddress;
                /**
                 * Unload time, goods counts and sizes are all Strings taken as given; nothing here
                 * checks their format.
                 */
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
            }

            /**
             * Only mrId is kept from the owner's record.
             */
            public static class MemberBean implements Serializable {

                private String mrId;

                public String getMrId() {
                    return mrId;
                }
            }
        }
    }
}
