/*
 * Shows the add-new-car form: six input fields (car number, driver name, phone, car type, box
 * type, box number), each paired with an etMust view, plus a confirm button. initView looks up
 * each field together with its etMust partner and registers this activity as the click listener
 * for the fields and the button. onClick receives all of these taps, but no field value is read
 * anywhere in the class.
 */
package boxinfo.zih.com.boxinfogallary.ui.roborder.carownerui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import boxinfo.zih.com.boxinfogallary.BaseActivity;
import boxinfo.zih.com.boxinfogallary.R;

public class NewAddCarActivity extends BaseActivity implements View.OnClickListener {

    private EditText etCarNum, etDriverName, etContentPhone, etCarType, etBoxType, etBoxNum;
    private Button btSure;
    private EditText etMust1, etMust2, etMust3, etMust4, etMust5, etMust6;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_newadd_car;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // No title-bar helper calls here, unlike the sibling screens, so the bar keeps whatever
        // BaseActivity leaves it with.
        super.onCreate(savedInstanceState);

        initView();
    }

    private void initView() {
        etCarNum = (EditText) findViewById(R.id.et_newadd_carnum);
        // Each field is looked up together with its etMust partner: et_must1 through et_must6
        // follow the same order as the six fields.
        etMust1 = (EditText) findViewById(R.id.et_must1);
        etCarNum.setOnClickListener(this);

        etDriverName = (EditText) findViewById(R.id.et_driver_name);
        etMust2 = (EditText) findViewById(R.id.et_must2);
        etDriverName.setOnClickListener(this);

        etContentPhone = (EditText) findViewById(R.id.et_newadd_phone);
        etMust3 = (EditText) findViewById(R.id.et_must3);
        etContentPhone.setOnClickListener(this);

        etCarType = (EditText) findViewById(R.id.et_newadd_cartype);
        etMust4 = (EditText) findViewById(R.id.et_must4);
        etCarType.setOnClickListener(this);

        etBoxType = (EditText) findViewById(R.id.et_newadd_boxtype);
        etMust5 = (EditText) findViewById(R.id.et_must5);
        etBoxType.setOnClickListener(this);

        etBoxNum = (EditText) findViewById(R.id.et_newadd_boxnum);
        etMust6 = (EditText) findViewById(R.id.et_must6);
        etBoxNum.setOnClickListener(this);

        btSure = (Button) findViewById(R.id.bt_sureadd);
        btSure.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Field taps also arrive here but match no case. The bt_sureadd case has an empty body, so
        // no tap changes anything.
        switch (view.getId()) {
            case R.id.bt_sureadd:
                break;
        }
    }
}
