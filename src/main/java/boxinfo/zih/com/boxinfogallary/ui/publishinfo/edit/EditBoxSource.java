/*
 * Sets up the shared edit layout for a box listing by showing the box section and hiding the
 * vehicle and goods section.
 */
package boxinfo.zih.com.boxinfogallary.ui.publishinfo.edit;

import android.view.View;

public class EditBoxSource extends BaseInfoEdit {
    @Override
    protected void initView() {
        ll_edit_box.setVisibility(View.VISIBLE);
        ll_edit_car_goods.setVisibility(View.GONE);
        initData();
    }

    private void initData() {}

    @Override
    protected void commitEditInfo() {

    }

}
