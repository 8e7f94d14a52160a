// Stand-in backend: login, registration, passwords, sharing.
// Users are the "users" collection (the app's Body fields, plus the MD5 password hash the app sends, the current
// token and, for third-party users, thirdUid / thirdToken). Codes the backend issues are kept in "codes" (kind sms,
// random, challenge or captcha) and are the ones it checks later.
package backend;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import javax.imageio.ImageIO;

class AccountApi {

    private static final SecureRandom random = new SecureRandom();

    static Object handle(Store store, String pair, Map<String, String> p) {
        switch (pair) {
            case "customer.login":
                return login(store, p);
            case "customer.regist":
                return regist(store, p);
            case "customer.getRegSMS":
                return sendSms(store, p, "regist");
            case "customer.getFindPwSMS":
                return sendSms(store, p, "findPw");
            case "customer.findPassword":
                return findPassword(store, p);
            case "customer.updatePassword":
                return updatePassword(store, p);
            case "customer.loginOut":
                return loginOut(store, p);
            case "customer.randomCode":
                return randomCode(store, p);
            case "verification.init":
                return verificationInit(store);
            case "verification.check":
                return verificationCheck(store, p);
            case "common.shortURL":
                return shortUrl(store, p);
            case "common.thirdLoginUrl":
                return thirdLoginUrl(p);
            default:
                return null;
        }
    }

    /** The user the request's token belongs to, or null. */
    static Map<String, Object> userByToken(Store store, Map<String, String> p) {
        String token = p.get("token");
        return empty(token) ? null : store.find("users", "token", token);
    }

    private static Object login(Store store, Map<String, String> p) {
        String username = p.get("username");
        Map<String, Object> user;
        if ("0".equals(p.getOrDefault("loginType", "0"))) {
            if (empty(username) || empty(p.get("password"))) {
                return Api.fail(Api.FAILED, "请输入账号和密码");
            }
            user = store.find("users", "mobile", username);
            if (user == null || !p.get("password").equals(user.get("password"))) {
                return Api.fail(Api.FAILED, "账号或密码错误");
            }
        } else {
            user = empty(username) ? null : store.find("users", "thirdUid", username);
            if (user == null || empty(p.get("thirdToken")) || !p.get("thirdToken").equals(user.get("thirdToken"))) {
                return Api.fail(Api.FAILED, "第三方登录已失效，请重新登录");
            }
        }
        return Api.ok(signIn(user, p));
    }

    private static Object regist(Store store, Map<String, String> p) {
        String mobile = p.get("mobile");
        if (!isMobile(mobile)) {
            return Api.fail(Api.FAILED, "手机号错误");
        }
        if (store.find("users", "mobile", mobile) != null) {
            return Api.fail(Api.FAILED, "该手机号已注册");
        }
        if (!useSmsCode(store, mobile, "regist", p.get("smsCode"))) {
            return Api.fail(Api.FAILED, "验证码错误");
        }
        if (empty(p.get("password"))) {
            return Api.fail(Api.FAILED, "请输入您的密码");
        }
        Map<String, Object> user = new HashMap<>();
        user.put("customerName", mobile.substring(0, 3) + "****" + mobile.substring(7));
        user.put("customerImg", "");
        user.put("mobile", mobile);
        user.put("password", p.get("password"));
        user.put("realName", "");
        user.put("birthday", "");
        user.put("gender", 0);
        user.put("address", "");
        user.put("qqNum", "");
        user.put("email", "");
        store.add("users", "customerId", user);
        return Api.ok(signIn(user, p));
    }

