/*
 * Stand-in for the app's two servers: the public API (the PublicApiRequest calls the app makes: share data,
 * member goods, order creation, sign-in, user info, quit, cancel, feedback) and the ad API (AdvertApiRequest:
 * app settings, the ad places for the splash, ad show/click reports).
 * A small HTTP server on this machine's loopback (JDK com.sun.net.httpserver) with its own small data.
 * Public API bodies are {noAes, content, packageName}, content being the request map AES-encrypted with
 * the shared key (PublicApiConst.apiAes); every answer is {code, msg, data}, code 200 when done.
 * Billing stand-in: an order is kept and answered unpaid. Sign-in stand-in: a plain guest account per
 * device, never a member.
 */
package cn.torretia.stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.lang.reflect.Type;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public final class AppServerStub {

    /** The setting the app's Retrofit managers take their base URL from. */
    public static final String PROPERTY = "app.server.url";
    private static final String KEY = "abc0123456789abc";
    private static final Type MAP = new TypeToken<Map<String, Object>>() { }.getType();
    private static AppServerStub running;

    private final Gson gson = new Gson();
    private final HttpServer server;

    // its own data
    private final Map<String, Object> share = map("title", "日记：记录每一天", "description", "写日记、加图片、导出PDF，一起来记录生活",
            "url", "https://tool.example/share/diary.html", "icon", "https://resource.example/share/diary.png");
    private final List<Map<String, Object>> vipGoods = List.of(
            map("id", 1, "title", "月度会员", "disPrice", 12.0, "orgPrice", 18.0),
            map("id", 2, "title", "年度会员", "disPrice", 68.0, "orgPrice", 128.0),
            map("id", 3, "title", "永久会员", "disPrice", 98.0, "orgPrice", 198.0));
    private final Map<String, Object> appSet = map("custom_id", 201, "custom_nickname", "日记客服",
            "custom_avatar", "https://resource.example/chat/imgs/ic_kefu.png",
            "F_BeianCode", "ICP备00000000号-1A", "F_BeianUrl", "https://resource.example/beian.html", "F_PayConfirm", "1",
            "F_DisagreeADShow", 3, "F_AdActiveSecond", 5, "F_EnabledMark", 1, "F_NoAdTimes", 1,
            "F_ViewAdTimes", 3, "F_ViewJLAdMax", 6, "F_ViewAllAdMax", 12);
    private final List<Map<String, Object>> adPlaces = List.of(
            map("aid", "1", "advert_type", "Open", "advert_param_0", "5000001", "advert_param_1", "880000001"),
            map("aid", "2", "advert_type", "Lock", "advert_param_0", "5000001", "advert_param_1", "880000002"));

    // what it is sent
    private final Map<String, Map<String, Object>> accounts = new HashMap<>(); // by device id
    private final List<Map<String, Object>> orders = new ArrayList<>();
    private final List<Map<String, Object>> feedback = new ArrayList<>();
    private final List<Map<String, Object>> adReports = new ArrayList<>();
    private int nextUserId = 10001;

    private AppServerStub() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /** Starts the server once (a free loopback port), points the setting at it and gives its URL. */
    public static synchronized String start() {
        try {
            if (running == null) {
                running = new AppServerStub();
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        String url = "http://127.0.0.1:" + running.server.getAddress().getPort() + "/";
        System.setProperty(PROPERTY, url);
        return url;
    }

    /** The feedback received so far, each as its decrypted request map. */
    public static List<Map<String, Object>> feedback() {
        synchronized (running) {
            return new ArrayList<>(running.feedback);
        }
    }

    /** The public API's content cipher: AES/ECB/PKCS5 of the JSON, Base64. */
    public static String decrypt(String content, String key) {
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"));
            return new String(cipher.doFinal(Base64.getDecoder().decode(content)), StandardCharsets.UTF_8);
        } catch (Exception e) {
            throw new IllegalArgumentException("content does not decrypt", e);
        }
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring(1);
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        Map<String, Object> answer = path.startsWith("advert/") ? advert(path, body) : publicApi(path, body);
        byte[] out = gson.toJson(answer).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json;charset=UTF-8");
        exchange.sendResponseHeaders(200, out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }

    private Map<String, Object> publicApi(String path, String body) {
        JsonObject wrapper = JsonParser.parseString(body).getAsJsonObject();
        Map<String, Object> req = gson.fromJson(decrypt(wrapper.get("content").getAsString(), KEY), MAP);
        String deviceId = text(req.get("deviceId"));
        if (deviceId.isEmpty()) {
            return answer(400, "缺少设备号", null);
        }
        Map<String, Object> user = byToken(text(req.get("token")));
        switch (path) {
            case "commonconfig/common/getShare":
                return ok(share);
            case "commonpay/goods/getVipGoods":
                return ok(vipGoods);
            case "commonpay/pay/createOrder":
                return createOrder(req, deviceId);
            case "commonpay/personal/login":
                return ok(login(deviceId));
            case "commonconfig/personal/info":
                return user == null ? answer(401, "登录已失效，请重新登录", null) : ok(user);
            case "commonconfig/personal/quit":
                if (user == null) {
                    return answer(401, "登录已失效，请重新登录", null);
                }
                user.put("token", "");
                user.put("isLogin", false);
                return ok(guest());
            case "commonconfig/personal/cancel":
                if (user == null) {
                    return answer(401, "登录已失效，请重新登录", null);
                }
                accounts.values().remove(user);
                return ok(guest());
            case "commonconfig/common/addLeavingMessage":
                feedback.add(req);
                return ok(new HashMap<>());
            default:
                return answer(404, "没有这个接口：" + path, null);
        }
    }

    private Map<String, Object> advert(String path, String body) {
        switch (path) {
            case "advert/getAppSet":
                return ok(appSet);
            case "advert/getSpAdData":
                return ok(adPlaces);
            case "advert/postInfoView":
                adReports.add(gson.fromJson(formField(body, "json"), MAP));
                return ok(null);
            default:
                return answer(404, "没有这个接口：" + path, null);
        }
    }

    /** Keeps the order for goodsId and answers that it is not paid: nothing here takes money. */
    private Map<String, Object> createOrder(Map<String, Object> req, String deviceId) {
        String goodsId = text(req.get("goodsId"));
        for (Map<String, Object> goods : vipGoods) {
            if (text(goods.get("id")).equals(goodsId)) {
                String orderNo = "D" + (100000 + orders.size() + 1);
                orders.add(map("orderNo", orderNo, "goodsId", goodsId, "deviceId", deviceId, "paid", false));
                return answer(402, "订单" + orderNo + "未支付", null);
            }
        }
        return answer(400, "没有这个商品", null);
    }

    /** The device's guest account (made on first login) with a new token. */
    private Map<String, Object> login(String deviceId) {
        Map<String, Object> user = accounts.get(deviceId);
        if (user == null) {
            String userid = String.valueOf(nextUserId++);
            user = map("userid", userid, "userName", "游客" + userid, "userType", "普通用户", "status", "0", "avatar", "");
            accounts.put(deviceId, user);
        }
        user.put("token", UUID.randomUUID().toString().replace("-", ""));
        user.put("isLogin", true);
        return user;
    }

    private Map<String, Object> byToken(String token) {
        for (Map<String, Object> user : accounts.values()) {
            if (!token.isEmpty() && token.equals(user.get("token"))) {
                return user;
            }
        }
        return null;
    }

    private static Map<String, Object> guest() {
        return map("userid", "0", "token", "", "status", "0", "userName", "", "userType", "", "avatar", "", "isLogin", false);
    }

    private static String formField(String body, String name) {
        for (String pair : body.split("&")) {
            if (pair.startsWith(name + "=")) {
                return URLDecoder.decode(pair.substring(name.length() + 1), StandardCharsets.UTF_8);
            }
        }
        throw new IllegalArgumentException("no field " + name);
    }

    /** Request numbers come back from JSON as doubles: 2.0 reads as "2". */
    private static String text(Object value) {
        if (value instanceof Number && ((Number) value).doubleValue() == ((Number) value).longValue()) {
            return String.valueOf(((Number) value).longValue());
        }
        return value == null ? "" : value.toString();
    }

    private static Map<String, Object> ok(Object data) {
        return answer(200, "success", data);
    }

    private static Map<String, Object> answer(int code, String msg, Object data) {
        return map("code", code, "msg", msg, "data", data);
    }

    private static Map<String, Object> map(Object... keysAndValues) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            map.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return map;
    }
}
