/*
 * Holds a numeric state, a message and a list of notice records. Each record has sender and
 * receiver ids, a seen flag, text, a long creation value and four Object-typed slots. Both levels
 * are Serializable plain data holders with getters and setters only.
 */
package boxinfo.zih.com.boxinfogallary.bean;

import java.io.Serializable;
import java.util.List;

public class NoticeMessageBean implements Serializable {

	/**
	 * state : 1
	 * message : 返回将要展示给本人的消息！
	 */

	private int state;
	private String message;
	private List<DataBean> data;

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

	public List<DataBean> getData() {
		return data;
	}

	public void setData(List<DataBean> data) {
		this.data = data;
	}

	/**
	 * Static nested, so serializing it does not pull in an outer instance. Its serialization
	 * succeeds only if each Object slot is null or holds a serializable value at runtime.
	 */
	public static class DataBean implements Serializable {
		/**
		 * sdId : 14
		 * sdSendId : admin
		 * sdSeeFlag : 0
		 * sdInfo : 本次等级申请失败！请联系客服查询原因
		 * sdCreateDate : 1507260536000
		 * sdYuliu1 : null
		 * sdYuliu2 : null
		 * sdYuliu3 : null
		 * sdYuliu4 : null
		 */

		private int sdId;
		private String sdSendId;  //信息发送者
		private String sdReceiveId;  //信息接受者
		/**
		 * Kept as a String though the sample value is 0, so test it with equals on the text rather
		 * than with a numeric comparison.
		 */
		private String sdSeeFlag;
		private String sdInfo;
		/**
		 * A long because the sample 1507260536000 is beyond int range.
		 */
		private long sdCreateDate;   //信息时间
		/**
		 * Typed Object, so whatever the source puts here is stored as is, and the samples show
		 * null. Callers must check the type with instanceof before casting.
		 */
		private Object sdYuliu1;
		private Object sdYuliu2;
		private Object sdYuliu3;
		private Object sdYuliu4;

		public int getSdId() {
			return sdId;
		}

		public void setSdId(int sdId) {
			this.sdId = sdId;
		}

		public String getSdSendId() {
			return sdSendId;
		}

		public void setSdSendId(String sdSendId) {
			this.sdSendId = sdSendId;
		}

		public String getSdReceiveId() {
			return sdReceiveId;
		}

		public void setSdReceiveId(String sdReceiveId) {
			this.sdReceiveId = sdReceiveId;
		}

		public String getSdSeeFlag() {
			return sdSeeFlag;
		}

		public void setSdSeeFlag(String sdSeeFlag) {
			this.sdSeeFlag = sdSeeFlag;
		}

		public String getSdInfo() {
			return sdInfo;
		}

		public void setSdInfo(String sdInfo) {
			this.sdInfo = sdInfo;
		}

		public long getSdCreateDate() {
			return sdCreateDate;
		}

		public void setSdCreateDate(long sdCreateDate) {
			this.sdCreateDate = sdCreateDate;
		}

		public Object getSdYuliu1() {
			return sdYuliu1;
		}

		public void setSdYuliu1(Object sdYuliu1) {
			this.sdYuliu1 = sdYuliu1;
		}

		public Object getSdYuliu2() {
			return sdYuliu2;
		}

		public void setSdYuliu2(Object sdYuliu2) {
			this.sdYuliu2 = sdYuliu2;
		}

		public Object getSdYuliu3() {
			return sdYuliu3;
		}

		public void setSdYuliu3(Object sdYuliu3) {
			this.sdYuliu3 = sdYuliu3;
		}

		public Object getSdYuliu4() {
			return sdYuliu4;
		}

		public void setSdYuliu4(Object sdYuliu4) {
			this.sdYuliu4 = sdYuliu4;
		}
	}
}
