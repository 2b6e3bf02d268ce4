// Stand-in for the app's own server, which can't be had here. It is not the real backend: a small working
// replacement written from the app's callers, on okhttp's MockWebServer, keeping accounts, SMS codes, stores and
// devices (from standin-data.json), orders, wallets, deposits, coupons, repairs and partner applications in memory.
// It answers in the envelope the app reads ({code, msg, data}); code 100020 asks the app to log in again.
// The cabinets and line devices are a plain stand-in on its WebSocket endpoint (/ws): they answer the handshake,
// eject a power bank after a confirmed rent order and send a line password for a paid line order.
// SMS messages can't be sent: each code is logged and kept, and tests read it with lastCode(mobile).
package com.priroria.stub.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStreamReader;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Function;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import okhttp3.HttpUrl;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

public final class StandInServer extends Dispatcher {

    /** The key and iv the app encrypts manuallyEndOrder bodies with (OrderDetailsActivity). */
    static final String AES_KEY = "AES_KEY_16_BYTES";

    /** The one bucket of the object store; the OSS SDK puts objects path-style (/bucket/key) on an IP endpoint. */
    static final String BUCKET = "standin";

    private static StandInServer shared;

    private final MockWebServer web = new MockWebServer();
    private final Gson gson = new Gson();
    private final Random random = new Random();
    private final Map<String, Route> routes = new LinkedHashMap<>();
    private final List<WebSocket> sockets = new CopyOnWriteArrayList<>();
    private JsonObject data;

    // ---- state (reset() reloads it from the data file) ----
    final Map<Long, User> users = new LinkedHashMap<>();
    final Map<String, Long> tokens = new HashMap<>();
    final Map<String, String> codes = new HashMap<>();
    final Map<String, String> config = new HashMap<>();
    final Map<String, Device> devices = new LinkedHashMap<>();
    final Map<String, Order> orders = new LinkedHashMap<>();
    final Map<String, PayOrder> payOrders = new LinkedHashMap<>();
    final List<JsonObject> repairs = new ArrayList<>();
    final List<JsonObject> joins = new ArrayList<>();
    final Map<String, byte[]> objects = new HashMap<>();
    private long nextId;

