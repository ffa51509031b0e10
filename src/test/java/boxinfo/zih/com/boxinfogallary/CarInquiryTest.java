/*
 * Robolectric tests that drive the truck owner's inquiry screens against the test server inherited
 * from ServerTestCase. Inquiries and members are created on the server first; the hall, detail,
 * offer and order-list activities are then built from the intents that each click starts. The
 * field car holds the truck-owner account that truckOwner() creates, so truckOwner() must run
 * before any quote or deal made as that owner. Rows are looked up by their text rather than by
 * position, with scrolling and waiting until the adapter has bound them. Inquiry ids are read
 * straight from the server's store.
 */
package boxinfo.zih.com.boxinfogallary;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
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

/** The truck owners' inquiry hall and quotes; a truck owner's inquiry orders. */
public class CarInquiryTest extends ServerTestCase {
    /**
     * Places in province-city-district form, which publish() passes on as a begin or end place;
     * the clipboard check in the first test looks for NANJING inside the copied text.
     */
    private static final String NANJING = "江苏省-南京市-玄武区";
    private static final String HANGZHOU = "浙江省-杭州市-西湖区";

    /** The approved truck owner registered by truckOwner(). */
    private String car;

    @Test
    public void truckOwnerBrowsesOpensAndQuotesAnInquiry() throws Exception {
        // Fortune "0" makes NANJING the begin place and leaves the end empty, so the row is
        // expected to show the outbound trip label.
        String name = publish(registerMember("secret1"), "0", NANJING);
        EnquiryActivity hall = openHall(truckOwner());
        View row = row(hall, R.id.pullRefreshRecyclerView_enquiry, R.id.tv_enquiry_name, name);
        assertEquals("未抢单", text(row, R.id.tv_state_value_1));
        assertEquals("去程", text(row, R.id.tv_Fortune));

        // Tapping the row starts the detail screen; the wait lets the detail's own reply fill in
        // the name before the copy button is used.
        row.performClick();
        EnquiryDetailActivity detail = next(hall, EnquiryDetailActivity.class);
        waitUntil(() -> name.equals(text(detail, R.id.tv_enquiry_person_name)));
        detail.findViewById(R.id.tv_copy).performClick();
        assertEquals("已经复制到粘贴板", ShadowToast.getTextOfLatestToast());
        ClipboardManager clipboard = (ClipboardManager) detail.getSystemService(Context.CLIPBOARD_SERVICE);
        assertTrue(clipboard.getPrimaryClip().getItemAt(0).getText().toString().contains(NANJING));

        detail.findViewById(R.id.tv_detail_release).performClick();
        EnquiryOfferActivity offer = next(detail, EnquiryOfferActivity.class);
        type(offer, R.id.et_offer, "1500");
        type(offer, R.id.et_accept_carriage, "自有车辆");
        offer.findViewById(R.id.tv_submit_offer).performClick();
        // After a successful offer the offer screen starts the hall again, and that new hall's row
        // for the same inquiry must carry the taken label.
        waitForToast("报价成功");
        EnquiryActivity back = next(offer, EnquiryActivity.class);
        assertEquals("已抢单", text(row(back, R.id.pullRefreshRecyclerView_enquiry, R.id.tv_enquiry_name, name), R.id.tv_state_value_1));
    }

