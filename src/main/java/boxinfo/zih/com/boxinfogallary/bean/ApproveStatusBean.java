/*
 * Holds a message, an int flag and five public status strings, read and written directly.
 */
package boxinfo.zih.com.boxinfogallary.bean;

public class ApproveStatusBean {
	public String message;
	public int flag;
	public String tkStatus;
//	0（未实名）,1（已实名）; 其他:暂无信息
	public String clcStatus;
	public String coStatus;
	public String fsoStatus;
//  0（未实名）,1（已实名）; 其他:暂无信息
	public String ecoStatus;
}
