/*
 * Collects a vehicle's plate number, type, load, volume and length in one form and posts them to
 * the server, either creating a new vehicle or editing an existing one. The "edit" intent extra
 * read in onCreate decides the mode: in edit mode the form is prefilled from extras and the record
 * id is kept in tiId. The type field is filled by launching BoxType for a result. The confirm
 * button copies all fields into the String fields before updateMyCar or addMyCar builds the
 * request from them. A response flag of 0 closes the screen; any other flag shows the server's
 * message.
 */
package boxinfo.zih.com.boxinfogallary.ui.fragmentSecondAct;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import boxinfo.zih.com.boxinfogallary.BaseActivity;
import boxinfo.zih.com.boxinfogallary.R;
import boxinfo.zih.com.boxinfogallary.bean.SimpleBean;
import boxinfo.zih.com.boxinfogallary.interfacer.PostCallBack;
import boxinfo.zih.com.boxinfogallary.utils.AppPreferrences;
import boxinfo.zih.com.boxinfogallary.utils.CommonUtils;
import boxinfo.zih.com.boxinfogallary.utils.ConstantVar;
import boxinfo.zih.com.boxinfogallary.utils.PostTools;

import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

/**
 * <p>
 * Description:我的车源
 */
public class AddMyCar extends BaseActivity {

    private EditText et_input_my_carnumber;
    private TextView tv_my_cartype;
    private EditText et_input_my_carweight;
    private EditText et_input_my_carvolume;
    private EditText et_input_my_carlength;
    private Button btn_confirm;
    /**
     * Trimmed field values captured on each confirm press; updateMyCar and addMyCar read these
     * rather than the views, so they must be set before either request is built.
     */
    private String carNumber;
    private String carType;
    private String carWeight;
    private String carLength;
    private String carVolume;
    /**
     * Set once in onCreate from the "edit" extra (false when the extra is absent) and checked
     * again on confirm to pick the update or the add request.
     */
    private boolean isEdit;
    /**
     * Server id of the vehicle being edited; it is -1 if the "tiId" extra is missing, and only
     * updateMyCar sends it.
     */
    private int tiId;

    @Override
    protected int getLayoutResId() {
        return R.layout.add_my_car;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        et_input_my_carnumber = (EditText) findViewById(R.id.et_input_my_carnumber);
        tv_my_cartype = (TextView) findViewById(R.id.tv_my_cartype);
        et_input_my_carweight = (EditText) findViewById(R.id.et_input_my_carweight);
        et_input_my_carvolume = (EditText) findViewById(R.id.et_input_my_carvolume);
        et_input_my_carlength = (EditText) findViewById(R.id.et_input_my_carlength);
        btn_confirm = (Button) findViewById(R.id.btn_confirm);
        isEdit = getIntent().getBooleanExtra("edit", false);
        if (isEdit) {
            helper.setLeftText("修改车辆信息");
            tiId = getIntent().getIntExtra("tiId", -1);
            et_input_my_carnumber.setText(getIntent().getStringExtra("carNumber"));
            tv_my_cartype.setText(getIntent().getStringExtra("carType"));
            et_input_my_carweight.setText(getIntent().getStringExtra("carWeight"));
            et_input_my_carvolume.setText(getIntent().getStringExtra("carVolume"));
            et_input_my_carlength.setText(getIntent().getStringExtra("carLength"));
        } else {
            helper.setLeftText("添加我的车源");
        }
        helper.setLeftViewVisible(View.VISIBLE);

        tv_my_cartype.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Request code 1 is matched in onActivityResult, which copies the chosen value
                // from the result's "data" extra into this TextView; "CAR_TYPE_LENGTH" is passed
                // to BoxType as its "type" extra.
                startActivityForResult(new Intent(AddMyCar.this, BoxType.class).putExtra("type", "CAR_TYPE_LENGTH"), 1);
            }
        });

        btn_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                carNumber = et_input_my_carnumber.getText().toString().trim();
                carType = tv_my_cartype.getText().toString().trim();
                carWeight = et_input_my_carweight.getText().toString().trim();
                carLength = et_input_my_carlength.getText().toString().trim();
                carVolume = et_input_my_carvolume.getText().toString().trim();
                // Checks run in form order and stop at the first empty field, so only one toast
                // shows; for example, a blank number and a blank weight report only the number.
                // Values are trimmed first, so input of only spaces counts as empty.
                if (TextUtils.isEmpty(carNumber)) {
                    CommonUtils.showToast(AddMyCar.this, "请输入车牌号码");
                } else if (TextUtils.isEmpty(carType)) {
                    CommonUtils.showToast(AddMyCar.this, "请输入车辆类型");
                } else if (TextUtils.isEmpty(carWeight)) {
                    CommonUtils.showToast(AddMyCar.this, "请输入车辆载重");
                } else if (TextUtils.isEmpty(carVolume)) {
                    CommonUtils.showToast(AddMyCar.this, "请输入车辆体积");
                } else if (TextUtils.isEmpty(carLength)) {
                    CommonUtils.showToast(AddMyCar.this, "请输入车长");
                } else {
                    if (isEdit) {
                        updateMyCar();
                    } else {
                        addMyCar();
                    }
                }
            }
        });
    }

    private void updateMyCar() {
        Map<String, String> params = new HashMap<>();
        params.put("account", AppPreferrences.getUserNumber(this));
        // The int id is sent as text, so 42 is posted as "42".
        params.put("tiId", tiId + "");
        params.put("plateNum", carNumber);
        params.put("carType", carType);
        params.put("truckLoad", carWeight);
        params.put("truckLength", carLength);
        params.put("truckVolume", carVolume);
        PostTools.postData(ConstantVar.editMyCar, params, new PostCallBack() {
            @Override
            public void onResponse(String response) {
                super.onResponse(response);
                CommonUtils.debug("修改车辆--->" + response);
                SimpleBean bean = new Gson().fromJson(response, SimpleBean.class);
                // A flag of 0 means success: the toast is shown and finish() returns to the
                // previous screen. Any other flag shows the server's message and keeps the form
                // open with its values for another try.
                if (bean.flag == 0) {
                    CommonUtils.showToast(AddMyCar.this, "修改车辆成功");
                    finish();
                } else {
                    CommonUtils.showToast(AddMyCar.this, bean.message);
                }
            }
        });
    }

    private void addMyCar() {
        CommonUtils.debug("增加车辆--->" + carType);
        Map<String, String> params = new HashMap<>();
        params.put("account", AppPreferrences.getUserNumber(this));
        params.put("plateNum", carNumber);
        params.put("truckType", carType);
        params.put("truckLoad", carWeight);
        params.put("truckLength", carLength);
        params.put("truckVolume", carVolume);
        PostTools.postData(ConstantVar.addMyCar, params, new PostCallBack() {
            @Override
            public void onResponse(String response) {
                super.onResponse(response);
                CommonUtils.debug("增加车辆--->" + response);
                SimpleBean bean = new Gson().fromJson(response, SimpleBean.class);
                // Same result handling as updateMyCar: flag 0 closes the form, and anything else
                // leaves it open with the server's message.
                if (bean.flag == 0) {
                    CommonUtils.showToast(AddMyCar.this, "添加车辆成功");
                    finish();
                } else {
                    CommonUtils.showToast(AddMyCar.this, bean.message);
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result without an Intent returns here, which leaves the current type text unchanged.
        if (data == null)
            return;
        if (requestCode == 1) {
            tv_my_cartype.setText(data.getStringExtra("data"));
        }
    }
}
