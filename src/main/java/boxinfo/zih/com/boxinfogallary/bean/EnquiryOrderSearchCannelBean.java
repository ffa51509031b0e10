/*
 * Holds a reply made of a text message, an int state and a list of DataBean records. Each DataBean
 * carries ids, quote text, a creation time and two nested records: an InquiryCargoInfoBean with
 * goods, address and timing fields, and a MemberBean with account and contact fields. All four
 * classes implement Serializable, and the three nested ones are static, so they can be built on
 * their own. Every getter and setter just returns or stores the value or reference given, with no
 * checks, defaults or copies.
 */
package boxinfo.zih.com.boxinfogallary.bean;

import java.io.Serializable;
import java.util.List;

public class EnquiryOrderSearchCannelBean implements Serializable {

	private String message;
	/**
	 * A primitive, so a bean whose state was never set reports 0, which cannot be told apart from
	 * a state that really is 0.
	 */
	private int state;
	/**
	 * Stays null until setData runs, so code walking the records must handle null as well as an
	 * empty list.
	 */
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

	/**
	 * Hands back the stored list itself rather than a copy, so adding or removing items through
	 * the result changes this bean.
	 */
	public List<DataBean> getData() {
		return data;
	}

	/**
	 * Keeps the caller's list reference; later changes the caller makes to that list show up
	 * through getData.
	 */
	public void setData(List<DataBean> data) {
		this.data = data;
	}

	/**
	 * Static nested class, so a DataBean is created and serialized without any enclosing
	 * EnquiryOrderSearchCannelBean instance.
	 */
	public static class DataBean implements Serializable {

		/**
		 * The only int id in a DataBean; ioiIciId and ioiMemberId are strings, so comparing them
		 * with int ids needs a conversion.
		 */
		private int ioiId;
		private String ioiIciId;
		private String ioiMemberId;
		private String ioiQuotes;
		private String ioiQuotesState;
		/**
		 * A long that reads 0 when never set, while ioiUpdateTime beside it is an Object, so the
		 * two times are read in different ways.
		 */
		private long ioiCreateTime;
		/**
		 * Typed Object, so any value fits; a reader must test its runtime type before casting, or
		 * the cast throws ClassCastException.
		 */
		private Object ioiUpdateTime;
		private Object ioiInquiryNumber;
		private String ioiYuliu1;
		private String ioiYuliu2;
		private String ioiYuliu3;
		private Object ioiYuliu4;
		/**
		 * Both nested records stay null unless set, and their getters return null rather than
		 * building an empty record.
		 */
		private InquiryCargoInfoBean inquiryCargoInfo;
		private MemberBean member;

		public int getIoiId() {
			return ioiId;
		}

		/**
		 * Plain assignment with no range check, so zero or negative ids are kept as given.
		 */
		public void setIoiId(int ioiId) {
			this.ioiId = ioiId;
		}

		public String getIoiIciId() {
			return ioiIciId;
		}

		public void setIoiIciId(String ioiIciId) {
			this.ioiIciId = ioiIciId;
		}

		public String getIoiMemberId() {
			return ioiMemberId;
		}

		public void setIoiMemberId(String ioiMemberId) {
			this.ioiMemberId = ioiMemberId;
		}

		public String getIoiQuotes() {
			return ioiQuotes;
		}

		/**
		 * Stores the text unchanged; null and blank strings are accepted as well.
		 */
		public void setIoiQuotes(String ioiQuotes) {
			this.ioiQuotes = ioiQuotes;
		}

		public String getIoiQuotesState() {
			return ioiQuotesState;
		}

		public void setIoiQuotesState(String ioiQuotesState) {
			this.ioiQuotesState = ioiQuotesState;
		}

		public long getIoiCreateTime() {
			return ioiCreateTime;
		}

		public void setIoiCreateTime(long ioiCreateTime) {
			this.ioiCreateTime = ioiCreateTime;
		}

		public Object getIoiUpdateTime() {
			return ioiUpdateTime;
		}

