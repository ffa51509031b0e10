/*
 * Holds a result made of an int state, a String message and a List of DataBean records as
 * Serializable value classes. Each record holds at most one InquiryCargoInfoBean. Unlike
 * GoodsOwerInquiryOkSearchBean, almost every field here is a String, including ioiId, the update
 * times, member and inquiryOrderInfos. Only state, the two create times and iniId stay primitive.
 * Getters return the stored field and setters overwrite it; no method touches another field, so
 * members share no state and no call order is required. Unset primitives read 0 and everything
 * else reads null.
 */
package boxinfo.zih.com.boxinfogallary.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Declares no serialVersionUID, so the version is computed from the class shape. Changing a
 * field's type, for example a String to Object, makes data written earlier fail to deserialize
 * with InvalidClassException.
 */
public class GoodsOwerInquiryOrderSearchBean implements Serializable{

    /**
     * Stays 0 until setState runs. This class never interprets the value.
     */
    private int state;
    private String message;
    /**
     * Must hold a serializable List implementation whenever the holder is serialized.
     */
    private List<DataBean> data;

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Returns the same list object that was stored, with no defensive copy, so changes made by the
     * caller land in this bean. Returns null when the list was never set.
     */
    public List<DataBean> getData() {
        return data;
    }

    /**
     * Stores the given reference without a copy or a null check, so clearing the caller's list
     * also empties this bean's view of it.
     */
    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Static nested, so it carries no reference to an outer instance and can be created and
     * serialized independently of the holder.
     */
    public static class DataBean implements Serializable{

        /**
         * The id is a String here, so compare it with equals rather than ==. Numeric use needs
         * Integer.parseInt: "42" gives 42, while "" or null throws NumberFormatException.
         */
        private String ioiId;
        private String ioiIciId;
        private String ioiMemberId;
        private String ioiQuotes;
        private String ioiQuotesState;
        /**
         * The creation time is a long but ioiUpdateTime is a String. An unset creation time reads
         * 0 while an unset update time reads null, so callers need different checks for the two.
         */
        private long ioiCreateTime;
        private String ioiUpdateTime;
        private String ioiInquiryNumber;
        private String ioiYuliu1;
        private String ioiYuliu2;
        private String ioiYuliu3;
        private String ioiYuliu4;
        private InquiryCargoInfoBean inquiryCargoInfo;
        /**
         * A String here, unlike the Object field of the same name in GoodsOwerInquiryOkSearchBean.
         * Any structured value must be held as text, and because String is Serializable this field
         * never blocks serialization.
         */
        private String member;

        public String getIoiId() {
            return ioiId;
        }

        /**
         * Replaces the id text outright, and null is accepted without complaint.
         */
        public void setIoiId(String ioiId) {
            this.ioiId = ioiId;
        }

        public String getIoiIciId() {
            return ioiIciId;
        }

        public void setIoiIciId(String ioiIciId) {
            this.ioiIciId = ioiIciId;
        }

        public String getIoiMemberId() {
            return ioiMemberId;
        }

        public void setIoiMemberId(String ioiMemberId) {
            this.ioiMemberId = ioiMemberId;
        }

        public String getIoiQuotes() {
            return ioiQuotes;
        }

        public void setIoiQuotes(String ioiQuotes) {
            this.ioiQuotes = ioiQuotes;
        }

        public String getIoiQuotesState() {
            return ioiQuotesState;
        }

        public void setIoiQuotesState(String ioiQuotesState) {
            this.ioiQuotesState = ioiQuotesState;
        }

        public long getIoiCreateTime() {
            return ioiCreateTime;
        }

        public void setIoiCreateTime(long ioiCreateTime) {
            this.ioiCreateTime = ioiCreateTime;
        }

        public String getIoiUpdateTime() {
            return ioiUpdateTime;
        }

        public void setIoiUpdateTime(String ioiUpdateTime) {
            this.ioiUpdateTime = ioiUpdateTime;
        }

        public String getIoiInquiryNumber() {
            return ioiInquiryNumber;
        }

        public void setIoiInquiryNumber(String ioiInquiryNumber) {
            this.ioiInquiryNumber = ioiInquiryNumber;
        }

        public String getIoiYuliu1() {
            return ioiYuliu1;
        }

        public void setIoiYuliu1(String ioiYuliu1) {
            this.ioiYuliu1 = ioiYuliu1;
        }

        public String getIoiYuliu2() {
            return ioiYuliu2;
        }

        public void setIoiYuliu2(String ioiYuliu2) {
            this.ioiYuliu2 = ioiYuliu2;
        }

        public String getIoiYuliu3() {
            return ioiYuliu3;
        }

        public void setIoiYuliu3(String ioiYuliu3) {
            this.ioiYuliu3 = ioiYuliu3;
        }

        public String getIoiYuliu4() {
            return ioiYuliu4;
        }

        public void setIoiYuliu4(String ioiYuliu4) {
            this.ioiYuliu4 = ioiYuliu4;
        }