    /**
     * Sends (here: keeps) an SMS code for the mobile. A repeated request while a code is still unused needs a
     * passed captcha (verification.check) or the right random image code; without either the app is told to
     * show the captcha.
     */
    private static Object sendSms(Store store, Map<String, String> p, String purpose) {
        String mobile = p.get("mobile");
        if (!isMobile(mobile)) {
            return Api.fail(Api.FAILED, "手机号错误");
        }
        boolean registered = store.find("users", "mobile", mobile) != null;
        if ("regist".equals(purpose) && registered) {
            return Api.fail(Api.FAILED, "该手机号已注册");
        }
        if ("findPw".equals(purpose) && !registered) {
            return Api.fail(Api.FAILED, "该手机号未注册");
        }
        String randomCode = p.get("randomCode");
        if (randomCode != null) {
            Map<String, Object> issued = code(store, "random", p.get("udid"));
            if (issued == null || !randomCode.equalsIgnoreCase(String.valueOf(issued.get("code")))) {
                return Api.fail(Api.FAILED, "随机码错误");
            }
            store.remove("codes", "codeId", String.valueOf(issued.get("codeId")));
        } else if (code(store, "sms", purpose + ":" + mobile) != null) {
            Map<String, Object> passed = code(store, "captcha", mobile);
            if (passed == null) {
                return Api.fail(300, "请先完成安全验证");
            }
            store.remove("codes", "codeId", String.valueOf(passed.get("codeId")));
        }
        issue(store, "sms", purpose + ":" + mobile, digits(6));
        return Api.ok(null);
    }

    private static Object findPassword(Store store, Map<String, String> p) {
        String mobile = p.get("mobile");
        Map<String, Object> user = isMobile(mobile) ? store.find("users", "mobile", mobile) : null;
        if (user == null) {
            return Api.fail(Api.FAILED, "该手机号未注册");
        }
        if (!useSmsCode(store, mobile, "findPw", p.get("smsCode"))) {
            return Api.fail(Api.FAILED, "验证码错误");
        }
        if (empty(p.get("password"))) {
            return Api.fail(Api.FAILED, "请输入您的密码");
        }
        user.put("password", p.get("password"));
        user.put("token", "");
        return Api.ok(null);
    }

    private static Object updatePassword(Store store, Map<String, String> p) {
        Map<String, Object> user = userByToken(store, p);
        if (user == null) {
            return Api.fail(201, "请重新登录");
        }
        if (empty(p.get("oldPassword")) || !p.get("oldPassword").equals(user.get("password"))) {
            return Api.fail(Api.FAILED, "原密码错误");
        }
        if (empty(p.get("newPassword"))) {
            return Api.fail(Api.FAILED, "请输入新密码");
        }
        user.put("password", p.get("newPassword"));
        return Api.ok(null);
    }

    /** Ends the session of the token, or (the app sends none when it logs out) of the device that asks. */
    private static Object loginOut(Store store, Map<String, String> p) {
        Map<String, Object> user = userByToken(store, p);
        if (user == null && !empty(p.get("udid"))) {
            user = store.find("users", "udid", p.get("udid"));
        }
        if (user != null) {
            user.put("udid", "");
            user.put("token", "");
        }
        return Api.ok(null);
    }

    /** The random image code, as a PNG; the code is kept for the device (udid) that asked. */
    private static Object randomCode(Store store, Map<String, String> p) {
        String code = digits(4);
        issue(store, "random", p.get("udid"), code);
        return png(code);
    }

    private static Object verificationInit(Store store) {
        String challenge = UUID.randomUUID().toString().replace("-", "");
        issue(store, "challenge", challenge, challenge);
        Map<String, Object> body = new HashMap<>();
        body.put("success", "true");
        body.put("gtId", "standin-captcha");
        body.put("challenge", challenge);
        return Api.ok(body);
    }

    private static Object verificationCheck(Store store, Map<String, String> p) {
        Map<String, Object> challenge = code(store, "challenge", p.get("challenge"));
        if (challenge == null || empty(p.get("validate")) || empty(p.get("seccode")) || !isMobile(p.get("mobile"))) {
            return Api.fail(Api.FAILED, "验证失败，请重试");
        }
        store.remove("codes", "codeId", String.valueOf(challenge.get("codeId")));
        issue(store, "captcha", p.get("mobile"), "passed");
        return Api.ok(null);
    }

    /** A short address on the stand-in for a long one; the same long address keeps its short one. */
    private static Object shortUrl(Store store, Map<String, String> p) {
        String urlLong = p.get("urlLong");
        if (empty(urlLong)) {
            return Api.fail(Api.FAILED, "缺少地址");
        }
        // The app encodes the address itself before sending it.
        urlLong = URLDecoder.decode(urlLong, StandardCharsets.UTF_8);
        Map<String, Object> record = store.find("shortUrls", "urlLong", urlLong);
        if (record == null) {
            record = new HashMap<>();
            record.put("urlLong", urlLong);
            store.add("shortUrls", "shortId", record);
        }
        Map<String, Object> body = new HashMap<>();
        body.put("url_short", StandInServer.baseUrl() + "/page/s/" + record.get("shortId"));
        return Api.ok(body);
    }

