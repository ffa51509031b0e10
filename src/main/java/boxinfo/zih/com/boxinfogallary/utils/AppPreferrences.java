/*
 * Stores and reads the signed-in user's profile fields, role status flags, and first-launch and
 * login flags in one private SharedPreferences file named USERINFO. Every public method follows
 * the same path. It resolves that file through getSp using the caller's application context,
 * assigns the result to the shared static sp, then reads one key or writes one key with apply().
 * Because each method reassigns sp before using it, no call depends on an earlier one, and the
 * methods can be called in any order. Getters return a fixed default when their key has never been
 * written.
 */
package boxinfo.zih.com.boxinfogallary.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class AppPreferrences {

    /**
     * Reassigned at the start of every accessor, so it only holds the last lookup; no method reads
     * it without setting it first.
     */
    private static SharedPreferences sp;

    /**
     * Name of the preferences file, not a key; changing it opens a different, empty file, so
     * previously saved values are no longer found.
     */
    private static final String USERINFO = "USERINFO";
    private static final String SEX = "SEX";
    private static final String NICKNAME = "NICKNAME";
    /**
     * The constant's name differs from its stored key, and data lives under the string value.
     * Renaming the constant is harmless, but changing the string leaves saved numbers behind under
     * the old key.
     */
    private static final String PHONENUMBER = "USERNUMBER";
    private static final String HUODAISTATUS = "HUODAISTATUS";
    private static final String CARSTATUS = "CARSTATUS";
    private static final String BOXSTATUS = "BOXSTATUS";
    private static final String CARGOSTATUS = "CARGOSTATUS";
    private static final String IDENTIFY = "IDENTIFY";
    /**
     * Key strings for the two boolean flags; unlike the other keys they are not final, so
     * reassigning one at runtime would send both its setter and its getter to a different key.
     */
    private static String ISLOGIN = "isLogin";
    private static String ISFIRST = "isFirst";
    private static final String APPROVEFLAG = "APPROVEFLAG";
    private static final String PHOTO = "PHOTO";
    private static final String InquiryName = "InquiryName";
    private static final String OrganizationCode = "OrganizationCode";
    private static final String EMAIL = "EMAIL";
    private static final String GOODSOWERNAME = "GOODSOWERNAME";
    private static final String GOODSOWERCODE = "GOODSOWERCODE";

    /**
     * Writes use apply(), which updates the in-memory copy at once and persists to disk in the
     * background, so a getter called right afterwards already sees the new value. Putting null
     * removes the key in SharedPreferences, after which the matching getter returns its default.
     */
    public static void setGoodsOwerName(Context context, String GoodsOwerName) {
        sp = getSp(context.getApplicationContext());
        sp.edit().putString(GOODSOWERNAME, GoodsOwerName).apply();
    }

    public static String getGoodsOwerName(Context context) {
        sp = getSp(context.getApplicationContext());
        return sp.getString(GOODSOWERNAME, "");
    }

    public static void setGoodsOwerCode(Context context, String GoodsOwerCode) {
        sp = getSp(context.getApplicationContext());
        sp.edit().putString(GOODSOWERCODE, GoodsOwerCode).apply();
    }

    public static String getGoodsOwerCode(Context context) {
        sp = getSp(context.getApplicationContext());
        return sp.getString(GOODSOWERCODE, "");
    }


    public static void setCargoStatus(Context context, String personalCargoStatus) {
        sp = getSp(context.getApplicationContext());
        sp.edit().putString(CARGOSTATUS, personalCargoStatus).apply();
    }

    /**
     * Reads the key that setCargoStatus writes, even though the method names differ; like the
     * other status getters it yields "0" until a status has been stored.
     */
    public static String getPersonalCargoStatus(Context context) {
        sp = getSp(context.getApplicationContext());
        return sp.getString(CARGOSTATUS, "0");
    }

    public static void setBoxStatus(Context context, String boxStatus) {
        sp = getSp(context.getApplicationContext());
        sp.edit().putString(BOXSTATUS, boxStatus).apply();
    }

    public static String getBoxStatus(Context context) {
        sp = getSp(context.getApplicationContext());
        return sp.getString(BOXSTATUS, "0");
    }

    public static void setCarStatus(Context context, String carStatus) {
        sp = getSp(context.getApplicationContext());
        sp.edit().putString(CARSTATUS, carStatus).apply();
    }

    public static String getCarStatus(Context context) {
        sp = getSp(context.getApplicationContext());
        return sp.getString(CARSTATUS, "0");
    }

    public static void setHuodaiStatus(Context context, String huodaiStatus) {
        sp = getSp(context.getApplicationContext());
        sp.edit().putString(HUODAISTATUS, huodaiStatus).apply();
    }

    public static String getHuodaiStatus(Context context) {
        sp = getSp(context.getApplicationContext());
        return sp.getString(HUODAISTATUS, "0");
    }

    /**
     * Every accessor passes an application context here, so the file is resolved the same way
     * whatever Context the caller supplied; MODE_PRIVATE limits the file to this app.
     */
    private static SharedPreferences getSp(Context context) {
        return context.getSharedPreferences(USERINFO, Context.MODE_PRIVATE);
    }

    public static void setIsFirst(Context context, boolean isFirst) {
        sp = getSp(context.getApplicationContext());
        sp.edit().putBoolean(ISFIRST, isFirst).apply();
    }

    public static boolean getIsFirst(Context context) {
        sp = getSp(context.getApplicationContext());
        // Defaults to true, so a fresh install, where the flag was never written, counts as a
        // first launch until setIsFirst(false) is called.
        return sp.getBoolean(ISFIRST, true);
    }

    public static void setIsLogin(Context context, boolean isLogin) {
        sp = getSp(context.getApplicationContext());
        sp.edit().putBoolean(ISLOGIN, isLogin).apply();
    }

    public static boolean getIsLogin(Context context) {
        sp = getSp(context.getApplicationContext());
        // Defaults to false, so without an earlier setIsLogin(true) the user counts as logged out.
        return sp.getBoolean(ISLOGIN, false);
    }

    public static void setUserNumber(Context context, String number) {
        sp = getSp(context.getApplicationContext());
        sp.edit().putString(PHONENUMBER, number).apply();
    }

    public static String getUserNumber(Context context) {
        sp = getSp(context.getApplicationContext());
        return sp.getString(PHONENUMBER, "");
    }

    public static void setIsApprove(Context context, String approve) {
        sp = getSp(context.getApplicationContext());
        sp.edit().putString(APPROVEFLAG, approve).apply();
    }

    public static String getIsApprove(Context context) {
        sp = getSp(context.getApplicationContext());
        // Unlike the other string getters, this one and getUserSex return fixed non-empty text
        // when nothing is stored, so callers cannot treat an empty result as a missing value.
        return sp.getString(APPROVEFLAG, "未认证");
    }

    public static void setUserNick(Context context, String nickName) {
        sp = getSp(context.getApplicationContext());
        sp.edit().putString(NICKNAME, nickName).apply();
    }

    public static String getUserNick(Context context) {
        sp = getSp(context.getApplicationContext());
        return sp.getString(NICKNAME, "");
    }

    public static void setUserSex(Context context, String sex) {
        sp = getSp(context.getApplicationContext());
        sp.edit().putString(SEX, sex).apply();
    }

    public static String getUserSex(Context context) {
        sp = getSp(context.getApplicationContext());
        return sp.getString(SEX, "男");
    }

    public static void setUserPhoto(Context context, String photo) {
        sp = getSp(context.getApplicationContext());
        sp.edit().putString(PHOTO, photo).apply();
    }

    public static String getUserPhoto(Context context) {
        sp = getSp(context.getApplicationContext());
        return sp.getString(PHOTO, "");
    }

    public static void setInquiryName(Context context, String inquiryName) {
        sp = getSp(context.getApplicationContext());
        sp.edit().putString(InquiryName, inquiryName).apply();
    }

    public static String getInquiryName(Context context) {
        sp = getSp(context.getApplicationContext());
        return sp.getString(InquiryName, "");
    }

    public static void setOrganizationCode(Context context, String organizationCode) {
        sp = getSp(context.getApplicationContext());
        sp.edit().putString(OrganizationCode, organizationCode).apply();
    }

    public static String getOrganizationCode(Context context) {
        sp = getSp(context.getApplicationContext());
        return sp.getString(OrganizationCode, "");
    }

    public static void setUserEmail(Context context, String email) {
        sp = getSp(context.getApplicationContext());
        sp.edit().putString(EMAIL, email).apply();
    }

    public static String getUserEmail(Context context) {
        sp = getSp(context.getApplicationContext());
        return sp.getString(EMAIL, "");
    }
}
