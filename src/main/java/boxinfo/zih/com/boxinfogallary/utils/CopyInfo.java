/*
 * Holds references to the TextViews of an inquiry detail screen and turns their current text into
 * a plain-text summary for copying. The views must be supplied first, through the setters or the
 * 13-argument constructor, because CopyInquiryInfo reads each detail view and does not check for
 * null. CopyInquiryInfo labels each value and joins the values with newlines. It chooses one of
 * the two address lines, and adds the urgent note only when the order is urgent. The four offer
 * views are kept for the caller; the summary never reads them.
 */
package boxinfo.zih.com.boxinfogallary.utils;

import android.widget.TextView;

public class CopyInfo {
	/**
	 * Its text is compared exactly, with no trimming, against "回程" to decide which address line
	 * starts the summary.
	 */
	private TextView tv_state_go_or_back; // 专线状态去程还是回程
	private TextView tv__detail_take_address; // 提货地址
	private TextView tv_get_goods_address;// 送货地址
	private TextView tv_detail_goods_name;// 详情物品名
	private TextView tv_detail_weight;// 详情重量
	private TextView tv_detail_volume;// 详情体积
	private TextView tv_detail_size;// 详情尺寸
	private TextView tv_goods_count;// 数量
	private TextView tv_detail_package;// 包装形式
	private TextView tv_detail_folder;// 是否可叠
	private TextView tv_detail;// 备注
	/**
	 * Besides giving its own line, this view's trimmed text decides whether tv_detail_agingAsk is
	 * added to the summary.
	 */
	private TextView tv_detail_aging;// 是否加急
	private TextView tv_detail_agingAsk;// 加急备注
	/**
	 * The offer views are set only through their setters: the 13-argument constructor leaves them
	 * null, and CopyInquiryInfo never reads them.
	 */
	private TextView tv_offer_name;
	private TextView tv_offer;
	private TextView tv_offer_code;
	private TextView tv_offer_detail;

	public TextView getTv_state_go_or_back() {
		return tv_state_go_or_back;
	}

	public void setTv_state_go_or_back(TextView tv_state_go_or_back) {
		this.tv_state_go_or_back = tv_state_go_or_back;
	}

	public TextView getTv__detail_take_address() {
		return tv__detail_take_address;
	}

	public void setTv__detail_take_address(TextView tv__detail_take_address) {
		this.tv__detail_take_address = tv__detail_take_address;
	}

	public TextView getTv_get_goods_address() {
		return tv_get_goods_address;
	}

	public void setTv_get_goods_address(TextView tv_get_goods_address) {
		this.tv_get_goods_address = tv_get_goods_address;
	}

	public TextView getTv_detail_goods_name() {
		return tv_detail_goods_name;
	}

	public void setTv_detail_goods_name(TextView tv_detail_goods_name) {
		this.tv_detail_goods_name = tv_detail_goods_name;
	}

	public TextView getTv_detail_weight() {
		return tv_detail_weight;
	}

	public void setTv_detail_weight(TextView tv_detail_weight) {
		this.tv_detail_weight = tv_detail_weight;
	}

	public TextView getTv_detail_volume() {
		return tv_detail_volume;
	}

	public void setTv_detail_volume(TextView tv_detail_volume) {
		this.tv_detail_volume = tv_detail_volume;
	}

	public TextView getTv_detail_size() {
		return tv_detail_size;
	}

	public void setTv_detail_size(TextView tv_detail_size) {
		this.tv_detail_size = tv_detail_size;
	}

	public TextView getTv_goods_count() {
		return tv_goods_count;
	}

	public void setTv_goods_count(TextView tv_goods_count) {
		this.tv_goods_count = tv_goods_count;
	}

	public TextView getTv_detail_package() {
		return tv_detail_package;
	}

	public void setTv_detail_package(TextView tv_detail_package) {
		this.tv_detail_package = tv_detail_package;
	}

	public TextView getTv_detail_folder() {
		return tv_detail_folder;
	}

	public void setTv_detail_folder(TextView tv_detail_folder) {
		this.tv_detail_folder = tv_detail_folder;
	}

	public TextView getTv_detail() {
		return tv_detail;
	}

	public void setTv_detail(TextView tv_detail) {
		this.tv_detail = tv_detail;
	}

	public TextView getTv_detail_aging() {
		return tv_detail_aging;
	}

	public void setTv_detail_aging(TextView tv_detail_aging) {
		this.tv_detail_aging = tv_detail_aging;
	}

	public TextView getTv_detail_agingAsk() {
		return tv_detail_agingAsk;
	}