    /** Starts the one server of this JVM on this machine and points the app at it (ApiConfig's settings). */
    public static synchronized StandInServer shared() {
        if (shared == null) {
            StandInServer server = new StandInServer();
            try {
                server.web.setDispatcher(server);
                server.web.start(InetAddress.getByName("127.0.0.1"), 0);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            System.setProperty("shudian.api.url", server.url(""));
            System.setProperty("shudian.socket.url", server.url("ws").replace("http://", "ws://"));
            System.setProperty("shudian.oss.url", server.url(BUCKET + "/"));
            System.setProperty("shudian.wx.url", server.url(""));
            server.reset();
            shared = server;
        }
        return shared;
    }

    private StandInServer() {
        routes();
    }

    public String url(String path) {
        return web.url("/" + path).toString();
    }

    /** Back to the data file: the seeded accounts, stores, devices and config, no orders. */
    public synchronized void reset() {
        try (InputStreamReader in = new InputStreamReader(
                StandInServer.class.getResourceAsStream("standin-data.json"), StandardCharsets.UTF_8)) {
            data = new JsonParser().parse(in).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        users.clear(); tokens.clear(); codes.clear(); config.clear(); devices.clear(); orders.clear();
        payOrders.clear(); repairs.clear(); joins.clear(); objects.clear();
        nextId = 20000;
        for (JsonElement e : data.getAsJsonArray("users")) {
            User u = gson.fromJson(e, User.class);
            users.put(u.id, u);
        }
        for (Map.Entry<String, JsonElement> e : data.getAsJsonObject("config").entrySet()) {
            config.put(e.getKey(), e.getValue().getAsString().replace("{base}", url("")));
        }
        for (JsonElement e : data.getAsJsonArray("devices")) {
            Device d = gson.fromJson(e, Device.class);
            devices.put(d.deviceSn, d);
        }
    }

    // ---------------------------------------------------------------- what tests and the start read/do

    /** The last SMS code sent to this mobile (the SMS itself can't be sent). */
    public synchronized String lastCode(String mobile) {
        String last = null;
        for (Map.Entry<String, String> e : codes.entrySet()) {
            if (e.getKey().endsWith("|" + mobile)) last = e.getValue();
        }
        return last;
    }

    public synchronized User user(String mobile) {
        for (User u : users.values()) if (mobile.equals(u.mobile)) return u;
        return null;
    }

    /** The account a WeChat or Facebook sign-in made or found (its openid / Facebook id). */
    public synchronized User userByCode(String userCode) {
        for (User u : users.values()) if (userCode.equals(u.userCode)) return u;
        return null;
    }

    /** Logs a seeded user in as the app would be after a password login, returning the token the app keeps. */
    public synchronized String tokenFor(String mobile) {
        String token = UUID.randomUUID().toString();
        tokens.put(token, user(mobile).id);
        return token;
    }

    public synchronized Order order(String orderSn) {
        return orders.get(orderSn);
    }

    public synchronized List<Order> ordersOf(String mobile) {
        List<Order> list = new ArrayList<>();
        for (Order o : orders.values()) if (o.userId == user(mobile).id) list.add(o);
        return list;
    }

    /** The payment orders (recharge, deposit, ...) a user has made, oldest first: what a test confirms as paid. */
    public synchronized List<String> payOrdersOf(String mobile) {
        List<String> list = new ArrayList<>();
        for (PayOrder p : payOrders.values()) if (p.userId == user(mobile).id) list.add(p.orderSn);
        return list;
    }

    public synchronized byte[] object(String key) {
        return objects.get(key);
    }

    public synchronized List<JsonObject> repairs() {
        return new ArrayList<>(repairs);
    }

    public synchronized List<JsonObject> joins() {
        return new ArrayList<>(joins);
    }

    public synchronized void setConfig(String key, String value) {
        config.put(key, value);
    }

    /** The cabinet stand-in: a power bank is put back into a free slot of a cabinet; its order waits for payment. */
    public synchronized void returnPowerBank(String bankSn, String deviceSn) {
        Device d = devices.get(deviceSn);
        for (int i = 0; i < d.slots.length; i++) {
            if (d.slots[i] == null) {
                d.slots[i] = bankSn;
                break;
            }
        }
        for (Order o : orders.values()) {
            if (bankSn.equals(o.bankSn) && "USING".equals(o.status)) {
                o.completeTime = System.currentTimeMillis();
                o.amount = rentAmount(o, o.completeTime);
                o.status = o.amount.signum() == 0 ? "FINISH" : "PENDING";
            }
        }
    }

    /** The cabinet stand-in: the channel of this slot closes, so ejecting from it fails (RENT_RESULT code 1). */
    public synchronized void closeChannel(String deviceSn, int slot) {
        devices.get(deviceSn).closedSlot = slot;
    }

    /** The payment service confirms a payment order (only tests do this: outside them Alipay/WeChat Pay stay unpaid). */
    public synchronized void confirmPayment(String orderSn) {
        PayOrder p = payOrders.get(orderSn);
        User u = users.get(p.userId);
        p.paid = true;
        switch (p.orderType) {
            case "RG":
                u.balance = u.balance.add(p.amount);
                transaction(u, p.orderSn, p.amount, p.payModel, "RECHARGE", "IN");
                break;
            case "DE":
                u.deposit = u.deposit.add(p.amount);
                u.depositOrderSn = p.orderSn;
                u.refundStage = null;
                transaction(u, p.orderSn, p.amount, p.payModel, "DEPOSIT", "IN");
                break;
            case "PR":
                Order line = linePrepaidBy(p);
                if (line != null) payLine(u, line, p.amount, p.payModel);
                break;
            default:
                Order o = orders.get(p.orderSn);
                if (o != null) {
                    o.status = "FINISH";
                    transaction(u, o.orderSn, o.amount, p.payModel, "ORDER_CONSUME", "OUT");
                }
        }
    }

    // ---------------------------------------------------------------- dispatch

    interface Handler extends Function<Call, Object> { }

    static final class Route {
        final String method; final String[] parts; final boolean auth; final Handler handler;
        Route(String method, String pattern, boolean auth, Handler handler) {
            this.method = method; this.parts = pattern.split("/"); this.auth = auth; this.handler = handler;
        }
    }

    /** One request as a handler sees it. */
    public final class Call {
        final RecordedRequest request;
        final HttpUrl url;
        final Map<String, String> path = new HashMap<>();
        User user;
        private JsonObject body;
        Call(RecordedRequest request) {
            this.request = request;
            this.url = request.getRequestUrl();
        }
        String query(String name) { return url.queryParameter(name); }
        double queryDouble(String name) { return Double.parseDouble(query(name)); }
        int queryInt(String name, int fallback) { return query(name) == null ? fallback : Integer.parseInt(query(name)); }
        String pathParam(String name) { return path.get(name); }
        JsonObject body() {
            if (body == null) {
                String text = request.getBody().readUtf8();
                body = text.isEmpty() ? new JsonObject() : new JsonParser().parse(text).getAsJsonObject();
            }
            return body;
        }
        String field(String name) {
            JsonElement e = body().get(name);
            return e == null || e.isJsonNull() ? null : e.getAsString();
        }
    }

    /** A business error: answered as {code:-1, msg}. */
    static final class Refused extends RuntimeException {
        Refused(String msg) { super(msg); }
    }

    /** A page or object, answered as it is (not in the envelope). */
    static final class Raw {
        final MockResponse response;
        Raw(MockResponse response) { this.response = response; }
    }

    @Override
    public MockResponse dispatch(RecordedRequest request) {
        String path = request.getRequestUrl().encodedPath().substring(1);
        if (path.equals("ws")) {
            return new MockResponse().withWebSocketUpgrade(new CabinetSocket());
        }
        synchronized (this) {
            for (Route r : routes.values()) {
                Call call = new Call(request);
                if (!r.method.equals(request.getMethod()) || !matches(r, path, call)) continue;
                try {
                    if (r.auth) {
                        Long id = tokens.get(request.getHeader("Authorization"));
                        if (id == null) return envelope(100020, "登录已失效，请重新登录", JsonNull.INSTANCE);
                        call.user = users.get(id);
                    }
                    Object result = r.handler.apply(call);
                    if (result instanceof Raw) return ((Raw) result).response;
                    return envelope(0, "success", result == null ? new JsonObject() : gson.toJsonTree(result));
                } catch (Refused e) {
                    return envelope(-1, e.getMessage(), JsonNull.INSTANCE);
                }
            }
        }
        return new MockResponse().setResponseCode(404);
    }

    private static boolean matches(Route r, String path, Call call) {
        String[] parts = path.split("/");
        if (parts.length != r.parts.length) return false;
        for (int i = 0; i < parts.length; i++) {
            if (r.parts[i].startsWith("{")) {
                call.path.put(r.parts[i].substring(1, r.parts[i].length() - 1), HttpUrl.parse("http://h/" + parts[i]).pathSegments().get(0));
            } else if (!r.parts[i].equals(parts[i])) {
                return false;
            }
        }
        return true;
    }

    private MockResponse envelope(int code, String msg, JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        o.add("data", data);
        return new MockResponse().setHeader("Content-Type", "application/json; charset=utf-8").setBody(o.toString());
    }

    private void open(String method, String pattern, Handler h) { routes.put(method + " " + pattern, new Route(method, pattern, false, h)); }

    private void user(String method, String pattern, Handler h) { routes.put(method + " " + pattern, new Route(method, pattern, true, h)); }

    /** Success with an empty object as data: the app gets its callback (code 0 with null data would emit nothing). */
    private static Object done() { return new JsonObject(); }

    // ---------------------------------------------------------------- the endpoints

    private void routes() {
        // ----- open: accounts, codes, config
        open("POST", "user/api/open/v1/auth/sendSms", c -> sendCode("login", c.field("areaCode"), c.field("mobile"), true));
        open("POST", "user/api/open/v1/user/register/sendSms", c -> sendCode("register", c.field("areaCode"), c.field("mobile"), false));
        open("POST", "user/api/open/v1/auth/sendSms/forgetPassword", c -> sendCode("forget", c.field("areaCode"), c.field("mobile"), true));
        open("POST", "user/api/open/v1/auth/changePasswordCheckCode", c -> { checkCode("forget", c.field("mobile"), c.field("authCode"), false); return done(); });
        open("PUT", "user/api/open/v1/auth/resetPassword", c -> {
            User u = existing(c.field("areaCode"), c.field("mobile"));
            checkCode("forget", c.field("mobile"), c.field("authCode"), true);
            u.password = c.field("password");
            return done();
        });
        open("POST", "user/api/open/v1/user/register", c -> {
            if (user(c.field("mobile")) != null) throw new Refused("该手机号已注册");
            if (!c.body().has("checkAuthCode") || c.body().get("checkAuthCode").getAsBoolean()) {
                checkCode("register", c.field("mobile"), c.field("authCode"), true);
            }
            User u = new User();
            u.id = nextId++;
            u.areaCode = c.field("areaCode"); u.mobile = c.field("mobile"); u.password = c.field("password");
            u.nickName = ""; u.img = c.field("url") == null ? "" : c.field("url"); u.userType = "APP";
            users.put(u.id, u);
            return done();
        });
        open("POST", "user/api/open/v1/auth", this::auth);
        open("GET", "user/api/open/v1/auth/findValueByKey", this::configValue);

        // ----- the user
        user("GET", "user/api/v1/global/config/findValueByKey", this::configValue);
        user("GET", "user/api/v1/sys/user/info", c -> {
            JsonObject o = new JsonObject();
            o.addProperty("img", c.user.img);
            o.addProperty("nickName", c.user.nickName);
            o.addProperty("userId", c.user.id);
            o.addProperty("mobile", c.user.mobile);
            o.addProperty("userType", c.user.userType);
            return o;
        });
        user("POST", "user/api/v1/auth/logout", c -> {
            tokens.remove(c.request.getHeader("Authorization"));
            return done();
        });
        user("PUT", "user/api/v1/sys/user/updateNickName", c -> {
            if (c.field("nickName") == null || c.field("nickName").trim().isEmpty()) throw new Refused("昵称不能为空");
            c.user.nickName = c.field("nickName");
            return done();
        });
        user("PUT", "user/api/v1/sys/user/updateUrl", c -> { c.user.img = c.field("url"); return done(); });
        user("POST", "user/api/v1/sys/user/sendCode/resetPassword", c -> sendOwnCode("setting", c));
        user("POST", "user/api/v1/sys/user/changePasswordCheckCode", c -> { checkCode("setting", c.user.mobile, c.field("authCode"), false); return done(); });
        user("POST", "user/api/v1/sys/user/updatePassword/bySendCode", c -> {
            // the code was checked just before (changePasswordCheckCode) and is used up here
            if (codes.remove("setting|" + c.user.mobile) == null) throw new Refused("请先获取验证码");
            c.user.password = c.field("password");
            return done();
        });
        user("POST", "user/api/v1/sys/user/sendCode/changeMobileSendCodeFirst", c -> sendOwnCode("phoneOld", c));
        user("POST", "user/api/v1/sys/user/changeMobileCheckCode", c -> { checkCode("phoneOld", c.user.mobile, c.field("authCode"), true); c.user.phoneChecked = true; return done(); });
        user("POST", "user/api/v1/sys/user/sendCode/changeMobileSendCode", c -> {
            if (user(c.field("mobile")) != null) throw new Refused("该手机号已注册");
            return sendCode("phoneNew", c.field("areaCode"), c.field("mobile"), false);
        });
        user("PUT", "user/api/v1/sys/user/changeMobile", c -> {
            if (!c.user.phoneChecked) throw new Refused("请先验证原手机号");
            if (user(c.field("mobile")) != null) throw new Refused("该手机号已注册");
            checkCode("phoneNew", c.field("mobile"), c.field("authCode"), true);
            c.user.mobile = c.field("mobile");
            c.user.areaCode = c.field("areaCode");
            c.user.phoneChecked = false;
            return done();
        });

        // ----- wallet and deposit
        user("GET", "user/api/v1/sys/user/asset", c -> asset(c.user));
        user("GET", "user/api/v1/sys/user/asset/queryUserDepositStatus", c -> {
            User u = c.user;
            JsonObject o = new JsonObject();
            boolean has = u.deposit.signum() > 0;
            o.addProperty("deposit", has && u.refundStage == null);
            o.addProperty("noDeposit", !has);
            o.addProperty("initRefund", "INIT".equals(u.refundStage));
            o.addProperty("platformApproval", "APPROVAL".equals(u.refundStage));
            o.addProperty("platformAuditFailed", "FAILED".equals(u.refundStage));
            o.addProperty("payCompanyRefund", "PAY_COMPANY".equals(u.refundStage));
            o.addProperty("refund", "REFUND".equals(u.refundStage));
            return o;
        });
        user("GET", "user/api/v1/sys/user/orderTransactionDetail", c -> {
            int pageNum = c.queryInt("pageNum", 1), pageSize = c.queryInt("pageSize", 10);
            List<JsonObject> all = new ArrayList<>(c.user.transactions);
            java.util.Collections.reverse(all);
            JsonObject o = new JsonObject();
            o.addProperty("currPage", pageNum);
            o.addProperty("pageSize", pageSize);
            o.addProperty("totalCount", all.size());
            o.addProperty("totalPage", (all.size() + pageSize - 1) / pageSize);
            o.add("list", page(all, pageNum, pageSize));
            return o;
        });
        user("GET", "user/api/v1/global/config/queryPayModels/{phoneModel}", c -> new Raw(plain(wrapper(data.get("payModels")))));
        user("POST", "order/api/v1/rechargeOrder/createOrder", c -> {
            BigDecimal amount = money(c.body().get("amount"));
            if (amount.signum() <= 0) throw new Refused("金额必须大于0");
            PayOrder p = payOrder(c.user, c.field("orderType"), amount);
            p.deviceSn = c.field("deviceSn");
            JsonObject o = new JsonObject();
            o.addProperty("amount", p.amount);
            o.addProperty("orderSn", p.orderSn);
            return o;
        });
        user("POST", "order/api/v1/depositOrder/createOrder", c -> {
            if (c.user.deposit.signum() > 0 && c.user.refundStage == null) throw new Refused("您已缴纳押金");
            PayOrder p = payOrder(c.user, "DE", money(c.body().get("amount")));
            JsonObject o = new JsonObject();
            o.addProperty("amount", p.amount);
            o.addProperty("orderSn", p.orderSn);
            return o;
        });
        user("GET", "order/api/v1/depositOrder", c -> {
            PayOrder p = c.user.depositOrderSn == null ? null : payOrders.get(c.user.depositOrderSn);
            JsonObject o = new JsonObject();
            o.addProperty("id", p == null ? 0 : p.id);
            o.addProperty("orderSn", p == null ? "" : p.orderSn);
            o.addProperty("payAmount", c.user.deposit);
            o.addProperty("payModel", p == null ? "" : p.payModel);
            o.addProperty("status", c.user.refundStage == null ? "PAID" : c.user.refundStage);
            o.addProperty("ticket", p == null ? "" : p.orderSn);
            return o;
        });
        user("POST", "order/api/v1/refundOrder/refundOrder", c -> {
            User u = c.user;
            if (u.deposit.signum() <= 0 || u.refundStage != null) throw new Refused("没有可退的押金");
            for (Order o : orders.values()) {
                if (o.userId == u.id && o.deviceType == 0 && !o.status.equals("FINISH") && !o.status.equals("CLOSED")) {
                    throw new Refused("您有未完成的订单，不能退押金");
                }
            }
            // the refund goes back the way it came; the stand-in does every stage at once
            transaction(u, c.field("orderSn"), u.deposit, c.field("refundAccount"), "DEPOSIT_REFUND", "OUT");
            u.deposit = BigDecimal.ZERO;
            u.refundStage = "REFUND";
            u.depositOrderSn = null;
            return done();
        });
        user("POST", "order/api/v1/pay", c -> {
            PayOrder p = payOrders.get(c.field("orderSn"));
            if (p == null) {
                // an order that ends a rent or a line order
                Order o = orders.get(c.field("orderSn"));
                if (o == null || o.userId != c.user.id) throw new Refused("订单不存在");
                p = payOrder(c.user, "OR", money(c.body().get("amount")), o.orderSn);
            }
            p.payModel = c.field("payModel");
            JsonObject o = new JsonObject();
            if ("ALIPAY_APP".equals(p.payModel)) {
                // Alipay's app payment takes an orderStr that is a signed, URL-encoded parameter
                // string carrying sign and sign_type among its fields; this one holds only three
                // unsigned fields built from the order, so it does not come from Alipay and cannot
                // open a real payment.
                o.addProperty("orderStr", "app_id=standin&biz_content=" + p.orderSn + "&total_amount=" + p.amount);
            } else {
                // WeChat Pay's app payment needs a prepayId issued by WeChat Pay and a sign
                // computed over the other fields with the merchant key; here the prepayId is made
                // from the order number and the sign is a fixed word, so these parameters cannot
                // start a real payment.
                o.addProperty("appId", "YOUR_WECHAT_APP_ID");
                o.addProperty("partnerId", "standin");
                o.addProperty("prepayId", "prepay_" + p.orderSn);
                o.addProperty("packageValue", "Sign=WXPay");
                o.addProperty("nonceStr", Long.toHexString(random.nextLong()));
                o.addProperty("timeStamp", String.valueOf(System.currentTimeMillis() / 1000));
                o.addProperty("sign", "standin");
            }
            return o;
        });

        // ----- coupons
        user("GET", "user/api/v1/sys/coupon/user/searchCouponCountByUserId", c -> {
            String status = c.query("couponStatus");
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject coupon : c.user.coupons) {
                if (status == null || status.equals(couponStatus(c.user, coupon))) {
                    JsonObject x = coupon.deepCopy();
                    x.addProperty("couponStatus", couponStatus(c.user, coupon));
                    list.add(x);
                }
            }
            return pageInfo(list, c.queryInt("pageNum", 1), c.queryInt("pageSize", 10));
        });
        user("POST", "user/api/v1/sys/coupon/insertCouponUserVolume", c -> {
            String sn = c.field("couponSn");
            JsonObject found = null;
            for (JsonElement e : data.getAsJsonArray("coupons")) {
                if (e.getAsJsonObject().get("couponSn").getAsString().equalsIgnoreCase(sn == null ? "" : sn.trim())) found = e.getAsJsonObject();
            }
            if (found == null) throw new Refused("兑换码不存在");
            for (JsonObject mine : c.user.coupons) {
                if (mine.get("couponSn").getAsString().equals(found.get("couponSn").getAsString())) throw new Refused("兑换码已使用");
            }
            JsonObject coupon = found.deepCopy();
            coupon.addProperty("id", nextId++);
            coupon.addProperty("couponNum", 1);
            coupon.addProperty("createTime", time(System.currentTimeMillis()));
            coupon.addProperty("updateTime", time(System.currentTimeMillis()));
            c.user.coupons.add(coupon);
            return done();
        });

        // ----- problems, partners, help, upload parameters
        user("GET", "user/api/v1/repair/type/findList", c -> data.get("repairTypes"));
        user("POST", "user/api/v1/sys/repair", c -> {
            JsonObject r = c.body().deepCopy();
            r.addProperty("userId", c.user.id);
            repairs.add(r);
            return done();
        });
        user("POST", "user/api/v1/sys/join", c -> {
            JsonObject j = c.body().deepCopy();
            j.addProperty("userId", c.user.id);
            joins.add(j);
            return done();
        });
        user("GET", "user/api/v1/global/config/queryCommonQuestion", c -> new Raw(plain(wrapper(data.get("questions")))));
        user("GET", "user/api/v1/global/config/getImgUrlByType/{type}", c -> {
            JsonObject o = new JsonObject();
            o.addProperty("accessKeyId", "standin-key-" + c.user.id);
            o.addProperty("accessKeySecret", ossSecret(c.user.id));
            o.addProperty("bucket", BUCKET);
            o.addProperty("endpoint", url("").replaceAll("/$", ""));
            o.addProperty("packageName", c.pathParam("type"));
            return o;
        });
        open("PUT", BUCKET + "/{folder}/{name}", this::putObject);
        open("GET", BUCKET + "/{folder}/{name}", c -> {
            byte[] bytes = objects.get(c.pathParam("folder") + "/" + c.pathParam("name"));
            if (bytes == null) return new Raw(new MockResponse().setResponseCode(404));
            return new Raw(new MockResponse().setBody(new okio.Buffer().write(bytes)));
        });

        // ----- web pages that config values point at
        open("GET", "pages/{name}", c -> {
            JsonElement page = data.getAsJsonObject("pages").get(c.pathParam("name"));
            if (page == null) return new Raw(new MockResponse().setResponseCode(404));
            return new Raw(new MockResponse().setHeader("Content-Type", "text/html; charset=utf-8").setBody(page.getAsString()));
        });

        // ----- map and stores
        user("GET", "user/api/v1/map/queryNearPlace", c -> {
            double lat = c.queryDouble("lat"), lng = c.queryDouble("lng");
            List<JsonObject> list = new ArrayList<>();
            for (JsonElement e : data.getAsJsonArray("places")) {
                JsonObject p = e.getAsJsonObject().deepCopy();
                p.addProperty("distance", distanceKm(lat, lng, p.get("latitude").getAsDouble(), p.get("longitude").getAsDouble()) * 1000);
                list.add(p);
            }
            list.sort((a, b) -> Double.compare(a.get("distance").getAsDouble(), b.get("distance").getAsDouble()));
            JsonObject o = new JsonObject();
            o.add("datas", page(list, c.queryInt("pageNum", 1), c.queryInt("pageSize", 10)));
            return o;
        });
        user("GET", "user/api/v1/store/pageQueryStoreByLngLat", c -> pageInfo(stores(c), c.queryInt("pageNum", 1), c.queryInt("pageSize", 10)));
        user("GET", "user/api/v1/store/queryStoreByLngLat", c -> new Raw(plain(wrapper(toArray(stores(c))))));
        user("GET", "user/api/v1/store/storeDetailsById/{id}/{userLongitude}/{userLatitude}", c -> {
            JsonObject s = store(Long.parseLong(c.pathParam("id")), Double.parseDouble(c.pathParam("userLatitude")), Double.parseDouble(c.pathParam("userLongitude")),
                    Double.parseDouble(c.pathParam("userLatitude")), Double.parseDouble(c.pathParam("userLongitude")));
            if (s == null) throw new Refused("门店不存在");
            s.addProperty("powerbankNum", s.get("powerBankNum").getAsInt());
            return s;
        });

        // ----- devices and orders
        user("GET", "device/api/v1/device/getDeviceInfo/{deviceSn}", c -> {
            Device d = devices.get(c.pathParam("deviceSn"));
            if (d == null) throw new Refused("设备不存在");
            JsonObject o = new JsonObject();
            o.addProperty("deviceSn", d.deviceSn);
            o.addProperty("deviceType", d.deviceType);
            o.addProperty("exist", true);
            o.addProperty("install", true);
            return o;
        });
        user("GET", "device/api/v1/device/getDeviceSuperPasswordBySn/{deviceSn}", c -> {
            Order line = null;
            for (Order o : orders.values()) {
                if (o.userId == c.user.id && o.deviceSn.equals(c.pathParam("deviceSn")) && "USING".equals(o.status)) line = o;
            }
            if (line == null) throw new Refused("没有进行中的充电线订单");
            line.password = newPassword();
            JsonObject o = new JsonObject();
            o.addProperty("superPassword", line.password);
            return o;
        });
        user("GET", "order/api/v1/rentOrder/createAdvanceOrder/{deviceSn}", c -> advanceOrder(c.user, c.pathParam("deviceSn")));
        user("POST", "order/api/v1/rentOrder/createOrder", c -> {
            Device d = devices.get(c.field("deviceSn"));
            if (d == null) throw new Refused("设备不存在");
            JsonObject o = new JsonObject();
            if (d.deviceType == 0) {
                if (c.user.deposit.signum() <= 0 || c.user.refundStage != null) throw new Refused("请先缴纳押金");
                int slot = 0;
                for (int i = 0; i < d.slots.length; i++) {
                    if (d.slots[i] != null && !d.reserved(i, orders)) { slot = i + 1; break; }
                }
                if (slot == 0) {
                    o.addProperty("slot", 0);
                    return o;
                }
                Order order = newOrder(c.user, d);
                order.slot = slot;
                o.addProperty("orderSn", order.orderSn);
                o.addProperty("slot", slot);
            } else {
                Order order = newOrder(c.user, d);
                o.addProperty("orderSn", order.orderSn);
                o.addProperty("slot", 0);
            }
            return o;
        });
        user("POST", "order/api/v1/rentOrder/confirmRentOrder/{orderSn}", c -> {
            Order o = ownOrder(c, c.pathParam("orderSn"));
            if (!"WAITING".equals(o.status)) throw new Refused("订单状态异常");
            eject(o);
            return done();
        });
        user("POST", "order/api/v1/rentOrder/reRentPowerBank", c -> {
            Order o = null;
            for (Order x : orders.values()) {
                if (x.userId == c.user.id && c.field("deviceSn") != null && c.field("deviceSn").equals(x.deviceSn)
                        && ("WAITING".equals(x.status) || "USING".equals(x.status))) o = x;
            }
            if (o == null) throw new Refused("没有可重新弹出的订单");
            if (o.bankSn == null) {
                eject(o);
            } else {
                // the bank is still out: tell the app again where it came from
                broadcast("RENT_RESULT", rentResult(o.slot, o.bankSn, 0));
            }
            return done();
        });
        user("GET", "order/api/v1/rentOrder/usingOrder", c -> {
            Order using = null;
            for (Order o : orders.values()) {
                if (o.userId == c.user.id && o.deviceType == 0 && ("USING".equals(o.status) || "WAITING".equals(o.status))) using = o;
            }
            return new Raw(plain(wrapper(using == null ? JsonNull.INSTANCE : orderDetails(using))));
        });
        user("GET", "order/api/v1/rentOrder/queryUserOrderDetails/{orderSn}", c -> {
            Order o = ownOrder(c, c.pathParam("orderSn"));
            JsonObject x = orderDetails(o);
            // a line order not paid yet owes the line's upper price (what buying the line password pays for it)
            if (o.deviceType == 1 && "WAITING".equals(o.status)) x.addProperty("amount", devices.get(o.deviceSn).amountUpper);
            return x;
        });
        user("GET", "order/api/v1/rentOrder/searchByUserIdOrder", c -> {
            String type = c.query("deviceType");
            List<JsonObject> list = new ArrayList<>();
            List<Order> mine = new ArrayList<>(orders.values());
            java.util.Collections.reverse(mine);
            for (Order o : mine) {
                if (o.userId != c.user.id || (type != null && Integer.parseInt(type) != o.deviceType)) continue;
                JsonObject x = new JsonObject();
                x.addProperty("orderSn", o.orderSn);
                x.addProperty("status", o.status);
                x.addProperty("deviceType", o.deviceType);
                x.addProperty("amount", currentAmount(o));
                x.addProperty("createTime", time(o.createTime));
                x.addProperty("storeName", storeName(o.deviceSn));
                list.add(x);
            }
            return pageInfo(list, c.queryInt("pageNum", 1), c.queryInt("pageSize", 10));
        });
        user("POST", "order/api/v1/rentOrder/payLineOrderByAmount", c -> {
            Order o = ownOrder(c, c.field("orderSn"));
            BigDecimal amount = money(c.body().get("amount"));
            if (c.user.balance.compareTo(amount) < 0) throw new Refused("余额不足");
            if (o.deviceType != 1 || !"WAITING".equals(o.status)) throw new Refused("订单状态异常");
            c.user.balance = c.user.balance.subtract(amount);
            payLine(c.user, o, amount, "BALANCE");
            return done();
        });
        user("POST", "order/api/v1/rentOrder/completeLineOrder/{orderSn}", c -> {
            Order o = ownOrder(c, c.pathParam("orderSn"));
            if (o.deviceType != 1 || !"USING".equals(o.status)) throw new Refused("订单状态异常");
            o.status = "FINISH";
            o.completeTime = System.currentTimeMillis();
            return done();
        });
        user("POST", "order/api/v1/rentOrder/manuallyEndOrder", c -> {
            JsonObject details = new JsonParser().parse(aesDecrypt(c.field("cryptoGraph"))).getAsJsonObject();
            Order o = ownOrder(c, details.get("orderSn").getAsString());
            String type = details.get("manuallyEndType").getAsString();
            if ("CLIENT_BUY_BANK".equals(type)) {
                if (!"USING".equals(o.status) || o.deviceType != 0) throw new Refused("订单状态异常");
                BigDecimal price = new BigDecimal(config.get("deposit"));
                BigDecimal rent = rentAmount(o, System.currentTimeMillis());
                BigDecimal total = price.add(rent);
                if (c.user.balance.compareTo(total) < 0) throw new Refused("余额不足");
                c.user.balance = c.user.balance.subtract(total);
                o.completeTime = System.currentTimeMillis();
                o.amount = total;
                o.status = "FINISH";
                o.bought = true;
                transaction(c.user, o.orderSn, total, "BALANCE", "ORDER_CONSUME", "OUT");
            } else {
                if (!"PENDING".equals(o.status) && !"WAITING".equals(o.status)) throw new Refused("订单状态异常");
                if (c.user.balance.compareTo(o.amount) < 0) throw new Refused("余额不足");
                c.user.balance = c.user.balance.subtract(o.amount);
                o.status = "FINISH";
                transaction(c.user, o.orderSn, o.amount, "BALANCE", "ORDER_CONSUME", "OUT");
            }
            return done();
        });

        // ----- WeChat's sign-in API (a sign-in service that can't be had: a plain stand-in)
        open("GET", "sns/oauth2/access_token", c -> {
            JsonObject o = new JsonObject();
            o.addProperty("access_token", "wx-token-" + c.query("code"));
            o.addProperty("openid", "wx-openid-" + c.query("code"));
            return new Raw(plain(o));
        });
        // WeChat's userinfo endpoint checks the access_token and returns more fields, such as sex,
        // city, country and unionid. Here the token is not read and only the openid, a fixed
        // nickname and a headimgurl are returned. The headimgurl points at this server's pages/
        // route, which answers 404 unless the data file holds a page under that name.
        open("GET", "sns/userinfo", c -> {
            JsonObject o = new JsonObject();
            o.addProperty("openid", c.query("openid"));
            o.addProperty("nickname", "微信用户");
            o.addProperty("headimgurl", url("pages/avatar-" + c.query("openid") + ".png"));
            return new Raw(plain(o));
        });
    }

    // ---------------------------------------------------------------- accounts and codes

    private Object sendCode(String purpose, String areaCode, String mobile, boolean mustExist) {
        if (mobile == null || mobile.isEmpty()) throw new Refused("请输入手机号");
        if (mustExist) existing(areaCode, mobile);
        else if (user(mobile) != null) throw new Refused("该手机号已注册");
        String code = String.format("%06d", random.nextInt(1000000));
        codes.remove(purpose + "|" + mobile);
        codes.put(purpose + "|" + mobile, code);
        System.out.println("[stand-in server] SMS to +" + areaCode + " " + mobile + ": " + code);
        return done();
    }

    private Object sendOwnCode(String purpose, Call c) {
        if (!c.user.mobile.equals(c.field("mobile"))) throw new Refused("手机号与账号不符");
        return sendCode(purpose, c.field("areaCode"), c.field("mobile"), true);
    }

    private void checkCode(String purpose, String mobile, String code, boolean useUp) {
        String kept = codes.get(purpose + "|" + mobile);
        if (kept == null || !kept.equals(code)) throw new Refused("验证码错误");
        if (useUp) codes.remove(purpose + "|" + mobile);
    }

    private User existing(String areaCode, String mobile) {
        User u = user(mobile == null ? "" : mobile);
        if (u == null || (areaCode != null && u.areaCode != null && !areaCode.replace("+", "").equals(u.areaCode))) {
            throw new Refused("该手机号未注册");
        }
        return u;
    }

    private Object auth(Call c) {
        String platform = c.field("thirdPartyPlatform");
        User u;
        if (platform != null && !platform.isEmpty()) {
            u = null;
            for (User x : users.values()) if (c.field("userCode") != null && c.field("userCode").equals(x.userCode)) u = x;
            if (u == null) {
                u = new User();
                u.id = nextId++;
                u.userCode = c.field("userCode");
                u.nickName = c.field("nickName") != null ? c.field("nickName") : c.field("userName");
                u.img = c.field("url") == null ? "" : c.field("url");
                u.userType = platform;
                users.put(u.id, u);
            }
        } else if (c.field("password") != null && !c.field("password").isEmpty()) {
            u = existing(c.field("areaCode"), c.field("mobile"));
            if (!c.field("password").equals(u.password)) throw new Refused("密码错误");
        } else {
            u = existing(c.field("areaCode"), c.field("mobile"));
            checkCode("login", c.field("mobile"), c.field("authCode"), true);
        }
        String token = UUID.randomUUID().toString();
        tokens.put(token, u.id);
        JsonObject o = new JsonObject();
        o.addProperty("token", token);
        return o;
    }

    private Object configValue(Call c) {
        String key = c.query("paramKey");
        if (!config.containsKey(key)) throw new Refused("配置不存在");
        JsonObject o = new JsonObject();
        o.addProperty("id", Math.abs(key.hashCode()));
        o.addProperty("paramKey", key);
        o.addProperty("paramValue", config.get(key));
        o.addProperty("status", 1);
        return o;
    }

    private JsonObject asset(User u) {
        JsonObject o = new JsonObject();
        o.addProperty("amount", u.balance);
        o.addProperty("amountStatus", true);
        o.addProperty("deposit", u.refundStage == null ? u.deposit : BigDecimal.ZERO);
        o.addProperty("depositFreePayModel", "");
        o.addProperty("depositFreeStatus", false);
        o.addProperty("depositStatus", u.deposit.signum() > 0 && u.refundStage == null);
        o.addProperty("freezeAmount", 0);
        o.addProperty("integral", 0);
        o.addProperty("prepayment", 0);
        o.addProperty("prepaymentStatus", false);
        return o;
    }

    private String couponStatus(User u, JsonObject coupon) {
        if (coupon.has("used") && coupon.get("used").getAsBoolean()) return "USED";
        return coupon.get("effectiveTime").getAsString().compareTo(time(System.currentTimeMillis())) < 0 ? "EXPIRED" : "UNUSED";
    }

    private PayOrder payOrder(User u, String orderType, BigDecimal amount) {
        return payOrder(u, orderType, amount, orderType + System.currentTimeMillis() + nextId);
    }

    /** A payment order under the given number (a rent or line order paid through Alipay / WeChat Pay keeps its own). */
    private PayOrder payOrder(User u, String orderType, BigDecimal amount, String orderSn) {
        PayOrder p = new PayOrder();
        p.id = nextId++;
        p.orderSn = orderSn;
        p.userId = u.id;
        p.orderType = orderType;
        p.amount = amount;
        payOrders.put(p.orderSn, p);
        return p;
    }

    private void transaction(User u, String orderSn, BigDecimal amount, String payModel, String type, String way) {
        JsonObject t = new JsonObject();
        t.addProperty("completeTime", time(System.currentTimeMillis()));
        t.addProperty("consumptionWay", way);
        t.addProperty("orderSn", orderSn);
        t.addProperty("payAmount", amount);
        t.addProperty("payModel", payModel);
        t.addProperty("status", "SUCCESS");
        t.addProperty("type", type);
        u.transactions.add(t);
    }

    private static String ossSecret(long userId) {
        return "standin-secret-" + userId;
    }

    /** The object store: takes the PUT that Aliyun's OSS SDK sends, after checking its signature. */
    private Object putObject(Call c) {
        // The string to sign is built like OSS's header signature: the verb, Content-MD5,
        // Content-Type and Date, then the x-oss- headers sorted by lower-cased name, then the
        // resource. Unlike OSS, only /bucket/key is signed here, with no sub-resources. The secret
        // is not looked up either: it is rebuilt from the number after the last '-' of the access
        // key id.
        String auth = c.request.getHeader("Authorization");
        String key = c.pathParam("folder") + "/" + c.pathParam("name");
        String resource = "/" + BUCKET + "/" + key;
        // OSS answers a missing or wrong signature with 403 and an XML error body, such as
        // AccessDenied or SignatureDoesNotMatch; both 403s here have an empty body, so the SDK
        // sees only the status.
        if (auth == null || !auth.startsWith("OSS ")) return new Raw(new MockResponse().setResponseCode(403));
        String keyId = auth.substring(4, auth.lastIndexOf(':'));
        long userId = Long.parseLong(keyId.substring(keyId.lastIndexOf('-') + 1));
        StringBuilder toSign = new StringBuilder("PUT\n")
                .append(header(c, "Content-MD5")).append('\n')
                .append(header(c, "Content-Type")).append('\n')
                .append(header(c, "Date")).append('\n');
        java.util.TreeMap<String, String> ossHeaders = new java.util.TreeMap<>();
        for (String name : c.request.getHeaders().names()) {
            if (name.toLowerCase().startsWith("x-oss-")) ossHeaders.put(name.toLowerCase(), c.request.getHeader(name));
        }
        for (Map.Entry<String, String> e : ossHeaders.entrySet()) toSign.append(e.getKey()).append(':').append(e.getValue()).append('\n');
        toSign.append(resource);
        String expected = "OSS " + keyId + ":" + hmacSha1(ossSecret(userId), toSign.toString());
        if (!expected.equals(auth)) return new Raw(new MockResponse().setResponseCode(403));
        // OSS rejects a body that does not match its Content-MD5 header, and a Date too far from
        // its own clock. Here the body is stored without either check: Content-MD5 and Date only
        // go into the signed string.
        objects.put(key, c.request.getBody().readByteArray());
        // For a simple PUT, OSS gives the MD5 of the body in upper-case hex as the ETag. Here it
        // is the hex hash code of the resource path, so two uploads to the same key get the same
        // ETag whatever their content.
        return new Raw(new MockResponse().setHeader("ETag", "\"" + Integer.toHexString(resource.hashCode()) + "\""));
    }

    private static String header(Call c, String name) {
        String v = c.request.getHeader(name);
        return v == null ? "" : v;
    }

    static String hmacSha1(String key, String text) {
        try {
            javax.crypto.Mac mac = javax.crypto.Mac.getInstance("HmacSHA1");
            mac.init(new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "HmacSHA1"));
            return Base64.getEncoder().encodeToString(mac.doFinal(text.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    static String aesDecrypt(String base64) {
        try {
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(AES_KEY.getBytes(StandardCharsets.UTF_8), "AES"),
                    new IvParameterSpec(AES_KEY.getBytes(StandardCharsets.UTF_8)));
            return new String(cipher.doFinal(Base64.getMimeDecoder().decode(base64)), StandardCharsets.UTF_8);
        } catch (Exception e) {
            throw new Refused("订单数据解密失败");
        }
    }

    // ---------------------------------------------------------------- stores, devices, orders

    private List<JsonObject> stores(Call c) {
        double lat = c.queryDouble("lat"), lng = c.queryDouble("lng"), userLat = c.queryDouble("userLat"), userLng = c.queryDouble("userLng");
        int range = c.queryInt("range", 0);
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : data.getAsJsonArray("stores")) {
            JsonObject s = store(e.getAsJsonObject().get("id").getAsLong(), lat, lng, userLat, userLng);
            if (range <= 0 || s.get("distance").getAsDouble() <= range * 1000) list.add(s);
        }
        list.sort((a, b) -> Double.compare(a.get("distance").getAsDouble(), b.get("distance").getAsDouble()));
        return list;
    }

    private JsonObject store(long id, double lat, double lng, double userLat, double userLng) {
        for (JsonElement e : data.getAsJsonArray("stores")) {
            JsonObject s = e.getAsJsonObject().deepCopy();
            if (s.get("id").getAsLong() != id) continue;
            int banks = 0, free = 0, lines = 0;
            for (Device d : devices.values()) {
                if (d.storeId != id) continue;
                if (d.deviceType == 0) {
                    for (String b : d.slots) { if (b != null) banks++; else free++; }
                } else {
                    lines++;
                }
            }
            double sLat = s.get("latitude").getAsDouble(), sLng = s.get("longitude").getAsDouble();
            s.addProperty("powerBankNum", banks);
            s.addProperty("chargingLineNum", lines);
            s.addProperty("canBorrow", banks > 0);
            s.addProperty("canReturned", free > 0);
            s.addProperty("isUsableOrNot", true);
            // in metres, as the app divides them by 1000 for km; range is in km
            s.addProperty("distance", distanceKm(lat, lng, sLat, sLng) * 1000);
            s.addProperty("userDistance", distanceKm(userLat, userLng, sLat, sLng) * 1000);
            return s;
        }
        return null;
    }

    private String storeName(String deviceSn) {
        Device d = devices.get(deviceSn);
        for (JsonElement e : data.getAsJsonArray("stores")) {
            if (d != null && e.getAsJsonObject().get("id").getAsLong() == d.storeId) return e.getAsJsonObject().get("storeName").getAsString();
        }
        return "";
    }

    private JsonObject storeJson(Device d) {
        for (JsonElement e : data.getAsJsonArray("stores")) {
            if (e.getAsJsonObject().get("id").getAsLong() == d.storeId) return e.getAsJsonObject();
        }
        return new JsonObject();
    }

    private JsonObject advanceOrder(User u, String deviceSn) {
        Device d = devices.get(deviceSn);
        if (d == null) throw new Refused("设备不存在");
        JsonObject o = new JsonObject();
        JsonObject cabinet = new JsonObject();
        cabinet.addProperty("freeTime", d.freeTime);
        cabinet.addProperty("priceDay", d.priceDay);
        cabinet.addProperty("priceHour", d.priceHour);
        cabinet.addProperty("priceType", d.priceType);
        o.add("deviceCabinetPrice", cabinet);
        JsonObject info = new JsonObject();
        int banks = 0, free = 0;
        if (d.slots != null) for (String b : d.slots) { if (b != null) banks++; else free++; }
        info.addProperty("borrowableStatus", d.deviceType == 1 || banks > 0);
        info.addProperty("deposit", d.deposit);
        info.addProperty("deviceSn", d.deviceSn);
        info.addProperty("deviceType", d.deviceType);
        info.addProperty("repayableStatus", free > 0);
        info.addProperty("slots", d.slots == null ? 0 : d.slots.length);
        info.addProperty("url", d.url);
        o.add("deviceInfo", info);
        JsonObject line = new JsonObject();
        line.addProperty("amountLower", d.amountLower);
        line.addProperty("amountUpper", d.amountUpper);
        line.addProperty("prepayment", d.prepayment);
        o.add("deviceLinePrice", line);
        JsonArray inProgress = new JsonArray();
        for (Order x : orders.values()) {
            if (x.userId != u.id || !(x.status.equals("WAITING") || x.status.equals("USING") || x.status.equals("PENDING"))) continue;
            JsonObject i = new JsonObject();
            i.addProperty("deviceSn", x.deviceSn);
            i.addProperty("deviceType", x.deviceType);
            i.addProperty("orderSn", x.orderSn);
            i.addProperty("status", x.status);
            inProgress.add(i);
        }
        o.add("orderInfoList", inProgress);
        o.addProperty("signature", Integer.toHexString((d.deviceSn + u.id).hashCode()));
        JsonObject status = new JsonObject();
        status.addProperty("depositStatus", u.deposit.signum() > 0 && u.refundStage == null);
        status.addProperty("deviceOnlineStatus", true);
        status.addProperty("deviceStatus", true);
        status.addProperty("orderStatus", inProgress.size() == 0);
        o.add("status", status);
        JsonObject store = new JsonObject();
        JsonObject s = storeJson(d);
        store.add("address", s.get("address"));
        store.add("siteName", s.get("siteVal"));
        store.add("storeName", s.get("storeName"));
        o.add("storeInfo", store);
        return o;
    }

    private Order newOrder(User u, Device d) {
        Order o = new Order();
        o.orderSn = (d.deviceType == 0 ? "PB" : "LN") + System.currentTimeMillis() + (nextId++);
        o.userId = u.id;
        o.deviceSn = d.deviceSn;
        o.deviceType = d.deviceType;
        o.status = "WAITING";
        o.createTime = System.currentTimeMillis();
        o.amount = BigDecimal.ZERO;
        orders.put(o.orderSn, o);
        return o;
    }

    private Order ownOrder(Call c, String orderSn) {
        Order o = orderSn == null ? null : orders.get(orderSn);
        if (o == null || o.userId != c.user.id) throw new Refused("订单不存在");
        return o;
    }

    /** The cabinet ejects the bank of the order's slot and tells the app (RENT_RESULT). */
    private void eject(Order o) {
        Device d = devices.get(o.deviceSn);
        String bank = d.slots[o.slot - 1];
        if (o.slot == d.closedSlot) {
            broadcast("RENT_RESULT", rentResult(o.slot, "", 1));
            return;
        }
        if (bank == null) {
            broadcast("RENT_RESULT", rentResult(o.slot, "", 2));
            return;
        }
        d.slots[o.slot - 1] = null;
        o.bankSn = bank;
        o.status = "USING";
        o.startTime = System.currentTimeMillis();
        broadcast("RENT_RESULT", rentResult(o.slot, bank, 0));
    }

    private static JsonObject rentResult(int slot, String bankSn, int code) {
        JsonObject r = new JsonObject();
        r.addProperty("slot", slot);
        r.addProperty("bankSn", bankSn);
        r.addProperty("code", code);
        return r;
    }

    private Order linePrepaidBy(PayOrder p) {
        for (Order o : orders.values()) {
            if (o.userId == p.userId && o.deviceType == 1 && o.deviceSn.equals(p.deviceSn) && "WAITING".equals(o.status)) return o;
        }
        return null;
    }

    /** A paid line order: the line device sends its password to the app (LINE_PASSWORD_RESULT). */
    private void payLine(User u, Order o, BigDecimal amount, String payModel) {
        o.amount = amount;
        o.status = "USING";
        o.startTime = System.currentTimeMillis();
        o.password = newPassword();
        transaction(u, o.orderSn, amount, payModel, "ORDER_CONSUME", "OUT");
        JsonObject p = new JsonObject();
        p.addProperty("password", o.password);
        broadcast("LINE_PASSWORD_RESULT", p);
    }

    private String newPassword() {
        return String.format("%06d", random.nextInt(1000000));
    }

    /** Rent from the device's price rules: free minutes, then per hour (priceType 0) or per half hour, capped per day. */
    BigDecimal rentAmount(Order o, long end) {
        Device d = devices.get(o.deviceSn);
        long minutes = Math.max(0, (end - (o.startTime == 0 ? o.createTime : o.startTime)) / 60000);
        if (minutes <= d.freeTime) return BigDecimal.ZERO;
        long unit = d.priceType == 0 ? 60 : 30;
        long days = minutes / (24 * 60), rest = minutes % (24 * 60);
        BigDecimal restAmount = BigDecimal.valueOf(d.priceHour).multiply(BigDecimal.valueOf((rest + unit - 1) / unit));
        restAmount = restAmount.min(BigDecimal.valueOf(d.priceDay));
        return BigDecimal.valueOf(d.priceDay).multiply(BigDecimal.valueOf(days)).add(restAmount).setScale(2, RoundingMode.HALF_UP);
    }

    private BigDecimal currentAmount(Order o) {
        return "USING".equals(o.status) && o.deviceType == 0 ? rentAmount(o, System.currentTimeMillis()) : o.amount;
    }

    private JsonObject orderDetails(Order o) {
        Device d = devices.get(o.deviceSn);
        long end = o.completeTime != 0 ? o.completeTime : System.currentTimeMillis();
        JsonObject x = new JsonObject();
        x.addProperty("actualUseTime", o.startTime == 0 ? 0 : end - o.startTime); // milliseconds, as the app formats it
        x.add("address", storeJson(d).get("address"));
        x.addProperty("amount", currentAmount(o));
        x.addProperty("amountLower", d.amountLower);
        x.addProperty("amountUpper", d.amountUpper);
        x.addProperty("bankSn", o.bankSn == null ? "" : o.bankSn);
        x.addProperty("completeTime", o.completeTime == 0 ? "" : time(o.completeTime));
        x.addProperty("consumptionStatus", o.status);
        x.addProperty("couponDeductionTime", 0);
        x.addProperty("createOrderType", "DEPOSIT");
        x.addProperty("createTime", time(o.createTime));
        x.addProperty("deposit", d.deposit);
        x.addProperty("deviceSn", o.deviceSn);
        x.addProperty("deviceType", o.deviceType);
        x.addProperty("freeTime", d.freeTime);
        x.addProperty("orderSn", o.orderSn);
        x.addProperty("priceDay", d.priceDay);
        x.addProperty("priceHour", d.priceHour);
        x.addProperty("priceType", d.priceType);
        x.addProperty("status", o.status);
        x.add("storeName", storeJson(d).get("storeName"));
        x.addProperty("totalAmount", currentAmount(o));
        x.addProperty("url", d.url);
        return x;
    }

    // ---------------------------------------------------------------- the cabinet's and line devices' socket

    /** A device frame as the app reads it: {code:0, data:{type, data}}. */
    private static String frame(String type, JsonElement payload) {
        JsonObject d = new JsonObject();
        d.addProperty("type", type);
        d.add("data", payload);
        JsonObject msg = new JsonObject();
        msg.addProperty("code", 0);
        msg.add("data", d);
        return msg.toString();
    }

    private void broadcast(String type, JsonElement payload) {
        for (WebSocket s : sockets) s.send(frame(type, payload));
    }

    private final class CabinetSocket extends WebSocketListener {
        private boolean handshakeSent;

        @Override
        public void onOpen(WebSocket webSocket, Response response) {
            sockets.add(webSocket);
        }

        @Override
        public void onMessage(WebSocket webSocket, String text) {
            if (!"ping".equals(text)) return;
            webSocket.send("pong");
            if (!handshakeSent) {
                handshakeSent = true;
                webSocket.send(frame("HAND_SHAKE_RESULT", new JsonObject()));
            }
        }

        @Override
        public void onClosing(WebSocket webSocket, int code, String reason) {
            sockets.remove(webSocket);
            webSocket.close(1000, null);
        }

        @Override
        public void onFailure(WebSocket webSocket, Throwable t, Response response) {
            sockets.remove(webSocket);
        }
    }

    // ---------------------------------------------------------------- json helpers

    private static MockResponse plain(JsonElement body) {
        return new MockResponse().setHeader("Content-Type", "application/json; charset=utf-8").setBody(body.toString());
    }

    /** {code:0, msg, data} for the endpoints the app reads without unwrapping. */
    private static JsonObject wrapper(JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", 0);
        o.addProperty("msg", "success");
        o.add("data", data);
        return o;
    }

    private static JsonArray toArray(List<JsonObject> list) {
        JsonArray a = new JsonArray();
        for (JsonObject o : list) a.add(o);
        return a;
    }

    private static JsonArray page(List<JsonObject> all, int pageNum, int pageSize) {
        JsonArray a = new JsonArray();
        for (int i = (pageNum - 1) * pageSize; i < Math.min(all.size(), pageNum * pageSize); i++) a.add(all.get(i));
        return a;
    }

    /** A PageHelper-style page: total, isFirstPage, hasNextPage, list ... */
    private static JsonObject pageInfo(List<JsonObject> all, int pageNum, int pageSize) {
        int pages = Math.max(1, (all.size() + pageSize - 1) / pageSize);
        JsonObject o = new JsonObject();
        o.addProperty("total", all.size());
        o.addProperty("pageNum", pageNum);
        o.addProperty("pageSize", pageSize);
        o.addProperty("pages", pages);
        o.addProperty("size", page(all, pageNum, pageSize).size());
        o.addProperty("isFirstPage", pageNum == 1);
        o.addProperty("isLastPage", pageNum >= pages);
        o.addProperty("hasPreviousPage", pageNum > 1);
        o.addProperty("hasNextPage", pageNum < pages);
        o.addProperty("prePage", pageNum - 1);
        o.addProperty("nextPage", pageNum < pages ? pageNum + 1 : 0);
        o.add("list", page(all, pageNum, pageSize));
        return o;
    }

    private static BigDecimal money(JsonElement e) {
        return e == null || e.isJsonNull() ? BigDecimal.ZERO : e.getAsBigDecimal().setScale(2, RoundingMode.HALF_UP);
    }

    private static String time(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(millis));
    }

    static double distanceKm(double lat1, double lng1, double lat2, double lng2) {
        double r = 6371.0, dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return BigDecimal.valueOf(2 * r * Math.asin(Math.sqrt(a))).setScale(2, RoundingMode.HALF_UP).doubleValue();
    }

    // ---------------------------------------------------------------- state types

    public static final class User {
        public long id;
        public String areaCode, mobile, password, nickName, img, userType, userCode;
        public BigDecimal balance = BigDecimal.ZERO, deposit = BigDecimal.ZERO;
        String depositOrderSn, refundStage;
        boolean phoneChecked;
        final List<JsonObject> coupons = new ArrayList<>();
        final List<JsonObject> transactions = new ArrayList<>();
    }

    static final class Device {
        String deviceSn, url;
        int deviceType, freeTime, priceType, deposit, closedSlot;
        long storeId;
        double priceHour, priceDay, amountLower, amountUpper, prepayment;
        String[] slots;

        /** A slot whose bank is already promised to a waiting order. */
        boolean reserved(int index, Map<String, Order> orders) {
            for (Order o : orders.values()) {
                if (o.deviceSn.equals(deviceSn) && "WAITING".equals(o.status) && o.slot == index + 1) return true;
            }
            return false;
        }
    }

    public static final class Order {
        public String orderSn, deviceSn, bankSn, status, password;
        public long userId, createTime, startTime, completeTime;
        public int deviceType, slot;
        public BigDecimal amount;
        public boolean bought;
    }

    static final class PayOrder {
        long id, userId;
        String orderSn, orderType, payModel, deviceSn;
        BigDecimal amount;
        boolean paid;
    }
}
