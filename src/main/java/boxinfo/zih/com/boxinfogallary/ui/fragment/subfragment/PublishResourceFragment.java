/*
 * Collects a cargo listing from a form and posts it to the server as a goods-source publication.
 * onCreateView inflates the layout once and wires the labels and button to onClick. onClick opens
 * the city picker through dealChooseCity, starts the car-type picker, or toggles the yes/no choice
 * that shows the return-place label. For users whose stored cargo status is "1", the publish
 * button runs getInputContent, which checks the fields and disables the button while the request
 * is pending. When the server flag is 0, the form is reset through clearAllDatas.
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
import boxinfo.zih.com.boxinfogallary.utils.AppPreferrences;
import boxinfo.zih.com.boxinfogallary.utils.CommonUtils;
import boxinfo.zih.com.boxinfogallary.utils.ConstantVar;
import boxinfo.zih.com.boxinfogallary.utils.PostTools;

import com.airsaid.pickerviewlibrary.CityPickerView;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

public class PublishResourceFragment extends Fragment implements View.OnClickListener {
    /**
     * Made on first use by dealChooseCity and reused for the source, destination and return-place
     * labels.
     */
    private CityPickerView mCityPickerView;
    private TextView tv_source_address,tv_dest_address,tv_car_type,tv_reback_place,tv_isChoose_box,tv_yes,tv_no;
    private EditText et_input_name,et_input_weight,et_goods_expense,et_remark,et_input_volume, et_input_contact_name, et_input_telephone;
    private Button btn_publish;
    /**
     * Root view kept across calls to onCreateView; while it is non-null the layout is not inflated
     * again, so widgets, listeners and entered values survive the view being recreated.
     */
    private View view;
    /**
     * Set by the yes and no options; when true, getInputContent requires a return place before
     * posting.
     */
    private boolean chooseBackPlace=false;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        if (view==null){
            view = inflater.inflate(R.layout.publish_resource_fragment, null);
            et_input_name = (EditText) view.findViewById(R.id.et_input_name);
            tv_source_address = (TextView) view.findViewById(R.id.tv_source_address);
            tv_dest_address = (TextView) view.findViewById(R.id.tv_dest_address);
            et_input_weight = (EditText) view.findViewById(R.id.et_input_weight);
            et_input_volume = (EditText) view.findViewById(R.id.et_input_volume);
            et_goods_expense = (EditText) view.findViewById(R.id.et_goods_expense);
            et_input_contact_name = (EditText) view.findViewById(R.id.et_input_contact_name);
            et_input_telephone = (EditText) view.findViewById(R.id.et_input_telephone);
            tv_car_type = (TextView) view.findViewById(R.id.tv_car_type);
            et_remark = (EditText) view.findViewById(R.id.et_remark);
            tv_reback_place = (TextView) view.findViewById(R.id.tv_reback_place);
            tv_isChoose_box = (TextView) view.findViewById(R.id.tv_isChoose_box);
            btn_publish = (Button) view.findViewById(R.id.btn_publish);
            tv_yes = (TextView) view.findViewById(R.id.tv_yes);
            tv_no = (TextView) view.findViewById(R.id.tv_no);


            tv_yes.setOnClickListener(this);
            tv_no.setOnClickListener(this);
            btn_publish.setOnClickListener(this);
            tv_source_address.setOnClickListener(this);
            tv_dest_address.setOnClickListener(this);
            tv_isChoose_box.setOnClickListener(this);
            tv_car_type.setOnClickListener(this);
            tv_reback_place.setOnClickListener(this);
        }
        return view;
    }

    @Override
    public void onClick(View v) {
        CommonUtils.hideSoftKeyboard(getActivity(),tv_source_address);
        switch (v.getId()){
            case R.id.tv_car_type:
                // Request code 2 is passed, but onActivityResult here ignores the code and writes
                // any returned data extra into tv_car_type.
                startActivityForResult(new Intent(getActivity(), BoxType.class).putExtra("type", "CAR_TYPE_LENGTH"),2);
                break;
            case R.id.tv_source_address:
                dealChooseCity(tv_source_address);
                break;
            case R.id.tv_dest_address:
                dealChooseCity(tv_dest_address);
                break;
            case R.id.btn_publish:
                // Publishing needs the stored cargo status to equal "1"; any other value, null
                // included, shows a toast and returns before any input is read.
                if (!"1".equals(AppPreferrences.getPersonalCargoStatus(getContext()))){
                    CommonUtils.showToast(getContext(),"请认证您的货主身份再发布");
                    return;
                }
        getInputContent();
                break;
            case R.id.tv_isChoose_box:
                // This only reveals the yes and no options; the choice itself is made by their own
                // clicks below.
                tv_yes.setVisibility(View.VISIBLE);
                tv_no.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_yes:
                // Yes makes the return-place label visible and makes a return place required.
                tv_isChoose_box.setText("是");
                chooseBackPlace=true;
                tv_yes.setVisibility(View.GONE);
                tv_no.setVisibility(View.GONE);
                tv_reback_place.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_no:
                // No hides the return-place label and drops the requirement; any place already
                // shown in it keeps its text.
                tv_isChoose_box.setText("否");
                chooseBackPlace=false;
                tv_yes.setVisibility(View.GONE);
                tv_no.setVisibility(View.GONE);
                tv_reback_place.setVisibility(View.GONE);
                break;
            case R.id.tv_reback_place :
                    dealChooseCity(tv_reback_place);

                break;
        }
    }

    /**
     * Rebinds the single picker's listener to the given label on every call, so the picked value
     * goes only to the label that was tapped. The city part is always written, so province "P", an
     * empty city and district "D" give "P--D".
     */
    private void dealChooseCity(final TextView tv) {
        if (mCityPickerView==null){
            mCityPickerView=new CityPickerView(getActivity());
        }
        mCityPickerView.setOnCitySelectListener(new CityPickerView.OnCitySelectListener() {
            @Override
            public void onCitySelect(String province, String city, String distinct) {
                tv.setText(province+"-"+city+"-"+distinct);
            }
        });
        mCityPickerView.show();
    }

    /**
     * Values are read from the labels' current text, so the addresses and car type are whatever
     * the labels show. The else-if chain means only the first failing check shows a message and
     * nothing is sent; the fee and remark are optional.
     */
    private void getInputContent() {
        String userName = et_input_contact_name.getText().toString().trim();
        String userPhone = et_input_telephone.getText().toString().trim();
        String carType = tv_car_type.getText().toString().trim();
        String startPlace = tv_source_address.getText().toString().trim();
        String endPlace = tv_dest_address.getText().toString().trim();
        String cargoName = et_input_name.getText().toString().trim();
        String cargoWeight = et_input_weight.getText().toString().trim();
        String cargoVolume = et_input_volume.getText().toString().trim();
        String cargoFee = et_goods_expense.getText().toString().trim();
        String returnPlace = tv_reback_place.getText().toString().trim();
        String remark = et_remark.getText().toString().trim();
        String selectReturnBox = tv_isChoose_box.getText().toString().trim();

        if (TextUtils.isEmpty(userName)){
            Snackbar.make(et_goods_expense,"请输入您的姓名",Snackbar.LENGTH_SHORT).show();
        }else if (!CommonUtils.isMobileNum(userPhone) && !CommonUtils.isFixedPhone(userPhone)){
            CommonUtils.showSnakeToast(et_goods_expense,"请输入正确的手机号或固定电话号");
        }else if (TextUtils.isEmpty(carType)){
            Snackbar.make(et_goods_expense,"请选择车辆类型",Snackbar.LENGTH_SHORT).show();
        }else if (!CommonUtils.isMobileNum(userPhone) && !CommonUtils.isFixedPhone(userPhone)){
            Snackbar.make(et_goods_expense,"请输入正确的手机号码",Snackbar.LENGTH_SHORT).show();
        }else if (TextUtils.isEmpty(startPlace)){
            Snackbar.make(et_goods_expense,"请选择始发地",Snackbar.LENGTH_SHORT).show();
        }else if(TextUtils.isEmpty(endPlace)){
            Snackbar.make(et_goods_expense,"请选择目的地",Snackbar.LENGTH_SHORT).show();
        }else if (TextUtils.isEmpty(cargoName)){
            Snackbar.make(et_goods_expense,"请输入货物名称",Snackbar.LENGTH_SHORT).show();
        }else if (TextUtils.isEmpty(cargoWeight)){
            Snackbar.make(et_goods_expense,"请输入货物重量",Snackbar.LENGTH_SHORT).show();
        }else if (TextUtils.isEmpty(cargoVolume)){
            Snackbar.make(et_goods_expense,"请输入货物体积",Snackbar.LENGTH_SHORT).show();
        }else if (TextUtils.isEmpty(selectReturnBox)){
            Snackbar.make(et_goods_expense,"请选择是否自有箱子",Snackbar.LENGTH_SHORT).show();
        }else if (chooseBackPlace&&TextUtils.isEmpty(returnPlace)){
            CommonUtils.showSnakeToast(et_goods_expense,"请选择还箱地");
        }else{
            // Disabled before posting so a second tap can't send the same listing; onResponse
            // makes it clickable again before it looks at the reply.
            btn_publish.setClickable(false);
            Map<String,String> params = new HashMap<>();
            CommonUtils.debug("起始地--->"+startPlace+"目的地--->"+endPlace+"还箱地--->"+returnPlace);

            params.put("account", AppPreferrences.getUserNumber(getActivity()));
            // cargoName carries the contact person's name, while the goods name goes in cargoDesc.
            params.put("cargoName", userName);
            params.put("carType", carType);
            params.put("cargoPhone", userPhone);
            params.put("cargoDesc", cargoName);
            params.put("beginPlace",startPlace);//目前只能选择省市县
            params.put("endPlace",endPlace);
            params.put("cargoWeight",cargoWeight);
            params.put("cargoVolume",cargoVolume);
            params.put("cargoFee", cargoFee);//费用
            params.put("cargoRemark",remark);
            // Sent whatever the yes/no choice, as the return-place label's current text, possibly
            // empty.
            params.put("backPlace", returnPlace);
            PostTools.postData(ConstantVar.publishGoodsSource, params, new PostCallBack() {
                @Override
                public void onResponse(String response) {
                    super.onResponse(response);
                    CommonUtils.debug("发布货源-->" + response);
                    // The reply is parsed as JSON into SimpleBean; a null bean only re-enables the
                    // button, flag 0 means success, and any other flag shows the server's message
                    // and keeps the form.
                    SimpleBean bean = new Gson().fromJson(response, SimpleBean.class);
                    btn_publish.setClickable(true);
                    if (bean != null) {
                        if (bean.flag == 0) {
                            CommonUtils.showToast(getContext(), "发布货源成功！");
                            clearAllDatas();
                            btn_publish.setClickable(true);
                        } else {
                            CommonUtils.showToast(getContext(), bean.message);
                            btn_publish.setClickable(true);
                        }
                    }
                }
            });
        }
    }

    /**
     * Hints are set again after the text is cleared so the empty labels show their prompts, and
     * the yes/no options are hidden again.
     */
    private void clearAllDatas() {

        tv_source_address.setText("");
        tv_source_address.setHint("请选择始发地");
        tv_dest_address.setText("");
        tv_dest_address.setHint("请选择目的地");

        et_input_contact_name.setText("");
        et_input_telephone.setText("");
        tv_car_type.setText("");
        et_input_name.setText("");
        tv_isChoose_box.setText("");
        et_goods_expense.setText("");
        tv_yes.setVisibility(View.GONE);
        tv_no.setVisibility(View.GONE);
        tv_reback_place.setText("");
        tv_reback_place.setHint("请选择还箱地");
        et_input_volume.setText("");
        et_input_weight.setText("");
        et_remark.setText("");

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Neither requestCode nor resultCode is checked: any result carrying an Intent overwrites
        // the car type with its data extra, which may be null.
        if (data != null) {
            tv_car_type.setText(data.getStringExtra("data"));
        }
    }
}
