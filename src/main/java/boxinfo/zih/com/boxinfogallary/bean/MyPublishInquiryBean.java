/*
 * Holds a list of inquiry records together with a numeric state and a message, as plain data with
 * getters and setters and no logic of its own. The outer bean owns a List of nested DataBean
 * records. Each record carries an int id, a long creation value and otherwise String fields for
 * account, location, unloading, goods and flag data. Both classes implement Serializable, so an
 * instance can be written out whole, list included, as long as every list element is a DataBean.
 * Unset fields keep Java defaults: 0 for the int and long, and null for the Strings and the list.
 */
package boxinfo.zih.com.boxinfogallary.bean;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so Java derives one from the class shape. Adding, removing or
 * retyping a field changes that value, and copies serialized before the change then fail to
 * deserialize with InvalidClassException.
 */
public class MyPublishInquiryBean implements Serializable {

    /**
     * message : 返回管理的询价单列表！
     * state : 1
     */

    private String message;
    /**
     * A plain int, so a missing value reads as 0 and cannot be told apart from a real 0; the
     * sample above shows 1.
     */
    private int state;
    /**
     * Stays null until setData is called or the source supplies it, so callers must check for null
     * before iterating.
     */
    private List<DataBean> data;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    /**
     * Returns the held list itself, not a copy, so changes made through it show up in this bean.
     */
    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Static nested and Serializable, so it holds no hidden reference to an outer instance. If it
     * did not implement Serializable, serializing the outer bean with a non-empty list would throw
     * NotSerializableException.
     */
    public static class DataBean implements Serializable {
        /**
         * iniId : 1
         * iniCreateTime : 1507170807000
         * iniInquiryName : 油
         * iniOrganizationCode : null
         */

        private int iniId;
        /**
         * Its accessors are getIntAccount and setIntAccount, matching this spelling rather than
         * the ini prefix of its neighbours.
         */
        private String intAccount;
        /**
         * Declared long because values like the sample 1507170807000 exceed the int maximum of
         * 2147483647; narrowing it to int would overflow.
         */
        private long iniCreateTime;
        private String iniInquiryName;
        private String iniDetails;
        /**
         * The sample shows null here, which this String field can hold, so callers must handle
         * null before using it.
         */
        private String iniOrganizationCode;
        private String iniExpiryDate; //询价有效期

        private String iniPartProvince;    //所属地址
        private String iniPartCity;
        private String iniPartDistinct;
        private String iniPartAddress;

        private String iniUnloadAddress; //卸货地址
        private String iniUnloadTime;  //卸货时间

        private String iniAgeing;
        private String iniAgeingAsk;

        private String iniFortune;
        private String iniMakingState;
        /**
         * Count, weight, volume and size are kept as Strings, so arithmetic needs parsing first.
         * Integer.parseInt and Double.parseDouble throw on null or non-numeric text.
         */
        private String iniGoodsWeight;
        private String iniGoodsDesc;
        /**
         * This flag and iniGrabFlag are Strings, so compare them with equals, not ==, which tests
         * identity.
         */
        private String iniStackFlag; //堆码标志
        private String iniGoodsNumber;//件数
        private String iniGoodsPacking;   //包装
        private String iniGoodsVolume;
        private String iniGoodsSize;
        private String iniGrabFlag;  //抢单标志

        private String iniYuliu1;
        private String iniYuliu2;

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

        /**
         * Returns the raw long exactly as stored; any formatting is left to callers.
         */
        public long getIniCreateTime() {
            return iniCreateTime;
        }

        public void setIniCreateTime(long iniCreateTime) {
            this.iniCreateTime = iniCreateTime;
        }

        public String getIniDetails() {
            return iniDetails;
        }

        public void setIniDetails(String iniDetails) {
            this.iniDetails = iniDetails;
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

        /**
         * Returns 0 when the source supplied no id, since an int has no null state.
         */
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

        public String getIniPartProvince() {
            return iniPartProvince;
        }

        public void setIniPartProvince(String iniPartProvince) {
            this.iniPartProvince = iniPartProvince;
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

        public String getIniUnloadTime() {
            return iniUnloadTime;
        }

        public void setIniUnloadTime(String iniUnloadTime) {
            this.iniUnloadTime = iniUnloadTime;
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

        public String getIntAccount() {
            return intAccount;
        }

        public void setIntAccount(String intAccount) {
            this.intAccount = intAccount;
        }
    }
}
