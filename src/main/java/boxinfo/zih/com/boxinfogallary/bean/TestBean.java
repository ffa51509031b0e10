/*
 * Carries a message, an int flag and a list of ListBean records as a plain mutable holder. Each
 * field is set through its setter and read back unchanged through its getter, with no checks,
 * copies or derived values. ListBean is a static nested record of one int id and twenty-two String
 * fields, so it can be created and filled without a TestBean instance. No call order is required:
 * an unset reference field reads as null and an unset int reads as 0.
 */
package boxinfo.zih.com.boxinfogallary.bean;

import java.util.List;

/**
 * Unlike WisdomAlreadyOkDetailBean, this class and ListBean do not implement Serializable, so
 * handing an instance to ObjectOutputStream.writeObject throws NotSerializableException.
 */
public class TestBean {

    private String message;
    /**
     * Defaults to 0 when setFlag is never called, so a caller cannot tell an absent flag from an
     * explicit 0.
     */
    private int flag;
    /**
     * The setter keeps the caller's List object and the getter hands back that same object, so
     * adding to or clearing it from outside changes what this bean holds.
     */
    private List<ListBean> list;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    /**
     * Returns null if setList was never called or was given null, so a caller looping over the
     * result should check for null first.
     */
    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * Static, so new TestBean.ListBean() needs no enclosing TestBean; each element of list is one
     * of these.
     */
    public static class ListBean {

        /**
         * The only primitive in the record: like flag it reads 0 until set, so 0 also stands for
         * an unset id.
         */
        private int fsiId;
        /**
         * This and the twenty-one other String fields below are stored with no parsing or
         * trimming. Values such as fsiExpiryDate or fsiCreatedatetime therefore keep whatever text
         * they were given, and any comparison a caller makes on them works on the text, not on a
         * time.
         */
        private String fsiUpdatedatetime;
        private String fsiBeginplace;
        private String fsiDestination;
        private String fsiContainerFlag;
        private String fsiExpiryDate;
        private String fsiCreatedatetime;
        private String fsiName;
        private String fsiDesc;
        private String fsiHideFlag;
        private String fsiRevokeFlag;
        private String fsiExamineFlag;
        private String fsiSelfProvided;
        private String fsiTransport;
        private String fsiCountry;
        private String fsiPhone;
        private String fsiAccount;
        private String fsiCity;
        private String fsiDetails;
        private String fsiBrowseTimes;
        private String fsiBpProvince;
        private String fsiBpCity;
        private String fsiBpDistrict;

        public int getFsiId() {
            return fsiId;
        }

        public void setFsiId(int fsiId) {
            this.fsiId = fsiId;
        }

        public String getFsiUpdatedatetime() {
            return fsiUpdatedatetime;
        }

        public void setFsiUpdatedatetime(String fsiUpdatedatetime) {
            this.fsiUpdatedatetime = fsiUpdatedatetime;
        }

        public String getFsiBeginplace() {
            return fsiBeginplace;
        }

        public void setFsiBeginplace(String fsiBeginplace) {
            this.fsiBeginplace = fsiBeginplace;
        }

        public String getFsiDestination() {
            return fsiDestination;
        }

        public void setFsiDestination(String fsiDestination) {
            this.fsiDestination = fsiDestination;
        }

        public String getFsiContainerFlag() {
            return fsiContainerFlag;
        }

        public void setFsiContainerFlag(String fsiContainerFlag) {
            this.fsiContainerFlag = fsiContainerFlag;
        }

        public String getFsiExpiryDate() {
            return fsiExpiryDate;
        }

        public void setFsiExpiryDate(String fsiExpiryDate) {
            this.fsiExpiryDate = fsiExpiryDate;
        }

        public String getFsiCreatedatetime() {
            return fsiCreatedatetime;
        }

        public void setFsiCreatedatetime(String fsiCreatedatetime) {
            this.fsiCreatedatetime = fsiCreatedatetime;
        }

        public String getFsiName() {
            return fsiName;
        }

        public void setFsiName(String fsiName) {
            this.fsiName = fsiName;
        }

        public String getFsiDesc() {
            return fsiDesc;
        }

        public void setFsiDesc(String fsiDesc) {
            this.fsiDesc = fsiDesc;
        }

        public String getFsiHideFlag() {
            return fsiHideFlag;
        }

        public void setFsiHideFlag(String fsiHideFlag) {
            this.fsiHideFlag = fsiHideFlag;
        }

        public String getFsiRevokeFlag() {
            return fsiRevokeFlag;
        }

        public void setFsiRevokeFlag(String fsiRevokeFlag) {
            this.fsiRevokeFlag = fsiRevokeFlag;
        }

        public String getFsiExamineFlag() {
            return fsiExamineFlag;
        }

        public void setFsiExamineFlag(String fsiExamineFlag) {
            this.fsiExamineFlag = fsiExamineFlag;
        }

        public String getFsiSelfProvided() {
            return fsiSelfProvided;
        }

        public void setFsiSelfProvided(String fsiSelfProvided) {
            this.fsiSelfProvided = fsiSelfProvided;
        }

        public String getFsiTransport() {
            return fsiTransport;
        }

        public void setFsiTransport(String fsiTransport) {
            this.fsiTransport = fsiTransport;
        }

        public String getFsiCountry() {
            return fsiCountry;
        }

        public void setFsiCountry(String fsiCountry) {
            this.fsiCountry = fsiCountry;
        }

        public String getFsiPhone() {
            return fsiPhone;
        }

        public void setFsiPhone(String fsiPhone) {
            this.fsiPhone = fsiPhone;
        }

        public String getFsiAccount() {
            return fsiAccount;
        }

        public void setFsiAccount(String fsiAccount) {
            this.fsiAccount = fsiAccount;
        }

        public String getFsiCity() {
            return fsiCity;
        }

        public void setFsiCity(String fsiCity) {
            this.fsiCity = fsiCity;
        }

        public String getFsiDetails() {
            return fsiDetails;
        }

        public void setFsiDetails(String fsiDetails) {
            this.fsiDetails = fsiDetails;
        }

        public String getFsiBrowseTimes() {
            return fsiBrowseTimes;
        }

        public void setFsiBrowseTimes(String fsiBrowseTimes) {
            this.fsiBrowseTimes = fsiBrowseTimes;
        }

        public String getFsiBpProvince() {
            return fsiBpProvince;
        }

        public void setFsiBpProvince(String fsiBpProvince) {
            this.fsiBpProvince = fsiBpProvince;
        }

        public String getFsiBpCity() {
            return fsiBpCity;
        }

        public void setFsiBpCity(String fsiBpCity) {
            this.fsiBpCity = fsiBpCity;
        }

        public String getFsiBpDistrict() {
            return fsiBpDistrict;
        }

        /**
         * Last setter of the record. Every field is private and reachable only through its own
         * get/set pair, so adding a field also means adding that pair.
         */
        public void setFsiBpDistrict(String fsiBpDistrict) {
            this.fsiBpDistrict = fsiBpDistrict;
        }
    }
}
