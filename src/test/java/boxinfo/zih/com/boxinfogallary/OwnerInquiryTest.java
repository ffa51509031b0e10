package boxinfo.zih.com.boxinfogallary;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.util.concurrent.atomic.AtomicInteger;

import boxinfo.zih.com.boxinfogallary.secondversionui.activity.GoodsOwerInquiryCancelActivity;
import boxinfo.zih.com.boxinfogallary.secondversionui.activity.GoodsOwerInquiryCancelDetailActivity;
import boxinfo.zih.com.boxinfogallary.secondversionui.activity.GoodsOwerInquiryOkActivity;
import boxinfo.zih.com.boxinfogallary.secondversionui.activity.SecondVersionMainActivity;
import boxinfo.zih.com.boxinfogallary.secondversionui.activity.WisdomNotRobbedDetailActivity;
import stubserver.AccountRoutes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * J31 (a cargo owner's inquiry orders) and J32 (the operator's intelligent inquiry orders), with
 * the price the operator screen shows, the owner's cancel and delete, and the operator's reject.
 */
public class OwnerInquiryTest extends ServerTestCase {
    /** An operator account that OrderOptionActivity names. */
    private static final String OPERATOR = "18055555555";
    private static final AtomicInteger names = new AtomicInteger();

    /** J31: the owner's quoted inquiry (list, search, detail) and its deal (list, detail of the offer). */
    @Test
    public void cargoOwnerSeesQuotedAndDoneInquiries() throws IOException {
        String owner = cargoOwner();
        String quoted = publish(owner, "500KG", "2CBM");
        quote(registerMember("secret1"), quoted);
        String done = publish(owner, "500KG", "2CBM");
        deal(done, "880");
        Activity hub = open(orderOption(owner), R.id.tv_ower_enquiry_order);

        Activity robbed = open(hub, R.id.tv_already_robbed);
        waitUntil(() -> rows(robbed) == 1);
        assertEquals(name(quoted), text(row(robbed, 0), R.id.tv_already_robbed_enquiry_name));
        type(robbed, R.id.et_already_robbed_get_goods_place, "江苏省-南京市-" + name(done));
        robbed.findViewById(R.id.tv_already_robbed_search).performClick();
        waitForToast("该信息不存在");
        type(robbed, R.id.et_already_robbed_get_goods_place, "江苏省-南京市-" + name(quoted));
        robbed.findViewById(R.id.tv_already_robbed_search).performClick();
        waitUntil(() -> rows(robbed) == 1);
        row(robbed, 0).performClick();
        assertEquals(name(quoted), text(started(robbed), R.id.tv_enquiry_person_name));

        Activity ok = open(hub, R.id.tv_robbed_ok);
        waitUntil(() -> rows(ok) == 1);
        row(ok, 0).performClick();
        assertEquals(name(done), text(started(ok), R.id.tv_enquiry_person_name));
        row(ok, 0).findViewById(R.id.tv_already_ok_value).performClick();
        Activity offer = started(ok);
        waitUntil(() -> "880".equals(text(offer, R.id.tv_offer)));
        assertEquals(name(done), text(offer, R.id.tv_enquiry_person_name));
    }

    /**
     * J32: a quoted inquiry flowed out to the operators' pool is found by the filter, quoted at the
     * rule's price into a deal that the operator and the cargo owner both see.
     */
    @Test
    public void operatorTurnsFlowedOutInquiryIntoDealSeenByBothSides() throws IOException {
        String owner = cargoOwner();
        String iniId = publish(owner, "2000KG", "3CBM");
        quote(registerMember("secret1"), iniId);
        post("intelligentFlowInOut.do", "iniExceptionFlag", "1", "iniIciId", iniId);

        Activity hub = open(orderOption(operator()), R.id.tv_wisdom_enquiry);
        Activity pool = pool(hub, iniId);
        type(pool, R.id.et_already_robbed_get_goods_place, "江苏省-南京市-" + name(iniId));
        pool.findViewById(R.id.tv_already_robbed_search).performClick();
        waitUntil(() -> rows(pool) == 1);
        WisdomNotRobbedDetailActivity detail = detail(pool);
        waitUntil(() -> "600".equals(text(detail, R.id.et_offer_cost)));
        assertEquals("660.0", text(detail, R.id.et_offer_outside));
        detail.findViewById(R.id.tv_detail_release).performClick();
        waitForToast("提交成功!");
        assertTrue(detail.isFinishing());
        Shadows.shadowOf(pool).receiveResult(detail.getIntent(), Shadows.shadowOf(detail).getResultCode(), Shadows.shadowOf(detail).getResultIntent());
        assertEquals(0, rows(pool));

        Activity done = open(hub, R.id.tv_robbed_ok);
        waitUntil(() -> rows(done) > 0);
        row(done, 0).findViewById(R.id.tv_already_robbed_value).performClick();
        Activity doneDetail = started(done);
        waitUntil(() -> "660.0".equals(text(doneDetail, R.id.tv_offer_price)));
        assertEquals(name(iniId), text(doneDetail, R.id.tv_enquiry_person_name));
        assertEquals("计划一", text(doneDetail, R.id.tv_offer_name));

        Activity ownerOk = open(open(orderOption(owner), R.id.tv_ower_enquiry_order), R.id.tv_robbed_ok);
        waitUntil(() -> rows(ownerOk) == 1);
        assertEquals(name(iniId), text(row(ownerOk, 0), R.id.tv_already_robbed_enquiry_name));
    }

