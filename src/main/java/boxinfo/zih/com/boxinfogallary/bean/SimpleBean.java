package boxinfo.zih.com.boxinfogallary.bean;

/**
 * Update-check reply. versionCode, flag and state are primitives and read 0 when unset.
 */
public class SimpleBean {

	/**
	 * path : /sdcard/boxinfo/apk/2461744810131927.apk
	 * savepath : files
	 * message : 发现一个新版本
	 * updatetime : Thu Apr 09 06:33:21 GMT+08:00 201782276
	 * versionCode : 2
	 * flag : 1
	 * state : 1
	 */

	public String path;
	public String savepath;
	public String message;
	public String updatetime;
	public int versionCode;
	public int flag;
	public int state;
}
