/*
 * Holds a response made of a message, an int state and a list of detail records, where each record
 * nests one cargo-info object and one member object. Every class here is a plain holder: setters
 * store values, getters return them unchanged, and there is no parsing, checking or defaulting
 * beyond Java's own. All three nested classes are static, so a DataBean, InquiryCargoInfoBean or
 * MemberBean can be built on its own and attached later with the matching setter, in any order.
 */
package boxinfo.zih.com.boxinfogallary.bean;

import java.util.List;

public class GoodsOwerOkDetailBean {

    /**
     * Null until setMessage is called; nothing ties its text to the value of state.
     */
    private String message;
    /**
     * A primitive int, so a fresh object reports 0, and a 0 that was set cannot be told apart from
     * one that never was.
     */
    private int state;
    /**
     * Null until set, so a caller that iterates must handle both a null list and an empty one.
     */
    private List<DataBean> data;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Returns the stored int as is; no value is treated as success or failure anywhere in this
     * class.
     */
    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    /**
     * Returns the stored list itself, not a copy, so changes a caller makes to it show up in this
     * bean and in every other holder of the same reference.
     */
    public List<DataBean> getData() {
        return data;
    }

    /**
     * Keeps the caller's reference as given, so later changes the caller makes to that list are
     * visible here too.
     */
    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One detail record whose scalar fields sit beside two nested objects; either nested object
     * stays null when its setter is never called, so reads through getInquiryCargoInfo() or
     * getMember() need a null check first.
     */
    public static class DataBean {

        private InquiryCargoInfoBean inquiryCargoInfo;
        /**
         * A long that defaults to 0L, while MemberBean keeps createDateTime as a String, so the
         * two kinds of time need different handling when compared or shown.
         */
        private long ioiCreateTime;
        /**
         * A String, while InquiryCargoInfoBean.iniId is an int; matching one against the other
         * needs a conversion that this class does not perform.
         */
        private String ioiIciId;
        /**
         * Reads 0 when never set, the same as an explicit 0.
         */
        private int ioiId;
        private String ioiInquiryNumber;
        /**
         * A String, while MemberBean.mrId is an int, so the two cannot be compared directly.
         */
        private String ioiMemberId;
        /**
         * Both quote fields are free Strings; nothing here limits their values or keeps them
         * consistent with each other.
         */
        private String ioiQuotes;
        private String ioiQuotesState;
        /**
         * Defaults to 0L, and nothing checks it against ioiCreateTime.
         */
        private long ioiUpdateTime;
        private String ioiYuliu1;
        private String ioiYuliu2;
        private String ioiYuliu3;
        /**
         * Null until setMember is called.
         */
        private MemberBean member;

        /**
         * This pair sits ahead of the other accessors but, like each of them, only reads or writes
         * its own field; member order inside a Java class has no effect on behaviour.
         */
        public String getIoiYuliu3() {
            return ioiYuliu3;
        }

        public void setIoiYuliu3(String ioiYuliu3) {
            this.ioiYuliu3 = ioiYuliu3;
        }

        /**
         * Returns the nested object itself, so edits made through the returned reference change
         * this record.
         */
        public InquiryCargoInfoBean getInquiryCargoInfo() {
            return inquiryCargoInfo;
        }

        public void setInquiryCargoInfo(InquiryCargoInfoBean inquiryCargoInfo) {
            this.inquiryCargoInfo = inquiryCargoInfo;
        }

        public long getIoiCreateTime() {
            return ioiCreateTime;
        }

        public void setIoiCreateTime(long ioiCreateTime) {
            this.ioiCreateTime = ioiCreateTime;
        }

        public String getIoiIciId() {
            return ioiIciId;
        }

        public void setIoiIciId(String ioiIciId) {
            this.ioiIciId = ioiIciId;
        }

        public int getIoiId() {
            return ioiId;
        }

        public void setIoiId(int ioiId) {
            this.ioiId = ioiId;
        }

        public String getIoiInquiryNumber() {
            return ioiInquiryNumber;
        }

