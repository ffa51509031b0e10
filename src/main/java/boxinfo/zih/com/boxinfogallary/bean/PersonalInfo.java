/*
 * Holds five public String fields and has no methods or logic.
 */
package boxinfo.zih.com.boxinfogallary.bean;

public class PersonalInfo {

    public String phoneNum;
    public String imgAddress;
    public String name;
    public String sex;
    public String email;
}