        /**
         * Returns the same cargo object that was stored, or null if none was set, so reading its
         * fields needs a null guard.
         */
        public InquiryCargoInfoBean getInquiryCargoInfo() {
            return inquiryCargoInfo;
        }

        /**
         * Keeps the passed reference, so later edits through that object also change what this
         * record returns.
         */
        public void setInquiryCargoInfo(InquiryCargoInfoBean inquiryCargoInfo) {
            this.inquiryCargoInfo = inquiryCargoInfo;
        }

        public String getMember() {
            return member;
        }

        public void setMember(String member) {
            this.member = member;
        }

        /**
         * Every field is a String except iniId, an int, and iniCreateTime, a long. Because String
         * is immutable and Serializable, the getters hand out values that callers cannot alter in
         * place, and serializing this object never fails on its own fields.
         */
        public static class InquiryCargoInfoBean implements Serializable{

            /**
             * A primitive int, so it reads 0 when never set; a real id of 0 looks the same as a
             * missing one.
             */
            private int iniId;
            private String intAccount;
            private String iniFortune;
            private String iniInquiryName;
            private String iniUnloadAddress;
            private String iniUnloadProvince;
            private String iniUnloadCity;
            private String iniUnloalDistinct;
            private String iniPartAddress;
            private String iniPartProvince;
            private String iniPartCity;
            private String iniPartDistinct;
            /**
             * Held as text and never parsed here. The same goes for the goods number, weight and
             * volume fields below, so the caller converts them and must handle null or non-numeric
             * text.
             */
            private String iniUnloadTime;
            private String iniGoodsDesc;
            private String iniGoodsNumber;
            private String iniGoodsWeight;
            private String iniGoodsVolume;
            private String iniGoodsPacking;
            private String iniGoodsSize;
            private String iniStackFlag;
            private String iniDetails;
            /**
             * A long creation time, which reads 0 when unset, sits beside a String update time,
             * which reads null when unset.
             */
            private long iniCreateTime;
            private String iniUpdateTime;
            /**
             * An expiry value stored as a String. No date parsing or comparison with the current
             * time happens in this class.
             */
            private String iniExpiryDate;
            /**
             * A count held as text, so incrementing it means parse, add and store the result with
             * setIniBrowseTimes. For example, "7" becomes 7, then 8, then "8". Null or non-numeric
             * text throws NumberFormatException at the parse step.
             */
            private String iniBrowseTimes;
            private String iniGrabFlag;
            private String iniGroomFlag;
            private String iniYuliu1;
            private String iniYuliu2;
            private String iniYuliu3;
            private String iniYuliu4;
            private String iniOrganizationCode;
            private String iniAgeing;
            private String iniAgeingAsk;
            private String iniMakingState;
            /**
             * A String here, whereas GoodsOwerInquiryOkSearchBean types it as Object. Only text
             * fits, so any list-like content must be converted by the caller.
             */
            private String inquiryOrderInfos;

            public int getIniId() {
                return iniId;
            }

            public void setIniId(int iniId) {
                this.iniId = iniId;
            }

            public String getIntAccount() {
                return intAccount;
            }

            public void setIntAccount(String intAccount) {
                this.intAccount = intAccount;
            }

            public String getIniFortune() {
                return iniFortune;
            }

            public void setIniFortune(String iniFortune) {
                this.iniFortune = iniFortune;
            }

            public String getIniInquiryName() {
                return iniInquiryName;
            }

            public void setIniInquiryName(String iniInquiryName) {
                this.iniInquiryName = iniInquiryName;
            }

            public String getIniUnloadAddress() {
                return iniUnloadAddress;
            }

            public void setIniUnloadAddress(String iniUnloadAddress) {
                this.iniUnloadAddress = iniUnloadAddress;
            }

            public String getIniUnloadProvince() {
                return iniUnloadProvince;
            }

            public void setIniUnloadProvince(String iniUnloadProvince) {
                this.iniUnloadProvince = iniUnloadProvince;
            }

            public String getIniUnloadCity() {
                return iniUnloadCity;
            }

            public void setIniUnloadCity(String iniUnloadCity) {
                this.iniUnloadCity = iniUnloadCity;
            }

            public String getIniUnloalDistinct() {
                return iniUnloalDistinct;
            }

            public void setIniUnloalDistinct(String iniUnloalDistinct) {
                this.iniUnloalDistinct = iniUnloalDistinct;
            }

            public String getIniPartAddress() {
                return iniPartAddress;
            }

            public void setIniPartAddress(String iniPartAddress) {
                this.iniPartAddress = iniPartAddress;
            }

            public String getIniPartProvince() {
                return iniPartProvince;
            }

            public void setIniPartProvince(String iniPartProvince) {
                this.iniPartProvince = iniPartProvince;
            }

            public String getIniPartCity() {
                return iniPartCity;
            }

            public void setIniPartCity(String iniPartCity) {
                this.iniPartCity = iniPartCity;
            }

            public String getIniPartDistinct() {
                return iniPartDistinct;
            }

            public void setIniPartDistinct(String iniPartDistinct) {
                this.iniPartDistinct = iniPartDistinct;
            }

