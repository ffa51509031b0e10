/*
 * Holds one inquiry-order result as plain mutable data: an int state and a message string at the
 * top, plus a list of DataBean entries, each nesting one InquiryCargoInfoBean and one MemberBean.
 * The classes do no work beyond storing and returning fields through paired getters and setters,
 * so values enter only through setters and leave only through getters. All four classes implement
 * Serializable, so the whole tree can be written as one object graph. Nothing validates, copies or
 * defaults any value: unset references stay null and unset numbers stay zero.
 */
package boxinfo.zih.com.boxinfogallary.bean;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared here or in the nested classes, so the runtime derives one from
 * each class's structure. Adding, removing or retyping any field changes that value, and instances
 * serialized before the change then fail to deserialize with InvalidClassException.
 */
public class InquiryOrderInfo implements Serializable {

    /**
     * Plain int, so an instance whose state was never set reports 0, which cannot be told apart
     * from an explicit 0.
     */
    private int state;
    private String message;

    /**
     * Kept by reference: setData stores the caller's list and getData returns that same list, so
     * changes made through either side are seen by both. It is null until set, not an empty list,
     * so loops over it need a null check. Serialization succeeds only if the list implementation
     * and every element are Serializable.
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

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One element of the data list. It is declared static, so it holds no hidden reference to an
     * enclosing InquiryOrderInfo. A non-static inner class could not be created without an outer
     * instance and would pull that instance into its serialized form.
     */
    public static class DataBean implements Serializable {
        private int ioiId;
        private String ioiIciId;
        private String ioiMemberId;
        private String ioiQuotes;
        private String ioiQuotesState;
        /**
         * ioiCreateTime and ioiUpdateTime are primitive longs, so a missing value reads as 0,
         * never null, and callers cannot tell "unset" from an explicit 0.
         */
        private long ioiCreateTime;
        private long ioiUpdateTime;
        private String ioiInquiryNumber;
        /**
         * ioiYuliu1 through ioiYuliu3 are Strings that read null when unset.
         */
        private String ioiYuliu1;
        private String ioiYuliu2;
        private String ioiYuliu3;
        /**
         * Unlike the three Strings above, ioiYuliu4 is an Object. Callers must check its runtime
         * type before casting, and it must hold a Serializable value or serializing the enclosing
         * order throws NotSerializableException.
         */
        private Object ioiYuliu4;

        /**
         * Each entry has at most one cargo record and one member record, both null until set. The
         * getters return the stored instance itself, so edits made through a returned bean change
         * this entry directly.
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
         * Replaces the whole nested object rather than copying its fields; passing null detaches
         * the cargo record from this entry.
         */
        public void setInquiryCargoInfo(InquiryCargoInfoBean inquiryCargoInfo) {
            this.inquiryCargoInfo = inquiryCargoInfo;
        }

        public MemberBean getMember() {
            return member;
        }

        public void setMember(MemberBean member) {
            this.member = member;
        }

