/*
 * Holds one row of eight String values behind plain getter and setter pairs, with no checks or
 * conversion. already_list_depart is declared last, after the accessors that use it, which Java
 * permits. Its field and accessor names match eight of those in HuozhuAlreadyRobbedListData, yet
 * neither class extends or implements anything shared, so code written for one does not accept the
 * other.
 */
package boxinfo.zih.com.boxinfogallary.bean;

public class HuozhuTalkingListData {
    /**
     * All fields are Strings and null until set; the getters return exactly what was stored,
     * including null or blank text.
     */
    private  String already_list_goods_cname;
    private String already_list_proxy_num;
    private String delivery_list_goods_address;
    private String get_list_delivery_date;
    private String  already_list_box_type_mul_num;
    private String list_linkman;
    private String list_enchase_method;

    public String getList_enchase_method() {
        return list_enchase_method;
    }

    public void setList_enchase_method(String list_enchase_method) {
        this.list_enchase_method = list_enchase_method;
    }

    public String getAlready_list_box_type_mul_num() {
        return already_list_box_type_mul_num;
    }

    public void setAlready_list_box_type_mul_num(String already_list_box_type_mul_num) {
        this.already_list_box_type_mul_num = already_list_box_type_mul_num;
    }

    public String getGet_list_delivery_date() {
        return get_list_delivery_date;
    }

    public void setGet_list_delivery_date(String get_list_delivery_date) {
        this.get_list_delivery_date = get_list_delivery_date;
    }

    public String getDelivery_list_goods_address() {
        return delivery_list_goods_address;
    }

    public void setDelivery_list_goods_address(String delivery_list_goods_address) {
        this.delivery_list_goods_address = delivery_list_goods_address;
    }

    public String getAlready_list_proxy_num() {
        return already_list_proxy_num;
    }

    public void setAlready_list_proxy_num(String already_list_proxy_num) {
        this.already_list_proxy_num = already_list_proxy_num;
    }

    public String getAlready_list_goods_cname() {
        return already_list_goods_cname;
    }

    public void setAlready_list_goods_cname(String already_list_goods_cname) {
        this.already_list_goods_cname = already_list_goods_cname;
    }

    public String getAlready_list_depart() {
        return already_list_depart;
    }

    public void setAlready_list_depart(String already_list_depart) {
        this.already_list_depart = already_list_depart;
    }

    public String getList_linkman() {
        return list_linkman;
    }

    public void setList_linkman(String list_linkman) {
        this.list_linkman = list_linkman;
    }

    /**
     * Read and written by getAlready_list_depart and setAlready_list_depart above.
     */
    private  String already_list_depart;
}
