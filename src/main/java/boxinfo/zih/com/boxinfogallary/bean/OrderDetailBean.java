/*
 * Holds a flag, a message and a map field of type FirstData, which in turn holds one SIF entry and
 * one Data record. SIF carries the same ten String fields as OrderBean.OrderItemBean. Data gathers
 * three groups of String fields, prefixed csi, ctsi and tsi, plus a few shared ones. All values
 * are public String fields with no accessors or logic, and any field the source omits stays null.
 */
package boxinfo.zih.com.boxinfogallary.bean;

public class OrderDetailBean {

	/**
	 * message : 返回需求用户的头像或者LOGO图片！
	 * flag : 1
	 */

	public FirstData map;
	public String message;
	public int flag;

	/**
	 * Inner rather than static, like Data and SIF, so each instance built in code needs an
	 * enclosing OrderDetailBean, for example bean.new FirstData().
	 */
	public class FirstData {
		/**
		 * sif : {"createDateTime":"1506490554000","infoTitle":"（沙拉脱）--换体生命使助让","sipId":"111_287_1506492315329","infoId":"3","status":"1","infoType":"","infoAccount":"0","payAccount":"111","updateDateTime":"1506492315000"}
		 */

		public SIF sif;
		/**
		 * Either child of FirstData may be null if not supplied, so check sif and data before
		 * reading through them.
		 */
		public Data data;
	}

	/**
	 * All three field groups live in one class, so a record can have any mix of them filled. Code
	 * that reads one group should not assume the others are set.
	 */
	public class Data {
		public String csiId;
		public String csiAccount;
		public String csiTruckType;
		public String csiDpDistrict;	//供货地址 (区)
		public String csiReturnCity;
		public String csiCargoQuantity;
		public String csiRpCity;
		public String csiExamineFlag;	//有效性
		public String csiMaxTruckLength;
		public String csiRpDistrict;
		public String csiContactName;	//联系人
		public String csiDpCity;		//供货地址 (城市)
		public String csiExpiryDate;		//失效期表
		public String csiReturnPlace;
		public String csiDetails;
		public String csiRpProvince;
		public String csiMinTruckLength;
		public String csiReceiptPlace;
		public String csiUrgency;
		public String csiDpProvince;	//出发地址（省）
		public String csiSelfProvided;
		public String csiCargoVolume;
		public String csiDeparturePlace;//地址
		public String csiRevokeFlag;	//显示性
		public String csiPhoneNum;		//联系电话
		public String csiCargoWeight;
		public String csiContainerFlag;
		/**
		 * Shared by name with SIF and OrderBean.OrderItemBean, which also declare createDateTime
		 * and updateDateTime as Strings.
		 */
		public String createDateTime;	//创建时间
		public String csiReturnDistrict;
		public String csiBrowseTimes;
		public String csiCargoDesc;
		public String updateDateTime;
		public String csiReturnProvince;
		public String csiExpectFee;
		public String csiHideFlag;
		public String csiLoadingPlace;
		public String clcCompanyName;   //公司名称

		public String ctsiAccount;
		public String ctsiBrowseTimes;
		public String ctsiCity;
		public String ctsiContainerHeight;
		public String ctsiContainerImage;
		public String ctsiContainerLength;
		public String ctsiContainerLoad;
		public String ctsiContainerNetweight;
		public String ctsiContainerSize;
		public String ctsiContainerType;
		public String ctsiContainerWidth;
		public String ctsiDetails;
		public String ctsiDistrict;
		public String ctsiExamineFlag;
		public String ctsiExpiryDate;
		public String ctsiHideFlag;
		public String ctsiId;
		public String ctsiPlace;
		public String ctsiProvince;
		public String ctsiQuantity;
		public String ctsiReturnCity;
		public String ctsiReturnDistrict;
		public String ctsiReturnPlace;
		public String ctsiReturnProvince;
		public String ctsiRevokeFlag;

		public String tsiAccount;
		public String tsiBrowseTimes;
		public String tsiContactName;
		public String tsiDepartTime;
		public String tsiDeparturePlace;
		public String tsiDestination;
		public String tsiDetails;
		public String tsiDpCity;
		public String tsiDpDistrict;
		public String tsiDpProvince;
		public String tsiDtCity;
		public String tsiDtDistrict;
		public String tsiDtProvince;
		public String tsiExamineFlag;
		public String tsiExpiryDate;
		public String tsiHideFlag;
		public String tsiId;
		public String tsiPhoneNum;
		public String tsiPlateNum;
		public String tsiRevokeFlag;
		public String tsiTruckImage;
		public String tsiTruckLength;
		public String tsiTruckLoad;
		public String tsiTruckType;
		public String tsiTruckVolume;
	}

	/**
	 * Declares exactly the same field names as OrderBean.OrderItemBean, so keep the two in step if
	 * shared code handles both.
	 */
	public class SIF {
		/**
		 * createDateTime : 1506490554000
		 * infoTitle : （沙拉脱）--换体生命使助让
		 * sipId : 111_287_1506492315329
		 * infoId : 3
		 * status : 1
		 * infoType :
		 * infoAccount : 0
		 * payAccount : 111
		 * updateDateTime : 1506492315000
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
		public String infoFee; //需要支付的实际金额
	}
}