    @Test
    public void aQuoteNeedsAPriceAndIsTakenOncePerMemberAndOpenInquiry() throws Exception {
        String owner = registerMember("secret1");
        String closed = publish(owner, "1", NANJING);
        String open = publish(owner, "0", HANGZHOU);
        EnquiryActivity hall = openHall(truckOwner());
        EnquiryOfferActivity offer = offerScreen(hall, open);
        // With the price field empty, submitting only raises a toast and starts nothing, so the
        // same offer screen stays usable for the next attempt.
        offer.findViewById(R.id.tv_submit_offer).performClick();
        assertEquals("请输入报价", ShadowToast.getTextOfLatestToast());
        assertNull(Shadows.shadowOf(offer).getNextStartedActivity());

        type(offer, R.id.et_offer, "900");
        offer.findViewById(R.id.tv_submit_offer).performClick();
        waitForToast("报价成功");
        next(offer, EnquiryActivity.class);
        // The same offer screen is reused with a second price; the server refuses a repeat by this
        // member, and the screen still starts the hall, which gives the way back to the detail.
        type(offer, R.id.et_offer, "800");
        offer.findViewById(R.id.tv_submit_offer).performClick();
        waitForToast("不能重复抢单");
        EnquiryDetailActivity detail = detail(next(offer, EnquiryActivity.class), open);
        // Once quoted, the detail's release button shows the taken text, and tapping it gives a
        // toast instead of opening the offer screen.
        waitUntil(() -> "已抢单".equals(text(detail, R.id.tv_detail_release)));
        detail.findViewById(R.id.tv_detail_release).performClick();
        assertEquals("您已抢过此订单", ShadowToast.getTextOfLatestToast());

        // The operator places another member's offer on the first inquiry while its form is open.
        EnquiryOfferActivity late = offerScreen(hall, closed);
        // The deal is made on the server after the form is already open, so the screen's data is
        // stale; the submit that follows must get the toast for an inquiry taken by someone else.
        deal(registerMember("secret1"), iniId(closed), "1100");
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
        // own is published by the truck owner itself, after truckOwner() has set car, to check
        // that a member's own inquiry hides the reject button but keeps release visible.
        String own = publish(car, "0", NANJING);

        EnquiryDetailActivity detail = detail(hall, rejected);
        // The reject step is given a reason text, which the test name says it requires.
        reject(detail, "价格太低");

        EnquiryDetailActivity flowDetail = detail(hall, flowed);
        // Fortune "2" makes the trip run from HANGZHOU to NANJING; its outflow button closes the
        // detail after the success toast.
        flowDetail.findViewById(R.id.tv_outflow).performClick();
        waitForToast("操作成功!");
        assertTrue(flowDetail.isFinishing());

        // A fresh hall, built directly rather than through the home tab, reloads every state from
        // the server.
        EnquiryActivity again = Robolectric.buildActivity(EnquiryActivity.class).setup().get();
        assertEquals("已驳回", text(row(again, R.id.pullRefreshRecyclerView_enquiry, R.id.tv_enquiry_name, rejected), R.id.tv_state_value_1));
        assertEquals("不可抢单", text(row(again, R.id.pullRefreshRecyclerView_enquiry, R.id.tv_enquiry_name, flowed), R.id.tv_state_value_1));
        // The flowed-out inquiry can no longer be quoted, so its release button is invisible but
        // still keeps its space.
        assertEquals(View.INVISIBLE, detail(again, flowed).findViewById(R.id.tv_detail_release).getVisibility());
        EnquiryDetailActivity ownDetail = detail(again, own);
        assertEquals(View.GONE, ownDetail.findViewById(R.id.tv_rebut).getVisibility());
        assertEquals(View.VISIBLE, ownDetail.findViewById(R.id.tv_detail_release).getVisibility());
    }

    @Test
    public void favourableOrderStaysThroughRefreshAndLoadMore() throws Exception {
        String owner = registerMember("secret1");
        String quoted = null;
        // Eleven inquiries, one more than a first page of ten; quoted keeps the last one
        // published, which the truck owner then quotes.
        for (int i = 0; i < 11; i++) {
            quoted = publish(owner, "0", NANJING);
        }
        EnquiryActivity hall = openHall(truckOwner());
        quote(car, iniId(quoted), "1000");
        RecyclerView list = list(hall, R.id.pullRefreshRecyclerView_enquiry);
        // The default order is expected to put the quoted inquiry first; the wait only needs a
        // full first page of ten.
        hall.findViewById(R.id.iv_order_default).performClick();
        waitUntil(() -> list.getAdapter().getItemCount() >= 10);
        assertEquals(quoted, text(first(list), R.id.tv_enquiry_name));

        // The opposite order must bring more than ten rows and a different first row; all keeps
        // that count for the refresh and load-more checks.
        hall.findViewById(R.id.iv_order_opposite).performClick();
        waitUntil(() -> list.getAdapter().getItemCount() > 10);
        int all = list.getAdapter().getItemCount();
        assertNotEquals(quoted, text(first(list), R.id.tv_enquiry_name));

        PullLoadMoreRecyclerView pull = hall.findViewById(R.id.pullRefreshRecyclerView_enquiry);
        // A refresh must keep the chosen order and the same row count.
        pull.refresh();
        waitUntil(() -> list.getAdapter().getItemCount() == all);
        assertNotEquals(quoted, text(first(list), R.id.tv_enquiry_name));
        // An inquiry published after the count is taken must appear through load-more: the list
        // grows by exactly one and the newest sits at the top, not at the end.
        String newest = publish(owner, "0", NANJING);
        pull.loadMore();
        waitUntil(() -> list.getAdapter().getItemCount() == all + 1);
        assertEquals(newest, text(first(list), R.id.tv_enquiry_name));
        first(list).performClick();
        // The detail intent carries the row's state under the extra IniYuliu2; the new inquiry is
        // still untaken.
        assertEquals("未抢单", waitForStarted(hall).getStringExtra("IniYuliu2"));
    }

