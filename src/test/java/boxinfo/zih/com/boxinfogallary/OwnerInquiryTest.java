package boxinfo.zih.com.boxinfogallary;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.gson.JsonObject;
import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;

import org.junit.Test;

import java.io.IOException;
import java.util.concurrent.atomic.AtomicInteger;

import boxinfo.zih.com.boxinfogallary.secondversionui.activity.GoodsOwerInquiryCancelActivity;
import boxinfo.zih.com.boxinfogallary.secondversionui.activity.GoodsOwerInquiryCancelDetailActivity;
import boxinfo.zih.com.boxinfogallary.secondversionui.activity.GoodsOwerInquiryOkActivity;
import boxinfo.zih.com.boxinfogallary.secondversionui.activity.WisdomNotRobbedDetailActivity;
import stubserver.AccountRoutes;

import static org.junit.Assert.assertEquals;

/**
 * A cargo owner's inquiry orders and the operator's intelligent inquiry orders, with
 * the price the operator screen shows, the owner's cancel and delete, and the operator's reject.
 */
public class OwnerInquiryTest extends ServerTestCase {
    /** An operator account that OrderOptionActivity names. */
    private static final String OPERATOR = "18055555555";
    private static final AtomicInteger names = new AtomicInteger();

    /** The owner's quoted inquiry (list, search, detail) and its deal (list, detail of the offer). */
    @Test
    public void cargoOwnerSeesQuotedAndDoneInquiries() throws IOException {
        String owner = cargoOwner();
        String quoted = publish(owner, "500KG", "2CBM");
        quote(registerMember("secret1"), quoted, "500");
        String done = publish(owner, "500KG", "2CBM");
        deal(operator(), done, "880");
        Activity hub = open(orderOption(owner), R.id.tv_ower_enquiry_order);

        Activity robbed = open(hub, R.id.tv_already_robbed);
        waitUntil(() -> rows(robbed) == 1);
        assertEquals(name(quoted), text(row(robbed, 0), R.id.tv_already_robbed_enquiry_name));
        row(robbed, 0).performClick();
        Activity listed = started(robbed);
        assertEquals("江苏省-南京市-" + name(quoted) + "-->上海市-上海市-浦东新区", text(listed, R.id.tv_address_of_begin_end));
        assertEquals("江苏省-南京市-" + name(quoted), text(listed, R.id.tv__detail_take_address));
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
     * A quoted inquiry flowed out to the operators' pool is found by the filter, quoted at the
     * rule's price into a deal that the operator and the cargo owner both see.
     */
    @Test
    public void operatorTurnsFlowedOutInquiryIntoDealSeenByBothSides() throws IOException {
        String owner = cargoOwner();
        String iniId = publish(owner, "2000KG", "3CBM");
        quote(registerMember("secret1"), iniId, "500");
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
        returnResult(pool, detail.getIntent(), detail);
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
            deal(operator(), publish(owner, "100KG", "1CBM"), "300");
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
        settle();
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
            deal(operator(), iniId, "300");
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
        reject(detail, "货物信息不全");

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
        grantRole(account, "appCargoOwnerIdentity.do");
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
        publishInquiry(owner, name, "2", "江苏省-南京市-" + name, "上海市-上海市-浦东新区", weight, volume);
        JsonObject mine = json(post("showMyInquiryCargoInfoBy.do", "account", owner)).getAsJsonArray("data").get(0).getAsJsonObject();
        return mine.get("iniId").getAsString();
    }

    private static String name(String iniId) throws IOException {
        JsonObject info = json(post("singleDetailInquiryInfo.do", "iniId", iniId)).getAsJsonObject("model");
        return info.getAsJsonObject("iciCargoInfo").get("iniInquiryName").getAsString();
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
        Activity main = signedIn(account);
        main.findViewById(R.id.ll_mine).performClick();
        waitUntil(() -> main.findViewById(R.id.tv_order_option) != null);
        return open(main, R.id.tv_order_option);
    }

    /** Clicks the view and builds the activity it starts. */
    private static <T extends Activity> T open(Activity from, int id) {
        from.findViewById(id).performClick();
        return started(from);
    }

    private static <T extends Activity> T started(Activity from) {
        return build(waitForStarted(from));
    }

    private static PullLoadMoreRecyclerView list(Activity activity) {
        return find(activity.findViewById(android.R.id.content), PullLoadMoreRecyclerView.class);
    }

    private static RecyclerView recycler(Activity activity) {
        return find(list(activity), RecyclerView.class);
    }

    private static int rows(Activity activity) {
        return recycler(activity).getAdapter().getItemCount();
    }

    private static View row(Activity activity, int position) {
        return row(recycler(activity), position);
    }
}
