package boxinfo.zih.com.boxinfogallary;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.time.Duration;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import boxinfo.zih.com.boxinfogallary.secondversionui.activity.AlreadyCannelActivity;
import boxinfo.zih.com.boxinfogallary.secondversionui.activity.AlreadyCannelDetailActivity;
import boxinfo.zih.com.boxinfogallary.secondversionui.activity.AlreadyOkActivity;
import boxinfo.zih.com.boxinfogallary.secondversionui.activity.AlreadyOkDetailActivity;
import boxinfo.zih.com.boxinfogallary.secondversionui.activity.AlreadyRobbedActivity;
import boxinfo.zih.com.boxinfogallary.secondversionui.activity.AlreadyRobbedDetailActivity;
import boxinfo.zih.com.boxinfogallary.secondversionui.activity.AlreadyRobbedOfferActivity;
import boxinfo.zih.com.boxinfogallary.secondversionui.activity.EnquiryActivity;
import boxinfo.zih.com.boxinfogallary.secondversionui.activity.EnquiryDetailActivity;
import boxinfo.zih.com.boxinfogallary.secondversionui.activity.EnquiryOfferActivity;
import boxinfo.zih.com.boxinfogallary.secondversionui.activity.EnquiryOrderActivity;
import boxinfo.zih.com.boxinfogallary.secondversionui.activity.OrderOptionActivity;
import boxinfo.zih.com.boxinfogallary.secondversionui.activity.SecondVersionMainActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** J29 the truck owners' inquiry hall and quotes; J30 a truck owner's inquiry orders. */
public class CarInquiryTest extends ServerTestCase {
    private static final String NANJING = "江苏省-南京市-玄武区";
    private static final String HANGZHOU = "浙江省-杭州市-西湖区";

    /** The approved truck owner signed in by truckOwner(). */
    private String car;

    @Test
    public void truckOwnerBrowsesOpensAndQuotesAnInquiry() throws Exception {
        String name = publish(registerMember("secret1"), "0", NANJING);
        EnquiryActivity hall = openHall(truckOwner());
        View row = row(hall, R.id.pullRefreshRecyclerView_enquiry, R.id.tv_enquiry_name, name);
        assertEquals("未抢单", text(row, R.id.tv_state_value_1));
        assertEquals("去程", text(row, R.id.tv_Fortune));

        row.performClick();
        EnquiryDetailActivity detail = start(EnquiryDetailActivity.class, hall);
        waitUntil(() -> "报价".equals(text(detail, R.id.tv_detail_release)));
        assertEquals(name, text(detail, R.id.tv_enquiry_person_name));
        detail.findViewById(R.id.tv_copy).performClick();
        assertEquals("已经复制到粘贴板", ShadowToast.getTextOfLatestToast());
        ClipboardManager clipboard = (ClipboardManager) detail.getSystemService(Context.CLIPBOARD_SERVICE);
        assertTrue(clipboard.getPrimaryClip().getItemAt(0).getText().toString().contains(NANJING));

        detail.findViewById(R.id.tv_detail_release).performClick();
        EnquiryOfferActivity offer = start(EnquiryOfferActivity.class, detail);
        type(offer, R.id.et_offer, "1500");
        type(offer, R.id.et_accept_carriage, "自有车辆");
        offer.findViewById(R.id.tv_submit_offer).performClick();
        waitForToast("报价成功");
        EnquiryActivity back = start(EnquiryActivity.class, offer);
        assertEquals("已抢单", text(row(back, R.id.pullRefreshRecyclerView_enquiry, R.id.tv_enquiry_name, name), R.id.tv_state_value_1));
    }

