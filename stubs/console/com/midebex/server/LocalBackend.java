package com.midebex.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.BindException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.UUID;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;
import javax.imageio.ImageIO;

/**
 * Stand-in for the app's backend: a small HTTP server on 127.0.0.1 that keeps its own state
 * (users, sessions, verification codes, orders, subscriptions) and answers the calls of
 * com.dx.wmx.http. API calls are POSTs under /api/ with signed headers and an AES body (the
 * protocol of app.core.RequestParamsBuilder, BodyEncoder and Crypto); answers are the
 * {code, message, server_time, timezone, data} envelope with data encrypted. It also serves the
 * WeChat download, sticker images, the agreement/FAQ/tutorial pages and a WeChat authorization
 * stand-in (GET /wx/authorize issues an auth code). Payment is not done here: orders stay unpaid
 * unless test code calls confirmPayment. Start with LocalBackend.start(port), stop with stop().
 */
public final class LocalBackend {

    private static final long DAY = 24L * 60 * 60 * 1000;
    private static final Gson GSON = new Gson();
    private static final SecureRandom RANDOM = new SecureRandom();
    private static final String[][] PAGES = {
            {"user_agreement", "用户协议"}, {"privacy_policy", "隐私政策"},
            {"vip_service_agreement", "会员服务协议"},
            {"payment_authorization_service_agreement", "付款授权服务协议"},
            {"common_problem", "常见问题"}, {"permission_tutorial", "权限设置教程"}};
    private static final int[] COLOURS = {0xFFE57373, 0xFF64B5F6, 0xFF81C784, 0xFFFFD54F};

    private static final Set<String> SIGNED = Set.of("x-timestamp", "x-package", "x-nonce", "token");

    private static LocalBackend running;

    private final HttpServer server;
    private final String base;
    private final JsonArray goods;
    private final String answerKey = key(0, "");
    private final Map<Integer, JsonObject> users = new HashMap<>();
    private final Map<String, Integer> sessions = new HashMap<>();
    private final Map<String, Integer> deviceUsers = new HashMap<>();
    private final Map<String, String> smsCodes = new HashMap<>();
    private final Set<String> wechatCodes = new HashSet<>();
    private final Map<String, JsonObject> orders = new HashMap<>();
    private final Map<Integer, JsonObject> subscriptions = new HashMap<>();
    private int nextId = 1;

    /** A refused call: answered with this (non-zero) code and message. */
    private static final class Refusal extends Exception {
        final int code;

