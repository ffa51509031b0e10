/*
 * Sets up the shared edit layout for a vehicle listing: the vehicle and goods section is shown and
 * the box section hidden, and the weight and volume inputs give way to the vehicle chooser.
 */
package boxinfo.zih.com.boxinfogallary.ui.publishinfo.edit;

import android.view.View;

/**
 * 修改车源信息
 */

public class EditCarSource  extends BaseInfoEdit{
    @Override
    protected void initView() {
        ll_edit_box.setVisibility(View.GONE);
        ll_edit_car_goods.setVisibility(View.VISIBLE);
        et_input_weight.setVisibility(View.GONE);
        et_input_volume.setVisibility(View.GONE);
        tv_choose_car.setVisibility(View.VISIBLE);
        initData();
    }

    private void initData() {

    }

    @Override
    protected void commitEditInfo() {

    }


}
