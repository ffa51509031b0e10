/*
 * Shows a paged list of completed inquiry orders for the logged-in account and lets the user
 * filter it by origin, destination, inquiry number and trip direction. Two requests fill the same
 * list: getDatas sends the account and page and yields InquiryOrderBean list items, while
 * searchAddressInfo sends the filter fields and yields InquiryOrderSearchBean entries. refreshFlag
 * records which request loaded the list, so MyAdapter's refresh and load-more (through loadData),
 * its row binding and the item click handler all follow that request and cast list entries to its
 * bean type. currentPage and list_alreadyOk must move together, because each response is inserted
 * at offset (currentPage - 1) * 10.
 */
package boxinfo.zih.com.boxinfogallary.secondversionui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import boxinfo.zih.com.boxinfogallary.BaseActivity;
import boxinfo.zih.com.boxinfogallary.R;
import boxinfo.zih.com.boxinfogallary.adapter.BaseRecycleAdapter;
import boxinfo.zih.com.boxinfogallary.adapter.MyInfoBaseAdapter;
import boxinfo.zih.com.boxinfogallary.bean.InquiryOrderBean;
import boxinfo.zih.com.boxinfogallary.bean.InquiryOrderSearchBean;
import boxinfo.zih.com.boxinfogallary.interfacer.PostCallBack;
import boxinfo.zih.com.boxinfogallary.utils.AppPreferrences;
import boxinfo.zih.com.boxinfogallary.utils.CommonUtils;
import boxinfo.zih.com.boxinfogallary.utils.ConstantVar;
import boxinfo.zih.com.boxinfogallary.utils.PostTools;
import boxinfo.zih.com.boxinfogallary.view.MyItemDecoration;

