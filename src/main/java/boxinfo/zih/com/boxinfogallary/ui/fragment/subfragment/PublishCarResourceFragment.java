/*
 * Collects a truck listing from a form and posts it to the server as a car-source publication.
 * onCreateView inflates the layout once and wires the clickable views to onClick. onClick opens a
 * shared city picker for the two addresses, or starts picker activities for car type and car
 * choice. For users whose stored car status is "1", the publish button runs getInputContent, which
 * checks the fields in a fixed order and builds the request map. On a server flag of 0 the form is
 * reset through clearAllData, and onActivityResult copies picker-activity results back into their
 * labels by request code.
 */
package boxinfo.zih.com.boxinfogallary.ui.fragment.subfragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import boxinfo.zih.com.boxinfogallary.R;
import boxinfo.zih.com.boxinfogallary.bean.SimpleBean;
import boxinfo.zih.com.boxinfogallary.interfacer.PostCallBack;
import boxinfo.zih.com.boxinfogallary.ui.fragmentSecondAct.BoxType;
import boxinfo.zih.com.boxinfogallary.ui.fragmentSecondAct.MyAllCar;
import boxinfo.zih.com.boxinfogallary.utils.AppPreferrences;
import boxinfo.zih.com.boxinfogallary.utils.CommonUtils;
import boxinfo.zih.com.boxinfogallary.utils.ConstantVar;
import boxinfo.zih.com.boxinfogallary.utils.PostTools;

import com.airsaid.pickerviewlibrary.CityPickerView;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

public class PublishCarResourceFragment extends Fragment implements View.OnClickListener {
    /**
     * These labels open pickers instead of taking typed text; the city picker or onActivityResult
     * fills them.
     */
    private TextView tv_source_address,tv_dest_address,tv_car_type,tv_choose_car;
    private EditText et_car_weight,et_car_volume,et_input_contact_name,et_input_telephone,et_input_car_number,et_car_length,et_input_remark;
    /**
     * Root view kept across calls to onCreateView; while it is non-null the layout is not inflated
     * again, so widgets, listeners and typed values survive the fragment's view being recreated.
     */
    private View view;
    private Button btn_publish;
    private EditText et_car_number;
    /**
     * Created on the first address tap and then shared by both address labels; each tap replaces
     * its listener, so a selection lands in whichever label opened it last.
     */
    private CityPickerView mCityPickerView;
    /**
     * Set by the city picker callbacks and cleared by clearAllData. Validation and the request
     * read these strings, not the text of the address labels.
     */
    private String sourceAddress,destAddress;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        remindPublishStatus();
        // This runs on every onCreateView, even when the cached view is returned, so the keyboard
        // starts hidden each time the form is shown.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        if (view==null){
            // Inflated with a null parent, so it is not attached here; the returned view is what
            // the fragment shows.
            view = inflater.inflate(R.layout.publish_car_resource_fragment, null);
            et_input_car_number = (EditText) view.findViewById(R.id.et_input_car_number);
            et_car_weight = (EditText) view.findViewById(R.id.et_car_weight);
            et_car_volume = (EditText) view.findViewById(R.id.et_car_volume);
            et_input_remark = (EditText) view.findViewById(R.id.et_input_remark);
            et_input_contact_name = (EditText) view.findViewById(R.id.et_input_contact_name);
            et_input_telephone = (EditText) view.findViewById(R.id.et_input_telephone);
            et_car_length = (EditText) view.findViewById(R.id.et_car_length);
            tv_car_type = (TextView) view.findViewById(R.id.tv_car_type);
            tv_choose_car = (TextView) view.findViewById(R.id.tv_choose_car);
            btn_publish = (Button) view.findViewById(R.id.btn_publish);
            tv_source_address = (TextView) view.findViewById(R.id.tv_source_address);
            tv_dest_address = (TextView) view.findViewById(R.id.tv_dest_address);
            et_car_number = (EditText) view.findViewById(R.id.et_car_number);