		/**
		 * Accepts any object, so the type held here depends only on whoever last called this
		 * setter.
		 */
		public void setIoiUpdateTime(Object ioiUpdateTime) {
			this.ioiUpdateTime = ioiUpdateTime;
		}

		public Object getIoiInquiryNumber() {
			return ioiInquiryNumber;
		}

		public void setIoiInquiryNumber(Object ioiInquiryNumber) {
			this.ioiInquiryNumber = ioiInquiryNumber;
		}

		public String getIoiYuliu1() {
			return ioiYuliu1;
		}

		public void setIoiYuliu1(String ioiYuliu1) {
			this.ioiYuliu1 = ioiYuliu1;
		}

		public String getIoiYuliu2() {
			return ioiYuliu2;
		}

		public void setIoiYuliu2(String ioiYuliu2) {
			this.ioiYuliu2 = ioiYuliu2;
		}

		public String getIoiYuliu3() {
			return ioiYuliu3;
		}

		public void setIoiYuliu3(String ioiYuliu3) {
			this.ioiYuliu3 = ioiYuliu3;
		}

		public Object getIoiYuliu4() {
			return ioiYuliu4;
		}

		public void setIoiYuliu4(Object ioiYuliu4) {
			this.ioiYuliu4 = ioiYuliu4;
		}

		/**
		 * Returns the stored record itself, so edits made through it change this DataBean's data
		 * too.
		 */
		public InquiryCargoInfoBean getInquiryCargoInfo() {
			return inquiryCargoInfo;
		}

		/**
		 * Stores the reference, so one InquiryCargoInfoBean set on several DataBeans is shared by
		 * all of them.
		 */
		public void setInquiryCargoInfo(InquiryCargoInfoBean inquiryCargoInfo) {
			this.inquiryCargoInfo = inquiryCargoInfo;
		}

		public MemberBean getMember() {
			return member;
		}

		public void setMember(MemberBean member) {
			this.member = member;
		}

		/**
		 * Static nested class referenced by DataBean, holding goods, address, time and flag
		 * fields; they are strings, Objects, one int and one long.
		 */
		public static class InquiryCargoInfoBean implements Serializable {

			/**
			 * The only int in this class; it defaults to 0 when unset.
			 */
			private int iniId;
			private String intAccount;
			private String iniFortune;
			private String iniInquiryName;
			private String iniUnloadAddress;
			/**
			 * Province, city and district of both addresses are typed Object, while
			 * iniUnloadAddress and iniPartAddress are strings.
			 */
			private Object iniUnloadProvince;
			private Object iniUnloadCity;
			private Object iniUnloalDistinct;
			private String iniPartAddress;
			private Object iniPartProvince;
			private Object iniPartCity;
			private Object iniPartDistinct;
			private String iniUnloadTime;
			private String iniGoodsDesc;
			/**
			 * Goods number, weight, volume and size are strings, so any arithmetic needs parsing
			 * that copes with null or non-numeric text.
			 */
			private String iniGoodsNumber;
			private String iniGoodsWeight;
			private String iniGoodsVolume;
			private String iniGoodsPacking;
			private String iniGoodsSize;
			private String iniStackFlag;
			private String iniDetails;
			/**
			 * A long defaulting to 0, unlike iniUpdateTime below, which is an Object.
			 */
			private long iniCreateTime;
			private Object iniUpdateTime;
			/**
			 * Kept as a string rather than a long like iniCreateTime, so the two dates are read in
			 * different ways.
			 */
			private String iniExpiryDate;
			private Object iniBrowseTimes;
			private String iniGrabFlag;
			private Object iniGroomFlag;
			private String iniYuliu1;
			private Object iniYuliu2;
			private Object iniYuliu3;
			private Object iniYuliu4;
			private String iniOrganizationCode;
			private String iniAgeing;
			private String iniAgeingAsk;
			private String iniMakingState;
			/**
			 * Typed Object rather than a list, so its contents must be type-checked before being
			 * used as a collection.
			 */
			private Object inquiryOrderInfos;