            public String getIniUnloadTime() {
                return iniUnloadTime;
            }

            public void setIniUnloadTime(String iniUnloadTime) {
                this.iniUnloadTime = iniUnloadTime;
            }

            public String getIniGoodsDesc() {
                return iniGoodsDesc;
            }

            public void setIniGoodsDesc(String iniGoodsDesc) {
                this.iniGoodsDesc = iniGoodsDesc;
            }

            public String getIniGoodsNumber() {
                return iniGoodsNumber;
            }

            public void setIniGoodsNumber(String iniGoodsNumber) {
                this.iniGoodsNumber = iniGoodsNumber;
            }

            public String getIniGoodsWeight() {
                return iniGoodsWeight;
            }

            public void setIniGoodsWeight(String iniGoodsWeight) {
                this.iniGoodsWeight = iniGoodsWeight;
            }

            public String getIniGoodsVolume() {
                return iniGoodsVolume;
            }

            public void setIniGoodsVolume(String iniGoodsVolume) {
                this.iniGoodsVolume = iniGoodsVolume;
            }

            public String getIniGoodsPacking() {
                return iniGoodsPacking;
            }

            public void setIniGoodsPacking(String iniGoodsPacking) {
                this.iniGoodsPacking = iniGoodsPacking;
            }

            public String getIniGoodsSize() {
                return iniGoodsSize;
            }

            public void setIniGoodsSize(String iniGoodsSize) {
                this.iniGoodsSize = iniGoodsSize;
            }

            public String getIniStackFlag() {
                return iniStackFlag;
            }

            public void setIniStackFlag(String iniStackFlag) {
                this.iniStackFlag = iniStackFlag;
            }

            public String getIniDetails() {
                return iniDetails;
            }

            public void setIniDetails(String iniDetails) {
                this.iniDetails = iniDetails;
            }

            public long getIniCreateTime() {
                return iniCreateTime;
            }

            public void setIniCreateTime(long iniCreateTime) {
                this.iniCreateTime = iniCreateTime;
            }

            public String getIniUpdateTime() {
                return iniUpdateTime;
            }

            public void setIniUpdateTime(String iniUpdateTime) {
                this.iniUpdateTime = iniUpdateTime;
            }

            public String getIniExpiryDate() {
                return iniExpiryDate;
            }

            public void setIniExpiryDate(String iniExpiryDate) {
                this.iniExpiryDate = iniExpiryDate;
            }

            public String getIniBrowseTimes() {
                return iniBrowseTimes;
            }

            public void setIniBrowseTimes(String iniBrowseTimes) {
                this.iniBrowseTimes = iniBrowseTimes;
            }

            public String getIniGrabFlag() {
                return iniGrabFlag;
            }

            public void setIniGrabFlag(String iniGrabFlag) {
                this.iniGrabFlag = iniGrabFlag;
            }

            public String getIniGroomFlag() {
                return iniGroomFlag;
            }

            public void setIniGroomFlag(String iniGroomFlag) {
                this.iniGroomFlag = iniGroomFlag;
            }

            public String getIniYuliu1() {
                return iniYuliu1;
            }

            public void setIniYuliu1(String iniYuliu1) {
                this.iniYuliu1 = iniYuliu1;
            }

            public String getIniYuliu2() {
                return iniYuliu2;
            }

            public void setIniYuliu2(String iniYuliu2) {
                this.iniYuliu2 = iniYuliu2;
            }

            public String getIniYuliu3() {
                return iniYuliu3;
            }

            public void setIniYuliu3(String iniYuliu3) {
                this.iniYuliu3 = iniYuliu3;
            }

            public String getIniYuliu4() {
                return iniYuliu4;
            }

            public void setIniYuliu4(String iniYuliu4) {
                this.iniYuliu4 = iniYuliu4;
            }

            public String getIniOrganizationCode() {
                return iniOrganizationCode;
            }

            public void setIniOrganizationCode(String iniOrganizationCode) {
                this.iniOrganizationCode = iniOrganizationCode;
            }

            public String getIniAgeing() {
                return iniAgeing;
            }

            public void setIniAgeing(String iniAgeing) {
                this.iniAgeing = iniAgeing;
            }

            public String getIniAgeingAsk() {
                return iniAgeingAsk;
            }

            public void setIniAgeingAsk(String iniAgeingAsk) {
                this.iniAgeingAsk = iniAgeingAsk;
            }

            public String getIniMakingState() {
                return iniMakingState;
            }

            public void setIniMakingState(String iniMakingState) {
                this.iniMakingState = iniMakingState;
            }

            /**
             * Returns the stored text exactly as set, or null when it was never set.
             */
            public String getInquiryOrderInfos() {
                return inquiryOrderInfos;
            }

            /**
             * Overwrites the field with the given text, including null, with no check on its
             * format.
             */
            public void setInquiryOrderInfos(String inquiryOrderInfos) {
                this.inquiryOrderInfos = inquiryOrderInfos;
            }
        }
    }
}