    /** The rule's cost (here rounded up), and the count button's markup rounded up to a multiple of 10. */
    @Test
    public void operatorDetailPricesByCostRuleAndCounts() throws IOException {
        String iniId = publish(cargoOwner(), "1234KG", "2CBM");
        post("intelligentFlowInOut.do", "iniExceptionFlag", "1", "iniIciId", iniId);
        WisdomNotRobbedDetailActivity detail = detail(pool(open(orderOption(operator()), R.id.tv_wisdom_enquiry), iniId));
        waitUntil(() -> "446.8".equals(text(detail, R.id.et_offer_cost)));
        assertEquals("500.0", text(detail, R.id.et_offer_outside));
        type(detail, R.id.et_offer_cost, "100");
        detail.findViewById(R.id.tv_count).performClick();
        assertEquals("110.0", text(detail, R.id.et_offer_outside));
        type(detail, R.id.et_offer_cost, "101");
        detail.findViewById(R.id.tv_count).performClick();
        assertEquals("120.0", text(detail, R.id.et_offer_outside));
        type(detail, R.id.et_offer_cost, "");
        detail.findViewById(R.id.tv_count).performClick();
        waitForToast("数据错误,无法进行计算");
    }

    /**
     * The owner cancels a deal (a second cancel of it is refused), loads the next page after the
     * removal, searches, and the search loads no page twice; the deal is then among the cancelled.
     */
    @Test
    public void ownerCancelsDealThenLoadsMoreAndSearches() throws IOException {
        String owner = cargoOwner();
        for (int i = 0; i < 12; i++) {
            deal(publish(owner, "100KG", "1CBM"), "300");
        }
        Activity hub = open(orderOption(owner), R.id.tv_ower_enquiry_order);
        GoodsOwerInquiryOkActivity ok = open(hub, R.id.tv_robbed_ok);
        GoodsOwerInquiryOkActivity again = open(hub, R.id.tv_robbed_ok);
        waitUntil(() -> rows(ok) == 10 && rows(again) == 10);
        String cancelled = text(row(ok, 0), R.id.tv_already_robbed_enquiry_name);
        row(ok, 0).findViewById(R.id.tv_already_cancel_value).performClick();
        waitForToast("已取消");
        assertEquals(9, rows(ok));
        row(again, 0).findViewById(R.id.tv_already_cancel_value).performClick();
        waitForToast("取消失败");

        list(ok).loadMore();
        waitUntil(() -> rows(ok) == 10);
        ok.findViewById(R.id.tv_already_robbed_search).performClick();
        waitUntil(() -> rows(ok) == 11);
        list(ok).loadMore();
        pause();
        assertEquals(11, rows(ok));

        GoodsOwerInquiryCancelActivity cancel = open(hub, R.id.tv_robbed_cannel);
        waitUntil(() -> rows(cancel) == 1);
        assertEquals(cancelled, text(row(cancel, 0), R.id.tv_already_robbed_enquiry_name));
        assertEquals("正常取消", text(row(cancel, 0), R.id.tv_already_robbed_value));
    }

