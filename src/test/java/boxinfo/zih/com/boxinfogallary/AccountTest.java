/*
 * Robolectric tests that drive the account screens end to end against a stub server: registration,
 * login, the forgotten-password chain and logout. Each is checked both on the normal path and for
 * the toast shown on bad input. Each test builds its activities, clicks their views, then reads
 * the started intents, the stored preferences, the JPush alias and the server's member store. The
 * main field is set by openLogin or signedIn and read by later steps of the same test, so one of
 * those must run first.
 */
package boxinfo.zih.com.boxinfogallary;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import boxinfo.zih.com.boxinfogallary.secondversionui.activity.SecondVersionMainActivity;
import boxinfo.zih.com.boxinfogallary.ui.fragment.subfragment.PublishCarResourceFragment;
import boxinfo.zih.com.boxinfogallary.ui.login.CheckVerifyCode;
import boxinfo.zih.com.boxinfogallary.ui.login.ForgetPassword;
import boxinfo.zih.com.boxinfogallary.ui.login.Login;
import boxinfo.zih.com.boxinfogallary.ui.login.Regist;
import boxinfo.zih.com.boxinfogallary.ui.login.UpdatePassword;
import boxinfo.zih.com.boxinfogallary.utils.AppPreferrences;
import cn.jpush.android.api.JPushInterface;
import stubserver.AccountRoutes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Register, login, forgotten password, logout, and the rules they rest on. */
public class AccountTest extends ServerTestCase {
    /**
     * Main screen of the current test; its mine and publish tabs are clicked after login or
     * logout.
     */
    private SecondVersionMainActivity main;

    @Test
    public void registerLogsTheNewMemberIn() throws Exception {
        Login login = openLogin();
        login.findViewById(R.id.tv_regist).performClick();
        // Login starts Regist for a result; Regist is built from the recorded request's intent so
        // that its result can be handed back to that same request.
        ShadowActivity.IntentForResult request = Shadows.shadowOf(login).getNextStartedActivityForResult();
        Regist regist = Robolectric.buildActivity(Regist.class, request.intent).setup().get();
        String account = register(regist);
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(regist).getResultCode());
        // Passes Regist's OK result back to Login, which has to finish on it.
        returnResult(login, request.intent, regist);
        assertTrue(login.isFinishing());

