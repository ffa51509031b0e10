/*
 * Tests the app's older screens under Robolectric by building an activity, clicking a view and
 * checking texts, visibility, toasts or the next screen it starts. Each step from one screen to
 * the next goes through openFrom, which takes the intent the click started, builds that activity
 * with ServerTestCase.build and runs the main looper. HUB_ROWS is shared by both order-hub tests,
 * and its order lines up with each test's arrays of expected headers and states. Toast checks read
 * only the latest toast, so each one must follow the click that raises it.
 */
package boxinfo.zih.com.boxinfogallary;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ListView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import boxinfo.zih.com.boxinfogallary.secondversionui.activity.EnterGoodsMessageActivity;
import boxinfo.zih.com.boxinfogallary.secondversionui.activity.GoodsResourceDetailDisplayActivity;
import boxinfo.zih.com.boxinfogallary.secondversionui.activity.HuozhuActivity;
import boxinfo.zih.com.boxinfogallary.secondversionui.activity.HuozhuAlreadyRobbedActivity;
import boxinfo.zih.com.boxinfogallary.secondversionui.activity.HuozhuOptionActivity;
import boxinfo.zih.com.boxinfogallary.secondversionui.activity.HuozhuTalkingActivity;
import boxinfo.zih.com.boxinfogallary.secondversionui.activity.MatchingOfHuozhuActivity;
import boxinfo.zih.com.boxinfogallary.secondversionui.activity.OfferRedActivity;
import boxinfo.zih.com.boxinfogallary.secondversionui.activity.PhotoActivity;
import boxinfo.zih.com.boxinfogallary.ui.fragment.BoxResourceFragmentSecond;
import boxinfo.zih.com.boxinfogallary.ui.fragment.CarOwnerFragmentSecond;
import boxinfo.zih.com.boxinfogallary.ui.fragment.CargoOwnerFragmentSecond;
import boxinfo.zih.com.boxinfogallary.ui.login.Login;
import boxinfo.zih.com.boxinfogallary.ui.roborder.carownerui.CarOwnerOrderActivity;
import boxinfo.zih.com.boxinfogallary.ui.roborder.carownerui.EditCarActivity;
import boxinfo.zih.com.boxinfogallary.ui.roborder.carownerui.NewAddCarActivity;
import boxinfo.zih.com.boxinfogallary.ui.roborder.carownerui.SeeGoodsNoticeActivity;
import boxinfo.zih.com.boxinfogallary.ui.roborder.carownerui.WriteGoodsNoticeActivity;
import boxinfo.zih.com.boxinfogallary.ui.roborder.goodsownerui.ChooseCarOwnerActivity;
import boxinfo.zih.com.boxinfogallary.ui.roborder.goodsownerui.GoodsOwnerOrderActivity;
import boxinfo.zih.com.boxinfogallary.ui.roborder.goodsownerui.WriteCarNoticeActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * The older tab shell; the static order hubs and the goods-owner demo screens. A tall
 * screen lets the lists below the search forms lay out their rows.
 */
@Config(qualifiers = "h1600dp")
public class ScreensTest extends ServerTestCase {

    /**
     * The order sets what each index means: index i is matched with headers[i] and states[i], and
     * the tests later reuse the lists opened from index 1 (已抢单) and index 2 (洽谈中).
     */
    private static final int[] HUB_ROWS = {R.id.lin1_payed, R.id.lin2_robed, R.id.lin3_taking, R.id.lin4_compeled, R.id.lin5_canceled};

    @Test
    public void olderShellSwitchesTabsAndGatesMineAndPublish() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Fragment car = main.getSupportFragmentManager().findFragmentByTag("car");
        assertTrue(car instanceof CarOwnerFragmentSecond);
        assertEquals("货源信息", text(car.getView(), R.id.fragment_title_left));

        // With no member signed in, the publish button of the car tab only shows a toast and opens
        // no form.
        car.getView().findViewById(R.id.fragment_title_right).performClick();
        assertEquals("请先登录再发布信息", ShadowToast.getTextOfLatestToast());

        main.findViewById(R.id.ll_cargo_owner).performClick();
        // idle() runs the work the click posted to the main looper, so the fragment lookup on the
        // next line sees the tab switch.
        idle();
        assertTrue(main.getSupportFragmentManager().findFragmentByTag("cargo") instanceof CargoOwnerFragmentSecond);
        assertTrue(car.isHidden());
        main.findViewById(R.id.ll_box_resource).performClick();
        idle();
        assertTrue(main.getSupportFragmentManager().findFragmentByTag("box") instanceof BoxResourceFragmentSecond);
        main.findViewById(R.id.ll_car_owner).performClick();
        idle();
        assertFalse(car.isHidden());

