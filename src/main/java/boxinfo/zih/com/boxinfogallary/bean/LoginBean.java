/*
 * Holds a login response in public fields with no accessors or logic: status strings, a message,
 * an int flag and a nested member record. It is not Serializable.
 */
package boxinfo.zih.com.boxinfogallary.bean;

public class LoginBean {
    public String clcStatus;
    public String tkStatus;
    public String message;
    public String ecoStatus;
    public int flag;
    public String coStatus;
    public String fsoStatus;
    public MemberInfo member;

    /**
     * A non-static inner class, so each instance is bound to an enclosing LoginBean; all of its
     * fields are Strings, ids included.
     */
    public class MemberInfo {
        public String mrId;
        public String mrAccount;
        public String mrHeadImage;
        public String mrNikename;
        public String mrAuthenticateFlag;
        public String mrSex;
        public String mrEmail;
        public String mrPlace;
        public String mrPassword;
        public String mrPhoneNum;
        public String mrRole;
        public String mrProvince;
        public String mrCity;
        public String mrDistrict;
        public String updateDateTime;
        public String createDateTime;
    }
}
