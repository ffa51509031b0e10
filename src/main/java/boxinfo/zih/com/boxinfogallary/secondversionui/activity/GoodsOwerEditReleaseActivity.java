/*
 * Edits an existing freight inquiry and sends it back to the server, either as an update or as a
 * new release. setData posts the inquiry id from the intent, parses the reply with Gson and passes
 * the cargo record to the main-thread handler, which fills the form. A city picker, a time picker
 * and three popups change the addresses, pickup date, stack flag and timeliness. Picked images are
 * queued in the shared ConstantVar.fileList and inserted into the rich editor. getInputContent
 * validates the form, maps labels to codes and posts a multipart body from a worker thread, which
 * reports success through the handler.
 */
package boxinfo.zih.com.boxinfogallary.secondversionui.activity;

import android.Manifest;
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
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import boxinfo.zih.com.boxinfogallary.BaseActivity;
import boxinfo.zih.com.boxinfogallary.R;
import boxinfo.zih.com.boxinfogallary.bean.SingleDetailInquiryBean;
import boxinfo.zih.com.boxinfogallary.interfacer.PostCallBack;
import boxinfo.zih.com.boxinfogallary.utils.AppPreferrences;
import boxinfo.zih.com.boxinfogallary.utils.CommonUtils;
import boxinfo.zih.com.boxinfogallary.utils.ConstantVar;
import boxinfo.zih.com.boxinfogallary.utils.JudgeNumber;
import boxinfo.zih.com.boxinfogallary.utils.PostTools;

import com.airsaid.pickerviewlibrary.CityPickerView;
import com.airsaid.pickerviewlibrary.TimePickerView;
import com.baidu.mapapi.BMapManager;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.engine.impl.GlideEngine;

import io.github.sydelor.richeditor.IImageLoader;
import io.github.sydelor.richeditor.RichTextEditor;

import java.io.File;
import java.text.SimpleDateFormat;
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

/**
 * 功能：发布询价
 */
public class GoodsOwerEditReleaseActivity extends BaseActivity implements View.OnClickListener {
    /**
     * View references bound in onCreate. The route, folding and aging option views are bound only
     * when their popup is first built, so they are null until then.
     */
    private TextView tv_go_or_back, tv_go, tv_back, tv_one_way, tv_pop_cancel, tv_get_goods_date;
    private TextView tv_release_red, tv_folding, tv_folding_yes, tv_folding_no, tv_folding_cancel, tv_aging;
    private TextView tv_aging_yes, tv_aging_no, tv_aging_cancel, tv_title_reback;
    private EditText et_get_address, et_delivery_address, et_enquiry_name, ed_aging_detail;
    private EditText et_goods_name, et_goods_num, et_goods_weight, et_goods_volume, et_goods_packing, et_goods_size, et_depart;
    private Spinner sp_unit;
    /**
     * Latest city-picker results, joined as province-city-district. unLoadTime holds the picked
     * pickup time as yyyy-MM-dd HH:mm.
     */
    private String sourceAddress, destAddress, unLoadTime;
    private TimePickerView timePickerView;
    private CityPickerView mCityPickerView;
    private RichTextEditor rich_editor;
    private RelativeLayout rl_title;
    private TextView tv_update, tv_title;
    private View view;
    private PopupWindow popWindowChooseFolding, popWindowChooseAging, popWindowChooseRotue;
    /**
     * Form part name used for every image file in the multipart body, so all images are sent under
     * this one key.
     */
    private String fileKey = "photo";
    private ArrayAdapter<String> adapter;
    /**
     * Request code matched in onActivityResult to recognise a Matisse result.
     */
    private static final int REQUEST_CODE_SELECT_IMG = 0x11;
    /**
     * Extra key under which launch passes html content.
     */
    private static final String KEY_CONTENT = "key_content";
    /**
     * Request code passed with the storage permission request in onAddImageClick.
     */
    private static final int REQUEST_CODE_PERMISSION = 0x12;

    /**
     * Trimmed form values captured by getInputContent and read later by its upload thread. folding
     * starts at "0", so the stack flag is sent as 是 when neither 是 nor 否 is chosen.
     */
    private String go_or_back, get_address, delivery_address, enquiry_name, get_goods_date, goods_name,
            goods_num, goods_weight, goods_volume, goods_packing, folding = "0", goods_size, depart, aging, aging_detail,
            comment;