        main.findViewById(R.id.ll_mine).performClick();
        assertEquals(Login.class.getName(), Shadows.shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertNull(main.getSupportFragmentManager().findFragmentByTag("mine"));

        // recreate() rebuilds the activity from saved state, which checks that tab switching still
        // finds or adds the box fragment afterwards.
        MainActivity recreated = Robolectric.buildActivity(MainActivity.class).setup().recreate().get();
        recreated.findViewById(R.id.ll_box_resource).performClick();
        idle();
        assertTrue(recreated.getSupportFragmentManager().findFragmentByTag("box") instanceof BoxResourceFragmentSecond);
    }

    @Test
    public void truckOwnerOrderHubShowsItsListsAndForms() {
        CarOwnerOrderActivity hub = Robolectric.buildActivity(CarOwnerOrderActivity.class).setup().get();
        String[] headers = {"已付费", "已抢单", "洽谈中", "已完成", "已取消"};
        String[] states = {"已支付", "等待货主确认中...", "已支付", "已完成", "等待货主确认中..."};
        Activity talking = null;
        for (int i = 0; i < HUB_ROWS.length; i++) {
            Activity list = openFrom(hub, HUB_ROWS[i]);
            assertEquals(headers[i], text(list, R.id.tv_title_reback));
            assertEquals("河南省-郑州市-管城回族", text(list, R.id.start_adress));
            assertEquals(states[i], text(list, R.id.pay_status));
            // Only the 洽谈中 list (index 2) is kept, because its row action opens the goods notice
            // form.
            if (i == 2) {
                talking = list;
            }
        }
        assertEquals("填写通知单", text(talking, R.id.tv_weather));
        WriteGoodsNoticeActivity notice = (WriteGoodsNoticeActivity) openFrom(talking, R.id.tv_weather);
        assertEquals("入货通知单", text(notice, R.id.tv_title_reback));
        notice.findViewById(R.id.lin1_goods_msg).performClick();
        assertEquals(View.GONE, notice.findViewById(R.id.lin1_goods_msgdetails).getVisibility());
        assertTrue(openFrom(notice, R.id.tv_addnewcar) instanceof NewAddCarActivity);

        // SeeGoodsNoticeActivity and EditCarActivity are built directly rather than reached
        // through the hub.
        SeeGoodsNoticeActivity see = Robolectric.buildActivity(SeeGoodsNoticeActivity.class).setup().get();
        see.findViewById(R.id.lin1_goods_msg).performClick();
        assertEquals(View.VISIBLE, see.findViewById(R.id.lin1_goods_msgdetails).getVisibility());
        EditCarActivity edit = Robolectric.buildActivity(EditCarActivity.class).setup().get();
        edit.findViewById(R.id.tv_title_reback).performClick();
        // The back title finishes the screen, which isFinishing() reports without the activity
        // being destroyed.
        assertTrue(edit.isFinishing());
    }

    @Test
    public void cargoOwnerOrderHubShowsItsListsAndForms() {
        GoodsOwnerOrderActivity hub = Robolectric.buildActivity(GoodsOwnerOrderActivity.class).setup().get();
        String[] states = {"已支付", "取消订单", "等待车主填写", "已完成", "已取消"};
        // All five lists are kept, because rows 1 and 2 are opened again after the loop.
        Activity[] lists = new Activity[5];
        for (int i = 0; i < HUB_ROWS.length; i++) {
            lists[i] = openFrom(hub, HUB_ROWS[i]);
            assertEquals(states[i], text(lists[i], R.id.pay_status));
        }
        assertEquals("选择车主", text(lists[1], R.id.tv_weather));
        ChooseCarOwnerActivity choose = (ChooseCarOwnerActivity) openFrom(lists[1], R.id.tv_weather);
        // The chooser shows the sample owner name "1" from its built-in data.
        assertEquals("1", text(choose, R.id.rob_carowner_name));
        choose.findViewById(R.id.lin_goods_msg).performClick();
        assertEquals(View.GONE, choose.findViewById(R.id.lin_goods_msgdetails).getVisibility());

        // The list at index 2 (等待车主填写) offers 查看单据, which opens the car notice form rather than a
        // read-only view.
        assertEquals("查看单据", text(lists[2], R.id.tv_weather));
        WriteCarNoticeActivity notice = (WriteCarNoticeActivity) openFrom(lists[2], R.id.tv_weather);
        assertEquals("入货通知单", text(notice, R.id.tv_title_reback));
        notice.findViewById(R.id.lin2_see_msg).performClick();
        assertEquals(View.GONE, notice.findViewById(R.id.lin2_see_msgdetails).getVisibility());
        assertTrue(openFrom(notice, R.id.tv_addnewcar) instanceof NewAddCarActivity);
    }

