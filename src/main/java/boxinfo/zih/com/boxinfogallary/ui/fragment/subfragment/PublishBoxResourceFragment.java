/*
 * Collects a container-source listing (contact, source and return places, load, count, box type
 * and one photo) and sends it as a file upload with form fields. A publish click checks the stored
 * box-owner status, then posts TO_UPLOAD_FILE to the handler, which runs toUploadFile.
 * toUploadFile validates the form, shows a progress dialog and passes the file and parameters to
 * the UploadPhotoImage singleton, with this fragment as its listener. Upload callbacks come back
 * as Messages to the same handler, where UPLOAD_FILE_DONE closes the dialog and, on success,
 * clears the form and the shared ConstantVar.photoMap. The photo arrives through the host
 * activity's result listener, registered in onResume, and the box type arrives through request
 * code 101.
 */
package boxinfo.zih.com.boxinfogallary.ui.fragment.subfragment;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import boxinfo.zih.com.boxinfogallary.MainActivity;
import boxinfo.zih.com.boxinfogallary.R;
import boxinfo.zih.com.boxinfogallary.secondversionui.activity.SecondVersionMainActivity;
import boxinfo.zih.com.boxinfogallary.ui.fragmentSecondAct.BoxType;
import boxinfo.zih.com.boxinfogallary.utils.AppPreferrences;
import boxinfo.zih.com.boxinfogallary.utils.CommonUtils;
import boxinfo.zih.com.boxinfogallary.utils.ConstantVar;
import boxinfo.zih.com.boxinfogallary.utils.UploadPhotoImage;
import boxinfo.zih.com.boxinfogallary.utils.camera.CameraUtils;
import boxinfo.zih.com.boxinfogallary.utils.camera.DoWithPictureOnResult;

