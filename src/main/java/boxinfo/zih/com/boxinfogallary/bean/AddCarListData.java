/*
 * Holds four strings for a driver entry behind plain getters and setters that accept any value,
 * null included.
 */
package boxinfo.zih.com.boxinfogallary.bean;

public class AddCarListData {
	private String ID_card_number;
	private String phone_number;
	private String driver_name;
	private String licence_num;
	public String getID_card_number() {
		return ID_card_number;
	}
	/**
	 * The parameter differs only in its first letter's case, so the bare assignment still writes
	 * the field.
	 */
	public void setID_card_number(String iD_card_number) {
		ID_card_number = iD_card_number;
	}
	public String getPhone_number() {
		return phone_number;
	}
	public void setPhone_number(String phone_number) {
		this.phone_number = phone_number;
	}
	public String getDriver_name() {
		return driver_name;
	}
	public void setDriver_name(String driver_name) {
		this.driver_name = driver_name;
	}
	public String getLicence_num() {
		return licence_num;
	}
	public void setLicence_num(String licence_num) {
		this.licence_num = licence_num;
	}
}
