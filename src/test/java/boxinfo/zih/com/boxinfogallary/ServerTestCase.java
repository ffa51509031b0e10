package boxinfo.zih.com.boxinfogallary;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicInteger;

import boxinfo.zih.com.boxinfogallary.secondversionui.activity.SecondVersionMainActivity;
import boxinfo.zih.com.boxinfogallary.ui.login.Login;
import boxinfo.zih.com.boxinfogallary.utils.PostTools;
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
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

/**
 * Shared steps of the tests: the replacement server (started before the app's ConstantVar reads
 * its address), waiting for the app's replies, members to work as, data on the server, and
 * reading and driving screens.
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

    /**
     * Lets the app's requests still under way answer in this test: a reply that came in after it
     * ended would run its screen's callback inside the next test.
     */
    @After
    public void finishRequests() throws Exception {
        Field field = PostTools.class.getDeclaredField("client");
        field.setAccessible(true);
        OkHttpClient appClient = (OkHttpClient) field.get(null);
        waitUntil(() -> appClient.dispatcher().runningCallsCount() == 0 && Shadows.shadowOf(Looper.getMainLooper()).isIdle());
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

    /** Signs the member (password secret1) in through Login and builds the main screen it opens. */
    protected static SecondVersionMainActivity signedIn(String account) {
        return Robolectric.buildActivity(SecondVersionMainActivity.class, login(account, "secret1")).setup().get();
    }

    /** Grants the member a role through the server's verification endpoint for it (e.g. appCarOwnerIdentity.do). */
    protected static void grantRole(String account, String identityEndpoint) throws IOException {
        upload(identityEndpoint, "account", account, "index", "0", "name", "张三", "identityNum", "370202199001011234",
                "phone", account, "email", "a@b.cn", "company", "青岛物流");
    }

    /** The member's mrId on the server. */
    protected static String mrId(String account) {
        synchronized (server.store) {
            return String.valueOf(server.store.member(account).get("mrId"));
        }
    }

    /**
     * Publishes an inquiry as the app's form does: loaded at unload and delivered to part (an empty
     * one is the park), the goods described by the inquiry's name, which must be unique.
     */
    protected static void publishInquiry(String account, String name, String fortune, String unload, String part,
            String weight, String volume) throws IOException {
        post("InsertInquiryInfoControllerSelete.do", "account", account, "iniFortune", fortune, "iniUnloadAddress", unload,
                "iniPartAddress", part, "iniUnloadAddress1", unload, "iniPartAddress2", part, "iniInquiryName", name,
                "iniUnloadTime", "2024-05-01 08:00", "iniGoodsDesc", name,
                "iniGoodsNumber", "3", "iniGoodsWeight", weight, "iniGoodsVolume", volume, "iniGoodsPacking", "木箱",
                "iniStackFlag", "0", "iniGoodsSize", "", "iniGoodsSizeUnit", "", "iniOrganizationCode", "物流部",
                "iniAgeing", "0", "iniAgeingAsk", "", "iniDetails", "<p>" + name + "</p>");
    }

    /** A truck owner's quote on the inquiry from the hall, as EnquiryOfferActivity posts it. */
    protected static void quote(String account, String iniId, String price) throws IOException {
        post("insertInquiryOrderInfoSelect1.do", "account", account, "ioiMemberId", mrId(account), "ioiQuotes", price,
                "ioiIciId", iniId, "ioiYuliu2", "9.6米厢车", "ioiYuliu3", "");
    }

    /** The operator places the member's offer on the inquiry at the outside price, which closes it. */
    protected static void deal(String account, String iniId, String outside) throws IOException {
        post("insertIntelligentInquiryOrderInfo.do", "account", account, "ioiMemberId", mrId(account), "ioiQuotes", "200",
                "ioiIciId", iniId, "ioiYuliu1", outside, "ioiYuliu3", "");
    }

    /**
     * Rejects the inquiry from its detail screen: the dialog refuses an empty reason, takes this one,
     * and the detail closes with result 1.
     */
    protected static void reject(Activity detail, String reason) {
        detail.findViewById(R.id.tv_rebut).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.btn_ensure).performClick();
        assertEquals("不能为空", ShadowToast.getTextOfLatestToast());
        ((TextView) dialog.findViewById(R.id.et_reject_reason)).setText(reason);
        dialog.findViewById(R.id.btn_ensure).performClick();
        waitForToast("驳回成功!");
        assertTrue(detail.isFinishing());
        assertEquals(1, Shadows.shadowOf(detail).getResultCode());
    }

    protected static JsonObject json(String reply) {
        return new Gson().fromJson(reply, JsonObject.class);
    }

    /** Runs what the main looper has due now. */
    protected static void idle() {
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    /** Idles the main looper a while, for replies that change nothing to wait for. */
    protected static void settle() {
        long end = System.currentTimeMillis() + 1000;
        waitUntil(() -> System.currentTimeMillis() > end);
    }

    /** Builds the screen that the activity started, after checking that it is that screen. */
    protected static <T extends Activity> T next(Activity from, Class<T> screen) {
        Intent intent = waitForStarted(from);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Builds the activity that the intent names. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T build(Intent intent) {
        try {
            Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Hands a finished screen's result back to the activity that started it. */
    protected static void returnResult(Activity host, Intent started, Activity finished) {
        assertTrue(finished.isFinishing());
        Shadows.shadowOf(host).receiveResult(started, Shadows.shadowOf(finished).getResultCode(),
                Shadows.shadowOf(finished).getResultIntent());
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    protected static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** The first view of the type in the tree under root (root itself included), or null. */
    protected static <T extends View> T find(View root, Class<T> type) {
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The row view at the position, after laying the list out tall enough to hold every row; null if none. */
    protected static View row(RecyclerView list, int position) {
        layOut(list, 1080, 20000);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        return holder == null ? null : holder.itemView;
    }

    /** Runs the main looper (and its short delays) and lays the activity out, as a frame would. */
    protected static void layout(Activity activity) {
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        layOut(activity.getWindow().getDecorView(), 1080, 1920);
        idle();
    }

    private static void layOut(View view, int width, int height) {
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, width, height);
    }

    /** Lays the screen out and tells whether a TextView of it shows the text. */
    protected static boolean shows(Activity activity, String text) {
        layout(activity);
        return shows(activity.getWindow().getDecorView(), text);
    }

    protected static boolean shows(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** A view of the popup shown last. */
    protected static View popup(int id) {
        return Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(id);
    }

    /** A small real picture in the app's cache. */
    protected static File image(String name) throws IOException {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(8, 6, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /**
     * Photo slot of the host -> chooser item "从相册选择" -> gallery result (a picture of that file
     * name) -> crop result, as the system returns them.
     */
    protected static void pickPhoto(Activity host, View slot, String picture) throws IOException {
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        File image = image(picture);
        slot.performClick();
        idle();
        Shadows.shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        ShadowActivity shadow = Shadows.shadowOf(host);
        Intent gallery = shadow.getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, gallery.getAction());
        shadow.receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(image)));
        Intent crop = shadow.getNextStartedActivity();
        assertEquals("com.android.camera.action.CROP", crop.getAction());
        shadow.receiveResult(crop, Activity.RESULT_OK, new Intent());
    }
}