import com.airsaid.pickerviewlibrary.CityPickerView;
import com.google.gson.Gson;
import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public  class AlreadyOkActivity extends BaseActivity implements View.OnClickListener{
	private TextView  tv_already_robbed_search;
	private EditText  et_already_robbed_get_goods_place;
	private EditText   et_delivery_goods_place;
	private EditText  et_enquiry_number;
	private EditText  ed_fornue;

	private PullLoadMoreRecyclerView pullLoadMoreRecyclerView;
	private PopupWindow popWindowChooseRotue;
	private TextView tv_go;
	private TextView tv_back;
	private TextView tv_one_way;
	private TextView tv_pop_cancel;
	private View view;
	private String  mrId;
	/**
	 * Holds either InquiryOrderBean.DataBean.ListBean or InquiryOrderSearchBean.DataBean items,
	 * never both after a reset, and which one is decided by refreshFlag; the adapter is built over
	 * this same list and is told to redraw after each change.
	 */
	protected List list_alreadyOk=new ArrayList();
	/**
	 * -1 means the list came from getDatas; searchAddressInfo sets it to 0, and nothing in the
	 * class sets it back, so after the first search every refresh and load-more repeats the
	 * search.
	 */
	private int refreshFlag=-1;
	/**
	 * One-based page number sent with each request; load-more raises it and a failed request
	 * lowers it again, never below 1.
	 */
	private int currentPage=1;
	/**
	 * 0 makes the next search start at page 1; load-more sets it to 1 so searchAddressInfo keeps
	 * the raised page, and only the search button puts it back to 0.
	 */
	private int searchfreash=0;
	private String   already_robbed_get_goods_place="";
	private String   delivery_goods_place="";
	private String   enquiry_number="";
	/**
	 * Direction code sent with a search, "0", "1" or "2"; it starts as "0" and keeps its previous
	 * value when the direction field holds none of the three labels.
	 */
	private  String fornue="0";
	private EditText tv_already_robbed_get_goods_place;
	private EditText tv_delivery_goods_place;
	private  CityPickerView mCityPickerView;

	/**
	 * Scratch value shared by both city pickers; each selection overwrites it before it is copied
	 * into the field that opened the picker.
	 */
	private String sourceAddress = "";
	protected MyInfoBaseAdapter adapter;
	/**
	 * Finds the filter fields and list, wires the pickers, direction popup and search button, then
	 * loads page 1 of the plain list; the adapter is created only after the list view is found
	 * because its constructor needs it.
	 */
	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		helper.setLeftViewVisible(View.VISIBLE);
		helper.setTitle("已完成");
		et_already_robbed_get_goods_place= (EditText) findViewById(R.id.et_already_robbed_get_goods_place);
		et_delivery_goods_place= (EditText) findViewById(R.id.et_delivery_place);
		et_enquiry_number= (EditText) findViewById(R.id.et_enquiry_number);
		ed_fornue = (EditText) findViewById(R.id.et_fornue);
		tv_already_robbed_search = (TextView) findViewById(R.id.tv_already_robbed_search);

		pullLoadMoreRecyclerView = (PullLoadMoreRecyclerView) findViewById(R.id.pullRefreshRecyclerView_enquiry);
		pullLoadMoreRecyclerView.setLinearLayout();
		adapter = getAdater();
		adapter.setOnItemClickListener(getItemClickListener());
		pullLoadMoreRecyclerView.setAdapter(adapter);
		pullLoadMoreRecyclerView.addItemDecoration(new MyItemDecoration(this, LinearLayout.VERTICAL));


		//出发地
		et_already_robbed_get_goods_place.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// One picker serves both fields; its listener is replaced on every click, so a
				// selection lands in whichever field opened it last.
				if (mCityPickerView == null) {
					mCityPickerView = new CityPickerView(AlreadyOkActivity.this);
				}
				mCityPickerView.setOnCitySelectListener(new CityPickerView.OnCitySelectListener() {
					@Override
					public void onCitySelect(String province, String city, String distinct) {
						// Joins the parts with "-": province A, city B, district C gives "A-B-C",
						// while an empty city gives "A-C".
						if(!TextUtils.isEmpty(city)){
							sourceAddress = province+"-"+city+"-"+distinct;
						}else{
							sourceAddress = province+"-"+distinct;
						}
						et_already_robbed_get_goods_place.setText(sourceAddress);
					}
				});
				mCityPickerView.show();
			}
		});

		//目的地
		et_delivery_goods_place.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if (mCityPickerView == null) {
					mCityPickerView = new CityPickerView(AlreadyOkActivity.this);
				}
				mCityPickerView.setOnCitySelectListener(new CityPickerView.OnCitySelectListener() {
					@Override
					public void onCitySelect(String province, String city, String distinct) {
						if(!TextUtils.isEmpty(city)){
							sourceAddress = province+"-"+city+"-"+distinct;
						}else{
							sourceAddress = province+"-"+distinct;
						}
						et_delivery_goods_place.setText(sourceAddress);
					}
				});
				mCityPickerView.show();
			}
		});



		ed_fornue.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// The popup writes one of its option labels into this field, and searchAddressInfo
				// later maps that label to a direction code.
				showGoBack(ed_fornue);
			}
		});
		tv_already_robbed_search.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// A new search starts from an empty list at page 1, so its results are inserted at
				// offset 0; clearing happens before the request, not when it returns.
				searchfreash=0;
				currentPage = 1;
				list_alreadyOk.clear();

				searchAddressInfo();
			}
		});
		getDatas();
	}

	/**
	 * Builds the popup only on the first call and reuses it afterwards; show dims the window to
	 * alpha 0.6 before it opens and the dismiss listener from transparent restores 1.0 when it
	 * closes.
	 */
	private void showGoBack(TextView parent) {
		if (popWindowChooseRotue == null) {
			view = ((LayoutInflater) getBaseContext().getSystemService(
					Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.pop_go_or_back, null, true);
			tv_go = (TextView) view.findViewById(R.id.tv_go);
			tv_back = (TextView) view.findViewById(R.id.tv_back);
			tv_one_way = (TextView) view.findViewById(R.id.tv_one_way);
			tv_pop_cancel= (TextView) view.findViewById(R.id.tv_pop_cancel);
			popWindowChooseRotue = new PopupWindow(view,  ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
			popWindowChooseRotue.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
			popWindowChooseRotue.setFocusable(true);
			show(popWindowChooseRotue);
			popWindowChooseRotue.setOutsideTouchable(true);
			popWindowChooseRotue.setBackgroundDrawable(new BitmapDrawable());
			//主界面最下侧
			popWindowChooseRotue.showAtLocation(parent, Gravity.BOTTOM, 40, 40);
		}
		popWindowChooseRotue.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
		popWindowChooseRotue.setFocusable(true);
		show(popWindowChooseRotue);
		popWindowChooseRotue.setOutsideTouchable(true);
		popWindowChooseRotue.setBackgroundDrawable(new BitmapDrawable());
		//主界面最下侧
		popWindowChooseRotue.showAtLocation(parent, Gravity.BOTTOM, 40, 40);
		// Option clicks copy the option's own text into the direction field and leave the popup
		// open; only the cancel option or a touch outside closes it.
		tv_go.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				ed_fornue.setText(tv_go.getText());
			}
		});
		tv_back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				ed_fornue.setText(tv_back.getText());
			}

		});
		tv_one_way.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				ed_fornue.setText(tv_one_way.getText());

			}
		});
		tv_pop_cancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				popWindowChooseRotue.dismiss();
			}
		});
		// Registered on every call, each time replacing the earlier listener with one that undoes
		// the dimming.
		transparent(popWindowChooseRotue);
	}
	@Override
	public void onClick(View view) {
	}
	@Override
	protected  int getLayoutResId() {
		return R.layout.activity_already_ok;
	}

	/**
	 * Returns the existing adapter, or creates MyAdapter over list_alreadyOk when there is none
	 * yet.
	 */
	protected MyInfoBaseAdapter getAdater() {
		if (adapter == null) {
			adapter = new MyAdapter(pullLoadMoreRecyclerView,
					list_alreadyOk);
		}
		return adapter;
	}

	/**
	 * Shows a login prompt when the user is not logged in; otherwise opens the detail screen with
	 * the mode as text ("-1" for the plain list, "0" for search), mrId, the order's iniId as text
	 * and the whole row bean.
	 */
	protected BaseRecycleAdapter.OnItemClickListener getItemClickListener() {
		return new BaseRecycleAdapter.OnItemClickListener() {
			@Override
			public void onItemClickListener(View v, int position) {
				if (!AppPreferrences.getIsLogin(getBaseContext())) {
					CommonUtils.showToast(getBaseContext(), "请先登录");
				} else {
					Intent intent = new Intent(getBaseContext(), AlreadyOkDetailActivity.class);
					// The cast must match the bean type the active request stored, which is why
					// the branch follows refreshFlag rather than the bean's own class.
					if (refreshFlag == -1) {
						InquiryOrderBean.DataBean.ListBean bean = (InquiryOrderBean.DataBean.ListBean) list_alreadyOk.get(position);
						intent.putExtra("refreshFlag", "-1");
						intent.putExtra("mrId", mrId);
						//订单ID
						intent.putExtra("iniId", "" + bean.getInquiryCargoInfo().getIniId());
						//整个item内容传递到了activity
						intent.putExtra("itemBean", bean);

					} else {
						InquiryOrderSearchBean.DataBean bean = (InquiryOrderSearchBean.DataBean) list_alreadyOk.get(position);
						intent.putExtra("refreshFlag", "0");
						intent.putExtra("mrId", mrId);
						intent.putExtra("iniId", "" + bean.getInquiryCargoInfo().getIniId());
						//整个item内容传递到了activity
						intent.putExtra("itemBean", bean);
					}
					startActivity(intent);

				}
			}

			@Override
			public void onItemLongClickListener(View v, int position) {

			}
		};
	}

	/**
	 * Binds each row from whichever bean type is in the list and maps pull-to-refresh and
	 * load-more onto the request that is currently active.
	 */
	class  MyAdapter extends MyInfoBaseAdapter{

		public MyAdapter(PullLoadMoreRecyclerView mPullLoadMoreRecyclerView, List datas) {
			super(mPullLoadMoreRecyclerView, datas);

		}

		@Override
		public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
			super.onBindViewHolder(holder, position);

			// Direction "0" and "2" show the unload address and "1" shows the part address. When
			// that address is null or empty, province, city and district joined with "--" are
			// shown instead. Any other value clears both views.
			BaseRecycleAdapter.ViewHolder mHolder = (BaseRecycleAdapter.ViewHolder) holder;

			// Both branches fill the same row views; beyond the bean type, they differ in the
			// carrier text, which reads getIniYuliu2 here and getIniYuliu1 in the search branch.
			if (refreshFlag == -1) {
				InquiryOrderBean.DataBean.ListBean itemBean = (InquiryOrderBean.DataBean.ListBean) list_alreadyOk.get(position);
				//去程 回程
				TextView tv_already_robbed_goback = mHolder.getView(R.id.tv_already_robbed_goback);
				//部门
				TextView tv_already_robbed_depart = mHolder.getView(R.id.tv_already_robbed_depart);
				//询价名称
				TextView tv_already_robbed_enquiry_name = mHolder.getView(R.id.tv_already_robbed_enquiry_name);
				//询价编号
				TextView tv_enquiry_code = mHolder.getView(R.id.tv_enquiry_code);
				//报价
				TextView tv_enquiry_price = mHolder.getView(R.id.tv_enquiry_price);
				//承运人
				TextView tv_carrier = mHolder.getView(R.id.tv_carrier);
				//地址
				TextView tv_already_robbed_delivery_address = mHolder.getView(R.id.tv_already_robbed_delivery_address);
				//货物名称

				TextView tv_already_robbed_deliver_goods_name = mHolder.getView(R.id.tv_already_robbed_deliver_goods_name);
				//判断去程 回程 单程
				if (itemBean.getInquiryCargoInfo().getIniFortune().equals("0")) {
					tv_already_robbed_goback.setText("去程");
					if (itemBean.getInquiryCargoInfo().getIniUnloadAddress() == null || "".equals(itemBean.getInquiryCargoInfo().getIniUnloadAddress())) {
						tv_already_robbed_delivery_address.setText(itemBean.getInquiryCargoInfo().getIniUnloadProvince() + "--" + itemBean.getInquiryCargoInfo().getIniUnloadCity() + "--" + itemBean.getInquiryCargoInfo().getIniUnloalDistinct());
					} else {
						tv_already_robbed_delivery_address.setText("" + itemBean.getInquiryCargoInfo().getIniUnloadAddress());
					}

				} else if (itemBean.getInquiryCargoInfo().getIniFortune().equals("1")) {
					tv_already_robbed_goback.setText("回程");
					if (itemBean.getInquiryCargoInfo().getIniPartAddress() == null || "".equals(itemBean.getInquiryCargoInfo().getIniPartAddress())) {
						tv_already_robbed_delivery_address.setText(itemBean.getInquiryCargoInfo().getIniPartProvince()+ "--" + itemBean.getInquiryCargoInfo().getIniPartCity() + "--" + itemBean.getInquiryCargoInfo().getIniPartDistinct());
					} else {
						tv_already_robbed_delivery_address.setText(itemBean.getInquiryCargoInfo().getIniPartAddress());
					}
				} else if (itemBean.getInquiryCargoInfo().getIniFortune().equals("2")) {
					tv_already_robbed_goback.setText("单向");
					if (itemBean.getInquiryCargoInfo().getIniUnloadAddress() == null || "".equals(itemBean.getInquiryCargoInfo().getIniUnloadAddress())) {
						tv_already_robbed_delivery_address.setText(itemBean.getInquiryCargoInfo().getIniUnloadProvince() + "--" + itemBean.getInquiryCargoInfo().getIniUnloadCity() + "--" + itemBean.getInquiryCargoInfo().getIniUnloalDistinct());
					} else {
						tv_already_robbed_delivery_address.setText("" + itemBean.getInquiryCargoInfo().getIniUnloadAddress());
					}
				} else {
					tv_already_robbed_goback.setText("");
					tv_already_robbed_delivery_address.setText("");
				}
				// A null organization code or goods description leaves the view empty rather than
				// showing the text "null".
				if (itemBean.getInquiryCargoInfo().getIniOrganizationCode() != null) {
					tv_already_robbed_depart.setText(itemBean.getInquiryCargoInfo().getIniOrganizationCode().toString());
				} else {
					tv_already_robbed_depart.setText("");
				}
				tv_already_robbed_enquiry_name.setText(itemBean.getInquiryCargoInfo().getIniInquiryName());
				tv_enquiry_code.setText(itemBean.getIoiInquiryNumber());
				tv_enquiry_price.setText(itemBean.getIoiQuotes());
				tv_carrier.setText(itemBean.getInquiryCargoInfo().getIniYuliu2());
				if (itemBean.getInquiryCargoInfo().getIniGoodsDesc() != null) {
					tv_already_robbed_deliver_goods_name.setText(itemBean.getInquiryCargoInfo().getIniGoodsDesc().toString());
				} else {
					tv_already_robbed_deliver_goods_name.setText("");
				}

			} else {
				InquiryOrderSearchBean.DataBean itemBean = (InquiryOrderSearchBean.DataBean) list_alreadyOk.get(position);
				//去程 回程
				TextView tv_already_robbed_goback = mHolder.getView(R.id.tv_already_robbed_goback);
				//部门
				TextView tv_already_robbed_depart = mHolder.getView(R.id.tv_already_robbed_depart);
				//询价名称
				TextView tv_already_robbed_enquiry_name = mHolder.getView(R.id.tv_already_robbed_enquiry_name);
				//询价编号
				TextView tv_enquiry_code = mHolder.getView(R.id.tv_enquiry_code);
				//报价
				TextView tv_enquiry_price = mHolder.getView(R.id.tv_enquiry_price);
				//承运人
				TextView tv_carrier = mHolder.getView(R.id.tv_carrier);
				//地址
				TextView tv_already_robbed_delivery_address = mHolder.getView(R.id.tv_already_robbed_delivery_address);
				//货物名称
				TextView tv_already_robbed_deliver_goods_name = mHolder.getView(R.id.tv_already_robbed_deliver_goods_name);
				//判断去程 回程 单程
				if (itemBean.getInquiryCargoInfo().getIniFortune().equals("0")) {
					tv_already_robbed_goback.setText("去程");
					if (itemBean.getInquiryCargoInfo().getIniUnloadAddress() == null || "".equals(itemBean.getInquiryCargoInfo().getIniUnloadAddress())) {
						tv_already_robbed_delivery_address.setText(itemBean.getInquiryCargoInfo().getIniUnloadProvince() + "--" + itemBean.getInquiryCargoInfo().getIniUnloadCity() + "--" + itemBean.getInquiryCargoInfo().getIniUnloalDistinct());

					} else {
						tv_already_robbed_delivery_address.setText("" + itemBean.getInquiryCargoInfo().getIniUnloadAddress());
					}
				} else if (itemBean.getInquiryCargoInfo().getIniFortune().equals("1")) {
					tv_already_robbed_goback.setText("回程");
					if (itemBean.getInquiryCargoInfo().getIniPartAddress() == null || "".equals(itemBean.getInquiryCargoInfo().getIniPartAddress())) {
						tv_already_robbed_delivery_address.setText(itemBean.getInquiryCargoInfo().getIniPartProvince()+ "--" + itemBean.getInquiryCargoInfo().getIniPartCity() + "--" + itemBean.getInquiryCargoInfo().getIniPartDistinct());
					} else {
						tv_already_robbed_delivery_address.setText(itemBean.getInquiryCargoInfo().getIniPartAddress());
					}
				} else if (itemBean.getInquiryCargoInfo().getIniFortune().equals("2")) {
					tv_already_robbed_goback.setText("单向");
					// The test is written the other way round from the other branches but picks
					// the same text: the full address when present, else the province, city and
					// district parts.
					if (itemBean.getInquiryCargoInfo().getIniUnloadAddress() != null && !"".equals(itemBean.getInquiryCargoInfo().getIniUnloadAddress())) {
						tv_already_robbed_delivery_address.setText(""+itemBean.getInquiryCargoInfo().getIniUnloadAddress());
					}else{
						tv_already_robbed_delivery_address.setText(itemBean.getInquiryCargoInfo().getIniUnloadProvince()+"--"+itemBean.getInquiryCargoInfo().getIniUnloadCity()+"--"+itemBean.getInquiryCargoInfo().getIniUnloalDistinct());
					}

				} else {
					tv_already_robbed_goback.setText("");
					tv_already_robbed_delivery_address.setText("");
				}
				if (itemBean.getInquiryCargoInfo().getIniOrganizationCode() != null) {
					tv_already_robbed_depart.setText(itemBean.getInquiryCargoInfo().getIniOrganizationCode().toString());
				} else {
					tv_already_robbed_depart.setText("");
				}
				tv_already_robbed_enquiry_name.setText(itemBean.getInquiryCargoInfo().getIniInquiryName());
				tv_enquiry_code.setText(itemBean.getIoiInquiryNumber());
				tv_enquiry_price.setText(itemBean.getIoiQuotes());
				tv_carrier.setText(itemBean.getInquiryCargoInfo().getIniYuliu1());
				if (itemBean.getInquiryCargoInfo().getIniGoodsDesc() != null) {
					tv_already_robbed_deliver_goods_name.setText(itemBean.getInquiryCargoInfo().getIniGoodsDesc().toString());
				} else {
					tv_already_robbed_deliver_goods_name.setText("");
				}
			}
		}

		@Override
		public int getLayout() {
			return R.layout.already_ok_list_item;
		}

		/**
		 * Goes back to page 1 and empties the list before repeating the active request, so the
		 * reply is inserted at offset 0.
		 */
		@Override
		protected void mRefresh() {
			currentPage = 1;
			list_alreadyOk.clear();
			loadData();
		}

		/**
		 * Setting searchfreash keeps searchAddressInfo from forcing page 1 again; getDatas ignores
		 * that field and just sends the raised page.
		 */
		@Override
		protected void mLoadMore() {
			currentPage++;
			searchfreash=1;
			loadData();

		}
	}

	/**
	 * Sends the account and currentPage to the plain list endpoint; the reply marks the list as
	 * InquiryOrderBean items because refreshFlag stays -1 on this path.
	 */
	protected void getDatas() {
		Map<String, String> params=new HashMap<>();
		params.put("account", AppPreferrences.getUserNumber(getBaseContext()));
		params.put("currentPage",""+currentPage);
		Log.i("接口之===","前");

			CommonUtils.debug("请求的currentPage--->" + currentPage);
			PostTools.postData(ConstantVar.AlreadyOk, params, new PostCallBack() {
				@Override
				public void onResponse(String response) {
					super.onResponse(response);
					Log.i("已完成列表链接", ConstantVar.AlreadyOk);
					Log.i("已完成列表链接数据", response);
					Log.i("接口之===", "后");
					CommonUtils.debug("已完成--subfragment---response-->" + response);
					Log.i("线上返回的数据==", response);

					// A reply with no data or a null list stops the loading indicator and turns
					// off load-more without touching the list.
					InquiryOrderBean inquiryOrderBean = new Gson().fromJson(response, InquiryOrderBean.class);
					if (inquiryOrderBean != null) {
							if (inquiryOrderBean.getData() != null && inquiryOrderBean.getData().getList() != null) {
								pullLoadMoreRecyclerView.setPullLoadMoreCompleted();
								if (inquiryOrderBean.getData().getList().size() > 0) {
									if (adapter == null) {
										adapter = new MyAdapter(pullLoadMoreRecyclerView, list_alreadyOk);
									} else {
										// Pages are assumed to hold 10 rows: on page 3 the items
										// go in at index 20, which must not exceed the list size
										// or addAll throws IndexOutOfBoundsException.
										list_alreadyOk.addAll((currentPage - 1) * 10, inquiryOrderBean.getData().getList());
										adapter.notifyDataSetChanged();
									}
									//当首次请求返回数据的时候  检验是否可以开启上啦加载 更多
									if(inquiryOrderBean.getData().getList().size()<10){
										pullLoadMoreRecyclerView.setPushRefreshEnable(false);
									}else{
										//显示加载更多
										pullLoadMoreRecyclerView.getFooterViewLayout().setVisibility(View.VISIBLE);
										pullLoadMoreRecyclerView.setPushRefreshEnable(true);
									}
								} else {
									//不提示 不存在
									pullLoadMoreRecyclerView.setPushRefreshEnable(false);
								}
							} else {
								pullLoadMoreRecyclerView.setPullLoadMoreCompleted();
								pullLoadMoreRecyclerView.setPushRefreshEnable(false);
							}
					}
				}

				@Override
				public void onError(Call call, Exception e) {
					super.onError(call, e);
					pullLoadMoreRecyclerView.setPullLoadMoreCompleted();
					// Undoes the raise made by load-more so the next attempt asks for the same
					// page again.
					if (currentPage > 1) {
						currentPage--;
					}
				}
			});
		}

	   /**
	    * Reads and trims the filter fields, turns the direction label into a code, switches the
	    * screen into search mode and posts the filters with the account and page to the search
	    * endpoint.
	    */
	   private void searchAddressInfo(){
		   already_robbed_get_goods_place=et_already_robbed_get_goods_place.getText().toString().trim();
		   delivery_goods_place=et_delivery_goods_place.getText().toString().trim();
		   enquiry_number=et_enquiry_number.getText().toString().trim();
		   String fore = ed_fornue.getText().toString().trim();
	       Log.i("fore===",fore);

	       // Maps 去程 to "0", 回程 to "1" and 单向 to "2"; these tests compare the untrimmed text,
	       // while the trimmed copy above is only logged.
	       if(ed_fornue.getText().toString().equals("去程")){
		       fornue="0";
	       }
		   if(ed_fornue.getText().toString().equals("回程")){

			   fornue="1";
		   }
		   if(ed_fornue.getText().toString().equals("单向")){
			   fornue="2";
		   }
		   Log.i("fornue===",fornue);
		   // From now on rows, clicks, refresh and load-more treat list entries as
		   // InquiryOrderSearchBean.DataBean.
		   refreshFlag=0;
		   // A fresh search goes back to page 1, while a load-more search keeps the page mLoadMore
		   // just raised.
		   if(searchfreash==0){
			   currentPage=1;
		   }
		   Map<String,String>params=new HashMap<>();
		   params.put("account",AppPreferrences.getUserNumber(getBaseContext()));
		   // The origin field's text is sent as iniUnloadAddress and the destination field's text
		   // as iniPartAddress; empty fields are sent as empty strings.
		   params.put("iniUnloadAddress",already_robbed_get_goods_place);
		   params.put("iniPartAddress",delivery_goods_place);
		   params.put("ioiInquiryNumber",enquiry_number);
		   params.put("iniFortune",fornue);
		   params.put("currentPage",""+currentPage);
		   PostTools.postData(ConstantVar.AlreadyOkSearch, params, new PostCallBack() {
			   @Override
			   public void onResponse(String response) {
				   Log.i("已完成搜索链接", ConstantVar.AlreadyOkSearch);
				   Log.i("已完成搜索链接数据", response);
				   super.onResponse(response);
				   CommonUtils.debug("车主筛选地址--->"+response);
				   InquiryOrderSearchBean inquiryOrderSearchBean = new Gson().fromJson(response, InquiryOrderSearchBean.class);
				   if(inquiryOrderSearchBean!=null){
					   if(inquiryOrderSearchBean.getData()!=null){
						   pullLoadMoreRecyclerView.setPullLoadMoreCompleted();
						   // In the search reply, getData is the row list itself, unlike the plain
						   // reply, which wraps its rows in getData().getList().
						   if(inquiryOrderSearchBean.getData().size()>0){
							   if(adapter==null){
								   adapter= new MyAdapter(pullLoadMoreRecyclerView,list_alreadyOk);
							   }else{
								   list_alreadyOk.addAll((currentPage-1)*10,inquiryOrderSearchBean.getData());
								   adapter.notifyDataSetChanged();
							   }
							   //当首次请求返回数据的时候  检验是否可以开启上啦加载 更多
							   if(inquiryOrderSearchBean.getData().size()<10){
								   pullLoadMoreRecyclerView.setPushRefreshEnable(false);
							   }else{
								   //显示加载更多
								   pullLoadMoreRecyclerView.getFooterViewLayout().setVisibility(View.VISIBLE);
								   pullLoadMoreRecyclerView.setPushRefreshEnable(true);
							   }
						   }else{
							   // An empty reply shows a short "not found" toast and redraws the
							   // list, which the search button has already emptied for a fresh
							   // search, then turns off load-more.
							   Toast.makeText(getBaseContext(),"该信息不存在",Toast.LENGTH_SHORT).show();
							   //单独刷新数据
							   adapter.notifyDataSetChanged();
							   //上啦加载更多
							   pullLoadMoreRecyclerView.setPushRefreshEnable(false);
						   }
					   }else{
						   pullLoadMoreRecyclerView.setPushRefreshEnable(false);
					   }
				   }
			   }

			   @Override
			   public void onError(Call call, Exception e) {
				   super.onError(call, e);
				   CommonUtils.debug("error--->"+e.toString());
				   pullLoadMoreRecyclerView.setPullLoadMoreCompleted();
				   // Same rollback as the plain request, followed by a redraw so the list shows
				   // its current contents.
				   if(currentPage>1){
					   currentPage--;
				   }
				   adapter.notifyDataSetChanged();
			   }
		   });
	   }

	/**
	 * Repeats the request that filled the list, so paging stays on the same endpoint and the same
	 * bean type.
	 */
	private void loadData() {
		if(refreshFlag==-1){
			getDatas();
		}else{
			searchAddressInfo();
		}
	}

	/**
	 * Pairs with show: whenever the popup closes, by cancel or by a touch outside, the window goes
	 * back to full opacity.
	 */
	private void transparent(PopupWindow popupWindow) {
		// 关闭时恢复背景透明度
		popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
			@Override
			public void onDismiss() {
				//设置透明度
				WindowManager.LayoutParams lp = AlreadyOkActivity.this.getWindow().getAttributes();
				lp.alpha = 1.0f;
				AlreadyOkActivity.this.getWindow().setAttributes(lp);
			}
		});
	}

	/**
	 * Dims only while the popup is not yet showing; it runs before showAtLocation, so the first
	 * open of each session dims the window to 0.6 and a repeat call while the popup is already
	 * open leaves the alpha alone.
	 */
	private void show(PopupWindow popupWindow) {
		if (!popupWindow.isShowing()) {
			// 设置透明度
			WindowManager.LayoutParams lp = getWindow().getAttributes();
			lp.alpha = 0.6f;
			getWindow().setAttributes(lp);
		}
	}
}