import com.airsaid.pickerviewlibrary.CityPickerView;
import com.bigkoo.alertview.OnItemClickListener;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PublishBoxResourceFragment extends Fragment implements View.OnClickListener, OnItemClickListener, UploadPhotoImage.OnUploadProcessListener{
	/**
	 * Inflated once in onCreateView and kept, so the form and its typed values survive the
	 * fragment's view being recreated.
	 */
	private View view;
	private TextView tv_box_source_place,tv_box_type,tv_return_place;
	private EditText et_box_volume,et_remark,et_box_number,et_contact_name,et_contact_phonenumber;
	private Button btn_publish;
	private ImageView iv_upload_pic;
	/**
	 * One picker serves both the source place and the return place; its listener is swapped on
	 * every click.
	 */
	private CityPickerView cityPickerView;
	/**
	 * Created on the first publish and reused after that; closed only in the UPLOAD_FILE_DONE
	 * branch.
	 */
	private ProgressDialog mDialog;

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
		// Lookups and listeners run only on first inflation; later calls return the cached view
		// unchanged.
		if (view == null) {
			view = inflater.inflate(R.layout.publish_box_resource_fragment,null);
			tv_box_source_place = (TextView) view.findViewById(R.id.tv_box_source_place);
			et_box_volume = (EditText) view.findViewById(R.id.et_box_volume);
			et_remark = (EditText) view.findViewById(R.id.et_remark);
			iv_upload_pic = (ImageView) view.findViewById(R.id.iv_upload_pic);
			et_box_number = (EditText) view.findViewById(R.id.et_box_number);
			et_contact_name = (EditText) view.findViewById(R.id.et_contact_name);
			et_contact_phonenumber = (EditText) view.findViewById(R.id.et_contact_phonenumber);
			iv_upload_pic.setOnClickListener(this);
			tv_box_type = (TextView) view.findViewById(R.id.tv_box_type);
			tv_return_place = (TextView) view.findViewById(R.id.tv_return_place);

			btn_publish = (Button) view.findViewById(R.id.btn_publish);
			tv_box_source_place.setOnClickListener(this);
			tv_box_type.setOnClickListener(this);
			btn_publish.setOnClickListener(this);
			tv_return_place.setOnClickListener(this);
		}
		return view;
	}

	/**
	 * Runs only after a successful upload: it empties every field, restores the two place hints
	 * and puts back the placeholder picture. It also clears the shared photo map, so the next
	 * listing starts without the old photo.
	 */
	private void clearViewContent() {
		tv_box_source_place.setText("");
		tv_box_source_place.setHint("请选择箱源地");
		tv_return_place.setText("");
		tv_return_place.setHint("请选择还箱地");
		tv_box_type.setText("");
		et_box_volume.setText("");
		et_box_number.setText("");
		et_remark.setText("");
		et_contact_name.setText("");
		et_contact_phonenumber.setText("");
		Picasso.with(getActivity()).load(R.mipmap.upload_box).into(iv_upload_pic);
		ConstantVar.photoMap.clear();
	}

	//发布上传文件
	private List<File> file = new ArrayList<File>();
	/**
	 * A Handler built with no Looper binds to the looper of the thread that constructs the
	 * fragment, so upload callbacks posted from any thread are handled there.
	 */
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			String str;
			switch (msg.what) {
				case ConstantVar.TO_UPLOAD_FILE:
					toUploadFile();
					break;
				case ConstantVar.UPLOAD_FILE_DONE:
					ConstantVar.chooseGallery = false;
					ConstantVar.chooseCamera = false;
					// Built only for the debug log; the user sees a fixed success or failure
					// toast.
					str = "响应码：" + msg.arg1 + "\n响应信息：" + msg.obj + "\n耗时：" + UploadPhotoImage.getRequestTime() + "秒";
					CommonUtils.debug( "handler====" + str);
					// Code 1 dismisses the dialog and empties the form. Any other code dismisses
					// the dialog, shows a failure message and keeps the entered values.
					if (msg.arg1 == UploadPhotoImage.UPLOAD_SUCCESS_CODE) {//上传成功时返回码为1
						mDialog.dismiss();
						CommonUtils.showToast(getActivity(),"发布箱源成功");
						clearViewContent();
					} else {
						mDialog.dismiss();
						CommonUtils.showToast(getActivity(),"发布箱源失败");
					}
					break;
				default:
					break;
			}
			// The superclass call comes last, after the branch has finished.
			super.handleMessage(msg);
		}
	};

	/**
	 * Requires a login first. Checks then run in a fixed order, and the first failing one shows
	 * its message and returns, so only one prompt appears. For example, an empty name with an
	 * empty phone reports only the name. Remark is the only field that is never checked.
	 */
	private void toUploadFile() {
		if (!AppPreferrences.getIsLogin(getActivity())) {
			CommonUtils.showSnakeToast(tv_box_type,"请先登录");
			return;
		}
		String fileKey = "photo";
		UploadPhotoImage uploadUtil = UploadPhotoImage.getInstance();
		uploadUtil.setOnUploadProcessListener(this);  //设置监听器监听上传状态
		String volumeStr = et_box_volume.getText().toString().trim();
		String remark = et_remark.getText().toString().trim();
		String boxType = tv_box_type.getText().toString().trim();
		String returnPlace = tv_return_place.getText().toString().trim();
		String boxNumber = et_box_number.getText().toString().trim();
		String boxSourcePlace = tv_box_source_place.getText().toString().trim();
		String contactName = et_contact_name.getText().toString().trim();
		String contactPhone = et_contact_phonenumber.getText().toString().trim();
		if (TextUtils.isEmpty(contactName)) {
			CommonUtils.showSnakeToast(et_box_volume,"请输入联系人姓名");
			return;
		}
		if (TextUtils.isEmpty(contactPhone)) {
			CommonUtils.showSnakeToast(et_box_volume,"请输入联系人电话");
			return;
		}
		// A number passes if it matches either the mobile or the fixed-line test, so both kinds
		// are accepted.
		if (!(CommonUtils.isMobileNum(contactPhone) || CommonUtils.isFixedPhone(contactPhone))) {
			CommonUtils.showSnakeToast(et_box_number,"请输入正确的手机号或固定电话号");
			return;
		}
		if (TextUtils.isEmpty(boxSourcePlace)) {
			CommonUtils.showSnakeToast(et_box_volume, "请选择箱源地");
			return;
		}
		if (TextUtils.isEmpty(returnPlace)) {
			CommonUtils.showSnakeToast(et_box_volume,"请选择还箱地");
			return;
		}
		if (TextUtils.isEmpty(volumeStr)) {
			CommonUtils.showSnakeToast(et_box_volume, "请输入集装箱载重");
			return;
		}
		if (TextUtils.isEmpty(boxNumber)) {
			CommonUtils.showSnakeToast(et_box_volume, "请输入集装箱个数");
			return;
		}
		// Prefixing an empty string leaves the trimmed text unchanged, so this is an emptiness
		// check on the selected type.
		if (TextUtils.isEmpty(""+boxType)) {
			CommonUtils.showSnakeToast(et_box_volume, "请选择集装箱类型");
			return;
		}

		// A null here means no picture is available, and publishing stops with a prompt to choose
		// one.
		File file = CommonUtils.getPictureFile();
		if (file==null){
			CommonUtils.showSnakeToast(tv_box_type,"请选择要上传的图片");
			return;
		}
		// The dialog opens only after every check has passed, so no early return can leave it
		// showing.
		showUpLoadDialog();
		// The keys are the request field names sent with the file under the key "photo". The
		// account number comes from stored preferences rather than from the form.
		Map<String, String> params = new HashMap<>();
		params.put("account", AppPreferrences.getUserNumber(getActivity()));
		params.put("ctsiContactName", contactName);
		params.put("ctsiPhoneNum", contactPhone);
		params.put("beginPlace", boxSourcePlace);
		params.put("containerType", boxType);
		params.put("containerLoad", volumeStr);
		params.put("ctsiQuantity", boxNumber);
		params.put("containerRemark", remark);
		params.put("backPlace", returnPlace);
		String url = ConstantVar.publishBoxSource;
		CommonUtils.debug("发布箱源的图片文件--->" + file.getName());
		uploadUtil.uploadFile(file, fileKey, url, params);
	}
	/**
	 * Title and message are reset on each show, so a reused dialog never keeps old text.
	 */
	private void showUpLoadDialog() {
		if(mDialog == null){
			mDialog = new ProgressDialog(getActivity());
		}
		mDialog.setTitle("");
		mDialog.setMessage("正在发布中...");
		mDialog.setCancelable(true);
		mDialog.show();
	}

	@Override
	public void onClick(View v) {
		// Hides the keyboard before any click is handled, including the publish click.
		CommonUtils.hideSoftKeyboard(getActivity(),tv_box_source_place);
		switch (v.getId()) {
			case R.id.tv_box_type:
				Intent intent = new Intent(getActivity(), BoxType.class);
				// Request code 101 is the one onActivityResult matches to fill the box type.
				startActivityForResult(intent.putExtra("type", "BOXTYPE"), 101);
				break;
			case R.id.tv_box_source_place:
				if (cityPickerView == null) {
					cityPickerView = new CityPickerView(getActivity());
				}
				// The listener is set again on each click, so the chosen "province-city-district"
				// text goes to whichever field opened the picker.
				cityPickerView.setOnCitySelectListener(new CityPickerView.OnCitySelectListener() {
					@Override
					public void onCitySelect(String province, String city, String distinct) {
						tv_box_source_place.setText(province + "-" + city + "-" + distinct);
					}
				});
				cityPickerView.show();
				break;
			case R.id.tv_return_place:
				if (cityPickerView == null) {
					cityPickerView = new CityPickerView(getActivity());
				}
				cityPickerView.setOnCitySelectListener(new CityPickerView.OnCitySelectListener() {
					@Override
					public void onCitySelect(String province, String city, String distinct) {
						tv_return_place.setText(province + "-" + city + "-" + distinct);
					}
				});
				cityPickerView.show();
				break;
			case R.id.iv_upload_pic:
				// Passes this fragment as the item listener, so the chosen dialog entry comes back
				// to onItemClick.
				CameraUtils.showChoosePicDialog(getActivity(), this);
				break;
			case R.id.btn_publish:
				// Only a stored box status of "1" may publish; any other value, including null,
				// stops here with a toast.
				if(!"1".equals(AppPreferrences.getBoxStatus(getContext()))){
					CommonUtils.showToast(getContext(),"请认证您的箱主身份再发布");
					return;
				}
				// Sent through the handler rather than called directly, so validation and upload
				// start on a later pass of the message loop.
				handler.sendEmptyMessage(ConstantVar.TO_UPLOAD_FILE);
				break;
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		CommonUtils.debug("------发布箱源child---fragment---onActivityReslt" + requestCode +"--" + resultCode+"--"+data);
		super.onActivityResult(requestCode, resultCode, data);
		// Any cancelled result shows the toast, whatever the request code.
		if (resultCode == Activity.RESULT_CANCELED){
			Toast.makeText(getActivity(), "取消", Toast.LENGTH_LONG).show();
		}
			// The type comes from the "data" extra of the BoxType activity, and only when it
			// returns RESULT_OK.
			if (requestCode == 101 && data != null && resultCode == Activity.RESULT_OK) {
			tv_box_type.setText(data.getStringExtra("data"));
		}
	}

	@Override
	public void onItemClick(Object o, int position) {
		// The clicked position is forwarded, and CommonUtils decides from it which picture source
		// to open.
		CommonUtils.choosePicItemClick(position,getActivity());
	}

	@Override
	public void onResume() {
		// Registers again on every resume, which replaces the listener held by the host activity.
		// Camera and gallery results therefore reach whichever page resumed last.
		super.onResume();
		final SecondVersionMainActivity.onActivityResultListener listener = new SecondVersionMainActivity.onActivityResultListener() {
			@Override
			public void onResultlistener(int requestCode, int resultCode, Intent data) {
				// On cancel, the camera and gallery flags are reset and no picture is processed.
				if (resultCode == Activity.RESULT_CANCELED) {
					ConstantVar.chooseCamera = false;
					ConstantVar.chooseGallery = false;
				} else {
					CommonUtils.debug("发布箱源onResume===requestCode==" + requestCode);
					// Other results are handed to DoWithPictureOnResult, which is given
					// iv_upload_pic as the view to update.
					DoWithPictureOnResult.onResult(requestCode, data, getContext(), getActivity(), iv_upload_pic, null);
				}
			}
		};
		// The older shell MainActivity hosts this page too, with its own listener type.
		if (getActivity() instanceof MainActivity) {
			((MainActivity) getActivity()).setOnActivityResultListener(new MainActivity.onActivityResultListener() {
				@Override
				public void onResultlistener(int requestCode, int resultCode, Intent data) {
					listener.onResultlistener(requestCode, resultCode, data);
				}
			});
		} else {
			((SecondVersionMainActivity) getActivity()).setOnActivityResultListener(listener);
		}
	}

	/**
	 * The response code travels in arg1, where handleMessage compares it with
	 * UploadPhotoImage.UPLOAD_SUCCESS_CODE.
	 */
	@Override
	public void onUploadDone(int responseCode, String message) {
		Message msg = Message.obtain();
		msg.what = ConstantVar.UPLOAD_FILE_DONE;
		msg.arg1 = responseCode;
		msg.obj = message;
		handler.sendMessage(msg);
	}

	@Override
	public void onUploadProcess(int uploadSize) { //上传中
		Message msg = Message.obtain();
		msg.what = ConstantVar.UPLOAD_IN_PROCESS;
		msg.arg1 = uploadSize;
		handler.sendMessage(msg);
	}

	@Override
	public void initUpload(int fileSize) {
		Message msg = Message.obtain();
		msg.what = ConstantVar.UPLOAD_INIT_PROCESS;
		msg.arg1 = fileSize;
		handler.sendMessage(msg);
	}
}