    @Test
    public void aQuoteNeedsAPriceAndIsTakenOncePerMemberAndOpenInquiry() throws Exception {
        String owner = registerMember("secret1");
        String closed = publish(owner, "1", NANJING);
        String open = publish(owner, "0", HANGZHOU);
        EnquiryActivity hall = openHall(truckOwner());
        EnquiryOfferActivity offer = offerScreen(hall, open);
        offer.findViewById(R.id.tv_submit_offer).performClick();
        assertEquals("请输入报价", ShadowToast.getTextOfLatestToast());
        assertNull(Shadows.shadowOf(offer).getNextStartedActivity());

        type(offer, R.id.et_offer, "900");
        offer.findViewById(R.id.tv_submit_offer).performClick();
        waitForToast("报价成功");
        start(EnquiryActivity.class, offer);
        type(offer, R.id.et_offer, "800");
        offer.findViewById(R.id.tv_submit_offer).performClick();
        waitForToast("不能重复抢单");
        EnquiryDetailActivity detail = detail(start(EnquiryActivity.class, offer), open);
        waitUntil(() -> "已抢单".equals(text(detail, R.id.tv_detail_release)));
        detail.findViewById(R.id.tv_detail_release).performClick();
        assertEquals("您已抢过此订单", ShadowToast.getTextOfLatestToast());

        // The operator places another member's offer on the first inquiry while its form is open.
        EnquiryOfferActivity late = offerScreen(hall, closed);
        deal(closed, registerMember("secret1"));
        type(late, R.id.et_offer, "700");
        late.findViewById(R.id.tv_submit_offer).performClick();
        waitForToast("货源被抢啦");
    }

    @Test
    public void rejectNeedsAReasonAndFlowOutClosesTheInquiryToQuotes() throws Exception {
        String owner = registerMember("secret1");
        String rejected = publish(owner, "0", NANJING);
        String flowed = publish(owner, "2", HANGZHOU);
        EnquiryActivity hall = openHall(truckOwner());
        String own = publish(car, "0", NANJING);

        EnquiryDetailActivity detail = detail(hall, rejected);
        detail.findViewById(R.id.tv_rebut).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.btn_ensure).performClick();
        assertEquals("不能为空", ShadowToast.getTextOfLatestToast());
        type(dialog.findViewById(R.id.et_reject_reason), "价格太低");
        dialog.findViewById(R.id.btn_ensure).performClick();
        waitForToast("驳回成功!");
        assertTrue(detail.isFinishing());
        assertEquals(1, Shadows.shadowOf(detail).getResultCode());

        EnquiryDetailActivity flowDetail = detail(hall, flowed);
        flowDetail.findViewById(R.id.tv_outflow).performClick();
        waitForToast("操作成功!");
        assertTrue(flowDetail.isFinishing());

