/*
 * Collects a freight-forwarder listing from a form and posts it to the server. Views are found
 * once and the inflated view is cached, so later onCreateView calls return the same bound widgets.
 * The origin comes from a city picker, the transport mode from a popup list, and the destination
 * from free text with fuzzy country suggestions rebuilt after each edit. On publish, the user's
 * stored status is checked, fields are validated in a fixed order, and only then is the map of
 * form fields posted; a success reply clears every field.
 */
package boxinfo.zih.com.boxinfogallary.secondversionui.fragment.infofragment;

import android.annotation.TargetApi;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import boxinfo.zih.com.boxinfogallary.R;
import boxinfo.zih.com.boxinfogallary.bean.SimpleBean;
import boxinfo.zih.com.boxinfogallary.interfacer.PostCallBack;
import boxinfo.zih.com.boxinfogallary.secondversionui.autosearch.CharacterParser;
import boxinfo.zih.com.boxinfogallary.secondversionui.autosearch.FilterAdapter;
import boxinfo.zih.com.boxinfogallary.utils.AppPreferrences;
import boxinfo.zih.com.boxinfogallary.utils.CommonUtils;
import boxinfo.zih.com.boxinfogallary.utils.ConstantVar;
import boxinfo.zih.com.boxinfogallary.utils.PostTools;

import com.airsaid.pickerviewlibrary.CityPickerView;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 发布货代Fragment
 */

public class PublishHuoDaiFragment extends Fragment implements View.OnClickListener, TextWatcher {