        /**
         * Cargo details of one entry. Its fields mix int, long, String and Object types. The
         * Object fields accept any value and return it unchanged, so readers must test the runtime
         * type before casting. Any non-Serializable value placed in them makes serializing the
         * enclosing InquiryOrderInfo fail.
         */
        public static class InquiryCargoInfoBean implements Serializable {
            /**
             * Primitive int, so it reads 0 when never set.
             */
            private int iniId;
            /**
             * intAccount does not follow the ini prefix of its neighbours, and its accessors share
             * that spelling, so the bean property name derived from getIntAccount and
             * setIntAccount is intAccount.
             */
            private String intAccount;
            private String iniFortune;
            private String iniInquiryName;
            private String iniUnloadAddress;
            private Object iniUnloadProvince;
            private Object iniUnloadCity;
            /**
             * iniUnloalDistinct is a String, while its counterpart iniPartDistinct is an Object.
             * The accessors use this exact spelling, so renaming the field without them, or them
             * without it, splits the bean property.
             */
            private String iniUnloalDistinct;
            private String iniPartAddress;
            private Object iniPartProvince;
            private Object iniPartCity;
            private Object iniPartDistinct;
            private Object iniUnloadTime;
            private Object iniGoodsDesc;
            /**
             * Goods number, weight, volume and size are all Strings, not numeric types. Any
             * arithmetic or comparison needs parsing by the caller, and an unset value arrives as
             * null rather than 0.
             */
            private String iniGoodsNumber;
            private String iniGoodsWeight;
            private String iniGoodsVolume;
            private Object iniGoodsPacking;
            private String iniGoodsSize;
            private String iniStackFlag;
            private String iniDetails;
            /**
             * iniCreateTime is a long that defaults to 0, whereas iniUpdateTime below is an Object
             * that stays null when unset. The two fields therefore need different checks for "no
             * value".
             */
            private long iniCreateTime;
            private Object iniUpdateTime;
            private String iniExpiryDate;
            private Object iniBrowseTimes;
            private String iniGrabFlag;
            private Object iniGroomFlag;
            private String iniYuliu1;
            private Object iniYuliu2;
            private Object iniYuliu3;
            private Object iniYuliu4;
            private String iniOrganizationCode;
            private String iniAgeing;
            private Object iniAgeingAsk;
            private String iniMakingState;
            /**
             * Typed Object, so whatever is set comes back as-is. If it refers back to outer order
             * objects, Java serialization writes each object in the graph once and restores the
             * shared references, so a cycle does not recurse forever.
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

            public Object getIniPartDistinct() {
                return iniPartDistinct;
            }

            public void setIniPartDistinct(Object iniPartDistinct) {
                this.iniPartDistinct = iniPartDistinct;
            }

            public Object getIniUnloadTime() {
                return iniUnloadTime;
            }

            public void setIniUnloadTime(Object iniUnloadTime) {
                this.iniUnloadTime = iniUnloadTime;
            }

            public Object getIniGoodsDesc() {
                return iniGoodsDesc;
            }

            public void setIniGoodsDesc(Object iniGoodsDesc) {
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

            public Object getIniAgeingAsk() {
                return iniAgeingAsk;
            }

            public void setIniAgeingAsk(Object iniAgeingAsk) {
                this.iniAgeingAsk = iniAgeingAsk;
            }

            public String getIniMakingState() {
                return iniMakingState;
            }

            public void setIniMakingState(String iniMakingState) {
                this.iniMakingState = iniMakingState;
            }

            /**
             * Returns the stored reference without copying or casting.
             */
            public Object getInquiryOrderInfos() {
                return inquiryOrderInfos;
            }

            public void setInquiryOrderInfos(Object inquiryOrderInfos) {
                this.inquiryOrderInfos = inquiryOrderInfos;
            }
        }

        /**
         * Member record attached to one entry, declared static for the same reason as DataBean.
         * mrId and mrArroleFlag are ints that read 0 when unset; every other field is a String or
         * Object that reads null. No field is transient, so each one, mrPassword included, is
         * written out whenever the enclosing object is serialized.
         */
        public static class MemberBean  implements Serializable{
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
             * mrProvince, mrCity, mrDistrict and mrPlace are Objects, so any value may be stored.
             * Callers must check the type before use, and a non-Serializable value breaks
             * serialization of the whole tree.
             */
            private Object mrProvince;
            private Object mrCity;
            private Object mrDistrict;
            private Object mrPlace;
            /**
             * updateDateTime and createDateTime are Strings here, unlike the long creation-time
             * fields in DataBean and InquiryCargoInfoBean. Comparing them across beans needs a
             * conversion first.
             */
            private String updateDateTime;
            private String createDateTime;
            /**
             * mrArroleFlag is an int while mrAuthenticateFlag is a String, so an unset flag reads
             * 0 here but null there.
             */
            private int mrArroleFlag;
            /**
             * Object-typed like the location fields above, with the same casting and serialization
             * rules.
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

            /**
             * Stores the reference as given, with no copy and no type check, so a later change to
             * the passed object shows through getMrDept.
             */
            public void setMrDept(Object mrDept) {
                this.mrDept = mrDept;
            }
        }
    }
}
