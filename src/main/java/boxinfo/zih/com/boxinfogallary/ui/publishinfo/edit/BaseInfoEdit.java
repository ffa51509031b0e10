/*
 * An abstract screen for re-editing a published box, goods or vehicle listing, with every subclass
 * sharing the layout named by getLayoutResId. onCreate calls super and then findAllView, which
 * binds every widget, attaches the confirm button to this listener and calls the subclass's
 * initView last. Pressing confirm reaches commitEditInfo, so subclasses only choose which sections
 * to show, load their data and submit.
 */
package boxinfo.zih.com.boxinfogallary.ui.publishinfo.edit;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import boxinfo.zih.com.boxinfogallary.BaseActivity;
import boxinfo.zih.com.boxinfogallary.R;

/**
 * 我发布的箱，货，车，货源信息重新编辑
 */

public abstract class  BaseInfoEdit extends BaseActivity implements View.OnClickListener {
    /**
     * The box fields sit in ll_edit_box and the vehicle and goods fields in ll_edit_car_goods;
     * subclasses show one container and hide the other.
     */
    protected LinearLayout ll_edit_box;

    protected TextView tv_box_source_place;
    protected TextView tv_box_type;
    protected EditText et_input_box_number;
    protected EditText et_input_box_weight;
    protected EditText et_input_remark;
    protected LinearLayout ll_edit_car_goods;
    protected TextView source_address;
    protected TextView dest_address;
     protected EditText et_input_name;
    protected EditText et_input_phone_number;
    protected EditText et_input_weight;
    protected EditText et_input_volume;

    protected TextView tv_car_type;

    protected TextView tv_choose_car;

    protected Button btn_comfirm_edit;


    @Override
    protected int getLayoutResId() {
        return R.layout.common_info_edit;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Every view field below stays null until this call returns.
        findAllView();

    }


    /**
     * Lookups come first and initView runs last, so initView can use every field; an id absent
     * from the layout yields null, and the setOnClickListener line then throws
     * NullPointerException.
     */
    protected void findAllView(){
        ll_edit_box= (LinearLayout) findViewById(R.id.ll_edit_box);
         tv_box_source_place= (TextView) findViewById(R.id.tv_box_source_place);
         tv_box_type= (TextView) findViewById(R.id.tv_box_type);
         et_input_box_number= (EditText) findViewById(R.id.et_input_box_number);
         et_input_box_weight= (EditText) findViewById(R.id.et_input_box_weight);
         et_input_remark= (EditText) findViewById(R.id.et_input_remark);
         ll_edit_car_goods= (LinearLayout) findViewById(R.id.ll_edit_car_goods);
         source_address= (TextView) findViewById(R.id.source_address);
         dest_address= (TextView) findViewById(R.id.dest_address);
         et_input_name= (EditText) findViewById(R.id.et_input_name);
         et_input_phone_number= (EditText) findViewById(R.id.et_input_phone_number);
         et_input_weight= (EditText) findViewById(R.id.et_input_weight);
         et_input_volume= (EditText) findViewById(R.id.et_input_volume);

         tv_car_type= (TextView) findViewById(R.id.tv_car_type);

         tv_choose_car= (TextView) findViewById(R.id.tv_choose_car);

         btn_comfirm_edit= (Button) findViewById(R.id.btn_comfirm_edit);
        btn_comfirm_edit.setOnClickListener(this);
        initView();
    }




    /**
     * Runs once for each findAllView call, after all fields are bound; subclasses set section
     * visibility here and then load their data.
     */
    protected abstract void initView();


    @Override
    public void onClick(View v) {
        // Only the confirm button is registered with this listener here, so any other id falls
        // through the switch and nothing happens.
        switch (v.getId()){
            case R.id.btn_comfirm_edit://更新信息
                commitEditInfo();
                break;
        }
    }

    /**
     * Runs on each confirm tap and reads the fields as the user left them.
     */
    protected abstract void commitEditInfo();
}