            tv_source_address.setOnClickListener(this);
            tv_dest_address.setOnClickListener(this);
            tv_car_type.setOnClickListener(this);
            tv_choose_car.setOnClickListener(this);
            btn_publish.setOnClickListener(this);

        }
        return view;
    }


    private void remindPublishStatus() {

    }

    @Override
    public void onClick(View v) {
        // The keyboard is hidden before the switch, so it closes whichever view was tapped, the
        // publish button included.
        CommonUtils.hideSoftKeyboard(getActivity(), tv_source_address);
        switch (v.getId()){
            case R.id.tv_car_type:
                // Request code 2 marks a car-type result; onActivityResult sends any code other
                // than 1 to tv_car_type.
                startActivityForResult(new Intent(getActivity(), BoxType.class).putExtra("type", "CAR_TYPE_LENGTH"),2);
                break;
            case R.id.tv_source_address:
                if (mCityPickerView==null){
                    mCityPickerView = new CityPickerView(getActivity());
                }
                mCityPickerView.setOnCitySelectListener(new CityPickerView.OnCitySelectListener() {
                    @Override
                    public void onCitySelect(String province, String city, String distinct) {
                        // An empty city drops that part: province "P", city "" and district "D"
                        // give "P-D", while "P", "C" and "D" give "P-C-D".
                        if (!TextUtils.isEmpty(city)){
                            sourceAddress=province+"-"+city+"-"+distinct;
                        }else{
                            sourceAddress=province+"-"+distinct;
                        }
                        tv_source_address.setText(sourceAddress);
                    }
                });
                mCityPickerView.show();
                break;

            case R.id.tv_dest_address:
                if (mCityPickerView==null){
                    mCityPickerView = new CityPickerView(getActivity());
                }
                mCityPickerView.setOnCitySelectListener(new CityPickerView.OnCitySelectListener() {
                    @Override
                    public void onCitySelect(String province, String city, String distinct) {
                        if (!TextUtils.isEmpty(city)){
                            destAddress=province+"-"+city+"-"+distinct;
                        }else{
                            destAddress=province+"-"+distinct;
                        }
                        tv_dest_address.setText(destAddress);
                    }
                });
                mCityPickerView.show();
                break;

            case R.id.tv_choose_car:
                // Request code 1 routes the returned carInfo extra to tv_choose_car in
                // onActivityResult.
                startActivityForResult(new Intent(getActivity(), MyAllCar.class).putExtra("publish",true), 1);
                break;
            case R.id.btn_publish:
                // Publishing needs the stored car status to equal "1"; any other value, null
                // included, shows a toast and returns before any input is read.
                if (!"1".equals(AppPreferrences.getCarStatus(getContext()))){
                    CommonUtils.showToast(getContext(),"请认证您的车主身份再发布");
                    return;
                }
                CommonUtils.debug("点击发布车源啦---");
                getInputContent();
                break;
        }
    }

    /**
     * Checks the form as an else-if chain, so only the first failing check shows a message and
     * nothing is sent; when all pass it posts the fields and handles the reply. Volume and remark
     * are not checked and may go out empty, and the tv_choose_car text is not part of the request.
     */
    private void getInputContent() {

        String carName = et_input_contact_name.getText().toString().trim();
        String carPhone= et_input_telephone.getText().toString().trim();
        String carWeight = et_car_weight.getText().toString().trim();
        String carVolume = et_car_volume.getText().toString().trim();
        String carType = tv_car_type.getText().toString().trim();
        String carRemark = et_input_remark.getText().toString().trim();
        String carNumber = et_car_number.getText().toString().trim();
        String carLength = et_car_length.getText().toString().trim();

        // The addresses come from the picker fields, not the label text, so a label showing text
        // the picker did not set still fails here.
        if (TextUtils.isEmpty(sourceAddress)){
            Snackbar.make(tv_car_type,"请选择始发地",Snackbar.LENGTH_SHORT).show();
        }else if (TextUtils.isEmpty(destAddress)){
            Snackbar.make(tv_car_type,"请选择目的地",Snackbar.LENGTH_SHORT).show();
        }else if (TextUtils.isEmpty(carName)){
            Snackbar.make(tv_source_address,"请输入您的姓名",Snackbar.LENGTH_SHORT).show();
        }else if (!CommonUtils.isMobileNum(carPhone) && !CommonUtils.isFixedPhone(carPhone)){
            CommonUtils.showSnakeToast(et_car_length,"请输入正确的手机号或固定电话号");
        }else if (!CommonUtils.isMobileNum(carPhone) && !CommonUtils.isFixedPhone(carPhone)){
            Snackbar.make(tv_source_address,"请输入正确的手机号码",Snackbar.LENGTH_SHORT).show();
        }else if (TextUtils.isEmpty(carWeight)){
            Snackbar.make(tv_car_type,"请输入车辆载重",Snackbar.LENGTH_SHORT).show();
        }else if (TextUtils.isEmpty(carType+"")){
            Snackbar.make(tv_car_type,"请选择车型",Snackbar.LENGTH_SHORT).show();
        }else if (TextUtils.isEmpty(carNumber+"")){
            Snackbar.make(tv_car_type,"请输入车辆数量",Snackbar.LENGTH_SHORT).show();
        }else if (TextUtils.isEmpty(carLength+"")){
            Snackbar.make(tv_car_type,"请输入车长",Snackbar.LENGTH_SHORT).show();
        }else{
            // Every value is a trimmed string; the account comes from stored preferences rather
            // than the form.
            Map<String,String> params = new HashMap<>();
            params.put("account", AppPreferrences.getUserNumber(getActivity()));
            params.put("truckName", carName);
            params.put("truckPhone", carPhone);

            params.put("truckType", carType);
            params.put("beginPlace", sourceAddress);//目前只能选择省市县
            params.put("endPlace", destAddress);
            params.put("truckLength",carLength);
            params.put("remark", carRemark);
            params.put("truckLoad", carWeight);
            params.put("truckVolume", carVolume);
            // et_car_number feeds plateNum; et_input_car_number is read nowhere in this method and
            // is only emptied by clearAllData.
            params.put("plateNum", carNumber);//车牌号

            PostTools.postData(ConstantVar.publishCarSource, params, new PostCallBack() {
                @Override
                public void onResponse(String response) {
                    super.onResponse(response);
                    CommonUtils.debug("发布车源--->" + response);

                    // The reply is parsed as JSON into SimpleBean; flag 0 means success, and any
                    // other flag shows the server's message and leaves the form as typed so it can
                    // be corrected.
                    SimpleBean bean = new Gson().fromJson(response, SimpleBean.class);
                    if (bean.flag == 0) {
                        CommonUtils.showToast(getActivity(), "发布车源成功");
                        clearAllData();
                    } else {
                        CommonUtils.showToast(getActivity(), bean.message);
                    }

                }
            });
        }
    }

    private void clearAllData() {
        // Hints are set again after clearing so the empty labels show their prompts. The picked
        // addresses go too, or the next publish would pass the checks and send them unseen.
        sourceAddress = null;
        destAddress = null;
        tv_source_address.setText("");
        tv_source_address.setHint("请选择始发地");
        tv_dest_address.setText("");
        tv_dest_address.setHint("请选择目的地");

        et_input_contact_name.setText("");
        et_input_telephone.setText("");
        et_input_car_number.setText("");

        tv_choose_car.setText("");
        tv_car_type.setText("");

        et_car_volume.setText("");
        et_car_weight.setText("");
        et_car_number.setText("");
        et_car_length.setText("");
        et_input_remark.setText("");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // resultCode is not checked: any result that carries an Intent updates a label, and a
        // return without data changes nothing.
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null) {
            if (requestCode == 1){
                tv_choose_car.setText(data.getStringExtra("carInfo"));
            }else{
                tv_car_type.setText(data.getStringExtra("data"));
            }
        }
    }
}
