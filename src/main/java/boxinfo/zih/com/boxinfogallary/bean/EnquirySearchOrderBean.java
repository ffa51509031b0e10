/*
 * Holds a query response as a tree of plain mutable objects: a top-level state code and message,
 * plus a list of DataBean records, each of which may carry one InquiryCargoInfoBean and one
 * MemberBean. Every class in the tree implements Serializable and every nested class is static, so
 * any branch can be created without an outer instance and written with Java object serialization
 * on its own. Nothing is validated or converted: each setter stores the given reference and each
 * getter returns it, so all holders share and can change the same list and nested objects.
 */
package boxinfo.zih.com.boxinfogallary.bean;

import java.io.Serializable;
import java.util.List;

//询价单查询
public class EnquirySearchOrderBean implements Serializable{

    /**
     * Primitive int, so it reads 0 until setState is called; an unset response and one whose state
     * was set to 0 cannot be told apart.
     */
    private int state;
    private String message;
    /**
     * Stays null until setData is called, because there is no empty-list default, so callers must
     * null-check before iterating or calling size().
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
     * Returns the stored list itself, so adding or removing elements through it changes this
     * response for every other holder as well.
     */
    public List<DataBean> getData() {
        return data;
    }
    /**
     * Stores the caller's list reference without copying it, so later changes the caller makes to
     * that list show up here too.
     */
    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One record of the response. Because it is a static nested class, it can be built with new
     * EnquirySearchOrderBean.DataBean() and serialized without any enclosing response.
     */
    public static class DataBean implements Serializable{


        /**
         * ioiId is a primitive int that defaults to 0, while the related id fields below are
         * Strings that default to null, so "not set" is tested differently for each.
         */
        private int ioiId;
        private String ioiIciId;
        private String ioiMemberId;
        /**
         * Quote values and their state are kept as text; any numeric comparison or sum must parse
         * them first and handle a NumberFormatException or a null there.
         */
        private String ioiQuotes;
        private String ioiQuotesState;
        /**
         * The creation time is a primitive long that reads 0 when never set, whereas the update
         * time on the next line is an Object that stays null, so the two need different absence
         * checks.
         */
        private long ioiCreateTime;
        /**
         * Object-typed fields accept a value of any runtime type. Readers must test it with
         * instanceof before casting, or a ClassCastException follows. For serialization to
         * succeed, the held value must itself be Serializable, or writeObject throws
         * NotSerializableException.
         */
        private Object ioiUpdateTime;
        private Object ioiInquiryNumber;
        /**
         * The first three of these four fields are Strings and the fourth is an Object, so they
         * cannot be read by one shared piece of code without a type check on the last.
         */
        private String ioiYuliu1;
        private String ioiYuliu2;
        private String ioiYuliu3;
        private Object ioiYuliu4;
        /**
         * Single nested objects rather than lists; both stay null until set, and serializing this
         * record also writes them and everything they reference.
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
         * Returns 0, not null, when the creation time was never set, so a check for "no time" must
         * compare against 0.
         */
        public long getIoiCreateTime() {
            return ioiCreateTime;
        }

        public void setIoiCreateTime(long ioiCreateTime) {
            this.ioiCreateTime = ioiCreateTime;
        }

        /**
         * The caller receives a bare Object and must check its runtime type before casting.
         */
        public Object getIoiUpdateTime() {
            return ioiUpdateTime;
        }

        public void setIoiUpdateTime(Object ioiUpdateTime) {
            this.ioiUpdateTime = ioiUpdateTime;
        }

        /**
         * Same bare Object contract as the update time: an instanceof check is needed before
         * casting.
         */
        public Object getIoiInquiryNumber() {
            return ioiInquiryNumber;
        }

