/*
 * Sets up the shared edit layout for a goods listing by showing the vehicle and goods section and
 * hiding the box section, leaving its inputs as the layout declares them.
 */
package boxinfo.zih.com.boxinfogallary.ui.publishinfo.edit;

import android.view.View;

/**
 * 修改我发布的货源
 */

public class EditGoodsSource  extends BaseInfoEdit{
    @Override
    protected void initView() {
        ll_edit_box.setVisibility(View.GONE);
        ll_edit_car_goods.setVisibility(View.VISIBLE);
        initData();
    }

    @Override
    protected void commitEditInfo() {

    }

    private void initData() {

    }
}
