/*
 * Stands in for the app's server, which is not available: the HTTP API under /wddj that the model
 * Impls (and FunctionIntroduceActivity's page) call. It answers every path with the JSON shapes of
 * the app's beans and keeps its state in memory. What other people create (customers' orders,
 * agents' applications and virtual shops, wallet records, approved shops) comes from a seed file
 * (stubs/server/seed.json). Its console stands in for the SMS gateway.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.math.BigDecimal;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.imageio.ImageIO;

public class StubServer {

    public static final String DEFAULT_SEED = "stubs/server/seed.json";

    private static final List<String> TABLES = Arrays.asList("users", "shops", "services", "tasks",
            "cashRecords", "applications", "agents", "virtualShops", "feedback");
    /** JSON keys whose values are image addresses: stored relative to /wddj/, sent absolute. */
    private static final Set<String> IMAGE_KEYS = new HashSet<String>(Arrays.asList(
            "idA", "idB", "licenseA", "url", "head", "imgUrl", "avatars"));
    private static final String INTRO_PAGE = "HTML/FunctionIntroduction/FunctionIntroduction.html";

    private final Map<String, JsonArray> tables = new HashMap<String, JsonArray>();
    /** Image bytes by their path under /wddj/ (uploads and the seed's images). */
    private final Map<String, byte[]> images = new HashMap<String, byte[]>();
    private final Map<String, String> smsCodes = new HashMap<String, String>();
    private final Random random = new Random();
    private int uploads;
    private int nestedIds = 1000;
    private HttpServer server;
    private ExecutorService executor;

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        String seed = args.length > 1 ? args[1] : DEFAULT_SEED;
        StubServer s = start(port, seed);
        System.out.println("server at http://127.0.0.1:" + s.getPort() + "/wddj (seed " + seed + ")");
    }

    /** Loads the seed and listens on 127.0.0.1:port (0 = any free port). */
    public static StubServer start(int port, String seedPath) throws IOException {
        StubServer s = new StubServer();
        s.load(seedPath == null ? DEFAULT_SEED : seedPath);
        s.server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        s.executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        });
        s.server.setExecutor(s.executor);
        s.server.createContext("/", s::handle);
        s.server.start();
        return s;
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    /** The last code sent to this phone, or null. */
    public synchronized String smsCode(String phone) {
        return smsCodes.get(phone);
    }

    /** A deep copy of one collection: users, shops, services, tasks, cashRecords, applications, agents, virtualShops, feedback. */
    public synchronized JsonArray table(String name) {
        if (!tables.containsKey(name)) {
            throw new IllegalArgumentException("no table " + name + ", only " + TABLES);
        }
        return tables.get(name).deepCopy();
    }

    // ---- seed ------------------------------------------------------------------------------

    private void load(String seedPath) throws IOException {
        JsonObject seed;
        try (Reader r = new InputStreamReader(new FileInputStream(seedPath), StandardCharsets.UTF_8)) {
            seed = JsonParser.parseReader(r).getAsJsonObject();
        }
        for (String t : TABLES) {
            tables.put(t, seed.has(t) ? seed.getAsJsonArray(t) : new JsonArray());
        }
        addSeedImages(seed);
    }

    /** Every relative image address in the seed is served as a small solid-colour PNG. */
    private void addSeedImages(JsonElement e) {
        if (e.isJsonArray()) {
            for (JsonElement c : e.getAsJsonArray()) {
                addSeedImages(c);
            }
        } else if (e.isJsonObject()) {
            for (Map.Entry<String, JsonElement> en : e.getAsJsonObject().entrySet()) {
                JsonElement v = en.getValue();
                if (IMAGE_KEYS.contains(en.getKey()) && isString(v)) {
                    String path = v.getAsString();
                    if (!path.isEmpty() && !path.startsWith("http") && !images.containsKey(path)) {
                        images.put(path, solidPng(path.hashCode() & 0xffffff, 64));
                    }
                } else {
                    addSeedImages(v);
                }
            }
        }
    }

    // ---- HTTP ------------------------------------------------------------------------------

    private void handle(HttpExchange ex) throws IOException {
        try {
            Map<String, String> p = new HashMap<String, String>();
            parseForm(ex.getRequestURI().getRawQuery(), p);
            if ("POST".equalsIgnoreCase(ex.getRequestMethod())) {
                parseForm(new String(readAll(ex.getRequestBody()), StandardCharsets.UTF_8), p);
            }
            String host = ex.getRequestHeaders().getFirst("Host");
            String base = "http://" + (host != null ? host : "127.0.0.1:" + getPort()) + "/wddj/";
            int status = 200;
            String type = "application/json;charset=UTF-8";
            byte[] body;
            String path = ex.getRequestURI().getPath();
            String route = path.startsWith("/wddj/") ? path.substring("/wddj/".length()) : null;
            Object answer = route == null ? null : answer(route, p, base);
            if (answer instanceof JsonObject) {
                body = answer.toString().getBytes(StandardCharsets.UTF_8);
            } else if (answer instanceof byte[]) {
                body = (byte[]) answer;
                type = ((byte[]) answer)[0] == (byte) 0xff ? "image/jpeg" : "image/png";
            } else if (answer instanceof String) {
                body = ((String) answer).getBytes(StandardCharsets.UTF_8);
                type = "text/html;charset=UTF-8";
            } else {
                status = 404;
                body = ("no such path: " + path).getBytes(StandardCharsets.UTF_8);
                type = "text/plain;charset=UTF-8";
            }
            ex.getResponseHeaders().set("Content-Type", type);
            ex.sendResponseHeaders(status, body.length);
            ex.getResponseBody().write(body);
        } catch (RuntimeException e) {
            e.printStackTrace();
            ex.sendResponseHeaders(500, -1);
        } finally {
            ex.close();
        }
    }

    /** A JsonObject reply, image bytes, the HTML page, or null for an unknown path. */
    private synchronized Object answer(String route, Map<String, String> p, String base) {
        JsonObject out;
        try {
            switch (route) {
                case "smsService/mobileCode": out = mobileCode(p); break;
                case "user/register": out = register(p); break;
                case "user/updateUserPwd": out = updateUserPwd(p); break;
                case "user/login": out = login(p); break;
                case "shop/addAnShop": out = addAnShop(p); break;
                case "shop/findShopname": out = findShopname(p); break;
                case "shop/addTeamAndImg": out = addTeamAndImg(p); break;
                case "shop/updateAndroidShop": out = updateAndroidShop(p); break;
                case "shop/findMyShop": out = findMyShop(p); break;
                case "shop/delShop": out = delShop(p); break;
                case "shop/StartService": out = setStopService(p, 0); break;
                case "shop/StopService": out = setStopService(p, 1); break;
                case "shop/addBaseShopImg": out = addBaseShopImg(p); break;
                case "shopService/addService": out = addService(p); break;
                case "shopService/updateService": out = updateService(p); break;
                case "shopService/delService": out = delService(p); break;
                case "shopService/findService": out = findService(p); break;
                case "task/mytasks": out = mytasks(p); break;
                case "task/delTask": out = delTask(p); break;
                case "user/findMoneyByUserId": out = findMoney(p); break;
                case "pay/addPay.do": out = addPay(p); break;
                case "proxyshop/getBProxy": out = getBProxy(p); break;
                case "proxyshop/agreeProxyShop": out = agreeProxyShop(p); break;
                case "proxyshop/cancerProxyShop": out = cancerProxyShop(p); break;
                case "proxyshop/getMyProxy": out = getMyProxy(p); break;
                case "virtualShop/findVirtualShopByid": out = findVirtualShop(p); break;
                case "feedback/SaveFeedback": out = saveFeedback(p); break;
                case INTRO_PAGE: return INTRO_HTML;
                default: return images.get(route);
            }
        } catch (Refusal r) {
            out = reply("1", r.getMessage());
        }
        out = out.deepCopy();
        absolutize(out, base);
        return out;
    }

    // ---- users -----------------------------------------------------------------------------

    private JsonObject mobileCode(Map<String, String> p) {
        String phone = s(p, "phone").trim();
        if (phone.isEmpty()) {
            throw new Refusal("请输入手机号");
        }
        String code = String.format("%06d", random.nextInt(1000000));
        smsCodes.put(phone, code);
        System.out.println("[sms] " + phone + " 验证码 " + code);
        return reply("0", "验证码已发送");
    }

    private JsonObject register(Map<String, String> p) {
        String phone = s(p, "phone");
        if (phone.isEmpty() || s(p, "pwd").isEmpty()) {
            throw new Refusal("请输入手机号和密码");
        }
        if (findBy("users", "phone", phone) != null) {
            throw new Refusal("该手机号已注册");
        }
        checkCode(phone, s(p, "vcode"));
        JsonObject u = new JsonObject();
        u.addProperty("id", nextId("users", "id"));
        u.addProperty("phone", phone);
        u.addProperty("pwd", s(p, "pwd"));
        u.addProperty("roleType", intOr(s(p, "roleType"), 2));
        u.addProperty("nickname", phone);
        for (String k : Arrays.asList("name", "sex", "avatars", "idNumber", "bankCard", "payPwd")) {
            u.addProperty(k, "");
        }
        u.addProperty("consume", 0);
        u.addProperty("credit", 0);
        u.addProperty("frozen", 0);
        u.addProperty("balance", 0);
        u.addProperty("createDate", now());
        rows("users").add(u);
        return reply("0", "注册成功，请登录");
    }

    private JsonObject updateUserPwd(Map<String, String> p) {
        String phone = s(p, "phone");
        JsonObject u = findBy("users", "phone", phone);
        if (u == null) {
            throw new Refusal("该手机号未注册");
        }
        checkCode(phone, s(p, "vcode"));
        if (s(p, "pwd").isEmpty()) {
            throw new Refusal("请输入新密码");
        }
        u.addProperty("pwd", s(p, "pwd"));
        return reply("0", "密码修改成功，请登录");
    }

    private void checkCode(String phone, String vcode) {
        String sent = smsCodes.get(phone);
        if (sent == null || !sent.equals(vcode.trim())) {
            throw new Refusal("验证码错误");
        }
    }

    private JsonObject login(Map<String, String> p) {
        JsonObject u = findBy("users", "phone", s(p, "phone"));
        if (u == null) {
            throw new Refusal("该手机号未注册");
        }
        if (!str(u, "pwd").equalsIgnoreCase(s(p, "pwd"))) {
            throw new Refusal("密码错误");
        }
        JsonObject user = u.deepCopy();
        user.addProperty("money", u.get("balance").getAsBigDecimal().intValue());
        for (String k : Arrays.asList("pwd", "payPwd", "balance", "_password")) {
            user.remove(k);
        }
        JsonObject r = reply("0", "登录成功");
        r.add("user", user);
        return r;
    }

    private JsonObject user(String id) {
        return findBy("users", "id", id);
    }

    private JsonObject knownUser(String id) {
        JsonObject u = user(id);
        if (u == null) {
            throw new Refusal("用户不存在，请重新登录");
        }
        return u;
    }

    // ---- shops -----------------------------------------------------------------------------

    private JsonObject addAnShop(Map<String, String> p) {
        JsonObject u = knownUser(s(p, "uid"));
        JsonObject shop = new JsonObject();
        shop.addProperty("idA", saveImage(s(p, "idAimg")));
        shop.addProperty("idB", saveImage(s(p, "idBimg")));
        shop.addProperty("licenseA", saveImage(s(p, "liAimg")));
        int id = nextId("shops", "id");
        shop.addProperty("id", id);
        shop.addProperty("uid", u.get("id").getAsInt());
        for (String k : Arrays.asList("name", "type", "province", "city", "area", "detailed_address", "tel", "shopusername")) {
            shop.addProperty(k, s(p, k));
        }
        shop.addProperty("wifi", flag(s(p, "wifi")));
        shop.addProperty("stopCart", flag(s(p, "stopCart")));
        shop.addProperty("longitude", dbl(s(p, "longitude")));
        shop.addProperty("latitude", dbl(s(p, "latitude")));
        shop.addProperty("status", 0);
        shop.addProperty("stopService", 0);
        shop.addProperty("introduce", "");
        shop.add("shopImgs", new JsonArray());
        shop.add("shopTeams", new JsonArray());
        shop.addProperty("createtime", now());
        rows("shops").add(shop);
        JsonObject r = reply("0", "基本信息已保存");
        r.addProperty("sid", id);
        return r;
    }

    private JsonObject findShopname(Map<String, String> p) {
        String name = s(p, "shopname").trim();
        if (name.isEmpty()) {
            throw new Refusal("请输入店铺名称");
        }
        for (JsonObject shop : list("shops")) {
            if (str(shop, "name").equals(name) && !str(shop, "uid").equals(s(p, "uid"))) {
                throw new Refusal("该店铺名称已被使用");
            }
        }
        return reply("0", "店铺名称可以使用");
    }

    private JsonObject addTeamAndImg(Map<String, String> p) {
        JsonObject shop = shop(s(p, "id"));
        JsonArray photos = photos(p);
        JsonArray team = team(s(p, "jsonTeams"));
        shop.addProperty("introduce", s(p, "introduce"));
        shop.add("shopImgs", photos);
        shop.add("shopTeams", team);
        return reply("0", "提交成功，工作人员会在两个工作日内完成审核");
    }

    private JsonObject updateAndroidShop(Map<String, String> p) {
        JsonObject shop = shop(s(p, "id"));
        if (!s(p, "uid").isEmpty() && !str(shop, "uid").equals(s(p, "uid"))) {
            throw new Refusal("无权修改该店铺");
        }
        JsonArray photos = photos(p);
        JsonArray team = s(p, "jsonTeams").isEmpty() ? null : team(s(p, "jsonTeams"));
        for (String k : Arrays.asList("name", "type", "province", "city", "area", "detailed_address", "tel", "introduce", "address")) {
            if (!s(p, k).isEmpty()) {
                shop.addProperty(k, s(p, k));
            }
        }
        if (!s(p, "city").isEmpty()) {
            // A city comes with its province, which is "" for a municipality (北京 / 北京 / 朝阳).
            shop.addProperty("province", s(p, "province"));
        }
        if (!s(p, "wifi").isEmpty()) {
            shop.addProperty("wifi", flag(s(p, "wifi")));
        }
        if (!s(p, "stopCard").isEmpty()) {
            shop.addProperty("stopCart", flag(s(p, "stopCard")));
        }
        if (!s(p, "status").isEmpty()) {
            shop.addProperty("status", intOr(s(p, "status"), shop.get("status").getAsInt()));
        }
        if (!s(p, "longitude").isEmpty()) {
            shop.addProperty("longitude", dbl(s(p, "longitude")));
        }
        if (!s(p, "latitude").isEmpty()) {
            shop.addProperty("latitude", dbl(s(p, "latitude")));
        }
        if (photos.size() > 0) {
            shop.add("shopImgs", photos);
        }
        if (team != null) {
            shop.add("shopTeams", team);
        }
        return reply("0", "修改成功");
    }

    /** The photos sent as base64img1..6 (empty slots left out). */
    private JsonArray photos(Map<String, String> p) {
        JsonArray photos = new JsonArray();
        for (int i = 1; i <= 6; i++) {
            String url = saveImage(s(p, "base64img" + i));
            if (!url.isEmpty()) {
                JsonObject img = new JsonObject();
                img.addProperty("id", nestedIds++);
                img.addProperty("url", url);
                photos.add(img);
            }
        }
        return photos;
    }

    /** jsonTeams: a JSON list of {name, job, head (Base64)}; "" is an empty team. */
    private JsonArray team(String json) {
        JsonArray team = new JsonArray();
        if (json.trim().isEmpty()) {
            return team;
        }
        JsonElement sent;
        try {
            sent = JsonParser.parseString(json);
        } catch (JsonParseException e) {
            throw new Refusal("团队信息格式错误");
        }
        if (!sent.isJsonArray()) {
            throw new Refusal("团队信息格式错误");
        }
        for (JsonElement e : sent.getAsJsonArray()) {
            if (!e.isJsonObject()) {
                throw new Refusal("团队信息格式错误");
            }
            JsonObject m = e.getAsJsonObject();
            JsonObject member = new JsonObject();
            member.addProperty("id", nestedIds++);
            member.addProperty("name", str(m, "name"));
            member.addProperty("job", str(m, "job"));
            member.addProperty("head", saveImage(str(m, "head")));
            team.add(member);
        }
        return team;
    }

    private JsonObject findMyShop(Map<String, String> p) {
        JsonArray shops = new JsonArray();
        JsonObject u = user(s(p, "uid"));
        JsonObject r = reply(u == null ? "1" : "0", u == null ? "用户不存在，请重新登录" : "查询成功");
        r.add("shops", shops);
        if (u == null) {
            return r;
        }
        for (JsonObject shop : list("shops")) {
            if (str(shop, "uid").equals(str(u, "id"))) {
                JsonObject view = shop.deepCopy();
                JsonArray services = new JsonArray();
                for (JsonObject svc : list("services")) {
                    if (svc.get("sid").getAsInt() == shop.get("id").getAsInt()) {
                        services.add(svc);
                    }
                }
                view.add("shopServices", services);
                shops.add(view);
            }
        }
        return r;
    }

    private JsonObject delShop(Map<String, String> p) {
        JsonObject shop = shop(s(p, "id"));
        String id = str(shop, "id");
        rows("shops").remove(shop);
        removeWhere("services", "sid", id);
        removeWhere("applications", "shopId", id);
        removeWhere("agents", "shopId", id);
        return reply("0", "店铺已删除");
    }

    private JsonObject setStopService(Map<String, String> p, int stop) {
        JsonObject u = knownUser(s(p, "uid"));
        int n = 0;
        for (JsonObject shop : list("shops")) {
            if (str(shop, "uid").equals(str(u, "id"))) {
                shop.addProperty("stopService", stop);
                n++;
            }
        }
        if (n == 0) {
            throw new Refusal("您还没有店铺");
        }
        return reply("0", stop == 0 ? "已打开所有服务" : "已关闭所有服务");
    }

    private JsonObject addBaseShopImg(Map<String, String> p) {
        String url = saveImage(s(p, "base64img1"));
        if (url.isEmpty()) {
            throw new Refusal("请选择一张图片");
        }
        JsonObject r = reply("0", "上传成功");
        r.addProperty("url", url);
        return r;
    }

    private JsonObject shop(String id) {
        JsonObject shop = findBy("shops", "id", id);
        if (shop == null) {
            throw new Refusal("店铺不存在");
        }
        return shop;
    }

    // ---- services --------------------------------------------------------------------------

    private JsonObject addService(Map<String, String> p) {
        JsonObject shop = shop(s(p, "sid"));
        JsonObject svc = new JsonObject();
        svc.addProperty("id", nextId("services", "id"));
        svc.addProperty("sid", shop.get("id").getAsInt());
        serviceFields(p, svc);
        rows("services").add(svc);
        return reply("0", "服务项目已添加");
    }

    private JsonObject updateService(Map<String, String> p) {
        JsonObject svc = service(s(p, "id"));
        JsonObject moveTo = s(p, "sid").isEmpty() ? null : shop(s(p, "sid"));
        serviceFields(p, svc);
        if (moveTo != null) {
            svc.addProperty("sid", moveTo.get("id").getAsInt());
        }
        return reply("0", "服务项目已修改");
    }

    /** name, introduce, price (a whole number above 0), imgUrl, commission (a decimal). */
    private void serviceFields(Map<String, String> p, JsonObject svc) {
        if (s(p, "name").trim().isEmpty()) {
            throw new Refusal("请选择服务类型");
        }
        Integer price = intOrNull(s(p, "price"));
        if (price == null || price <= 0) {
            throw new Refusal("请输入正确的价格（整数元）");
        }
        double commission;
        try {
            commission = Double.parseDouble(s(p, "commission").trim());
        } catch (NumberFormatException e) {
            throw new Refusal("请选择佣金比例");
        }
        svc.addProperty("name", s(p, "name").trim());
        svc.addProperty("introduce", s(p, "introduce"));
        svc.addProperty("price", price);
        svc.addProperty("imgUrl", relative(s(p, "imgUrl")));
        svc.addProperty("commission", commission);
    }

    private JsonObject delService(Map<String, String> p) {
        rows("services").remove(service(s(p, "id")));
        return reply("0", "服务项目已删除");
    }

    private JsonObject findService(Map<String, String> p) {
        JsonObject svc = service(s(p, "id")).deepCopy();
        JsonObject shop = findBy("shops", "id", str(svc, "sid"));
        if (shop != null) {
            JsonObject brief = new JsonObject();
            for (String k : Arrays.asList("id", "uid", "name", "type", "status", "tel", "wifi", "stopCart", "stopService")) {
                brief.add(k, shop.get(k));
            }
            svc.add("shop", brief);
            svc.addProperty("shopname", str(shop, "name"));
        }
        JsonObject r = reply("0", "查询成功");
        r.add("shopService", svc);
        return r;
    }

    private JsonObject service(String id) {
        JsonObject svc = findBy("services", "id", id);
        if (svc == null) {
            throw new Refusal("服务项目不存在");
        }
        return svc;
    }

    // ---- orders ----------------------------------------------------------------------------

    /** All orders of the merchant's shops, whatever their state (the app splits 6 / 8, 9). */
    private JsonObject mytasks(Map<String, String> p) {
        JsonArray tasks = new JsonArray();
        JsonObject u = user(s(p, "userId"));
        JsonObject r = reply(u == null ? "1" : "0", u == null ? "用户不存在，请重新登录" : "查询成功");
        r.add("tasks", tasks);
        if (u == null) {
            return r;
        }
        Map<String, JsonObject> shops = shopsOf(u);
        for (JsonObject task : list("tasks")) {
            JsonObject shop = shops.get(str(task, "sId"));
            if (shop != null) {
                JsonObject view = task.deepCopy();
                view.addProperty("shopname", str(shop, "name"));
                tasks.add(view);
            }
        }
        return r;
    }

    private JsonObject delTask(Map<String, String> p) {
        JsonObject task = findBy("tasks", "taskId", s(p, "taskId"));
        if (task == null) {
            throw new Refusal("订单不存在");
        }
        rows("tasks").remove(task);
        return reply("0", "订单已删除");
    }

    private Map<String, JsonObject> shopsOf(JsonObject u) {
        Map<String, JsonObject> shops = new HashMap<String, JsonObject>();
        for (JsonObject shop : list("shops")) {
            if (str(shop, "uid").equals(str(u, "id"))) {
                shops.put(str(shop, "id"), shop);
            }
        }
        return shops;
    }

    // ---- wallet ----------------------------------------------------------------------------

    private JsonObject findMoney(Map<String, String> p) {
        JsonObject u = user(s(p, "uid"));
        JsonArray cash = new JsonArray();
        JsonObject r = reply(u == null ? "1" : "0", u == null ? "用户不存在，请重新登录" : "查询成功");
        r.add("balance", u == null ? new JsonPrimitive(0) : u.get("balance"));
        r.add("cashList", cash);
        if (u == null) {
            return r;
        }
        List<JsonObject> mine = new ArrayList<JsonObject>();
        for (JsonObject rec : list("cashRecords")) {
            if (str(rec, "uid").equals(str(u, "id"))) {
                mine.add(rec);
            }
        }
        Collections.sort(mine, (a, b) -> {
            int c = str(b, "createDate").compareTo(str(a, "createDate"));
            return c != 0 ? c : b.get("id").getAsInt() - a.get("id").getAsInt();
        });
        for (JsonObject rec : mine) {
            cash.add(rec);
        }
        return r;
    }

    /** flag "1" Alipay, "0" WeChat; the amount must be a number above 0 and at most the balance. */
    private JsonObject addPay(Map<String, String> p) {
        JsonObject u = knownUser(s(p, "uid"));
        BigDecimal amount;
        try {
            amount = new BigDecimal(new BigDecimal(s(p, "amount").trim()).toPlainString());
        } catch (NumberFormatException e) {
            throw new Refusal("请输入正确的提现金额");
        }
        if (amount.signum() <= 0) {
            throw new Refusal("提现金额必须大于0");
        }
        BigDecimal balance = u.get("balance").getAsBigDecimal();
        if (amount.compareTo(balance) > 0) {
            throw new Refusal("余额不足，当前余额" + balance.toPlainString() + "元");
        }
        u.addProperty("balance", balance.subtract(amount));
        JsonObject rec = new JsonObject();
        rec.addProperty("id", nextId("cashRecords", "id"));
        rec.addProperty("uid", u.get("id").getAsInt());
        rec.addProperty("money", amount);
        rec.addProperty("flag", "提现");
        rec.addProperty("describe", ("0".equals(s(p, "flag")) ? "提现到微信" : "提现到支付宝") + "（" + s(p, "account") + "）");
        rec.addProperty("createDate", now());
        rows("cashRecords").add(rec);
        return reply("0", "提现申请已提交，" + amount.toPlainString() + "元将转入您的账户");
    }

    // ---- agents ----------------------------------------------------------------------------

    private JsonObject getBProxy(Map<String, String> p) {
        JsonObject u = user(s(p, "uId"));
        JsonArray result = new JsonArray();
        JsonObject r = reply(u == null ? "1" : "0", u == null ? "用户不存在，请重新登录" : "查询成功");
        r.add("result", result);
        if (u == null) {
            return r;
        }
        Map<String, JsonObject> shops = shopsOf(u);
        for (JsonObject a : list("applications")) {
            if (shops.containsKey(str(a, "shopId"))) {
                JsonObject row = new JsonObject();
                row.addProperty("name", str(a, "name"));
                row.addProperty("tel", str(a, "tel"));
                row.add("uid", a.get("vuId"));
                row.add("shopId", a.get("shopId"));
                result.add(row);
            }
        }
        return r;
    }

    private JsonObject agreeProxyShop(Map<String, String> p) {
        JsonObject a = relation("applications", p);
        if (a == null) {
            throw new Refusal("没有找到该代理申请");
        }
        if (findBy("virtualShops", "uid", str(a, "vuId")) == null) {
            throw new Refusal("申请人还没有挂靠店铺");
        }
        rows("applications").remove(a);
        JsonObject agent = new JsonObject();
        agent.addProperty("id", nextId("agents", "id"));
        agent.add("vuId", a.get("vuId"));
        agent.add("shopId", a.get("shopId"));
        agent.addProperty("name", str(a, "name"));
        agent.addProperty("tel", str(a, "tel"));
        agent.addProperty("createDate", now());
        rows("agents").add(agent);
        return reply("0", "已同意" + str(a, "name") + "的代理申请");
    }

    private JsonObject cancerProxyShop(Map<String, String> p) {
        JsonObject a = relation("applications", p);
        if (a != null) {
            rows("applications").remove(a);
            return reply("0", "已拒绝" + str(a, "name") + "的代理申请");
        }
        JsonObject agent = relation("agents", p);
        if (agent != null) {
            rows("agents").remove(agent);
            return reply("0", "已取消" + str(agent, "name") + "的代理");
        }
        throw new Refusal("没有找到该代理申请或代理关系");
    }

    /** The row of applications/agents with this vuId and shopId, on a shop of uId; or null. */
    private JsonObject relation(String table, Map<String, String> p) {
        JsonObject shop = findBy("shops", "id", s(p, "shopId"));
        if (shop == null || !str(shop, "uid").equals(s(p, "uId"))) {
            return null;
        }
        for (JsonObject row : list(table)) {
            if (str(row, "vuId").equals(s(p, "vuId")) && str(row, "shopId").equals(str(shop, "id"))) {
                return row;
            }
        }
        return null;
    }

    private JsonObject getMyProxy(Map<String, String> p) {
        JsonObject u = user(s(p, "uId"));
        JsonArray result = new JsonArray();
        JsonObject r = reply(u == null ? "1" : "0", u == null ? "用户不存在，请重新登录" : "查询成功");
        r.add("result", result);
        if (u == null) {
            return r;
        }
        Map<String, JsonObject> shops = shopsOf(u);
        for (JsonObject agent : list("agents")) {
            if (shops.containsKey(str(agent, "shopId"))) {
                JsonObject vs = findBy("virtualShops", "uid", str(agent, "vuId"));
                JsonObject row = new JsonObject();
                row.addProperty("id", vs == null ? 0 : vs.get("id").getAsInt());
                row.add("uid", agent.get("vuId"));
                row.add("shopId", agent.get("shopId"));
                row.addProperty("name", str(agent, "name"));
                row.addProperty("tel", str(agent, "tel"));
                result.add(row);
            }
        }
        return r;
    }

    private JsonObject findVirtualShop(Map<String, String> p) {
        JsonObject vs = findBy("virtualShops", "id", s(p, "id"));
        if (vs == null) {
            throw new Refusal("没有找到该店铺");
        }
        JsonObject r = reply("0", "查询成功");
        r.add("virtualShop", vs);
        return r;
    }

    // ---- feedback --------------------------------------------------------------------------

    private JsonObject saveFeedback(Map<String, String> p) {
        if (s(p, "feedback").trim().isEmpty()) {
            throw new Refusal("请输入反馈内容");
        }
        JsonObject f = new JsonObject();
        f.addProperty("id", nextId("feedback", "id"));
        f.addProperty("phone", s(p, "phone"));
        f.addProperty("feedback", s(p, "feedback"));
        f.addProperty("createDate", now());
        rows("feedback").add(f);
        return reply("0", "感谢您的反馈");
    }

    // ---- images ----------------------------------------------------------------------------

    /** Stores a Base64 PNG/JPEG and returns its path under /wddj/; "" for none. */
    private String saveImage(String base64) {
        String clean = base64.replaceAll("\\s", "");
        if (clean.isEmpty()) {
            return "";
        }
        byte[] b;
        try {
            b = Base64.getMimeDecoder().decode(clean);
        } catch (IllegalArgumentException e) {
            throw new Refusal("图片数据无法解码");
        }
        boolean png = b.length > 4 && b[0] == (byte) 0x89 && b[1] == 'P' && b[2] == 'N' && b[3] == 'G';
        boolean jpeg = b.length > 3 && b[0] == (byte) 0xff && b[1] == (byte) 0xd8;
        if (!png && !jpeg) {
            throw new Refusal("只支持PNG或JPEG图片");
        }
        String path = "upload/" + (++uploads) + (png ? ".png" : ".jpg");
        images.put(path, b);
        return path;
    }

    /** An address of this server sent back by the app is kept relative again. */
    private static String relative(String url) {
        int i = url.indexOf("/wddj/");
        return url.startsWith("http") && i >= 0 ? url.substring(i + "/wddj/".length()) : url;
    }

    private static void absolutize(JsonElement e, String base) {
        if (e.isJsonArray()) {
            for (JsonElement c : e.getAsJsonArray()) {
                absolutize(c, base);
            }
        } else if (e.isJsonObject()) {
            for (Map.Entry<String, JsonElement> en : e.getAsJsonObject().entrySet()) {
                JsonElement v = en.getValue();
                if (IMAGE_KEYS.contains(en.getKey()) && isString(v)) {
                    String s = v.getAsString();
                    if (!s.isEmpty() && !s.startsWith("http")) {
                        en.setValue(new JsonPrimitive(base + s));
                    }
                } else {
                    absolutize(v, base);
                }
            }
        }
    }

    /** A size x size PNG of one RGB colour. */
    static byte[] solidPng(int rgb, int size) {
        BufferedImage image = new BufferedImage(size, size, BufferedImage.TYPE_INT_RGB);
        int[] pixels = new int[size * size];
        Arrays.fill(pixels, rgb);
        image.setRGB(0, 0, size, size, pixels, 0, size);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", png);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return png.toByteArray();
    }

    // ---- helpers ---------------------------------------------------------------------------

    private static class Refusal extends RuntimeException {
        Refusal(String msg) {
            super(msg);
        }
    }

    private static JsonObject reply(String code, String msg) {
        JsonObject r = new JsonObject();
        r.addProperty("code", code);
        r.addProperty("msg", msg);
        return r;
    }

    private JsonArray rows(String table) {
        return tables.get(table);
    }

    private List<JsonObject> list(String table) {
        List<JsonObject> l = new ArrayList<JsonObject>();
        for (JsonElement e : rows(table)) {
            l.add(e.getAsJsonObject());
        }
        return l;
    }

    /** The first row whose key, as text, equals value (ids compare as whole numbers). */
    private JsonObject findBy(String table, String key, String value) {
        Integer n = intOrNull(value);
        for (JsonObject row : list(table)) {
            String v = str(row, key);
            if (n != null ? n.equals(intOrNull(v)) : v.equals(value)) {
                return row;
            }
        }
        return null;
    }

    private void removeWhere(String table, String key, String value) {
        for (Iterator<JsonElement> it = rows(table).iterator(); it.hasNext(); ) {
            if (str(it.next().getAsJsonObject(), key).equals(value)) {
                it.remove();
            }
        }
    }

    private int nextId(String table, String key) {
        int max = 0;
        for (JsonObject row : list(table)) {
            max = Math.max(max, row.get(key).getAsInt());
        }
        return max + 1;
    }

    private static boolean isString(JsonElement v) {
        return v.isJsonPrimitive() && v.getAsJsonPrimitive().isString();
    }

    private static String str(JsonObject o, String key) {
        JsonElement v = o.get(key);
        return v == null || v.isJsonNull() ? "" : v.getAsString();
    }

    private static String s(Map<String, String> p, String key) {
        String v = p.get(key);
        return v == null ? "" : v;
    }

    private static Integer intOrNull(String s) {
        try {
            return Integer.valueOf(s.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static int intOr(String s, int def) {
        Integer n = intOrNull(s);
        return n == null ? def : n;
    }

    private static int flag(String s) {
        return "1".equals(s.trim()) ? 1 : 0;
    }

    private static double dbl(String s) {
        try {
            return Double.parseDouble(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
    }

    private static void parseForm(String raw, Map<String, String> into) throws IOException {
        if (raw == null || raw.isEmpty()) {
            return;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(k, "UTF-8"), URLDecoder.decode(v, "UTF-8"));
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    private static final String INTRO_HTML = "<!DOCTYPE html>\n"
            + "<html><head><meta charset=\"utf-8\">"
            + "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1\">"
            + "<title>功能介绍</title></head>\n<body>\n"
            + "<h2>功能介绍</h2>\n"
            + "<h3>店铺管理</h3><p>填写店铺的基本信息、店铺照片、团队成员和店铺介绍，提交后由工作人员审核；"
            + "审核通过的店铺可以随时修改信息，也可以一键打开或关闭所有服务。</p>\n"
            + "<h3>服务项目</h3><p>为店铺添加服务项目，设置服务类型、图片、价格、介绍和佣金比例，并可修改或删除。</p>\n"
            + "<h3>订单</h3><p>查看顾客在您店铺下的订单，分为服务中和已完成两类，可查看预约时间、地址和顾客需求。</p>\n"
            + "<h3>钱包</h3><p>查看账户余额和收支记录，可提现到支付宝或微信账户。</p>\n"
            + "<h3>代理</h3><p>处理新的代理申请（同意或拒绝），查看和管理您的代理人及其挂靠店铺和顾客评论。</p>\n"
            + "</body></html>\n";
}