    @Test
    public void truckOwnerWorksThroughQuotedDoneAndCancelledOrders() throws Exception {
        String owner = registerMember("secret1");
        String cancelled = publish(owner, "0", NANJING);
        String waiting = publish(owner, "0", HANGZHOU);
        String done = publish(owner, "0", HANGZHOU);
        SecondVersionMainActivity main = signedIn(truckOwner());
        // cancelled and waiting are only quoted while done is dealt, which puts them into
        // different order lists below.
        quote(car, iniId(cancelled), "1100");
        quote(car, iniId(waiting), "1200");
        deal(car, iniId(done), "1100");

        // The mine tab is filled in after it is shown, so the order-option link is waited for
        // before it is tapped.
        main.findViewById(R.id.ll_mine).performClick();
        waitUntil(() -> main.findViewById(R.id.tv_order_option) != null);
        main.findViewById(R.id.tv_order_option).performClick();
        OrderOptionActivity option = next(main, OrderOptionActivity.class);
        // The inquiry-order entry is expected to be visible for this owner, whose tkStatus
        // truckOwner() set to "1".
        assertEquals(View.VISIBLE, option.findViewById(R.id.ll_enquiry_order).getVisibility());
        option.findViewById(R.id.tv_enquiry_order).performClick();
        EnquiryOrderActivity orders = next(option, EnquiryOrderActivity.class);

        // 已抢单: both quotes wait; cancel one, find the other and quote it again.
        orders.findViewById(R.id.tv_already_robbed).performClick();
        AlreadyRobbedActivity robbed = next(orders, AlreadyRobbedActivity.class);
        RecyclerView robbedList = list(robbed, R.id.pullRefreshRecyclerView_enquiryalready);
        waitUntil(() -> robbedList.getAdapter().getItemCount() == 2);
        View row = row(robbed, R.id.pullRefreshRecyclerView_enquiryalready, R.id.tv_goods_name, cancelled);
        assertEquals("待比价", text(row, R.id.tv_state_value));
        // Cancelling asks for confirmation in a popup; its ok button sends the cancel, after which
        // the list drops from two rows to one.
        row.findViewById(R.id.tv_cannel).performClick();
        popup(R.id.tv_ok).performClick();
        waitForToast("取消成功");
        waitUntil(() -> robbedList.getAdapter().getItemCount() == 1);
        // Searching by the pickup place HANGZHOU leaves the waiting inquiry to be found and
        // opened.
        type(robbed, R.id.et_already_robbed_get_goods_place, HANGZHOU);
        robbed.findViewById(R.id.tv_already_robbed_search).performClick();
        row(robbed, R.id.pullRefreshRecyclerView_enquiryalready, R.id.tv_goods_name, waiting).performClick();
        AlreadyRobbedDetailActivity robbedDetail = next(robbed, AlreadyRobbedDetailActivity.class);
        robbedDetail.findViewById(R.id.tv_detail_release).performClick();
        AlreadyRobbedOfferActivity again = next(robbedDetail, AlreadyRobbedOfferActivity.class);
        type(again, R.id.et_offer, "1150");
        again.findViewById(R.id.tv_submit_offer).performClick();
        waitForToast("报价成功");
        // The re-offer screen finishes itself after success; a second search reloads the row so
        // that it shows the new price 1150.
        assertTrue(again.isFinishing());
        robbed.findViewById(R.id.tv_already_robbed_search).performClick();
        waitUntil(() -> "1150".equals(text(row(robbed, R.id.pullRefreshRecyclerView_enquiryalready, R.id.tv_goods_name, waiting), R.id.tv_robbed_price)));

        // 已完成: the deal, found by its number.
        orders.findViewById(R.id.tv_robbed_ok).performClick();
        AlreadyOkActivity ok = next(orders, AlreadyOkActivity.class);
        // The deal's number is read from its row, typed into the search, and the row is then found
        // again by that number.
        String number = text(row(ok, R.id.pullRefreshRecyclerView_enquiry, R.id.tv_already_robbed_enquiry_name, done), R.id.tv_enquiry_code);
        type(ok, R.id.et_enquiry_number, number);
        ok.findViewById(R.id.tv_already_robbed_search).performClick();
        row(ok, R.id.pullRefreshRecyclerView_enquiry, R.id.tv_enquiry_code, number).performClick();
        AlreadyOkDetailActivity okDetail = next(ok, AlreadyOkDetailActivity.class);
        assertEquals(done, text(okDetail, R.id.tv_enquiry_person_name));
        okDetail.findViewById(R.id.tv_detail_release).performClick();
        // The release button of a finished deal only gives a toast.
        assertEquals("货已成交", ShadowToast.getTextOfLatestToast());

        // 已取消: the cancelled quote, found by place, opened and deleted.
        orders.findViewById(R.id.tv_robbed_cannel).performClick();
        AlreadyCannelActivity cannel = next(orders, AlreadyCannelActivity.class);
        RecyclerView cannelList = list(cannel, R.id.pullRefreshRecyclerView_enquirycannel);
        assertEquals("已取消", text(row(cannel, R.id.pullRefreshRecyclerView_enquirycannel, R.id.tv_goods_name, cancelled), R.id.tv_cannel));
        type(cannel, R.id.et_already_robbed_get_goods_place, NANJING);
        cannel.findViewById(R.id.tv_already_robbed_search).performClick();
        row(cannel, R.id.pullRefreshRecyclerView_enquirycannel, R.id.tv_goods_name, cancelled).performClick();
        assertEquals(cancelled, text(next(cannel, AlreadyCannelDetailActivity.class), R.id.tv_enquiry_person_name));
        // In the cancelled list the state view of a row acts as its delete button; after the popup
        // is confirmed, the list must be empty.
        first(cannelList).findViewById(R.id.tv_state_value).performClick();
        popup(R.id.tv_ok).performClick();
        waitForToast("删除成功");
        waitUntil(() -> cannelList.getAdapter().getItemCount() == 0);
    }