        Refusal(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    private LocalBackend(HttpServer server) throws IOException {
        this.server = server;
        this.base = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        try (InputStream in = LocalBackend.class.getResourceAsStream("vip_goods.json")) {
            goods = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonArray();
        }
        server.createContext("/", this::handle);
    }

    /** Starts the backend on 127.0.0.1:port (waiting up to 30 s for the port to be free). */
    public static synchronized LocalBackend start(int port) throws IOException {
        stop();
        InetSocketAddress address = new InetSocketAddress(InetAddress.getLoopbackAddress(), port);
        HttpServer server = null;
        for (int tries = 0; server == null; tries++) {
            try {
                server = HttpServer.create(address, 0);
            } catch (BindException e) {
                if (tries >= 60) throw e;
                try {
                    Thread.sleep(500);
                } catch (InterruptedException interrupted) {
                    throw e;
                }
            }
        }
        // Each start builds a fresh instance, so users, sessions, codes, orders and subscriptions
        // from an earlier run are gone.
        running = new LocalBackend(server);
        server.start();
        System.out.println("[LocalBackend] listening on " + running.base);
        return running;
    }

    public static synchronized void stop() {
        if (running != null) {
            running.server.stop(0);
            running = null;
        }
    }

    /** The last verification code issued to this phone number (also printed on the console). */
    public synchronized String verificationCode(String phone) {
        return smsCodes.get(phone);
    }

    /** WeChat's authorization stand-in: a new auth code that api/bind/wechat accepts once. */
    public synchronized String issueWechatCode() {
        String code = "wx" + Long.toHexString(RANDOM.nextLong());
        wechatCodes.add(code);
        return code;
    }

    /** For tests only (payment itself answers unpaid): the order is paid, its user becomes VIP. */
    public synchronized void confirmPayment(String orderNo) {
        JsonObject order = orders.get(orderNo);
        if (order == null || order.get("paid").getAsBoolean()) return;
        order.addProperty("paid", true);
        JsonObject item = findGoods(order.get("goodsUuid").getAsString());
        JsonObject user = users.get(order.get("userId").getAsInt());
        long from = Math.max(System.currentTimeMillis(), user.get("vipExpireTime").getAsLong());
        user.addProperty("isVip", true);
        user.addProperty("vipExpireTime", from + item.get("vipDays").getAsLong() * DAY);
        user.addProperty("isFirstOrder", false);
        if (item.has("aliContinuePayGoods") && item.get("aliContinuePayGoods").getAsInt() == 1) {
            // The renewal agreement is only recorded: nothing here charges again at executeTime or
            // extends VIP, and only the heartbeat call clears isVip once vipExpireTime has passed.
            JsonObject sub = new JsonObject();
            sub.addProperty("status", 100);
            sub.addProperty("renewStatus", 1);
            sub.addProperty("userId", user.get("userId").getAsInt());
            sub.addProperty("agreementNo", "A" + orderNo.substring(1));
            sub.addProperty("price", order.get("amount").getAsDouble());
            sub.addProperty("goodsType", item.get("goodsName").getAsString());
            sub.addProperty("payPlatform", "0".equals(order.get("type").getAsString()) ? "微信" : "支付宝");
            sub.addProperty("deductionStyle", "到期自动扣款");
            sub.addProperty("executeTime", new SimpleDateFormat("yyyy年MM月dd日 HH:mm")
                    .format(new Date(user.get("vipExpireTime").getAsLong() - DAY)));
            subscriptions.put(user.get("userId").getAsInt(), sub);
        }
    }

    // ---- transport ----

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath().substring(1);
            if (path.startsWith("api/") && "POST".equals(exchange.getRequestMethod())) {
                answerApi(exchange, path.substring(4));
            } else if ("GET".equals(exchange.getRequestMethod())) {
                serveFile(exchange, path);
            } else {
                send(exchange, 405, "text/plain", new byte[0]);
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(exchange, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            exchange.close();
        }
    }

    private void answerApi(HttpExchange exchange, String call) throws IOException {
        Map<String, String> headers = new TreeMap<>();
        exchange.getRequestHeaders().forEach((k, v) -> headers.put(k.toLowerCase(), v.get(0)));
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        JsonObject answer = new JsonObject();
        answer.addProperty("server_time", System.currentTimeMillis());
        answer.addProperty("timezone", "Asia/Shanghai");
        try {
            if (!sign(headers).equals(headers.get("x-sign"))) throw new Refusal(401, "签名错误");
            JsonObject request = new JsonObject();
            if (!body.isEmpty()) {
                long ts = Long.parseLong(headers.get("x-timestamp"));
                String plain = decrypt(key((int) ts, headers.get("x-package")), body);
                if (plain == null) throw new Refusal(401, "请求无法解密");
                JsonElement parsed = JsonParser.parseString(plain);
                if (parsed.isJsonObject()) request = parsed.getAsJsonObject();
            }
            JsonElement data;
            synchronized (this) {
                data = dispatch(call, headers.get("token"), request);
            }
            if (data == null) {
                send(exchange, 404, "text/plain", new byte[0]);
                return;
            }
            answer.addProperty("code", 0);
            answer.addProperty("message", "success");
            answer.addProperty("data", encrypt(answerKey, GSON.toJson(data)));
        } catch (Refusal refusal) {
            answer.addProperty("code", refusal.code);
            answer.addProperty("message", refusal.getMessage());
        }
        send(exchange, 200, "application/json;charset=utf-8", GSON.toJson(answer).getBytes(StandardCharsets.UTF_8));
    }

    private void serveFile(HttpExchange exchange, String path) throws IOException {
        if (path.equals("wx/authorize")) {
            send(exchange, 200, "text/plain", issueWechatCode().getBytes(StandardCharsets.UTF_8));
        } else if (path.equals("files/wechat.apk")) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            try (ZipOutputStream zip = new ZipOutputStream(out)) {
                // The WeChat download is a zip holding a single empty AndroidManifest.xml, not an
                // installable package as a real APK is.
                zip.putNextEntry(new ZipEntry("AndroidManifest.xml"));
                zip.closeEntry();
            }
            send(exchange, 200, "application/vnd.android.package-archive", out.toByteArray());
        } else if (path.matches("stickers/\\d+\\.png")) {
            // Each sticker is a solid 64×64 square whose colour is its number modulo four, e.g.
            // stickers/101.png gives 101 % 4 = 1, the second colour.
            BufferedImage image = new BufferedImage(64, 64, BufferedImage.TYPE_INT_ARGB);
            int colour = COLOURS[Integer.parseInt(path.replaceAll("\\D", "")) % COLOURS.length];
            for (int y = 0; y < 64; y++) for (int x = 0; x < 64; x++) image.setRGB(x, y, colour);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(image, "png", out);
            send(exchange, 200, "image/png", out.toByteArray());
        } else {
            for (String[] page : PAGES) {
                if (path.equals("page/" + page[0] + ".html")) {
                    // The agreement, FAQ and tutorial pages are placeholders that carry only their
                    // title.
                    String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + page[1]
                            + "</title></head><body><h1>" + page[1] + "</h1><p>本页由本地服务提供。</p></body></html>";
                    send(exchange, 200, "text/html;charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
                    return;
                }
            }
            send(exchange, 404, "text/plain", new byte[0]);
        }
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        }
    }