        public void setIoiInquiryNumber(String ioiInquiryNumber) {
            this.ioiInquiryNumber = ioiInquiryNumber;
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

        public long getIoiUpdateTime() {
            return ioiUpdateTime;
        }

        public void setIoiUpdateTime(long ioiUpdateTime) {
            this.ioiUpdateTime = ioiUpdateTime;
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

        public MemberBean getMember() {
            return member;
        }

        public void setMember(MemberBean member) {
            this.member = member;
        }

        /**
         * Every field except iniCreateTime and iniId is a String, so the fields named for goods
         * weight, volume, size and number arrive as text, and any arithmetic on them needs the
         * caller to parse them first.
         */
        public static class InquiryCargoInfoBean {

            private String iniAgeing;
            private String iniAgeingAsk;
            /**
             * A long defaulting to 0L, while iniExpiryDate and iniUnloadTime are Strings, so times
             * in this class come in two forms.
             */
            private long iniCreateTime;
            private String iniDetails;
            private String iniExpiryDate;
            private String iniFortune;
            private String iniGoodsNumber;
            private String iniGoodsPacking;
            private String iniGoodsSize;
            private String iniGoodsVolume;
            private String iniGoodsWeight;
            /**
             * The flags in this class are Strings, whereas MemberBean.mrArroleFlag is an int, so
             * each must be compared in its own type.
             */
            private String iniGrabFlag;
            /**
             * Defaults to 0 when never set, which looks the same as a stored 0.
             */
            private int iniId;
            private String iniInquiryName;
            private String iniMakingState;
            private String iniOrganizationCode;
            private String iniPartAddress;
            private String iniStackFlag;
            private String iniUnloadAddress;
            private String iniUnloadTime;
            private String iniUnloalDistinct;
            private String iniYuliu1;
            private String intAccount;
            private String iniGoodsDesc;

            /**
             * Each accessor in this class only stores or returns its field; setting one value
             * never changes another.
             */
            public String getIniGoodsDesc() {
                return iniGoodsDesc;
            }

            public void setIniGoodsDesc(String iniGoodsDesc) {
                this.iniGoodsDesc = iniGoodsDesc;
            }

            public String getIniUnloadTime() {
                return iniUnloadTime;
            }

            public void setIniUnloadTime(String iniUnloadTime) {
                this.iniUnloadTime = iniUnloadTime;
            }

            public String getIniGoodsPacking() {
                return iniGoodsPacking;
            }

            public void setIniGoodsPacking(String iniGoodsPacking) {
                this.iniGoodsPacking = iniGoodsPacking;
            }

            public String getIniDetails() {
                return iniDetails;
            }

            public void setIniDetails(String iniDetails) {
                this.iniDetails = iniDetails;
            }

            public String getIniGoodsSize() {
                return iniGoodsSize;
            }

            public void setIniGoodsSize(String iniGoodsSize) {
                this.iniGoodsSize = iniGoodsSize;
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

            public long getIniCreateTime() {
                return iniCreateTime;
            }

            public void setIniCreateTime(long iniCreateTime) {
                this.iniCreateTime = iniCreateTime;
            }

            public String getIniExpiryDate() {
                return iniExpiryDate;
            }

            public void setIniExpiryDate(String iniExpiryDate) {
                this.iniExpiryDate = iniExpiryDate;
            }

            public String getIniFortune() {
                return iniFortune;
            }

            public void setIniFortune(String iniFortune) {
                this.iniFortune = iniFortune;
            }

            public String getIniGoodsNumber() {
                return iniGoodsNumber;
            }

            public void setIniGoodsNumber(String iniGoodsNumber) {
                this.iniGoodsNumber = iniGoodsNumber;
            }

            public String getIniGoodsVolume() {
                return iniGoodsVolume;
            }

            public void setIniGoodsVolume(String iniGoodsVolume) {
                this.iniGoodsVolume = iniGoodsVolume;
            }

            public String getIniGoodsWeight() {
                return iniGoodsWeight;
            }

            public void setIniGoodsWeight(String iniGoodsWeight) {
                this.iniGoodsWeight = iniGoodsWeight;
            }

            public String getIniGrabFlag() {
                return iniGrabFlag;
            }

            public void setIniGrabFlag(String iniGrabFlag) {
                this.iniGrabFlag = iniGrabFlag;
            }

            public int getIniId() {
                return iniId;
            }

            public void setIniId(int iniId) {
                this.iniId = iniId;
            }

            public String getIniInquiryName() {
                return iniInquiryName;
            }

            public void setIniInquiryName(String iniInquiryName) {
                this.iniInquiryName = iniInquiryName;
            }

            public String getIniMakingState() {
                return iniMakingState;
            }

            public void setIniMakingState(String iniMakingState) {
                this.iniMakingState = iniMakingState;
            }

            public String getIniOrganizationCode() {
                return iniOrganizationCode;
            }

            public void setIniOrganizationCode(String iniOrganizationCode) {
                this.iniOrganizationCode = iniOrganizationCode;
            }

            public String getIniPartAddress() {
                return iniPartAddress;
            }

            public void setIniPartAddress(String iniPartAddress) {
                this.iniPartAddress = iniPartAddress;
            }

            public String getIniStackFlag() {
                return iniStackFlag;
            }

            public void setIniStackFlag(String iniStackFlag) {
                this.iniStackFlag = iniStackFlag;
            }

            public String getIniUnloadAddress() {
                return iniUnloadAddress;
            }

            public void setIniUnloadAddress(String iniUnloadAddress) {
                this.iniUnloadAddress = iniUnloadAddress;
            }

            public String getIniUnloalDistinct() {
                return iniUnloalDistinct;
            }

            public void setIniUnloalDistinct(String iniUnloalDistinct) {
                this.iniUnloalDistinct = iniUnloalDistinct;
            }

            public String getIniYuliu1() {
                return iniYuliu1;
            }

            public void setIniYuliu1(String iniYuliu1) {
                this.iniYuliu1 = iniYuliu1;
            }

            public String getIntAccount() {
                return intAccount;
            }

            public void setIntAccount(String intAccount) {
                this.intAccount = intAccount;
            }
        }

        /**
         * createDateTime is kept as a String, while mrId and mrArroleFlag are ints that read 0
         * when absent.
         */
        public static class MemberBean {

            private String createDateTime;
            private String mrAccount;
            private int mrArroleFlag;
            private String mrAuthenticateFlag;
            private String mrHeadImage;
            private int mrId;
            private String mrPassword;
            private String mrRole;

            public String getCreateDateTime() {
                return createDateTime;
            }

            public void setCreateDateTime(String createDateTime) {
                this.createDateTime = createDateTime;
            }

            public String getMrAccount() {
                return mrAccount;
            }

            public void setMrAccount(String mrAccount) {
                this.mrAccount = mrAccount;
            }

            /**
             * An int, unlike the String mrAuthenticateFlag beside it, so code that checks both
             * flags needs two kinds of comparison.
             */
            public int getMrArroleFlag() {
                return mrArroleFlag;
            }

            public void setMrArroleFlag(int mrArroleFlag) {
                this.mrArroleFlag = mrArroleFlag;
            }

            public String getMrAuthenticateFlag() {
                return mrAuthenticateFlag;
            }

            public void setMrAuthenticateFlag(String mrAuthenticateFlag) {
                this.mrAuthenticateFlag = mrAuthenticateFlag;
            }

            public String getMrHeadImage() {
                return mrHeadImage;
            }

            public void setMrHeadImage(String mrHeadImage) {
                this.mrHeadImage = mrHeadImage;
            }

            public int getMrId() {
                return mrId;
            }

            public void setMrId(int mrId) {
                this.mrId = mrId;
            }

            public String getMrPassword() {
                return mrPassword;
            }

            public void setMrPassword(String mrPassword) {
                this.mrPassword = mrPassword;
            }

            public String getMrRole() {
                return mrRole;
            }

            public void setMrRole(String mrRole) {
                this.mrRole = mrRole;
            }
        }
    }
}
