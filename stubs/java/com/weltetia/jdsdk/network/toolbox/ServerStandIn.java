// Stand-in for the app's server: keeps the users' data, page configs and remote switches in memory (seeded from /seed.json) and answers each functionId from that state.
package com.weltetia.jdsdk.network.toolbox;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.weltetia.common.entity.DesCommonUtils;

import java.io.InputStream;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Base64;
import java.util.Calendar;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

public class ServerStandIn {

    /** One functionId's answer, computed from the state and the request's params. */
    interface Answer {
        Object answer(JSONObject params) throws Exception;
    }

    private static ServerStandIn instance;

    private final Map<String, Answer> answers = new HashMap<>();
    private JSONObject state = new JSONObject();

    private ServerStandIn() {
        answers.put("myJdMenu.style", this::myJdMenuStyle);
        answers.put("getUserInfo", this::getUserInfo);
        answers.put("addCart", this::addCart);
        answers.put("recommend", this::recommend);
        answers.put("updateLastReadNotice", this::updateLastReadNotice);
        answers.put("myJdHome", this::myJdHome);
        answers.put("about", this::about);
        answers.put("checkUpdate", this::checkUpdate);
        answers.put("userFavoriteSkuList", this::userFavoriteSkuList);
        answers.put("userFavoriteShopList", this::userFavoriteShopList);
        answers.put("unSetUserFavoriteSku", this::unSetUserFavoriteSku);
        answers.put("unSetUserFavoriteShop", this::unSetUserFavoriteShop);
        answers.put("switchConfig", this::switchConfig);
        answers.put("browseHistory", this::browseHistory);
        answers.put("extUserInfo", this::extUserInfo);
        answers.put("messageRedDot", this::messageRedDot);
        answers.put("newOrderMessage", this::newOrderMessage);
        answers.put("uploadAvatar", this::uploadAvatar);
        answers.put("updateUserInfo", this::updateUserInfo);
        answers.put("getAccountCancelPageInfo", this::getAccountCancelPageInfo);
        answers.put("accountCancel", this::accountCancel);
        answers.put("updateSurveyStatus", this::updateSurveyStatus);
        answers.put("getCouponWindow", this::getCouponWindow);
    }

    public static synchronized ServerStandIn getInstance() {
        if (instance == null) {
            instance = new ServerStandIn();
            instance.loadDefault();
        }
        return instance;
    }

    public synchronized void load(String seedJson) {
        state = JSON.parseObject(seedJson, Feature.OrderedField);
        JSONObject settings = state.getJSONObject("settings");
        DesCommonUtils.key = settings == null ? null : settings.getString("desKey");
    }

