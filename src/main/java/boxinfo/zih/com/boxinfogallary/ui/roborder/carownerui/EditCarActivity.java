/*
 * Screen whose only behaviour here is naming the activity_edit_car layout; it has no fields or
 * listeners.
 */
package boxinfo.zih.com.boxinfogallary.ui.roborder.carownerui;

import boxinfo.zih.com.boxinfogallary.BaseActivity;
import boxinfo.zih.com.boxinfogallary.R;

public class EditCarActivity extends BaseActivity {

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_edit_car;
    }
}
