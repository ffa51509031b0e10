/*
 * Robolectric tests for paying a truck's information fee and for the payer's unpaid, paid and
 * cancelled order tabs. Each test first builds its data on the server with post calls: registering
 * members, publishing a truck, and creating or paying orders. It then drives the activities by
 * clicking views, hands results back between activities with returnResult, and checks both the
 * screen text and the server's order lists. publishTruck has to run before newOrder, because the
 * order is made for the tsiId it returns. PayTask's paid answer is static state, so the test that
 * changes it also restores it.
 */
package boxinfo.zih.com.boxinfogallary;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alipay.sdk.app.PayTask;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.IOException;

import boxinfo.zih.com.boxinfogallary.secondversionui.activity.SecondVersionMainActivity;
import boxinfo.zih.com.boxinfogallary.ui.fragmentSecondAct.DriverDetail;
import boxinfo.zih.com.boxinfogallary.ui.order.AllOrderInfo;
import boxinfo.zih.com.boxinfogallary.ui.order.OrderDetail;
import boxinfo.zih.com.boxinfogallary.ui.order.PayOrder;
import boxinfo.zih.com.boxinfogallary.ui.order.PaySuccessOrder;
import boxinfo.zih.com.boxinfogallary.ui.order.fragment.CancelPayOrderFragment;
import boxinfo.zih.com.boxinfogallary.ui.order.fragment.HasPayOrderFragment;
import boxinfo.zih.com.boxinfogallary.ui.order.fragment.NoPayOrderFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Paying an information fee, my information-fee orders. */
public class OrderTest extends ServerTestCase {

    /** Home page truck -> driver detail (contact hidden) -> PayOrder; Alipay answers unpaid. */
    @Test
    public void payingAnInfoFeeLeavesTheOrderUnpaidWhenAlipayDoesNotPay() throws IOException {
        String publisher = registerMember("secret1");
        String tsiId = publishTruck(publisher);
        // A second member pays, so the payer is never the truck's publisher.
        String payer = registerMember("secret1");
        SecondVersionMainActivity main = signedIn(payer);
        RecyclerView cars = (RecyclerView) main.findViewById(R.id.find_car_source);
        waitUntil(() -> cars.getAdapter().getItemCount() > 0);
        row(cars, 0).performClick();
        Intent started = waitForStarted(main);
        // The default of -1 makes a missing "id" extra fail the comparison rather than pass.
        assertEquals(Long.parseLong(tsiId), started.getLongExtra("id", -1));

        DriverDetail detail = Robolectric.buildActivity(DriverDetail.class, started).setup().get();
        PayOrder pay = openPayOrder(detail);
        // Stripping the "订单号：" label leaves the bare sipId, e.g. "订单号：123" gives "123", which is
        // then searched for in the server's list responses.
        String sipId = text(pay, R.id.tv_order_number).substring("订单号：".length());
        assertEquals("0.01元", text(pay, R.id.tv_info_fee));

        pay.findViewById(R.id.btn_pay).performClick();
        // Lets pending work finish before checking that the unpaid answer neither closed PayOrder
        // nor opened a receipt.
        settle();
        assertFalse(pay.isFinishing());
        assertNull(Shadows.shadowOf(pay).getNextStartedActivity());
        // These are substring checks on the raw response text, so the sipId only has to appear
        // somewhere in the list body.
        assertTrue(post("appNotPaidOrderList.do", "account", payer).contains(sipId));
        assertFalse(post("appPaidOrderList.do", "account", payer).contains(sipId));
    }

    /** A paid answer (set by this test) is reported to the server, shows the receipt and opens the contact. */
    @Test
    public void aPaidAnswerIsReportedAndOpensTheContact() throws IOException {
        String publisher = registerMember("secret1");
        String tsiId = publishTruck(publisher);
        String payer = loggedInMember();
        // Opens the driver detail directly by tsiId, skipping the home list used in the first
        // test.
        Intent toDetail = new Intent().putExtra("id", Long.parseLong(tsiId));
        DriverDetail detail = Robolectric.buildActivity(DriverDetail.class, toDetail).setup().get();
        PayOrder pay = openPayOrder(detail);
        String sipId = text(pay, R.id.tv_order_number).substring("订单号：".length());

        // Resetting in finally keeps a failed assertion from leaving later tests with a paying
        // PayTask.
        PayTask.setAnswerPaid(true);
        try {
            pay.findViewById(R.id.btn_pay).performClick();
            PaySuccessOrder shown = next(pay, PaySuccessOrder.class);
            assertEquals(sipId, text(shown, R.id.tv_order_number));
            assertEquals("0.01元", text(shown, R.id.tv_info_fee));
        } finally {
            PayTask.setAnswerPaid(false);
        }
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(pay).getResultCode());
        // Delivers PayOrder's RESULT_OK to the detail as if it returned from the request it
        // started; only after that does the detail show the truck's phone and hide the fee button.
        returnResult(detail, new Intent(detail, PayOrder.class), pay);
        assertEquals("13800000000", text(detail, R.id.tv_driver_phone));
        assertEquals(View.GONE, detail.findViewById(R.id.btn_pay_info_fee).getVisibility());

