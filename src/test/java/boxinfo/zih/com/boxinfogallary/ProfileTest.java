/*
 * Drives the mine tab of a freshly registered, signed-in member under Robolectric against the stub
 * server. It checks that profile edits, the avatar upload, the version check with its APK
 * download, a complaint and the notice list all reach the server's store and come back to the
 * screens. Each test starts with mineTab, and the tab's view is looked up by the fragment tag
 * "mine" on every use rather than held. Single-field edits go through edit, which runs the edit
 * screen as its own activity and hands its result back to the profile. Results are checked on
 * screen (labels, toasts, dialogs) and against the server's store or URLs it serves.
 */
package boxinfo.zih.com.boxinfogallary;

import android.Manifest;
import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.util.Map;

import boxinfo.zih.com.boxinfogallary.secondversionui.activity.NoticeMessageActivity;
import boxinfo.zih.com.boxinfogallary.secondversionui.activity.SecondVersionMainActivity;
import boxinfo.zih.com.boxinfogallary.ui.fragmentSecondAct.PersonalInfoShow;
import boxinfo.zih.com.boxinfogallary.ui.fragmentSecondAct.PublicEditInfo;
import boxinfo.zih.com.boxinfogallary.ui.fragmentSecondAct.Reback;
import boxinfo.zih.com.boxinfogallary.utils.AppPreferrences;
import boxinfo.zih.com.boxinfogallary.utils.ConstantVar;
import stubserver.AccountRoutes;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Profile, version check, complaint, message centre, all from the mine tab. */
public class ProfileTest extends ServerTestCase {

