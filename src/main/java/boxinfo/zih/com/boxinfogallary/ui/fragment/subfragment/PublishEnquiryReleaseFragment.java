/*
 * Collects an inquiry form, checks it and posts it with any picked images as a multipart request.
 * onCreateView inflates the layout and wires its views once, then returns the same view on later
 * calls. onClick sends each tap to a date or city picker, a bottom popup or the image chooser.
 * getInputContent reads every field, turns the popup labels into codes, checks the fields in order
 * and sends the request on a worker thread; handler reports the result on the main thread. Picked
 * images are kept in two places, the rich editor and the shared ConstantVar.fileList, linked by a
 * generated name that newFileList and the upload loop both use.
 */
package boxinfo.zih.com.boxinfogallary.ui.fragment.subfragment;

import android.Manifest;
import android.app.ActionBar;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.Spinner;
import android.widget.TextView;

import boxinfo.zih.com.boxinfogallary.R;
import boxinfo.zih.com.boxinfogallary.utils.AppPreferrences;
import boxinfo.zih.com.boxinfogallary.utils.CommonUtils;
import boxinfo.zih.com.boxinfogallary.utils.ConstantVar;
import boxinfo.zih.com.boxinfogallary.utils.JudgeNumber;

import com.airsaid.pickerviewlibrary.CityPickerView;
import com.airsaid.pickerviewlibrary.TimePickerView;
import com.bumptech.glide.Glide;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.engine.impl.GlideEngine;

import io.github.sydelor.richeditor.IImageLoader;
import io.github.sydelor.richeditor.RichTextEditor;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

//添加询价发布
public class PublishEnquiryReleaseFragment extends Fragment implements View.OnClickListener {

    /**
     * Root view inflated on the first onCreateView call and kept, so later calls return the same
     * views with whatever they still hold.
     */
    private View view;
    private TextView tv_go_or_back;
    private EditText et_get_address;
    private EditText et_delivery_address;
    private EditText et_enquiry_name;
    private TextView tv_get_goods_date;
    private EditText et_goods_name;
    private EditText et_goods_num;
    private EditText et_goods_weight;
    private EditText et_goods_volume;
    private EditText et_goods_packing;
    private EditText et_goods_size;
    private TextView tv_folding;
    private EditText et_depart;
    private TextView tv_aging;
    private EditText ed_aging_detail;
    private ImageButton ibtn_add_image;
    private RichTextEditor rich_editor;
    /**
     * Request code for the Matisse chooser; onActivityResult acts only on this code together with
     * RESULT_OK.
     */
    private static final int REQUEST_CODE_SELECT_IMG = 0x11;
    /**
     * Passed only to requestPermissions in onAddImageClick.
     */
    private static final int REQUEST_CODE_PERMISSION = 0x12;
    private static final String KEY_CONTENT = "key_content";

    private TextView tv_release_red;    //发布

    /**
     * Each popup is built on first use and then reused; the row views that belong to it are held
     * in the fields below.
     */
    private PopupWindow popWindowChooseRotue;
    private PopupWindow popWindowChooseFolding;
    private PopupWindow popWindowChooseAging;

    //去程和回程
    private TextView tv_go;

    private TextView tv_one_way;

    private TextView tv_pop_cancel;
    private TextView tv_back;
    private TextView tv_go_or_backack;
    //是与否
    private TextView tv_folding_yes;
    private TextView tv_folding_no;
    private TextView tv_folding_cancel;
    //时效询价
    private TextView tv_aging_yes;
    private TextView tv_aging_no;

    private TextView tv_aging_cancel;
    private TextView tv_update;
    /**
     * Holds only the latest chooser result, since each pick replaces it, while
     * ConstantVar.fileList grows across picks.
     */
    private List<Uri> imgUris;
    /**
     * Set by the city picker as province-city-district joined with "-", or province-district when
     * the city is empty.
     */
    private String sourceAddress;
    private String destAddress;
    /**
     * One picker serves both address fields; each tap registers a new listener, so a selection
     * goes to the field that was tapped last.
     */
    private CityPickerView mCityPickerView;
    private ArrayAdapter<String> adapter;
    private ProgressDialog mDialog;
    private TimePickerView timePickerView;
    private View hide_view;

