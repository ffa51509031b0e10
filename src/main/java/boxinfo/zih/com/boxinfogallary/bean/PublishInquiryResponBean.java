/*
 * Holds an int flag, a message and one IciBean record. IciBean is a getter-and-setter data holder
 * with an int id, a List of unknown element type and otherwise String fields for location,
 * unloading, goods, timing and flag data. It shares most field names with
 * MyPublishInquiryBean.DataBean but has no creation-time field. It adds browse and groom fields,
 * unload province and city, iniUnloalDistinct, iniYuliu3, iniYuliu4 and inquiryOrderInfos. Neither
 * class here implements Serializable, unlike the MyPublishInquiryBean pair.
 */
package boxinfo.zih.com.boxinfogallary.bean;

import java.util.List;

public class PublishInquiryResponBean {


    /**
     * flag : 1
     * message : 询价单添加成功！
     */

    private IciBean ici;
    /**
     * An int, so an absent value reads as 0; the sample shows 1.
     */
    private int flag;
    private String message;

    /**
     * Returns null until setIci is called or the source supplies ici, so check before reading its
     * fields.
     */
    public IciBean getIci() {
        return ici;
    }

    public void setIci(IciBean ici) {
        this.ici = ici;
    }

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Static nested, so it can be created without a PublishInquiryResponBean. It does not
     * implement Serializable, so unlike MyPublishInquiryBean.DataBean it cannot go through Java
     * serialization.
     */
    public static class IciBean {
        /**
         * iniId : 1
         * iniBrowseTimes : null
         * iniGroomFlag : null
         * iniExpiryDate : 长期
         * iniFortune : 6
         * iniMakingState : 6
         * iniGoodsWeight : 6
         * iniGoodsDesc : 6
         * iniStackFlag : 不可堆码
         * iniGoodsNumber : 66
         * iniGoodsPacking : 6
         * iniGoodsVolume : 6
         * iniGoodsSize : null
         * iniDetails : null
         * iniGrabFlag : 3
         * iniUnloadTime : 66
         * iniAgeing : 6
         * iniAgeingAsk : 6
         * iniYuliu1 : null
         * iniYuliu2 : null
         * iniYuliu3 : null
         * iniYuliu4 : null
         * inquiryOrderInfos : []
         */

        private int iniId;
        private String intAccount;
        /**
         * The sample shows null for this field and for iniGroomFlag, so both may be absent and
         * must be null-checked.
         */
        private String iniBrowseTimes;
        private String iniGroomFlag;
        /**
         * The sample value is plain text, not a date-formatted string, so code must not parse this
         * field as a date unconditionally.
         */
        private String iniExpiryDate;
        private String iniPartProvince;
        private String iniPartCity;
        /**
         * The four iniPart fields are separate Strings. Building one display address means joining
         * them and skipping any that are null.
         */
        private String iniPartDistinct;
        private String iniPartAddress;
        private String iniFortune;
        private String iniMakingState;
        private String iniGoodsWeight;
        private String iniGoodsDesc;
        /**
         * The sample holds a text label here rather than a code, so compare it as text with
         * equals.
         */
        private String iniStackFlag;
        /**
         * Numeric-looking values such as the sample 66 are stored as Strings. Integer.parseInt
         * throws NumberFormatException on null or non-numeric input, so guard before parsing.
         */
        private String iniGoodsNumber;
        private String iniGoodsPacking;
        private String iniGoodsVolume;
        private String iniGoodsSize;
        private String iniDetails;
        /**
         * The sample 3 is a String; comparing with == tests identity, so use equals.
         */
        private String iniGrabFlag;
        /**
         * The unload location here is split into province, city, iniUnloalDistinct and address
         * fields, whereas MyPublishInquiryBean.DataBean carries only iniUnloadAddress.
         */
        private String iniUnloadProvince;
        private String iniUnloadCity;
        /**
         * Its accessors are getIniUnloalDistinct and setIniUnloalDistinct, matching this spelling.
         * A rename must change all three together to keep the getter, setter and field pairing.
         */
        private String iniUnloalDistinct;
        private String iniUnloadAddress;
        private String iniUnloadTime;
        /**
         * Both ageing fields are Strings, as the sample 6 shows, so any numeric use needs parsing
         * first.
         */
        private String iniAgeing;
        private String iniAgeingAsk;
        private String iniInquiryName;
        private String iniOrganizationCode;
        /**
         * iniYuliu1 to iniYuliu4 are all Strings with null in the sample, so each may be null when
         * read.
         */
        private String iniYuliu1;
        private String iniYuliu2;
        private String iniYuliu3;
        private String iniYuliu4;
        /**
         * With List<?>, elements can be read only as Object and nothing but null can be added. The
         * sample shows an empty list, and the field is null when the source omits it.
         */
        private List<?> inquiryOrderInfos;

