/*
 * Compound view for the common detail block: a LinearLayout that inflates common_detail_base_info
 * into itself and keeps a reference to each of its TextViews. These cover the route, direction,
 * enquirer, addresses, goods, container and timing fields, plus copy, detail and publisher. The
 * only constructor is private, so only code inside this class can create an instance.
 */
package boxinfo.zih.com.boxinfogallary.CustomerWidget;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import boxinfo.zih.com.boxinfogallary.R;

public class DetailCommonBaseInfo extends LinearLayout {
    /**
     * Takes only a Context. The views are looked up right after inflation, so each field below is
     * set once here, and each is non-null only if the layout holds the matching id.
     */
    private DetailCommonBaseInfo(Context context) {
        super(context);
        // Passing this as root attaches the inflated children to this layout, which is why the
        // findViewById calls below, run on this view, can find them.
        LayoutInflater.from(context).inflate(R.layout.common_detail_base_info, this);
        // The fields are declared below the constructor; Java lets the constructor assign them
        // regardless of their textual order.
        tv_address_of_begin_end = (TextView) findViewById(R.id.tv_address_of_begin_end);
        tv_state_go_or_back = (TextView) findViewById(R.id.tv_state_go_or_back);
        tv_enquiry_person_name = (TextView) findViewById(R.id.tv_enquiry_person_name);
        tv__detail_take_address = (TextView) findViewById(R.id.tv__detail_take_address);
        tv_get_goods_address = (TextView) findViewById(R.id.tv_get_goods_address);
        tv_get_goods_date = (TextView) findViewById(R.id.tv_get_goods_date);
        tv_detail_goods_name = (TextView) findViewById(R.id.tv_detail_goods_name);
        tv_goods_count = (TextView) findViewById(R.id.tv_goods_count);
        tv_detail_weight = (TextView) findViewById(R.id.tv_detail_weight);
        tv_detail_volume = (TextView) findViewById(R.id.tv_detail_volume);
        tv_detail_package = (TextView) findViewById(R.id.tv_detail_package);
        tv_detail_folder = (TextView) findViewById(R.id.tv_detail_folder);
        tv_detail_size = (TextView) findViewById(R.id.tv_detail_size);
        tv_detail_depart = (TextView) findViewById(R.id.tv_detail_depart);
        tv_detail_aging = (TextView) findViewById(R.id.tv_detail_aging);
        tv_detail_agingAsk = (TextView) findViewById(R.id.tv_detail_agingAsk);
        tv_copy = (TextView) findViewById(R.id.tv_copy);
        tv_detail = (TextView) findViewById(R.id.tv_detail);
        tv_detail_release = (TextView) findViewById(R.id.tv_detail_release);
    }

//    起始城市
    private TextView tv_address_of_begin_end;
    //范围、状态，去程／返程
    private TextView tv_state_go_or_back;
    //    询价人
    private TextView tv_enquiry_person_name;
    //    提柜地址
    private TextView tv__detail_take_address;
    //    装货地址
    private TextView tv_get_goods_address;
    //    受装日期
    private TextView tv_get_goods_date;

    //    商品 名称
    private TextView tv_detail_goods_name;
    //    件数
    private TextView tv_goods_count;
    //    重量
    private TextView tv_detail_weight;
    //    体积
    private TextView tv_detail_volume;
    //    封装
    private TextView tv_detail_package;

    //   柜型
    private TextView tv_detail_folder;
    //    柜号
    private TextView tv_detail_size;
    //    起运地
    private TextView tv_detail_depart;
    //    时效
    private TextView tv_detail_aging;
    //    时效要求
    private TextView tv_detail_agingAsk;

    //    复制
    private TextView tv_copy;
    //    详情
    private TextView tv_detail;
    //    发布者
    private TextView tv_detail_release;


    public void setData() {

    }
}