	public void setTv_detail_agingAsk(TextView tv_detail_agingAsk) {
		this.tv_detail_agingAsk = tv_detail_agingAsk;
	}

	public TextView getTv_offer_name() {
		return tv_offer_name;
	}

	public void setTv_offer_name(TextView tv_offer_name) {
		this.tv_offer_name = tv_offer_name;
	}

	public TextView getTv_offer() {
		return tv_offer;
	}

	public void setTv_offer(TextView tv_offer) {
		this.tv_offer = tv_offer;
	}

	public TextView getTv_offer_code() {
		return tv_offer_code;
	}

	public void setTv_offer_code(TextView tv_offer_code) {
		this.tv_offer_code = tv_offer_code;
	}

	public TextView getTv_offer_detail() {
		return tv_offer_detail;
	}

	public void setTv_offer_detail(TextView tv_offer_detail) {
		this.tv_offer_detail = tv_offer_detail;
	}

	/**
	 * Every view stays null here, so each detail view needs its setter called before
	 * CopyInquiryInfo; otherwise its getText call throws NullPointerException.
	 */
	public CopyInfo() {
		super();
	}

	/**
	 * Fills the thirteen detail views that CopyInquiryInfo reads; the four offer views stay null.
	 */
	public CopyInfo(TextView tv_state_go_or_back,
					TextView tv__detail_take_address, TextView tv_get_goods_address,
					TextView tv_detail_goods_name, TextView tv_detail_weight,
					TextView tv_detail_volume, TextView tv_detail_size,
					TextView tv_goods_count, TextView tv_detail_package,
					TextView tv_detail_folder, TextView tv_detail,
					TextView tv_detail_aging, TextView tv_detail_agingAsk) {
		super();
		this.tv_state_go_or_back = tv_state_go_or_back;
		this.tv__detail_take_address = tv__detail_take_address;
		this.tv_get_goods_address = tv_get_goods_address;
		this.tv_detail_goods_name = tv_detail_goods_name;
		this.tv_detail_weight = tv_detail_weight;
		this.tv_detail_volume = tv_detail_volume;
		this.tv_detail_size = tv_detail_size;
		this.tv_goods_count = tv_goods_count;
		this.tv_detail_package = tv_detail_package;
		this.tv_detail_folder = tv_detail_folder;
		this.tv_detail = tv_detail;
		this.tv_detail_aging = tv_detail_aging;
		this.tv_detail_agingAsk = tv_detail_agingAsk;
	}

	/**
	 * @return 返回一个需求信息文本内容
	 */
	public String CopyInquiryInfo() {
		// The separator goes between lines only, so the summary has no trailing newline.
		String tag = "\n";
		String state_go_or_back = tv_state_go_or_back.getText().toString();// 回程或去程状态
		// Both address lines are built on every call, but only one of them reaches the result.
		String address = "提货地址:"+tv__detail_take_address.getText().toString();// 提货地址
		String address_get = "送货地址:"+tv_get_goods_address.getText().toString();// 送货地址
		String name = "品名:"+tv_detail_goods_name.getText().toString();// 详情物品名
		String weight = "重量:"+tv_detail_weight.getText().toString();// 详情重量
		String volume  = "体积:"+tv_detail_volume.getText().toString();// 详情体积
		String size = "尺寸:"+tv_detail_size.getText().toString();// 详情尺寸
		String count = "数量:"+tv_goods_count.getText().toString();// 数量
		String _package = "包装形式:"+tv_detail_package.getText().toString();// 包装形式
		String folder = "是否可叠:"+tv_detail_folder.getText().toString();// 是否可叠
		String detail = "备注:"+tv_detail.getText().toString();// 备注
		String aging =  "时效:"+tv_detail_aging.getText().toString();// 是否加急
		String agingAsk ="加急说明:"+ tv_detail_agingAsk.getText().toString();// 加急备注
		// Only one address is shown: the delivery address when the state reads exactly "回程",
		// otherwise the pickup address. For example, with state "去程" and aging " 加急 ", the first
		// line is "提货地址:…" and the last two lines are "时效: 加急 " and "加急说明:…". With any other aging
		// text, the summary ends at the 时效 line.
		return       (state_go_or_back.equals("回程")?address_get:address)+tag
				+name+tag
				+weight+tag
				+volume+tag
				+size+tag
				+count+tag
				+_package+tag
				+folder+tag
				+detail+tag
				+aging+
				(tv_detail_aging.getText().toString().trim().equals("加急")?tag+agingAsk:"");
	}



}
