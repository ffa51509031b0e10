/*
 * Holds the goods owner's list of cancelled inquiries, read as getData().getList() and then each
 * item's inquiryCargoInfo. Items and their inquiry records are Serializable, so a whole item can
 * be put in an Intent extra, but the outer wrappers cannot. Unlike the offer lists, an item names
 * its member only by ioiMemberId and has no nested member record. No field is assigned in these
 * classes, so any absent level is null.
 */
package boxinfo.zih.com.boxinfogallary.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 货主询价单(已取消)列表: iniInjectFlag "1" marks a rejected inquiry, iniYuliu4 holds the reason.
 */
public class GoodsOwerInquiryCancelDisplayBean {

    /**
     * Check for null before calling getList().
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * A null list and an empty one both mean there is nothing to list.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean implements Serializable {

            private String ioiIciId;
            /**
             * A plain String id with no member object nested, so nothing beyond this id is
             * available from the item.
             */
            private String ioiMemberId;
            private InquiryCargoInfoBean inquiryCargoInfo;

            public String getIoiIciId() {
                return ioiIciId;
            }

            public String getIoiMemberId() {
                return ioiMemberId;
            }

            public InquiryCargoInfoBean getInquiryCargoInfo() {
                return inquiryCargoInfo;
            }

            /**
             * Has no iniId and no province or city parts, only full addresses, so the item's
             * ioiIciId is the only id kept with it.
             */
            public static class InquiryCargoInfoBean implements Serializable {

                private String iniFortune;
                private String iniInquiryName;
                private String iniUnloadAddress;
                private String iniPartAddress;
                private String iniUnloadTime;
                private String iniGoodsDesc;
                private String iniGoodsNumber;
                /**
                 * Number, weight and volume are Strings; parse them with a fallback before any
                 * arithmetic.
                 */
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
                 * Compare with "1".equals(flag) so that a null flag reads as not rejected instead
                 * of throwing.
                 */
                private String iniInjectFlag;
                /**
                 * Check it for null before showing it, as with any field here.
                 */
                private String iniYuliu4;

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

                public String getIniInjectFlag() {
                    return iniInjectFlag;
                }

                /**
                 * Returns the String as mapped, with no trimming and no default.
                 */
                public String getIniYuliu4() {
                    return iniYuliu4;
                }
            }
        }
    }
}
