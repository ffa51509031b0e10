package boxinfo.zih.com.boxinfogallary;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicInteger;

import boxinfo.zih.com.boxinfogallary.secondversionui.activity.SecondVersionMainActivity;
import boxinfo.zih.com.boxinfogallary.ui.login.Login;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import stubserver.AccountRoutes;
import stubserver.ReplacementServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

/**
 * Shared steps of the tests: the replacement server (started before the app's ConstantVar reads
 * its address), waiting for the app's replies, and members to work as.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ServerTestCase {
    protected static final ReplacementServer server;
    private static final AtomicInteger accounts = new AtomicInteger();
    private static final OkHttpClient client = new OkHttpClient();

    static {
        try {
            server = ReplacementServer.ensureStarted();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Runs the main looper until the condition holds: the app's replies come from other threads. */
    protected static void waitUntil(Callable<Boolean> condition) {
        long end = System.currentTimeMillis() + 15000;
        try {
            while (true) {
                Shadows.shadowOf(Looper.getMainLooper()).idle();
                if (condition.call()) {
                    return;
                }
                if (System.currentTimeMillis() > end) {
                    fail("timed out waiting");
                }
                Thread.sleep(20);
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    protected static void waitForToast(String text) {
        waitUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    protected static Intent waitForStarted(Activity activity) {
        waitUntil(() -> Shadows.shadowOf(activity).peekNextStartedActivity() != null);
        return Shadows.shadowOf(activity).getNextStartedActivity();
    }

    protected static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** A mobile number that no test has used yet. */
    protected static String newAccount() {
        return String.format("139%08d", accounts.incrementAndGet());
    }

    /** Posts a form to an endpoint of the server, as the app does, and returns the reply. */
    protected static String post(String endpoint, String... keysAndValues) throws IOException {
        FormBody.Builder form = new FormBody.Builder();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            form.add(keysAndValues[i], keysAndValues[i + 1]);
        }
        return send(endpoint, form.build());
    }

    /** Posts one photo with its fields, as the app's uploads do, and returns the reply. */
    protected static String upload(String endpoint, String... keysAndValues) throws IOException {
        MultipartBody.Builder form = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (int i = 0; i < keysAndValues.length; i += 2) {
            form.addFormDataPart(keysAndValues[i], keysAndValues[i + 1]);
        }
        form.addFormDataPart("photo", "photo.png", RequestBody.create(MediaType.parse("image/png"), new byte[]{1, 2, 3}));
        return send(endpoint, form.build());
    }

    private static String send(String endpoint, RequestBody body) throws IOException {
        Request request = new Request.Builder().url(System.getProperty("boxinfo.baseUrl") + endpoint).post(body).build();
        try (Response response = client.newCall(request).execute()) {
            assertEquals(200, response.code());
            return response.body().string();
        }
    }

    /** Registers a member on the server with the code it issued; returns the account. */
    protected static String registerMember(String password) throws IOException {
        String account = newAccount();
        post("verifyCode.do", "account", account);
        post("appRegister.do", "account", account, "password", password, "passCode", AccountRoutes.lastCode(account));
        return account;
    }

    /** Signs in through the app's Login screen and returns the main screen it opens. */
    protected static Intent login(String account, String password) {
        Login login = Robolectric.buildActivity(Login.class).setup().get();
        type(login, R.id.et_phone_number, account);
        type(login, R.id.et_pwd, password);
        login.findViewById(R.id.btn_login).performClick();
        Intent started = waitForStarted(login);
        assertEquals(SecondVersionMainActivity.class.getName(), started.getComponent().getClassName());
        return started;
    }

    /** A new member, signed in. */
    protected static String loggedInMember() throws IOException {
        String account = registerMember("secret1");
        login(account, "secret1");
        return account;
    }
}