        // The paid list is polled because the server may record the payment after the receipt
        // appears.
        waitUntil(() -> post("appPaidOrderList.do", "account", payer).contains(sipId));
        DriverDetail again = Robolectric.buildActivity(DriverDetail.class, toDetail).setup().get();
        // A freshly built detail for the same truck shows the publisher's account in the phone
        // field, not the truckPhone posted in publishTruck.
        waitUntil(() -> publisher.equals(text(again, R.id.tv_driver_phone)));
    }

    /** Mine -> unpaid orders -> detail -> cancel: the row leaves the unpaid tab for the cancelled one. */
    @Test
    public void cancellingAnOrderInItsDetailMovesItToTheCancelledTab() throws IOException {
        String payer = registerMember("secret1");
        // The order is made on the server, so the test starts from an existing unpaid order rather
        // than going through PayOrder.
        String sipId = newOrder(payer, publishTruck(registerMember("secret1")));
        SecondVersionMainActivity main = signedIn(payer);
        main.findViewById(R.id.ll_mine).performClick();
        // The mine page's entries are looked up only once they exist after switching tabs.
        waitUntil(() -> main.findViewById(R.id.tv_no_pay) != null);
        main.findViewById(R.id.tv_no_pay).performClick();
        AllOrderInfo orders = Robolectric.buildActivity(AllOrderInfo.class, waitForStarted(main)).setup().get();
        RecyclerView unpaid = list(orders, NoPayOrderFragment.class);
        waitUntil(() -> unpaid.getAdapter().getItemCount() == 1);
        assertEquals("订单号：" + sipId, text(row(unpaid, 0), R.id.tv_order_number));

        row(unpaid, 0).performClick();
        Intent toDetail = waitForStarted(orders);
        OrderDetail detail = Robolectric.buildActivity(OrderDetail.class, toDetail).setup().get();
        waitUntil(() -> ("订单号：" + sipId).equals(text(detail, R.id.tv_order_number)));
        // Unpaid: the order's detail shows no contact.
        assertEquals("联系人：", text(detail, R.id.tv_contact_person));
        assertEquals("联系人电话：", text(detail, R.id.tv_contact_phonenumber));
        detail.findViewById(R.id.btn_cancel_order).performClick();
        waitForToast("订单已取消");
        // Returning the detail's result to the list is what empties the unpaid tab; the count is
        // checked right after, without waiting.
        returnResult(orders, toDetail, detail);
        assertEquals(0, unpaid.getAdapter().getItemCount());

        orders.findViewById(R.id.tv_has_cancel).performClick();
        RecyclerView cancelled = list(orders, CancelPayOrderFragment.class);
        waitUntil(() -> cancelled.getAdapter().getItemCount() == 1);
        // The list's grandparent being visible shows that the tab click actually switched to the
        // cancelled page.
        assertEquals(View.VISIBLE, ((View) cancelled.getParent().getParent()).getVisibility());
        assertEquals("订单号：" + sipId, text(row(cancelled, 0), R.id.tv_order_number));
    }

    /** The row's own cancel button and a confirmed long press (delete) in the unpaid and paid tabs. */
    @Test
    public void rowsCancelAndDelete() throws IOException {
        String payer = loggedInMember();
        String publisher = registerMember("secret1");
        String deleted = newOrder(payer, publishTruck(publisher));
        String cancelled = newOrder(payer, publishTruck(publisher));
        String paid = newOrder(payer, publishTruck(publisher));
        // Marking this order paid through the Alipay return endpoint (payStatus 1) leaves exactly
        // two unpaid orders for the list below.
        post("appAlipayReturn.do", "orderId", paid, "payStatus", "1");

        AllOrderInfo orders = Robolectric.buildActivity(AllOrderInfo.class, new Intent().putExtra("position", 1))
                .setup().get();
        // Lists are found by fragment class, so the check does not depend on which tab the
        // position extra selects.
        RecyclerView unpaid = list(orders, NoPayOrderFragment.class);
        waitUntil(() -> unpaid.getAdapter().getItemCount() == 2);
        // Newest first: the order to cancel, then the one to delete.
        row(unpaid, 0).findViewById(R.id.tv_cancel_order).performClick();
        waitUntil(() -> unpaid.getAdapter().getItemCount() == 1);
        assertTrue(post("appCancelOrderList.do", "account", payer).contains(cancelled));
        // After the cancel, the only row left is the order created first, the one meant for
        // deletion.
        confirmDelete(row(unpaid, 0));
        waitUntil(() -> unpaid.getAdapter().getItemCount() == 0);
        // Deleting removes the order from the server's unpaid list, not just from the adapter.
        assertFalse(post("appNotPaidOrderList.do", "account", payer).contains(deleted));

        orders.findViewById(R.id.tv_has_pay).performClick();
        RecyclerView paidList = list(orders, HasPayOrderFragment.class);
        waitUntil(() -> paidList.getAdapter().getItemCount() == 1);
        confirmDelete(row(paidList, 0));
        waitUntil(() -> paidList.getAdapter().getItemCount() == 0);
        assertFalse(post("appPaidOrderList.do", "account", payer).contains(paid));

        // Mine's "已取消" opens the cancelled tab directly, after the row's cancel asked it to refresh.
        AllOrderInfo again = Robolectric.buildActivity(AllOrderInfo.class, new Intent().putExtra("position", 2))
                .setup().get();
        RecyclerView cancelList = list(again, CancelPayOrderFragment.class);
        waitUntil(() -> cancelList.getAdapter().getItemCount() == 1);
        assertEquals("订单号：" + cancelled, text(row(cancelList, 0), R.id.tv_order_number));
    }

    /** Publishes a truck for the member on the server and returns its tsiId. */
    private static String publishTruck(String account) throws IOException {
        // The truck phone 13800000000 is the value the paid-answer test expects the detail to
        // reveal.
        post("appPublishTruckInfo.do", "account", account, "truckName", "张师傅", "truckPhone", "13800000000",
                "truckType", "高栏", "truckLength", "9.6", "truckLoad", "20", "truckVolume", "40", "plateNum", "1",
                "remark", "", "beginPlace", "山东省-青岛市-黄岛区", "endPlace", "北京市-北京市-朝阳区");
        JsonObject mine = json(post("appMyTruckSourceInfo.do", "account", account));
        // Index 0 of the member's truck list is taken as the truck just published;
        // rowsCancelAndDelete publishes three for one member and relies on this each time.
        return mine.getAsJsonArray("list").get(0).getAsJsonObject().get("tsiId").getAsString();
    }

    /** The payer's unpaid order for the truck, made on the server; returns its sipId. */
    private static String newOrder(String payer, String tsiId) throws IOException {
        JsonObject order = json(post("appTruckSourceInfoOrder.do", "id", tsiId, "payAccount", payer));
        // The new order's id sits under the response's "sif" object.
        return order.getAsJsonObject("sif").get("sipId").getAsString();
    }

    /** Waits for the detail to hide the contact, then opens PayOrder by its fee button. */
    private static PayOrder openPayOrder(DriverDetail detail) {
        // The placeholder text shows that the detail has loaded with the contact hidden, and only
        // then is the fee button clicked.
        waitUntil(() -> "付信息费后可查看".equals(text(detail, R.id.tv_driver_phone)));
        detail.findViewById(R.id.btn_pay_info_fee).performClick();
        PayOrder pay = next(detail, PayOrder.class);
        // A filled order number shows that PayOrder has its order from the server, which sipId
        // parsing needs.
        waitUntil(() -> text(pay, R.id.tv_order_number).startsWith("订单号："));
        return pay;
    }

    /**
     * Deleting a row takes a long press and then the confirm dialog's positive button; the dialog
     * used is the latest AlertDialog shown.
     */
    private static void confirmDelete(View row) {
        row.performLongClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    /** The RecyclerView inside the order list fragment of the class shown by AllOrderInfo. */
    private static RecyclerView list(AppCompatActivity activity, Class<? extends Fragment> type) {
        // Returns the list of the first attached fragment of the requested class; that fragment's
        // view must already exist for find to search it.
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return find(fragment.getView(), RecyclerView.class);
            }
        }
        // Failing with the fragment's simple name tells which tab never appeared.
        throw new AssertionError("no " + type.getSimpleName());
    }
}
