/*
 * Holds a status code, a message and a nested data payload as plain mutable fields behind getters
 * and setters. The payload, DataBean, groups three nested records: an InquiryCostBean of cost and
 * range values, an IciCargoInfoBean of cargo and address details, and a MemberBean of account
 * details, plus two price strings. Every class in the tree implements Serializable, so the whole
 * graph can go through Java serialization together. No method validates, converts, copies or
 * derives anything: setters store the reference they are given and getters hand back that same
 * reference. Many numeric-looking values are held as String, and several fields are typed Object,
 * so callers parse or type-check them themselves.
 */
package boxinfo.zih.com.boxinfogallary.bean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the runtime computes one from the class structure; adding,
 * removing or retyping a field here or in a nested class changes it, and bytes written by the old
 * shape then fail to deserialize with InvalidClassException.
 */
public class WisdomNotRobbedDetailBean implements Serializable{

    /**
     * Defaults to 0 until setState is called, so an unset state cannot be told apart from an
     * explicit 0.
     */
    private int state;
    private String message;
    /**
     * Stays null until setData is called; a chain such as getData().getMember().getMrId() throws
     * NullPointerException at the first null link, so each level needs its own null check.
     */
    private DataBean data;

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
     * Returns the stored reference itself, not a copy, so any setter called on the returned
     * DataBean changes what this bean holds too.
     */
    public DataBean getData() {
        return data;
    }

    /**
     * Accepts null without complaint and replaces any earlier payload; the previous DataBean is
     * not touched.
     */
    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static nested, so it holds no hidden reference to an enclosing WisdomNotRobbedDetailBean and
     * can be built and serialized on its own; it must stay Serializable because the outer data
     * field points to it.
     */
    public static class DataBean implements Serializable{

        /**
         * The field name starts with a capital letter while its accessors are getInquiryCost and
         * setInquiryCost, so tools that read fields directly see a different name from tools that
         * go through the accessors.
         */
        private InquiryCostBean InquiryCost;
        private IciCargoInfoBean iciCargoInfo;
        /**
         * Both prices are Strings, so arithmetic needs an explicit parse; Double.parseDouble
         * throws NumberFormatException on an empty or non-numeric value and NullPointerException
         * on null, and the bean itself never checks the format.
         */
        private String price;
        private String foreignPrice;
        /**
         * Null until setMember is called; getters on it are only reachable after a null check, the
         * same as for the other two nested records.
         */
        private MemberBean member;

        public InquiryCostBean getInquiryCost() {
            return InquiryCost;
        }

        public void setInquiryCost(InquiryCostBean InquiryCost) {
            this.InquiryCost = InquiryCost;
        }

        public IciCargoInfoBean getIciCargoInfo() {
            return iciCargoInfo;
        }

