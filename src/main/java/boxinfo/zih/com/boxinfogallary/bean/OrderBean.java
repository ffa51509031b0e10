/*
 * Holds a flag, a message and a list of order entries as public fields without accessors. Every
 * entry value, numeric-looking ones included, is a String.
 */
package boxinfo.zih.com.boxinfogallary.bean;

import java.util.List;

public class OrderBean {

	/**
	 * message : 返回该用户的所有 订单信息！
	 * flag : 1
	 * newList : [{"createDateTime":"1506490933000","infoTitle":"策州拉水","sipId":"111_180_1506498016196","infoId":"2","status":"0","infoType":"","infoAccount":"18","payAccount":"111","updateDateTime":"1506498016000"}]
	 */

	public int flag;
	public String message;
	public List<OrderItemBean> newList;

	/**
	 * A non-static inner class, so creating one by hand needs an outer instance, as in outer.new
	 * OrderItemBean().
	 */
	public class OrderItemBean {
		/**
		 * createDateTime : 1506490933000
		 * infoTitle : 策州拉水
		 * sipId : 111_180_1506498016196
		 * infoId : 2
		 * status : 0
		 * infoType :
		 * infoAccount : 18
		 * payAccount : 111
		 * updateDateTime : 1506498016000
		 */

		public String createDateTime;
		public String infoTitle;
		public String sipId;
		public String infoId;
		public String status;
		public String infoType;
		public String infoAccount;
		public String payAccount;
		public String updateDateTime;
		public String infoFee; //实际成交价
	}
}