    // ---- the calls (null answers HTTP 404) ----

    private JsonElement dispatch(String call, String token, JsonObject req) throws Refusal {
        Integer session = token == null ? null : sessions.get(token);
        switch (call) {
            case "config":
                return config(req);
            case "login/info":
                if (session != null) return loginInfo(token, "");
                // fall through: no live session, the device signs in
            case "login/device": {
                String deviceId = str(req, "deviceInfo", "deviceId");
                if (deviceId == null) deviceId = str(req, "deviceId"); // login/info sends it at the top
                Integer id = deviceId == null ? null : deviceUsers.get(deviceId);
                JsonObject user = id != null ? users.get(id) : newUser(deviceId, true);
                return loginInfo(newSession(user), "登录成功");
            }
            case "login/visitor":
                return loginInfo(newSession(newUser(str(req, "deviceInfo", "deviceId"), true)), "登录成功");
            case "login/phone": {
                String phone = str(req, "userInfo", "phoneNum");
                checkCode(phone, str(req, "userInfo", "code"));
                JsonObject user = findUser("phoneNum", phone);
                if (user == null) {
                    user = newUser(str(req, "deviceInfo", "deviceId"), false);
                    user.addProperty("phoneNum", phone);
                    user.addProperty("isBindPhone", true);
                }
                return loginInfo(newSession(user), "登录成功");
            }
            case "logout": {
                String ended = str(req, "token");
                sessions.remove(ended != null ? ended : String.valueOf(token));
                return GSON.toJsonTree("ok");
            }
            case "sms/code":
                return sendCode(str(req, "phoneNum"));
            case "bind/phone": {
                JsonObject user = requireUser(session);
                String phone = str(req, "phoneNum");
                checkCode(phone, str(req, "code"));
                JsonObject owner = findUser("phoneNum", phone);
                if (owner != null && owner != user) throw new Refusal(-2, "该手机号已绑定其他账号");
                user.addProperty("phoneNum", phone);
                user.addProperty("isBindPhone", true);
                user.addProperty("isVisitor", false);
                return loginInfo(token, "绑定成功");
            }
            case "bind/wechat": {
                JsonObject user = requireUser(session);
                if (!wechatCodes.remove(str(req, "code"))) throw new Refusal(-2, "微信授权无效，请重新授权");
                user.addProperty("openid", "openid_" + user.get("userId").getAsInt());
                user.addProperty("nickname", "微信用户" + user.get("userId").getAsInt());
                return loginInfo(token, "绑定成功");
            }
            case "heartbeat": {
                if (session == null) return null;
                JsonObject user = users.get(session);
                if (user.get("isVip").getAsBoolean()
                        && user.get("vipExpireTime").getAsLong() < System.currentTimeMillis()) {
                    user.addProperty("isVip", false);
                }
                JsonObject heart = new JsonObject();
                heart.addProperty("sucess", true);
                heart.addProperty("status", 200);
                heart.addProperty("message", "ok");
                heart.add("userInfo", userInfo(token));
                return heart;
            }
            case "vip/goods": {
                JsonObject info = new JsonObject();
                JsonObject user = session == null ? null : users.get(session);
                info.addProperty("isLogin", user != null);
                info.addProperty("isVip", user != null && user.get("isVip").getAsBoolean());
                info.addProperty("showName", user == null ? "" : user.get("showUid").getAsString());
                info.addProperty("payType", "1");
                info.add("goodsList", goods.deepCopy());
                return info;
            }
            case "vip/order":
                return placeOrder(requireUser(session), req);
            case "vip/subscription": {
                JsonObject sub = subscriptions.get(requireUser(session).get("userId").getAsInt());
                if (sub != null) return sub;
                JsonObject none = new JsonObject();
                none.addProperty("status", 0);
                return none;
            }
            case "vip/subscription/cancel": {
                JsonObject sub = subscriptions.get(requireUser(session).get("userId").getAsInt());
                if (sub == null || sub.get("status").getAsInt() != 100
                        || !sub.get("agreementNo").getAsString().equals(str(req, "agreementNo"))) {
                    throw new Refusal(-2, "没有可取消的订阅");
                }
                sub.addProperty("status", 0);
                sub.addProperty("renewStatus", 0);
                return GSON.toJsonTree("已取消自动续费");
            }
            case "sticker/list":
                return stickers();
            case "praise/task": {
                JsonObject user = requireUser(session);
                if (str(req, "goodsUuid") != null) {
                    user.addProperty("finishTaskCount", user.get("finishTaskCount").getAsInt() + 1);
                }
                JsonObject praise = new JsonObject();
                praise.addProperty("finishTaskCount", user.get("finishTaskCount").getAsInt());
                praise.addProperty("continueWithdrawDay", 0);
                praise.addProperty("isCurDayWithdraw", false);
                praise.addProperty("returnCash", 0);
                praise.addProperty("curYearTotalWithdraw", 0);
                praise.add("goodsList", new JsonArray());
                return praise;
            }
            default:
                return null;
        }
    }

