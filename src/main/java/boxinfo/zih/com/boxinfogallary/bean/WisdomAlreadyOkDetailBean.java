/*
 * Holds a nested response: an int state and a message at the top, then data, whose we list carries
 * WeBean entries that each link one InquiryCargoInfoBean and one MemberBean. Every level is a
 * mutable holder whose setters store what they are given and whose getters return it as is.
 * Reaching a member therefore means walking getData(), getWe(), an element, then getMember() or
 * getInquiryCargoInfo(), and any of these links may be null. Many fields are typed Object, so
 * their runtime type is whatever was assigned and callers must check it before casting. No call
 * order is required.
 */
package boxinfo.zih.com.boxinfogallary.bean;

import java.io.Serializable;
import java.util.List;

/**
 * This outer class, DataBean and its nested types all implement Serializable, so an instance
 * can be written with Java serialization whether or not data is set.
 */
public class WisdomAlreadyOkDetailBean implements Serializable {

    /**
     * Reads 0 until setState is called; no range of values is checked here.
     */
    private int state;
    private String message;
    /**
     * Null until setData runs, so getData().getWe() throws NullPointerException on an instance
     * whose data was never set.
     */
    private DataBean data;

    /**
     * Returns the primitive directly, so it never throws, even on a freshly built bean.
     */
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

    public DataBean getData() {
        return data;
    }

    /**
     * Replacing data only swaps the reference held here; the previous DataBean object is left as
     * it was.
     */
    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Serializable like the outer class. Holds only the we list.
     */
    public static class DataBean implements Serializable {
        /**
         * Stored and returned by reference. When serializing, the List's own class must also be
         * Serializable, as ArrayList is, or writing fails with NotSerializableException.
         */
        private List<WeBean> we;

        public List<WeBean> getWe() {
            return we;
        }

        /**
         * Keeps the caller's list, so later additions the caller makes to it appear through
         * getWe() without another set call.
         */
        public void setWe(List<WeBean> we) {
            this.we = we;
        }

        /**
         * Each entry of we. Being static, it serializes without an implicit link to an enclosing
         * DataBean. None of these classes declares serialVersionUID, so the JVM derives one from
         * each class's shape. Adding, removing or retyping a field therefore changes it, and
         * streams written before the change no longer read back.
         */
        public static class WeBean implements Serializable {

            /**
             * Held as a separate object, not inherited. Within one serialization stream, two
             * WeBean entries given the same cargo instance are restored sharing one object.
             */
            private InquiryCargoInfoBean inquiryCargoInfo;
            /**
             * ioiInquiryNumber, ioiQuotesState, ioiQuotes and the other String fields take any
             * text or null. Nothing here parses them, so a value made of digits stays text until a
             * caller converts it and handles a possible NumberFormatException.
             */
            private String ioiInquiryNumber;
            private MemberBean member;
            /**
             * Typed Object, like ioiYuliu2 and ioiYuliu4, so any value can be stored. Reading it
             * needs an instanceof check before a cast. For serialization the stored value must
             * itself be Serializable, or writeObject throws NotSerializableException.
             */
            private Object ioiUpdateTime;
            private Object ioiYuliu4;
            private String ioiQuotesState;
            private String ioiIciId;
            /**
             * Primitive int, so an unset id reads 0 rather than null.
             */
            private int ioiId;
            /**
             * A long, so it can hold values past Integer.MAX_VALUE (2,147,483,647). Casting it to
             * int would wrap: for example, 3,000,000,000 becomes -1,294,967,296.
             */
            private long ioiCreateTime;
            private Object ioiYuliu2;
            private String ioiQuotes;
            private String ioiYuliu1;
            private String ioiYuliu3;
            private String ioiMemberId;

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
             * Returns 0 when never set, the default for a long field.
             */
            public long getIoiCreateTime() {
                return ioiCreateTime;
            }

            public void setIoiCreateTime(long ioiCreateTime) {
                this.ioiCreateTime = ioiCreateTime;
            }

            /**
             * Unlike ioiCreateTime, this value has no fixed type, so the two cannot be compared
             * without first checking what the Object holds.
             */
            public Object getIoiUpdateTime() {
                return ioiUpdateTime;
            }

