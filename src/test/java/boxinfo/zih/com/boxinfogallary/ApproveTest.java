/*
 * Robolectric tests for the identity verification screens: the approve center that shows each
 * role's state, the newer forms it opens, and the older forms. Tests set role states in the stub
 * server's member store, fill a form through fillNew or fillOld, attach photos, and then check
 * toasts, activity results and what the server stored, counted through photos. Each rejection case
 * clicks confirm and reads the latest toast at once, so those checks are expected to happen on the
 * screen before any upload.
 */
package boxinfo.zih.com.boxinfogallary;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import boxinfo.zih.com.boxinfogallary.secondversionui.approvecenter.ChezhuApprove;
import boxinfo.zih.com.boxinfogallary.secondversionui.approvecenter.HuozhuApprove;
import boxinfo.zih.com.boxinfogallary.ui.fragmentSecondAct.ApproveCenter;
import boxinfo.zih.com.boxinfogallary.ui.fragmentSecondAct.CarOwnerApprove;
import boxinfo.zih.com.boxinfogallary.ui.fragmentSecondAct.CargoApprove;
import boxinfo.zih.com.boxinfogallary.ui.fragmentSecondAct.CompanyCargoApprove;
import boxinfo.zih.com.boxinfogallary.ui.fragmentSecondAct.PersonalCargoApprove;
import boxinfo.zih.com.boxinfogallary.utils.AppPreferrences;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/** The approve center and its forms, and the older verification forms. */
public class ApproveTest extends ServerTestCase {

    @Test
    public void carOwnerVerifiesFromApproveCenter() throws Exception {
        String account = loggedInMember();
        // The test expects clcStatus 0 to show as 审核中 on the box-source button, and fsoStatus 2 as
        // 审核未通过 on the forwarder button.
        server.store.member(account).put("clcStatus", "0");
        server.store.member(account).put("fsoStatus", "2");
        ApproveCenter center = Robolectric.buildActivity(ApproveCenter.class).setup().get();
        // Waits for the center's status request to land before reading any button.
        waitUntil(() -> "审核中".equals(text(center, R.id.btn_approve_boxs_source)));
        assertEquals("审核未通过", text(center, R.id.btn_approve_huodai));

        center.findViewById(R.id.btn_approve_chezhu).performClick();
        // The form is built from the center's own intent, so its result returns to that request.
        Intent toForm = Shadows.shadowOf(center).getNextStartedActivity();
        ChezhuApprove form = Robolectric.buildActivity(ChezhuApprove.class, toForm).setup().get();
        fillNew(form, "110101199003071234", "zhang@example.com");
        // Each of the five photo buttons gets its own file, named after the button id.
        for (int id : new int[]{R.id.btn_personal_photo, R.id.btn_ID_front, R.id.btn_ID_back, R.id.btn_xingshi, R.id.btn_jiashi}) {
            pickPhoto(form, form.findViewById(id), "photo" + id + ".png");
        }
        form.findViewById(R.id.tv_confirm).performClick();
        // Done once the form has finished and the server holds all five photos under the tkStatus
        // role.
        waitUntil(() -> form.isFinishing() && photos(account, "tkStatus") == 5);
        returnResult(center, toForm, form);
        // Right after the result comes back, the center shows 认证中 without asking the server.
        assertEquals("认证中", text(center, R.id.btn_approve_chezhu));

        // A new center loads its state again, must then show the car-owner role as 已认证, and stores
        // car status 1.
        ApproveCenter again = Robolectric.buildActivity(ApproveCenter.class).setup().get();
        waitUntil(() -> "已认证".equals(text(again, R.id.btn_approve_chezhu)));
        assertEquals("1", AppPreferrences.getCarStatus(again));
    }