        public void setIoiInquiryNumber(Object ioiInquiryNumber) {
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
         * Unlike the three neighbouring getters, this one returns Object, so a caller cannot use
         * its result as a String without a check and cast.
         */
        public Object getIoiYuliu4() {
            return ioiYuliu4;
        }

        public void setIoiYuliu4(Object ioiYuliu4) {
            this.ioiYuliu4 = ioiYuliu4;
        }

        /**
         * May return null when no cargo object was set, so chained calls such as
         * getInquiryCargoInfo().getIniId() need a guard.
         */
        public InquiryCargoInfoBean getInquiryCargoInfo() {
            return inquiryCargoInfo;
        }

        public void setInquiryCargoInfo(InquiryCargoInfoBean inquiryCargoInfo) {
            this.inquiryCargoInfo = inquiryCargoInfo;
        }

        /**
         * May return null when no member was set; guard before reading any member field.
         */
        public MemberBean getMember() {
            return member;
        }

        public void setMember(MemberBean member) {
            this.member = member;
        }

        /**
         * Cargo details for one record. It is static and Serializable on its own, so it can be
         * created and serialized without a DataBean.
         */
        public static class InquiryCargoInfoBean implements Serializable{

            /**
             * Primitive int that defaults to 0 when never set.
             */
            private int iniId;
            /**
             * This field's prefix differs from its neighbours, and the accessors getIntAccount and
             * setIntAccount follow that exact spelling, so renaming the field means renaming the
             * public accessors too.
             */
            private String intAccount;
            private String iniFortune;
            private String iniInquiryName;
            private String iniUnloadAddress;
            /**
             * The three unloading region fields are Objects, while the matching three "part"
             * region fields below are Strings, so code that formats both address groups needs a
             * type check for this group only.
             */
            private Object iniUnloadProvince;
            private Object iniUnloadCity;
            /**
             * The accessors getIniUnloalDistinct and setIniUnloalDistinct copy this spelling
             * exactly; a rename must change the field and both methods together.
             */
            private Object iniUnloalDistinct;
            private String iniPartAddress;
            private String iniPartProvince;
            private String iniPartCity;
            private String iniPartDistinct;
            /**
             * This time value is kept as text, while iniCreateTime below is a long, so times in
             * this class come in two forms and need different parsing.
             */
            private String iniUnloadTime;
            private String iniGoodsDesc;
            /**
             * Number, weight and volume are Strings; arithmetic on them needs parsing, with a null
             * or blank value handled before calling parse.
             */
            private String iniGoodsNumber;
            private String iniGoodsWeight;
            private String iniGoodsVolume;
            private String iniGoodsPacking;
            /**
             * Size is an Object, unlike the String goods fields around it, so it needs a runtime
             * type check before use.
             */
            private Object iniGoodsSize;
            private String iniStackFlag;
            private String iniDetails;
            /**
             * Primitive long that reads 0 when never set, unlike the null of the Object update
             * time on the next line.
             */
            private long iniCreateTime;
            private Object iniUpdateTime;
            private String iniExpiryDate;
            /**
             * The browse count is held as an Object rather than a number type, so counting or
             * comparing needs an instanceof Number check or a parse of its string form.
             */
            private Object iniBrowseTimes;
            /**
             * The grab flag is a String while the groom flag on the next line is an Object, so the
             * two flags cannot be compared with the same code.
             */
            private String iniGrabFlag;
            private Object iniGroomFlag;
            private String iniYuliu1;
            private Object iniYuliu2;
            private Object iniYuliu3;
            private Object iniYuliu4;
            private String iniOrganizationCode;
            private String iniAgeing;
            /**
             * An Object, unlike the String field on the line above, so the two cannot be read the
             * same way.
             */
            private Object iniAgeingAsk;
            private String iniMakingState;
            /**
             * Typed as Object, not as a List, so iterating it requires checking the runtime type
             * and casting first; it is null when never set.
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
             * Returns a bare Object; callers that expect a collection must check and cast it
             * themselves.
             */
            public Object getInquiryOrderInfos() {
                return inquiryOrderInfos;
            }

            public void setInquiryOrderInfos(Object inquiryOrderInfos) {
                this.inquiryOrderInfos = inquiryOrderInfos;
            }
        }

        /**
         * Member details for one record. It is static and Serializable, so it can be used or
         * serialized apart from DataBean.
         */
        public static class MemberBean implements Serializable{

            /**
             * Primitive int that defaults to 0, so an unset id reads as 0.
             */
            private int mrId;
            private String mrAccount;
            /**
             * A plain non-transient String, so its value is written whenever a MemberBean, or any
             * DataBean or response holding one, is serialized, and getMrPassword returns it as
             * stored.
             */
            private String mrPassword;
            private String mrPhoneNum;
            private String mrRole;
            private String mrAuthenticateFlag;
            private String mrNikename;
            private String mrHeadImage;
            private String mrEmail;
            private String mrSex;
            /**
             * The four location fields are Objects, so each needs an instanceof check before
             * casting.
             */
            private Object mrProvince;
            private Object mrCity;
            private Object mrDistrict;
            private Object mrPlace;
            /**
             * These two times are Strings and carry no field prefix, so their accessors are
             * getUpdateDateTime and getCreateDateTime, unlike the long creation times in the other
             * beans.
             */
            private String updateDateTime;
            private String createDateTime;
            /**
             * A primitive int flag that defaults to 0, unlike the String flags above, so an absent
             * flag and a flag of 0 look the same.
             */
            private int mrArroleFlag;
            /**
             * Typed as Object and null when never set.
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

            /**
             * Returns a bare Object; check its runtime type before casting.
             */
            public Object getMrDept() {
                return mrDept;
            }

            public void setMrDept(Object mrDept) {
                this.mrDept = mrDept;
            }
        }
    }
}
