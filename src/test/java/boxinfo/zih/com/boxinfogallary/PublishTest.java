/*
 * Exercises the publish tab's five forms, the my-publications screen and the my-trucks screen
 * under Robolectric against the stub server. Each test starts from publishTab or mineTab, which
 * register a fresh member, grant roles by calling identity endpoints, sign in and switch tab; the
 * account is kept in a field so later direct server calls use the same member. Forms are reached
 * with page, filled with fill, and their pickers (the type screen, city dialogs, popup lists, the
 * media picker) are answered by chooseType, pickCity, popup and mediaUri, with each click followed
 * by idle. Outcomes are checked through toasts or on-screen text and by posting to the server's
 * list endpoints and searching the returned JSON.
 */
package boxinfo.zih.com.boxinfogallary;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.time.Duration;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import boxinfo.zih.com.boxinfogallary.secondversionui.activity.GoodsOwerEditReleaseActivity;
import boxinfo.zih.com.boxinfogallary.secondversionui.activity.SecondVersionMainActivity;
import boxinfo.zih.com.boxinfogallary.secondversionui.fragment.infofragment.PublishHuoDaiFragment;
import boxinfo.zih.com.boxinfogallary.ui.fragment.subfragment.PublishBoxResourceFragment;
import boxinfo.zih.com.boxinfogallary.ui.fragment.subfragment.PublishCarResourceFragment;
import boxinfo.zih.com.boxinfogallary.ui.fragment.subfragment.PublishEnquiryReleaseFragment;
import boxinfo.zih.com.boxinfogallary.ui.fragment.subfragment.PublishResourceFragment;
import boxinfo.zih.com.boxinfogallary.ui.fragmentSecondAct.AddMyCar;
import boxinfo.zih.com.boxinfogallary.ui.fragmentSecondAct.BoxType;
import boxinfo.zih.com.boxinfogallary.ui.fragmentSecondAct.MyAllCar;
import boxinfo.zih.com.boxinfogallary.ui.publishinfo.MyPublicInfo;
import boxinfo.zih.com.boxinfogallary.ui.publishinfo.fragment.MyPublishCarSourceFragment;
import boxinfo.zih.com.boxinfogallary.ui.publishinfo.fragment.MyPublishCargoSourceFragment;
import boxinfo.zih.com.boxinfogallary.ui.publishinfo.fragment.MyPublishInquiryFragment;
import boxinfo.zih.com.boxinfogallary.utils.ConstantVar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The publish tab's five forms, gated by the role status the server granted; my
 * publications; my trucks.
 */
public class PublishTest extends ServerTestCase {
    /**
     * Set by publishTab for each test; tests and helpers pass it to the server endpoints so direct
     * posts act on the member just registered.
     */
    private String account;

    @Test
    public void cargoFormPublishes() throws Exception {
        // Only the cargo-owner role is granted, which is the role this form checks before
        // publishing.
        SecondVersionMainActivity main = publishTab("appCargoOwnerIdentity.do");
        View form = page(main, R.id.fragment_title_three, PublishResourceFragment.class);
        fill(form, R.id.et_input_contact_name, "李四", R.id.et_input_telephone, "13912345678",
                R.id.et_input_name, "钢材", R.id.et_input_weight, "20", R.id.et_input_volume, "30");
        click(form, R.id.tv_car_type);
        // Row 1 of the type screen is the truck type asserted on the next line.
        chooseType(main, 1);
        assertEquals("平板车", text(form, R.id.tv_car_type));
        click(form, R.id.tv_source_address);
        // Province item 1, city item 0, district item 0 give the place string checked in the hall
        // JSON below.
        pickCity(1, 0, 0);
        click(form, R.id.tv_dest_address);
        pickCity(1, 1, 0);
        click(form, R.id.tv_isChoose_box);
        // Answers the box question with "no" before publishing.
        click(form, R.id.tv_no);
        click(form, R.id.btn_publish);
        waitForToast("发布货源成功！");
        // A successful publish clears the form, so the goods name is empty again.
        assertEquals("", text(form, R.id.et_input_name));
        String hall = post("appCargoListByPage.do", "num", "10", "pageIndex", "0");
        // The assertion matches consecutive JSON fields, so it relies on the server writing them
        // in this order.
        assertTrue(hall, hall.contains("\"csiAccount\":\"" + account + "\",\"csiContactName\":\"李四\",\"csiPhoneNum\":\"13912345678\",\"csiTruckType\":\"平板车\",\"csiCargoDesc\":\"钢材\""));
        assertTrue(hall, hall.contains("\"csiDeparturePlace\":\"山东省-青岛市-黄岛区\""));
    }