			public int getIniId() {
				return iniId;
			}

			public void setIniId(int iniId) {
				this.iniId = iniId;
			}

			public String getIntAccount() {
				return intAccount;
			}

			public void setIntAccount(String intAccount) {
				this.intAccount = intAccount;
			}

			public String getIniFortune() {
				return iniFortune;
			}

			public void setIniFortune(String iniFortune) {
				this.iniFortune = iniFortune;
			}

			public String getIniInquiryName() {
				return iniInquiryName;
			}

			public void setIniInquiryName(String iniInquiryName) {
				this.iniInquiryName = iniInquiryName;
			}

			public String getIniUnloadAddress() {
				return iniUnloadAddress;
			}

			public void setIniUnloadAddress(String iniUnloadAddress) {
				this.iniUnloadAddress = iniUnloadAddress;
			}

			public Object getIniUnloadProvince() {
				return iniUnloadProvince;
			}

			public void setIniUnloadProvince(Object iniUnloadProvince) {
				this.iniUnloadProvince = iniUnloadProvince;
			}

			public Object getIniUnloadCity() {
				return iniUnloadCity;
			}

			public void setIniUnloadCity(Object iniUnloadCity) {
				this.iniUnloadCity = iniUnloadCity;
			}

			public Object getIniUnloalDistinct() {
				return iniUnloalDistinct;
			}

			public void setIniUnloalDistinct(Object iniUnloalDistinct) {
				this.iniUnloalDistinct = iniUnloalDistinct;
			}

			public String getIniPartAddress() {
				return iniPartAddress;
			}

			public void setIniPartAddress(String iniPartAddress) {
				this.iniPartAddress = iniPartAddress;
			}

			public Object getIniPartProvince() {
				return iniPartProvince;
			}

			public void setIniPartProvince(Object iniPartProvince) {
				this.iniPartProvince = iniPartProvince;
			}

			public Object getIniPartCity() {
				return iniPartCity;
			}

			public void setIniPartCity(Object iniPartCity) {
				this.iniPartCity = iniPartCity;
			}

			public Object getIniPartDistinct() {
				return iniPartDistinct;
			}

			public void setIniPartDistinct(Object iniPartDistinct) {
				this.iniPartDistinct = iniPartDistinct;
			}

			public String getIniUnloadTime() {
				return iniUnloadTime;
			}

			public void setIniUnloadTime(String iniUnloadTime) {
				this.iniUnloadTime = iniUnloadTime;
			}

			public String getIniGoodsDesc() {
				return iniGoodsDesc;
			}

			public void setIniGoodsDesc(String iniGoodsDesc) {
				this.iniGoodsDesc = iniGoodsDesc;
			}

			public String getIniGoodsNumber() {
				return iniGoodsNumber;
			}

			public void setIniGoodsNumber(String iniGoodsNumber) {
				this.iniGoodsNumber = iniGoodsNumber;
			}

			/**
			 * Returns the raw string; a caller needing a number parses it itself, since the bean
			 * does no conversion.
			 */
			public String getIniGoodsWeight() {
				return iniGoodsWeight;
			}

			public void setIniGoodsWeight(String iniGoodsWeight) {
				this.iniGoodsWeight = iniGoodsWeight;
			}

			public String getIniGoodsVolume() {
				return iniGoodsVolume;
			}

			public void setIniGoodsVolume(String iniGoodsVolume) {
				this.iniGoodsVolume = iniGoodsVolume;
			}

			public String getIniGoodsPacking() {
				return iniGoodsPacking;
			}

			public void setIniGoodsPacking(String iniGoodsPacking) {
				this.iniGoodsPacking = iniGoodsPacking;
			}

			public String getIniGoodsSize() {
				return iniGoodsSize;
			}

			public void setIniGoodsSize(String iniGoodsSize) {
				this.iniGoodsSize = iniGoodsSize;
			}

			public String getIniStackFlag() {
				return iniStackFlag;
			}

