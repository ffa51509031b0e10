/*
 * Displays R.layout.activity_goods_notice, the same layout WriteGoodsNoticeActivity inflates, and
 * adds no behavior of its own.
 */
package boxinfo.zih.com.boxinfogallary.ui.roborder.carownerui;

import boxinfo.zih.com.boxinfogallary.BaseActivity;
import boxinfo.zih.com.boxinfogallary.R;

public class SeeGoodsNoticeActivity extends BaseActivity {

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_goods_notice;
    }
}
