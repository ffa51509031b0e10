/*
 * Holds the result of an inquiry order search as a tree of plain value objects. The outer object
 * carries an int state, a message and a list of DataBean records. Each record carries its own
 * scalar fields plus one nested InquiryCargoInfoBean and one nested MemberBean. Every class in the
 * tree only stores and returns values through getters and setters, with no validation, conversion
 * or derived state. All four classes implement Serializable, which Java serialization requires of
 * every object reachable from the root. A whole search result can therefore be serialized at once,
 * provided the runtime class of the data list is serializable as well.
 */
package boxinfo.zih.com.boxinfogallary.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Envelope for one search response: state and message describe the outcome, and data holds the
 * matching records. No method reads one field to decide another, so a non-zero state with an empty
 * or null data list is stored exactly as given.
 */
public class InquiryOrderSearchBean implements Serializable{

    /**
     * Primitive int, so an instance that never had setState called reports 0 rather than null, and
     * a caller cannot tell "unset" apart from an explicit 0.
     */
    private int state;
    private String message;
    /**
     * Null until setData is called; an empty list and a null list are both possible, and callers
     * iterating it should check for null first.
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
     * Returns the stored list reference itself, not a copy, so adding or removing elements through
     * the result changes this bean's contents.
     */
    public List<DataBean> getData() {
        return data;
    }

    /**
     * Stores the reference as given, null included; later changes the caller makes to the same
     * list object remain visible through getData.
     */
    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Static nested class, so instances can be created without an enclosing
     * InquiryOrderSearchBean. It must itself be Serializable because the outer object's list holds
     * it, and it in turn holds the two nested beans declared below.
     */
    public static class DataBean implements Serializable{

        /**
         * Primitive id defaults to 0 when never set, while the related ids below are Strings that
         * default to null.
         */
        private int ioiId;
        /**
         * Held as a String, whereas InquiryCargoInfoBean keeps iniId as an int; nothing in these
         * classes checks that this value matches the nested inquiryCargoInfo, so the two can
         * disagree.
         */
        private String ioiIciId;
        /**
         * Likewise a String beside MemberBean's int mrId, with no consistency check between this
         * value and the nested member object.
         */
        private String ioiMemberId;
        private String ioiQuotes;
        private String ioiQuotesState;
        /**
         * Both timestamps are primitive longs, so an unset time reads as 0; the class does not fix
         * a unit or time zone, and any formatting is left to callers.
         */
        private long ioiCreateTime;
        private long ioiUpdateTime;
        private String ioiInquiryNumber;
        private String ioiYuliu1;
        private String ioiYuliu2;
        /**
         * Typed as Object, so any value can be stored and the getter returns it uncast; callers
         * must check the runtime type before casting, or they get a ClassCastException.
         */
        private Object ioiYuliu3;
        private Object ioiYuliu4;
        /**
         * Both nested objects are null until set, so chained calls such as getMember().getMrId()
         * throw NullPointerException on a record that lacks them.
         */
        private InquiryCargoInfoBean inquiryCargoInfo;
        private MemberBean member;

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

        /**
         * Returns the raw long; a 0 result means either never set or an explicit 0.
         */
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

        /**
         * Returns whatever object was stored, possibly null, with no type guarantee.
         */
        public Object getIoiYuliu3() {
            return ioiYuliu3;
        }

        public void setIoiYuliu3(Object ioiYuliu3) {
            this.ioiYuliu3 = ioiYuliu3;
        }

        public Object getIoiYuliu4() {
            return ioiYuliu4;
        }

        public void setIoiYuliu4(Object ioiYuliu4) {
            this.ioiYuliu4 = ioiYuliu4;
        }

        /**
         * May return null; the returned object is the stored instance, so setters called on it
         * change this record.
         */
        public InquiryCargoInfoBean getInquiryCargoInfo() {
            return inquiryCargoInfo;
        }

        public void setInquiryCargoInfo(InquiryCargoInfoBean inquiryCargoInfo) {
            this.inquiryCargoInfo = inquiryCargoInfo;
        }

        /**
         * May return null; like the cargo info, the returned member is shared with this record
         * rather than copied.
         */
        public MemberBean getMember() {
            return member;
        }

        public void setMember(MemberBean member) {
            this.member = member;
        }

        /**
         * Static nested and Serializable so that it can be serialized as part of a DataBean.
         * Almost every descriptive value is a String, even counts and measures, so numeric use
         * requires parsing by the caller.
         */
        public static class InquiryCargoInfoBean implements Serializable{

            /**
             * The only int id here; it defaults to 0 when unset.
             */
            private int iniId;
            /**
             * Spelled intAccount, not with the ini prefix the other fields use, and its accessors
             * follow that spelling; any mapping keyed on field or accessor names must use it
             * exactly as written.
             */
            private String intAccount;
            private String iniFortune;
            private String iniInquiryName;
            /**
             * The unload group holds address, province, city and district as four separate
             * Strings, and nothing keeps the combined address consistent with the parts.
             */
            private String iniUnloadAddress;
            private String iniUnloadProvince;
            private String iniUnloadCity;
            /**
             * Spelled iniUnloalDistinct, and its accessors match that spelling, so name-based
             * mappings must use the same form.
             */
            private String iniUnloalDistinct;
            /**
             * The part group mirrors the unload group with its own four Strings, with no shared
             * type between the two groups.
             */
            private String iniPartAddress;
            private String iniPartProvince;
            private String iniPartCity;
            private String iniPartDistinct;
            /**
             * A String, unlike iniCreateTime, so no parsing or range check happens when it is
             * stored.
             */
            private String iniUnloadTime;
            private String iniGoodsDesc;
            /**
             * Number, weight, volume, packing and size are all Strings; "" and null are distinct
             * values, and neither is converted to 0.
             */
            private String iniGoodsNumber;
            private String iniGoodsWeight;
            private String iniGoodsVolume;
            private String iniGoodsPacking;
            private String iniGoodsSize;
            private String iniStackFlag;
            private String iniDetails;
            /**
             * iniCreateTime is a primitive long that defaults to 0, while iniUpdateTime just below
             * is an Object, so the two times need different handling by callers.
             */
            private long iniCreateTime;
            private Object iniUpdateTime;
            private String iniExpiryDate;
            /**
             * Declared as Object even though the name suggests a count, so callers cannot read it
             * as a number without checking its runtime type.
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
             * Untyped Object holding whatever was assigned; nothing here treats it as a list or as
             * order records.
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

            public Object getIniUpdateTime() {
                return iniUpdateTime;
            }

            /**
             * Accepts any object, or null, without checking its type.
             */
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

