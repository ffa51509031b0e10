/*
 * Groups an int flag, a list of member profiles and two lists, newList and list, that share one
 * vehicle-source entry type. The outer class and both inner classes implement Serializable, and
 * because the inner ones are non-static, serializing an entry also writes its enclosing
 * CarSourceListData.
 */
package boxinfo.zih.com.boxinfogallary.bean;

import java.io.Serializable;
import java.util.List;

public class CarSourceListData implements Serializable {

	public int flag;
	public List<Member> member;
	public List<CarSourceBean> newList;
	public List<CarSourceBean> list;

	/***************member用户信息***************/
	public class Member implements Serializable {
		/**
		 * mrHeadImage : mrHeadImage图像
		 * mrNikename : mrNikename昵称
		 */

		public String mrHeadImage;
		public String mrNikename;
	}
	/***************list车源列表***************/
	public class CarSourceBean implements Serializable {
		public String tsiTruckType;
		public String tsiExamineFlag;
		public String tsiDpDistrict;
		public String tsiDpCity;
		public String tsiPlateNum;
		public String tsiTruckLength;
		public String createDateTime;
		public String tsiDeparturePlace;
		public String tsiDtDistrict;
		public String tsiBrowseTimes;
		public String tsiRevokeFlag;
		public String tsiAccount;
		public String tsiContactName;
		public String tsiDtProvince;
		public String tsiDepartTime;
		public String updateDateTime;
		public String tsiTruckImage;
		/**
		 * Kept as a long that reads 0 if never set; every other entry field is a raw string,
		 * including load, length and times.
		 */
		public long tsiId;
		public String tsiExpiryDate;
		public String tsiHideFlag;
		public String tsiPhoneNum;
		public String tsiDtCity;
		public String tsiDetails;
		public String tsiCarQuantity;
		public String tsiTruckVolume;
		public String tsiDestination;
		public String tsiDpProvince;
		public String tsiTruckLoad;
	}
}
