package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

/**
 * The account endpoints of the backend stand-in: SMS codes, SMS login and registration,
 * password login, password reset and change. Users live in the state's "users" list
 * (Mobile, Password as the app's md5, NickName, DirectoryId, ExamId, ...).
 */
class AccountRoutes {
    /** The codes sent, by phone number; a test reads them as the phone would. */
    static final String SMS_CODES = "smsCodes";

    static void register(final StubServer s) {
        final JsonObject codes = new JsonObject();
        s.state.add(SMS_CODES, codes);
        final Set<String> mayRegister = new HashSet<>();
        final Set<String> mayReset = new HashSet<>();
        final SecureRandom random = new SecureRandom();

        // Type 4: login, Type 1: find password (registered numbers only)
        s.route("POST", "UserInfo/SMSLogin", request -> {
            String mobile = request.form("Mobile");
            if (mobile == null || !mobile.matches("1\\d{10}")) {
                return StubServer.fail("103", "请输入正确的手机号");
            }
            if ("1".equals(request.form("Type")) && s.find("users", "Mobile", mobile) == null) {
                return StubServer.fail("103", "该手机号尚未注册");
            }
            String code = String.format("%06d", random.nextInt(1000000));
            codes.addProperty(mobile, code);
            return StubServer.ok(null);
        });
        s.route("POST", "AppV2/LoginVerify", request -> {
            String mobile = request.form("UserName");
            if (!codeMatches(codes, mobile, request.form("AuthCode"))) {
                return StubServer.fail("002", "验证码错误");
            }
            JsonObject user = s.find("users", "Mobile", mobile);
            if (user == null) {
                mayRegister.add(mobile);
                return StubServer.fail("105", "请选择要学习的科目");
            }
            return StubServer.ok(login(user));
        });
        s.route("POST", "UserInfo/RegisterLogin", request -> {
            String mobile = request.form("UserName");
            if (!mayRegister.remove(mobile)) {
                return StubServer.fail("002", "请先验证手机号");
            }
            int examId = Integer.parseInt(request.form("LikeCLass"));
            JsonObject user = new JsonObject();
            user.addProperty("UserTableId", String.valueOf(10000 + s.list("users").size() + 1));
            user.addProperty("Mobile", mobile);
            user.addProperty("NickName", mobile.substring(0, 3) + "****" + mobile.substring(7));
            user.addProperty("IsVIP", 0);
            user.addProperty("ImgUrl", "");
            user.addProperty("ExamId", examId);
            for (JsonElement top : s.list("directories")) {
                for (JsonElement sub : top.getAsJsonObject().getAsJsonArray("Sub")) {
                    if (sub.getAsJsonObject().get("DirectoryID").getAsInt() == examId) {
                        user.addProperty("DirectoryId", top.getAsJsonObject().get("DirectoryID").getAsInt());
                        user.addProperty("ExamName", sub.getAsJsonObject().get("DirectoryName").getAsString());
                    }
                }
            }
            s.list("users").add(user);
            return StubServer.ok(login(user));
        });
        s.route("POST", "AppV2/loginCode", request -> {
            JsonObject user = s.find("users", "Mobile", request.form("userName"));
            if (user == null || !user.has("Password") || !user.get("Password").getAsString().equals(request.form("password"))) {
                return StubServer.fail("103", "账号或密码错误");
            }
            return StubServer.ok(login(user));
        });
        s.route("GET", "UserInfo/SMSJiaoYanMa", request -> {
            String mobile = request.param("UserTel");
            if (!codeMatches(codes, mobile, request.param("Code"))) {
                return StubServer.fail("002", "验证码错误");
            }
            mayReset.add(mobile);
            return StubServer.ok(null);
        });
        s.route("POST", "UserInfo/UpdatePasswordCode", request -> {
            String mobile = request.form("mobile");
            JsonObject user = s.find("users", "Mobile", mobile);
            if (user == null || !mayReset.contains(mobile)) {
                return StubServer.fail("002", "请先验证手机号");
            }
            if (!request.form("newPwd").equals(request.form("confirmPwd"))) {
                return StubServer.fail("002", "两次填写的密码不一致");
            }
            mayReset.remove(mobile);
            user.addProperty("Password", request.form("newPwd"));
            return StubServer.ok(null);
        });
        // the same path changes a logged-in user's password; a reset by SMS code (no userId) is the route above's
        s.route("POST", "UserInfo/UpdatePasswordCode", request -> {
            if (request.form("userId") == null) {
                return null;
            }
            JsonObject user = s.user(request);
            if (user == null || !user.get("UserTableId").getAsString().equals(request.form("userId"))) {
                return StubServer.fail("101", "请重新登录");
            }
            if (!user.get("Password").getAsString().equals(request.form("oldPassword"))) {
                return StubServer.fail("002", "旧密码错误");
            }
            if (!request.form("newPassword").equals(request.form("confirmPassword"))) {
                return StubServer.fail("002", "两次填写的新密码不一致");
            }
            user.addProperty("Password", request.form("newPassword"));
            return StubServer.ok(null);
        });
    }

    private static boolean codeMatches(JsonObject codes, String mobile, String code) {
        return mobile != null && code != null && codes.has(mobile) && code.equals(codes.get(mobile).getAsString());
    }

    /** A new login token for the user, and the login answer's Info. */
    private static JsonObject login(JsonObject user) {
        user.addProperty("LoginToken", UUID.randomUUID().toString());
        JsonObject info = new JsonObject();
        for (String field : new String[]{"UserTableId", "NickName", "IsVIP", "ImgUrl", "Mobile", "LoginToken", "DirectoryId", "ExamId", "ExamName"}) {
            if (user.has(field)) {
                info.add(field, user.get(field));
            }
        }
        return info;
    }
}
