/*
 * Holds one search response as a tree of plain data objects: the outer object carries an int
 * state, a message string and a list of DataBean records, each DataBean points to one
 * InquiryCargoInfoBean, and every class implements Serializable so the whole tree can travel
 * through Java serialization. There is no logic beyond field access: each getter returns the
 * stored field as is, and each setter overwrites it. No call order is required, but anything never
 * set stays at its default, which is 0 for int and long fields and null for everything else.
 */
package boxinfo.zih.com.boxinfogallary.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Declares no serialVersionUID, so Java serialization derives one from the class shape; adding,
 * removing or retyping a field changes that value, and bytes written by the old shape then fail to
 * read back with an InvalidClassException.
 */
public class GoodsOwerInquiryCancelSearchBean implements Serializable{

    /**
     * Defaults to 0 until set, so a reader cannot tell an explicit 0 from a value that was never
     * filled in.
     */
    private int state;
    private String message;
    /**
     * Null until setData runs, so callers that iterate it without a null check throw a
     * NullPointerException on a response whose list was never set.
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
     * Returns the stored list itself rather than a copy, so adding to or clearing the returned
     * list changes this bean.
     */
    public List<DataBean> getData() {
        return data;
    }

    /**
     * Keeps the caller's list reference without copying, so the caller and this bean share one
     * list afterwards and later edits on either side show in both.
     */
    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Static nested, so an instance holds no reference to an outer
     * GoodsOwerInquiryCancelSearchBean; it can be built on its own, and serializing one does not
     * pull the outer object along.
     */
    public static class DataBean implements Serializable{

        /**
         * Primitive int, so it can never be null; a record whose id was never set reads as 0, the
         * same as a real id of 0.
         */
        private int ioiId;
        private String ioiIciId;
        private String ioiMemberId;
        /**
         * Typed as Object, so whatever value is assigned is stored unchanged, and any caller
         * reading it must check its runtime type before casting or get a ClassCastException. For
         * Java serialization to succeed, the value held here must itself be serializable;
         * otherwise writing the record throws a NotSerializableException.
         */
        private Object ioiQuotes;
        private String ioiQuotesState;
        /**
         * A long cannot be null, so a missing creation time reads as 0 while the update time on
         * the next field, an Object, reads as null when missing; code comparing the two must
         * handle both kinds of absence.
         */
        private long ioiCreateTime;
        private Object ioiUpdateTime;
        private Object ioiInquiryNumber;
        private Object ioiYuliu1;
        private Object ioiYuliu2;
        private Object ioiYuliu3;
        private String ioiYuliu4;
        /**
         * Only link from a record to its cargo details; it stays null unless setInquiryCargoInfo
         * runs, so any chain such as getInquiryCargoInfo().getIniId() needs a null check first.
         */
        private InquiryCargoInfoBean inquiryCargoInfo;
        /**
         * Held as Object like the other loosely typed fields, so its content and its
         * serializability depend entirely on what was assigned.
         */
        private Object member;

        public int getIoiId() {
            return ioiId;
        }

