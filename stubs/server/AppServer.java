// Stand-in for the app's own server (the UserApi / StoragePaths / StickerApi endpoints), which can't
// be had: a small HTTP server on the loopback interface serving the data files in stubs/server/data
// and doing the work of each call (paging, search, sign-in, saving, counting) from the request.
// The app reaches it through its base-URL setting (pref "baseacturl"), set to baseUrl().
package server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ConcurrentHashMap;

public final class AppServer {
    public static final int PAGE_SIZE = 10;

    private final HttpServer http;
    private final File dataDir;
    private final Gson gson = new Gson();
    private final Random random = new Random();
    /** Sessions: token to user. */
    private final Map<String, JsonObject> users = new ConcurrentHashMap<>();
    private final Map<String, String> codes = new ConcurrentHashMap<>();
    private final Map<String, Integer> counters = new ConcurrentHashMap<>();
    private final Map<String, List<Map<String, String>>> saved = new ConcurrentHashMap<>();
    /** Corner watermarks: those added from uploads, and the ids deleted. */
    private final List<JsonObject> addedWaters = new ArrayList<>();
    private final List<Integer> deletedWaters = new ArrayList<>();
    private final Map<String, byte[]> cos = new ConcurrentHashMap<>();
    private int nextUserId = 1000;
    /** Per token: the library entries collected, and the favourites (kept watermarks). */
    private final Map<String, List<String>> collected = new ConcurrentHashMap<>();
    private final Map<String, List<JsonObject>> favourites = new ConcurrentHashMap<>();
    private int nextFavouriteId = 1;

    private AppServer(File dataDir) throws IOException {
        this.dataDir = dataDir;
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        http.createContext("/", this::handle);
        http.start();
    }

    /** Starts on a free loopback port, serving dataDir (stubs/server/data). */
    public static AppServer start(File dataDir) throws IOException {
        return new AppServer(dataDir);
    }

    public static AppServer start() throws IOException {
        return start(new File("stubs/server/data"));
    }