    @Test
    public void publishTruckWithMyCar() throws Exception {
        SecondVersionMainActivity main = publishTab("appCarOwnerIdentity.do");
        // The truck is added straight on the server so MyAllCar has a row to choose.
        post("appAddMyOwnerCarInfo.do", "account", account, "plateNum", "鲁B12345", "truckType", "高栏车",
                "truckLoad", "30", "truckLength", "13", "truckVolume", "80");
        View form = page(main, R.id.fragment_title_two_2, PublishCarResourceFragment.class);
        click(form, R.id.tv_choose_car);
        Intent started = Shadows.shadowOf(main).getNextStartedActivity();
        assertEquals(MyAllCar.class.getName(), started.getComponent().getClassName());
        MyAllCar myAllCar = Robolectric.buildActivity(MyAllCar.class, started).setup().get();
        // MyAllCar loads its list asynchronously; row 0 is only clickable once the reply has
        // filled it.
        waitUntil(() -> row(myAllCar.getWindow().getDecorView(), 0) != null);
        row(myAllCar.getWindow().getDecorView(), 0).performClick();
        returnResult(main, started, myAllCar);
        idle();
        // The chosen truck is shown as plate-type-load-volume, e.g. the truck added above becomes
        // "鲁B12345-高栏车-30-80".
        assertEquals("鲁B12345-高栏车-30-80", text(form, R.id.tv_choose_car));
        click(form, R.id.tv_car_type);
        chooseType(main, 0);
        click(form, R.id.tv_source_address);
        pickCity(1, 0, 1);
        click(form, R.id.tv_dest_address);
        pickCity(1, 1, 1);
        fill(form, R.id.et_input_contact_name, "王五", R.id.et_input_telephone, "13812345678",
                R.id.et_car_weight, "30", R.id.et_car_number, "2", R.id.et_car_length, "13", R.id.et_car_volume, "80");
        click(form, R.id.btn_publish);
        waitForToast("发布车源成功");
        // Success clears the chosen truck along with the rest of the form.
        assertEquals("", text(form, R.id.tv_choose_car));
        // Publishing again from the cleared form stops at the first missing field, the start
        // place, and the message may show in a snackbar, so waitForText is used.
        click(form, R.id.btn_publish);
        waitForText(main, "请选择始发地");
        String hall = post("appTruckListByPage.do", "num", "10", "pageIndex", "0");
        assertTrue(hall, hall.contains("\"tsiAccount\":\"" + account + "\",\"tsiContactName\":\"王五\",\"tsiPhoneNum\":\"13812345678\""));
        assertTrue(hall, hall.contains("\"tsiTruckType\":\"高栏车\",\"tsiTruckLength\":\"13\",\"tsiTruckLoad\":\"30\""));
    }

    @Test
    public void publishBoxWithPhoto() throws Exception {
        SecondVersionMainActivity main = publishTab("appCLCIdentity.do");
        View form = page(main, R.id.fragment_title_four, PublishBoxResourceFragment.class);
        // Attaches the picture through pickPhoto; the stored name later ends with "_box.png".
        pickPhoto(main, form.findViewById(R.id.iv_upload_pic), "box.png");
        click(form, R.id.tv_box_type);
        chooseType(main, 2);
        click(form, R.id.tv_box_source_place);
        pickCity(1, 0, 2);
        click(form, R.id.tv_return_place);
        // Same province and city as the source place, but district item 3 for the return place.
        pickCity(1, 0, 3);
        fill(form, R.id.et_contact_name, "赵六", R.id.et_contact_phonenumber, "13712345678",
                R.id.et_box_volume, "28", R.id.et_box_number, "5");
        click(form, R.id.btn_publish);
        waitForToast("发布箱源成功");
        assertEquals("", text(form, R.id.tv_box_type));
        String hall = post("appContainerListByPage.do", "num", "10", "pageIndex", "0");
        assertTrue(hall, hall.contains("\"ctsiAccount\":\"" + account + "\",\"ctsiContactName\":\"赵六\",\"ctsiPhoneNum\":\"13712345678\",\"ctsiContainerType\":\"40尺高箱\""));
        assertTrue(hall, hall.contains("_box.png\""));
    }