        public void setIciCargoInfo(IciCargoInfoBean iciCargoInfo) {
            this.iciCargoInfo = iciCargoInfo;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getForeignPrice() {
            return foreignPrice;
        }

        public void setForeignPrice(String foreignPrice) {
            this.foreignPrice = foreignPrice;
        }

        public MemberBean getMember() {
            return member;
        }

        public void setMember(MemberBean member) {
            this.member = member;
        }

        /**
         * Every value except the id and the creation time is stored as text or as Object, so no
         * numeric rule such as min not exceeding max is kept here; any caller that compares or
         * adds these values must parse them first.
         */
        public static class InquiryCostBean implements Serializable{

            private int icId;
            private String icCityName;
            /**
             * A long, so values beyond the int range fit; 0 until set, the same as an explicit
             * zero.
             */
            private long icCreateTime;
            /**
             * Typed Object, so a caller must test with instanceof before casting; when the bean is
             * serialized, the object stored here must itself be Serializable, or writeObject
             * throws NotSerializableException.
             */
            private Object icUpdateTime;
            private String icForturnType;
            private String icLoadCost;
            private String icDeliveryCost;
            private String icProvinceName;
            /**
             * Min and max bounds are Strings, so comparing them directly is lexicographic:
             * "10".compareTo("9") is negative, which puts 10 below 9, whereas parsing first gives
             * 10 > 9 as expected.
             */
            private String icVolumeMin;
            private String icVolumeMax;
            private String icWeightMin;
            private String icWeightMax;
            /**
             * The two per-unit costs are stored unparsed, like the load and delivery costs above,
             * and nothing here combines them with the volume or weight ranges.
             */
            private String icVolumeCost;
            private String icWeightCost;
            /**
             * Kept as a String like the other numeric-looking values; a form such as "5" or "5.0"
             * is passed through exactly as stored.
             */
            private String icPercentNum;

            public int getIcId() {
                return icId;
            }

            public void setIcId(int icId) {
                this.icId = icId;
            }

            public String getIcCityName() {
                return icCityName;
            }

            public void setIcCityName(String icCityName) {
                this.icCityName = icCityName;
            }

            /**
             * Returns the primitive, so this getter never yields null, unlike getIcUpdateTime,
             * which can.
             */
            public long getIcCreateTime() {
                return icCreateTime;
            }

            public void setIcCreateTime(long icCreateTime) {
                this.icCreateTime = icCreateTime;
            }

            /**
             * Returns whatever object was stored, or null, with no conversion; callers decide its
             * type at run time.
             */
            public Object getIcUpdateTime() {
                return icUpdateTime;
            }

            public void setIcUpdateTime(Object icUpdateTime) {
                this.icUpdateTime = icUpdateTime;
            }

            public String getIcForturnType() {
                return icForturnType;
            }

            public void setIcForturnType(String icForturnType) {
                this.icForturnType = icForturnType;
            }

            public String getIcLoadCost() {
                return icLoadCost;
            }

            public void setIcLoadCost(String icLoadCost) {
                this.icLoadCost = icLoadCost;
            }

            public String getIcDeliveryCost() {
                return icDeliveryCost;
            }

            public void setIcDeliveryCost(String icDeliveryCost) {
                this.icDeliveryCost = icDeliveryCost;
            }

            public String getIcProvinceName() {
                return icProvinceName;
            }

            public void setIcProvinceName(String icProvinceName) {
                this.icProvinceName = icProvinceName;
            }

            public String getIcVolumeMin() {
                return icVolumeMin;
            }

            public void setIcVolumeMin(String icVolumeMin) {
                this.icVolumeMin = icVolumeMin;
            }

            public String getIcVolumeMax() {
                return icVolumeMax;
            }

            public void setIcVolumeMax(String icVolumeMax) {
                this.icVolumeMax = icVolumeMax;
            }

            public String getIcWeightMin() {
                return icWeightMin;
            }

            public void setIcWeightMin(String icWeightMin) {
                this.icWeightMin = icWeightMin;
            }

            public String getIcWeightMax() {
                return icWeightMax;
            }

            public void setIcWeightMax(String icWeightMax) {
                this.icWeightMax = icWeightMax;
            }

            public String getIcVolumeCost() {
                return icVolumeCost;
            }

            public void setIcVolumeCost(String icVolumeCost) {
                this.icVolumeCost = icVolumeCost;
            }

            public String getIcWeightCost() {
                return icWeightCost;
            }

            public void setIcWeightCost(String icWeightCost) {
                this.icWeightCost = icWeightCost;
            }

            public String getIcPercentNum() {
                return icPercentNum;
            }

            public void setIcPercentNum(String icPercentNum) {
                this.icPercentNum = icPercentNum;
            }
        }

        /**
         * Mixes one int id, one long creation time, many Strings and many Object fields; the
         * Object fields follow the same rule as elsewhere, needing instanceof checks before use
         * and Serializable values at serialization time.
         */
        public static class IciCargoInfoBean implements Serializable{

            private int iniId;
            private String intAccount;
            private String iniFortune;
            private String iniInquiryName;
            private String iniUnloadAddress;
            /**
             * The unload province, city and the district field after them are typed Object, while
             * the matching part fields further down are String, so code that treats both addresses
             * alike must convert these three first.
             */
            private Object iniUnloadProvince;
            private Object iniUnloadCity;
            private Object iniUnloalDistinct;
            private String iniPartAddress;
            private String iniPartProvince;
            private String iniPartCity;
            private String iniPartDistinct;
            /**
             * Held as raw text and never parsed here, so any time format is set by whoever fills
             * the bean.
             */
            private String iniUnloadTime;
            private String iniGoodsDesc;
            private String iniGoodsNumber;
            /**
             * Weight and volume are Strings, like the number of goods above, so totals or
             * comparisons need parsing first and the lexicographic pitfall shown for the cost
             * ranges applies here too.
             */
            private String iniGoodsWeight;
            private String iniGoodsVolume;
            private String iniGoodsPacking;
            private String iniGoodsSize;
            /**
             * Flag values are Strings, so test them with equals rather than ==; two equal strings
             * from different sources need not be the same object.
             */
            private String iniStackFlag;
            private Object iniDetails;
            /**
             * Primitive long, defaulting to 0 when unset, while the update time beside it is an
             * Object that defaults to null.
             */
            private long iniCreateTime;
            private Object iniUpdateTime;
            private String iniExpiryDate;
            /**
             * Typed Object although the name suggests a count, so a numeric read needs an
             * instanceof check such as Number before calling intValue.
             */
            private Object iniBrowseTimes;
            private String iniGrabFlag;
            private Object iniGroomFlag;
            /**
             * The four numbered fields alternate between String and Object, odd numbers being
             * String and even numbers Object, and their getters return those types, so they cannot
             * be handled through one common path.
             */
            private String iniYuliu1;
            private Object iniYuliu2;
            private String iniYuliu3;
            private Object iniYuliu4;
            private String iniOrganizationCode;
            private String iniAgeing;
            private String iniAgeingAsk;
            private String iniMakingState;
            private Object iniOfferNum;
            private String iniCityLocation;
            private String iniExceptionFlag;
            private String iniInjectFlag;
            /**
             * Held as Object, so any structure inside is opaque to this class; a caller must check
             * its run-time type before iterating or casting it.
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

            public Object getIniDetails() {
                return iniDetails;
            }

            public void setIniDetails(Object iniDetails) {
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

            public String getIniCityLocation() {
                return iniCityLocation;
            }

            public void setIniCityLocation(String iniCityLocation) {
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

            public Object getInquiryOrderInfos() {
                return inquiryOrderInfos;
            }

            public void setInquiryOrderInfos(Object inquiryOrderInfos) {
                this.inquiryOrderInfos = inquiryOrderInfos;
            }
        }

        /**
         * Unlike the cargo record, it carries two ints, the id and mrArroleFlag, and no long
         * timestamps; its creation time is a String and its update time an Object.
         */
        public static class MemberBean implements Serializable{

            /**
             * Defaults to 0 until set, the same as an explicit id of 0.
             */
            private int mrId;
            private String mrAccount;
            private String mrPassword;
            private String mrPhoneNum;
            private String mrRole;
            private String mrAuthenticateFlag;
            /**
             * The nickname, email, sex and the location fields after them are typed Object, so
             * displaying them as text requires a null check before calling toString.
             */
            private Object mrNikename;
            private String mrHeadImage;
            private Object mrEmail;
            private Object mrSex;
            private Object mrProvince;
            private Object mrCity;
            private Object mrDistrict;
            private Object mrPlace;
            private Object updateDateTime;
            /**
             * Creation time is a String while updateDateTime above is an Object, so the two cannot
             * be compared without converting both to one form.
             */
            private String createDateTime;
            /**
             * This flag is a primitive int, compared with ==, whereas mrAuthenticateFlag above is
             * a String compared with equals; it reads as 0 when never set.
             */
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
             * Returns the primitive, so callers get 0 rather than null when the flag was never
             * set.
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
             * Stores any object, null included, with no type check; the Serializable rule for
             * Object fields applies here as well.
             */
            public void setMrDept(Object mrDept) {
                this.mrDept = mrDept;
            }
        }
    }
}
