// Stand-in for the app's server: keeps the users' data, page configs and remote switches in memory (seeded from /seed.json) and answers each functionId from that state.
package com.weltetia.jdsdk.network.toolbox;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.weltetia.common.entity.DesCommonUtils;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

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
        JSONObject pages = state.getJSONObject("pages");
        JSONObject page = pages == null ? null : pages.getJSONObject("myJdMenu.style");
        if (page == null) {
            throw new IllegalStateException("no page config: myJdMenu.style");
        }
        JSONObject out = copy(page);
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
