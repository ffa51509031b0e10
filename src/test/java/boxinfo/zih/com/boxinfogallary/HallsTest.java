/*
 * Robolectric tests of the main screen and the info halls, run against the test server that
 * ServerTestCase provides. Sources are first published through post() and upload() calls; the main
 * screen is then built, and its previews, hall fragments, detail screens, park list and ETC page
 * are driven by clicks. Most detail screens are built from the intent their host started, through
 * started() and openFirst(), so each test can check that intent before using the screen. Rows are
 * read through bound(), which creates and binds a fresh view holder for a position instead of
 * waiting for layout. hall() finds a hall as a child fragment of the fragment tagged "info".
 */
package boxinfo.zih.com.boxinfogallary;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AutoCompleteTextView;

import com.google.gson.Gson;
import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import boxinfo.zih.com.boxinfogallary.bean.GoodsSourceListData;
import boxinfo.zih.com.boxinfogallary.secondversionui.activity.EnquiryActivity;
import boxinfo.zih.com.boxinfogallary.secondversionui.activity.EtcCardActivity;
import boxinfo.zih.com.boxinfogallary.secondversionui.activity.HuodaiDetail;
import boxinfo.zih.com.boxinfogallary.secondversionui.activity.ParkDetailActivity;
import boxinfo.zih.com.boxinfogallary.secondversionui.activity.ParkListActivity;
import boxinfo.zih.com.boxinfogallary.secondversionui.activity.SecondVersionMainActivity;
import boxinfo.zih.com.boxinfogallary.secondversionui.fragment.infofragment.HuoDaiInfoFragment;
import boxinfo.zih.com.boxinfogallary.ui.fragment.subfragment.BoxSourceInfoFragment;
import boxinfo.zih.com.boxinfogallary.ui.fragment.subfragment.CarSourceInfoFragment;
import boxinfo.zih.com.boxinfogallary.ui.fragment.subfragment.GoodsSourceInfoFragment;
import boxinfo.zih.com.boxinfogallary.ui.fragmentSecondAct.BoxSourceDetail;
import boxinfo.zih.com.boxinfogallary.ui.fragmentSecondAct.DriverDetail;
import boxinfo.zih.com.boxinfogallary.ui.fragmentSecondAct.EnterMap;
import boxinfo.zih.com.boxinfogallary.ui.fragmentSecondAct.GoodsSourceDetail;
import boxinfo.zih.com.boxinfogallary.ui.fragmentSecondAct.PersonalInfoShow;
import boxinfo.zih.com.boxinfogallary.ui.nopaypage.NoPayBoxSourceDetail;
import boxinfo.zih.com.boxinfogallary.ui.nopaypage.NoPayDriverDetail;
import boxinfo.zih.com.boxinfogallary.ui.nopaypage.NoPayGoodsSourceDetail;
import boxinfo.zih.com.boxinfogallary.ui.roborder.HuoYuanRobOrderActiivty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The home page, the four info halls with their details, parks and the ETC page. */
public class HallsTest extends ServerTestCase {
    /**
     * Place strings in province-city-district form, passed as begin and end places.
     */
    private static final String QINGDAO = "山东省-青岛市-黄岛区";
    private static final String JINAN = "山东省-济南市-历下区";
    private static final String YANTAI = "山东省-烟台市-芝罘区";