    public String baseUrl() {
        return "http://" + http.getAddress().getHostString() + ":" + http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    /** The SMS code last sent to mobile (the stand-in's "SMS"). */
    public String codeFor(String mobile) {
        return codes.get(mobile);
    }

    public int count(String name) {
        return counters.getOrDefault(name, 0);
    }

    public List<Map<String, String>> saved(String name) {
        return saved.getOrDefault(name, new ArrayList<>());
    }

    /** Marks the user of token as VIP until expTime (what a real payment would do). */
    public void setVip(String token, String expTime) {
        JsonObject user = users.get(token);
        if (user != null) {
            user.addProperty("isVip", 1);
            user.addProperty("vip", 1);
            user.addProperty("expTime", expTime);
        }
    }

    public static void main(String[] args) throws Exception {
        AppServer server = start(new File(args.length > 0 ? args[0] : "stubs/server/data"));
        System.out.println(server.baseUrl());
    }

    // ---------------------------------------------------------------------------------------

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath().replaceFirst("^/+", "");
            // Unlike the COS service, which checks each request's signature, this route looks at
            // no credentials: a PUT stores the body under the path after cos/, for example
            // cos/local/qrcode/0.png is stored under local/qrcode/0.png. A GET for a key never put
            // answers 404 with an empty body.
            if (path.startsWith("cos/")) { // COS objects: PUT cos/<bucket>/<key> with the file as body, GET it back
                if (ex.getRequestMethod().equals("GET")) {
                    byte[] body = cos.get(path.substring(4));
                    send(ex, body == null ? 404 : 200, "application/octet-stream", body == null ? new byte[0] : body);
                    return;
                }
                cos.put(path.substring(4), ex.getRequestBody().readAllBytes());
                counters.merge("cos", 1, Integer::sum);
                send(ex, 200, "text/plain", new byte[0]);
                return;
            }
            Map<String, String> p = new HashMap<>();
            parseForm(ex.getRequestURI().getRawQuery(), p);
            parseForm(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8), p);
            if (path.startsWith("files/")) {
                File file = new File(dataDir, path);
                if (!file.isFile() || !file.getCanonicalPath().startsWith(dataDir.getCanonicalPath())) {
                    send(ex, 404, "text/plain", new byte[0]);
                } else {
                    send(ex, 200, "application/octet-stream", Files.readAllBytes(file.toPath()));
                }
                return;
            }
            if (path.startsWith("typeface/")) { // a font of the font list, by its name_full's file name: the file its url names
                for (JsonElement e : data("fonts.json").getAsJsonArray()) {
                    String full = e.getAsJsonObject().get("name_full").getAsString();
                    if (full.substring(full.lastIndexOf('/') + 1).equals(path.substring(9))) {
                        String url = e.getAsJsonObject().get("url").getAsString();
                        send(ex, 200, "application/octet-stream", Files.readAllBytes(new File(dataDir, url.substring(baseUrl().length() + 1)).toPath()));
                        return;
                    }
                }
                send(ex, 404, "text/plain", new byte[0]);
                return;
            }
            if (path.equals("kefu")) {
                String html = "<html><body><h3>在线客服</h3><p>uid " + escape(p.get("uid")) + "</p>"
                        + "<input type=\"file\"/></body></html>";
                send(ex, 200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
                return;
            }
            if (path.equals("search/acjson")) { // the logo image search, answered in the image-search page's shape
                // Results come from brands.json by a plain substring match on name, not from an
                // image search. One trailing "logo" is cut first, so "abclogo" searches "abc", and
                // an empty word matches every brand.
                String word = p.getOrDefault("word", "").replaceFirst("logo$", "");
                JsonArray found = new JsonArray();
                for (JsonElement e : search(data("brands.json").getAsJsonArray(), word)) {
                    JsonObject hit = new JsonObject();
                    // like the page's thumbnails the address ends in a query, so an added suffix stays in it
                    hit.addProperty("thumbURL", e.getAsJsonObject().get("imgUrl").getAsString() + "?fm=253&fmt=auto");
                    hit.add("fromPageTitle", e.getAsJsonObject().get("name"));
                    found.add(hit);
                }
                found.add(new JsonObject()); // the page ends its list with an empty entry
                JsonObject out = new JsonObject();
                out.addProperty("queryEnc", word);
                out.add("data", found);
                sendJson(ex, out);
                return;
            }
            if (path.startsWith("map/")) {
                sendJson(ex, map(path.substring(4), p));
                return;
            }
            sendJson(ex, answer(path, p));
        } catch (RuntimeException | IOException e) {
            sendJson(ex, fail(500, String.valueOf(e.getMessage())));
        }
    }

    /** Place search (poi), input tips (tips) and reverse geocoding (regeo) over data/places.json. */
    private JsonObject map(String path, Map<String, String> p) throws IOException {
        counters.merge("map/" + path, 1, Integer::sum);
        double lat = parseDouble(p.get("lat")), lng = parseDouble(p.get("lng"));
        String key = p.getOrDefault("keyword", "");
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : data("places.json").getAsJsonArray()) {
            JsonObject place = e.getAsJsonObject().deepCopy();
            double d = distance(lat, lng, place.get("lat").getAsDouble(), place.get("lng").getAsDouble());
            place.addProperty("distance", (int) Math.round(d));
            // Places come only from places.json, measured with the spherical distance. With lat
            // and lng missing or unparsable, both read as 0, so every place counts as near. A
            // keyword ignores the radius entirely.
            boolean near = lat == 0 && lng == 0 || d <= parseInt(p.get("radius"), 3000);
            boolean match = key.isEmpty() ? near : (place.get("title").getAsString() + place.get("address").getAsString()).contains(key);
            if (match || path.equals("regeo")) found.add(place);
        }
        found.sort((a, b) -> Integer.compare(a.get("distance").getAsInt(), b.get("distance").getAsInt()));
        JsonObject out = new JsonObject();
        if (path.equals("tips")) {
            JsonArray tips = new JsonArray();
            for (JsonObject place : found) {
                JsonObject tip = place.deepCopy();
                tip.add("name", place.get("title"));
                tips.add(tip);
            }
            out.add("tips", tips);
        } else if (path.equals("regeo")) {
            if (found.isEmpty()) return out;
            JsonObject at = found.get(0);
            // Reverse geocoding here does not resolve the coordinates: it takes the nearest entry
            // of places.json however far away, and the nation is always the fixed 中国. With
            // places.json empty the answer is an empty object.
            for (String k : new String[]{"province", "city", "district", "adcode"}) out.add(k, at.get(k));
            out.addProperty("nation", "中国");
            out.addProperty("address", at.get("province").getAsString() + at.get("district").getAsString() + at.get("address").getAsString());
            out.add("name", at.get("title"));
            out.add("street", at.get("address"));
        } else {
            int size = Math.max(1, parseInt(p.get("size"), PAGE_SIZE)), page = Math.max(1, parseInt(p.get("page"), 1));
            JsonArray pois = new JsonArray();
            for (int i = (page - 1) * size; i < Math.min(found.size(), page * size); i++) pois.add(found.get(i));
            out.addProperty("count", found.size());
            out.add("pois", pois);
            out.add("cities", new JsonArray());
        }
        return out;
    }

    /** Metres between two points on a sphere of the earth's mean radius. */
    static double distance(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
        double a = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLng / 2), 2);
        return 6371000 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    private static double parseDouble(String s) {
        try {
            return s == null ? 0 : Double.parseDouble(s);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private JsonObject answer(String path, Map<String, String> p) throws IOException {
        JsonObject user = users.get(p.getOrDefault("token", ""));
        // every call is counted; an order only once it is made
        if (!path.equals("order/create")) counters.merge(path, 1, Integer::sum);
        switch (path) {
            case "getHomeList":
            case "fetchServerConfig":
            case "fetchAppConfig":
                return ok(data(path.equals("getHomeList") ? "home.json" : "config.json"));
            case "getPosterList":
            case "getCateList":
                return ok(page(filter(data("posters.json").getAsJsonArray(), "cate", p.get("cate_id")), p));
            case "getLatticeList": {
                JsonArray all = data("posters.json").getAsJsonArray();
                JsonObject lattice = new JsonObject();
                lattice.addProperty("total_page", String.valueOf((all.size() + PAGE_SIZE - 1) / PAGE_SIZE));
                JsonArray row = new JsonArray();
                for (JsonElement e : page(all, p)) {
                    JsonObject url = new JsonObject();
                    url.addProperty("image_url", e.getAsJsonObject().get("bigimg").getAsString());
                    row.add(url);
                }
                lattice.add("row", row);
                return ok(lattice);
            }
            case "getBgImage": {
                // the background pictures are the posters' images, under the client's field names
                JsonArray backgrounds = new JsonArray();
                for (JsonElement e : page(data("posters.json").getAsJsonArray(), p)) {
                    JsonObject img = new JsonObject();
                    img.addProperty("image_url", e.getAsJsonObject().get("bigimg").getAsString());
                    img.addProperty("name", e.getAsJsonObject().get("name").getAsString());
                    backgrounds.add(img);
                }
                return ok(backgrounds);
            }
            case "getTypefaces":
            case "v2/gettypeface":
                return ok(data("fonts.json"));
            case "getStickerCategories":
            case "v2/stickercategorylist":
                return ok(data("stickers.json").getAsJsonObject().get("categories"));
            case "getStickers":
            case "v2/stickerlist": {
                JsonObject stickers = new JsonObject();
                stickers.add("list", page(filter(data("stickers.json").getAsJsonObject().getAsJsonArray("stickers"),
                        "cate", p.get("cate_id")), p));
                return ok(stickers);
            }
            case "searchBrands":
                return ok(page(search(data("brands.json").getAsJsonArray(), p.getOrDefault("key", "")), p));
            case "getUserBrandList": { // the brands this user uploaded (uploadWaterTemplate), newest first
                List<Map<String, String>> uploads = saved("uploadWaterTemplate");
                JsonArray own = new JsonArray();
                synchronized (uploads) {
                    for (int i = uploads.size() - 1; i >= 0; i--) {
                        Map<String, String> u = uploads.get(i);
                        if (!p.getOrDefault("token", "").equals(u.get("token")) || u.containsKey("deleted")) continue;
                        JsonObject brand = new JsonObject();
                        brand.addProperty("id", 2000 + i);
                        brand.addProperty("imgUrl", u.getOrDefault("url", ""));
                        brand.addProperty("json", u.getOrDefault("json", ""));
                        brand.addProperty("bg_color", u.getOrDefault("bg_color", ""));
                        own.add(brand);
                    }
                }
                return ok(page(own, p));
            }
            case "deleteWatermark": { // an own brand (id 2000 + its upload's place) taken off its user's list
                List<Map<String, String>> uploads = saved("uploadWaterTemplate");
                String id = p.getOrDefault("id", "");
                synchronized (uploads) {
                    for (int i = 0; i < uploads.size(); i++) {
                        Map<String, String> u = uploads.get(i);
                        if (id.equals(String.valueOf(2000 + i)) && p.getOrDefault("token", "").equals(u.get("token"))) u.put("deleted", "1");
                    }
                }
                return ok(new JsonObject());
            }
            case "fetchCosConfig": {
                JsonObject c = new JsonObject();
                long now = System.currentTimeMillis() / 1000;
                // The temporary secret id, key and token are only random hex that no route here
                // reads. The bucket is always "local", so uploads made with them go to cos/ as
                // they are.
                for (String k : new String[]{"tmpSecretId", "tmpSecretKey", "tmpToken"}) c.addProperty(k, Long.toHexString(random.nextLong()));
                c.addProperty("add_time", now);
                c.addProperty("expires", now + 1800);
                c.addProperty("bucket", "local");
                c.addProperty("region", p.getOrDefault("region", ""));
                return ok(c);
            }
            case "loadWaterList": {
                JsonArray list = new JsonArray();
                synchronized (addedWaters) {
                    for (int i = addedWaters.size() - 1; i >= 0; i--) list.add(addedWaters.get(i));
                }
                for (JsonElement e : data("rightwater.json").getAsJsonArray()) list.add(e);
                JsonArray out = new JsonArray();
                for (JsonElement e : list) {
                    if (!deletedWaters.contains(e.getAsJsonObject().get("id").getAsInt())) out.add(e);
                }
                return ok(out);
            }
            case "fetchWaterPage": // deletes the corner watermark whose id is sent as page
                deletedWaters.add(parseInt(p.get("page"), 0));
                return ok("");
            case "fetchWatermarkList": { // a new corner watermark from an uploaded image
                JsonObject w = new JsonObject();
                // the upload's access URL "<bucket>.cos.<region>.myqcloud.com/<key>", served back under cos/
                String url = p.getOrDefault("path", "");
                String[] at = url.replaceFirst("^https?://", "").split("/", 2);
                String img = baseUrl() + "/cos/" + at[0].split("\\.")[0] + "/" + (at.length > 1 ? at[1] : "");
                w.addProperty("id", 1000 + addedWaters.size());
                w.addProperty("imgUrl", img);
                w.addProperty("imgUrl2", img);
                w.addProperty("type", 0);
                synchronized (addedWaters) {
                    addedWaters.add(w);
                }
                return ok(w);
            }
            case "getWeather": {
                JsonElement w = data("weather.json").getAsJsonObject().get(p.getOrDefault("city", ""));
                return w == null ? fail(0, "没有该城市的天气") : ok(w);
            }
            case "checkVersion": {
                JsonObject v = data("version.json").getAsJsonObject();
                boolean newer = compareVersions(v.get("new_version").getAsString(), p.getOrDefault("version", "0")) > 0;
                v.addProperty("isUpdate", newer ? "yes" : "no");
                v.addProperty("updateUrl", v.get("updateUrl").getAsString().replace("{base}", baseUrl()));
                v.addProperty("apk_size", String.valueOf(new File(dataDir, "files/app.apk").length() / 1024)); // in KB
                return ok(v);
            }
            case "fetchAuthorize": {
                // the app's access token, good for two hours (active_time in epoch seconds)
                JsonObject auth = new JsonObject();
                auth.addProperty("access_token", Long.toHexString(random.nextLong()));
                auth.addProperty("active_time", System.currentTimeMillis() / 1000 + 7200);
                return ok(auth);
            }
            case "sendCode": {
                String mobile = p.getOrDefault("mobile", "");
                if (!mobile.matches("1\\d{10}")) return fail(0, "手机号格式不正确");
                // No message is sent. The six-digit code (zero-padded, so 42 gives 000042) is only
                // kept per mobile. login removes it once matched, while bindMobile matches it but
                // leaves it in place.
                codes.put(mobile, String.format("%06d", random.nextInt(1000000)));
                return ok(null);
            }
            case "login": {
                String mobile = p.getOrDefault("mobile", "");
                if (p.get("code") == null || !p.get("code").equals(codes.get(mobile))) return fail(0, "验证码错误");
                codes.remove(mobile);
                return ok(withVipStatus(newUser("1", mobile, mobile)));
            }
            case "wechatLogin":
                return ok(withVipStatus(newUser("2", p.getOrDefault("nickname", ""), "")));
            case "fetchById": { // the account of that id, while it has a session: its own state
                for (JsonObject u : users.values()) {
                    if (u.get("userId").getAsString().equals(p.get("id"))) return ok(withVipStatus(u));
                }
                return fail(0, "账号不存在");
            }
            case "setToken":
            case "report":
            case "reportSave":
            case "addRewardCount":
                return ok(new JsonObject());
            case "unreadCount": {
                JsonElement n = data("messages.json").getAsJsonObject().get(p.getOrDefault("uid", ""));
                return ok(n == null ? 0 : n.getAsInt());
            }
            case "watermark/all":
                return ok(library(p.getOrDefault("token", "")));
            case "submitFeedback":
            case "uploadWaterTemplate":
            case "updateWaterConfig":
            case "updateBrandConfig":
            case "submitRightWater":
                saved.computeIfAbsent(path, k -> new ArrayList<>()).add(p);
                return ok(true);
            case "order/create":
                // The pay stand-ins answer unpaid; the order itself is made from the request.
                if (user == null) return fail(3004, "请先登录");
                String orderNo = "order" + System.nanoTime();
                JsonObject order = new JsonObject();
                if ("1".equals(p.get("pay_type"))) { // WeChat: the fields of the pay request
                    JsonObject req = new JsonObject();
                    // The app id, partner id and package are fixed. The sign is only the hex
                    // String.hashCode of the order number plus pay_id, not a signature the WeChat
                    // pay SDK could verify.
                    req.addProperty("appid", "wx-local");
                    req.addProperty("partnerid", "local");
                    req.addProperty("prepayid", orderNo);
                    req.addProperty("noncestr", Long.toHexString(random.nextLong()));
                    req.addProperty("timestamp", System.currentTimeMillis() / 1000);
                    req.addProperty("package", "Sign=WXPay");
                    req.addProperty("sign", Integer.toHexString((orderNo + p.get("pay_id")).hashCode()));
                    order.add("data", req);
                } else { // Alipay: the order string
                    order.addProperty("data", "out_trade_no=" + orderNo + "&pay_id=" + p.get("pay_id"));
                }
                counters.merge("order/create", 1, Integer::sum);
                return ok(order);
            case "uploadQrCode": { // the watermark's QR code: data encoded (zxing), stored as an upload; [image, QR image, its address]
                byte[] qr = qrPng(p.getOrDefault("data", ""));
                String png = java.util.Base64.getEncoder().encodeToString(qr), key = "local/qrcode/" + count(path) + ".png";
                cos.put(key, qr);
                JsonArray out = new JsonArray();
                out.add("data:image/png;base64," + png); // the stand-in draws no other watermark image: the QR code is both
                out.add("data:image/png;base64," + png);
                out.add(baseUrl() + "/cos/" + key);
                return ok(out);
            }
            case "fetchTokenStatus": // whether the token sent is a signed-in user's
                return ok(user != null);
            default:
                break;
        }
        // Everything below needs the signed-in user.
        if (user == null) return fail(3004, "登录已失效");
        switch (path) {
            case "getUserInfo":
                return ok(withVipStatus(user));
            case "logout":
                users.remove(p.get("token"));
                return ok(null);
            case "bindMobile": {
                String mobile = p.getOrDefault("mobile", "");
                if (p.get("code") == null || !p.get("code").equals(codes.get(mobile))) return fail(0, "验证码错误");
                user.addProperty("phone", mobile);
                user.addProperty("isbind", "1");
                return ok(null);
            }
            case "bindWechat":
                user.addProperty("isbind", "1");
                user.addProperty("bindType", "wechat");
                return ok(null);
            case "fetchUserPlan":
            case "fetchUserState":
                return ok(user.get("isVip").getAsInt() == 1);
            case "ocr": { // the store names "read" from an uploaded photo: the places of data/places.json, best first
                if (saved("saveFaceImage").stream().noneMatch(u -> u.getOrDefault("path", "").equals(p.get("path"))))
                    return fail(0, "图片未上传");
                JsonArray names = new JsonArray();
                JsonArray places = data("places.json").getAsJsonArray();
                for (int i = 0; i < places.size(); i++) {
                    JsonObject place = places.get(i).getAsJsonObject(), name = new JsonObject();
                    name.add("words", place.get("title"));
                    name.add("brief", place.get("address"));
                    // No text is read from the photo: any uploaded path gets the same names,
                    // scored down by their order in places.json. With 4 places the scores are 1.0,
                    // 0.75, 0.5 and 0.25.
                    name.addProperty("score", 1.0 - i / (double) places.size());
                    names.add(name);
                }
                return ok(names);
            }
            case "saveFaceImage": // a photo the camera saved (its path and upload name)
                saved.computeIfAbsent(path, k -> new ArrayList<>()).add(p);
                return ok(true);
            case "fetchBalance":
                return ok(count("addRewardCount"));
            case "collect/add": {
                // a library entry (tid from the grid, id from the banner) collected ("1") or not ("2")
                String entry = p.getOrDefault("tid", p.getOrDefault("id", ""));
                if ("1".equals(p.get("state"))) collected.computeIfAbsent(p.get("token"), k -> new ArrayList<>()).add(entry);
                else collected.getOrDefault(p.get("token"), new ArrayList<>()).remove(entry);
                return ok(new JsonObject());
            }
            case "submitRecord": {
                // type "1" keeps a watermark in the user's favourites, "2" takes the favourite id out
                List<JsonObject> mine = favourites.computeIfAbsent(p.get("token"), k -> new ArrayList<>());
                if ("2".equals(p.get("type"))) {
                    for (JsonObject f : mine) {
                        if (f.get("id").getAsString().equals(p.get("id"))) {
                            mine.remove(f);
                            return ok(f);
                        }
                    }
                    return fail(0, "收藏不存在");
                }
                JsonObject f = new JsonObject();
                synchronized (this) {
                    f.addProperty("id", String.valueOf(nextFavouriteId++));
                }
                f.addProperty("mid", p.getOrDefault("tid", ""));
                f.addProperty("name", p.getOrDefault("name", ""));
                f.addProperty("img", baseUrl() + "/files/icon.png");
                f.addProperty("json", p.getOrDefault("json", ""));
                f.addProperty("address", p.getOrDefault("address", ""));
                f.addProperty("time", p.getOrDefault("time", ""));
                f.addProperty("cdt", java.time.LocalDate.now().toString());
                mine.add(0, f);
                return ok(f);
            }
            case "updateName": {
                if (p.getOrDefault("name", "").trim().isEmpty()) return fail(0, "名称不能为空");
                for (JsonObject f : favourites.getOrDefault(p.get("token"), new ArrayList<>())) {
                    if (f.get("id").getAsString().equals(p.get("id"))) {
                        f.addProperty("name", p.get("name"));
                        return ok(f);
                    }
                }
                return fail(0, "收藏不存在");
            }
            case "loadCollectList": {
                // the client asks for pages of 15
                JsonArray list = new JsonArray();
                for (JsonObject f : favourites.getOrDefault(p.get("token"), new ArrayList<>())) list.add(f);
                int page = Math.max(1, parseInt(p.get("page"), 1));
                JsonArray out = new JsonArray();
                for (int i = (page - 1) * 15; i < Math.min(list.size(), page * 15); i++) out.add(list.get(i));
                return ok(out);
            }
            default:
                return fail(404, "未知接口 " + path);
        }
    }

    /** Group 0 holds every template of data/watermarks.json, groups 1 to 7 those of categories 1 to 7. */
    private JsonArray library(String token) throws IOException {
        JsonArray groups = new JsonArray();
        for (int g = 0; g <= 7; g++) {
            JsonObject group = new JsonObject();
            group.add("list", new JsonArray());
            groups.add(group);
        }
        List<String> mine = collected.getOrDefault(token, new ArrayList<>());
        int position = 1;
        for (JsonElement e : data("watermarks.json").getAsJsonArray()) {
            JsonObject w = e.getAsJsonObject().deepCopy();
            w.addProperty("collect", mine.contains(w.get("id").getAsString()) ? "1" : "0");
            w.addProperty("position", position++);
            groups.get(0).getAsJsonObject().getAsJsonArray("list").add(w);
            int cate = parseInt(w.get("cate").getAsString(), 0);
            if (cate >= 1 && cate <= 7) groups.get(cate).getAsJsonObject().getAsJsonArray("list").add(w);
        }
        return groups;
    }

    /** text as a QR code PNG (black modules on white, 4 px a module, zxing's quiet zone). */
    private static byte[] qrPng(String text) throws IOException {
        try {
            com.google.zxing.common.BitMatrix m = new com.google.zxing.qrcode.QRCodeWriter().encode(text, com.google.zxing.BarcodeFormat.QR_CODE, 0, 0,
                    java.util.Map.of(com.google.zxing.EncodeHintType.CHARACTER_SET, "UTF-8"));
            java.awt.image.BufferedImage img = new java.awt.image.BufferedImage(m.getWidth() * 4, m.getHeight() * 4, java.awt.image.BufferedImage.TYPE_INT_RGB);
            for (int y = 0; y < img.getHeight(); y++) {
                for (int x = 0; x < img.getWidth(); x++) img.setRGB(x, y, m.get(x / 4, y / 4) ? 0x000000 : 0xFFFFFF);
            }
            java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
            javax.imageio.ImageIO.write(img, "png", out);
            return out.toByteArray();
        } catch (com.google.zxing.WriterException e) {
            throw new IOException(e);
        }
    }

    /** The user's VIP line, from its state: the expiry while VIP, else not opened. */
    private static JsonObject withVipStatus(JsonObject user) {
        boolean vip = user.get("isVip").getAsInt() == 1;
        user.addProperty("vipStatus", vip ? user.get("expTime").getAsString() : "未开通");
        return user;
    }

    private JsonObject newUser(String loginType, String name, String phone) {
        JsonObject user = new JsonObject();
        String token = Long.toHexString(random.nextLong()) + Long.toHexString(System.nanoTime());
        synchronized (this) {
            user.addProperty("userId", nextUserId++);
        }
        user.addProperty("nick", name);
        user.addProperty("loginName", name);
        user.addProperty("phone", phone);
        user.addProperty("loginType", loginType);
        user.addProperty("isbind", phone.isEmpty() ? "0" : "1");
        user.addProperty("vip", 0);
        user.addProperty("isVip", 0);
        user.addProperty("expTime", "");
        user.addProperty("token", token);
        users.put(token, user);
        return user;
    }

    private JsonElement data(String name) throws IOException {
        String text = new String(Files.readAllBytes(new File(dataDir, name).toPath()), StandardCharsets.UTF_8);
        return JsonParser.parseString(text.replace("{base}", baseUrl()));
    }

    private static JsonArray filter(JsonArray all, String field, String value) {
        if (value == null || value.isEmpty()) return all;
        JsonArray out = new JsonArray();
        for (JsonElement e : all) {
            if (value.equals(e.getAsJsonObject().get(field).getAsString())) out.add(e);
        }
        return out;
    }

    private static JsonArray search(JsonArray all, String key) {
        JsonArray out = new JsonArray();
        for (JsonElement e : all) {
            if (e.getAsJsonObject().get("name").getAsString().contains(key)) out.add(e);
        }
        return out;
    }

    /** page is 1-based; a page past the end is empty. */
    private static JsonArray page(JsonArray all, Map<String, String> p) {
        int page = Math.max(1, parseInt(p.get("page"), 1));
        JsonArray out = new JsonArray();
        for (int i = (page - 1) * PAGE_SIZE; i < Math.min(all.size(), page * PAGE_SIZE); i++) {
            out.add(all.get(i));
        }
        return out;
    }

    static int compareVersions(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int d = parseInt(i < x.length ? x[i] : "0", 0) - parseInt(i < y.length ? y[i] : "0", 0);
            if (d != 0) return d;
        }
        return 0;
    }

    private static int parseInt(String s, int def) {
        try {
            return Integer.parseInt(s.trim());
        } catch (RuntimeException e) {
            return def;
        }
    }

    private static void parseForm(String raw, Map<String, String> into) {
        if (raw == null || raw.isEmpty()) return;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    private static String escape(String s) {
        return s == null ? "" : s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    private JsonObject ok(Object data) {
        JsonObject r = new JsonObject();
        r.addProperty("code", 1);
        r.addProperty("msg", "ok");
        // Objects and arrays travel as JSON text in "data", the way the client reads them.
        JsonElement d = data == null ? null : data instanceof JsonElement ? (JsonElement) data : gson.toJsonTree(data);
        if (d != null && (d.isJsonObject() || d.isJsonArray())) r.addProperty("data", d.toString());
        else if (d != null) r.add("data", d);
        return r;
    }

    private static JsonObject fail(int code, String msg) {
        JsonObject r = new JsonObject();
        r.addProperty("code", code);
        r.addProperty("msg", msg);
        return r;
    }

    private void sendJson(HttpExchange ex, JsonObject body) throws IOException {
        send(ex, 200, "application/json; charset=utf-8", body.toString().getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }
}