    //需要上传后台的数据
    private String go_or_back;
    /**
     * Sent as iniAgeing: "0" when the label reads 普通, "1" when it reads 加急 and a note is given;
     * any other label leaves the previous value.
     */
    private String ageing = "0";
    private String get_address;
    private String delivery_address;
    private String enquiry_name;
    private String get_goods_date;
    /**
     * Sent as iniStackFlag: "0" when tv_folding reads 是, "1" when it reads 否 and a size is
     * entered; any other label keeps the last value, "0" at start.
     */
    private String folding = "0";
    private String aging;
    private String aging_detail;
    private String goods_name;
    private String goods_num;
    private String goods_weight;
    private String goods_volume;
    private String goods_packing;
    private String goods_size;
    /**
     * Set by the sp_unit listener to an entry of unit and sent as iniGoodsSizeUnit.
     */
    private String iniGoodsSizeUnit;
    private String depart;
    private String comment;
    private String unLoadTime;//送货时间
    /**
     * Sent as iniFortune: 去程 maps to "0", 回程 to "1" and 单向 to "2", and the code also chooses which
     * address parts carry text.
     */
    private String goback = "0";
    private String fileKey = "photo";//文件key
    private int fileNum =0;//文件数量


    /**
     * Route-dependent address parts, reset to empty before each send so only the parts for the
     * current route carry text.
     */
    private String iniUnloadAddress = "";
    private String iniPartAddress = "";
    private String iniPartAddress2 = "";
    private String iniUnloadAddress1 = "";



    /**
     * Shows the status warning on every call but still builds the form. Views are looked up,
     * prefilled and wired only when no cached view exists.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        remindPublishStatus();
        //默认隐藏软键盘
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        if (view == null) {
            // Inflated without a parent, so no container layout params are applied, and the view
            // is returned without being attached here.
            view = inflater.inflate(R.layout.publish_enquiry_release_fragment, null);
            tv_go_or_back = view.findViewById(R.id.tv_go_or_back);
            et_get_address = view.findViewById(R.id.et_get_address);
            et_delivery_address = view.findViewById(R.id.et_delivery_address);
            et_enquiry_name = view.findViewById(R.id.et_enquiry_name);
            tv_get_goods_date = view.findViewById(R.id.tv_get_goods_date);
            et_goods_name = view.findViewById(R.id.et_goods_name);
            et_goods_num = view.findViewById(R.id.et_goods_num);
            et_goods_weight = view.findViewById(R.id.et_goods_weight);
            et_goods_volume = view.findViewById(R.id.et_goods_volume);
            et_goods_packing = view.findViewById(R.id.et_goods_packing);
            et_goods_size = view.findViewById(R.id.et_goods_size);
            // sp_unit is declared further down next to the unit array; it has to be bound here
            // before setAdapter uses it.
            sp_unit = view.findViewById(R.id.sp_unit);
            tv_folding = view.findViewById(R.id.tv_folding);
            et_depart = view.findViewById(R.id.et_depart);
            tv_aging = view.findViewById(R.id.tv_aging);
            ed_aging_detail = view.findViewById(R.id.ed_aging_detail);
            ibtn_add_image = view.findViewById(R.id.ibtn_add_image);
            rich_editor = view.findViewById(R.id.rich_editor);
            tv_update = view.findViewById(R.id.tv_update);
            hide_view = view.findViewById(R.id.hide_view);
            tv_release_red = view.findViewById(R.id.tv_release_red);


            //设置富文本编辑器
            initRichEditor();

            //初始化控件内容

            et_enquiry_name.setText(AppPreferrences.getGoodsOwerName(getContext()));
            // Inquirer name and organisation code come from preferences, which a successful
            // publish overwrites with the values just sent.
            et_depart.setText(AppPreferrences.getGoodsOwerCode(getContext()));
            // 普通 is the default label, so ageing maps to "0" unless the user picks another option.
            tv_aging.setText("普通");
            tv_release_red.setText("发布");

            // hide_view and tv_update stay hidden here; submitting goes through tv_release_red.
            hide_view.setVisibility(View.GONE);
            tv_update.setVisibility(View.GONE);

            //设置点击事件
            tv_go_or_back.setOnClickListener(this);
            // Taps on the address fields open the city picker, which writes the joined result back
            // into the field.
            et_get_address.setOnClickListener(this);
            et_delivery_address.setOnClickListener(this);
            tv_folding.setOnClickListener(this);
            tv_aging.setOnClickListener(this);
            tv_get_goods_date.setOnClickListener(this);
            ibtn_add_image.setOnClickListener(this);
            tv_release_red.setOnClickListener(this);

            //下拉选单位

            setAdapter();

        }

        return view;
    }

    /**
     * For each chosen Uri, resolves a file path, decodes the file only to read its size, records a
     * generated name with the path in ConstantVar.fileList, and inserts the image into the editor
     * under that name. Any result other than an OK chooser result is ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_SELECT_IMG && resultCode == Activity.RESULT_OK) {
            // Replaces imgUris with this pick; images from earlier picks remain only in fileList
            // and the editor.
            imgUris = Matisse.obtainResult(data);
            //发起上传图片 那存储一个相应的键值对集合里吧
            for (Uri imgUri : imgUris) {
                String imagePath = getRealPathFromUri(getActivity(), imgUri);
                // A full decode is used just for the dimensions; a null result, for a file that
                // cannot be decoded as an image, skips the item so it is neither recorded nor
                // inserted.
                Bitmap bitmap = BitmapFactory.decodeFile(imagePath);
                if (bitmap == null) {
                    continue;
                }
                int height = bitmap.getHeight();//图片的高和宽
                int width = bitmap.getWidth();
                long time_part = System.currentTimeMillis();
                // A random digit from 0 to 9.
                int random_part = (int) (Math.random() * 10);
                String[] last = imagePath.split("\\.");
                // Both parts are numbers, so they are added before the string join: digit 7 and
                // time 1000 give "1007.jpg". The extension is the text after the last dot, so a
                // path with no dot yields the whole path there.
                String fileName = random_part + time_part + "." + last[last.length - 1];
                // The "name" and "path" keys are read back by newFileList when pruning and by the
                // upload loop.
                Map<String, String> map = new HashMap<>();
                map.put("name", fileName);
                map.put("path", imagePath);
                ConstantVar.fileList.add(map);
                Log.i("上传img", imgUri.toString());
                Log.i("上传fileName", fileName);
                Log.i("上传path", imagePath);

                // The picture's width and height, along with the base URL prefix for uploaded
                // pictures.
                rich_editor.insertImage(imgUri, Uri.parse(fileName), width, height, ConstantVar.PicbaseUrl);
            }
        }
    }


    /**
     * Only warns. Unlike the same check on the release button, it does not stop the form from
     * being used.
     */
    private void remindPublishStatus() {
        if (!"1".equals(AppPreferrences.getPersonalCargoStatus(getContext()))) {
                CommonUtils.showToast(getContext(), "请认证您的货主身份再发布");
        }
    }

