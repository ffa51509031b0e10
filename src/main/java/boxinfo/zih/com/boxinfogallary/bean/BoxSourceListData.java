/*
 * Groups an int flag, a list of member profiles and two lists, list and newList, of the same
 * container-source entry type. Both nested classes are non-static, so each instance is tied to an
 * enclosing BoxSourceListData and needs one to be created.
 */
package boxinfo.zih.com.boxinfogallary.bean;

import java.util.List;

/**
 * 箱源列表的JavaBean
 */
public class BoxSourceListData {

	/**
	 * Reads 0 when never assigned, the same as an explicit 0.
	 */
	public int flag;
	public List<Member> member;

	/***************member用户信息***************/
	public class Member {
		/**mrHeadImage : mrHeadImage图像*/
		public String mrHeadImage;
		/**mrNikename : mrNikename昵称*/
		public String mrNikename;
	}

		/***************list箱源列表***************/
	public List<BoxSourceBean> list;
		public class BoxSourceBean {
		public String ctsiCity;
		public String ctsiProvince;
		public String clcCompanyName;
		public String updateDateTime;
		public String ctsiDistrict;
		public String ctsiContainerImage;
		public String ctsiBrowseTimes;
		public String ctsiPlace;
		public String ctsiReturnPlace;
		public String ctsiContainerLength;
		public String ctsiAccount;
		public String ctsiExpiryDate;
		public String ctsiDetails;
		public String ctsiContainerWidth;
		public String ctsiReturnCity;
		/**
		 * The only numeric field of an entry; sizes, counts and dates stay as unparsed strings.
		 */
		public long ctsiId;
		public String ctsiContainerLoad;
		public String ctsiContainerHeight;
		public String ctsiRevokeFlag;
		public String ctsiContactName;
		public String ctsiQuantity;
		public String createDateTime;
		public String ctsiContainerSize;
		public String ctsiExamineFlag;
		public String ctsiContainerType;
		public String ctsiContainerNetweight;
		public String ctsiPhoneNum;
		public String ctsiHideFlag;

	}

/**************newList新箱源列表**********************/
	public List<BoxSourceBean> newList;

}