        /**
         * Returns 0 when no id was supplied, since an int cannot be null.
         */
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

        public String getIniBrowseTimes() {
            return iniBrowseTimes;
        }

        public void setIniBrowseTimes(String iniBrowseTimes) {
            this.iniBrowseTimes = iniBrowseTimes;
        }

        public String getIniGroomFlag() {
            return iniGroomFlag;
        }

        public void setIniGroomFlag(String iniGroomFlag) {
            this.iniGroomFlag = iniGroomFlag;
        }

        public String getIniExpiryDate() {
            return iniExpiryDate;
        }

        public void setIniExpiryDate(String iniExpiryDate) {
            this.iniExpiryDate = iniExpiryDate;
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

        public String getIniPartAddress() {
            return iniPartAddress;
        }

        public void setIniPartAddress(String iniPartAddress) {
            this.iniPartAddress = iniPartAddress;
        }

        public String getIniFortune() {
            return iniFortune;
        }

        public void setIniFortune(String iniFortune) {
            this.iniFortune = iniFortune;
        }

        public String getIniMakingState() {
            return iniMakingState;
        }

        public void setIniMakingState(String iniMakingState) {
            this.iniMakingState = iniMakingState;
        }

        public String getIniGoodsWeight() {
            return iniGoodsWeight;
        }

        public void setIniGoodsWeight(String iniGoodsWeight) {
            this.iniGoodsWeight = iniGoodsWeight;
        }

        public String getIniGoodsDesc() {
            return iniGoodsDesc;
        }

        public void setIniGoodsDesc(String iniGoodsDesc) {
            this.iniGoodsDesc = iniGoodsDesc;
        }

        public String getIniStackFlag() {
            return iniStackFlag;
        }

        public void setIniStackFlag(String iniStackFlag) {
            this.iniStackFlag = iniStackFlag;
        }

        public String getIniGoodsNumber() {
            return iniGoodsNumber;
        }

        public void setIniGoodsNumber(String iniGoodsNumber) {
            this.iniGoodsNumber = iniGoodsNumber;
        }

        public String getIniGoodsPacking() {
            return iniGoodsPacking;
        }

        public void setIniGoodsPacking(String iniGoodsPacking) {
            this.iniGoodsPacking = iniGoodsPacking;
        }

        public String getIniGoodsVolume() {
            return iniGoodsVolume;
        }

        public void setIniGoodsVolume(String iniGoodsVolume) {
            this.iniGoodsVolume = iniGoodsVolume;
        }

        public String getIniGoodsSize() {
            return iniGoodsSize;
        }

        public void setIniGoodsSize(String iniGoodsSize) {
            this.iniGoodsSize = iniGoodsSize;
        }

        public String getIniDetails() {
            return iniDetails;
        }

        public void setIniDetails(String iniDetails) {
            this.iniDetails = iniDetails;
        }

        public String getIniGrabFlag() {
            return iniGrabFlag;
        }

        public void setIniGrabFlag(String iniGrabFlag) {
            this.iniGrabFlag = iniGrabFlag;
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

        public String getIniUnloadAddress() {
            return iniUnloadAddress;
        }

        public void setIniUnloadAddress(String iniUnloadAddress) {
            this.iniUnloadAddress = iniUnloadAddress;
        }

        public String getIniUnloadTime() {
            return iniUnloadTime;
        }

        public void setIniUnloadTime(String iniUnloadTime) {
            this.iniUnloadTime = iniUnloadTime;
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

        public String getIniInquiryName() {
            return iniInquiryName;
        }

        public void setIniInquiryName(String iniInquiryName) {
            this.iniInquiryName = iniInquiryName;
        }

        public String getIniOrganizationCode() {
            return iniOrganizationCode;
        }

        public void setIniOrganizationCode(String iniOrganizationCode) {
            this.iniOrganizationCode = iniOrganizationCode;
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

        /**
         * Returns the held list itself, not a copy. Because of the wildcard type, callers that
         * need typed elements must cast each one.
         */
        public List<?> getInquiryOrderInfos() {
            return inquiryOrderInfos;
        }

        /**
         * Accepts a List of any element type and stores the reference as given, so later changes
         * the caller makes to that list show through the getter.
         */
        public void setInquiryOrderInfos(List<?> inquiryOrderInfos) {
            this.inquiryOrderInfos = inquiryOrderInfos;
        }
    }
}
