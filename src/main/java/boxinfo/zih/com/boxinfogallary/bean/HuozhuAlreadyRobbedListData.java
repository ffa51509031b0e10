/*
 * Holds one row of text as private String fields, each behind a getter and setter that only store
 * and return the value. Fields are declared in among the methods, with tv_matching after its own
 * accessors, which Java allows because member order does not affect field access. Eight of its
 * fields and accessors share names with HuozhuTalkingListData, and it adds chezhu_option,
 * cannel_order and tv_matching. The two classes have no common type, so values must be copied
 * field by field to move between them.
 */
package boxinfo.zih.com.boxinfogallary.bean;

public class HuozhuAlreadyRobbedListData {
    /**
     * Every field is a String and starts as null, so a getter whose setter was skipped returns
     * null rather than empty text.
     */
    private  String already_list_goods_cname;
    private String already_list_proxy_num;
    private String delivery_list_goods_address;
    private String get_list_delivery_date;
    private String  already_list_box_type_mul_num;

    private String list_enchase_method;
    private String chezhu_option;
    private String cannel_order;

    public String getTv_matching() {
        return tv_matching;
    }

    public void setTv_matching(String tv_matching) {
        this.tv_matching = tv_matching;
    }

    private String tv_matching;

    public String getCannel_order() {
        return cannel_order;
    }

    public void setCannel_order(String cannel_order) {
        this.cannel_order = cannel_order;
    }

    public String getChezhu_option() {
        return chezhu_option;
    }

    public void setChezhu_option(String chezhu_option) {
        this.chezhu_option = chezhu_option;
    }

    /**
     * These two are read by getAlready_list_depart and getList_linkman further down and, like the
     * rest, stay null until set.
     */
    private  String already_list_depart;
    private String list_linkman;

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
}