    public synchronized void loadDefault() {
        try (InputStream in = ServerStandIn.class.getResourceAsStream("/seed.json")) {
            if (in == null) {
                throw new IllegalStateException("/seed.json is not on the class path");
            }
            load(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public JSONObject state() {
        return state;
    }

    public synchronized String signedInUser() {
        return state.getString("signedIn");
    }

    public synchronized void setSignedInUser(String pin) {
        state.put("signedIn", pin);
    }

    /** Signs in the account with this pin; false, and nobody signed in, when the server holds no such account. */
    public synchronized boolean signIn(String pin) {
        JSONObject users = state.getJSONObject("users");
        boolean found = pin != null && users != null && users.containsKey(pin);
        state.put("signedIn", found ? pin : null);
        return found;
    }

    public synchronized String seedUser() {
        return state.getString("loginUser");
    }

    public synchronized JSONObject user() {
        String pin = signedInUser();
        JSONObject users = state.getJSONObject("users");
        return pin == null || users == null ? null : users.getJSONObject(pin);
    }

    public synchronized String config(String space, String key, String def) {
        JSONObject config = state.getJSONObject("config");
        JSONObject values = config == null ? null : config.getJSONObject(space);
        String value = values == null ? null : values.getString(key);
        return value == null ? def : value;
    }

    public synchronized String handle(String functionId, JSONObject params) throws Exception {
        Answer answer = answers.get(functionId);
        if (answer == null) {
            throw new IllegalArgumentException("unknown functionId: " + functionId);
        }
        Object out = answer.answer(params == null ? new JSONObject() : params);
        return JSON.toJSONString(out, SerializerFeature.DisableCircularReferenceDetect);
    }

    // ---- helpers for the answers ----

    private JSONObject requireUser() {
        JSONObject user = user();
        if (user == null) {
            throw new IllegalStateException("not signed in");
        }
        return user;
    }

    private static String requireParam(JSONObject params, String name) {
        String value = params.getString(name);
        if (value == null || value.isEmpty()) {
            throw new IllegalArgumentException("missing param: " + name);
        }
        return value;
    }

    private static JSONArray list(JSONObject owner, String key) {
        JSONArray list = owner.getJSONArray(key);
        if (list == null) {
            list = new JSONArray();
            owner.put(key, list);
        }
        return list;
    }

    private static JSONObject copy(JSONObject o) {
        return JSON.parseObject(JSON.toJSONString(o, SerializerFeature.DisableCircularReferenceDetect), Feature.OrderedField);
    }

    private static JSONObject ok() {
        JSONObject out = new JSONObject(true);
        out.put("code", "0");
        return out;
    }

    /** A counter in the header floor: a JSON string whose value is the count. */
    private static String counter(String functionId, int value) {
        JSONObject o = new JSONObject(true);
        o.put("functionId", functionId);
        o.put("value", String.valueOf(value));
        return o.toJSONString();
    }

    // ---- answers ----

    /** The personal page's floors; for a signed-in user the header, deliveries, assets and survey floors carry the user's data. */
    private Object myJdMenuStyle(JSONObject params) {
        JSONObject out = pageConfig("myJdMenu.style");
        JSONObject user = user();
        if (user == null) {
            return out;
        }
        for (Object f : list(out, "floors")) {
            JSONObject floor = (JSONObject) f;
            JSONObject data = floor.getJSONObject("data");
            if (data == null) {
                data = new JSONObject(true);
                floor.put("data", data);
            }
            String mId = floor.getString("mId");
            if ("THMyJdHeaderFloor".equals(mId)) {
                fillHeader(data, user);
            } else if ("THScrollLogisticsFloor".equals(mId)) {
                data.put("orderTrackInfos", orderTrackInfos(user));
            } else if ("THPropertyFloor".equals(mId)) {
                fillAssets(data, user);
            } else if ("THNPSFloor".equals(mId)) {
                data.put("hide", !user.getBooleanValue("surveyOpen"));
            }
        }
        return out;
    }

    private static void fillHeader(JSONObject data, JSONObject user) {
        JSONObject profile = user.getJSONObject("profile");
        JSONObject imageUrls = profile.getJSONObject("imageUrls");
        data.put("imageUrls", imageUrls == null ? "" : imageUrls.toJSONString());
        data.put("petName", profile.getString("petName"));
        data.put("joyStarImgUrl", profile.getString("joyStarImgUrl"));
        data.put("shoucangsku", counter("shoucangsku", list(user, "favoriteSkus").size()));
        data.put("shoucangshop", counter("shoucangshop", list(user, "favoriteShops").size()));
        data.put("liulanjilu", counter("liulanjilu", list(user, "history").size()));
        String levelImgUrl = profile.getString("levelImgUrl");
        JSONObject member = new JSONObject(true);
        member.put("showLevelImgUrl", levelImgUrl != null && !levelImgUrl.isEmpty());
        member.put("levelImgUrl", levelImgUrl);
        member.put("level", profile.getString("level"));
        data.put("userMemberInfo", member.toJSONString());
        data.put("openUrl", profile.getString("memberOpenUrl"));
    }

    /** Orders on the way, each with its latest tracking message (tracking is oldest first). */
    private static JSONArray orderTrackInfos(JSONObject user) {
        JSONArray out = new JSONArray();
        for (Object o : list(user, "orders")) {
            JSONObject order = (JSONObject) o;
            if (!order.getBooleanValue("onTheWay")) {
                continue;
            }
            JSONObject info = new JSONObject(true);
            info.put("orderId", order.getString("orderId"));
            info.put("orderStateName", order.getString("orderStateName"));
            info.put("mainImgUrl", order.getString("mainImgUrl"));
            JSONArray tracking = list(order, "tracking");
            if (!tracking.isEmpty()) {
                JSONObject last = tracking.getJSONObject(tracking.size() - 1);
                JSONObject latest = new JSONObject(true);
                latest.put("message", last.getString("message"));
                latest.put("messageTime", last.getString("time"));
                info.put("lastestTrackInfo", latest);
            }
            out.add(info);
        }
        return out;
    }

    private static void fillAssets(JSONObject data, JSONObject user) {
        JSONObject assets = user.getJSONObject("assets");
        if (assets == null) {
            return;
        }
        String[][] keys = {{"jingBean", "jingdou"}, {"coupon", "youhuiquan"}};
        for (String[] k : keys) {
            if (assets.containsKey(k[1])) {
                JSONObject value = data.getJSONObject(k[0]);
                if (value == null) {
                    value = new JSONObject(true);
                    data.put(k[0], value);
                }
                value.put("key", k[1]);
                value.put("amount", assets.getString(k[1]));
            }
        }
        JSONObject wallet = user.getJSONObject("wallet");
        if (wallet != null) {
            JSONObject value = copy(wallet);
            value.put("key", "wodebaitiao");
            data.put("baitiao", value);
        }
    }

    /** The signed-in user's profile for PersonalInfoManager. */
    private Object getUserInfo(JSONObject params) {
        JSONObject user = requireUser();
        JSONObject profile = user.getJSONObject("profile");
        JSONObject sns = new JSONObject(true);
        sns.put("petName", profile.getString("petName"));
        sns.put("unickName", profile.getString("userName"));
        sns.put("sex", profile.getIntValue("gender"));
        sns.put("birthday", profile.getString("birthday"));
        JSONObject imageUrls = profile.getJSONObject("imageUrls");
        sns.put("imageUrls", imageUrls);
        sns.put("imgUrl", imageUrls == null ? null : imageUrls.getString("small"));
        sns.put("joyStarImgUrl", profile.getString("joyStarImgUrl"));
        JSONObject homePage = new JSONObject(true);
        homePage.put("uclass", profile.getIntValue("level"));
        sns.put("homePageObject", homePage);
        JSONObject settings = state.getJSONObject("settings");
        JSONObject out = ok();
        out.put("userInfoSns", sns);
        out.put("assets", user.getJSONObject("assets"));
        out.put("uploadImageConfig", settings.getJSONObject("uploadImageConfig"));
        out.put("accountSecurityUrl", settings.getString("accountSecurityUrl"));
        out.put("noModifyText", settings.getString("noModifyText"));
        return out;
    }

    /** Adds num of skuId to the signed-in user's cart; resultCode 1 when the product is out of stock or off the shelf. */
    private Object addCart(JSONObject params) {
        JSONObject user = requireUser();
        String skuId = requireParam(params, "skuId");
        int num = params.containsKey("num") ? params.getIntValue("num") : 1;
        if (num <= 0) {
            throw new IllegalArgumentException("bad param: num");
        }
        JSONObject out = ok();
        JSONObject product = findProduct(user, skuId);
        if (product != null && ("34".equals(product.getString("stockState"))
                || Boolean.FALSE.equals(product.getBoolean("onShelf")))) {
            out.put("resultCode", 1);
        } else {
            JSONArray cart = list(user, "cart");
            JSONObject line = null;
            for (Object o : cart) {
                if (skuId.equals(((JSONObject) o).getString("skuId"))) {
                    line = (JSONObject) o;
                }
            }
            if (line == null) {
                line = new JSONObject(true);
                line.put("skuId", skuId);
                line.put("num", 0);
                cart.add(line);
            }
            line.put("num", line.getIntValue("num") + num);
            out.put("resultCode", 0);
        }
        int count = 0;
        for (Object o : list(user, "cart")) {
            count += ((JSONObject) o).getIntValue("num");
        }
        JSONObject cartInfo = new JSONObject(true);
        cartInfo.put("num", count);
        out.put("cartInfo", cartInfo);
        return out;
    }

    /** The product with this sku among the user's favourites and the recommendations, or null. */
    private JSONObject findProduct(JSONObject user, String skuId) {
        JSONArray[] lists = {list(user, "favoriteSkus"), list(state, "recommend")};
        for (JSONArray products : lists) {
            for (Object o : products) {
                if (skuId.equals(((JSONObject) o).getString("sku"))) {
                    return (JSONObject) o;
                }
            }
        }
        return null;
    }

    /** One page (1-based) of the recommended products, as wareInfoList items {wareId, wname, imageurl, jdPrice}. */
    private Object recommend(JSONObject params) {
        int page = Integer.parseInt(requireParam(params, "page"));
        int pageSize = Integer.parseInt(requireParam(params, "pageSize"));
        if (page < 1 || pageSize < 1) {
            throw new IllegalArgumentException("bad paging: page " + page + ", pageSize " + pageSize);
        }
        JSONArray all = list(state, "recommend");
        int from = Math.min((page - 1) * pageSize, all.size());
        int to = Math.min(from + pageSize, all.size());
        JSONArray wares = new JSONArray();
        for (Object o : all.subList(from, to)) {
            JSONObject product = (JSONObject) o;
            JSONObject ware = new JSONObject(true);
            ware.put("wareId", product.getString("sku"));
            ware.put("wname", product.getString("name"));
            ware.put("imageurl", product.getString("img"));
            ware.put("jdPrice", product.getString("jdPrice"));
            wares.add(ware);
        }
        JSONObject out = ok();
        out.put("page", page);
        out.put("pageSize", pageSize);
        out.put("total", all.size());
        out.put("hasMore", to < all.size());
        out.put("wareInfoList", wares);
        return out;
    }

    /** Marks the signed-in user's notices of a type read up to a time. */
    private Object updateLastReadNotice(JSONObject params) {
        JSONObject user = requireUser();
        String type = requireParam(params, "type");
        long time = Long.parseLong(requireParam(params, "time"));
        JSONObject lastRead = user.getJSONObject("lastReadNotice");
        if (lastRead == null) {
            lastRead = new JSONObject(true);
            user.put("lastReadNotice", lastRead);
        }
        lastRead.put(type, time);
        if ("message".equals(type)) {
            user.put("unreadMessages", 0);
        }
        return ok();
    }

    /** The remote switches (state "switches"), answered as they are stored. */
    private Object switchConfig(JSONObject params) {
        JSONObject out = ok();
        JSONObject switches = state.getJSONObject("switches");
        if (switches != null) {
            out.put("switches", copy(switches));
        }
        return out;
    }

    /** The personal-home page config stored as pages["myJdHome.<flag>"] (flag "home": the older page's list and the languages; "more": the settings and About rows). */
    private Object myJdHome(JSONObject params) {
        return pageConfig("myJdHome." + requireParam(params, "flag"));
    }

    /** The About page's text (the copyright, under iphoneVersion). */
    private Object about(JSONObject params) {
        return pageConfig("about");
    }

    /** A copy of the page config stored as pages[name]; a missing one is the seed's fault. */
    private JSONObject pageConfig(String name) {
        JSONObject pages = state.getJSONObject("pages");
        JSONObject page = pages == null ? null : pages.getJSONObject(name);
        if (page == null) {
            throw new IllegalStateException("no page config: " + name);
        }
        return copy(page);
    }

    /** Whether settings.latestVersion is newer than the sent versionCode; if so, a message naming it. */
    private Object checkUpdate(JSONObject params) {
        long versionCode = Long.parseLong(requireParam(params, "versionCode"));
        JSONObject latest = state.getJSONObject("settings").getJSONObject("latestVersion");
        if (latest == null) {
            throw new IllegalStateException("no latest version");
        }
        boolean newer = latest.getLongValue("versionCode") > versionCode;
        JSONObject out = ok();
        out.put("hasUpdate", newer);
        if (newer) {
            out.put("message", "Version " + latest.getString("versionName") + " is available.");
        }
        return out;
    }

    /** One page (1-based) of the signed-in user's favourite products, as productList. */
    private Object userFavoriteSkuList(JSONObject params) {
        JSONObject out = favoritesPage(params, "favoriteSkus");
        out.put("productList", out.remove("items"));
        return out;
    }

    /** One page (1-based) of the signed-in user's followed shops, as shopList. */
    private Object userFavoriteShopList(JSONObject params) {
        JSONObject out = favoritesPage(params, "favoriteShops");
        out.put("shopList", out.remove("items"));
        return out;
    }

    private JSONObject favoritesPage(JSONObject params, String key) {
        JSONObject user = requireUser();
        int limit = Integer.parseInt(requireParam(params, "limit"));
        int pageIndex = Integer.parseInt(requireParam(params, "pageIndex"));
        if (limit < 1 || pageIndex < 1) {
            throw new IllegalArgumentException("bad paging: pageIndex " + pageIndex + ", limit " + limit);
        }
        JSONArray all = list(user, key);
        int from = Math.min((pageIndex - 1) * limit, all.size());
        int to = Math.min(from + limit, all.size());
        JSONArray items = new JSONArray();
        for (Object o : all.subList(from, to)) {
            items.add(copy((JSONObject) o));
        }
        JSONObject out = ok();
        out.put("bussCode", "200");
        out.put("items", items);
        return out;
    }

    /** Removes a product from the signed-in user's favourites: bussCode 200, or 404 when it is not among them. */
    private Object unSetUserFavoriteSku(JSONObject params) {
        return removeFavorite(list(requireUser(), "favoriteSkus"), "sku", requireParam(params, "skuId"));
    }

    /** Unfollows a shop for the signed-in user: bussCode 200, or 404 when it is not followed. */
    private Object unSetUserFavoriteShop(JSONObject params) {
        return removeFavorite(list(requireUser(), "favoriteShops"), "shopId", requireParam(params, "shopId"));
    }

    private static Object removeFavorite(JSONArray favorites, String idKey, String id) {
        boolean removed = favorites.removeIf(o -> id.equals(((JSONObject) o).getString(idKey)));
        JSONObject out = ok();
        out.put("bussCode", removed ? "200" : "404");
        out.put("msg", removed ? "removed" : "not among the favourites");
        return out;
    }

    /**
     * The signed-in user's browsing history. operation 3: the page from/count, newest first, each
     * record with its browse time "ts" (ms) made from its stored day ("daysAgo" before today) and
     * "time" (HH:mm); 2: deletes the records of the comma-separated "skus"; 1: deletes all.
     */
    private Object browseHistory(JSONObject params) {
        JSONObject user = requireUser();
        int operation = Integer.parseInt(requireParam(params, "operation"));
        JSONArray history = list(user, "history");
        JSONObject out = ok();
        if (operation == 3) {
            int from = Integer.parseInt(requireParam(params, "from"));
            int count = Integer.parseInt(requireParam(params, "count"));
            if (from < 0 || count < 1) {
                throw new IllegalArgumentException("bad paging: from " + from + ", count " + count);
            }
            JSONArray all = new JSONArray();
            for (Object o : history) {
                JSONObject record = copy((JSONObject) o);
                record.put("ts", browseTime(record.getIntValue("daysAgo"), record.getString("time")));
                record.remove("daysAgo");
                record.remove("time");
                all.add(record);
            }
            all.sort((a, b) -> Long.compare(((JSONObject) b).getLongValue("ts"), ((JSONObject) a).getLongValue("ts")));
            int to = Math.min(from + count, all.size());
            out.put("hasNext", to < all.size());
            out.put("historyList", new JSONArray(all.subList(Math.min(from, to), to)));
        } else if (operation == 2) {
            Set<String> skus = new HashSet<>(Arrays.asList(requireParam(params, "skus").split(",")));
            history.removeIf(o -> skus.contains(((JSONObject) o).getString("sku")));
            out.put("success", true);
        } else if (operation == 1) {
            history.clear();
            out.put("success", true);
        } else {
            throw new IllegalArgumentException("bad param: operation " + operation);
        }
        return out;
    }

    /** Today (local time) minus daysAgo days, at HH:mm. */
    private static long browseTime(int daysAgo, String time) {
        String[] hm = time.split(":");
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, -daysAgo);
        day.set(Calendar.HOUR_OF_DAY, Integer.parseInt(hm[0]));
        day.set(Calendar.MINUTE, Integer.parseInt(hm[1]));
        day.set(Calendar.SECOND, 0);
        day.set(Calendar.MILLISECOND, 0);
        return day.getTimeInMillis();
    }

    /** Orders counted under each order-list functionId, by the order's status code. */
    private static final String[][] ORDER_COUNTERS = {
            {"daifukuan", "1"}, {"daishouhuo", "16"}, {"daipingjia", "19"}, {"fanxiutuihuo", "21"}};

    /**
     * The signed-in user's figures for the asked functionIds, as extUserInfoList [{functionId, value}]
     * sent 3DES-encrypted (enc 1): "shoucangsku", "shoucangshop" and "liulanjilu" count the stored
     * favourites and history, the order-list ids count the orders in that status; other ids are left out.
     */
    private Object extUserInfo(JSONObject params) throws Exception {
        JSONObject user = requireUser();
        JSONArray functionIds = params.getJSONArray("functionIds");
        if (functionIds == null || functionIds.isEmpty()) {
            throw new IllegalArgumentException("missing param: functionIds");
        }
        Map<String, Integer> counts = new HashMap<>();
        counts.put("shoucangsku", list(user, "favoriteSkus").size());
        counts.put("shoucangshop", list(user, "favoriteShops").size());
        counts.put("liulanjilu", list(user, "history").size());
        for (String[] counter : ORDER_COUNTERS) {
            int count = 0;
            for (Object o : list(user, "orders")) {
                if (counter[1].equals(((JSONObject) o).getString("orderStatus"))) {
                    count++;
                }
            }
            counts.put(counter[0], count);
        }
        JSONArray infos = new JSONArray();
        for (Object id : functionIds) {
            if (counts.containsKey(id)) {
                JSONObject info = new JSONObject(true);
                info.put("functionId", id);
                info.put("value", counts.get(id));
                infos.add(info);
            }
        }
        JSONObject out = ok();
        out.put("enc", 1);
        out.put("extUserInfoList", DesCommonUtils.encryptThreeDESECB(infos.toJSONString(), DesCommonUtils.key));
        return out;
    }

    /** The signed-in user's unread messages for the message box's red dot. */
    private Object messageRedDot(JSONObject params) {
        JSONObject out = ok();
        out.put("unreadMessages", requireUser().getIntValue("unreadMessages"));
        return out;
    }

    /**
     * One of the signed-in user's orders for the tracking sheet: its state, carrier and order number
     * (extTagList[0], the number that its Copy copies), the expected delivery time while it is on the way
     * (else the expected outbound time), its tracking messages newest first, and the call/copy texts for phone numbers in them.
     */
    private Object newOrderMessage(JSONObject params) {
        JSONObject user = requireUser();
        String orderId = requireParam(params, "orderId");
        requireParam(params, "scene");
        JSONObject order = null;
        for (Object o : list(user, "orders")) {
            if (orderId.equals(((JSONObject) o).getString("orderId"))) {
                order = (JSONObject) o;
            }
        }
        if (order == null) {
            throw new IllegalArgumentException("no such order: " + orderId);
        }
        JSONObject labels = state.getJSONObject("settings").getJSONObject("orderTrack");
        JSONObject tag = new JSONObject(true);
        tag.put("copyTag", labels.getString("copyTag"));
        tag.put("copyToast", labels.getString("copyToast"));
        tag.put("carrierNameTag_List", labels.getString("carrierTag"));
        tag.put("carrierName_List", order.getString("carrierName"));
        tag.put("name", labels.getString("orderNumberTag"));
        tag.put("value", orderId);
        JSONArray tags = new JSONArray();
        tags.add(tag);
        JSONObject info = new JSONObject(true);
        info.put("orderId", orderId);
        info.put("orderStatus", order.getString("orderStateName"));
        info.put("extTagList", tags);
        if (order.getBooleanValue("onTheWay")) {
            info.put("expectDeliveryTime", order.getString("expectDeliveryTime"));
        } else {
            info.put("expectOutboundTime", order.getString("expectOutboundTime"));
        }
        JSONArray messages = new JSONArray();
        for (Object t : list(order, "tracking")) {
            JSONObject message = new JSONObject(true);
            message.put("crateTime", ((JSONObject) t).getString("time"));
            message.put("message", ((JSONObject) t).getString("message"));
            messages.add(0, message);
        }
        JSONObject out = ok();
        out.put("orderInfoMap", info);
        out.put("orderMessageList", messages);
        out.put("callConfig", labels.getJSONObject("callConfig"));
        return out;
    }

    /** Keeps the uploaded picture (base64 JPEG "image") as the signed-in user's avatar in all three sizes. */
    private Object uploadAvatar(JSONObject params) {
        JSONObject user = requireUser();
        String image = requireParam(params, "image");
        Base64.getDecoder().decode(image);
        String url = "data:image/jpeg;base64," + image;
        JSONObject imageUrls = new JSONObject(true);
        imageUrls.put("small", url);
        imageUrls.put("middle", url);
        imageUrls.put("big", url);
        user.getJSONObject("profile").put("imageUrls", imageUrls);
        JSONObject out = ok();
        out.putAll(imageUrls);
        return out;
    }

    /**
     * Changes the signed-in user's nickname, gender (usex 0, 1 or 2) and/or birthday (y-M-d, kept as yyyy-MM-dd);
     * with enc 1 each value comes 3DES-encrypted with settings.desKey.
     */
    private Object updateUserInfo(JSONObject params) throws Exception {
        JSONObject profile = requireUser().getJSONObject("profile");
        String[] fields = {"nickname", "usex", "birthday"};
        boolean any = false;
        for (String field : fields) {
            String value = params.getString(field);
            if (value == null || value.isEmpty()) {
                continue;
            }
            any = true;
            if (params.getIntValue("enc") == 1) {
                value = DesCommonUtils.decryptThreeDESECB(value, state.getJSONObject("settings").getString("desKey"));
            }
            if ("nickname".equals(field)) {
                profile.put("petName", value);
            } else if ("usex".equals(field)) {
                int gender = Integer.parseInt(value);
                if (gender < 0 || gender > 2) {
                    throw new IllegalArgumentException("bad param: usex");
                }
                profile.put("gender", gender);
            } else {
                SimpleDateFormat in = new SimpleDateFormat("y-M-d", Locale.ROOT);
                in.setLenient(false);
                profile.put("birthday", new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(in.parse(value)));
            }
        }
        if (!any) {
            throw new IllegalArgumentException("missing param: nickname, usex or birthday");
        }
        JSONObject out = ok();
        out.put("result", "0");
        out.put("message", "");
        return out;
    }

    /** The delete-account page (texts from settings.accountCancel); each check's info lists what blocks it for the signed-in user. */
    private Object getAccountCancelPageInfo(JSONObject params) {
        JSONObject user = requireUser();
        JSONObject page = state.getJSONObject("settings").getJSONObject("accountCancel");
        JSONObject data = new JSONObject(true);
        data.put("title", page.getString("title"));
        data.put("tips", page.getString("tips"));
        JSONArray checkList = new JSONArray();
        for (Object o : page.getJSONArray("checks")) {
            JSONObject check = (JSONObject) o;
            JSONObject item = new JSONObject(true);
            item.put("text", check.getString("text"));
            item.put("info", blockers(user, check.getString("check")));
            checkList.add(item);
        }
        data.put("checkList", checkList);
        data.put("confirmInfo", page.getJSONObject("confirmInfo"));
        data.put("agreement", page.getJSONObject("agreement"));
        JSONObject out = ok();
        out.put("data", data);
        return out;
    }

    /** Deletes the signed-in user's account when no check blocks it (resultCode "0"); otherwise resultCode "1" with the blocking checks. */
    private Object accountCancel(JSONObject params) {
        JSONObject user = requireUser();
        JSONObject page = state.getJSONObject("settings").getJSONObject("accountCancel");
        JSONArray errors = new JSONArray();
        for (Object o : page.getJSONArray("checks")) {
            JSONObject check = (JSONObject) o;
            String blockers = blockers(user, check.getString("check"));
            if (!blockers.isEmpty()) {
                JSONObject error = new JSONObject(true);
                error.put("text", check.getString("error"));
                error.put("info", blockers);
                errors.add(error);
            }
        }
        JSONObject out = ok();
        JSONObject data = new JSONObject(true);
        if (errors.isEmpty()) {
            state.getJSONObject("users").remove(signedInUser());
            out.put("resultCode", "0");
            data.put("title", page.getString("deletedTitle"));
            data.put("tips", page.getString("deletedTips"));
        } else {
            out.put("resultCode", "1");
            data.put("title", page.getString("refusedTitle"));
            data.put("tips", page.getString("refusedTips"));
            data.put("checkErrorList", errors);
        }
        out.put("data", data);
        return out;
    }

    /** What blocks deleting the user's account for a check: the orders on the way, or the balance left; "" when nothing. */
    private static String blockers(JSONObject user, String check) {
        if ("ordersOnTheWay".equals(check)) {
            StringBuilder ids = new StringBuilder();
            for (Object o : list(user, "orders")) {
                JSONObject order = (JSONObject) o;
                if (order.getBooleanValue("onTheWay")) {
                    ids.append(ids.length() == 0 ? "" : ", ").append(order.getString("orderId"));
                }
            }
            return ids.toString();
        }
        if ("balance".equals(check)) {
            JSONObject assets = user.getJSONObject("assets");
            String balance = assets == null ? null : assets.getString("balance");
            return balance != null && new BigDecimal(balance).signum() > 0 ? balance : "";
        }
        throw new IllegalStateException("unknown check: " + check);
    }

    /** The survey entry closed (isClose 1): the signed-in user is no longer offered the survey. */
    private Object updateSurveyStatus(JSONObject params) {
        JSONObject user = requireUser();
        if ("1".equals(requireParam(params, "isClose"))) {
            user.put("surveyOpen", false);
        }
        return ok();
    }

    /** The signed-in user's pop-up coupons waiting for this page; each is offered once (the answer takes them off the list). */
    private Object getCouponWindow(JSONObject params) {
        JSONObject user = requireUser();
        String pageId = requireParam(params, "pageId");
        JSONArray waiting = list(user, "popupCoupons");
        JSONArray coupons = new JSONArray();
        for (Object o : waiting) {
            if (pageId.equals(((JSONObject) o).getString("pageId"))) {
                coupons.add(o);
            }
        }
        waiting.removeAll(coupons);
        JSONObject out = ok();
        out.put("coupons", coupons);
        return out;
    }
}