        public void setIoiId(int ioiId) {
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

        public Object getIoiQuotes() {
            return ioiQuotes;
        }

        public void setIoiQuotes(Object ioiQuotes) {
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

        public Object getIoiUpdateTime() {
            return ioiUpdateTime;
        }

        public void setIoiUpdateTime(Object ioiUpdateTime) {
            this.ioiUpdateTime = ioiUpdateTime;
        }

        public Object getIoiInquiryNumber() {
            return ioiInquiryNumber;
        }

        public void setIoiInquiryNumber(Object ioiInquiryNumber) {
            this.ioiInquiryNumber = ioiInquiryNumber;
        }

        public Object getIoiYuliu1() {
            return ioiYuliu1;
        }

        public void setIoiYuliu1(Object ioiYuliu1) {
            this.ioiYuliu1 = ioiYuliu1;
        }

        public Object getIoiYuliu2() {
            return ioiYuliu2;
        }

        public void setIoiYuliu2(Object ioiYuliu2) {
            this.ioiYuliu2 = ioiYuliu2;
        }

        public Object getIoiYuliu3() {
            return ioiYuliu3;
        }

        public void setIoiYuliu3(Object ioiYuliu3) {
            this.ioiYuliu3 = ioiYuliu3;
        }

        public String getIoiYuliu4() {
            return ioiYuliu4;
        }

        public void setIoiYuliu4(String ioiYuliu4) {
            this.ioiYuliu4 = ioiYuliu4;
        }

        /**
         * Returns the same nested instance that was stored, so setters called on the result change
         * the cargo details held by this record.
         */
        public InquiryCargoInfoBean getInquiryCargoInfo() {
            return inquiryCargoInfo;
        }

        public void setInquiryCargoInfo(InquiryCargoInfoBean inquiryCargoInfo) {
            this.inquiryCargoInfo = inquiryCargoInfo;
        }

        public Object getMember() {
            return member;
        }

        public void setMember(Object member) {
            this.member = member;
        }

        /**
         * Static nested inside DataBean, so it keeps no hidden reference to the record that holds
         * it; one instance can be shared by several records, and edits through any of them are
         * visible to all.
         */
        public static class InquiryCargoInfoBean implements Serializable{

            /**
             * Primitive int id that defaults to 0 when never set, unlike the String and Object
             * fields below, which default to null.
             */
            private int iniId;
            private String intAccount;
            private String iniFortune;
            private String iniInquiryName;
            private String iniUnloadAddress;
            /**
             * Province and city are Object while the district on the following lines is String, so
             * reading the unload location means handling two kinds of typing; the loading-side
             * fields from iniPartProvince on follow the same split.
             */
            private Object iniUnloadProvince;
            private Object iniUnloadCity;
            private String iniUnloalDistinct;
            private String iniPartAddress;
            private Object iniPartProvince;
            private Object iniPartCity;
            private String iniPartDistinct;
            private Object iniUnloadTime;
            private String iniGoodsDesc;
            private Object iniGoodsNumber;
            /**
             * Weight, volume, packing and size are kept as String, so code that needs arithmetic
             * must parse them itself, and a null or non-numeric value makes a call such as
             * Double.parseDouble throw.
             */
            private String iniGoodsWeight;
            private String iniGoodsVolume;
            private String iniGoodsPacking;
            private String iniGoodsSize;
            private String iniStackFlag;
            private String iniDetails;
            /**
             * Primitive long with 0 as its unset value, matching the record's own creation time
             * field rather than the Object-typed update time below it.
             */
            private long iniCreateTime;
            private Object iniUpdateTime;
            /**
             * The expiry date is a String while the creation time is a long, so comparing the two
             * first requires converting one of them; this class does no conversion.
             */
            private String iniExpiryDate;
            private Object iniBrowseTimes;
            private String iniGrabFlag;
            private Object iniGroomFlag;
            private String iniYuliu1;
            private Object iniYuliu2;
            private String iniYuliu3;
            private String iniYuliu4;
            private String iniOrganizationCode;
            private String iniAgeing;
            private String iniAgeingAsk;
            private String iniMakingState;
            private Object iniOfferNum;
            private Object iniCityLocation;
            private String iniExceptionFlag;
            private String iniInjectFlag;
            /**
             * Held as Object, so even though several related values may end up here, no element
             * type is enforced; callers must inspect the runtime type before treating it as a
             * collection.
             */
            private Object inquiryOrderInfos;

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

            public Object getIniUnloadProvince() {
                return iniUnloadProvince;
            }

            public void setIniUnloadProvince(Object iniUnloadProvince) {
                this.iniUnloadProvince = iniUnloadProvince;
            }

            public Object getIniUnloadCity() {
                return iniUnloadCity;
            }

            public void setIniUnloadCity(Object iniUnloadCity) {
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

            public Object getIniPartProvince() {
                return iniPartProvince;
            }

            public void setIniPartProvince(Object iniPartProvince) {
                this.iniPartProvince = iniPartProvince;
            }

            public Object getIniPartCity() {
                return iniPartCity;
            }

            public void setIniPartCity(Object iniPartCity) {
                this.iniPartCity = iniPartCity;
            }

            public String getIniPartDistinct() {
                return iniPartDistinct;
            }

            public void setIniPartDistinct(String iniPartDistinct) {
                this.iniPartDistinct = iniPartDistinct;
            }

            public Object getIniUnloadTime() {
                return iniUnloadTime;
            }

            public void setIniUnloadTime(Object iniUnloadTime) {
                this.iniUnloadTime = iniUnloadTime;
            }

            public String getIniGoodsDesc() {
                return iniGoodsDesc;
            }

            public void setIniGoodsDesc(String iniGoodsDesc) {
                this.iniGoodsDesc = iniGoodsDesc;
            }

            public Object getIniGoodsNumber() {
                return iniGoodsNumber;
            }

            public void setIniGoodsNumber(Object iniGoodsNumber) {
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

            public Object getIniUpdateTime() {
                return iniUpdateTime;
            }

            public void setIniUpdateTime(Object iniUpdateTime) {
                this.iniUpdateTime = iniUpdateTime;
            }

            public String getIniExpiryDate() {
                return iniExpiryDate;
            }

            public void setIniExpiryDate(String iniExpiryDate) {
                this.iniExpiryDate = iniExpiryDate;
            }

            public Object getIniBrowseTimes() {
                return iniBrowseTimes;
            }

            public void setIniBrowseTimes(Object iniBrowseTimes) {
                this.iniBrowseTimes = iniBrowseTimes;
            }

            public String getIniGrabFlag() {
                return iniGrabFlag;
            }

            public void setIniGrabFlag(String iniGrabFlag) {
                this.iniGrabFlag = iniGrabFlag;
            }

            public Object getIniGroomFlag() {
                return iniGroomFlag;
            }

            public void setIniGroomFlag(Object iniGroomFlag) {
                this.iniGroomFlag = iniGroomFlag;
            }

            public String getIniYuliu1() {
                return iniYuliu1;
            }

            public void setIniYuliu1(String iniYuliu1) {
                this.iniYuliu1 = iniYuliu1;
            }

            public Object getIniYuliu2() {
                return iniYuliu2;
            }

            public void setIniYuliu2(Object iniYuliu2) {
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

            public Object getIniOfferNum() {
                return iniOfferNum;
            }

            public void setIniOfferNum(Object iniOfferNum) {
                this.iniOfferNum = iniOfferNum;
            }

            public Object getIniCityLocation() {
                return iniCityLocation;
            }

            public void setIniCityLocation(Object iniCityLocation) {
                this.iniCityLocation = iniCityLocation;
            }

            public String getIniExceptionFlag() {
                return iniExceptionFlag;
            }

            public void setIniExceptionFlag(String iniExceptionFlag) {
                this.iniExceptionFlag = iniExceptionFlag;
            }

            public String getIniInjectFlag() {
                return iniInjectFlag;
            }

            public void setIniInjectFlag(String iniInjectFlag) {
                this.iniInjectFlag = iniInjectFlag;
            }

            /**
             * Returns the raw Object; a caller that casts it to a specific collection type gets a
             * ClassCastException if the stored value is of another type, and a null result when it
             * was never set.
             */
            public Object getInquiryOrderInfos() {
                return inquiryOrderInfos;
            }

            public void setInquiryOrderInfos(Object inquiryOrderInfos) {
                this.inquiryOrderInfos = inquiryOrderInfos;
            }
        }
    }
}