    /** The release on offer: system properties backend.release.versionName / versionCode / downUrl, else the app's. */
    private JsonObject config(JsonObject req) {
        String code = System.getProperty("backend.release.versionCode", "1");
        String asked = str(req, "versionCode");
        JsonObject update = new JsonObject();
        update.addProperty("versionName", System.getProperty("backend.release.versionName", "1.0.0"));
        update.addProperty("versionCode", code);
        update.addProperty("versionSort", code);
        update.addProperty("isUpdate", asked != null && Long.parseLong(code) > Long.parseLong(asked) ? 1 : 0);
        update.addProperty("des", "");
        update.addProperty("downUrl", System.getProperty("backend.release.downUrl", base + "files/pretty.apk"));
        JsonObject wx = new JsonObject();
        wx.addProperty("downUrl", base + "files/wechat.apk");
        JsonObject config = new JsonObject();
        config.add("updateInfo", update);
        config.add("check_info", new JsonObject());
        config.add("WXInfo", wx);
        return config;
    }

    private JsonObject sendCode(String phone) throws Refusal {
        if (phone == null || !phone.matches("1\\d{10}")) throw new Refusal(-2, "请输入正确的手机号");
        // No SMS goes out: the code is only stored and printed. The 60-second wait reported in
        // nextSendSecond is not enforced, and a new request replaces the stored code.
        String code = String.format("%06d", RANDOM.nextInt(1000000));
        smsCodes.put(phone, code);
        System.out.println("[LocalBackend] verification code for " + phone + ": " + code);
        JsonObject info = new JsonObject();
        info.addProperty("nextSendSecond", 60);
        info.addProperty("status", 200);
        info.addProperty("message", "验证码已发送");
        return info;
    }

