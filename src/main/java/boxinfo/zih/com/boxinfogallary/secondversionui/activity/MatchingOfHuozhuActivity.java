/*
 * Sets up a detail screen with the back control visible and a fixed title, then looks up its text
 * views. onCreate calls initial after the base setup, and initial binds all twenty TextView fields
 * from the layout by id. No text is assigned to these views in this class, so what they show comes
 * from the layout itself.
 */
package boxinfo.zih.com.boxinfogallary.secondversionui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import boxinfo.zih.com.boxinfogallary.BaseActivity;
import boxinfo.zih.com.boxinfogallary.R;

/**
 * 货主爆单匹配
 */

public class MatchingOfHuozhuActivity extends BaseActivity {

    /**
     * The twenty display fields declared on these four lines stay null until initial runs, and
     * each is assigned exactly once there.
     */
    private TextView tv_begin_to_end,tv__train_date,tv__delivery_companary;
    private TextView tv_linkman,tv_enchase_method,tv_get_plan_date,tv_get_plan_address,tv_get_true_date,tv_get_true_address;
    private TextView tv_ZIH_linkman,tv_factory_linkman,tv_box_type,tv_weight,tv_get_back_box_address,tv_goods_cname,tv_detail_goods_volume;
    private TextView tv_detail_goods_weight,tv_proxy_num,tv_merchandiser,tv_detail;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_matching_of_huozhu;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        helper.setLeftViewVisible(View.VISIBLE);
        helper.setTitle("货源信息");

        // Called after super.onCreate and the title setup, so the view lookups run once per
        // creation of the activity.
        initial();
    }

    /**
     * Protected, so a subclass may override it; an override that does not call this version leaves
     * every field null.
     */
    protected void initial(){
        tv_begin_to_end = (TextView) findViewById(R.id.tv_begin_to_end);
        tv__train_date = (TextView) findViewById(R.id.tv__train_date);
        tv__delivery_companary = (TextView) findViewById(R.id.tv__delivery_companary);
        tv_linkman = (TextView) findViewById(R.id.tv_linkman);
        tv_enchase_method = (TextView) findViewById(R.id.tv_enchase_method);
        tv_get_plan_date = (TextView) findViewById(R.id.tv_get_plan_date);
        tv_get_plan_address = (TextView) findViewById(R.id.tv_get_plan_address);
        tv_get_true_date = (TextView) findViewById(R.id.tv_get_true_date);
        tv_get_true_address = (TextView) findViewById(R.id.tv_get_true_address);
        tv_ZIH_linkman = (TextView) findViewById(R.id.tv_ZIH_linkman);
        tv_factory_linkman = (TextView) findViewById(R.id.tv_factory_linkman);
        tv_box_type = (TextView) findViewById(R.id.tv_box_type);
        tv_weight = (TextView) findViewById(R.id.tv_weight);
        tv_get_back_box_address = (TextView) findViewById(R.id.tv_get_back_box_address);
        tv_goods_cname = (TextView) findViewById(R.id.tv_goods_cname);
        tv_detail_goods_volume = (TextView) findViewById(R.id.tv_detail_goods_volume);
        tv_detail_goods_weight = (TextView) findViewById(R.id.tv_detail_goods_weight);
        tv_proxy_num = (TextView) findViewById(R.id.tv_proxy_num);
        tv_merchandiser = (TextView) findViewById(R.id.tv_merchandiser);
        tv_detail = (TextView) findViewById(R.id.tv_detail);
    }
}