    /** The owner deletes a cancelled deal, then loads the next page after the removal. */
    @Test
    public void ownerDeletesCancelledThenLoadsMore() throws IOException {
        String owner = cargoOwner();
        String operatorId = mrId(operator());
        for (int i = 0; i < 12; i++) {
            String iniId = publish(owner, "100KG", "1CBM");
            deal(iniId, "300");
            post("cancelInquiryCargoInfoOne1.do", "ioiIciId", iniId, "ioiMemberId", operatorId);
        }
        GoodsOwerInquiryCancelActivity cancel = open(open(orderOption(owner), R.id.tv_ower_enquiry_order), R.id.tv_robbed_cannel);
        waitUntil(() -> rows(cancel) == 10);
        row(cancel, 0).findViewById(R.id.tv_cancel).performClick();
        popup(R.id.tv_folding_yes).performClick();
        waitForToast("删除成功");
        assertEquals(9, rows(cancel));
        list(cancel).loadMore();
        waitUntil(() -> rows(cancel) == 10);
    }

    /**
     * The operator rejects with a reason (an empty one is refused); the owner sees the inquiry
     * rejected with the reason, the operator among the cancelled, where deleting removes it.
     */
    @Test
    public void operatorRejectsInquiryAndBothSidesSeeIt() throws IOException {
        String owner = cargoOwner();
        String iniId = publish(owner, "100KG", "1CBM");
        post("intelligentFlowInOut.do", "iniExceptionFlag", "1", "iniIciId", iniId);
        WisdomNotRobbedDetailActivity detail = detail(pool(open(orderOption(operator()), R.id.tv_wisdom_enquiry), iniId));
        detail.findViewById(R.id.tv_rebut).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.btn_ensure).performClick();
        waitForToast("不能为空");
        ((TextView) dialog.findViewById(R.id.et_reject_reason)).setText("货物信息不全");
        dialog.findViewById(R.id.btn_ensure).performClick();
        waitForToast("驳回成功!");
        assertTrue(detail.isFinishing());
        assertEquals(1, Shadows.shadowOf(detail).getResultCode());

        Activity cancel = open(open(orderOption(owner), R.id.tv_ower_enquiry_order), R.id.tv_robbed_cannel);
        waitUntil(() -> rows(cancel) == 1);
        assertEquals("被驳回", text(row(cancel, 0), R.id.tv_already_robbed_value));
        row(cancel, 0).performClick();
        GoodsOwerInquiryCancelDetailActivity reason = (GoodsOwerInquiryCancelDetailActivity) started(cancel);
        assertEquals("货物信息不全", text(reason, R.id.tv_reject_reason));