            public void setIoiUpdateTime(Object ioiUpdateTime) {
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

            public Object getIoiYuliu2() {
                return ioiYuliu2;
            }

            public void setIoiYuliu2(Object ioiYuliu2) {
                this.ioiYuliu2 = ioiYuliu2;
            }

            public String getIoiYuliu3() {
                return ioiYuliu3;
            }

            public void setIoiYuliu3(String ioiYuliu3) {
                this.ioiYuliu3 = ioiYuliu3;
            }

            public Object getIoiYuliu4() {
                return ioiYuliu4;
            }

            public void setIoiYuliu4(Object ioiYuliu4) {
                this.ioiYuliu4 = ioiYuliu4;
            }

            /**
             * Returns the stored cargo object itself, so changes made through it show up in this
             * WeBean; null if it was never set.
             */
            public InquiryCargoInfoBean getInquiryCargoInfo() {
                return inquiryCargoInfo;
            }

            public void setInquiryCargoInfo(InquiryCargoInfoBean inquiryCargoInfo) {
                this.inquiryCargoInfo = inquiryCargoInfo;
            }

            /**
             * Null until setMember runs; callers reading member fields should check first to avoid
             * a NullPointerException.
             */
            public MemberBean getMember() {
                return member;
            }

            public void setMember(MemberBean member) {
                this.member = member;
            }

            /**
             * Cargo record nested inside WeBean. Its fields mix Strings, one int, one long and
             * many Object fields, and none of them is checked or converted when set.
             */
            public static class InquiryCargoInfoBean implements Serializable {

                /**
                 * Primitive, so it reads 0 when unset.
                 */
                private int iniId;
                private String intAccount;
                private String iniFortune;
                private String iniInquiryName;
                private String iniUnloadAddress;
                /**
                 * This field and the other Object fields like it accept any value. Code that needs
                 * a String here must check the runtime type before casting, or a
                 * ClassCastException follows.
                 */
                private Object iniUnloadProvince;
                private Object iniUnloadCity;
                private Object iniUnloalDistinct;
                private String iniPartAddress;
                private String iniPartProvince;
                private String iniPartCity;
                private Object iniPartDistinct;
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
                 * Kept as a long, while iniUpdateTime below is an Object, so comparing the two
                 * first needs a type check on the Object.
                 */
                private long iniCreateTime;
                private Object iniUpdateTime;
                private String iniExpiryDate;
                /**
                 * Like iniOfferNum and iniGroomFlag, this field can hold a number, a String or
                 * null, depending only on what was assigned.
                 */
                private Object iniBrowseTimes;
                private String iniGrabFlag;
                private Object iniGroomFlag;
                private String iniYuliu1;
                private Object iniYuliu2;
                private String iniYuliu3;
                private Object iniYuliu4;
                private String iniOrganizationCode;
                private String iniAgeing;
                private String iniAgeingAsk;
                private String iniMakingState;
                private Object iniOfferNum;
                private Object iniCityLocation;
                private String iniExceptionFlag;
                private Object iniInjectFlag;
                /**
                 * Last field of the record, typed Object, so whatever structure is stored here is
                 * kept as is. Serializing the bean requires that value, and everything it
                 * references, to be Serializable.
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

                /**
                 * Returns 0 when never set, since a long field defaults to 0.
                 */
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

                public Object getIniInjectFlag() {
                    return iniInjectFlag;
                }

                public void setIniInjectFlag(Object iniInjectFlag) {
                    this.iniInjectFlag = iniInjectFlag;
                }

                /**
                 * Returns the stored reference unchanged; the caller must decide what type it
                 * holds.
                 */
                public Object getInquiryOrderInfos() {
                    return inquiryOrderInfos;
                }

                public void setInquiryOrderInfos(Object inquiryOrderInfos) {
                    this.inquiryOrderInfos = inquiryOrderInfos;
                }
            }

            /**
             * Member record attached to a WeBean. Like the cargo record, it is a plain holder
             * whose setters store values unchecked and whose getters return them as stored.
             */
            public static class MemberBean implements Serializable {

                /**
                 * mrId and mrArroleFlag are the only primitives in this class, so both read 0 when
                 * unset while every other field reads null.
                 */
                private int mrId;
                private String mrAccount;
                private String mrPassword;
                private String mrPhoneNum;
                private String mrRole;
                private String mrAuthenticateFlag;
                private Object mrNikename;
                private String mrHeadImage;
                private Object mrEmail;
                private Object mrSex;
                private Object mrProvince;
                private Object mrCity;
                private Object mrDistrict;
                private Object mrPlace;
                /**
                 * updateDateTime is an Object while createDateTime below is a String, so the two
                 * must be read and compared in different ways.
                 */
                private Object updateDateTime;
                private String createDateTime;
                private int mrArroleFlag;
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

                public Object getMrNikename() {
                    return mrNikename;
                }

                public void setMrNikename(Object mrNikename) {
                    this.mrNikename = mrNikename;
                }

                public String getMrHeadImage() {
                    return mrHeadImage;
                }

                public void setMrHeadImage(String mrHeadImage) {
                    this.mrHeadImage = mrHeadImage;
                }

                public Object getMrEmail() {
                    return mrEmail;
                }

                public void setMrEmail(Object mrEmail) {
                    this.mrEmail = mrEmail;
                }

                public Object getMrSex() {
                    return mrSex;
                }

                public void setMrSex(Object mrSex) {
                    this.mrSex = mrSex;
                }

                public Object getMrProvince() {
                    return mrProvince;
                }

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

                public Object getUpdateDateTime() {
                    return updateDateTime;
                }

                public void setUpdateDateTime(Object updateDateTime) {
                    this.updateDateTime = updateDateTime;
                }

                public String getCreateDateTime() {
                    return createDateTime;
                }

                public void setCreateDateTime(String createDateTime) {
                    this.createDateTime = createDateTime;
                }

                /**
                 * Returns the int as stored; no set of allowed values is enforced here.
                 */
                public int getMrArroleFlag() {
                    return mrArroleFlag;
                }

                public void setMrArroleFlag(int mrArroleFlag) {
                    this.mrArroleFlag = mrArroleFlag;
                }

                public Object getMrDept() {
                    return mrDept;
                }

                /**
                 * Last setter of the deepest class. Every field in these beans is private and
                 * reachable only through its get/set pair, so adding a field also needs that pair.
                 */
                public void setMrDept(Object mrDept) {
                    this.mrDept = mrDept;
                }
            }
        }
    }
}