        // Back on the main screen the mine tab now opens on the new member.
        main.findViewById(R.id.ll_mine).performClick();
        // The mine tab fills in asynchronously; mineText stays null until the fragment has a view,
        // so the test polls it.
        waitUntil(() -> mineText(main, R.id.tv_account) != null);
        assertEquals(account, mineText(main, R.id.tv_account));
        // The server keeps the registered phone number under mrPhoneNum, and it must equal the
        // account typed on the screen.
        assertEquals(account, server.store.member(account).get("mrPhoneNum"));
    }

    @Test
    public void registerRules() throws Exception {
        Regist regist = Robolectric.buildActivity(Regist.class).setup().get();
        String account = newAccount();
        type(regist, R.id.et_regist_number, account);
        // An empty code is caught on the screen: the toast is read straight after the click,
        // unlike the server-side errors below, which use waitForToast.
        fillRegist(regist, "secret1", "secret1", "");
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        fillRegist(regist, "secret1", "secret2", "123456");
        // Mismatched passwords are caught the same way, even with a code filled in.
        assertEquals("请保证两次输入的密码一致", ShadowToast.getTextOfLatestToast());

        // A code is issued for the account first, so that the wrong one below is rejected as a
        // mismatch rather than as a missing code.
        post("verifyCode.do", "account", account);
        // Always picks a code that differs from the issued one: if the issued code is 000000 it
        // sends 111111, otherwise 000000.
        String wrong = AccountRoutes.lastCode(account).equals("000000") ? "111111" : "000000";
        fillRegist(regist, "secret1", "secret1", wrong);
        waitForToast("验证码错误");
        // A rejected code must leave no member on the server and no login flag on the device.
        assertNull(server.store.member(account));
        assertFalse(AppPreferrences.getIsLogin(regist));

        // The account is already registered, so even a correct code must meet the
        // duplicate-account error.
        String taken = registerMember("secret1");
        type(regist, R.id.et_regist_number, taken);
        post("verifyCode.do", "account", taken);
        fillRegist(regist, "other12", "other12", AccountRoutes.lastCode(taken));
        waitForToast("该账号已注册");
        // Regist stays open after the duplicate error.
        assertFalse(regist.isFinishing());
    }

    @Test
    public void loginStoresTheMemberAndItsRoles() throws Exception {
        String account = registerMember("secret1");
        // The forwarder role is granted, the cargo roles are not.
        grantRole(account, "appForwarderShipperOwnerIdentity.do");
        Login login = openLogin();
        type(login, R.id.et_phone_number, account);
        type(login, R.id.et_pwd, "secret1");
        login.findViewById(R.id.btn_login).performClick();
        // Waits for Login to start its next screen after the server replies, and checks that it is
        // the main activity.
        Intent started = waitForStarted(login);
        assertEquals(SecondVersionMainActivity.class.getName(), started.getComponent().getClassName());
        assertTrue(login.isFinishing());
        assertTrue(AppPreferrences.getIsLogin(login));
        assertEquals(account, AppPreferrences.getUserNumber(login));
        assertEquals(account, AppPreferrences.getUserNick(login));
        // Role states as stored after login: the granted forwarder role reads 1, while personal
        // cargo and car, which were never granted, read 3.
        assertEquals("1", AppPreferrences.getHuodaiStatus(login));
        assertEquals("3", AppPreferrences.getPersonalCargoStatus(login));
        assertEquals("3", AppPreferrences.getCarStatus(login));
        // Login sets the JPush alias to the account; logout clears it again, as checked in
        // logoutReturnsToLogin.
        assertEquals(account, JPushInterface.getRecordedAlias());
    }

    @Test
    public void loginRules() throws Exception {
        String account = registerMember("secret1");
        Login login = Robolectric.buildActivity(Login.class).setup().get();
        type(login, R.id.et_phone_number, account);
        type(login, R.id.et_pwd, "");
        login.findViewById(R.id.btn_login).performClick();
        // An empty password is refused on the screen, read right after the click.
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
        type(login, R.id.et_pwd, "wrong12");
        login.findViewById(R.id.btn_login).performClick();
        // A wrong password shows the server's error.
        waitForToast("密码错误");
        assertFalse(AppPreferrences.getIsLogin(login));
        // After a failed login neither the login flag nor any started activity appears.
        assertNull(Shadows.shadowOf(login).getNextStartedActivity());

        // A non-mobile account: Login sends the MD5 of the password, which the server accepts.
        String name = "u" + newAccount();
        // Registers straight through the server with the issued code; the name starts with u, so
        // it is not a mobile number.
        post("verifyCode.do", "account", name);
        post("appRegister.do", "account", name, "password", "abc", "passCode", AccountRoutes.lastCode(name));
        // Signing in with the plain password abc must succeed for this non-mobile account.
        login(name, "abc");
    }

    @Test
    public void forgottenPasswordSetsANewOne() throws Exception {
        String account = registerMember("oldpass1");
        Login login = openLogin();
        login.findViewById(R.id.tv_forget_pwd).performClick();
        // Each screen of the chain is reached from the one before it, with the typed account
        // carried along.
        ForgetPassword forget = next(login, ForgetPassword.class);
        type(forget, R.id.input_phone_number, account);
        forget.findViewById(R.id.btn_next).performClick();
        CheckVerifyCode check = next(forget, CheckVerifyCode.class);
        // CheckVerifyCode shows the account it received from ForgetPassword.
        assertEquals(account, ((TextView) check.findViewById(R.id.tv_phone_number)).getText().toString());
        check.findViewById(R.id.tv_send).performClick();
        // A code exists only after tv_send is clicked; the wait covers the server round trip.
        waitUntil(() -> AccountRoutes.lastCode(account) != null);
        type(check, R.id.et_input_verify_code, AccountRoutes.lastCode(account));
        check.findViewById(R.id.btn_next).performClick();
        UpdatePassword update = next(check, UpdatePassword.class);
        type(update, R.id.et_new_password, "newpass1");
        type(update, R.id.et_confirm_password, "newpass1");
        update.findViewById(R.id.btn_complete).performClick();
        // Success shows a toast and returns to Login, where the new password must get in.
        waitForToast("修改密码成功，请重新登录");
        Login again = next(update, Login.class);
        type(again, R.id.et_phone_number, account);
        type(again, R.id.et_pwd, "newpass1");
        again.findViewById(R.id.btn_login).performClick();
        assertEquals(SecondVersionMainActivity.class.getName(), waitForStarted(again).getComponent().getClassName());
    }

    @Test
    public void forgottenPasswordRules() throws Exception {
        ForgetPassword forget = Robolectric.buildActivity(ForgetPassword.class).setup().get();
        type(forget, R.id.input_phone_number, newAccount());
        forget.findViewById(R.id.btn_next).performClick();
        // An account the server doesn't know stops at the first screen with an error.
        waitForToast("该账号不存在");
        assertNull(Shadows.shadowOf(forget).getNextStartedActivity());

        String account = registerMember("oldpass1");
        // Built straight from an intent with the account extra, so ForgetPassword is skipped.
        CheckVerifyCode check = Robolectric.buildActivity(CheckVerifyCode.class,
                new Intent().putExtra("account", account)).setup().get();
        check.findViewById(R.id.tv_send).performClick();
        waitUntil(() -> AccountRoutes.lastCode(account) != null);
        // Sends the issued code's opposite, chosen as in registerRules, so it never matches.
        type(check, R.id.et_input_verify_code, AccountRoutes.lastCode(account).equals("000000") ? "111111" : "000000");
        check.findViewById(R.id.btn_next).performClick();
        waitForToast("验证码错误");
        // A wrong code opens no UpdatePassword.
        assertNull(Shadows.shadowOf(check).getNextStartedActivity());

        // Without a checked code the server keeps the old password.
        UpdatePassword update = Robolectric.buildActivity(UpdatePassword.class,
                new Intent().putExtra("account", account)).setup().get();
        type(update, R.id.et_new_password, "newpass1");
        type(update, R.id.et_confirm_password, "newpass2");
        update.findViewById(R.id.btn_complete).performClick();
        // The mismatch is refused on the screen, read right after the click.
        assertEquals("您两次输入的密码不一致", ShadowToast.getTextOfLatestToast());
        type(update, R.id.et_confirm_password, "newpass1");
        update.findViewById(R.id.btn_complete).performClick();
        // Matching passwords reach the server, which refuses them because no code was checked for
        // this account.
        waitForToast("请先验证手机号");
        // The stored password is still the one set at registration.
        assertEquals("oldpass1", server.store.member(account).get("mrPassword"));
    }

    @Test
    public void logoutReturnsToLogin() throws Exception {
        String account = registerMember("secret1");
        grantRole(account, "appCarOwnerIdentity.do");
        // Starts on a main screen signed in as the car-owner member.
        main = signedIn(account);
        main.findViewById(R.id.ll_mine).performClick();
        waitUntil(() -> mineText(main, R.id.tv_account) != null);
        main.getSupportFragmentManager().findFragmentByTag("mine").getView().findViewById(R.id.tv_logout).performClick();
        // Logout must start Login, finish main, clear the login flag and remove the JPush alias.
        assertEquals(Login.class.getName(), Shadows.shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertTrue(main.isFinishing());
        assertFalse(AppPreferrences.getIsLogin(main));
        assertNull(JPushInterface.getRecordedAlias());
        // Rebuilds main logged out, as after a fresh launch.
        openLogin();

        // The next member, registered on this device, has no role of the one who left: the truck form stops it.
        register(Robolectric.buildActivity(Regist.class).setup().get());
        main = Robolectric.buildActivity(SecondVersionMainActivity.class).setup().get();
        main.findViewById(R.id.ll_publish).performClick();
        // Lets the publish tab lay out before its second title is clicked.
        layout(main);
        main.findViewById(R.id.fragment_title_two_2).performClick();
        layout(main);
        // The truck form is one of the publish tab's child fragments; only that form's publish
        // button is clicked.
        for (Fragment form : main.getSupportFragmentManager().findFragmentByTag("publish").getChildFragmentManager().getFragments()) {
            if (form instanceof PublishCarResourceFragment) {
                form.getView().findViewById(R.id.btn_publish).performClick();
            }
        }
        // The new member has no car-owner role, so the form refuses to publish.
        assertEquals("请认证您的车主身份再发布", ShadowToast.getTextOfLatestToast());
    }

    /** Registers a new member through the screen, with the code the server issued; returns the account. */
    private static String register(Regist regist) {
        // Waits for the stub to issue a code before typing it, then waits for Regist to finish,
        // which it does once registration succeeds.
        String account = newAccount();
        type(regist, R.id.et_regist_number, account);
        regist.findViewById(R.id.btn_getCode).performClick();
        waitUntil(() -> AccountRoutes.lastCode(account) != null);
        fillRegist(regist, "secret1", "secret1", AccountRoutes.lastCode(account));
        waitUntil(regist::isFinishing);
        return account;
    }

    /** The launcher, logged out: its mine tab opens Login. */
    private Login openLogin() {
        main = Robolectric.buildActivity(SecondVersionMainActivity.class).setup().get();
        main.findViewById(R.id.ll_mine).performClick();
        // Clicking the mine tab while logged out must open Login; the Login activity started is
        // returned.
        return next(main, Login.class);
    }

    private static void fillRegist(Regist regist, String pwd, String confirm, String code) {
        type(regist, R.id.et_regist_pwd, pwd);
        type(regist, R.id.et_confirm_pwd, confirm);
        type(regist, R.id.et_verify_code, code);
        regist.findViewById(R.id.btn_regist).performClick();
    }

    /** A text of the mine tab, or null while the tab is not shown. */
    private static String mineText(SecondVersionMainActivity main, int id) {
        Fragment mine = main.getSupportFragmentManager().findFragmentByTag("mine");
        // Null when the mine fragment is missing or has no view yet, which gives waitUntil
        // something to poll.
        return mine == null || mine.getView() == null ? null : ((TextView) mine.getView().findViewById(id)).getText().toString();
    }
}