    /**
     * Set to 0 before an update and to 1 before a re-release.
     */
    private int fresh = 0;
    /**
     * goback and ageing hold the server codes derived from the labels. iniUnloadAddress and
     * iniPartAddress hold the addresses actually sent, and one of them is blanked for the outbound
     * and return routes.
     */
    private String iniUnloadAddress1 = "", iniPartAddress2 = "", iniUnloadAddress = "", iniPartAddress = "", goback, ageing;
    private String iniGoodsSizeUnit;
    /**
     * Size units. The unit spinner is hidden in onCreate, so these are never chosen on this
     * screen.
     */
    private final String[] unit = {"mm", "cm", "m"};
    private ImageButton ibtn_add_image;
    private ProgressDialog mDialog;
    /**
     * Uris from the latest Matisse result, replaced on each pick.
     */
    private List<Uri> imgUris;
    /**
     * Cargo record loaded by setData. The upload thread also logs its making state.
     */
    private SingleDetailInquiryBean.ModelBean.IciCargoInfoBean itemBean;
    /**
     * Id of the inquiry being edited. It comes from the launching intent and is sent as iniId on
     * every submit.
     */
    private String IniId;
    /**
     * Created during activity construction on the main thread, so handleMessage runs on the UI
     * thread. This lets the network callbacks touch views safely. A message with what 2 reports a
     * successful submit; what 291 carries the loaded cargo record.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // Success posted by the upload thread: show a toast, then close the screen.
                case 2:
                    CommonUtils.showToast(GoodsOwerEditReleaseActivity.this, "操作成功!");
                    finish();
                    break;
                case 291:
                    // Fills the form from the loaded record. Fortune code 0 shows 去程 with pickup
                    // editable and destination locked; 1 shows 回程 with the reverse; 2 shows 单向
                    // with both editable. These are the same codes getInputContent sends.
                    itemBean = (SingleDetailInquiryBean.ModelBean.IciCargoInfoBean) msg.obj;
                    //类型
                    if (itemBean.getIniFortune().equals("0")) {
                        tv_go_or_back.setText("去程");
                        et_get_address.setEnabled(true);
                        et_delivery_address.setEnabled(false);
                    } else if (itemBean.getIniFortune().equals("1")) {
                        tv_go_or_back.setText("回程");
                        et_get_address.setEnabled(false);
                        et_delivery_address.setEnabled(true);
                    } else if (itemBean.getIniFortune().equals("2")) {
                        et_get_address.setEnabled(true);
                        et_delivery_address.setEnabled(true);
                        tv_go_or_back.setText("单向");
                    }
                    //发货地址和目的地
                    et_get_address.setText(itemBean.getIniUnloadAddress());
                    et_delivery_address.setText(itemBean.getIniPartAddress());
                    //询价人
                    et_enquiry_name.setText(itemBean.getIniInquiryName());
                    //提货日期
                    tv_get_goods_date.setText(itemBean.getIniUnloadTime());
                    //货物名称
                    et_goods_name.setText(itemBean.getIniGoodsDesc());
                    //件数
                    et_goods_num.setText(itemBean.getIniGoodsNumber());
                    //货物重量
                    et_goods_weight.setText(itemBean.getIniGoodsWeight());
                    //货物体积
                    et_goods_volume.setText(itemBean.getIniGoodsVolume());
                    //货物包装方式
                    et_goods_packing.setText(itemBean.getIniGoodsPacking());

                    //货物长宽高
                    et_goods_size.setText(itemBean.getIniGoodsSize());
                    //是否可以叠码（需提供单件货物长宽高）
                    if (itemBean.getIniStackFlag().equals("0")) {
                        tv_folding.setText("是");
                    } else if (itemBean.getIniStackFlag().equals("1")) {
                        tv_folding.setText("否");
                    }
                    //经营部
                    et_depart.setText(itemBean.getIniOrganizationCode());
                    //时效
                    if (itemBean.getIniAgeing().equals("0")) {
                        tv_aging.setText("普通");
                    } else if (itemBean.getIniAgeing().equals("1")) {
                        tv_aging.setText("加急");
                        ed_aging_detail.setVisibility(View.VISIBLE);
                        ed_aging_detail.setText(itemBean.getIniAgeingAsk());
                    }
                    //备注
                    Log.i("备注===", itemBean.getIniDetails() + "");
                    // Image references in the stored html are resolved against
                    // ConstantVar.PicbaseUrl, the same base that onActivityResult passes when
                    // inserting new images.
                    rich_editor.setHtmlContent(itemBean.getIniDetails(), ConstantVar.PicbaseUrl);
                    break;
            }
        }
    };

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        rl_title = (RelativeLayout) findViewById(R.id.rl_title);
        tv_title_reback = (TextView) findViewById(R.id.tv_title_reback);
        tv_title = (TextView) findViewById(R.id.tv_title);
        tv_go_or_back = (TextView) findViewById(R.id.tv_go_or_back);
        et_get_address = (EditText) findViewById(R.id.et_get_address);
        et_delivery_address = (EditText) findViewById(R.id.et_delivery_address);
        et_enquiry_name = (EditText) findViewById(R.id.et_enquiry_name);
        tv_get_goods_date = (TextView) findViewById(R.id.tv_get_goods_date);
        et_goods_name = (EditText) findViewById(R.id.et_goods_name);
        et_goods_num = (EditText) findViewById(R.id.et_goods_num);
        et_goods_weight = (EditText) findViewById(R.id.et_goods_weight);
        et_goods_volume = (EditText) findViewById(R.id.et_goods_volume);
        et_goods_packing = (EditText) findViewById(R.id.et_goods_packing);
        et_goods_size = (EditText) findViewById(R.id.et_goods_size);
        sp_unit = (Spinner) findViewById(R.id.sp_unit);

        tv_folding = (TextView) findViewById(R.id.tv_folding);
        et_depart = (EditText) findViewById(R.id.et_depart);
        tv_aging = (TextView) findViewById(R.id.tv_aging);
        ed_aging_detail = (EditText) findViewById(R.id.ed_aging_detail);
        ibtn_add_image = (ImageButton) findViewById(R.id.ibtn_add_image);
        rich_editor = (RichTextEditor) findViewById(R.id.rich_editor);
        tv_update = (TextView) findViewById(R.id.tv_update);
        tv_release_red = (TextView) findViewById(R.id.tv_release_red);
        //隐藏单位的选择
        sp_unit.setVisibility(View.GONE);
        rl_title.setVisibility(View.VISIBLE);
        tv_title_reback.setOnClickListener(this);

        // The route label is disabled here. The route comes from the loaded record in
        // handleMessage.
        tv_go_or_back.setEnabled(false);
        // The address fields open the city picker on click, so their text normally comes from the
        // picker rather than from typing.
        et_get_address.setOnClickListener(this);
        et_delivery_address.setOnClickListener(this);
        tv_folding.setOnClickListener(this);
        tv_aging.setOnClickListener(this);
        tv_get_goods_date.setOnClickListener(this);
        ibtn_add_image.setOnClickListener(this);
        // The red button re-releases the inquiry to the AgainDetailInquiry url, while tv_update
        // saves edits to the UpdateDetailInquiry url.
        tv_release_red.setText("重新发单");
        tv_update.setOnClickListener(this);
        tv_release_red.setOnClickListener(this);

        // The Glide image loader is installed before setData starts the load, so html set later in
        // handleMessage can render its images.
        initRichEditor();
        //获取传递的数据
        setData();
    }

    @Override
    protected int getLayoutResId() {
        // Layout resource whose view ids are looked up in onCreate.
        return R.layout.publish_enquiry_release_fragment;
    }


    /**
     * 请求后返回图片
     *
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful Matisse pick is handled. A cancelled pick or any other request code
        // does nothing here.
        if (requestCode == REQUEST_CODE_SELECT_IMG && resultCode == RESULT_OK) {
            imgUris = Matisse.obtainResult(data);
            for (Uri imgUri : imgUris) {
                // Resolves the content Uri to a file path through MediaStore. The upload thread
                // later reads each file from this path.
                String imagePath = getRealPathFromUri(this, imgUri);
                // The bitmap is decoded only to read its height and width for insertImage. A path
                // that BitmapFactory cannot decode returns null and is skipped.
                Bitmap bitmap = BitmapFactory.decodeFile(imagePath);
                if (bitmap == null) {
                    continue;
                }
                int height = bitmap.getHeight();
                int width = bitmap.getWidth();
                // int plus long is added numerically before the string join, so the name is the
                // millis plus a digit from 0 to 9. For example, time 1500000000000 and random 7
                // with photo.jpg give 1500000000007.jpg.
                long time_part = System.currentTimeMillis();
                int random_part = (int) (Math.random() * 10);
                // The extension is the text after the last dot. For a path with no dot, the whole
                // path is taken as the extension.
                String[] last = imagePath.split("\\.");
                String fileName = random_part + time_part + "." + last[last.length - 1];
                Map<String, String> map = new HashMap<>();
                map.put("name", fileName);
                map.put("path", imagePath);
                // Queued in the shared static ConstantVar.fileList, which the upload thread sends
                // in full on the next submit.
                ConstantVar.fileList.add(map);
                Log.i("上传文件名", imagePath);
                // The generated name links this editor image to the file entry queued above,
                // because the server receives the file under that same name.
                rich_editor.insertImage(imgUri, Uri.parse(fileName), width, height, ConstantVar.PicbaseUrl);
            }
        }
    }

    /**
     * Starts this screen with html content under KEY_CONTENT. It sets no iniId, so setData returns
     * without loading anything.
     */
    public static void launch(Context context, String htmlContent) {
        Intent intent = new Intent(context, GoodsOwerEditReleaseActivity.class);
        intent.putExtra(KEY_CONTENT, htmlContent);
        context.startActivity(intent);
    }

