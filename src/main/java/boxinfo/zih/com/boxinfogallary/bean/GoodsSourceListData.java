/*
 * Holds a list response with an int flag, two lists of the same goods-source record type and a
 * separate list of member entries, all as public fields with no accessors or logic. Member and
 * GoodsSourceBean are inner, non-static classes, so each instance needs an enclosing
 * GoodsSourceListData and is created as outer.new GoodsSourceBean().
 */
package boxinfo.zih.com.boxinfogallary.bean;

import java.util.List;

public class GoodsSourceListData {
    public int flag;

    public List<GoodsSourceBean> list;
    /**
     * Nothing here links an entry of member to an entry of list or newList; any pairing, by index
     * or by name, is left to the caller.
     */
    public List<Member> member;
    public List<GoodsSourceBean> newList;

    public class Member{
        public String mrNikename;
        public String mrHeadImage;
    }
    /**
     * Every field is a String, including csiId and the truck lengths, so numeric comparison needs
     * parsing first.
     */
    public class GoodsSourceBean {
        public String createDateTime;
        public String csiAccount;
        public String csiBrowseTimes;   //浏览次数
        public String csiCargoDesc;     //货物描述类别
        public String csiCargoQuantity;
        public String csiCargoVolume;
        public String csiCargoWeight;
        public String csiContactName;
        public String csiContainerFlag;     //是否可拼箱
        public String csiDeparturePlace;    //启办地点
        public String csiDetails;
        public String csiDpCity;
        public String csiDpDistrict;
        public String csiDpProvince;
        public String csiExamineFlag;
        public String csiExpectFee;
        public String csiExpiryDate;
        public String csiHideFlag;  //是否公开
        public String csiId;
        public String csiLoadingPlace;
        public String csiMaxTruckLength;
        public String csiMinTruckLength;
        public String csiPhoneNum;
        public String csiReceiptPlace;      //收货地址
        public String csiReturnPlace;       //回货地（收货地址）
        public String csiRevokeFlag;
        public String csiRpCity;
        public String csiRpDistrict;
        public String csiRpProvince;
        public String csiTruckType;
        public String csiUrgency;
        public String mrNikename;
        public String updateDateTime;
    }

}
