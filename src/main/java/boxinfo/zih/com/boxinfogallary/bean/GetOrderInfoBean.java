/*
 * Groups four independent sets of public String fields, one per inner class, under a single holder
 * whose four fields start out null. None of these classes has methods, so everything is read and
 * written through the public fields directly. Every value, including ids, counts, fees, sizes and
 * times, is kept as text, so any numeric or date use needs parsing by the caller. Unlike the
 * Serializable beans, neither this class nor its inner classes implement Serializable, so
 * instances cannot go through Java object serialization.
 */
package boxinfo.zih.com.boxinfogallary.bean;

/**
 * 订单信息
 */
public class GetOrderInfoBean {


    /**
     * Each holder field is null until assigned, so a read such as bean.csi.csiId needs a null
     * check on bean.csi first.
     */
    public CSI csi;
    public CTSI ctsi;
    public SIF sif;
    public TSI tsi;

    /**
     * CSI is a non-static inner class, as are CTSI, TSI and SIF, so each instance is tied to an
     * enclosing GetOrderInfoBean and is created with outer.new CSI(); code that instantiates these
     * classes by reflection must supply that outer instance.
     */
    public class CSI{
        public String csiAccount;                                               //账号
        public String csiBrowseTimes;                                           //浏览次数
        public String csiCargoDesc;                                             //货物描述
        public String csiCargoQuantity;                                         //货品数量
        public String csiCargoVolume;                                           //货物体积
        public String csiCargoWeight;                                           //货物重量
        public String csiContactName;
        public String csiContainerFlag;
        public String csiDeparturePlace;
        public String csiDetails;
        public String csiDpCity;
        public String csiDpDistrict;
        public String csiDpProvince;
        public String csiExamineFlag;
        public String csiExpectFee;
        public String csiExpiryDate;
        public String csiHideFlag;
        public String csiId;
        public String csiLoadingPlace;
        /**
         * The minimum and maximum truck lengths are both text, so comparing them requires parsing
         * each one, and a plain string comparison would give the wrong order for values of
         * different lengths.
         */
        public String csiMaxTruckLength;
        public String csiMinTruckLength;
        public String csiPhoneNum;
        public String csiReceiptPlace;
        public String csiReturnCity;
        public String csiReturnDistrict;
        public String csiReturnPlace;
        public String csiReturnProvince;
        public String csiRevokeFlag;
        public String csiRpCity;
        public String csiRpDistrict;
        public String csiRpProvince;
        public String csiSelfProvided;
        public String csiTruckType;
        public String csiUrgency;

    }
    public class CTSI{
        /**
         * This field and the two date-time fields do not share the ctsi prefix used by the rest of
         * the class, so searching by prefix misses them.
         */
        public String clcCompanyName;               //船公司
        public String createDateTime;               //创建时间
        public String ctsiAccount;                  //账号
        public String ctsiBrowseTimes;              //浏览次数
        public String ctsiCity;                     //城市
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
        public String updateDateTime;               //更新时间

    }
    /**
     * All fields here are public Strings with no defaults beyond null; the truck length, load and
     * volume need parsing before any arithmetic.
     */
    public class TSI {
        public String createDateTime;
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
        public String updateDateTime;
    }
    /**
     * Field names in this class do not share one prefix, and the fee, like every other value here,
     * is text that must be parsed before any arithmetic.
     */
    public class SIF {
        public String createDateTime;               //创建时间
        public String infoAccount;
        public String infoFee;
        public String infoId;
        public String infoTitle;                //资讯标题
        public String infoType;
        public String payAccount;
        public String sipId;
        public String status;
        public String updateDateTime;       //更新时间
    }
}