    private View view;
    private Button btn_publish;
    private EditText et_input_contact_name;
    private EditText et_input_telephone;
    private String sourceAddress;
    private String destAddress;
    private TextView tv_source_address;
    private AutoCompleteTextView autv_dest_search;
    private FilterAdapter mAdapter;
    private CharacterParser mParser;
    private EditText et_input_remark;
    private EditText et_huodai_name;
    /**
     * Order matters: the popup list shows these entries in this order, and a tap copies
     * modeList[position] into the transport-mode text view.
     */
    private String[] modeList = new String[]{"轨道(铁路)", "海运", "航空", "公路", "管道", "多式联运"};
    private PopupWindow popupWindow;
    private TextView tv_transportation_mode;
    private ListView listView;
    private CityPickerView mCityPickerView;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fetched once here because afterTextChanged uses it on every edit of the destination
        // field.
        mParser = CharacterParser.getInstance();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Keeps the soft keyboard from popping up when the form first appears.
        getActivity().getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        // The view is inflated only on the first call; later calls skip the findViewById and
        // listener setup and reuse the widgets already held in the fields.
        if (view == null) {
            view = inflater.inflate(R.layout.publish_huodai_fragment, null);
            et_huodai_name = (EditText) view.findViewById(R.id.et_huodai_name);
            tv_transportation_mode = (TextView) view.findViewById(R.id.tv_transportation_mode);

            autv_dest_search = (AutoCompleteTextView) view.findViewById(R.id.autv_dest_search);
            initAutoTextAction();
            tv_source_address = (TextView) view.findViewById(R.id.tv_source_address);
            et_input_remark = (EditText) view.findViewById(R.id.et_input_remark);

            et_input_contact_name = (EditText) view.findViewById(R.id.et_input_contact_name);
            et_input_telephone = (EditText) view.findViewById(R.id.et_input_telephone);
            btn_publish = (Button) view.findViewById(R.id.btn_publish);
            btn_publish.setOnClickListener(this);

            tv_transportation_mode.setOnClickListener(this);
            tv_source_address.setOnClickListener(this);

        }
        return view;
    }

    private void initAutoTextAction() {
        autv_dest_search.setMaxHeight(300);
        // A threshold of 1 lets suggestions drop down after a single typed character.
        autv_dest_search.setThreshold(1);
        // Registers this fragment as the watcher, so afterTextChanged below rebuilds the
        // suggestion adapter on each edit.
        autv_dest_search.addTextChangedListener(this);
    }


    @Override
    public void onClick(View v) {
        // Hides the keyboard before handling any of the clicks, so the picker or popup is not
        // covered by it.
        CommonUtils.hideSoftKeyboard(getActivity(), et_huodai_name);
        switch (v.getId()) {
            case R.id.tv_source_address:
                if (mCityPickerView == null) {
                    mCityPickerView = new CityPickerView(getContext());
                }
                // The listener is set again on each click, replacing the previous one; a pick of
                // province A, city B, district C shows "A-B-C".
                mCityPickerView.setOnCitySelectListener(new CityPickerView.OnCitySelectListener() {
                    @Override
                    public void onCitySelect(String province, String city, String distinct) {
                        tv_source_address.setText(province + "-" + city + "-" + distinct);
                    }
                });
                mCityPickerView.show();
                break;
            case R.id.btn_publish:
                String huodaiStatus = AppPreferrences.getHuodaiStatus(getContext());
                //1为已认证
                if (!"1".equals(huodaiStatus)) {
                    CommonUtils.showToast(getContext(), "请认证您的货代身份再发布");
                    return;
                }
                CommonUtils.debug("点击发布货代啦---");
                getInputContent();
                break;
            case R.id.tv_transportation_mode:
                showPopupWindow();
                break;
        }
    }


    @TargetApi(Build.VERSION_CODES.KITKAT)
    private void showPopupWindow() {
        // The popup and its list are built once and kept in fields; later calls only reattach the
        // click listener and show it again.
        if (popupWindow == null) {
            View view = LayoutInflater.from(getContext()).inflate(R.layout.choose_address_list, null);
            popupWindow = new PopupWindow(getContext());
            popupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
            popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            popupWindow.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.white)));
            popupWindow.setOutsideTouchable(false);
            popupWindow.setFocusable(true);
            //得到ListView
            listView = (ListView) view.findViewById(R.id.listview);
            ArrayAdapter<String> adapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, modeList);
            listView.setAdapter(adapter);
            popupWindow.setContentView(view);
        }
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                tv_transportation_mode.setText(modeList[position]);
                popupWindow.dismiss();
            }
        });

        // This showAsDropDown overload with a gravity argument needs API 19, hence the KITKAT
        // target; the popup is shifted 200 px right of the anchor.
        popupWindow.showAsDropDown(tv_transportation_mode, (int) (200), 0, Gravity.CENTER);
    }


    /**
     * Checks run in order (origin, destination, agent name, transport mode, phone) and only the
     * first failure is reported; contact name and remark may be empty and are still sent.
     */
    private void getInputContent() {
        String huodaiName = et_huodai_name.getText().toString().trim();
        String transportation = tv_transportation_mode.getText().toString().trim();
        String contactName = et_input_contact_name.getText().toString().trim();
        String contactTelephone = et_input_telephone.getText().toString().trim();
        String remark = et_input_remark.getText().toString().trim();

        // Unlike the other fields these two are read without trim, so text made only of spaces
        // passes the empty checks.
        sourceAddress = tv_source_address.getText().toString();
        destAddress = autv_dest_search.getText().toString();
        if (TextUtils.isEmpty(sourceAddress)) {
            Snackbar.make(et_input_contact_name, "请选择始发地", Snackbar.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(destAddress)) {
            Snackbar.make(et_input_contact_name, "请输入目的地", Snackbar.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(huodaiName)) {
            Snackbar.make(et_input_contact_name, "请输入货代名字", Snackbar.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(transportation)) {
            Snackbar.make(et_input_contact_name, "请输入运输方式", Snackbar.LENGTH_SHORT).show();
        } else if (!CommonUtils.isMobileNum(contactTelephone) && !CommonUtils.isFixedPhone(contactTelephone)) {
            CommonUtils.showSnakeToast(et_huodai_name, "请输入正确的手机号或固定电话号");
        } else if (!CommonUtils.isMobileNum(contactTelephone) && !CommonUtils.isFixedPhone(contactTelephone)) {
            Snackbar.make(et_huodai_name, "请输入正确的手机号码", Snackbar.LENGTH_SHORT).show();
        } else {
            CommonUtils.debug("发布货代始发地--》" + sourceAddress + "--目的地--》" + destAddress);
            Map<String, String> params = new HashMap<>();
            params.put("account", AppPreferrences.getUserNumber(getActivity()));
            params.put("name", contactName);
            params.put("phone", contactTelephone);
            params.put("beginPlace", sourceAddress);
            params.put("endPlace", destAddress);
            params.put("remark", remark);
            params.put("fsiName", huodaiName);
            params.put("transport", transportation);
            // The reply is parsed as a SimpleBean: flag 0 means success and clears the form; any
            // other flag shows the server's message.
            PostTools.postData(ConstantVar.publishHuodai, params, new PostCallBack() {
                @Override
                public void onResponse(String response) {
                    super.onResponse(response);
                    CommonUtils.debug("发布货代--->" + response);
                    SimpleBean simpleBean = new Gson().fromJson(response, SimpleBean.class);
                    if (simpleBean.flag == 0) {
                        CommonUtils.showToast(getActivity(), "发布货代成功");
                        clearAllData();
                    } else {
                        CommonUtils.showToast(getActivity(), simpleBean.message);
                    }
                }
            });
        }
    }

    /**
     * Setting the destination to empty also fires afterTextChanged through the registered watcher.
     */
    private void clearAllData() {
        tv_source_address.setText("");
        autv_dest_search.setText("");
        et_input_telephone.setText("");
        et_input_contact_name.setText("");
        et_huodai_name.setText("");
        tv_transportation_mode.setText("");
        et_input_remark.setText("");
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        CommonUtils.debug("text change after");
        CommonUtils.debug("after text changed");
        // The country string resource is split on commas into candidates and matched loosely
        // against the current text.
        List<String> resultList = mParser.getVagueMatchString(getResources().getString(R.string.country).split(","), autv_dest_search.getText().toString());
        // When nothing matches, the previous adapter is left in place rather than cleared.
        if (resultList != null && resultList.size() > 0) {
            mAdapter = new FilterAdapter(getContext(), android.R.layout.simple_dropdown_item_1line, android.R.id.text1, resultList);
            autv_dest_search.setAdapter(mAdapter);
        }
    }


}