    @Test
    public void goodsOwnerDemoScreensShowTheirSampleRows() {
        HuozhuActivity hub = Robolectric.buildActivity(HuozhuActivity.class).setup().get();
        HuozhuAlreadyRobbedActivity robbed = (HuozhuAlreadyRobbedActivity) openFrom(hub, R.id.tv_huozh_already_robbed);
        ListView robbedList = (ListView) robbed.findViewById(R.id.list_huozhu_robbed);
        // The robbed screen holds four sample rows, and text() reads the first match for each id,
        // that is, the first row's fields.
        assertEquals(4, robbedList.getCount());
        assertEquals("业务拓展三部二分部-张三", text(robbed, R.id.tv_list_linkman));
        assertEquals("235fdfasdasfd", text(robbed, R.id.tv_already_list_proxy_num));
        assertTrue(openFrom(robbed, R.id.tv_chezhu_option) instanceof HuozhuOptionActivity);
        assertTrue(openFrom(robbed, R.id.tv_matching) instanceof MatchingOfHuozhuActivity);
        // This is an item click on the list, not a view click, so openFrom cannot be used and the
        // started intent is read and built by hand. getChildAt(0) needs the rows to be laid out
        // already.
        robbedList.performItemClick(robbedList.getChildAt(0), 0, 0);
        GoodsResourceDetailDisplayActivity detail = build(Shadows.shadowOf(robbed).getNextStartedActivity());
        idle();
        assertEquals("货主详细信息展示", text(detail, R.id.tv_title));

        HuozhuTalkingActivity talking = (HuozhuTalkingActivity) openFrom(hub, R.id.tv_huozhu_talking);
        // The latest toast after opening the talking screen is 功能未开发. The next toast check comes
        // only after another click.
        assertEquals("功能未开发", ShadowToast.getTextOfLatestToast());
        assertEquals(5, ((ListView) talking.findViewById(R.id.list_huozhu_talking)).getCount());
        assertEquals("倍耐力轮胎", text(talking, R.id.tv_already_list_goods_cname));
        EnterGoodsMessageActivity message = (EnterGoodsMessageActivity) openFrom(talking, R.id.tv_look_message);
        assertEquals(2, ((ListView) message.findViewById(R.id.list_add_car)).getCount());
        // Resubmitting only shows a toast and starts nothing.
        message.findViewById(R.id.tv_sunmit_again).performClick();
        assertEquals("重新提交", ShadowToast.getTextOfLatestToast());

        OfferRedActivity offer = Robolectric.buildActivity(OfferRedActivity.class).setup().get();
        assertEquals("报价", text(offer, R.id.tv_title));
        offer.findViewById(R.id.tv_submit_offer_red).performClick();
        assertEquals("功能未完成", ShadowToast.getTextOfLatestToast());
        PhotoActivity photo = Robolectric.buildActivity(PhotoActivity.class).setup().get();
        photo.findViewById(R.id.tv_photo).performClick();
        // The photo chooser's second item, index 1, is 从相册选择, the same item that pickPhoto clicks
        // to reach the gallery.
        assertEquals("从相册选择", Shadows.shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getItems()[1]);
    }

    /** Clicks a view of the screen and builds the screen it starts. */
    private static Activity openFrom(Activity from, int id) {
        from.findViewById(id).performClick();
        // getNextStartedActivity removes the intent from the queue, so the next openFrom on the
        // same screen reads the intent of its own click. The click must start an activity for
        // there to be an intent to build.
        Activity started = build(Shadows.shadowOf(from).getNextStartedActivity());
        // Running the looper after setup lets work posted during creation, such as toasts or list
        // fills, finish before the caller checks the screen.
        idle();
        return started;
    }
}