    @Test
    public void publishForwarder() throws Exception {
        SecondVersionMainActivity main = publishTab("appForwarderShipperOwnerIdentity.do");
        View form = page(main, R.id.fragment_title_five, PublishHuoDaiFragment.class);
        click(form, R.id.tv_source_address);
        pickCity(1, 0, 0);
        // The destination is an autocomplete field, typed like any EditText since fill casts to
        // EditText.
        fill(form, R.id.autv_dest_search, "日本", R.id.et_huodai_name, "海运通", R.id.et_input_contact_name, "钱七",
                R.id.et_input_telephone, "13612345678");
        click(form, R.id.tv_transportation_mode);
        ListView modes = (ListView) popup(R.id.listview);
        // Position 1 of the popup's list is the sea-freight mode asserted below.
        modes.performItemClick(null, 1, 1);
        assertEquals("海运", text(form, R.id.tv_transportation_mode));
        click(form, R.id.btn_publish);
        waitForToast("发布货代成功");
        String hall = post("appForwarderListByPage.do", "num", "10", "pageIndex", "0");
        assertTrue(hall, hall.contains("\"fsiAccount\":\"" + account + "\",\"fsiName\":\"海运通\",\"fsiPhone\":\"13612345678\""));
        assertTrue(hall, hall.contains("\"fsiTransport\":\"海运\",\"fsiBeginplace\":\"山东省-青岛市-黄岛区\""));
    }

    @Test
    public void publishInquiryWithImage() throws Exception {
        SecondVersionMainActivity main = publishTab("appCargoOwnerIdentity.do");
        View form = page(main, R.id.fragment_title_one, PublishEnquiryReleaseFragment.class);
        // The image picker is expected only after WRITE_EXTERNAL_STORAGE is granted.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(form, R.id.ibtn_add_image);
        Intent picker = Shadows.shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
        // The picker's result is a content Uri answered by the Media provider, whose _data column
        // gives the real file path.
        Shadows.shadowOf(main).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(mediaUri(image("goods.png"))));
        click(form, R.id.tv_go_or_back);
        // Choosing the outbound direction fills the delivery address with the fixed place asserted
        // next.
        popup(R.id.tv_go).performClick();
        assertEquals("陆港园区", text(form, R.id.et_delivery_address));
        click(form, R.id.et_get_address);
        pickCity(1, 0, 0);
        fill(form, R.id.et_enquiry_name, "孙八", R.id.et_goods_name, "电子元件", R.id.et_goods_weight, "500",
                R.id.et_goods_volume, "3", R.id.et_depart, "青岛经营部");
        click(form, R.id.tv_release_red);
        waitForToast("发布成功");
        String mine = post("showMyInquiryCargoInfoBy.do", "account", account);
        assertTrue(mine, mine.contains("\"iniUnloadAddress\":\"山东省-青岛市-黄岛区\""));
        assertTrue(mine, mine.contains("\"iniPartAddress\":\"陆港园区\""));
        assertTrue(mine, mine.contains("\"iniGoodsWeight\":\"500KG\",\"iniGoodsVolume\":\"3CBM\""));
        // The picked image is embedded in the inquiry's HTML details as an img tag with an /upload
        // path.
        String details = json(mine).getAsJsonArray("data").get(0).getAsJsonObject().get("iniDetails").getAsString();
        Matcher img = Pattern.compile("<img src=\"(/upload/[^\"]+)\"").matcher(details);
        assertTrue(details, img.find());
        // The uploaded picture must be served: fetching it under PicbaseUrl has to answer 200.
        assertEquals(200, ((HttpURLConnection) new URL(ConstantVar.PicbaseUrl + img.group(1)).openConnection()).getResponseCode());