    /**
     * 未认证货主身份时提醒
     */
    private void remindPublishStatus() {
        if (!"1".equals(AppPreferrences.getPersonalCargoStatus(BMapManager.getContext()))) {
            CommonUtils.showToast(BMapManager.getContext(), "请认证您的货主身份再发布");
        }
    }

    private void initRichEditor() {
        // Lets the rich editor load each image Uri through Glide, center-cropped into the given
        // ImageView.
        rich_editor.setImageLoader(new IImageLoader() {
            @Override
            public void loadIntoImageView(ImageView imageView, Uri uri) {
                Glide.with(GoodsOwerEditReleaseActivity.this).load(uri).centerCrop().into(imageView);
            }
        });
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            //提货日期
            case R.id.tv_get_goods_date:
                // The time picker is created once and reused. Its listener is replaced each time
                // it opens.
                if (timePickerView == null) {
                    timePickerView = new TimePickerView(this, TimePickerView.Type.ALL);
                }
                timePickerView.setTitle("选择时间");
                timePickerView.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date) {
                        // Minute precision only, so seconds are dropped. The label text is what
                        // getInputContent later submits as iniUnloadTime.
                        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                        format.format(date);
                        Log.i("unLoaddate格式====", format.format(date));
                        unLoadTime = format.format(date);
                        tv_get_goods_date.setText(unLoadTime);
                    }
                });
                timePickerView.show();
                break;

            case R.id.tv_title_reback:
                finish();
                break;
            //去程/回程/单向
            case R.id.tv_go_or_back:
                showGoBack(tv_go_or_back);
                break;
            //发货地址
            case R.id.et_get_address:
                // One CityPickerView serves both address fields. Each click installs a listener
                // that writes to its own field, so the last field clicked gets the result.
                if (mCityPickerView == null) {
                    mCityPickerView = new CityPickerView(this);
                }
                mCityPickerView.setOnCitySelectListener(new CityPickerView.OnCitySelectListener() {
                    @Override
                    public void onCitySelect(String province, String city, String distinct) {
                        // With no city, the result is province-district. For example, province A,
                        // empty city and district C give A-C rather than A--C.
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
            //目的地
            case R.id.et_delivery_address:
                if (mCityPickerView == null) {
                    mCityPickerView = new CityPickerView(this);
                }
                // Same as the pickup case, but the result is stored in destAddress and the
                // destination field.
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
            //是否可叠码
            case R.id.tv_folding:
                showFolding(tv_folding);
                break;
            //时效
            case R.id.tv_aging: {
                showAging(tv_aging);
            }
            break;

            //添加图片
            case R.id.ibtn_add_image:
                onAddImageClick(v);
                break;
            // Saves the edits through the update url. fresh is reset to 0 first.
            case R.id.tv_update:
                fresh = 0;
                update();
                break;
            case R.id.tv_release_red:
                //发布
                if (!"1".equals(AppPreferrences.getPersonalCargoStatus(this))) {
                    CommonUtils.showToast(BMapManager.getContext(), "请认证您的货主身份再发布");
                    return;
                }
                // The countdown starts before validation, so the button is locked for ten seconds
                // even when getInputContent then stops on a missing field.
                countTime();
                fresh = 1;
                getInputContent(ConstantVar.AgainDetailInquiry);
                break;
        }
    }

    /**
     * Submits the form to the update endpoint. The re-release path uses the same builder with a
     * different url.
     */
    private void update() {
        getInputContent(ConstantVar.UpdateDetailInquiry);
    }

    /**
     * 选择去程、回程 显示popuWondow的控件
     */
    private void showGoBack(TextView v) {
        if (popWindowChooseRotue == null) {
            // Inflated through the map SDK's global context rather than this activity.
            View view = ((LayoutInflater) BMapManager.getContext().getSystemService(BMapManager.getContext().LAYOUT_INFLATER_SERVICE)).inflate(R.layout.pop_go_or_back, null, true);
            tv_go = (TextView) view.findViewById(R.id.tv_go);
            tv_back = (TextView) view.findViewById(R.id.tv_back);
            tv_one_way = (TextView) view.findViewById(R.id.tv_one_way);
            tv_pop_cancel = (TextView) view.findViewById(R.id.tv_pop_cancel);
            popWindowChooseRotue = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            popWindowChooseRotue.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            popWindowChooseRotue.setFocusable(true);
            show(popWindowChooseRotue);
            popWindowChooseRotue.setOutsideTouchable(true);
            // The background drawable, together with outside touchability, lets a touch outside
            // the popup close it.
            popWindowChooseRotue.setBackgroundDrawable(new BitmapDrawable());

            popWindowChooseRotue.showAtLocation(v, Gravity.BOTTOM, 40, 40);
        }

        popWindowChooseRotue.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        popWindowChooseRotue.setFocusable(true);
        show(popWindowChooseRotue);
        popWindowChooseRotue.setOutsideTouchable(true);
        popWindowChooseRotue.setBackgroundDrawable(new BitmapDrawable());
        popWindowChooseRotue.showAtLocation(v, Gravity.BOTTOM, 40, 40);

        // 去程: the destination is fixed to a set place name and locked, and the pickup is cleared
        // for a new choice.
        tv_go.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tv_go_or_back.setText(tv_go.getText());
                //目的地默认为陆港园区，且不可编辑
                et_delivery_address.setText("陆港园区");
                et_get_address.setText("");
                et_get_address.setEnabled(true);
                et_delivery_address.setEnabled(false);
                popWindowChooseRotue.dismiss();
            }
        });

        // 回程: the pickup is fixed and locked, and the destination is cleared and left editable.
        tv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tv_go_or_back.setText(tv_back.getText());
                //发货地址默认为陆港园区，且不可编辑
                et_get_address.setText("陆港园区");
                et_delivery_address.setText("");
                et_delivery_address.setEnabled(true);
                et_get_address.setEnabled(false);
                popWindowChooseRotue.dismiss();
            }
        });

        // 单向: both addresses are cleared and left editable.
        tv_one_way.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tv_go_or_back.setText(tv_one_way.getText());
                et_delivery_address.setText("");
                et_delivery_address.setEnabled(true);
                et_get_address.setText("");
                et_get_address.setEnabled(true);
                popWindowChooseRotue.dismiss();
            }
        });

        tv_pop_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popWindowChooseRotue.dismiss();
            }
        });

        // Restores full window opacity when the popup closes, undoing the dimming applied by show.
        transparent(popWindowChooseRotue);

    }

    /**
     * 选择是否可能叠码 显示popuWondow的控件
     */
    private void showFolding(TextView v) {
        if (popWindowChooseFolding == null) {
            LayoutInflater inflater = (LayoutInflater) this.getSystemService(this.LAYOUT_INFLATER_SERVICE);
            View view = inflater.inflate(R.layout.popwindowchoosefolding, null, true);
            tv_folding_yes = (TextView) view.findViewById(R.id.tv_folding_yes);
            tv_folding_no = (TextView) view.findViewById(R.id.tv_folding_no);
            tv_folding_cancel = (TextView) view.findViewById(R.id.tv_folding_cancel);
            //设置popupwindow宽
            popWindowChooseFolding = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            popWindowChooseFolding.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            popWindowChooseFolding.setFocusable(true);
            show(popWindowChooseFolding);
            popWindowChooseFolding.setOutsideTouchable(true);
            popWindowChooseFolding.setBackgroundDrawable(new BitmapDrawable());
            popWindowChooseFolding.showAtLocation(v, Gravity.BOTTOM, 40, 40);

        }
        popWindowChooseFolding.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        popWindowChooseFolding.setFocusable(true);
        show(popWindowChooseFolding);
        popWindowChooseFolding.setOutsideTouchable(true);
        popWindowChooseFolding.setBackgroundDrawable(new BitmapDrawable());
        popWindowChooseFolding.showAtLocation(v, Gravity.BOTTOM, 40, 40);

        tv_folding_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The option text must read exactly 是 or 否, because getInputContent compares
                // against those labels.
                tv_folding.setText(tv_folding_yes.getText());
                popWindowChooseFolding.dismiss();
            }
        });
        tv_folding_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tv_folding.setText(tv_folding_no.getText());
                popWindowChooseFolding.dismiss();
            }
        });
        tv_folding_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popWindowChooseFolding.dismiss();
            }
        });
        // Restores the window opacity when this popup is dismissed.
        transparent(popWindowChooseFolding);

    }


    /**
     * 选择是否时效 显示popuWondow的控件
     */
    private void showAging(TextView v) {

        if (popWindowChooseAging == null) {
            LayoutInflater inflater = (LayoutInflater) this.getSystemService(this.LAYOUT_INFLATER_SERVICE);
            View view = inflater.inflate(R.layout.popwindow_choose_aging, null, true);
            tv_aging_yes = (TextView) view.findViewById(R.id.tv_aging_yes);
            tv_aging_no = (TextView) view.findViewById(R.id.tv_aging_no);
            tv_aging_cancel = (TextView) view.findViewById(R.id.tv_aging_cancel);
            popWindowChooseAging = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            popWindowChooseAging.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            popWindowChooseAging.setFocusable(true);
            show(popWindowChooseAging);
            popWindowChooseAging.setOutsideTouchable(true);
            popWindowChooseAging.setBackgroundDrawable(new BitmapDrawable());
            popWindowChooseAging.showAtLocation(v, Gravity.BOTTOM, 40, 40);

        }
        popWindowChooseAging.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        popWindowChooseAging.setFocusable(true);
        show(popWindowChooseAging);
        popWindowChooseAging.setOutsideTouchable(true);
        popWindowChooseAging.setBackgroundDrawable(new BitmapDrawable());
        popWindowChooseAging.showAtLocation(v, Gravity.BOTTOM, 40, 40);

        tv_aging_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shows the urgency detail field, which getInputContent then requires.
                ed_aging_detail.setVisibility(View.VISIBLE);
                tv_aging.setText(tv_aging_yes.getText());
                popWindowChooseAging.dismiss();
            }
        });
        tv_aging_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ed_aging_detail.setVisibility(View.GONE);
                tv_aging.setText(tv_aging_no.getText());
                popWindowChooseAging.dismiss();
            }
        });
        tv_aging_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the label makes getInputContent stop with the timeliness-required toast
                // until a new choice is made.
                tv_aging.setText("");
                // INVISIBLE keeps the field's space in the layout, unlike the GONE used for 普通.
                ed_aging_detail.setVisibility(View.INVISIBLE);
                popWindowChooseAging.dismiss();
            }
        });
        transparent(popWindowChooseAging);

    }


    /**
     * Reads every field, then checks the required ones in a fixed order and shows only the first
     * that is missing. It then maps labels to codes and posts a multipart form to url on a new
     * thread. Nothing is sent when any check fails.
     */
    private void getInputContent(String url) {
        go_or_back = tv_go_or_back.getText().toString().trim();
        get_address = et_get_address.getText().toString().trim();
        delivery_address = et_delivery_address.getText().toString().trim();
        enquiry_name = et_enquiry_name.getText().toString().trim();
        get_goods_date = tv_get_goods_date.getText().toString().trim();
        goods_name = et_goods_name.getText().toString().trim();
        goods_num = et_goods_num.getText().toString().trim();
        //根据单位拼接字符串
        if (JudgeNumber.isNumeric(et_goods_weight.getText().toString().trim()) && !TextUtils.isEmpty(et_goods_weight.getText().toString().trim())) {
            goods_weight = et_goods_weight.getText().toString().trim() + "KG";
        } else {
            goods_weight = et_goods_weight.getText().toString().trim();
        }
        // Volume follows the same rule with a CBM suffix, so 3 becomes 3CBM.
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
        // The remark is the editor's html, including references to the generated image names.
        comment = rich_editor.getHtmlContent();
        // Pickup date, goods name, count, packing and size are not required by these checks.
        if (TextUtils.isEmpty(go_or_back)) {
            CommonUtils.showToast(GoodsOwerEditReleaseActivity.this, "请输入去程/回程");
        } else if (TextUtils.isEmpty(get_address)) {
            CommonUtils.showToast(GoodsOwerEditReleaseActivity.this, "请输入提货地址");
        } else if (TextUtils.isEmpty(delivery_address)) {
            CommonUtils.showToast(GoodsOwerEditReleaseActivity.this, "请输入送货地址");
        } else if (TextUtils.isEmpty(enquiry_name)) {
            CommonUtils.showToast(GoodsOwerEditReleaseActivity.this, "请输入询价人");
        } else if (TextUtils.isEmpty(goods_weight)) {
            CommonUtils.showToast(GoodsOwerEditReleaseActivity.this, "请输入货物重量");
        } else if (TextUtils.isEmpty(goods_volume)) {
            CommonUtils.showToast(GoodsOwerEditReleaseActivity.this, "请输入货物体积");
        } else if (TextUtils.isEmpty(depart)) {
            CommonUtils.showToast(GoodsOwerEditReleaseActivity.this, "请输入经营部");
        } else if (TextUtils.isEmpty(aging)) {
            CommonUtils.showToast(GoodsOwerEditReleaseActivity.this, "请输入时效");
        } else {
            // Labels map to route codes 0, 1 and 2, matching the codes handleMessage reads back.
            // Any other label leaves goback at its previous value.
            if (go_or_back.equals("去程")) {
                goback = "0";
            } else if (go_or_back.equals("回程")) {
                goback = "1";
            } else if (go_or_back.equals("单向")) {
                goback = "2";
            }

            // The stack flag is "0" for 是 and "1" for 否, the same mapping handleMessage uses.
            // Choosing 否 makes the size required. An empty flag leaves folding unchanged, which is
            // "0" at first.
            if (tv_folding.getText().toString().trim().equals("是")) {
                folding = "0";
            } else if (tv_folding.getText().toString().trim().equals("否")) {
                if (TextUtils.isEmpty(et_goods_size.getText())) {
                    CommonUtils.showToast(GoodsOwerEditReleaseActivity.this, "请输入尺寸");
                    return;
                }
                folding = "1";
            }

            // 加急 requires the detail text and 普通 sends 0. aging_detail is sent in both cases, even
            // while its field is hidden.
            if (aging.equals("普通")) {
                ageing = "0";
            } else if (aging.equals("加急")) {
                if (TextUtils.isEmpty(ed_aging_detail.getText())) {
                    CommonUtils.showToast(GoodsOwerEditReleaseActivity.this, "请输入加急说明");
                    return;
                }
                ageing = "1";
            }

            // 去程 sends only the pickup address and 回程 only the destination; the locked side is
            // sent empty. 单向 sends both addresses.
            if (goback.equals("0")) {//去程
                iniUnloadAddress = get_address;
                iniPartAddress = "";
            } else if (goback.equals("1")) {//回程
                iniUnloadAddress = "";
                iniPartAddress = delivery_address;
            } else if (goback.equals("2")) {//单向
                iniUnloadAddress = get_address;
                iniPartAddress = delivery_address;
            }

            // The network call runs off the main thread. Its result reaches the UI only through
            // handler, and the captured field values are read at send time.
            new Thread() {
                @Override
                public void run() {
                    super.run();
                    OkHttpClient okHttpClient = new OkHttpClient();
                    MultipartBody.Builder multipartBody = new MultipartBody.Builder();
                    // Each queued image becomes a part under the same fileKey, named with its
                    // generated name so it matches the name used in the html.
                    if (ConstantVar.fileList != null && ConstantVar.fileList.size() > 0) {
                        for (int i = 0; i < ConstantVar.fileList.size(); i++) {
                            File file = new File(ConstantVar.fileList.get(i).get("path"));
                            String newName = ConstantVar.fileList.get(i).get("name");
                            Log.i("newName1", newName);
                            RequestBody fileBody = RequestBody.create(MediaType.parse("image/*"), file);
                            multipartBody.addFormDataPart(fileKey, newName, fileBody);
                        }
                    }
                    Log.i("状态", itemBean.getIniMakingState());
                    // The text fields follow the image parts. account comes from preferences, and
                    // iniId identifies the inquiry being updated or re-released.
                    multipartBody.setType(MultipartBody.FORM).addFormDataPart("account", AppPreferrences.getUserNumber(GoodsOwerEditReleaseActivity.this))
                            .addFormDataPart("iniId", IniId)
                            .addFormDataPart("iniFortune", goback)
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
                            .addFormDataPart("iniOrganizationCode", depart)
                            .addFormDataPart("iniAgeing", ageing)
                            .addFormDataPart("iniAgeingAsk", aging_detail)
                            .addFormDataPart("iniDetails", comment);

                    multipartBody.build();
                    RequestBody body1 = multipartBody.build();
                    Log.i("链接", url);
                    // A blocking execute is used because this already runs on the worker thread.
                    Request request = new Request.Builder().url(url).post(body1).build();

                    try {
                        Response response = okHttpClient.newCall(request).execute();
                        Log.i("返回的数据1", response.toString());
                        Log.i("返回的数据1", response.message());
                        Message message = new Message();

                        // Success means the HTTP reason phrase is exactly OK. Only then is the
                        // close message posted and the enquirer name and department saved to
                        // preferences. Any other reply or an exception is only logged.
                        if (response.message().equals("OK")) {
                            message.what = 2;
                            message.arg1 = 1;
                            handler.sendMessage(message);

                            //存储个人信息
                            AppPreferrences.setGoodsOwerName(GoodsOwerEditReleaseActivity.this, enquiry_name);
                            AppPreferrences.setGoodsOwerCode(GoodsOwerEditReleaseActivity.this, depart);
                        }
                    } catch (Exception e) {
                        Log.i("返回的数据2", e.toString());
                    }
                }
            }.start();

        }

    }


    private void setData() {
        // The inquiry id is logged, sent to load the data, and later sent back as iniId on every
        // submit. launch() gives none, so there is nothing to load.
        IniId = getIntent().getStringExtra("iniId");
        if (IniId == null) {
            return;
        }
        Log.i("iniId", IniId);
        // The request carries the stored account and the inquiry id from the intent.
        Map<String, String> params = new HashMap<>();
        params.put("account", AppPreferrences.getUserNumber(this));
        params.put("iniId", IniId);
        PostTools.postData(ConstantVar.GoodsOwerInquiryEditGetData, params, new PostCallBack() {
            @Override
            public void onResponse(String response) {
                Log.i("编辑链接", ConstantVar.GoodsOwerInquiryEditGetData);
                Log.i("编辑数据", response);
                super.onResponse(response);
                CommonUtils.debug("编辑--subfragment---response-->" + response);
                // Gson maps the reply onto SingleDetailInquiryBean, and the cargo record is read
                // from model.iciCargoInfo.
                SingleDetailInquiryBean bean = new Gson().fromJson(response, SingleDetailInquiryBean.class);
                itemBean = bean.getModel().getIciCargoInfo();

                Log.i("数据", itemBean.getIniFortune());
                // obtainMessage takes a pooled Message. The record travels in obj and is cast back
                // in handleMessage, which fills the views on the UI thread.
                Message message = handler.obtainMessage();
                message.what = 291;
                message.obj = itemBean;
                handler.sendMessage(message);

            }
        });

    }

    /**
     * 重新发布倒计时
     */
    private void countTime() {
        // Locks the re-release button for 10 seconds, updating its text about once per second.
        // Because millisUntilFinished / 1000 rounds down, a tick at 9400 ms shows 9. When it
        // finishes, it restores the label, the red colour and clickability.
        CountDownTimer timer = new CountDownTimer(10000, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {
                tv_release_red.setText((millisUntilFinished / 1000) + "秒可重新发布");
                // Clickability is cleared on every tick, not just once.
                tv_release_red.setClickable(false);
            }

            @Override
            public void onFinish() {
                tv_release_red.setText("重新发单");
                tv_release_red.setTextColor(getResources().getColor(R.color.red));
                tv_release_red.setClickable(true);
            }
        };
        timer.start();
    }

    //清空全局变量
    private void clearAllVariableData() {
        // Resets the captured input values to empty strings. folding becomes empty rather than its
        // initial "0".
        goback = "";
        iniUnloadAddress1 = "";
        iniPartAddress2 = "";
        iniUnloadAddress = "";
        iniPartAddress = "";
        enquiry_name = "";
        get_goods_date = "";
        goods_name = "";
        goods_num = "";
        goods_weight = "";
        goods_volume = "";
        goods_packing = "";
        folding = "";
        goods_size = "";
        depart = "";
        ageing = "";
        aging_detail = "";
        comment = "";
    }

    private void clearAllData() {
        // Empties the visible form and the rich editor. The enquirer and department fields and
        // ConstantVar.fileList are left unchanged.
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
        tv_aging.setText("");
        ed_aging_detail.setText("");
        rich_editor.clearContent();

    }

    //图片选择
    private void onAddImageClick(View v) {
        // Storage write permission is checked first. When it is not granted, this call only
        // requests it; when it is granted, the picker opens right away.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_CODE_PERMISSION);
        } else {
            startSelectImageIntent();
        }
    }

    private void startSelectImageIntent() {
        // Opens Matisse for up to 9 items of any MIME type with numbered selection and a 0.85
        // thumbnail scale. The result returns to onActivityResult under REQUEST_CODE_SELECT_IMG.
        Matisse.from(this)
                .choose(MimeType.allOf())
                .countable(true)
                .maxSelectable(9)
                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                .thumbnailScale(0.85f)
                .imageEngine(new GlideEngine()).
                forResult(REQUEST_CODE_SELECT_IMG);
    }

    /**
     * Queries the MediaStore DATA column for the Uri and returns the first row's value. The cursor
     * is closed in finally, even when the query or the read throws.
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
     * popuWondow的透明度
     */
    private void transparent(PopupWindow window) {
        // Only installs the dismiss listener; the dimming itself is applied by show.
        window.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                //设置背景色
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 1f;
                getWindow().setAttributes(lp);
            }

        });
    }

    private void show(PopupWindow window) {
        // Dims the whole activity window to 0.6 opacity before a popup appears. The step is
        // skipped when that popup is already visible.
        if (!window.isShowing()) {
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            lp.alpha = 0.6f;
            getWindow().setAttributes(lp);
        }
    }


}
