/*
 * An immutable holder for one car owner who bid on an order. Name, phone and quoted price are all
 * strings and are set only through the constructor.
 */
package boxinfo.zih.com.boxinfogallary.ui.roborder.robbean;

/**
 * 抢单的车主：姓名、电话、报价
 */
public class RobOrderCarOwnerBean {
    private String name;
    private String phone;
    private String price;

    public RobOrderCarOwnerBean(String name, String phone, String price) {
        this.name = name;
        this.phone = phone;
        this.price = price;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public String getPrice() {
        return price;
    }
}