    @Test
    public void profileShowsAndEditsTheMemberAndUploadsAnAvatar() throws Exception {
        String account = registerMember("secret1");
        SecondVersionMainActivity main = mineTab(account);
        mine(main).findViewById(R.id.ll_personal_info).performClick();
        PersonalInfoShow info = next(main, PersonalInfoShow.class);
        // The profile loads asynchronously, so the test waits until the name label shows the
        // account before reading the phone label.
        waitUntil(() -> account.equals(text(info, R.id.tv_name)));
        assertEquals(account, text(info, R.id.tv_phone_number));

        // The later wait reads this same map again, so it only sees the saved edits if the store
        // hands back its live row rather than a snapshot.
        Map<String, Object> member = server.store.member(account);
        edit(info, R.id.ll_edit_name, R.id.tv_name, "老王");
        edit(info, R.id.ll_change_sex, R.id.tv_sex, "男");
        edit(info, R.id.ll_change_email, R.id.tv_email, "wang@example.cn");
        // Each edit is saved to the server asynchronously, so all three fields are polled together
        // instead of asserted straight after the last edit.
        waitUntil(() -> "老王".equals(member.get("mrNikename")) && "男".equals(member.get("mrSex"))
                && "wang@example.cn".equals(member.get("mrEmail")));
        // Besides the server row, the nickname must also land in the app's preferences.
        assertEquals("老王", AppPreferrences.getUserNick(info));

        // The avatar: picked from the gallery, cropped, uploaded and served back.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        // The click opens a choice dialog; item 1 is the choice that leads to the picker request
        // read below.
        info.findViewById(R.id.ll_change_photo).performClick();
        Shadows.shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        // The picture file is written before the pick result is delivered, so the screen can read
        // it while handling that result.
        File picture = new File(info.getCacheDir(), "avatar.jpg");
        byte[] bytes = "avatar picture".getBytes("UTF-8");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            out.write(bytes);
        }
        Intent pick = Shadows.shadowOf(info).getNextStartedActivityForResult().intent;
        // Delivering RESULT_OK with the file Uri makes the profile start the crop request, which
        // is the next started-for-result intent.
        Shadows.shadowOf(info).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        Intent crop = Shadows.shadowOf(info).getNextStartedActivityForResult().intent;
        assertEquals("com.android.camera.action.CROP", crop.getAction());
        // The crop result carries no data; receiving it is what triggers the upload that ends in
        // the success toast.
        Shadows.shadowOf(info).receiveResult(crop, Activity.RESULT_OK, new Intent());
        waitForToast("修改头像成功");
        // The store keeps only the path; the preferences keep basePicUrl plus that path, and
        // fetching that URL must return the exact bytes written above.
        String path = (String) member.get("mrHeadImage");
        assertEquals(ConstantVar.basePicUrl + path, AppPreferrences.getUserPhoto(info));
        assertArrayEquals(bytes, fetch(ConstantVar.basePicUrl + path));
    }

    @Test
    public void versionCheckOffersAndDownloadsANewerRelease() throws Exception {
        SecondVersionMainActivity main = mineTab(registerMember("secret1"));
        // The mine tab shows the fixed version label before any check.
        assertEquals("V1.0", ((TextView) mine(main).findViewById(R.id.version_number)).getText().toString());
        mine(main).findViewById(R.id.ll_check_version).performClick();
        // With no release registered on the server, the check reports that the app is already up
        // to date.
        waitForToast("当前已经是最新版本");

        byte[] apk = "new release".getBytes("UTF-8");
        // Registering version 2 with the APK bytes makes the next check offer an update dialog.
        AccountRoutes.releaseVersion(server, 2, apk);
        mine(main).findViewById(R.id.ll_check_version).performClick();
        waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        DownloadManager manager = (DownloadManager) main.getSystemService(Context.DOWNLOAD_SERVICE);
        // Confirming the dialog queues exactly one DownloadManager request; the wait ends once it
        // is counted.
        waitUntil(() -> Shadows.shadowOf(manager).getRequestCount() == 1);
        // The download id is read from the "downloadApk" preferences; -1 is returned if the app
        // never stored one.
        long id = main.getSharedPreferences("downloadApk", Context.MODE_PRIVATE).getLong("downloadId", -1);
        Uri url = Shadows.shadowOf(Shadows.shadowOf(manager).getRequest(id)).getUri();
        // The download must point under basePicUrl and serve the same bytes that were released.
        assertTrue(url.toString().startsWith(ConstantVar.basePicUrl + "/"));
        assertArrayEquals(apk, fetch(url.toString()));
    }

    @Test
    public void complaintIsStored() throws Exception {
        String account = registerMember("secret1");
        SecondVersionMainActivity main = mineTab(account);
        mine(main).findViewById(R.id.tv_reback).performClick();
        Reback reback = next(main, Reback.class);
        // The details include the account so the stored row can be told apart from complaints left
        // by other tests.
        String details = "货到后不付运费 " + account;
        fillReback(reback, account, "13800000000", "李四", "拖欠运费", details);
        // The screen is already finishing right after the confirm click, before the success toast
        // is awaited.
        assertTrue(reback.isFinishing());
        waitForToast("投诉成功！");
        // The flag ORs over every complaint row, so the test passes if any single row matches all
        // four fields.
        boolean stored = false;
        for (Map<String, Object> row : server.store.table("complaint")) {
            stored |= details.equals(row.get("cpDetails")) && account.equals(row.get("cpAccount"))
                    && "13800000000".equals(row.get("cpPhoneNum")) && "李四".equals(row.get("cpName"));
        }
        assertTrue(stored);
    }

    @Test
    public void complaintNeedsEveryField() {
        // Built on its own, with no sign-in or server call, because the check happens before
        // anything is sent.
        Reback reback = Robolectric.buildActivity(Reback.class).setup().get();
        // The reason is a single space, and the expected toast asks for the reason, so
        // whitespace-only input counts as empty.
        fillReback(reback, "13900000000", "13800000000", "李四", " ", "详情");
        assertEquals("请输入投诉原因", ShadowToast.getTextOfLatestToast());
        // After a failed check the complaint screen must stay open.
        assertFalse(reback.isFinishing());
    }

    @Test
    public void messageCentreShowsTheMembersNotices() throws Exception {
        String account = registerMember("secret1");
        SecondVersionMainActivity main = mineTab(account);
        mine(main).findViewById(R.id.tv_message_center).performClick();
        next(main, NoticeMessageActivity.class);
        // Before any notice exists, the message centre reports that there is no data.
        waitForToast("没有数据");

        // The server writes a notice when it grants a role.
        grantRole(account, "appCarOwnerIdentity.do");
        // The mine tab is clicked again so a fresh NoticeMessageActivity loads the notice that
        // granting the role wrote.
        mine(main).findViewById(R.id.tv_message_center).performClick();
        NoticeMessageActivity notices = next(main, NoticeMessageActivity.class);
        waitUntil(() -> shows(notices, "您的车主认证已通过"));
        // Each notice also names the receiving account.
        assertTrue(shows(notices, "接收账号:" + account));
    }

    /** Signs the member in and shows the mine tab of the main screen Login opens. */
    private static SecondVersionMainActivity mineTab(String account) {
        SecondVersionMainActivity main = signedIn(account);
        main.findViewById(R.id.ll_mine).performClick();
        // The tag check comes first because mine dereferences findFragmentByTag's result without a
        // null check; the wait ends only once the fragment's view exists too.
        waitUntil(() -> main.getSupportFragmentManager().findFragmentByTag("mine") != null
                && mine(main) != null);
        return main;
    }

    /**
     * Callers must have gone through mineTab first, or the fragment lookup returns null and this
     * throws.
     */
    private static View mine(SecondVersionMainActivity main) {
        return main.getSupportFragmentManager().findFragmentByTag("mine").getView();
    }

    /** Edits one field through PublicEditInfo and hands its result back to the profile. */
    private static void edit(PersonalInfoShow info, int row, int label, String value) {
        info.findViewById(row).performClick();
        // The row click starts PublicEditInfo for result; its intent builds the editor so the
        // editor gets the same extras.
        ShadowActivity.IntentForResult request = Shadows.shadowOf(info).getNextStartedActivityForResult();
        PublicEditInfo edit = Robolectric.buildActivity(PublicEditInfo.class, request.intent).setup().get();
        type(edit, R.id.et_name, value);
        edit.findViewById(R.id.btn_save).performClick();
        // The editor's result is handed back under the original request intent, which makes the
        // profile update the label synchronously.
        returnResult(info, request.intent, edit);
        // Only the on-screen label is checked here; the server save is polled by the caller.
        assertEquals(value, text(info, label));
    }

    /**
     * Types the five fields in the form's order (account, other party's account, other party's
     * name, reason, details), then presses confirm.
     */
    private static void fillReback(Reback reback, String account, String other, String name, String reason, String detail) {
        type(reback, R.id.et_account, account);
        type(reback, R.id.et_other_account, other);
        type(reback, R.id.et_other_name, name);
        type(reback, R.id.et_reason, reason);
        type(reback, R.id.et_detail, detail);
        reback.findViewById(R.id.btn_confirm).performClick();
    }

    /**
     * Reads the whole body of a URL served by the stub server; the loop ends when read returns -1
     * at end of stream, so the 14 bytes of "avatar picture" come back in one pass.
     */
    private static byte[] fetch(String url) throws Exception {
        try (InputStream in = new URL(url).openStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        }
    }
}