    @Test
    public void homePreviewsShortcutsAndRows() throws IOException {
        String publisher = registerMember("secret1");
        publishTruck(publisher, "车主甲", QINGDAO, JINAN);
        publishCargo(publisher, "货主甲", QINGDAO, JINAN);
        publishBox(publisher, "箱主甲", QINGDAO);
        publishForwarder(publisher, "货代甲", QINGDAO, "美国");
        // loggedIn() returns the intent that Login started, so the main screen is built the way it
        // opens after a sign-in.
        SecondVersionMainActivity main = openMain(loggedIn()).get();

        RecyclerView cars = (RecyclerView) main.findViewById(R.id.find_car_source);
        RecyclerView goods = (RecyclerView) main.findViewById(R.id.find_goods_source);
        RecyclerView boxes = (RecyclerView) main.findViewById(R.id.find_box_source);
        RecyclerView forwarders = (RecyclerView) main.findViewById(R.id.find_huo_dai);
        // The four preview lists load asynchronously; each must have a row before its first row is
        // tapped.
        waitUntil(() -> goods.getAdapter().getItemCount() > 0 && cars.getAdapter().getItemCount() > 0
                && boxes.getAdapter().getItemCount() > 0 && forwarders.getAdapter().getItemCount() > 0);

        // For a signed-in viewer the car preview starts DriverDetail while the cargo and box
        // previews start their no-pay details; only the started class is checked.
        bound(cars, 0).performClick();
        Intent truck = Shadows.shadowOf(main).getNextStartedActivity();
        assertEquals(DriverDetail.class.getName(), truck.getComponent().getClassName());
        bound(goods, 0).performClick();
        assertEquals(NoPayGoodsSourceDetail.class.getName(), Shadows.shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        bound(boxes, 0).performClick();
        assertEquals(NoPayBoxSourceDetail.class.getName(), Shadows.shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        bound(forwarders, 0).performClick();
        // The forwarder preview's detail is built with next() and checked once its own reply has
        // arrived.
        HuodaiDetail detail = next(main, HuodaiDetail.class);
        waitUntil(() -> "货代甲".equals(text(detail, R.id.tv_contact_name)));

        main.findViewById(R.id.tv_about_us).performClick();
        assertEquals(EnquiryActivity.class.getName(), Shadows.shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // The forwarder more link switches to the info tab and shows the forwarder hall.
        main.findViewById(R.id.tv_huodai_more).performClick();
        hall(main, HuoDaiInfoFragment.class);
    }

    @Test
    public void truckHallOpensTheTruckDetail() throws IOException {
        String publisher = registerMember("secret1");
        // A fresh account serves as the driver's phone, so the detail can be matched by it.
        String phone = newAccount();
        post("appPublishTruckInfo.do", "account", publisher, "truckName", "司机乙", "truckPhone", phone,
                "truckType", "厢式", "beginPlace", QINGDAO, "endPlace", JINAN, "truckLength", "9.6", "remark", "",
                "truckLoad", "20", "truckVolume", "40", "plateNum", "2");
        SecondVersionMainActivity main = openMain(loggedIn()).get();
        // ll_info_list opens the truck hall, and openHall waits until this driver is the first
        // row.
        RecyclerView rows = rows(openHall(main, R.id.ll_info_list, CarSourceInfoFragment.class, "司机乙"));
        NoPayDriverDetail detail = openFirst(main, rows, NoPayDriverDetail.class);
        waitUntil(() -> phone.equals(text(detail, R.id.tv_driver_phone)));
        assertEquals("司机乙", text(detail, R.id.tv_driver_name));
        assertEquals("20", text(detail, R.id.tv_car_weight));
        assertEquals(2, ((RecyclerView) detail.findViewById(R.id.attent_address_list)).getAdapter().getItemCount());
    }

    @Test
    public void cargoHallOpensTheCargoDetailWithCallMapAndOrder() throws IOException {
        String publisher = registerMember("secret1");
        String phone = publishCargo(publisher, "货主乙", QINGDAO, JINAN);
        SecondVersionMainActivity main = openMain(loggedIn()).get();
        RecyclerView rows = rows(openHall(main, R.id.tv_goods_source_more, GoodsSourceInfoFragment.class, "货主乙"));
        NoPayGoodsSourceDetail detail = openFirst(main, rows, NoPayGoodsSourceDetail.class);
        waitUntil(() -> phone.equals(text(detail, R.id.tv_contact_phonenumber)));

        detail.findViewById(R.id.btn_enter_map).performClick();
        EnterMap map = started(detail, EnterMap.class);
        // The map labels are expected without the trailing province, city and district characters:
        // QINGDAO becomes 山东-青岛-黄岛 and JINAN becomes 山东-济南-历下.
        assertEquals("起点：山东-青岛-黄岛", text(map, R.id.tv_start_place));
        assertEquals("终点：山东-济南-历下", text(map, R.id.tv_end_place));

        // The call button asks for the permission it checks, and dials once it is granted.
        detail.findViewById(R.id.iv_call_phone).performClick();
        assertEquals(Arrays.asList(Manifest.permission.CALL_PHONE),
                Arrays.asList(Shadows.shadowOf(detail).getLastRequestedPermission().requestedPermissions));
        // Granting the permission on the application's shadow lets the second tap pass the check;
        // the dial intent then carries the cargo phone as a tel: URI.
        Shadows.shadowOf(detail.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        detail.findViewById(R.id.iv_call_phone).performClick();
        Intent dial = Shadows.shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:" + phone, dial.getDataString());

        detail.findViewById(R.id.btn_order).performClick();
        Intent order = Shadows.shadowOf(detail).getNextStartedActivity();
        assertEquals(HuoYuanRobOrderActiivty.class.getName(), order.getComponent().getClassName());
        // The order screen is built from the intent it was started with; tapping the cargo-owner
        // tab hides the truck-owner section and shows its own.
        HuoYuanRobOrderActiivty rob = Robolectric.buildActivity(HuoYuanRobOrderActiivty.class, order).setup().get();
        rob.findViewById(R.id.tv_goodsowner_rob).performClick();
        assertEquals(View.GONE, rob.findViewById(R.id.lin_carowner_rob).getVisibility());
        assertEquals(View.VISIBLE, rob.findViewById(R.id.lin_goodsowner_rob).getVisibility());
    }

    @Test
    public void boxHallOpensTheBoxDetail() throws IOException {
        String publisher = registerMember("secret1");
        String phone = publishBox(publisher, "箱主乙", YANTAI);
        SecondVersionMainActivity main = openMain(loggedIn()).get();
        RecyclerView rows = rows(openHall(main, R.id.tv_box_more, BoxSourceInfoFragment.class, "箱主乙"));
        NoPayBoxSourceDetail detail = openFirst(main, rows, NoPayBoxSourceDetail.class);
        waitUntil(() -> "箱主乙".equals(text(detail, R.id.tv_contact_name)));
        assertEquals(phone, text(detail, R.id.tv_phone_number));
        // The box detail shows the begin place in full, unlike the shortened map labels.
        assertEquals(YANTAI, text(detail, R.id.text_value3));
    }

    @Test
    public void forwarderHallFiltersByTheTypedCountry() throws IOException {
        String publisher = registerMember("secret1");
        publishForwarder(publisher, "货代乙", YANTAI, "新西兰");
        publishForwarder(publisher, "货代丙", YANTAI, "日本");
        SecondVersionMainActivity main = openMain(loggedIn()).get();
        // The later published forwarder is expected first, so the hall lists the newest source on
        // top.
        HuoDaiInfoFragment hall = openHall(main, R.id.tv_huodai_more, HuoDaiInfoFragment.class, "货代丙");
        RecyclerView rows = rows(hall);

        // The suggestions follow the typed text, by characters or by pinyin initials.
        AutoCompleteTextView dest = (AutoCompleteTextView) hall.getView().findViewById(R.id.et_input_dest_address);
        dest.requestFocus();
        // The text is set in two edits; "xx" is expected to leave exactly the one country whose
        // pinyin initials it starts.
        dest.setText("x");
        dest.setText("xx");
        waitUntil(() -> dest.getAdapter().getCount() == 1);
        assertEquals("新西兰", dest.getAdapter().getItem(0));
        // No country matches: the suggestions left from before are filtered away too.
        dest.setText("xxq");
        waitUntil(() -> dest.getAdapter().getCount() == 0);

        dest.setText("新西兰");
        // IME_ACTION_SEND on the field runs the search with the typed country.
        dest.onEditorAction(EditorInfo.IME_ACTION_SEND);
        waitUntil(() -> rows.getAdapter().getItemCount() > 0 && "货代乙".equals(text(bound(rows, 0), R.id.tv_name)));
        // Every row, not only the first, must show the chosen destination.
        for (int i = 0; i < rows.getAdapter().getItemCount(); i++) {
            assertEquals("目的地：新西兰", text(bound(rows, i), R.id.tv_address));
        }
        HuodaiDetail detail = openFirst(main, rows, HuodaiDetail.class);
        waitUntil(() -> "货代乙".equals(text(detail, R.id.tv_contact_name)));
        assertEquals("新西兰", text(detail, R.id.tv_end_place));
        // The detail's phone shows the publisher's account, not the phone that was passed when
        // publishing.
        assertEquals(publisher, text(detail, R.id.tv_phone_number));
    }

    @Test
    public void parksShowTheirFixedServices() {
        // A null intent opens the main screen with no one signed in.
        SecondVersionMainActivity main = openMain(null).get();
        // The Henan link opens a fixed park list that needs no server data, so it is checked
        // straight after setup without waiting.
        main.findViewById(R.id.tv_henan).performClick();
        ParkListActivity parks = started(main, ParkListActivity.class);
        RecyclerView list = (RecyclerView) parks.findViewById(R.id.recyclerView);
        assertEquals("郑州陆港园区", text(bound(list, 0), R.id.tv_address));

        ParkDetailActivity detail = openFirst(parks, list, ParkDetailActivity.class);
        RecyclerView services = (RecyclerView) detail.findViewById(R.id.recyclerView);
        // The park detail lists nine fixed services.
        assertEquals(9, services.getAdapter().getItemCount());
        assertEquals("办公室租赁", text(bound(services, 0), R.id.tv_title));
    }

    @Test
    public void etcPageShowsItsThreeSections() {
        SecondVersionMainActivity main = openMain(null).get();
        main.findViewById(R.id.tv_etc).performClick();
        EtcCardActivity etc = started(main, EtcCardActivity.class);
        assertEquals("集卡ETC", text(etc, R.id.tv_title));
        ViewPager pager = (ViewPager) etc.findViewById(R.id.viewPager);
        assertEquals(3, pager.getAdapter().getCount());
        // The third section tab selects page index 2 of the pager's three pages.
        etc.findViewById(R.id.tv_section3).performClick();
        assertEquals(2, pager.getCurrentItem());
    }

    @Test
    public void hallPagesLoadMoreAndComeBackWithoutDuplicates() throws IOException {
        String publisher = registerMember("secret1");
        for (int i = 0; i < 11; i++) {
            publishCargo(publisher, "分页" + i, QINGDAO, JINAN);
        }
        // total is the server's full cargo count, asked for with a page size of 100000; the checks
        // below cap it at 20 because the server may hold other sources besides these eleven.
        int total = new Gson().fromJson(post("appCargoListByPage.do", "num", "100000", "pageIndex", "0"), GoodsSourceListData.class).list.size();
        ActivityController<SecondVersionMainActivity> controller = openMain(loggedIn());
        SecondVersionMainActivity main = controller.get();
        main.findViewById(R.id.tv_goods_source_more).performClick();
        GoodsSourceInfoFragment hall = hall(main, GoodsSourceInfoFragment.class);
        RecyclerView rows = rows(hall);
        waitUntil(() -> rows.getAdapter().getItemCount() == 10);
        // Newest first: 分页10, the last one published, heads the first page of ten.
        assertEquals("分页10", text(bound(rows, 0), R.id.tv_name));

        PullLoadMoreRecyclerView pull = pull(hall);
        pull.loadMore();
        // The second page brings the total up to at most 20; row 10 is 分页0, the oldest of the
        // eleven, and the footer is hidden once loading ends.
        waitUntil(() -> rows.getAdapter().getItemCount() == Math.min(total, 20));
        assertEquals("分页0", text(bound(rows, 10), R.id.tv_name));
        assertEquals(View.GONE, pull.getFooterViewLayout().getVisibility());

        // Back from a detail, the current page is asked for again and takes its old place.
        publishCargo(publisher, "分页11", QINGDAO, JINAN);
        // After pause and resume the hall asks for both pages again: 分页11 now heads the list, so
        // every row shifts by one, 分页1 sits at position 10, and the count grows by one up to the
        // cap of 20.
        controller.pause().resume();
        waitUntil(() -> "分页1".equals(text(bound(rows, 10), R.id.tv_name)));
        assertEquals(Math.min(total + 1, 20), rows.getAdapter().getItemCount());
    }

    @Test
    public void placeFilterAndAllCountry() throws IOException {
        String publisher = registerMember("secret1");
        publishCargo(publisher, "青岛货", QINGDAO, JINAN);
        // Ten Yantai sources published after the Qingdao one fill the first page of ten, so the
        // Qingdao row only shows once the filter is set.
        for (int i = 0; i < 10; i++) {
            publishCargo(publisher, "烟台货" + i, YANTAI, JINAN);
        }
        ActivityController<SecondVersionMainActivity> controller = openMain(loggedIn());
        SecondVersionMainActivity main = controller.get();
        main.findViewById(R.id.tv_goods_source_more).performClick();
        GoodsSourceInfoFragment hall = hall(main, GoodsSourceInfoFragment.class);
        RecyclerView rows = rows(hall);
        PullLoadMoreRecyclerView pull = pull(hall);
        waitUntil(() -> rows.getAdapter().getItemCount() == 10);

        // The place view opens a chain of picker dialogs, and each pick() chooses the province,
        // then the city, then the district.
        hall.getView().findViewById(R.id.source_address).performClick();
        pick("山东省");
        pick("青岛市");
        pick("黄岛区");
        waitUntil(() -> names(rows).contains("青岛货"));
        assertOnlyFromQingdao(rows);
        // The search is one batch: load-more asks for nothing more, and a refresh ends its spinner.
        pull.loadMore();
        assertEquals(View.GONE, pull.getFooterViewLayout().getVisibility());
        // The pull view's first child is its SwipeRefreshLayout, whose spinner must stop after the
        // refresh.
        SwipeRefreshLayout swipe = (SwipeRefreshLayout) pull.getChildAt(0);
        pull.refresh();
        waitUntil(() -> !swipe.isRefreshing() && rows.getAdapter().getItemCount() > 0);
        assertOnlyFromQingdao(rows);
        int found = rows.getAdapter().getItemCount();
        // Coming back keeps the filter.
        controller.pause().resume();
        waitUntil(() -> rows.getAdapter().getItemCount() == found);
        assertOnlyFromQingdao(rows);

        // "全国" drops the origin: every source again, once each.
        hall.getView().findViewById(R.id.source_address).performClick();
        pick("全国");
        waitUntil(() -> names(rows).contains("烟台货9"));
        // all is capped at ten because the unfiltered hall shows one page; the set size then shows
        // that no name repeats.
        int all = Math.min(10, new Gson().fromJson(post("appCargoListByPage.do", "num", "100000", "pageIndex", "0"), GoodsSourceListData.class).list.size());
        assertEquals(all, rows.getAdapter().getItemCount());
        assertEquals(all, new HashSet<>(names(rows)).size());
    }

    @Test
    public void rowsNeedLogin() throws IOException {
        publishTruck(registerMember("secret1"), "车主丁", QINGDAO, JINAN);
        // Without a sign-in, tapping a preview row or a hall row only shows a toast and starts
        // nothing.
        SecondVersionMainActivity main = openMain(null).get();
        RecyclerView cars = (RecyclerView) main.findViewById(R.id.find_car_source);
        waitUntil(() -> cars.getAdapter().getItemCount() > 0);
        bound(cars, 0).performClick();
        assertEquals("请登录之后再查看司机详情页", ShadowToast.getTextOfLatestToast());
        assertNull(Shadows.shadowOf(main).getNextStartedActivity());

        main.findViewById(R.id.ll_info_list).performClick();
        RecyclerView rows = rows(hall(main, CarSourceInfoFragment.class));
        waitUntil(() -> rows.getAdapter().getItemCount() > 0);
        bound(rows, 0).performClick();
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        assertNull(Shadows.shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void hiddenContactNeedsTheFeeExceptForItsPublisher() throws IOException {
        String publisher = registerMember("secret1");
        publishTruck(publisher, "车主戊", QINGDAO, JINAN);
        // Each publish is followed by a page of one to read the newest id, so each id belongs to
        // the source just published.
        String truckId = idOf(post("appTruckListByPage.do", "num", "1", "pageIndex", "0"), "tsiId");
        publishCargo(publisher, "货主戊", QINGDAO, JINAN);
        String cargoId = idOf(post("appCargoListByPage.do", "num", "1", "pageIndex", "0"), "csiId");
        publishBox(publisher, "箱主戊", QINGDAO);
        String boxId = idOf(post("appContainerListByPage.do", "num", "1", "pageIndex", "0"), "ctsiId");

        loggedIn();
        // DriverDetail takes its id extra as a long, while the cargo and box details take string
        // ids.
        DriverDetail truck = Robolectric.buildActivity(DriverDetail.class,
                new Intent().putExtra("id", Long.parseLong(truckId))).setup().get();
        waitUntil(() -> "付信息费后可查看".equals(text(truck, R.id.tv_driver_phone)));
        assertEquals(View.VISIBLE, truck.findViewById(R.id.btn_pay_info_fee).getVisibility());
        // The names are the publisher's (a new member's nickname is its account), not the viewer's.
        assertEquals("车主戊", text(truck, R.id.tv_driver_name));
        assertEquals(publisher, text(truck, R.id.tv_name));
        GoodsSourceDetail cargo = Robolectric.buildActivity(GoodsSourceDetail.class,
                new Intent().putExtra("csiId", cargoId)).setup().get();
        waitUntil(() -> "付费后查看联系方式".equals(text(cargo, R.id.tv_contact_phonenumber)));
        assertEquals(View.VISIBLE, cargo.findViewById(R.id.btn_pay).getVisibility());
        assertEquals(View.GONE, cargo.findViewById(R.id.iv_call_phone).getVisibility());
        assertEquals("昵称：" + publisher, text(cargo, R.id.tv_nick));
        BoxSourceDetail box = Robolectric.buildActivity(BoxSourceDetail.class,
                new Intent().putExtra("ctsiId", boxId)).setup().get();
        waitUntil(() -> "付信息费后可查看".equals(text(box, R.id.tv_phone_number)));
        assertEquals(View.VISIBLE, box.findViewById(R.id.pay_info_fee).getVisibility());
        assertEquals(publisher, text(box, R.id.tv_name));

        // Signed in as the publisher, the details show its own contact, which equals its account,
        // and hide the pay buttons.
        login(publisher, "secret1");
        DriverDetail own = Robolectric.buildActivity(DriverDetail.class,
                new Intent().putExtra("id", Long.parseLong(truckId))).setup().get();
        waitUntil(() -> publisher.equals(text(own, R.id.tv_driver_phone)));
        assertEquals(View.GONE, own.findViewById(R.id.btn_pay_info_fee).getVisibility());
        GoodsSourceDetail ownCargo = Robolectric.buildActivity(GoodsSourceDetail.class,
                new Intent().putExtra("csiId", cargoId)).setup().get();
        waitUntil(() -> publisher.equals(text(ownCargo, R.id.tv_contact_phonenumber)));
        assertEquals(View.GONE, ownCargo.findViewById(R.id.btn_pay).getVisibility());
    }

    @Test
    public void detailsClosedBeforeTheirReplyTakeItQuietly() throws Exception {
        String publisher = registerMember("secret1");
        publishBox(publisher, "箱主己", QINGDAO);
        String boxId = idOf(post("appContainerListByPage.do", "num", "1", "pageIndex", "0"), "ctsiId");
        publishForwarder(publisher, "货代己", QINGDAO, "美国");
        String forwarderId = idOf(post("appForwarderListByPage.do", "num", "1", "pageIndex", "0"), "fsiId");
        loggedIn();
        // Each screen is left while its request is under way, and its reply then finds it destroyed.
        Robolectric.buildActivity(HuodaiDetail.class, new Intent().putExtra("fsiId", forwarderId)).create().destroy();
        Robolectric.buildActivity(BoxSourceDetail.class, new Intent().putExtra("ctsiId", boxId)).create().destroy();
        Robolectric.buildActivity(NoPayBoxSourceDetail.class, new Intent().putExtra("ctsiId", boxId)).create().destroy();
        Robolectric.buildActivity(PersonalInfoShow.class).create().destroy();
        // finishRequests() lets the pending replies arrive after every screen is destroyed; the
        // test has no assertion and fails only if one of them throws.
        finishRequests();
    }

    // ---- helpers ----

    /** A new member signed in through Login; returns the main screen Login opened. */
    private static Intent loggedIn() throws IOException {
        // The same password that the member was registered with.
        return login(registerMember("secret1"), "secret1");
    }

    private static ActivityController<SecondVersionMainActivity> openMain(Intent intent) {
        ActivityController<SecondVersionMainActivity> controller =
                Robolectric.buildActivity(SecondVersionMainActivity.class, intent).setup();
        // Waits until the car preview list exists so that callers can look it up at once.
        waitUntil(() -> controller.get().findViewById(R.id.find_car_source) != null);
        return controller;
    }

    private static void publishTruck(String account, String name, String from, String to) throws IOException {
        // Each truck gets a fresh account as its phone number.
        post("appPublishTruckInfo.do", "account", account, "truckName", name, "truckPhone", newAccount(), "truckType", "厢式",
                "beginPlace", from, "endPlace", to, "truckLength", "9.6", "remark", "", "truckLoad", "20",
                "truckVolume", "40", "plateNum", "1");
    }

    private static String publishCargo(String account, String name, String from, String to) throws IOException {
        String phone = newAccount();
        post("appPublishCargoInfo.do", "account", account, "cargoName", name, "carType", "厢式9.6米", "cargoPhone", phone,
                "cargoDesc", "钢材", "beginPlace", from, "endPlace", to, "cargoWeight", "10", "cargoVolume", "20",
                "cargoFee", "3000", "cargoRemark", "", "backPlace", "");
        return phone;
    }

    /** Publishes a box source and returns its contact phone. */
    private static String publishBox(String account, String name, String place) throws IOException {
        String phone = newAccount();
        // Box sources are sent with upload(), and each one gets JINAN as its back place.
        upload("appPublishContainerInfo.do", "account", account, "ctsiContactName", name, "ctsiPhoneNum", phone,
                "beginPlace", place, "containerType", "干货箱", "containerLoad", "25", "ctsiQuantity", "3",
                "containerRemark", "", "backPlace", JINAN);
        return phone;
    }

    private static void publishForwarder(String account, String name, String from, String country) throws IOException {
        post("appPublishForwarder.do", "account", account, "name", "联系人", "phone", newAccount(), "beginPlace", from,
                "endPlace", country, "remark", "", "fsiName", name, "transport", "海运");
    }

    /** The id under key of the single newest source in a paged reply. */
    private static String idOf(String reply, String key) {
        // The optional quote lets the id match whether the reply gives it as a string or a number:
        // "csiId":"42" and "csiId":42 both give 42. A missing key fails the test with the whole
        // reply as the message.
        Matcher m = Pattern.compile("\"" + key + "\":\"?(\\d+)").matcher(reply);
        assertTrue(reply, m.find());
        return m.group(1);
    }

    /** The hall fragment of the info tab, once its list is on screen. */
    private static <T extends Fragment> T hall(SecondVersionMainActivity main, Class<T> type) {
        List<T> found = new ArrayList<>();
        // Waits until the info fragment is added and its child manager holds a page of the type
        // with a view; the list carries the match out of the lambda.
        waitUntil(() -> {
            Fragment info = main.getSupportFragmentManager().findFragmentByTag("info");
            if (info == null || !info.isAdded()) {
                return false;
            }
            for (Fragment page : info.getChildFragmentManager().getFragments()) {
                if (type.isInstance(page) && page.getView() != null) {
                    found.add(type.cast(page));
                    return true;
                }
            }
            return false;
        });
        return found.get(0);
    }

    /** Opens the hall by the link of the main screen and waits for the named row on top. */
    private static <T extends Fragment> T openHall(SecondVersionMainActivity main, int link, Class<T> type, String first) {
        main.findViewById(link).performClick();
        T hall = hall(main, type);
        RecyclerView rows = rows(hall);
        // The row is read through bound(), so its text is checked without waiting for layout.
        waitUntil(() -> rows.getAdapter().getItemCount() > 0 && first.equals(text(bound(rows, 0), R.id.tv_name)));
        return hall;
    }

    /** Taps the list's first row and builds the screen of the type with what the host started. */
    private static <T extends Activity> T openFirst(Activity host, RecyclerView list, Class<T> type) {
        bound(list, 0).performClick();
        return started(host, type);
    }

    /** Builds the screen of the type with the intent that the host started last. */
    private static <T extends Activity> T started(Activity host, Class<T> type) {
        // getNextStartedActivity() takes the intent off the shadow's queue, so a second call gives
        // the next started intent or null.
        return Robolectric.buildActivity(type, Shadows.shadowOf(host).getNextStartedActivity()).setup().get();
    }

    private static PullLoadMoreRecyclerView pull(Fragment hall) {
        return (PullLoadMoreRecyclerView) hall.getView().findViewById(R.id.pullRefreshRecyclerView);
    }

    private static RecyclerView rows(Fragment hall) {
        // The inner RecyclerView is looked up by class inside the pull view.
        return find(pull(hall), RecyclerView.class);
    }

    /** Row position of the list as its adapter binds it (with its click listener). */
    @SuppressWarnings("unchecked")
    private static View bound(RecyclerView list, int position) {
        // createViewHolder and bindViewHolder run the adapter's own code, so the returned view has
        // its texts and click listener even when the list has not laid that row out; the view is
        // not attached to the list.
        RecyclerView.Adapter adapter = list.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder.itemView;
    }

    private static List<String> names(RecyclerView list) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            names.add(text(bound(list, i), R.id.tv_name));
        }
        return names;
    }

    private static void assertOnlyFromQingdao(RecyclerView list) {
        // The non-empty check stops the loop below from passing on an empty list.
        assertTrue(list.getAdapter().getItemCount() > 0);
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            assertEquals("青岛市", text(bound(list, i), R.id.tv_source_city));
        }
    }

    /** Chooses an entry of the city picker's open list. */
    private static void pick(String item) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Fails with the dialog's full item list if the entry is missing, clicks the entry, then
        // idles so that the next dialog or reply follows.
        List<CharSequence> items = Arrays.asList(Shadows.shadowOf(dialog).getItems());
        assertTrue(items.toString(), items.contains(item));
        Shadows.shadowOf(dialog).clickOnItem(items.indexOf(item));
        idle();
    }
}