    @Test
    public void removingARowOrSearchingKeepsTheNextPagesInPlace() throws Exception {
        String owner = registerMember("secret1");
        // Twelve quotes fill a first page of ten plus two more rows, which the paging checks below
        // depend on.
        String[] names = new String[12];
        for (int i = 0; i < names.length; i++) {
            names[i] = publish(owner, "0", NANJING);
        }
        login(truckOwner(), "secret1");
        for (String name : names) {
            quote(car, iniId(name), "500");
        }
        removeThenLoadMoreAndSearch(AlreadyRobbedActivity.class, R.id.pullRefreshRecyclerView_enquiryalready, R.id.tv_cannel);

        for (String name : names) {
            // Every quote is cancelled on the server directly, so the cancelled list then holds
            // the same twelve rows.
            post("cancelInquiryOrderInfoOrder.do", "ioiMemberId", mrId(car), "ioiIciId", iniId(name));
        }
        removeThenLoadMoreAndSearch(AlreadyCannelActivity.class, R.id.pullRefreshRecyclerView_enquirycannel, R.id.tv_state_value);
    }

    /** Registers a member and approves it as truck owner on the server; returns the account. */
    private String truckOwner() throws IOException {
        // Each truckOwner() call registers a new member and overwrites car, so later quotes and
        // deals use the latest account.
        car = registerMember("secret1");
        // The store is locked while it is changed, as every read of it in this class also does.
        synchronized (server.store) {
            server.store.member(car).put("tkStatus", "1");
        }
        return car;
    }

