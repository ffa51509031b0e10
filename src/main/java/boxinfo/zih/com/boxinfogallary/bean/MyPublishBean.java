/*
 * Holds a list of published entries in public fields, with no methods, accessors or validation,
 * next to an int flag and a message. Each PublishSource record declares four groups of fields,
 * marked by the csi, ctsi, fsi and tsi prefixes, plus unprefixed createDateTime and updateDateTime
 * fields. Because one class carries all groups, any field never assigned keeps its default: null
 * for Strings and 0 for the int fields. Neither class implements Serializable.
 */
package boxinfo.zih.com.boxinfogallary.bean;

import java.util.List;

public class MyPublishBean {
    /**
     * Primitive int, so an unset flag reads as 0.
     */
    public int flag;
    public String message;
    /**
     * Null unless assigned; the field is public, so any code can replace or modify the list
     * directly.
     */
    public List<PublishSource> list;

    /**
     * A non-static inner class, so instances are tied to an enclosing MyPublishBean and cannot be
     * created from a static context without one.
     */
    public class PublishSource {
        /**
         * The csi group; its id csiId is a String, unlike fsiId below.
         */
        public String csiRpCity;
        public String csiCargoDesc;
        public String csiContactName;
        public String csiCargoWeight;
        public String csiLoadingPlace;
        public String csiDetails;
        public String csiExpectFee;
        public String csiDeparturePlace;
        public String csiUrgenc;
        public String csiBrowseTimes;
        public String csiDpDistrict;
        /**
         * Unprefixed and declared inside the csi group, yet it is the class's only createDateTime
         * field, so it is shared by all four groups.
         */
        public String createDateTime;
        public String csiReturnProvince;
        public String csiRpDistrict;
        public String csiSelfProvided;
        public String csiContainerFlag;
        public String clcCompanyName;
        public String csiDpProvince;
        public String csiPhoneNum;
        public String csiReturnPlace;
        public String csiExpiryDate;
        public String csiDpCity;
        public String csiReturnDistrict;
        public String csiCargoVolume;
        public String csiId;
        public String csiHideFlag;
        public String csiAccount;
        public String csiExamineFlag;
        public String csiTruckType;
        public String csiReceiptPlace;
        public String csiRpProvince;
        public String csiRevokeFlag;
        public String csiMaxTruckLength;
        public String csiCargoQuantity;
        public String csiMinTruckLength;
        public String csiReturnCity;

        /**
         * The ctsi group; dimensions, load and weight are all Strings, so any numeric use requires
         * parsing.
         */
        public String ctsiQuantity;
        public String ctsiContainerLength;
        public String ctsiExpiryDate;
        public String ctsiContainerWidth;
        public String ctsiProvince;
        public String ctsiContainerSize;
        public String ctsiContainerLoad;
        public String ctsiDistrict;
        public String ctsiAccount;
        public String ctsiId;
        public String ctsiHideFlag;
        public String ctsiContainerImage;
        public String ctsiReturnCity;
        public String ctsiBrowseTimes;
        public String ctsiReturnDistrict;
        public String ctsiContainerHeight;
        public String ctsiContainerType;
        public String ctsiRevokeFlag;
        public String ctsiDetails;
        public String ctsiReturnProvince;
        public String ctsiContainerNetweight;
        public String ctsiPlace;
        public String ctsiExamineFlag;
        public String ctsiCity;
        public String ctsiReturnPlace;

        /**
         * The fsi group keeps its own create and update times, and fsiId is the class's only int
         * field, defaulting to 0 when unset.
         */
        public String fsiCreatedatetime;
        public int fsiId;
        public String fsiRevokeFlag;
        public String fsiDesc;
        public String fsiDestination;
        public String fsiBpCity;
        public String fsiUpdatedatetime;
        public String fsiExpiryDate;
        public String fsiAccount;
        public String fsiExamineFlag;
        public String fsiHideFlag;
        public String fsiBeginplace;
        public String fsiContainerFlag;
        public String fsiName;
        public String fsiPhone;
        public String fsiCountry;
        public String fsiBrowseTimes;
        public String fsiDetails;
        public String fsiTransport;
        public String fsiBpDistrict;
        public String fsiBpProvince;
        public String fsiSelfProvided;
        public String fsiCity;

        /**
         * The tsi group; its id tsiId is a String, like csiId and ctsiId.
         */
        public String tsiContactName;
        public String tsiDepartTime;
        public String tsiPlateNum;
        public String tsiTruckLoad;
        public String tsiRevokeFlag;
        public String tsiDpCity;
        public String tsiDestination;
        public String tsiDtProvince;
        public String tsiExamineFlag;
        public String tsiAccount;
        public String tsiHideFlag;
        public String tsiExpiryDate;
        public String tsiDtDistrict;
        public String tsiPhoneNum;
        public String tsiTruckVolume;
        public String tsiBrowseTimes;
        public String tsiTruckType;
        public String tsiDpProvince;
        public String tsiTruckImage;
        public String tsiDetails;
        public String tsiDtCity;
        public String tsiDeparturePlace;
        public String tsiTruckLength;
        public String tsiDpDistrict;
        public String tsiId;
        /**
         * Unprefixed and the only updateDateTime field in the class, declared after the tsi group.
         */
        public String updateDateTime;


    }
}