			public void setIniStackFlag(String iniStackFlag) {
				this.iniStackFlag = iniStackFlag;
			}

			public String getIniDetails() {
				return iniDetails;
			}

			public void setIniDetails(String iniDetails) {
				this.iniDetails = iniDetails;
			}

			public long getIniCreateTime() {
				return iniCreateTime;
			}

			public void setIniCreateTime(long iniCreateTime) {
				this.iniCreateTime = iniCreateTime;
			}

			public Object getIniUpdateTime() {
				return iniUpdateTime;
			}

			public void setIniUpdateTime(Object iniUpdateTime) {
				this.iniUpdateTime = iniUpdateTime;
			}

			public String getIniExpiryDate() {
				return iniExpiryDate;
			}

			public void setIniExpiryDate(String iniExpiryDate) {
				this.iniExpiryDate = iniExpiryDate;
			}

			/**
			 * Returns an Object, not a number, so the caller checks its type before treating it as
			 * one.
			 */
			public Object getIniBrowseTimes() {
				return iniBrowseTimes;
			}

			public void setIniBrowseTimes(Object iniBrowseTimes) {
				this.iniBrowseTimes = iniBrowseTimes;
			}

			/**
			 * Like the other flags here, returned as text; nothing in the bean limits it to
			 * particular values.
			 */
			public String getIniGrabFlag() {
				return iniGrabFlag;
			}

			public void setIniGrabFlag(String iniGrabFlag) {
				this.iniGrabFlag = iniGrabFlag;
			}

			public Object getIniGroomFlag() {
				return iniGroomFlag;
			}

			public void setIniGroomFlag(Object iniGroomFlag) {
				this.iniGroomFlag = iniGroomFlag;
			}

			public String getIniYuliu1() {
				return iniYuliu1;
			}

			public void setIniYuliu1(String iniYuliu1) {
				this.iniYuliu1 = iniYuliu1;
			}

			public Object getIniYuliu2() {
				return iniYuliu2;
			}

			public void setIniYuliu2(Object iniYuliu2) {
				this.iniYuliu2 = iniYuliu2;
			}

			public Object getIniYuliu3() {
				return iniYuliu3;
			}

			public void setIniYuliu3(Object iniYuliu3) {
				this.iniYuliu3 = iniYuliu3;
			}

			public Object getIniYuliu4() {
				return iniYuliu4;
			}

			public void setIniYuliu4(Object iniYuliu4) {
				this.iniYuliu4 = iniYuliu4;
			}

			public String getIniOrganizationCode() {
				return iniOrganizationCode;
			}

			public void setIniOrganizationCode(String iniOrganizationCode) {
				this.iniOrganizationCode = iniOrganizationCode;
			}

			public String getIniAgeing() {
				return iniAgeing;
			}

			public void setIniAgeing(String iniAgeing) {
				this.iniAgeing = iniAgeing;
			}

			public String getIniAgeingAsk() {
				return iniAgeingAsk;
			}

			public void setIniAgeingAsk(String iniAgeingAsk) {
				this.iniAgeingAsk = iniAgeingAsk;
			}

			public String getIniMakingState() {
				return iniMakingState;
			}

			public void setIniMakingState(String iniMakingState) {
				this.iniMakingState = iniMakingState;
			}

			public Object getInquiryOrderInfos() {
				return inquiryOrderInfos;
			}

			public void setInquiryOrderInfos(Object inquiryOrderInfos) {
				this.inquiryOrderInfos = inquiryOrderInfos;
			}
		}

		/**
		 * Static nested class of account, contact and location fields for the member referenced by
		 * a DataBean; mrId and mrArroleFlag are ints, mrProvince, mrCity, mrDistrict, mrPlace and
		 * mrDept are Objects, and the rest are strings.
		 */
		public static class MemberBean implements Serializable {