    /**
     * Dispatches on the clicked view's id; every listener set in onCreateView lands here.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_get_goods_date:
                // The picker is created once and reused. Its listener is set again on each tap,
                // and the chosen time is shown in tv_get_goods_date, whose text is later sent as
                // iniUnloadTime.
                if (timePickerView == null) {
                    timePickerView = new TimePickerView(getActivity(), TimePickerView.Type.ALL);
                }
                timePickerView.setTitle("选择时间");
                timePickerView.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date) {
                        // Formats as yyyy-MM-dd HH:mm; unLoadTime keeps the same string, but the
                        // upload reads the text view.
                        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                        simpleDateFormat.format(date);
                        Log.i("unLoaddate格式====", simpleDateFormat.format(date));
                        unLoadTime = simpleDateFormat.format(date);
                        tv_get_goods_date.setText(unLoadTime);
                    }
                });
                timePickerView.show();
                break;
            case R.id.tv_go_or_back:
                showGoBack(tv_go_or_back);
                break;
            case R.id.et_get_address:
                // Created on first use by either address field and then shared.
                if (mCityPickerView == null) {
                    mCityPickerView = new CityPickerView(getActivity());
                }
                mCityPickerView.setOnCitySelectListener(new CityPickerView.OnCitySelectListener() {
                    @Override
                    public void onCitySelect(String province, String city, String distinct) {
                        // City C gives "P-C-D"; an empty city gives "P-D" for province P and
                        // district D.
                        if (!TextUtils.isEmpty(city)) {
                            sourceAddress = province + "-" + city + "-" + distinct;
                        } else {
                            sourceAddress = province + "-" + distinct;
                        }
                        et_get_address.setText(sourceAddress);
                    }
                });
                mCityPickerView.show();

                break;
            case R.id.et_delivery_address:
                // Same picker as for the pickup address, with a listener that writes to the
                // delivery field instead.
                if (mCityPickerView == null) {
                    mCityPickerView = new CityPickerView(getActivity());
                }
                mCityPickerView.setOnCitySelectListener(new CityPickerView.OnCitySelectListener() {
                    @Override
                    public void onCitySelect(String province, String city, String distinct) {
                        if (!TextUtils.isEmpty(city)) {
                            destAddress = province + "-" + city + "-" + distinct;
                        } else {
                            destAddress = province + "-" + distinct;
                        }
                        et_delivery_address.setText(destAddress);
                    }
                });
                mCityPickerView.show();
                break;
            case R.id.tv_folding:
                showFolding(tv_folding);
                break;
            case R.id.tv_aging:
                Log.i("aaaa=", "ssssss");
                showAging(tv_aging);
                break;
            case R.id.ibtn_add_image:
                Log.i("格式", rich_editor.getHtmlContent());
                onAddImageClick(v);
                break;
            // The countdown starts before the fields are checked, so the button stays locked for
            // 10 seconds even when a check stops the send.
            case R.id.tv_release_red:
                    if (!"1".equals(AppPreferrences.getPersonalCargoStatus(getContext()))) {
                        CommonUtils.showToast(getContext(), "请认证您的货主身份再发布");
                    } else {
                    countTime();
                    getInputContent();
                }
                break;
        }
    }

    /**
     * Glide loads each inserted image Uri, center-cropped, into the editor's ImageView; the
     * request is tied to the host activity.
     */
    private void initRichEditor() {
        rich_editor.setImageLoader(new IImageLoader() {
            @Override
            public void loadIntoImageView(ImageView imageView, Uri uri) {
                Glide.with(getActivity()).load(uri).centerCrop().into(imageView);
            }
        });
    }