    private void checkCode(String phone, String code) throws Refusal {
        if (phone == null || code == null || !code.equals(smsCodes.get(phone))) {
            throw new Refusal(-2, "验证码错误");
        }
        smsCodes.remove(phone);
    }

    private JsonObject placeOrder(JsonObject user, JsonObject req) throws Refusal {
        String type = str(req, "type");
        JsonObject item = findGoods(str(req, "goods", "goodsUuid"));
        if (item == null) throw new Refusal(-2, "商品不存在");
        if (!"0".equals(type) && !"1".equals(type)) throw new Refusal(-2, "不支持的支付方式");
        boolean continuous = "1".equals(type) && item.has("aliContinuePayGoods")
                && item.get("aliContinuePayGoods").getAsInt() == 1;
        double amount = item.get(continuous ? "aliContinuePayPrice" : "price").getAsDouble();
        String orderNo = "T" + System.currentTimeMillis() + (nextId++);
        JsonObject order = new JsonObject();
        order.addProperty("orderNo", orderNo);
        order.addProperty("goodsUuid", item.get("goodsUuid").getAsString());
        order.addProperty("userId", user.get("userId").getAsInt());
        order.addProperty("type", type);
        order.addProperty("amount", amount);
        order.addProperty("paid", false);
        orders.put(orderNo, order);
        String payData;
        if ("0".equals(type)) {
            JsonObject req0 = new JsonObject();
            req0.addProperty("appid", "local");
            req0.addProperty("partnerid", "local");
            req0.addProperty("prepayid", "wx" + orderNo);
            req0.addProperty("package", "Sign=WXPay");
            req0.addProperty("noncestr", UUID.randomUUID().toString().replace("-", ""));
            req0.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            // The pay parameters are placeholders: appid and partnerid are "local", and sign is a
            // SHA-256 of order number and amount, not a signature made with a merchant key as
            // WeChat Pay and Alipay use.
            req0.addProperty("sign", sha256(orderNo + amount));
            payData = GSON.toJson(req0);
        } else {
            payData = "app_id=local&method=alipay.trade.app.pay&out_trade_no=" + orderNo
                    + "&total_amount=" + amount + (continuous ? "&agreement_sign=1" : "")
                    + "&sign=" + sha256(orderNo + amount);
        }
        JsonObject pay = new JsonObject();
        pay.addProperty("type", type);
        pay.addProperty("payData", payData);
        pay.addProperty("orderData", GSON.toJson(order));
        return pay;
    }

    private JsonArray stickers() {
        String[] names = {"可爱", "节日"};
        JsonArray list = new JsonArray();
        for (int p = 0; p < names.length; p++) {
            JsonObject parent = new JsonObject();
            parent.addProperty("id", p + 1);
            parent.addProperty("nameCn", names[p]);
            parent.addProperty("orderNum", p);
            JsonArray children = new JsonArray();
            for (int c = 0; c < COLOURS.length; c++) {
                int id = 100 * (p + 1) + c;
                JsonObject child = new JsonObject();
                child.addProperty("id", id);
                child.addProperty("parentId", p + 1);
                child.addProperty("nameCn", names[p] + (c + 1));
                child.addProperty("smallPicUrl", base + "stickers/" + id + ".png");
                child.addProperty("bigPicUrl", base + "stickers/" + id + ".png");
                child.addProperty("orderNum", c);
                children.add(child);
            }
            parent.addProperty("smallPicUrl", children.get(0).getAsJsonObject().get("smallPicUrl").getAsString());
            parent.add("children", children);
            list.add(parent);
        }
        return list;
    }

    // ---- users and sessions ----

    private JsonObject newUser(String deviceId, boolean visitor) {
        int id = nextId++;
        JsonObject user = new JsonObject();
        user.addProperty("userId", id);
        user.addProperty("showUid", String.valueOf(100000 + id));
        user.addProperty("userType", visitor ? 0 : 1);
        user.addProperty("isVisitor", visitor);
        user.addProperty("isVip", false);
        user.addProperty("vipExpireTime", 0L);
        user.addProperty("isFirstOrder", true);
        user.addProperty("isBindPhone", false);
        user.addProperty("finishTaskCount", 0);
        user.addProperty("deviceId", deviceId);
        if (visitor) user.addProperty("phoneNum", "visitor_" + (deviceId != null ? deviceId : String.valueOf(id)));
        users.put(id, user);
        if (deviceId != null) deviceUsers.put(deviceId, id);
        return user;
    }