			private int mrId;
			private String mrAccount;
			/**
			 * Not transient, so Java serialization of a MemberBean writes it out with the other
			 * fields.
			 */
			private String mrPassword;
			private String mrPhoneNum;
			private String mrRole;
			/**
			 * Held as a string, whereas mrArroleFlag further down is an int that reads 0 when
			 * unset.
			 */
			private String mrAuthenticateFlag;
			private String mrNikename;
			private String mrHeadImage;
			private String mrEmail;
			private String mrSex;
			private Object mrProvince;
			private Object mrCity;
			private Object mrDistrict;
			private Object mrPlace;
			/**
			 * Both times in this class are strings, unlike the long creation times in DataBean and
			 * InquiryCargoInfoBean.
			 */
			private String updateDateTime;
			private String createDateTime;
			private int mrArroleFlag;
			private Object mrDept;

			public int getMrId() {
				return mrId;
			}

			public void setMrId(int mrId) {
				this.mrId = mrId;
			}

			public String getMrAccount() {
				return mrAccount;
			}

			public void setMrAccount(String mrAccount) {
				this.mrAccount = mrAccount;
			}

			public String getMrPassword() {
				return mrPassword;
			}

			public void setMrPassword(String mrPassword) {
				this.mrPassword = mrPassword;
			}

			public String getMrPhoneNum() {
				return mrPhoneNum;
			}

			public void setMrPhoneNum(String mrPhoneNum) {
				this.mrPhoneNum = mrPhoneNum;
			}

			public String getMrRole() {
				return mrRole;
			}

			public void setMrRole(String mrRole) {
				this.mrRole = mrRole;
			}

			public String getMrAuthenticateFlag() {
				return mrAuthenticateFlag;
			}

			public void setMrAuthenticateFlag(String mrAuthenticateFlag) {
				this.mrAuthenticateFlag = mrAuthenticateFlag;
			}

			public String getMrNikename() {
				return mrNikename;
			}

			public void setMrNikename(String mrNikename) {
				this.mrNikename = mrNikename;
			}

			public String getMrHeadImage() {
				return mrHeadImage;
			}

			public void setMrHeadImage(String mrHeadImage) {
				this.mrHeadImage = mrHeadImage;
			}

			public String getMrEmail() {
				return mrEmail;
			}

			public void setMrEmail(String mrEmail) {
				this.mrEmail = mrEmail;
			}

			public String getMrSex() {
				return mrSex;
			}

			public void setMrSex(String mrSex) {
				this.mrSex = mrSex;
			}

			/**
			 * Returns whatever object was stored, possibly null, with no conversion to text.
			 */
			public Object getMrProvince() {
				return mrProvince;
			}

			public void setMrProvince(Object mrProvince) {
				this.mrProvince = mrProvince;
			}

			public Object getMrCity() {
				return mrCity;
			}

			public void setMrCity(Object mrCity) {
				this.mrCity = mrCity;
			}

			public Object getMrDistrict() {
				return mrDistrict;
			}

			public void setMrDistrict(Object mrDistrict) {
				this.mrDistrict = mrDistrict;
			}

			public Object getMrPlace() {
				return mrPlace;
			}

			public void setMrPlace(Object mrPlace) {
				this.mrPlace = mrPlace;
			}

			public String getUpdateDateTime() {
				return updateDateTime;
			}

			public void setUpdateDateTime(String updateDateTime) {
				this.updateDateTime = updateDateTime;
			}

			public String getCreateDateTime() {
				return createDateTime;
			}

			public void setCreateDateTime(String createDateTime) {
				this.createDateTime = createDateTime;
			}

			public int getMrArroleFlag() {
				return mrArroleFlag;
			}

			/**
			 * Any int is stored as given; no set of allowed values is enforced.
			 */
			public void setMrArroleFlag(int mrArroleFlag) {
				this.mrArroleFlag = mrArroleFlag;
			}

			public Object getMrDept() {
				return mrDept;
			}

			/**
			 * Accepts any object; the whole bean graph serializes only while this and the other
			 * Object fields hold serializable values or null.
			 */
			public void setMrDept(Object mrDept) {
				this.mrDept = mrDept;
			}
		}
	}
}