            public Object getInquiryOrderInfos() {
                return inquiryOrderInfos;
            }

            public void setInquiryOrderInfos(Object inquiryOrderInfos) {
                this.inquiryOrderInfos = inquiryOrderInfos;
            }
        }

        /**
         * Static nested and Serializable for the same reason as the cargo class. All 18 fields are
         * plain storage; mrPassword is stored and returned as a String with no handling beyond the
         * getter and setter.
         */
        public static class MemberBean implements Serializable{

            /**
             * An int here, while LoginBean.MemberInfo keeps mrId as a String; code that moves
             * values between the two classes must convert the type.
             */
            private int mrId;
            private String mrAccount;
            private String mrPassword;
            private String mrPhoneNum;
            private String mrRole;
            private String mrAuthenticateFlag;
            private String mrNikename;
            private String mrHeadImage;
            private String mrEmail;
            private String mrSex;
            /**
             * The four location fields are Object here but Strings in LoginBean.MemberInfo, so
             * copying between them needs a type check or a conversion.
             */
            private Object mrProvince;
            private Object mrCity;
            private Object mrDistrict;
            private Object mrPlace;
            /**
             * These dates are Strings, while DataBean and InquiryCargoInfoBean keep their create
             * times as longs.
             */
            private String updateDateTime;
            private String createDateTime;
            /**
             * Primitive int that defaults to 0 when unset.
             */
            private int mrArroleFlag;
            /**
             * Untyped Object like the location fields above.
             */
            private Object mrDept;

            public int getMrId() {
                return mrId;
            }

            public void setMrId(int mrId) {
                this.mrId = mrId;
            }

            public String getMrAccount() {
                return mrAccount;
            }

            public void setMrAccount(String mrAccount) {
                this.mrAccount = mrAccount;
            }

            public String getMrPassword() {
                return mrPassword;
            }

            public void setMrPassword(String mrPassword) {
                this.mrPassword = mrPassword;
            }

            public String getMrPhoneNum() {
                return mrPhoneNum;
            }

            public void setMrPhoneNum(String mrPhoneNum) {
                this.mrPhoneNum = mrPhoneNum;
            }

            public String getMrRole() {
                return mrRole;
            }

            public void setMrRole(String mrRole) {
                this.mrRole = mrRole;
            }

            public String getMrAuthenticateFlag() {
                return mrAuthenticateFlag;
            }

            public void setMrAuthenticateFlag(String mrAuthenticateFlag) {
                this.mrAuthenticateFlag = mrAuthenticateFlag;
            }

            public String getMrNikename() {
                return mrNikename;
            }

            public void setMrNikename(String mrNikename) {
                this.mrNikename = mrNikename;
            }

            public String getMrHeadImage() {
                return mrHeadImage;
            }

            public void setMrHeadImage(String mrHeadImage) {
                this.mrHeadImage = mrHeadImage;
            }

            public String getMrEmail() {
                return mrEmail;
            }

            public void setMrEmail(String mrEmail) {
                this.mrEmail = mrEmail;
            }

            public String getMrSex() {
                return mrSex;
            }

            public void setMrSex(String mrSex) {
                this.mrSex = mrSex;
            }

            public Object getMrProvince() {
                return mrProvince;
            }

            /**
             * Stores any object; getMrProvince returns it as Object, so callers must check the
             * type before casting.
             */
            public void setMrProvince(Object mrProvince) {
                this.mrProvince = mrProvince;
            }

            public Object getMrCity() {
                return mrCity;
            }

            public void setMrCity(Object mrCity) {
                this.mrCity = mrCity;
            }

            public Object getMrDistrict() {
                return mrDistrict;
            }

            public void setMrDistrict(Object mrDistrict) {
                this.mrDistrict = mrDistrict;
            }

            public Object getMrPlace() {
                return mrPlace;
            }

            public void setMrPlace(Object mrPlace) {
                this.mrPlace = mrPlace;
            }

            public String getUpdateDateTime() {
                return updateDateTime;
            }

            public void setUpdateDateTime(String updateDateTime) {
                this.updateDateTime = updateDateTime;
            }

            public String getCreateDateTime() {
                return createDateTime;
            }

            public void setCreateDateTime(String createDateTime) {
                this.createDateTime = createDateTime;
            }

            public int getMrArroleFlag() {
                return mrArroleFlag;
            }

            public void setMrArroleFlag(int mrArroleFlag) {
                this.mrArroleFlag = mrArroleFlag;
            }

            public Object getMrDept() {
                return mrDept;
            }

            public void setMrDept(Object mrDept) {
                this.mrDept = mrDept;
            }
        }
    }
}