        // A 回程 inquiry published next from the same form keeps its own places.
        click(form, R.id.tv_go_or_back);
        popup(R.id.tv_back).performClick();
        click(form, R.id.et_delivery_address);
        // For a return trip the delivery address is picked with the city dialog instead; item 2
        // leads to the Beijing place asserted below.
        pickCity(2, 0, 0);
        fill(form, R.id.et_enquiry_name, "孙八", R.id.et_goods_name, "家具", R.id.et_goods_weight, "200",
                R.id.et_goods_volume, "2", R.id.et_depart, "青岛经营部");
        click(form, R.id.tv_release_red);
        // The second publish is asynchronous, so the test waits until the server lists two
        // inquiries.
        waitUntil(() -> json(post("showMyInquiryCargoInfoBy.do", "account", account)).getAsJsonArray("data").size() == 2);
        // Index 0 is read as the return-trip inquiry, so the test expects the newest inquiry
        // first.
        JsonObject back = json(post("showMyInquiryCargoInfoBy.do", "account", account)).getAsJsonArray("data").get(0).getAsJsonObject();
        assertEquals("陆港园区", back.get("iniUnloadAddress").getAsString());
        assertEquals("北京市-北京市-东城区", back.get("iniPartAddress").getAsString());
    }

    @Test
    public void formsRefuseWithoutTheirRoleStatus() throws Exception {
        // No identity endpoint is called, so the member holds no role status.
        SecondVersionMainActivity main = publishTab();
        // Each row: the pager title to tap, the form's fragment class, its publish button and the
        // toast asking for the missing role.
        Object[][] forms = {
                {R.id.fragment_title_one, PublishEnquiryReleaseFragment.class, R.id.tv_release_red, "请认证您的货主身份再发布"},
                {R.id.fragment_title_two_2, PublishCarResourceFragment.class, R.id.btn_publish, "请认证您的车主身份再发布"},
                {R.id.fragment_title_three, PublishResourceFragment.class, R.id.btn_publish, "请认证您的货主身份再发布"},
                {R.id.fragment_title_four, PublishBoxResourceFragment.class, R.id.btn_publish, "请认证您的箱主身份再发布"},
                {R.id.fragment_title_five, PublishHuoDaiFragment.class, R.id.btn_publish, "请认证您的货代身份再发布"}};
        for (Object[] f : forms) {
            // The cast from Object to a Class of Fragment subtype cannot be checked at run time,
            // hence the suppression.
            @SuppressWarnings("unchecked")
            View form = page(main, (Integer) f[0], (Class<? extends Fragment>) f[1]);
            // Without the reset, a toast left by an earlier form could satisfy the assertion.
            ShadowToast.reset();
            click(form, (Integer) f[2]);
            assertEquals(f[3], ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void formsCheckEmptyFieldsAndPhoneNumbers() throws Exception {
        // Both roles are granted so the forms reach their field checks instead of stopping at the
        // role check.
        SecondVersionMainActivity main = publishTab("appCargoOwnerIdentity.do", "appCLCIdentity.do");
        View cargo = page(main, R.id.fragment_title_three, PublishResourceFragment.class);
        click(cargo, R.id.btn_publish);
        waitForText(main, "请输入您的姓名");
        // "12345" is too short to pass as a mobile or landline number, so the phone message
        // follows.
        fill(cargo, R.id.et_input_contact_name, "李四", R.id.et_input_telephone, "12345");
        click(cargo, R.id.btn_publish);
        waitForText(main, "请输入正确的手机号或固定电话号");
        View box = page(main, R.id.fragment_title_four, PublishBoxResourceFragment.class);
        fill(box, R.id.et_contact_name, "赵六");
        click(box, R.id.btn_publish);
        waitForText(main, "请输入联系人电话");
        View inquiry = page(main, R.id.fragment_title_one, PublishEnquiryReleaseFragment.class);
        click(inquiry, R.id.tv_release_red);
        waitForToast("请输入去程/回程");
        // None of the failed attempts reached the server: the member's list of all publications is
        // empty.
        assertEquals("{\"flag\":0,\"message\":\"\",\"list\":[]}", post("appMyAllInfo.do", "account", account));
    }

    @Test
    public void myPublicationsListRefreshDelete() throws Exception {
        // No role is granted; the cargo and truck below are published straight through the server.
        SecondVersionMainActivity main = mineTab();
        publishCargo("钢材");
        post("appPublishTruckInfo.do", "account", account, "truckName", "王五", "truckPhone", "13812345678", "truckType", "高栏车",
                "beginPlace", "山东省-青岛市-市南区", "endPlace", "山东省-济南市-市中区", "truckLength", "13", "truckLoad", "30", "plateNum", "2");
        ActivityController<MyPublicInfo> screen = open(main, R.id.tv_my_public_info, MyPublicInfo.class);
        MyPublicInfo mine = screen.get();
        // Selects the tab whose list is then read through the cargo page.
        mine.findViewById(R.id.tv_has_pay).performClick();
        View cargo = fragment(mine, MyPublishCargoSourceFragment.class);
        waitUntil(() -> count(cargo) == 1);
        // The list shows only the city part of the place string "山东省-青岛市-黄岛区".
        assertEquals("青岛市", text(row(cargo, 0), R.id.tv_begin_city));
        // Coming back to the screen loads the list again: it shows what is published now, once.
        publishCargo("木材");
        screen.pause().resume();
        // Waiting for at least two rows and then asserting exactly two makes a doubled load fail
        // the assertion rather than pass.
        waitUntil(() -> count(cargo) >= 2);
        layout(mine);
        assertEquals(2, count(cargo));
        // Deleting row 0 below removes the newer 木材, so row 1 is the older 钢材; refreshing it moves
        // it ahead of 木材 in the hall.
        row(cargo, 1).findViewById(R.id.tv_edit1).performClick();
        waitForToast("刷新成功");
        String hall = post("appCargoListByPage.do", "num", "10", "pageIndex", "0");
        assertTrue(hall, hall.indexOf("钢材") < hall.indexOf("木材"));
        row(cargo, 0).findViewById(R.id.tv_delete1).performClick();
        waitForToast("删除成功");
        assertEquals(1, count(cargo));
        assertFalse(post("appMyAllInfo.do", "account", account).contains("木材"));

        mine.findViewById(R.id.tv_no_pay).performClick();
        View trucks = fragment(mine, MyPublishCarSourceFragment.class);
        // The second tab shows the truck posted at the start of the test.
        waitUntil(() -> count(trucks) == 1);
        assertEquals("王五", text(row(trucks, 0), R.id.tv_name));
        // Two rows deleted before either reply comes: each reply removes its own row.
        post("appPublishTruckInfo.do", "account", account, "truckName", "赵六", "truckPhone", "13812345679", "truckType", "高栏车",
                "beginPlace", "山东省-青岛市-市南区", "endPlace", "山东省-济南市-市中区", "truckLength", "13", "truckLoad", "30", "plateNum", "1");
        screen.pause().resume();
        waitUntil(() -> count(trucks) == 2);
        layout(mine);
        row(trucks, 0).findViewById(R.id.tv_delete).performClick();
        row(trucks, 1).findViewById(R.id.tv_delete).performClick();
        waitUntil(() -> count(trucks) == 0);
        // Both deletes reached the server, leaving the member with no truck publications.
        assertEquals("{\"flag\":0,\"message\":\"\",\"list\":[]}", post("appMyTruckSourceInfo.do", "account", account));
    }

    @Test
    public void inquiryEditedSentAgainDeleted() throws Exception {
        // Static: it may still hold pictures picked in an earlier test, whose files are gone.
        ConstantVar.fileList.clear();
        // The cargo-owner role lets the inquiry be published; the test then works from the mine
        // tab.
        SecondVersionMainActivity main = mineTab("appCargoOwnerIdentity.do");
        // Published with no stack flag: the editor shows none and sends 是 ("0").
        upload("InsertInquiryInfoControllerSelete.do", "account", account, "iniFortune", "0", "iniUnloadAddress1", "山东省-青岛市-黄岛区",
                "iniInquiryName", "孙八", "iniGoodsDesc", "电子元件", "iniGoodsWeight", "500KG", "iniGoodsVolume", "3CBM",
                "iniOrganizationCode", "青岛经营部", "iniAgeing", "0", "iniDetails", "小心轻放");
        ActivityController<MyPublicInfo> screen = open(main, R.id.tv_my_public_info, MyPublicInfo.class);
        MyPublicInfo mine = screen.get();
        View inquiries = fragment(mine, MyPublishInquiryFragment.class);
        waitUntil(() -> count(inquiries) == 1);
        assertEquals("电子元件", text(row(inquiries, 0), R.id.tv_already_robbed_deliver_goods_name));

        // The edit button starts GoodsOwerEditReleaseActivity; its intent is kept to build the
        // editor twice.
        row(inquiries, 0).findViewById(R.id.btn_edit).performClick();
        Intent edit = Shadows.shadowOf(mine).getNextStartedActivity();
        GoodsOwerEditReleaseActivity editor = Robolectric.buildActivity(GoodsOwerEditReleaseActivity.class, edit).setup().get();
        // The editor fills itself from a server reply, so the test waits for the goods name before
        // reading other fields.
        waitUntil(() -> "电子元件".equals(text(editor, R.id.et_goods_name)));
        assertEquals("陆港园区", text(editor, R.id.et_delivery_address));
        // Only the number is typed; the stored weight gets the KG unit, e.g. "800" is saved as
        // "800KG".
        type(editor, R.id.et_goods_weight, "800");
        editor.findViewById(R.id.tv_update).performClick();
        waitForToast("操作成功!");
        assertTrue(editor.isFinishing());
        String before = post("showMyInquiryCargoInfoBy.do", "account", account);
        assertTrue(before, before.contains("\"iniUnloadAddress\":\"山东省-青岛市-黄岛区\"") && before.contains("\"iniGoodsWeight\":\"800KG\""));
        assertTrue(before, before.contains("\"iniPartAddress\":\"陆港园区\"") && before.contains("\"iniDetails\":\"小心轻放\""));
        // The stack flag absent at publish time is sent back as "0" by the editor.
        assertTrue(before, before.contains("\"iniStackFlag\":\"0\""));

        // A second editor built from the same intent must load the updated weight.
        GoodsOwerEditReleaseActivity again = Robolectric.buildActivity(GoodsOwerEditReleaseActivity.class, edit).setup().get();
        waitUntil(() -> "800KG".equals(text(again, R.id.et_goods_weight)));
        // Resetting stops the earlier identical toast from satisfying the next wait.
        ShadowToast.reset();
        again.findViewById(R.id.tv_release_red).performClick();
        waitForToast("操作成功!");
        // Sending again counts as a new publication, so the wait ends once the create time differs
        // from the earlier snapshot.
        waitUntil(() -> !createTime().equals(createTime(before)));

        screen.pause().resume();
        // Resuming clears the rows until the list's reply fills them again.
        waitUntil(() -> count(inquiries) == 1 && "800KG".equals(text(row(inquiries, 0), R.id.tv_weight)));
        assertEquals(1, count(inquiries));
        // The delete asks for confirmation; the positive button of the dialog it shows sends the
        // request.
        row(inquiries, 0).findViewById(R.id.btn_delete).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitUntil(() -> count(inquiries) == 0);
        // After deletion the member's inquiry list on the server is empty.
        assertEquals("{\"state\":0,\"message\":\"\",\"data\":[]}", post("showMyInquiryCargoInfoBy.do", "account", account));

        // Opened through launch(), with no inquiry id, the editor stays open.
        GoodsOwerEditReleaseActivity.launch(mine, "<p>小心轻放</p>");
        GoodsOwerEditReleaseActivity blank = next(mine, GoodsOwerEditReleaseActivity.class);
        // All pending requests are finished first, so the check sees the editor after any server
        // reply.
        finishRequests();
        assertFalse(blank.isFinishing());
    }

    @Test
    public void myTrucksAddEditDelete() throws Exception {
        SecondVersionMainActivity main = mineTab();
        ActivityController<MyAllCar> screen = open(main, R.id.tv_my_cars, MyAllCar.class);
        MyAllCar cars = screen.get();
        View list = cars.getWindow().getDecorView();
        cars.findViewById(R.id.tv_add_car).performClick();
        Intent add = Shadows.shadowOf(cars).getNextStartedActivity();
        AddMyCar adder = Robolectric.buildActivity(AddMyCar.class, add).setup().get();
        // Confirming the blank form fails at the plate number, which is checked first and without
        // a server call.
        adder.findViewById(R.id.btn_confirm).performClick();
        assertEquals("请输入车牌号码", ShadowToast.getTextOfLatestToast());
        type(adder, R.id.et_input_my_carnumber, "鲁B12345");
        adder.findViewById(R.id.tv_my_cartype).performClick();
        // Row 3 of the type screen is the type asserted on the list row below.
        chooseType(adder, 3);
        type(adder, R.id.et_input_my_carweight, "30");
        type(adder, R.id.et_input_my_carvolume, "80");
        type(adder, R.id.et_input_my_carlength, "13");
        adder.findViewById(R.id.btn_confirm).performClick();
        waitForToast("添加车辆成功");
        assertTrue(adder.isFinishing());

        // Pausing and resuming the screen reloads the list from the server.
        screen.pause().resume();
        waitUntil(() -> count(list) == 1);
        assertEquals("鲁B12345", text(row(list, 0), R.id.car_number));
        assertEquals("集装箱", text(row(list, 0), R.id.car_type));
        // The update mode makes the row's icon start the editor for that truck instead of deleting
        // it.
        cars.findViewById(R.id.tv_update_car).performClick();
        row(list, 0).findViewById(R.id.iv_delete_edit).performClick();
        AddMyCar editor = Robolectric.buildActivity(AddMyCar.class, Shadows.shadowOf(cars).getNextStartedActivity()).setup().get();
        // The editor arrives filled with the truck's saved load.
        assertEquals("30", text(editor, R.id.et_input_my_carweight));
        type(editor, R.id.et_input_my_carweight, "35");
        editor.findViewById(R.id.btn_confirm).performClick();
        waitForToast("修改车辆成功");

        screen.pause().resume();
        // The row shows the load inside a label, so the edited value 35 appears as "载重35吨".
        waitUntil(() -> "载重35吨".equals(text(row(list, 0), R.id.car_load_weight)));
        assertEquals("集装箱", text(row(list, 0), R.id.car_type));
        // In delete mode the same row icon deletes the truck right away.
        cars.findViewById(R.id.tv_delete_car).performClick();
        row(list, 0).findViewById(R.id.iv_delete_edit).performClick();
        waitForToast("删除车辆成功");
        assertEquals(0, count(list));
        assertEquals("{\"flag\":0,\"message\":\"\",\"list\":[]}", post("appMyOwnerCarList.do", "account", account));
    }

    // ---- helpers ----

    /** A new member granted the role through the server's verification endpoint, signed in, on the publish tab. */
    private SecondVersionMainActivity publishTab(String... identityEndpoints) throws IOException {
        // Every call registers a new member and overwrites account, so each test works with its
        // own member.
        account = registerMember("secret1");
        for (String identityEndpoint : identityEndpoints) {
            // Each endpoint grants one role status; no endpoints means no role.
            grantRole(account, identityEndpoint);
        }
        SecondVersionMainActivity main = signedIn(account);
        main.findViewById(R.id.ll_publish).performClick();
        // Lays out the new tab so its views can be found and clicked.
        layout(main);
        return main;
    }

    /** A new member granted the roles, signed in, on the mine tab. */
    private SecondVersionMainActivity mineTab(String... identityEndpoints) throws IOException {
        // Builds on publishTab so the member, account and roles are set up the same way before
        // switching tabs.
        SecondVersionMainActivity main = publishTab(identityEndpoints);
        main.findViewById(R.id.ll_mine).performClick();
        layout(main);
        return main;
    }

    /** Opens the screen that a row of the mine tab starts. */
    private static <T extends Activity> ActivityController<T> open(SecondVersionMainActivity main, int rowId, Class<T> screen) {
        main.findViewById(rowId).performClick();
        Intent started = Shadows.shadowOf(main).getNextStartedActivity();
        // Fails if the row started any other screen than the one requested.
        assertEquals(screen.getName(), started.getComponent().getClassName());
        ActivityController<T> controller = Robolectric.buildActivity(screen, started).setup();
        // The controller is returned, not just the activity, so tests can pause and resume the
        // screen to reload it.
        layout(controller.get());
        return controller;
    }

    /** The view of the activity's pager page of that class. */
    private static View fragment(FragmentActivity activity, Class<? extends Fragment> type) {
        // Layout first so the pager has attached its fragments; the first fragment of the given
        // class wins.
        layout(activity);
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return f.getView();
            }
        }
        throw new AssertionError("no page " + type.getSimpleName());
    }

    private void publishCargo(String goods) throws IOException {
        // Publishes a cargo straight through the server with fixed fields; only the goods
        // description changes between calls.
        post("appPublishCargoInfo.do", "account", account, "cargoName", "李四", "carType", "平板车", "cargoPhone", "13912345678",
                "cargoDesc", goods, "beginPlace", "山东省-青岛市-黄岛区", "endPlace", "山东省-济南市-历下区", "cargoWeight", "20",
                "cargoVolume", "30");
    }

    private String createTime() throws IOException {
        // Fetches the member's inquiries now and reads the create time of the first one.
        return createTime(post("showMyInquiryCargoInfoBy.do", "account", account));
    }

    private static String createTime(String myInquiries) {
        // Reads iniCreateTime of data[0]; throws if the list is empty.
        return json(myInquiries).getAsJsonArray("data").get(0).getAsJsonObject().get("iniCreateTime").getAsString();
    }

    /** Opens a page of the publish pager by its title and returns the form's view. */
    private static View page(SecondVersionMainActivity main, int title, Class<? extends Fragment> form) {
        // Tapping the title switches the pager; after layout the forms are children of the
        // "publish" fragment's child manager.
        main.findViewById(title).performClick();
        layout(main);
        Fragment publish = main.getSupportFragmentManager().findFragmentByTag("publish");
        for (Fragment f : publish.getChildFragmentManager().getFragments()) {
            if (form.isInstance(f)) {
                return f.getView();
            }
        }
        // Fails the test naming the form class when no such page is attached.
        throw new AssertionError("no page " + form.getSimpleName());
    }

    /**
     * Takes id and text in pairs, e.g. (id1, "a", id2, "b") sets two fields at i = 0 and i = 2; an
     * odd count throws at the missing text, and a non-EditText id throws on the cast.
     */
    private static void fill(View form, Object... idsAndTexts) {
        for (int i = 0; i < idsAndTexts.length; i += 2) {
            ((EditText) form.findViewById((Integer) idsAndTexts[i])).setText((String) idsAndTexts[i + 1]);
        }
    }

    private static void click(View form, int id) {
        form.findViewById(id).performClick();
        // Idling runs the work the click posted, such as starting a screen or showing a dialog,
        // before the caller looks for it.
        idle();
    }

    /** Picks the items of the city picker's lists in turn (province, city, district). */
    private static void pickCity(int... items) {
        // Each choice replaces the dialog with the next level's list, so every item is clicked on
        // whatever dialog is latest after idling.
        for (int item : items) {
            Shadows.shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(item);
            idle();
        }
    }

    /** Answers the BoxType screen the host just started: taps a type, confirms, hands the result back. */
    private static void chooseType(Activity host, int row) {
        // The type screen must be the next activity the host started; any other screen fails the
        // assertion.
        Intent started = Shadows.shadowOf(host).getNextStartedActivity();
        assertEquals(BoxType.class.getName(), started.getComponent().getClassName());
        BoxType boxType = Robolectric.buildActivity(BoxType.class, started).setup().get();
        row(boxType.getWindow().getDecorView(), row).performClick();
        boxType.findViewById(R.id.btn_confirm).performClick();
        // The confirmed choice goes back to the host under the starting intent, and idling lets
        // the host show it.
        returnResult(host, started, boxType);
        idle();
    }

    private static int count(View root) {
        // Uses the first RecyclerView under root, so a screen with two lists reports only the
        // first.
        return find(root, RecyclerView.class).getAdapter().getItemCount();
    }

    /** The row view at the position of the first list under root. */
    private static View row(View root, int position) {
        return row(find(root, RecyclerView.class), position);
    }

    /** A media content Uri for the file, as the system picker returns, answered by {@link Media}. */
    private static Uri mediaUri(File file) {
        Robolectric.setupContentProvider(Media.class, Media.AUTHORITY);
        return Uri.parse("content://" + Media.AUTHORITY + file.getAbsolutePath());
    }

    /** Waits until a view of the activity (a snackbar's too) shows the text; time runs on, so an earlier snackbar goes. */
    private static void waitForText(Activity activity, String text) {
        // Up to 50 rounds of 200 ms of main-looper time, about 10 s, relaying out each round so
        // new text becomes visible.
        for (int i = 0; i < 50 && !shows(activity.getWindow().getDecorView(), text); i++) {
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            layout(activity);
        }
        // The final check reports the awaited text as its message when it never appeared.
        assertTrue(text, shows(activity.getWindow().getDecorView(), text));
    }

    /** Stands in for the system's media store: a Uri's path is the picture's file (its _data column). */
    public static class Media extends ContentProvider {
        /**
         * Must match the authority used in mediaUri, or the app's query reaches no provider.
         */
        static final String AUTHORITY = "boxinfo.test.media";

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            // Returns one row with one _data column holding the Uri's path, ignoring projection,
            // selection and sort order.
            MatrixCursor cursor = new MatrixCursor(new String[]{"_data"});
            cursor.addRow(new Object[]{uri.getPath()});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            // Every Uri reports PNG, whatever file it names.
            return "image/png";
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // Writes are not supported: insert returns null and delete and update report zero
            // rows.
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            return 0;
        }
    }
}