        Activity operatorCancel = open(open(orderOption(OPERATOR), R.id.tv_wisdom_enquiry), R.id.tv_robbed_cannel);
        waitUntil(() -> rows(operatorCancel) > 0 && name(iniId).equals(text(row(operatorCancel, 0), R.id.tv_already_robbed_enquiry_name)));
        int shown = rows(operatorCancel);
        row(operatorCancel, 0).findViewById(R.id.tv_cancel).performClick();
        popup(R.id.tv_ok).performClick();
        waitForToast("删除成功!");
        assertEquals(shown - 1, rows(operatorCancel));
    }

    /** A cargo owner (personal cargo identity granted), not signed in yet. */
    private static String cargoOwner() throws IOException {
        String account = registerMember("secret1");
        upload("appCargoOwnerIdentity.do", "account", account, "name", "张三", "identityNum", "320101199001011234",
                "phone", account, "email", "", "index", "0");
        return account;
    }

    /** The operator account, registered once per JVM (a later registration is refused as taken). */
    private static String operator() throws IOException {
        post("verifyCode.do", "account", OPERATOR);
        post("appRegister.do", "account", OPERATOR, "password", "secret1", "passCode", AccountRoutes.lastCode(OPERATOR));
        return OPERATOR;
    }

    /** Publishes a one-way inquiry whose loading district is its own name; returns its iniId. */
    private static String publish(String owner, String weight, String volume) throws IOException {
        String name = "询价" + owner + "号" + names.incrementAndGet();
        post("InsertInquiryInfoControllerSelete.do", "account", owner, "iniFortune", "2",
                "iniUnloadAddress", "江苏省-南京市-" + name, "iniPartAddress", "上海市-上海市-浦东新区",
                "iniInquiryName", name, "iniUnloadTime", "2024-05-01 08:00", "iniGoodsDesc", "钢材",
                "iniGoodsNumber", "5", "iniGoodsWeight", weight, "iniGoodsVolume", volume, "iniGoodsPacking", "托盘",
                "iniStackFlag", "0", "iniGoodsSize", "", "iniOrganizationCode", "物流部", "iniAgeing", "0",
                "iniAgeingAsk", "", "iniDetails", "<p>轻放</p>");
        JsonObject mine = json(post("showMyInquiryCargoInfoBy.do", "account", owner)).getAsJsonArray("data").get(0).getAsJsonObject();
        return mine.get("iniId").getAsString();
    }

    private static String name(String iniId) throws IOException {
        JsonObject info = json(post("singleDetailInquiryInfo.do", "iniId", iniId)).getAsJsonObject("model");
        return info.getAsJsonObject("iciCargoInfo").get("iniInquiryName").getAsString();
    }

    private static String mrId(String account) throws IOException {
        return json(post("findInqueryInfoPage1.do", "account", account, "currentPage", "1")).get("mrId").getAsString();
    }

    /** A truck owner's quote from the hall. */
    private static void quote(String truck, String iniId) throws IOException {
        post("insertInquiryOrderInfoSelect1.do", "account", truck, "ioiMemberId", mrId(truck), "ioiQuotes", "500",
                "ioiIciId", iniId, "ioiYuliu2", "9.6米厢车", "ioiYuliu3", "");
    }

    /** The operator's successful order on the inquiry, at the outside price. */
    private static void deal(String iniId, String outside) throws IOException {
        post("insertIntelligentInquiryOrderInfo.do", "ioiQuotes", "200", "ioiIciId", iniId, "ioiMemberId",
                mrId(operator()), "ioiYuliu1", outside, "ioiYuliu3", "", "account", OPERATOR);
    }

    private static JsonObject json(String reply) {
        return new Gson().fromJson(reply, JsonObject.class);
    }

    /** The operator's pool once its first page has come, the inquiry (the newest flowed out) first. */
    private static Activity pool(Activity hub, String iniId) throws IOException {
        Activity pool = open(hub, R.id.tv_already_robbed);
        String name = name(iniId);
        waitUntil(() -> rows(pool) > 0 && name.equals(text(row(pool, 0), R.id.tv_already_robbed_enquiry_name)));
        return pool;
    }

    /** The detail of the pool's first row, with its price loaded. */
    private static WisdomNotRobbedDetailActivity detail(Activity pool) {
        row(pool, 0).findViewById(R.id.tv_already_robbed_value).performClick();
        WisdomNotRobbedDetailActivity detail = started(pool);
        waitUntil(() -> !text(detail, R.id.et_offer_cost).isEmpty());
        return detail;
    }

    /** Signs in and opens the order hub from the mine tab of the main screen. */
    private static Activity orderOption(String account) {
        Activity main = Robolectric.buildActivity(SecondVersionMainActivity.class, login(account, "secret1")).setup().get();
        main.findViewById(R.id.ll_mine).performClick();
        waitUntil(() -> main.findViewById(R.id.tv_order_option) != null);
        return open(main, R.id.tv_order_option);
    }

    /** Clicks the view and builds the activity it starts. */
    private static <T extends Activity> T open(Activity from, int id) {
        from.findViewById(id).performClick();
        return started(from);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Activity> T started(Activity from) {
        Intent intent = waitForStarted(from);
        try {
            Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    private static PullLoadMoreRecyclerView list(Activity activity) {
        return find((ViewGroup) activity.findViewById(android.R.id.content), PullLoadMoreRecyclerView.class);
    }

    private static RecyclerView recycler(Activity activity) {
        return find(list(activity), RecyclerView.class);
    }

    private static <V extends View> V find(ViewGroup group, Class<V> type) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (type.isInstance(child)) {
                return type.cast(child);
            }
            if (child instanceof ViewGroup && find((ViewGroup) child, type) != null) {
                return find((ViewGroup) child, type);
            }
        }
        return null;
    }

    private static int rows(Activity activity) {
        return recycler(activity).getAdapter().getItemCount();
    }

    /** The row's view, after laying the list out tall enough to hold every row. */
    private static View row(Activity activity, int position) {
        RecyclerView list = recycler(activity);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** A view of the popup shown last. */
    private static View popup(int id) {
        return Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(id);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** Lets a reply that would add rows arrive. */
    private static void pause() {
        long end = System.currentTimeMillis() + 1000;
        waitUntil(() -> System.currentTimeMillis() > end);
    }
}