    /** Signs the member in and opens the hall as the home tab does. */
    private static EnquiryActivity openHall(String account) {
        SecondVersionMainActivity home = signedIn(account);
        // The home screen's about-us view is the link that starts the inquiry hall.
        home.findViewById(R.id.tv_about_us).performClick();
        return next(home, EnquiryActivity.class);
    }

    /** Publishes an inquiry of the trip (fortune 0 from the place, 1 to it, 2 from it to Nanjing); returns its unique name. */
    private static String publish(String account, String fortune, String place) throws IOException {
        // System.nanoTime() gives each call a different name, so rows can be found by name alone.
        String name = "询价" + System.nanoTime();
        // Example: fortune "1" with HANGZHOU gives begin "" and end HANGZHOU; "2" gives begin
        // HANGZHOU and end NANJING; "0" gives begin HANGZHOU and end "".
        publishInquiry(account, name, fortune, "1".equals(fortune) ? "" : place,
                "1".equals(fortune) ? place : "2".equals(fortune) ? NANJING : "", "500KG", "2CBM");
        return name;
    }

    private static String iniId(String name) {
        synchronized (server.store) {
            // Scans the server's inquiry table for the name and returns its iniId as a string; a
            // name with no match fails the test with an AssertionError instead of returning null.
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
        EnquiryDetailActivity detail = next(hall, EnquiryDetailActivity.class);
        waitUntil(() -> name.equals(text(detail, R.id.tv_enquiry_person_name)));
        return detail;
    }

    private static EnquiryOfferActivity offerScreen(EnquiryActivity hall, String name) {
        EnquiryDetailActivity detail = detail(hall, name);
        detail.findViewById(R.id.tv_detail_release).performClick();
        return next(detail, EnquiryOfferActivity.class);
    }

    private static RecyclerView list(Activity activity, int id) {
        return find(activity.findViewById(id), RecyclerView.class);
    }

    /** Lets the list lay out its rows. */
    private static void layOut() {
        // Runs the main looper for 100 ms of fake time so that posted layout and bind work takes
        // place.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /** The row at the position, scrolled into view. */
    private static View at(RecyclerView list, int position) {
        // The list is scrolled and laid out first because findViewHolderForAdapterPosition only
        // finds holders of laid-out rows; an off-screen position would give null.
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
        // A lambda cannot assign a local variable, so the one-slot array carries the row out; each
        // wait pass rescans every position because rows arrive asynchronously.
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

    /**
     * On a fresh screen of the type (twelve rows on the server): removes the first row through its
     * button, loads the next page, searches, and loads the next page again.
     */
    private static void removeThenLoadMoreAndSearch(Class<? extends Activity> type, int listId, int removeId) {
        // Worked numbers: the first page shows 10 of 12; removing one leaves 9 on screen and 11 on
        // the server; the next page must make it 10 with no repeat; a search reloads a first page
        // of 10, and the next page then makes 11.
        Activity screen = Robolectric.buildActivity(type).setup().get();
        RecyclerView list = list(screen, listId);
        waitUntil(() -> list.getAdapter().getItemCount() == 10);
        first(list).findViewById(removeId).performClick();
        popup(R.id.tv_ok).performClick();
        waitUntil(() -> list.getAdapter().getItemCount() == 9);
        loadMore(screen, listId, 10);
        screen.findViewById(R.id.tv_already_robbed_search).performClick();
        waitUntil(() -> list.getAdapter().getItemCount() == 10);
        loadMore(screen, listId, 11);
    }

    /** Pulls up for the next page and waits for the list to hold that many distinct rows. */
    private static void loadMore(Activity activity, int listId, int rows) {
        RecyclerView list = list(activity, listId);
        ((PullLoadMoreRecyclerView) activity.findViewById(listId)).loadMore();
        waitUntil(() -> list.getAdapter().getItemCount() >= rows);
        layOut();
        // The exact count together with the set of names catches a page that repeats a row as well
        // as one that skips rows.
        assertEquals(rows, list.getAdapter().getItemCount());
        Set<String> shown = new HashSet<>();
        for (int i = 0; i < rows; i++) {
            assertTrue(shown.add(text(at(list, i), R.id.tv_goods_name)));
        }
    }
}