    private String newSession(JsonObject user) {
        String token = UUID.randomUUID().toString().replace("-", "");
        sessions.put(token, user.get("userId").getAsInt());
        return token;
    }

    private JsonObject requireUser(Integer session) throws Refusal {
        if (session == null) throw new Refusal(-2, "请先登录");
        return users.get(session);
    }

    private JsonObject findUser(String field, String value) {
        for (JsonObject user : users.values()) {
            if (user.has(field) && !user.get(field).isJsonNull() && user.get(field).getAsString().equals(value)) {
                return user;
            }
        }
        return null;
    }

    private JsonObject findGoods(String uuid) {
        for (JsonElement item : goods) {
            if (item.getAsJsonObject().get("goodsUuid").getAsString().equals(uuid)) return item.getAsJsonObject();
        }
        return null;
    }

    private JsonObject userInfo(String token) {
        JsonObject info = users.get(sessions.get(token)).deepCopy();
        info.addProperty("token", token);
        // The expiry is reported 30 days ahead, but sessions here never expire; they end only on
        // logout or when the server is stopped.
        info.addProperty("tokenExpireTime", System.currentTimeMillis() + 30 * DAY);
        return info;
    }

    private JsonObject loginInfo(String token, String message) {
        JsonObject user = userInfo(token);
        JsonObject info = new JsonObject();
        info.addProperty("token", token);
        info.add("deviceId", user.get("deviceId"));
        info.add("tokenExpireTime", user.get("tokenExpireTime"));
        info.addProperty("sucess", true);
        info.addProperty("message", message);
        info.addProperty("status", 200);
        info.add("userType", user.get("userType"));
        info.add("userInfo", user);
        return info;
    }

    private static String str(JsonObject obj, String... path) {
        JsonElement e = obj;
        for (String name : path) {
            if (e == null || !e.isJsonObject()) return null;
            e = e.getAsJsonObject().get(name);
        }
        return e == null || e.isJsonNull() || e.getAsString().isEmpty() ? null : e.getAsString();
    }

    // ---- the protocol's other end ----

    /** SHA-256 hex of "k=v&…" over the headers the app signs (keys in order, signature left out). */
    private static String sign(Map<String, String> headers) {
        StringBuilder text = new StringBuilder();
        for (Map.Entry<String, String> e : headers.entrySet()) {
            String k = e.getKey();
            if (!SIGNED.contains(k)) continue;
            if (text.length() > 0) text.append('&');
            text.append(k).append('=').append(e.getValue());
        }
        return sha256(text.toString());
    }

    private static String sha256(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static String key(int token, String secret) {
        try {
            byte[] d = MessageDigest.getInstance("SHA-256")
                    .digest((token + ":" + (secret == null ? "" : secret)).getBytes(StandardCharsets.UTF_8));
            return Base64.getEncoder().encodeToString(java.util.Arrays.copyOf(d, 16));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static String encrypt(String key, String plain) {
        try {
            byte[] iv = new byte[16];
            RANDOM.nextBytes(iv);
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(Base64.getDecoder().decode(key), "AES"),
                    new IvParameterSpec(iv));
            byte[] body = cipher.doFinal(plain.getBytes(StandardCharsets.UTF_8));
            byte[] out = java.util.Arrays.copyOf(iv, 16 + body.length);
            System.arraycopy(body, 0, out, 16, body.length);
            return Base64.getEncoder().encodeToString(out);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static String decrypt(String key, String text) {
        try {
            byte[] in = Base64.getDecoder().decode(text);
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(Base64.getDecoder().decode(key), "AES"),
                    new IvParameterSpec(in, 0, 16));
            return new String(cipher.doFinal(in, 16, in.length - 16), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return null;
        }
    }
}