    /** The third-party sign-in page (a page on the stand-in) for qq or sina. */
    private static Object thirdLoginUrl(Map<String, String> p) {
        String type = p.get("type");
        if (!"qq".equals(type) && !"sina".equals(type)) {
            return Api.fail(Api.FAILED, "不支持的登录方式");
        }
        Map<String, Object> body = new HashMap<>();
        body.put("webUrl", StandInServer.baseUrl() + "/page/thirdLogin/" + type);
        return Api.ok(body);
    }

    /** A new token for the user, on the asking device; the reply body is the user without the stored secrets. */
    private static Map<String, Object> signIn(Map<String, Object> user, Map<String, String> p) {
        user.put("token", UUID.randomUUID().toString().replace("-", ""));
        user.put("udid", p.get("udid"));
        Map<String, Object> body = new HashMap<>(user);
        body.remove("password");
        body.remove("thirdToken");
        body.remove("thirdUid");
        return body;
    }

    /** True when code is the unused SMS code issued for the mobile and purpose; it is used up then. */
    private static boolean useSmsCode(Store store, String mobile, String purpose, String code) {
        Map<String, Object> issued = code(store, "sms", purpose + ":" + mobile);
        if (issued == null || empty(code) || !code.equals(issued.get("code"))) {
            return false;
        }
        store.remove("codes", "codeId", String.valueOf(issued.get("codeId")));
        return true;
    }

    /** The newest code of a kind issued for key, or null. */
    static Map<String, Object> code(Store store, String kind, String key) {
        if (key == null) {
            return null;
        }
        synchronized (store) {
            for (Map<String, Object> record : store.list("codes")) {
                if (kind.equals(record.get("kind")) && key.equals(record.get("key"))) {
                    return record;
                }
            }
        }
        return null;
    }

    /** Keeps a new code of a kind for key; it replaces the one issued before. */
    private static void issue(Store store, String kind, String key, String code) {
        Map<String, Object> old = code(store, kind, key);
        if (old != null) {
            store.remove("codes", "codeId", String.valueOf(old.get("codeId")));
        }
        Map<String, Object> record = new HashMap<>();
        record.put("kind", kind);
        record.put("key", key);
        record.put("code", code);
        store.add("codes", "codeId", record);
    }

    private static String digits(int n) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < n; i++) {
            sb.append(random.nextInt(10));
        }
        return sb.toString();
    }

    private static boolean isMobile(String mobile) {
        return mobile != null && mobile.matches("1[3-9][0-9]{9}");
    }

    private static boolean empty(String s) {
        return s == null || s.isEmpty();
    }

    // 3x5 pixel digits, one row of three bits per line, top to bottom.
    private static final int[][] DIGITS = {
            {7, 5, 5, 5, 7}, {2, 6, 2, 2, 7}, {7, 1, 7, 4, 7}, {7, 1, 7, 1, 7}, {5, 5, 7, 1, 1},
            {7, 4, 7, 1, 7}, {7, 4, 7, 5, 7}, {7, 1, 1, 1, 1}, {7, 5, 7, 5, 7}, {7, 5, 7, 1, 7}};

    /** A 100x40 PNG with the code's digits drawn dark on light grey. */
    private static byte[] png(String code) {
        int scale = 5;
        BufferedImage image = new BufferedImage(100, 40, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 100; x++) {
            for (int y = 0; y < 40; y++) {
                image.setRGB(x, y, 0xeeeeee);
            }
        }
        for (int i = 0; i < code.length(); i++) {
            int[] rows = DIGITS[code.charAt(i) - '0'];
            int left = 10 + i * 22;
            for (int row = 0; row < 5; row++) {
                for (int col = 0; col < 3; col++) {
                    if ((rows[row] & (4 >> col)) != 0) {
                        for (int dx = 0; dx < scale; dx++) {
                            for (int dy = 0; dy < scale; dy++) {
                                image.setRGB(left + col * scale + dx, 7 + row * scale + dy, 0x333333);
                            }
                        }
                    }
                }
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }
}