    @Test
    public void olderPersonalCargoFormSubmitsFromItsManifestEntry() throws Exception {
        String account = loggedInMember();
        CargoApprove form = Robolectric.buildActivity(CargoApprove.class).setup().get();
        // The older form's photo buttons appear only after it has loaded, so the test waits for
        // one.
        waitUntil(() -> form.findViewById(R.id.btn_personal_photo) != null);
        fillOld(form, "110101199003071234");
        for (int id : new int[]{R.id.btn_personal_photo, R.id.btn_ID_front, R.id.btn_ID_back}) {
            pickPhoto(form, form.findViewById(id), "photo" + id + ".png");
        }
        form.findViewById(R.id.tv_confirm).performClick();
        // This older form must send three photos under the coStatus role before it finishes.
        waitUntil(() -> form.isFinishing() && photos(account, "coStatus") == 3);
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(form).getResultCode());
        // The server then marks the personal cargo role as 1.
        assertEquals("1", server.store.member(account).get("coStatus"));
    }

    /** A member the server doesn't know: it refuses the upload, and the form doesn't report success. */
    @Test
    public void olderFormStaysOpenWhenTheServerRefuses() throws Exception {
        PersonalCargoApprove form = Robolectric.buildActivity(PersonalCargoApprove.class).setup().get();
        fillOld(form, "110101199003071234");
        for (int id : new int[]{R.id.btn_personal_photo, R.id.btn_ID_front, R.id.btn_ID_back}) {
            pickPhoto(form, form.findViewById(id), "photo" + id + ".png");
        }
        form.findViewById(R.id.tv_confirm).performClick();
        waitForToast("上传失败");
        // Once every upload has answered, the progress dialog, which can't be cancelled, closes.
        waitUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
        // The form stays open after the refusal, so nothing is reported back as a success.
        assertFalse(form.isFinishing());
    }

    @Test
    public void newFormsRejectBadIdEmailMissingPhotoAndNoCompany() throws Exception {
        ChezhuApprove form = Robolectric.buildActivity(ChezhuApprove.class).setup().get();
        // A 14-digit id fails the id check; the 18-digit id used elsewhere passes.
        fillNew(form, "11010119900307", "zhang@example.com");
        confirm(form, "请输入正确的身份证号码");
        // An address without @ fails the email check.
        fillNew(form, "110101199003071234", "zhang.example.com");
        confirm(form, "请输入正确的电子邮箱");
        fillNew(form, "110101199003071234", "zhang@example.com");
        // One photo out of five is not enough to submit.
        pickPhoto(form, form.findViewById(R.id.btn_ID_front), "photo" + R.id.btn_ID_front + ".png");
        confirm(form, "请将图片资料补充完整再上传");

        HuozhuApprove cargo = Robolectric.buildActivity(HuozhuApprove.class).setup().get();
        // Switching to company cargo makes the company name required, and fillNew leaves it empty.
        cargo.findViewById(R.id.tv_company_cargo).performClick();
        fillNew(cargo, "110101199003071234", "zhang@example.com");
        confirm(cargo, "请输入企业名称");
    }

    @Test
    public void olderFormsRejectBadIdMissingPhotoAndNoCompany() throws Exception {
        CarOwnerApprove form = Robolectric.buildActivity(CarOwnerApprove.class).setup().get();
        // The older form refuses a 16-digit id too.
        fillOld(form, "1101011990030712");
        confirm(form, "请输入正确的身份证号码");
        fillOld(form, "110101199003071234");
        // One photo is not enough for the older form either.
        pickPhoto(form, form.findViewById(R.id.btn_personal_photo), "photo" + R.id.btn_personal_photo + ".png");
        confirm(form, "请将资料补充完整再上传");

        CompanyCargoApprove company = Robolectric.buildActivity(CompanyCargoApprove.class).setup().get();
        fillOld(company, "110101199003071234");
        // The company form needs its company name, which fillOld never fills.
        confirm(company, "请输入公司名称");
    }

    private static void fillNew(Activity form, String identity, String email) {
        type(form, R.id.et_input_second, "张三");
        type(form, R.id.et_input_third, identity);
        type(form, R.id.et_input_fourth, "13800138000");
        type(form, R.id.et_input_fifth, email);
    }

    private static void fillOld(Activity form, String identity) {
        type(form, R.id.et_company_legal_name, "张三");
        type(form, R.id.et_company_legal_identity, identity);
        type(form, R.id.et_company_telephone, "13800138000");
        type(form, R.id.et_company_email, "zhang@example.com");
    }

    private static void confirm(Activity form, String toast) {
        // Cleared first, so a toast left from an earlier step can't pass the check.
        ShadowToast.reset();
        form.findViewById(R.id.tv_confirm).performClick();
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
    }

    /** How many photos the server keeps for the member's submission for the role. */
    private static int photos(String account, String role) {
        // Holds the store's monitor while it scans the identity table.
        synchronized (server.store) {
            for (Map<String, Object> row : server.store.table("identity")) {
                if (account.equals(row.get("account")) && role.equals(row.get("role"))) {
                    // Returns the photo count of the first row that matches both the account and
                    // the role; 0 when no row matches.
                    return ((Map<?, ?>) row.get("photos")).size();
                }
            }
        }
        return 0;
    }
}