        EnquiryActivity again = Robolectric.buildActivity(EnquiryActivity.class).setup().get();
        assertEquals("已驳回", text(row(again, R.id.pullRefreshRecyclerView_enquiry, R.id.tv_enquiry_name, rejected), R.id.tv_state_value_1));
        assertEquals("不可抢单", text(row(again, R.id.pullRefreshRecyclerView_enquiry, R.id.tv_enquiry_name, flowed), R.id.tv_state_value_1));
        assertEquals(View.INVISIBLE, detail(again, flowed).findViewById(R.id.tv_detail_release).getVisibility());
        EnquiryDetailActivity ownDetail = detail(again, own);
        assertEquals(View.GONE, ownDetail.findViewById(R.id.tv_rebut).getVisibility());
        assertEquals(View.VISIBLE, ownDetail.findViewById(R.id.tv_detail_release).getVisibility());
    }

    @Test
    public void favourableOrderStaysThroughRefreshAndLoadMore() throws Exception {
        String owner = registerMember("secret1");
        String quoted = null;
        for (int i = 0; i < 11; i++) {
            quoted = publish(owner, "0", NANJING);
        }
        EnquiryActivity hall = openHall(truckOwner());
        quote(quoted, "1000");
        RecyclerView list = list(hall, R.id.pullRefreshRecyclerView_enquiry);
        hall.findViewById(R.id.iv_order_default).performClick();
        waitUntil(() -> list.getAdapter().getItemCount() >= 10);
        assertEquals(quoted, text(first(list), R.id.tv_enquiry_name));

        hall.findViewById(R.id.iv_order_opposite).performClick();
        waitUntil(() -> list.getAdapter().getItemCount() > 10);
        int all = list.getAdapter().getItemCount();
        assertNotEquals(quoted, text(first(list), R.id.tv_enquiry_name));

        PullLoadMoreRecyclerView pull = hall.findViewById(R.id.pullRefreshRecyclerView_enquiry);
        pull.refresh();
        waitUntil(() -> list.getAdapter().getItemCount() == all);
        assertNotEquals(quoted, text(first(list), R.id.tv_enquiry_name));
        String newest = publish(owner, "0", NANJING);
        pull.loadMore();
        waitUntil(() -> list.getAdapter().getItemCount() == all + 1);
        assertEquals(newest, text(first(list), R.id.tv_enquiry_name));
        first(list).performClick();
        assertEquals("未抢单", waitForStarted(hall).getStringExtra("IniYuliu2"));
    }

    @Test
    public void truckOwnerWorksThroughQuotedDoneAndCancelledOrders() throws Exception {
        String owner = registerMember("secret1");
        String cancelled = publish(owner, "0", NANJING);
        String waiting = publish(owner, "0", HANGZHOU);
        String done = publish(owner, "0", HANGZHOU);
        SecondVersionMainActivity main = signedIn(truckOwner());
        quote(cancelled, "1100");
        quote(waiting, "1200");
        deal(done, car);

        main.findViewById(R.id.ll_mine).performClick();
        waitUntil(() -> main.findViewById(R.id.tv_order_option) != null);
        main.findViewById(R.id.tv_order_option).performClick();
        OrderOptionActivity option = start(OrderOptionActivity.class, main);
        assertEquals(View.VISIBLE, option.findViewById(R.id.ll_enquiry_order).getVisibility());
        option.findViewById(R.id.tv_enquiry_order).performClick();
        EnquiryOrderActivity orders = start(EnquiryOrderActivity.class, option);

        // 已抢单: both quotes wait; cancel one, find the other and quote it again.
        orders.findViewById(R.id.tv_already_robbed).performClick();
        AlreadyRobbedActivity robbed = start(AlreadyRobbedActivity.class, orders);
        RecyclerView robbedList = list(robbed, R.id.pullRefreshRecyclerView_enquiryalready);
        waitUntil(() -> robbedList.getAdapter().getItemCount() == 2);
        View row = row(robbed, R.id.pullRefreshRecyclerView_enquiryalready, R.id.tv_goods_name, cancelled);
        assertEquals("待比价", text(row, R.id.tv_state_value));
        row.findViewById(R.id.tv_cannel).performClick();
        popupClick(R.id.tv_ok);
        waitForToast("取消成功");
        waitUntil(() -> robbedList.getAdapter().getItemCount() == 1);
        type(robbed, R.id.et_already_robbed_get_goods_place, HANGZHOU);
        robbed.findViewById(R.id.tv_already_robbed_search).performClick();
        row(robbed, R.id.pullRefreshRecyclerView_enquiryalready, R.id.tv_goods_name, waiting).performClick();
        AlreadyRobbedDetailActivity robbedDetail = start(AlreadyRobbedDetailActivity.class, robbed);
        assertEquals("报价", text(robbedDetail, R.id.tv_detail_release));
        robbedDetail.findViewById(R.id.tv_detail_release).performClick();
        AlreadyRobbedOfferActivity again = start(AlreadyRobbedOfferActivity.class, robbedDetail);
        type(again, R.id.et_offer, "1150");
        again.findViewById(R.id.tv_submit_offer).performClick();
        waitForToast("报价成功");
        assertTrue(again.isFinishing());
        robbed.findViewById(R.id.tv_already_robbed_search).performClick();
        waitUntil(() -> "1150".equals(text(row(robbed, R.id.pullRefreshRecyclerView_enquiryalready, R.id.tv_goods_name, waiting), R.id.tv_robbed_price)));

        // 已完成: the deal, found by its number.
        orders.findViewById(R.id.tv_robbed_ok).performClick();
        AlreadyOkActivity ok = start(AlreadyOkActivity.class, orders);
        String number = text(row(ok, R.id.pullRefreshRecyclerView_enquiry, R.id.tv_already_robbed_enquiry_name, done), R.id.tv_enquiry_code);
        type(ok, R.id.et_enquiry_number, number);
        ok.findViewById(R.id.tv_already_robbed_search).performClick();
        row(ok, R.id.pullRefreshRecyclerView_enquiry, R.id.tv_enquiry_code, number).performClick();
        AlreadyOkDetailActivity okDetail = start(AlreadyOkDetailActivity.class, ok);
        assertEquals(done, text(okDetail, R.id.tv_enquiry_person_name));
        okDetail.findViewById(R.id.tv_detail_release).performClick();
        assertEquals("货已成交", ShadowToast.getTextOfLatestToast());

        // 已取消: the cancelled quote, found by place, opened and deleted.
        orders.findViewById(R.id.tv_robbed_cannel).performClick();
        AlreadyCannelActivity cannel = start(AlreadyCannelActivity.class, orders);
        RecyclerView cannelList = list(cannel, R.id.pullRefreshRecyclerView_enquirycannel);
        assertEquals("已取消", text(row(cannel, R.id.pullRefreshRecyclerView_enquirycannel, R.id.tv_goods_name, cancelled), R.id.tv_cannel));
        type(cannel, R.id.et_already_robbed_get_goods_place, NANJING);
        cannel.findViewById(R.id.tv_already_robbed_search).performClick();
        row(cannel, R.id.pullRefreshRecyclerView_enquirycannel, R.id.tv_goods_name, cancelled).performClick();
        assertEquals(cancelled, text(start(AlreadyCannelDetailActivity.class, cannel), R.id.tv_enquiry_person_name));
        first(cannelList).findViewById(R.id.tv_state_value).performClick();
        popupClick(R.id.tv_ok);
        waitForToast("删除成功");
        waitUntil(() -> cannelList.getAdapter().getItemCount() == 0);
    }

    @Test
    public void removingARowOrSearchingKeepsTheNextPagesInPlace() throws Exception {
        String owner = registerMember("secret1");
        String[] names = new String[12];
        for (int i = 0; i < names.length; i++) {
            names[i] = publish(owner, "0", NANJING);
        }
        truckOwner();
        for (String name : names) {
            quote(name, "500");
        }
        AlreadyRobbedActivity robbed = Robolectric.buildActivity(AlreadyRobbedActivity.class).setup().get();
        RecyclerView robbedList = list(robbed, R.id.pullRefreshRecyclerView_enquiryalready);
        waitUntil(() -> robbedList.getAdapter().getItemCount() == 10);
        first(robbedList).findViewById(R.id.tv_cannel).performClick();
        popupClick(R.id.tv_ok);
        waitUntil(() -> robbedList.getAdapter().getItemCount() == 9);
        loadMore(robbed, R.id.pullRefreshRecyclerView_enquiryalready, 10);
        robbed.findViewById(R.id.tv_already_robbed_search).performClick();
        waitUntil(() -> robbedList.getAdapter().getItemCount() == 10);
        loadMore(robbed, R.id.pullRefreshRecyclerView_enquiryalready, 11);

        for (String name : names) {
            post("cancelInquiryOrderInfoOrder.do", "ioiMemberId", mrId(car), "ioiIciId", iniId(name));
        }
        AlreadyCannelActivity cannel = Robolectric.buildActivity(AlreadyCannelActivity.class).setup().get();
        RecyclerView cannelList = list(cannel, R.id.pullRefreshRecyclerView_enquirycannel);
        waitUntil(() -> cannelList.getAdapter().getItemCount() == 10);
        first(cannelList).findViewById(R.id.tv_state_value).performClick();
        popupClick(R.id.tv_ok);
        waitUntil(() -> cannelList.getAdapter().getItemCount() == 9);
        loadMore(cannel, R.id.pullRefreshRecyclerView_enquirycannel, 10);
        cannel.findViewById(R.id.tv_already_robbed_search).performClick();
        waitUntil(() -> cannelList.getAdapter().getItemCount() == 10);
        loadMore(cannel, R.id.pullRefreshRecyclerView_enquirycannel, 11);
    }

    /** Registers a member, approves it as truck owner on the server and signs it in. */
    private Intent truckOwner() throws IOException {
        car = registerMember("secret1");
        synchronized (server.store) {
            server.store.member(car).put("tkStatus", "1");
        }
        return login(car, "secret1");
    }

    private static SecondVersionMainActivity signedIn(Intent main) {
        return Robolectric.buildActivity(SecondVersionMainActivity.class, main).setup().get();
    }

    /** The hall as the home tab opens it. */
    private static EnquiryActivity openHall(Intent main) {
        SecondVersionMainActivity home = signedIn(main);
        home.findViewById(R.id.tv_about_us).performClick();
        return start(EnquiryActivity.class, home);
    }

    /** Publishes an inquiry as the app's form does; its name is unique and returned. */
    private static String publish(String account, String fortune, String place) throws IOException {
        String name = "询价" + System.nanoTime();
        upload("InsertInquiryInfoControllerSelete.do", "account", account, "iniFortune", fortune,
                "0".equals(fortune) ? "iniUnloadAddress1" : "1".equals(fortune) ? "iniPartAddress2" : "iniUnloadAddress", place,
                "iniPartAddress", "2".equals(fortune) ? NANJING : "", "iniInquiryName", name, "iniUnloadTime", "2024-05-01",
                "iniGoodsDesc", name, "iniGoodsNumber", "3", "iniGoodsWeight", "500KG", "iniGoodsVolume", "2CBM",
                "iniGoodsPacking", "木箱", "iniStackFlag", "0", "iniGoodsSize", "", "iniGoodsSizeUnit", "",
                "iniOrganizationCode", "物流部", "iniAgeing", "0", "iniAgeingAsk", "", "iniDetails", "<p>" + name + "</p>");
        return name;
    }

    /** The truck owner's quote from the hall, as EnquiryOfferActivity posts it. */
    private void quote(String name, String price) throws IOException {
        post("insertInquiryOrderInfoSelect1.do", "account", car, "ioiMemberId", mrId(car), "ioiQuotes", price,
                "ioiIciId", iniId(name), "ioiYuliu2", "", "ioiYuliu3", "");
    }

    /** The operator places the member's offer on the inquiry (J32), which closes it. */
    private static void deal(String name, String account) throws IOException {
        post("insertIntelligentInquiryOrderInfo.do", "account", account, "ioiMemberId", mrId(account), "ioiQuotes", "1000",
                "ioiIciId", iniId(name), "ioiYuliu1", "1100", "ioiYuliu3", "");
    }

    private static String mrId(String account) {
        synchronized (server.store) {
            return String.valueOf(server.store.member(account).get("mrId"));
        }
    }

    private static String iniId(String name) {
        synchronized (server.store) {
            for (Map<String, Object> ini : server.store.table("inquiry")) {
                if (name.equals(ini.get("iniInquiryName"))) {
                    return String.valueOf(ini.get("iniId"));
                }
            }
        }
        throw new AssertionError("no inquiry " + name);
    }

    private static EnquiryDetailActivity detail(EnquiryActivity hall, String name) {
        row(hall, R.id.pullRefreshRecyclerView_enquiry, R.id.tv_enquiry_name, name).performClick();
        EnquiryDetailActivity detail = start(EnquiryDetailActivity.class, hall);
        waitUntil(() -> name.equals(text(detail, R.id.tv_enquiry_person_name)));
        return detail;
    }

    private static EnquiryOfferActivity offerScreen(EnquiryActivity hall, String name) {
        EnquiryDetailActivity detail = detail(hall, name);
        waitUntil(() -> "报价".equals(text(detail, R.id.tv_detail_release)));
        detail.findViewById(R.id.tv_detail_release).performClick();
        return start(EnquiryOfferActivity.class, detail);
    }

    /** Builds the activity that the other one started. */
    private static <T extends Activity> T start(Class<T> type, Activity from) {
        Intent intent = waitForStarted(from);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static RecyclerView list(Activity activity, int id) {
        ViewGroup swipe = (ViewGroup) ((ViewGroup) activity.findViewById(id)).getChildAt(0);
        for (int i = 0; i < swipe.getChildCount(); i++) {
            if (swipe.getChildAt(i) instanceof RecyclerView) {
                return (RecyclerView) swipe.getChildAt(i);
            }
        }
        throw new AssertionError("no list");
    }

    /** Lets the list lay out its rows. */
    private static void layOut() {
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /** The row at the position, scrolled into view. */
    private static View at(RecyclerView list, int position) {
        list.scrollToPosition(position);
        layOut();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static View first(RecyclerView list) {
        return at(list, 0);
    }

    /** Waits for the row whose text view holds the text. */
    private static View row(Activity activity, int listId, int textId, String text) {
        RecyclerView list = list(activity, listId);
        View[] found = new View[1];
        waitUntil(() -> {
            for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
                if (text.equals(text(at(list, i), textId))) {
                    found[0] = at(list, i);
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }

    /** Pulls up for the next page and waits for the list to hold that many distinct rows. */
    private static void loadMore(Activity activity, int listId, int rows) {
        RecyclerView list = list(activity, listId);
        ((PullLoadMoreRecyclerView) activity.findViewById(listId)).loadMore();
        waitUntil(() -> list.getAdapter().getItemCount() >= rows);
        layOut();
        assertEquals(rows, list.getAdapter().getItemCount());
        Set<String> shown = new HashSet<>();
        for (int i = 0; i < rows; i++) {
            assertTrue(shown.add(text(at(list, i), R.id.tv_goods_name)));
        }
    }

    private static void popupClick(int id) {
        PopupWindow popup = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        popup.getContentView().findViewById(id).performClick();
    }

    private static void type(View field, String text) {
        ((TextView) field).setText(text);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }
}
