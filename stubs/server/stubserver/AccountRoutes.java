// Part of the replacement of the app's backend server, which can't be had (see ReplacementServer).
// Its endpoints for accounts, verification codes, profile, identity verification, version,
// complaints and notices.
package stubserver;

import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class AccountRoutes {
    /** The roles' status fields and their names in the notices. */
    static final String[] ROLES = {"tkStatus", "coStatus", "ecoStatus", "clcStatus", "fsoStatus"};
    private static final String[] ROLE_NAMES = {"车主", "个人货主", "企业货主", "箱主", "货代"};

    /** The verification codes issued, by account. There is no SMS gateway: they are printed. */
    private static final Map<String, String> codes = new ConcurrentHashMap<>();
    /** Accounts whose password-reset code was checked, until the new password is set. */
    private static final Set<String> verified = Collections.synchronizedSet(new HashSet<String>());
    private static final Random random = new Random();

    /**
     * The release the server offers to appVersionUpdate.do: at the start only the first build
     * (versionCode 1, nothing to download); releaseVersion puts a newer one up.
     */
    static final Map<String, Object> version = new LinkedHashMap<>();

    static {
        version.put("flag", 0);
        version.put("state", 0);
        version.put("versionCode", 1);
        version.put("path", "");
        version.put("savepath", "");
        version.put("message", "");
        version.put("updatetime", now());
    }

    /** The code last issued to the account (what the SMS would have carried), or null. */
    public static String lastCode(String account) {
        return codes.get(account);
    }

    /** Puts up a new release: the APK is kept and served, appVersionUpdate.do offers it. */
    public static void releaseVersion(ReplacementServer server, int versionCode, byte[] apk) {
        synchronized (server.store) {
            version.put("versionCode", versionCode);
            version.put("path", server.store.saveFile(new ReplacementServer.Upload("boxinfo_" + versionCode + ".apk", apk)));
            version.put("message", "发现一个新版本");
            version.put("updatetime", now());
        }
    }

    static void register(ReplacementServer server) {
        final Store store = server.store;
        server.route("verifyCode.do", r -> issueCode(r.param("account")));
        server.route("appSendCode.do", r -> issueCode(r.param("account")));
        server.route("appRegister.do", r -> {
            String account = r.param("account");
            if (account.isEmpty() || r.param("password").isEmpty()) {
                return reply(1, "账号和密码不能为空");
            }
            if (store.member(account) != null) {
                return reply(1, "该账号已注册");
            }
            if (!r.param("passCode").equals(codes.get(account))) {
                return reply(1, "验证码错误");
            }
            codes.remove(account);
            Map<String, Object> member = new LinkedHashMap<>();
            member.put("mrId", store.nextId());
            member.put("mrAccount", account);
            member.put("mrPassword", r.param("password"));
            member.put("mrPhoneNum", account);
            member.put("mrNikename", account);
            for (String key : new String[]{"mrSex", "mrEmail", "mrHeadImage", "mrRole", "mrPlace", "mrProvince", "mrCity", "mrDistrict"}) {
                member.put(key, "");
            }
            member.put("mrAuthenticateFlag", "未认证");
            member.put("createDateTime", now());
            member.put("updateDateTime", now());
            for (String role : ROLES) {
                member.put(role, "3");
            }
            store.members.put(account, member);
            return reply(0, "注册成功");
        });
        server.route("appLogin.do", r -> {
            String account = r.param("account");
            Map<String, Object> member = store.member(account);
            if (member == null) {
                return reply(1, "该账号不存在");
            }
            String password = (String) member.get("mrPassword");
            // Login sends the password as typed for a mobile number and its MD5 otherwise.
            String expected = isMobileNum(account) ? password : md5(password);
            if (!expected.equals(r.param("password"))) {
                return reply(1, "密码错误");
            }
            Map<String, Object> answer = reply(0, "登录成功");
            answer.put("member", shown(member));
            for (String role : ROLES) {
                answer.put(role, member.get(role));
            }
            return answer;
        });
        server.route("appTestAccount.do", r -> store.member(r.param("account")) == null
                ? reply(1, "该账号不存在") : reply(0, ""));
        server.route("appTestCode.do", r -> {
            String account = r.param("account");
            if (store.member(account) == null || !r.param("code").equals(codes.get(account))) {
                return reply(1, "验证码错误");
            }
            codes.remove(account);
            verified.add(account);
            return reply(0, "验证成功");
        });
        server.route("appEditMyPassword.do", r -> {
            String account = r.param("account");
            Map<String, Object> member = store.member(account);
            if (member == null || !verified.contains(account)) {
                return reply(1, "请先验证手机号");
            }
            if (r.param("password").isEmpty() || !r.param("password").equals(r.param("confirmPWD"))) {
                return reply(1, "两次输入的密码不一致");
            }
            verified.remove(account);
            member.put("mrPassword", r.param("password"));
            member.put("updateDateTime", now());
            return reply(0, "密码修改成功");
        });
        server.route("appGetMyInfo.do", r -> {
            Map<String, Object> member = store.member(r.param("account"));
            Map<String, Object> info = new LinkedHashMap<>();
            info.put("name", member == null ? "" : member.get("mrNikename"));
            info.put("sex", member == null ? "" : member.get("mrSex"));
            info.put("email", member == null ? "" : member.get("mrEmail"));
            info.put("imgAddress", member == null ? "" : member.get("mrHeadImage"));
            info.put("phoneNum", member == null ? "" : member.get("mrPhoneNum"));
            return info;
        });
        server.route("appEditMyNikeName.do", r -> edit(store, r.param("account"), "mrNikename", r.param("name")));
        server.route("appEditMySex.do", r -> edit(store, r.param("account"), "mrSex", r.param("sex")));
        server.route("appEditMyEmail.do", r -> edit(store, r.param("account"), "mrEmail", r.param("email")));
        server.route("appEditMyImage.do", r -> {
            if (store.member(r.param("account")) == null || r.files("photo").isEmpty()) {
                return reply(1, "上传失败");
            }
            String path = store.saveFile(r.files("photo").get(0));
            Map<String, Object> answer = edit(store, r.param("account"), "mrHeadImage", path);
            answer.put("savepath", path);
            return answer;
        });
        server.route("appVersionUpdate.do", r -> new LinkedHashMap<>(version));
        server.route("appComplaintInfo.do", r -> {
            Map<String, Object> complaint = new LinkedHashMap<>();
            complaint.put("cpId", store.nextId());
            for (String key : new String[]{"cpAccount", "cpPhoneNum", "cpName", "cpReason", "cpDetails"}) {
                complaint.put(key, r.param(key));
            }
            complaint.put("createDateTime", now());
            store.table("complaint").add(complaint);
            return reply(0, "投诉成功");
        });
        server.route("noticeShow.do", r -> {
            List<Map<String, Object>> data = new ArrayList<>();
            for (Map<String, Object> notice : store.table("notice")) {
                if (r.param("account").equals(notice.get("sdReceiveId"))) {
                    data.add(0, notice);
                }
            }
            Map<String, Object> answer = new LinkedHashMap<>();
            answer.put("state", 0);
            answer.put("message", "");
            answer.put("data", data);
            return answer;
        });
        server.route("identityEstate.do", r -> {
            Map<String, Object> member = store.member(r.param("account"));
            if (member == null) {
                return reply(1, "该账号不存在");
            }
            Map<String, Object> answer = reply(0, "");
            for (String role : ROLES) {
                answer.put(role, member.get(role));
            }
            return answer;
        });
        identity(server, "appCarOwnerIdentity.do", 0);
        identity(server, "appCargoOwnerIdentity.do", 1);
        identity(server, "appEnterpriseCargoOwnerIdentity.do", 2);
        identity(server, "appCLCIdentity.do", 3);
        identity(server, "appForwarderShipperOwnerIdentity.do", 4);
    }

    /**
     * One identity submission endpoint: each request carries the form and one photo (by index).
     * The operator's review is not rebuilt: the role is granted once its submission is in, and the
     * member gets a notice saying so.
     */
    private static void identity(ReplacementServer server, String name, final int role) {
        final Store store = server.store;
        server.route(name, r -> {
            String account = r.param("account");
            Map<String, Object> member = store.member(account);
            if (member == null) {
                return reply(1, "该账号不存在");
            }
            Map<String, Object> submission = submission(store, account, ROLES[role]);
            if (submission == null) {
                submission = new LinkedHashMap<>();
                submission.put("account", account);
                submission.put("role", ROLES[role]);
                submission.put("photos", new LinkedHashMap<String, String>());
                store.table("identity").add(submission);
            }
            for (String key : new String[]{"name", "identityNum", "phone", "email", "company"}) {
                submission.put(key, r.param(key));
            }
            if (!r.files("photo").isEmpty()) {
                @SuppressWarnings("unchecked")
                Map<String, String> photos = (Map<String, String>) submission.get("photos");
                // The older forms send no index: their photos are kept in the order they come.
                String index = r.param("index").isEmpty() ? String.valueOf(photos.size()) : r.param("index");
                photos.put(index, store.saveFile(r.files("photo").get(0)));
            }
            if (!"1".equals(member.get(ROLES[role]))) {
                member.put(ROLES[role], "1");
                member.put("mrAuthenticateFlag", "已认证");
                member.put("updateDateTime", now());
                store.addNotice(account, "您的" + ROLE_NAMES[role] + "认证已通过");
            }
            return reply(0, "提交成功");
        });
    }

    /** The member's identity submission for the role (status field name), or null. */
    static Map<String, Object> submission(Store store, String account, String role) {
        for (Map<String, Object> row : store.table("identity")) {
            if (account.equals(row.get("account")) && role.equals(row.get("role"))) {
                return row;
            }
        }
        return null;
    }

    private static Map<String, Object> issueCode(String account) {
        if (account.isEmpty()) {
            return reply(1, "请输入手机号");
        }
        String code = String.format("%06d", random.nextInt(1000000));
        codes.put(account, code);
        System.out.println("[SMS] verification code for " + account + ": " + code);
        return reply(0, "验证码已发送");
    }

    private static Map<String, Object> edit(Store store, String account, String key, String value) {
        Map<String, Object> member = store.member(account);
        if (member == null) {
            return reply(1, "该账号不存在");
        }
        member.put(key, value);
        member.put("updateDateTime", now());
        return reply(0, "修改成功");
    }

    /** A flag-family reply: {"flag":flag,"message":message}. */
    static Map<String, Object> reply(int flag, String message) {
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("flag", flag);
        answer.put("message", message);
        return answer;
    }

    /** The member as others may see it (without the password); empty fields when there is none. */
    static Map<String, Object> shown(Map<String, Object> member) {
        Map<String, Object> copy = new LinkedHashMap<>();
        if (member == null) {
            for (String key : new String[]{"mrAccount", "mrNikename", "mrHeadImage", "mrPhoneNum"}) {
                copy.put(key, "");
            }
            return copy;
        }
        copy.putAll(member);
        copy.remove("mrPassword");
        return copy;
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    /** As the app's CommonUtils.isMobileNum: 11 digits starting with 1. */
    private static boolean isMobileNum(String account) {
        return account.matches("1\\d{10}");
    }

    /** Upper-case hex MD5, as the app's MD5Util. */
    private static String md5(String text) throws Exception {
        StringBuilder hex = new StringBuilder();
        for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"))) {
            hex.append(String.format("%02X", b));
        }
        return hex.toString();
    }
}
