/*
 * Holds a list response with a flag and a message, two ArrayLists of HuodaiBean and one ArrayList
 * of Member, all as public fields with no logic. The nested classes are inner, not static, so
 * constructing one needs an enclosing HuodaiListData instance.
 */
package boxinfo.zih.com.boxinfogallary.bean;

import java.util.ArrayList;

public class HuodaiListData {


    public int flag;
    public String message;
    /**
     * Declared as ArrayList rather than List, so only an ArrayList or a subclass of it can be
     * assigned.
     */
    public ArrayList<HuodaiBean> list;
    public ArrayList<HuodaiBean> newList;
    public ArrayList<Member> member;


    public class Member {

        public String createDateTime;
        public String mrAccount;
        public String mrAuthenticateFlag;
        public String mrEmail;
        public String mrHeadImage;
        public int mrId;
        public String mrNikename;
        public String mrPassword;
        public String mrPhoneNum;
        public String mrSex;
        public String updateDateTime;

    }

    public class HuodaiBean {
        public String fsiAccount;
        public String fsiBeginplace;
        public String fsiBrowseTimes;  //浏览次数
        public String fsiBpProvince;
        public String fsiBpCity;
        public String fsiBpDistrict;
        public String fsiCity;
        public String fsiContainerFlag;  //是否可拼箱
        public String fsiCountry;
        public String fsiCreatedatetime;
        public String fsiDesc;  //货物描述类别
        public String fsiDestination;
        public String fsiDetails;
        public String fsiExamineFlag;
        public String fsiExpiryDate;
        public String fsiHideFlag;  //是否公开
        /**
         * The only int among this record's fields; it reads 0 when never set, which cannot be told
         * apart from a real 0.
         */
        public int fsiId;
        public String fsiName;
        public String fsiPhone;
        public String fsiRevokeFlag;
        public String fsiSelfProvided;
        public String fsiTransport;
        public String fsiUpdatedatetime;
    }
}
