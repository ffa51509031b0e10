/*
 * Holds a result made of an int state, a String message and a list of records as plain
 * Serializable value classes. Each record carries its own fields plus one nested cargo-information
 * object. Data goes in only through the setters and comes back out only through the matching
 * getters. No method reads another field, validates, converts or copies anything, so no call order
 * is needed. A getter called before its setter returns the Java default: 0 for the int and long
 * fields and null for every reference field.
 */
package boxinfo.zih.com.boxinfogallary.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Implements Serializable but declares no serialVersionUID, so the JVM derives the version from
 * the class shape. Adding, removing or retyping a field changes that version, and bytes written
 * before the change then fail to deserialize with InvalidClassException. Serializing an instance
 * also walks into data, so at that moment the list object and each of its elements must be
 * serializable.
 */
public class GoodsOwerInquiryOkSearchBean implements Serializable{

    /**
     * Reads 0 until setState is called. Nothing in this class gives any value a meaning, so any
     * check against it lives in the caller.
     */
    private int state;
    /**
     * Stays null until set, because no default text is supplied.
     */
    private String message;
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
     * Returns the stored reference itself, not a copy, so a caller that adds or removes elements
     * changes this object's contents. Returns null if setData was never called or was given null.
     */
    public List<DataBean> getData() {
        return data;
    }

    /**
     * Keeps the caller's list reference as it is, with no copy and no null check. Later edits made
     * through that reference show up here. If the list implementation is not Serializable,
     * serializing the holder fails.
     */
    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Static nested, so an instance holds no hidden reference to an enclosing
     * GoodsOwerInquiryOkSearchBean and can be built, passed around or serialized on its own.
     */
    public static class DataBean implements Serializable{

        /**
         * A primitive int, so a value that was never set reads as 0 and cannot be told apart from
         * a real 0. The DataBean nested in GoodsOwerInquiryOrderSearchBean holds the same field as
         * a String instead.
         */
        private int ioiId;
        private String ioiIciId;
        private String ioiMemberId;
        private String ioiQuotes;
        private String ioiQuotesState;
        /**
         * Both timestamps are raw longs. No unit or time zone is applied here, and a value that
         * was never set reads as 0.
         */
        private long ioiCreateTime;
        private long ioiUpdateTime;
        private String ioiInquiryNumber;
        private String ioiYuliu1;
        private String ioiYuliu2;
        private String ioiYuliu3;
        /**
         * Typed Object, so any value can be stored here. Callers must check the type with
         * instanceof before casting. A non-serializable value stored here makes serialization of
         * the whole record throw NotSerializableException.
         */
        private Object ioiYuliu4;
        /**
         * The record's only nested object. It is null until setInquiryCargoInfo is called, so code
         * that reads its fields must guard against null first.
         */
        private InquiryCargoInfoBean inquiryCargoInfo;
        /**
         * Also typed Object, so the same cast and serialization rules as for ioiYuliu4 apply.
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

        public long getIoiUpdateTime() {
            return ioiUpdateTime;
        }

        public void setIoiUpdateTime(long ioiUpdateTime) {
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

        /**
         * Returns the stored Object unchanged. Casting it to the expected type is the caller's
         * job, and a wrong guess throws ClassCastException at the cast.
         */
        public Object getIoiYuliu4() {
            return ioiYuliu4;
        }

        public void setIoiYuliu4(Object ioiYuliu4) {
            this.ioiYuliu4 = ioiYuliu4;
        }

        public InquiryCargoInfoBean getInquiryCargoInfo() {
            return inquiryCargoInfo;
        }

        /**
         * Stores the passed reference, not a copy, so later edits made through that object are
         * visible from this record.
         */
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
         * Static nested inside DataBean and Serializable, so it is written out along with its
         * record. It mixes String, primitive and Object fields. The Object-typed ones, such as
         * iniUnloadProvince, iniGoodsPacking and iniUpdateTime, accept any value, while the
         * matching class in GoodsOwerInquiryOrderSearchBean types every such field as String.
         */
        public static class InquiryCargoInfoBean implements Serializable{

            /**
             * A primitive int, so it reads 0 when never set.
             */
            private int iniId;
            private String intAccount;
            private String iniFortune;
            private String iniInquiryName;
            private String iniUnloadAddress;
            /**
             * Typed Object, like the two fields after it. Whatever was stored comes back
             * unchanged, so the reader decides how to interpret or cast it.
             */
            private Object iniUnloadProvince;
            private Object iniUnloadCity;
            private Object iniUnloalDistinct;
            private String iniPartAddress;
            private Object iniPartProvince;
            private Object iniPartCity;
            private Object iniPartDistinct;
            /**
             * Held as text and never parsed to a date here. The same holds for iniGoodsNumber,
             * iniGoodsWeight and iniGoodsVolume below. Any arithmetic needs the caller to parse
             * the text and handle a null or non-numeric string. For example, a weight of "12.5"
             * must be turned into 12.5 by the caller, because this class never does it.
             */
            private String iniUnloadTime;
            private String iniGoodsDesc;
            private String iniGoodsNumber;
            private String iniGoodsWeight;
            private String iniGoodsVolume;
            private Object iniGoodsPacking;
            private Object iniGoodsSize;
            private String iniStackFlag;
            private String iniDetails;
            /**
             * A long creation time sits beside an Object update time. The first reads 0 when unset
             * and the second reads null, so the test for "never set" differs between them.
             */
            private long iniCreateTime;
            private Object iniUpdateTime;
            /**
             * Kept as a String, and it is never compared against the current time here.
             */
            private String iniExpiryDate;
            /**
             * Typed Object even though the name suggests a count. Incrementing it needs a type
             * check, a cast and a new value passed to setIniBrowseTimes.
             */
            private Object iniBrowseTimes;
            private String iniGrabFlag;
            private Object iniGroomFlag;
            private String iniYuliu1;
            private Object iniYuliu2;
            private Object iniYuliu3;
            private Object iniYuliu4;
            private String iniOrganizationCode;
            private String iniAgeing;
            private String iniAgeingAsk;
            private String iniMakingState;
            /**
             * Typed Object, so a collection or any other value may be stored here, and the getter
             * hands it back uncast.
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

            public Object getIniUnloalDistinct() {
                return iniUnloalDistinct;
            }

            public void setIniUnloalDistinct(Object iniUnloalDistinct) {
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

            public Object getIniPartDistinct() {
                return iniPartDistinct;
            }

            public void setIniPartDistinct(Object iniPartDistinct) {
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

            public Object getIniGoodsPacking() {
                return iniGoodsPacking;
            }

            public void setIniGoodsPacking(Object iniGoodsPacking) {
                this.iniGoodsPacking = iniGoodsPacking;
            }

            public Object getIniGoodsSize() {
                return iniGoodsSize;
            }

            public void setIniGoodsSize(Object iniGoodsSize) {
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

            public Object getIniYuliu3() {
                return iniYuliu3;
            }

            public void setIniYuliu3(Object iniYuliu3) {
                this.iniYuliu3 = iniYuliu3;
            }

            public Object getIniYuliu4() {
                return iniYuliu4;
            }

            public void setIniYuliu4(Object iniYuliu4) {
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
             * Returns the stored value unchanged. A caller that needs a list must test the runtime
             * type before casting.
             */
            public Object getInquiryOrderInfos() {
                return inquiryOrderInfos;
            }

            /**
             * Overwrites the previous value with the passed reference, which may be null, and
             * keeps no copy.
             */
            public void setInquiryOrderInfos(Object inquiryOrderInfos) {
                this.inquiryOrderInfos = inquiryOrderInfos;
            }
        }
    }
}
