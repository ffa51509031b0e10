/*
 * Holds an int flag and a list of truck records in public fields, with no methods or logic.
 */
package boxinfo.zih.com.boxinfogallary.bean;

import java.util.List;

public class MyAllCarBean {
    public int flag;
    public List<CarBean> list;

    /**
     * A non-static inner class whose only int field is tiId; every other value, sizes included, is
     * a String.
     */
    public class CarBean{
        public String tiVehicleLicense;
        public String tiPlateNum;
        public String updateDateTime;
        public String tiTruckImage;
        public int tiId;
        public String tiTruckVolume;
        public String tiTruckType;
        public String createDateTime;
        public String tiTruckLoad;
        public String tiTruckLength;
    }
}