    /**
     * On the first call the popup is built and shown inside the null branch, then goes through the
     * same steps again. show() dims only while the popup is not showing, so the dim is applied
     * once per opening. Row listeners are set again on every call.
     */
    private void showGoBack(TextView parent) {
        if (popWindowChooseRotue == null) {
            LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
            View view = inflater.inflate(R.layout.pop_go_or_back, null, true);
            tv_go = view.findViewById(R.id.tv_go);
            tv_back = view.findViewById(R.id.tv_back);
            tv_one_way = view.findViewById(R.id.tv_one_way);
            tv_pop_cancel = view.findViewById(R.id.tv_pop_cancel);

            // Full width and content height, shown at the bottom of the screen with offsets of 40.
            // Focus, outside touch and a background drawable together let a tap outside close it.
            popWindowChooseRotue = new PopupWindow(view, ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.WRAP_CONTENT);
            popWindowChooseRotue.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            popWindowChooseRotue.setFocusable(true);
            show(popWindowChooseRotue);
            popWindowChooseRotue.setOutsideTouchable(true);
            popWindowChooseRotue.setBackgroundDrawable(new BitmapDrawable());
            popWindowChooseRotue.showAtLocation(parent, Gravity.BOTTOM, 40, 40);
        }
        popWindowChooseRotue.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        popWindowChooseRotue.setFocusable(true);
        show(popWindowChooseRotue);
        popWindowChooseRotue.setOutsideTouchable(true);
        popWindowChooseRotue.setBackgroundDrawable(new BitmapDrawable());
        popWindowChooseRotue.showAtLocation(parent, Gravity.BOTTOM, 40, 40);

        // The row's label is copied to tv_go_or_back; getInputContent turns it into a route code
        // only if it reads 去程, 回程 or 单向. Here the delivery field gets fixed text and is locked,
        // and the pickup field is cleared and left editable.
        tv_go.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                tv_go_or_back.setText(tv_go.getText());
                et_delivery_address.setText("陆港园区");
                et_get_address.setText("");
                et_get_address.setEnabled(true);
                et_delivery_address.setEnabled(false);

                popWindowChooseRotue.dismiss();
            }
        });
        // Mirror of the row above: pickup gets the fixed text and is locked, and delivery becomes
        // editable. Route "1" then sends only the delivery address.
        tv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tv_go_or_back.setText(tv_back.getText());
                et_get_address.setText("陆港园区");
                et_delivery_address.setText("");
                et_delivery_address.setEnabled(true);
                et_get_address.setEnabled(false);
                popWindowChooseRotue.dismiss();
            }
        });
        // Both addresses are cleared and editable; route "2" sends both.
        tv_one_way.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tv_go_or_back.setText(tv_one_way.getText());
                et_delivery_address.setText("");
                et_delivery_address.setEnabled(true);
                et_get_address.setText("");
                et_get_address.setEnabled(true);
                popWindowChooseRotue.dismiss();
            }
        });
        // Cancel only closes the popup; the route label and the address fields stay as they were.
        tv_pop_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popWindowChooseRotue.dismiss();
            }
        });
        //弹窗消失时恢复背景透明度
        transparent(popWindowChooseRotue);
    }

    /**
     * Same build-once, show-each-time pattern as showGoBack. The label copied into tv_folding
     * decides iniStackFlag, and 否 requires a goods size before sending.
     */
    private void showFolding(TextView parent) {

        if (popWindowChooseFolding == null) {
            LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
            View view = inflater.inflate(R.layout.popwindowchoosefolding, null, true);
            tv_folding_yes = view.findViewById(R.id.tv_folding_yes);
            tv_folding_no = view.findViewById(R.id.tv_folding_no);
            tv_folding_cancel = view.findViewById(R.id.tv_folding_cancel);

            popWindowChooseFolding = new PopupWindow(view, ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.WRAP_CONTENT);
            popWindowChooseFolding.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            popWindowChooseFolding.setFocusable(true);
            show(popWindowChooseFolding);
            popWindowChooseFolding.setOutsideTouchable(true);
            popWindowChooseFolding.setBackgroundDrawable(new BitmapDrawable());
            popWindowChooseFolding.showAtLocation(parent, Gravity.BOTTOM, 40, 40);
        }

        popWindowChooseFolding.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        popWindowChooseFolding.setFocusable(true);
        show(popWindowChooseFolding);
        popWindowChooseFolding.setOutsideTouchable(true);
        popWindowChooseFolding.setBackgroundDrawable(new BitmapDrawable());
        popWindowChooseFolding.showAtLocation(parent, Gravity.BOTTOM, 40, 40);

        tv_folding_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                tv_folding.setText(tv_folding_yes.getText());

                popWindowChooseFolding.dismiss();
            }
        });
        tv_folding_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tv_folding.setText(tv_folding_no.getText());
                popWindowChooseFolding.dismiss();
            }
        });
        tv_folding_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popWindowChooseFolding.dismiss();
            }
        });

        transparent(popWindowChooseFolding);
    }

    /**
     * Same popup pattern. The first row shows the detail field and the second hides it;
     * getInputContent requires the detail text only when the label reads 加急.
     */
    private void showAging(TextView parent) {

        if (popWindowChooseAging == null) {
            Log.i("bbbb=", "ssssss");
            LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
            View view = inflater.inflate(R.layout.popwindow_choose_aging, null, true);
            tv_aging_yes = view.findViewById(R.id.tv_aging_yes);
            tv_aging_no = view.findViewById(R.id.tv_aging_no);
            tv_aging_cancel = view.findViewById(R.id.tv_aging_cancel);

            popWindowChooseAging = new PopupWindow(view, ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.WRAP_CONTENT);
            popWindowChooseAging.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            popWindowChooseAging.setFocusable(true);
            show(popWindowChooseAging);
            popWindowChooseAging.setOutsideTouchable(true);
            popWindowChooseAging.setBackgroundDrawable(new BitmapDrawable());
            popWindowChooseAging.showAtLocation(parent, Gravity.BOTTOM, 40, 40);
        }

        popWindowChooseAging.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        popWindowChooseAging.setFocusable(true);
        show(popWindowChooseAging);
        popWindowChooseAging.setOutsideTouchable(true);
        popWindowChooseAging.setBackgroundDrawable(new BitmapDrawable());
        popWindowChooseAging.showAtLocation(parent, Gravity.BOTTOM, 40, 40);

        tv_aging_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ed_aging_detail.setVisibility(View.VISIBLE);
                tv_aging.setText(tv_aging_yes.getText());

                popWindowChooseAging.dismiss();
            }
        });
        tv_aging_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ed_aging_detail.setVisibility(View.GONE);
                tv_aging.setText(tv_aging_no.getText());
                popWindowChooseAging.dismiss();
            }
        });
        // Unlike the other popups, cancel here clears the label, so a publish stops at the 请输入时效
        // check until an option is picked again.
        tv_aging_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tv_aging.setText("");
                popWindowChooseAging.dismiss();
            }
        });

        transparent(popWindowChooseAging);
    }

    /**
     * Order matters. It prunes the file list, reads all fields, maps labels to codes, which can
     * return early with a toast, runs the empty checks in sequence and only then starts the send.
     * A check that fails leaves the fields and the file list as they are.
     */
    private void getInputContent() {
        //改变imgurl列表
        newFileList();

        go_or_back = tv_go_or_back.getText().toString().trim();
        get_address = et_get_address.getText().toString().trim();
        delivery_address = et_delivery_address.getText().toString().trim();
        enquiry_name = et_enquiry_name.getText().toString().trim();
        get_goods_date = tv_get_goods_date.getText().toString().trim();
        goods_name = et_goods_name.getText().toString().trim();
        goods_num = et_goods_num.getText().toString().trim();

        // Text that JudgeNumber.isNumeric accepts and that is not empty gets "KG" added, so "12"
        // is sent as "12KG"; anything else is sent exactly as typed.
        if (JudgeNumber.isNumeric(et_goods_weight.getText().toString().trim()) && !TextUtils.isEmpty(et_goods_weight.getText().toString().trim())) {
            goods_weight = et_goods_weight.getText().toString().trim() + "KG";
        } else {
            goods_weight = et_goods_weight.getText().toString().trim();
        }
        // Same rule with "CBM": "3" is sent as "3CBM".
        if (JudgeNumber.isNumeric(et_goods_volume.getText().toString().trim()) && !TextUtils.isEmpty(et_goods_volume.getText().toString().trim())) {
            goods_volume = et_goods_volume.getText().toString().trim() + "CBM";
        } else {
            goods_volume = et_goods_volume.getText().toString().trim();
        }
        goods_packing = et_goods_packing.getText().toString().trim();
        goods_size = et_goods_size.getText().toString().trim();
        depart = et_depart.getText().toString().trim();
        aging = tv_aging.getText().toString().trim();
        aging_detail = ed_aging_detail.getText().toString().trim();
        // The editor content is sent as HTML in iniDetails.
        comment = rich_editor.getHtmlContent();

        // Compared after trim; a blank or unknown label leaves folding unchanged.
        if (tv_folding.getText().toString().trim().equals("是")) {
            folding = "0";
        } else if (tv_folding.getText().toString().trim().equals("否")) {
            // Returns with a toast when no size is given; nothing is sent, but the countdown
            // started in onClick keeps running.
            if (!TextUtils.isEmpty(et_goods_size.getText())) {
                folding = "1";
            } else {
                CommonUtils.showToast(getContext(), "请输入尺寸");
                return;
            }
        }
        // Any other label leaves goback unchanged; an empty label is caught by the first empty
        // check below.
        if (go_or_back.equals("去程")) {
            goback = "0";
        } else if (go_or_back.equals("回程")) {
            goback = "1";
        } else if (go_or_back.equals("单向")) {
            goback = "2";
        }
        if (aging.equals("普通")) {
            ageing = "0";
        } else if (aging.equals("加急")) {
            // 加急 needs the detail text; without it the method returns before the empty checks run.
            if (!TextUtils.isEmpty(ed_aging_detail.getText())) {
                ageing = "1";
            } else {
                CommonUtils.showToast(getContext(), "请输入加急说明");
                return;
            }
        }


        // Only the first empty field in this order is reported. Goods name, count, packing, size
        // (unless 否), date and the editor content may be empty.
        if (TextUtils.isEmpty(go_or_back)) {
            CommonUtils.showToast(getContext(), "请输入去程/回程");
        } else if (TextUtils.isEmpty(get_address)) {
            CommonUtils.showToast(getContext(), "请输入提货地址");
        } else if (TextUtils.isEmpty(delivery_address)) {
            CommonUtils.showToast(getContext(), "请输入送货地址");
        } else if (TextUtils.isEmpty(enquiry_name)) {
            CommonUtils.showToast(getContext(), "请输入询价人");
        } else if (TextUtils.isEmpty(goods_weight)) {
            CommonUtils.showToast(getContext(), "请输入货物重量");
        } else if (TextUtils.isEmpty(goods_volume)) {
            CommonUtils.showToast(getContext(), "请输入货物体积");
        } else if (TextUtils.isEmpty(depart)) {
            CommonUtils.showToast(getContext(), "请输入经营部");
        } else if (TextUtils.isEmpty(aging)) {
            CommonUtils.showToast(getContext(), "请输入时效");
        } else {

            // Each route fills different address fields: 0 sends the pickup address as
            // iniUnloadAddress1, 1 sends the delivery address as iniPartAddress2, and 2 sends both
            // as iniUnloadAddress and iniPartAddress. Fields not set here are sent empty.
            iniUnloadAddress1 = "";
            iniPartAddress2 = "";
            iniUnloadAddress = "";
            iniPartAddress = "";
            if (goback.equals("0")) {
                iniUnloadAddress1 = get_address;
            } else if (goback.equals("1")) {
                iniPartAddress2 = delivery_address;

            } else if (goback.equals("2")) {
                iniUnloadAddress = get_address;
                iniPartAddress = delivery_address;
            }

            // The application context is taken on the main thread so the worker can read and write
            // preferences without going through the fragment.
            final Context appContext = getActivity().getApplicationContext();
            // execute() blocks, so the request runs on a plain thread; results reach the UI only
            // through handler.
            new Thread() {
                @Override
                public void run() {
                    super.run();
                    // A new client is created for each publish.
                    OkHttpClient okHttpClient = new OkHttpClient();
                    MultipartBody.Builder multipartBody = new MultipartBody.Builder();
                    multipartBody.setType(MultipartBody.FORM).
                            addFormDataPart("account", AppPreferrences.getUserNumber(appContext))
                            .addFormDataPart("iniFortune", goback)
                            .addFormDataPart("iniUnloadAddress1", iniUnloadAddress1)
                            .addFormDataPart("iniPartAddress2", iniPartAddress2)
                            .addFormDataPart("iniUnloadAddress", iniUnloadAddress)
                            .addFormDataPart("iniPartAddress", iniPartAddress)
                            .addFormDataPart("iniInquiryName", enquiry_name)
                            .addFormDataPart("iniUnloadTime", get_goods_date)
                            .addFormDataPart("iniGoodsDesc", goods_name)
                            .addFormDataPart("iniGoodsNumber", goods_num)
                            .addFormDataPart("iniGoodsWeight", goods_weight)
                            .addFormDataPart("iniGoodsVolume", goods_volume)
                            .addFormDataPart("iniGoodsPacking", goods_packing)
                            .addFormDataPart("iniStackFlag", folding)
                            .addFormDataPart("iniGoodsSize", goods_size)
                            .addFormDataPart("iniGoodsSizeUnit", iniGoodsSizeUnit)
                            .addFormDataPart("iniOrganizationCode", depart)
                            .addFormDataPart("iniAgeing", ageing)
                            .addFormDataPart("iniAgeingAsk", aging_detail)
                            .addFormDataPart("iniDetails", comment);

                    // Every remaining entry in ConstantVar.fileList is attached under the same
                    // part name, fileKey, using the generated name rather than the on-disk file
                    // name. The list lives outside this fragment, so its contents persist from
                    // earlier picks until newFileList removes them or a publish succeeds.
                    if (ConstantVar.fileList != null && ConstantVar.fileList.size() > 0) {
                        for (int i = 0; i < ConstantVar.fileList.size(); i++) {
                            File file = new File(ConstantVar.fileList.get(i).get("path"));
                            String newName = ConstantVar.fileList.get(i).get("name");
                            Log.i("newName1", newName);
                            RequestBody fileBody = RequestBody.create(MediaType.parse("image/*"), file);
                            multipartBody.addFormDataPart(fileKey, newName, fileBody);
                        }
                    }
                    multipartBody.build();

                    RequestBody body1 = multipartBody.build();
                    // The body from the second build() is the one posted, to
                    // ConstantVar.PublishEnquiryRelease.
                    Request request = new Request.Builder().url(ConstantVar.PublishEnquiryRelease).post(body1).build();

                    try {
                        // Synchronous call; any exception from the call or from reading the
                        // response lands in the catch and sends what == 3.
                        Response response = okHttpClient.newCall(request).execute();
                        Log.i("返回的数据1", response.toString());
                        Log.i("返回的数据1", response.message());

                        // Success is judged by the HTTP reason phrase being exactly "OK", not by
                        // the response body. Any other phrase sends no message, and an exception
                        // sends what == 3. The form stays filled in both cases.
                        Message message = new Message();
                        if (response.message().equals("OK")) {
                            message.what = 2;
                            message.arg1 = 1;
                            handler.sendMessage(message);
                            // Preferences change only on success, so the next prefill in
                            // onCreateView shows the values just sent.
                            AppPreferrences.setGoodsOwerName(appContext, enquiry_name);
                            AppPreferrences.setGoodsOwerCode(appContext, depart);
                        }
                        // Reached only when no exception was thrown before it.
                        response.close();
                    } catch (Exception e) {

                        Log.i("返回的数据2", e.toString());
                        handler.sendEmptyMessage(3);
                    }


                }
            }.start();
        }
    }

    /**
     * The handler is created with the fragment on the main thread, so clearAllData runs there even
     * though the request finishes on a worker thread. Only what == 2 and what == 3 are handled.
     */
    private Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // Success: clears the form, then empties the shared file list so the next publish
                // attaches nothing from this one.
                case 2:
                    CommonUtils.showToast(getActivity(), "发布成功");

                    //清空信息
                    clearAllData();
                    ConstantVar.fileList.clear();

                    break;
                // Failure keeps the form and the file list, so the user can send again once the
                // countdown ends.
                case 3:
                    CommonUtils.showToast(getActivity(), "发布失败");
                    break;

            }

        }
    };

    /**
     * Resets what the user entered but leaves the inquirer name, organisation code, unit spinner
     * and the code fields goback, folding and ageing. The address fields keep whatever enabled
     * state the last route choice gave them. A blank route label makes the next publish stop at
     * the route check.
     */
    private void clearAllData() {
        tv_go_or_back.setText("");
        et_get_address.setText("");
        et_delivery_address.setText("");
        tv_get_goods_date.setText("");
        et_goods_name.setText("");
        et_goods_num.setText("");
        et_goods_weight.setText("");
        et_goods_volume.setText("");
        et_goods_packing.setText("");
        et_goods_size.setText("");
        tv_folding.setText("");
        // The label goes back to 普通 so the default code applies again, and the detail field is
        // hidden to match.
        tv_aging.setText("普通");
        ed_aging_detail.setText("");
        rich_editor.clearContent();
        ed_aging_detail.setVisibility(View.GONE);

    }

    /**
     * Locks the release button for 10 seconds with 1 second ticks. l / 1000 truncates, so 9,999 ms
     * left shows as 9. onFinish restores the label, sets the deep_red colour and makes the button
     * clickable again.
     */
    private void countTime() {

        CountDownTimer countDownTimer = new CountDownTimer(10000, 1000) {
            @Override
            public void onTick(long l) {

                tv_release_red.setText((l / 1000) + "秒可重新发布");
                tv_release_red.setClickable(false);

            }

            @Override
            public void onFinish() {
                tv_release_red.setText("发布");
                tv_release_red.setTextColor(tv_release_red.getResources().getColor(R.color.deep_red));
                tv_release_red.setClickable(true);
            }
        }.start();

    }

    /**
     * Without write-storage permission it only asks for it and opens nothing; once granted, a
     * later tap goes straight to the chooser.
     */
    private void onAddImageClick(View v) {
        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(getActivity(),
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_CODE_PERMISSION);
        } else {
            startSelectImageIntent();
        }
    }

    /**
     * Queries the media DATA column for the Uri and returns the first row's value. A null cursor,
     * a missing column or an empty result throws to the caller. The cursor is closed in finally on
     * every path where it was opened.
     */
    public static String getRealPathFromUri(Context context, Uri contentUri) {
        Cursor cursor = null;
        try {
            String[] proj = {MediaStore.Images.Media.DATA};
            cursor = context.getContentResolver().query(contentUri, proj, null, null, null);
            int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            cursor.moveToFirst();
            return cursor.getString(column_index);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * 使用图片选择
     */
    private void startSelectImageIntent() {
        // Allows up to 9 items of any mime type per pick, numbered in the order chosen, with Glide
        // thumbnails at 0.85 scale. from(this) sends the result to this fragment's
        // onActivityResult.
        Matisse.from(this)
                .choose(MimeType.allOf())
                .countable(true)
                .maxSelectable(9)
                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                .thumbnailScale(0.85f)
                .imageEngine(new GlideEngine())
                .forResult(REQUEST_CODE_SELECT_IMG);
    }


    /**
     * Spinner positions map one to one to these entries, and position 0 is an empty unit.
     */
    private final String[] unit = {"", "mm", "cm", "m"};

    /**
     * Bound in onCreateView before setAdapter runs.
     */
    private Spinner sp_unit;

    /**
     * Fills sp_unit from unit and keeps iniGoodsSizeUnit in step with the selected position.
     */
    private void setAdapter() {

        adapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_item, unit);

        // 设置样式
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        // 加载适配器
        sp_unit.setAdapter(adapter);

        sp_unit.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // i is a position in unit, so position 2 stores "cm".
                iniGoodsSizeUnit = unit[i];
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    /**
     * Registers a dismiss listener that sets the window alpha back to 1; the listener is set again
     * on each opening and needs the fragment to be attached when it runs.
     */
    private void transparent(PopupWindow popupWindow) {
        //弹窗消失时恢复背景透明度
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
                lp.alpha = 1f;//屏幕透明度0.0-1.0 1表示完全不透明
                getActivity().getWindow().setAttributes(lp);
            }
        });
    }

    /**
     * Dims the host window to 0.6 alpha only when the popup is not already showing, so repeated
     * calls during one opening do not change it again.
     */
    private void show(PopupWindow popupWindow) {
        if (!popupWindow.isShowing()) {
            //弹窗显示时背景变暗
            WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
            lp.alpha = 0.6f;// 0.0-1.0
            getActivity().getWindow().setAttributes(lp);

        }
    }

    /**
     * For each Uri in rich_editor.uploadUri, removes the first fileList entry whose name equals
     * the Uri's string, then empties uploadUri. For example, "1007.jpg" listed there drops the map
     * named 1007.jpg, and every other entry is still uploaded.
     */
    private void newFileList() {
        List<Uri> list = new ArrayList<>();
        if (rich_editor.uploadUri != null && rich_editor.uploadUri.size() != 0) {
            Log.i("返回的表", rich_editor.uploadUri.size() + "");
            list.addAll(rich_editor.uploadUri);
            Log.i("返回的表接收", list.size() + "");
            for (int i = 0; i < list.size(); i++) {
                String uri = list.get(i).toString();
                for (int j = 0; j < ConstantVar.fileList.size(); j++) {
                    String filename = ConstantVar.fileList.get(j).get("name");
                    if (uri.equals(filename)) {
                        ConstantVar.fileList.remove(j);
                        break;
                    }
                }
            }
            // Clearing uploadUri as well means each listed name is pruned once and not carried
            // into the next publish.
            list.clear();
            rich_editor.uploadUri.clear();
        }
    }

}
