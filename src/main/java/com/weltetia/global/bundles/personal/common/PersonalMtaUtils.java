/*
 * Static helpers that send click tracking events through JDMtaUtils. onPageClickEvent and
 * onClickEvent require a current activity, use its class name as the page class, and log instead
 * of throwing when reporting fails. onFunctionClick maps an entity's function id, and for some ids
 * a position number, to a fixed event id and page id. It then reports that event through those
 * helpers or by calling JDMtaUtils directly. Unknown ids and unmatched positions send nothing.
 */
package com.weltetia.global.bundles.personal.common;

import android.content.Context;
import android.text.TextUtils;

import com.jd.framework.json.JDJSON;
import com.weltetia.common.BaseActivity;
import com.weltetia.common.entity.personal.HomeConfig;
import com.weltetia.common.utils.PersonalInfoManager;
import com.weltetia.corelib.utils.Log;
import com.weltetia.jdsdk.mta.JDMtaUtils;

import java.util.Map;

public class PersonalMtaUtils {

    // 点击事件埋点，参数以 JSON 形式上报
    public static void onDynamicClick(Context context, String eventId, Map<String, String> map, String pageId) {
        // Unlike the other helpers this one has no null checks, and its page class argument is the
        // fixed DynamicPersonalFragment string instead of the current activity's class name.
        JDMtaUtils.onClickWithPageId(context, eventId, "DynamicPersonalFragment", JDJSON.toJSONString(map), pageId);
    }

    /**
     * Returns silently when either the BaseActivity or its current activity is null. Otherwise it
     * reports eventName with the current activity's class name as the page class.
     */
    public static void onPageClickEvent(BaseActivity baseActivity, String eventId, String eventName, String pageId) {
        if (baseActivity == null) {
            return;
        }
        if (baseActivity.getCurrentMyActivity() == null) {
            return;
        }

        // A NullPointerException or any other Throwable from the report is only logged, so a
        // tracking failure never reaches the caller.
        try {
            JDMtaUtils.onClickWithPageId(baseActivity, eventId, baseActivity.getCurrentMyActivity().getClass().getName(), eventName, pageId);
        } catch (NullPointerException e) {
            Log.e("JDFragment", "NullPointerException : onClickEvent activity is null");
        } catch (Throwable e) {
            Log.e("JDFragment", "onClickEvent call JDMtaUtils.onClick() error");
        }
    }

    /**
     * Same guards and error handling as onPageClickEvent, but it calls JDMtaUtils.onClick with no
     * event name and no page id.
     */
    public static void onClickEvent(BaseActivity baseActivity, String eventId) {
        if (baseActivity == null) {
            return;
        }
        if (baseActivity.getCurrentMyActivity() == null) {
            return;
        }

        try {
            JDMtaUtils.onClick(baseActivity, eventId, baseActivity.getCurrentMyActivity().getClass().getName());
        } catch (NullPointerException e) {
            Log.e("JDFragment", "NullPointerException : onClickEvent activity is null");
        } catch (Throwable e) {
            Log.e("JDFragment", "onClickEvent call JDMtaUtils.onClick() error");
        }
    }

    //按功能入口上报点击埋点，position 区分来源页面
    public static void onFunctionClick(BaseActivity baseActivity, HomeConfig entity, int position) {
        // entity is read before any other check, so a null entity throws here. An empty or null
        // functionId returns without reporting.
        if (TextUtils.isEmpty(entity.functionId)) {
            return;
        }
        if (baseActivity == null) {
            return;
        }
        if (baseActivity.getCurrentMyActivity() == null) {
            return;
        }
        // className feeds the branches below that call JDMtaUtils directly. Those calls are not
        // wrapped in the try/catch of onPageClickEvent, so their exceptions reach the caller.
        String className = baseActivity.getCurrentMyActivity().getClass().getName();
        String functionId = entity.functionId;
        // Where a branch tests position, 0 reports on MyJD_Main, 1 on MyJD_Mywallet and 2 on
        // MyJD_Accountset, with shimingrenzheng as the one exception. For example, youhuiquan with
        // position 1 sends Mywallet_Coupon on MyJD_Mywallet, while position 2 sends nothing
        // because neither test matches.
        if ("zhanghuyue".equals(functionId)) {
            if (position == 1) onPageClickEvent(baseActivity, "Mywallet_Balance", "", "MyJD_Mywallet");
        } else if ("youhuiquan".equals(functionId)) {
            if (position == 0) onPageClickEvent(baseActivity, "MyJD_Coupon", "", "MyJD_Main");
            else if (position == 1) onPageClickEvent(baseActivity, "Mywallet_Coupon", "", "MyJD_Mywallet");
        } else if ("jindou".equals(functionId)) {
            if (position == 0) onPageClickEvent(baseActivity, "MyJD_JDbean", "", "MyJD_Main");
            else if (position == 1) onPageClickEvent(baseActivity, "Mywallet_JDbean", "", "MyJD_Mywallet");
        } else if ("wodebaitiao".equals(functionId)) {
            if (position == 0) onPageClickEvent(baseActivity, "MyJD_Jdblanknote", "", "MyJD_Main");
            else if (position == 1) onPageClickEvent(baseActivity, "Mywallet_Jdblanknote", "", "MyJD_Mywallet");
        } else if ("jingdongka".equals(functionId)) {
            if (position == 0) onPageClickEvent(baseActivity, "MyJD_JDcard", "", "MyJD_Main");
            else if (position == 1) onPageClickEvent(baseActivity, "Mywallet_JDcard", "", "MyJD_Mywallet");
        } else if ("dingdanchaxun".equals(functionId)) {
            onPageClickEvent(baseActivity, "MyJD_AllOrders", "", "MyJD_Main");
        } else if ("daifukuan".equals(functionId)) {
            onPageClickEvent(baseActivity, "MyJD_NotPay", "", "MyJD_Main");
        } else if ("daishouhuo".equals(functionId)) {
            onPageClickEvent(baseActivity, "MyJD_NotReceived", "", "MyJD_Main");
        } else if ("daipingjia".equals(functionId) || "fanxiutuihuo".equals(functionId)) {
        } else if ("wodeqianbao".equals(functionId)) {
            onPageClickEvent(baseActivity, "MyJD_Mywallet", "", "MyJD_Main");
        } else if ("wodefuwu".equals(functionId)) {
            onPageClickEvent(baseActivity, "MyJD_ServicesButler", "", "MyJD_Main");
        } else if ("shimingrenzheng".equals(functionId)) {
            if (position == 0) onPageClickEvent(baseActivity, "MyJD_NoRealNameVerification", "", "MyJD_Main");
            else JDMtaUtils.onClickWithPageId(baseActivity, "Accountset_identification", className, "", "MyJD_Accountset");
        } else if ("xiaojinku".equals(functionId)) {
            if (position == 0) JDMtaUtils.onClickWithPageId(baseActivity, "MyJD_GoldhouseTwo", className, "", "MyJD_Main");
            else if (position == 1) JDMtaUtils.onClickWithPageId(baseActivity, "Mywallet_Goldhouse", className, "", "MyJD_Mywallet");
        } else if ("jiebangyinhangka".equals(functionId)) {
            JDMtaUtils.onClickWithPageId(baseActivity, "Mywallet_QuickPay", className, "", "MyJD_Mywallet");
        } else if ("tihuoka".equals(functionId)) {
            JDMtaUtils.onClickWithPageId(baseActivity, "Mywallet_FuCard", className, "", "MyJD_Mywallet");
        } else if ("chongzhi".equals(functionId)) {
            JDMtaUtils.onClickWithPageId(baseActivity, "Mywallet_Recharge", className, "", "MyJD_Mywallet");
        } else if ("shenghuotuangou".equals(functionId)) {
            // shenghuotuangou and jiudian go through onClickEvent, so their reports carry neither
            // an event name nor a page id.
            onClickEvent(baseActivity, "Mywallet_GroupBuy");
        } else if ("dianyingpiao".equals(functionId)) {
            JDMtaUtils.onClickWithPageId(baseActivity, "Mywallet_MovieTicket", className, "", "MyJD_Mywallet");
        } else if ("jipiao".equals(functionId)) {
            JDMtaUtils.onClickWithPageId(baseActivity, "Mywallet_AirTicket", className, "", "MyJD_Mywallet");
        } else if ("jiudian".equals(functionId)) {
            onClickEvent(baseActivity, "Mywallet_Restaurant");
        } else if ("gangbeng".equals(functionId)) {
            JDMtaUtils.onClickWithPageId(baseActivity, "Mywallet_GangBeng", className, "", "MyJD_Mywallet");
        } else if (TextUtils.equals("huochepiao", functionId)) {
            JDMtaUtils.onClickWithPageId(baseActivity, "Mywallet_TrainTickets", className, "", "MyJD_Mywallet");
        } else if (TextUtils.equals("jiayouka", functionId)) {
            JDMtaUtils.onClickWithPageId(baseActivity, "Mywallet_FuelCard", className, "", "MyJD_Mywallet");
        } else if (TextUtils.equals("MywalletConfigEnter1", functionId)) {
            // The four configurable entries pass entity.lableName as the event name, so each
            // report carries the label from the config entity.
            onPageClickEvent(baseActivity, "Mywallet_ConfigEnter1", entity.lableName, "MyJD_Mywallet");
        } else if (TextUtils.equals("MywalletConfigEnter2", functionId)) {
            onPageClickEvent(baseActivity, "Mywallet_ConfigEnter2", entity.lableName, "MyJD_Mywallet");
        } else if (TextUtils.equals("MywalletConfigEnter3", functionId)) {
            onPageClickEvent(baseActivity, "Mywallet_ConfigEnter3", entity.lableName, "MyJD_Mywallet");
        } else if (TextUtils.equals("MywalletConfigEnter4", functionId)) {
            onPageClickEvent(baseActivity, "Mywallet_ConfigEnter4", entity.lableName, "MyJD_Mywallet");
        } else if ("yingyongtuijian".equals(functionId)) {
            onPageClickEvent(baseActivity, "MoreOption_RecommendApp", "", "MyJD_Settings");
        } else if ("guanyu".equals(functionId)) {
            onPageClickEvent(baseActivity, "MoreOption_AboutUs", "", "MyJD_Settings");
        } else if ("appFont".equals(functionId)) {//设置-字体设置
            onPageClickEvent(baseActivity, "MoreOption_Font", "", "MyJD_Settings");
        } else if ("zengshuizizhi".equals(functionId)) {//我的-增值税资质
            onPageClickEvent(baseActivity, "MyJD_Accountset_VATinvoice", "", "MyJD_Accountset");
        } else if ("huiyuandengji".equals(functionId)) {//我的-会员等级
            // level falls back to 0 when the user info or its homePageObject is null, and 0 is
            // sent as an empty string. A level of 5 is sent as "5".
            if (position == 0) {
                int level = 0;
                PersonalInfoManager.UserInfoSns sns = PersonalInfoManager.getInstance().getUserInfoSns();
                if (sns != null && sns.homePageObject != null) {
                    level = sns.homePageObject.uclass;
                }
                onPageClickEvent(baseActivity, "MyJD_Privilege", level == 0 ? "" : "" + level, "MyJD_Main");
            } else if (position == 2) {
                JDMtaUtils
                        .onClickWithPageId(baseActivity, "Accountset_JDVIP", className, "", "MyJD_Accountset");
            }
        } else if ("huiyuanplus".equals(functionId)) {
            // Position 0 matches but reports nothing; only position 2 sends Accountset_VIPlus.
            if (position == 0) {
            } else if (position == 2) {
                JDMtaUtils.onClickWithPageId(baseActivity, "Accountset_VIPlus", className, "",
                        "MyJD_Accountset");
            }
        } else if ("dizhiguanli".equals(functionId)) {// 设置-选择地址
            JDMtaUtils.onClickWithPageId(baseActivity, "Accountset_Manageaddress", className, "", "MyJD_Accountset");
        } else if ("zhanghuanquan".equals(functionId)) {// 设置-账户安全
            JDMtaUtils.onClickWithPageId(baseActivity, "Accountset_Accountsafe", className, "", "MyJD_Accountset");
        } else if (TextUtils.equals("xiaobaixinyong", functionId)) {// 设置-白条
            JDMtaUtils.onClickWithPageId(baseActivity, "Accountset_WhiteCredit", className, "", "MyJD_Accountset");
        }

        // This second chain runs after the first and independently of it. No id appears in both
        // chains, so one call reports at most one event.
        if ("zaixiankefu".equals(functionId)) {
            JDMtaUtils.onClickWithPageId(baseActivity, "MyJD_OnlineCS", className, "", "MyJD_Services");
        } else if ("jimjiqi".equals(functionId)) {
            JDMtaUtils.onClickWithPageId(baseActivity, "MyJD_JimiRobot", className, "", "MyJD_Services");
        } else if ("yijianfankui".equals(functionId) || "jdnow".equals(functionId)
                || "dianhuayuyue".equals(functionId) || "peisongfuwu".equals(functionId)
                || "jingdongyingyeting".equals(functionId) || "wodeyuyue".equals(functionId)
                || "help".equals(functionId) || "jiagebaohu".equals(functionId)) {
        } else if ("floatingImage".equals(functionId)) {
            // No branch in this second chain consults position, so each of its ids reports the
            // same event from any page.
            onPageClickEvent(baseActivity, "MyJD_SideEnter", "", "MyJD_Main");
        } else if (TextUtils.equals("wodepaimai", functionId)) {// 拍卖商城入口埋点
            onPageClickEvent(baseActivity, "MyJD_MyActivity_MyAuction", "", "MyJD_MyActivity");
        } else if (TextUtils.equals("duobaodao", functionId)) {// 夺宝岛入口埋点
            onPageClickEvent(baseActivity, "MyJD_MyActivity_MyTreasure", "", "MyJD_MyActivity");
        } else if (TextUtils.equals("yijiuhuanxin", functionId)) {// 以旧换新入口埋点
            onPageClickEvent(baseActivity, "MyJD_MyActivity_OldForNew", "", "MyJD_MyActivity");
        } else if (TextUtils.equals("wodehuodong", functionId)) {// 我的活动入口埋点
            onPageClickEvent(baseActivity, "MyJD_MyActivity", "", "MyJD_Main");
        } else if (TextUtils.equals("yuyue", functionId)) {// 我的-我的预约 入口埋点
            onPageClickEvent(baseActivity, "MyJD_MyActivity_MyAppointment", "", "MyJD_MyActivity");
        } else if (TextUtils.equals("wodewenda", functionId)) {// 问答入口埋点
            onPageClickEvent(baseActivity, "MyJD_MyActivity_QA", "", "MyJD_MyActivity");
        } else if (TextUtils.equals("woderili", functionId)) {// 我的-日历 入口埋点
            onPageClickEvent(baseActivity, "MyJD_MyActivity_Calendar", "", "MyJD_MyActivity");
        } else if (TextUtils.equals("wodebigouma", functionId)) {// 我的-扫码得现 入口埋点
            onPageClickEvent(baseActivity, "MyJD_MyActivity_BiGouMa", "", "MyJD_MyActivity");
        } else if (TextUtils.equals("walletwodebigouma", functionId)) {// 我的钱包-扫码得现 入口埋点
            onPageClickEvent(baseActivity, "Mywallet_BiGouMa", "", "MyJD_Mywallet");
        } else if (TextUtils.equals("walletxiaobaixinyong", functionId)) {//我的-钱包-小白信用
            onPageClickEvent(baseActivity, "Mywallet_BaiCredit", "", "MyJD_Mywallet");
        } else if (TextUtils.equals("wodeqiangbao", functionId)) {//我的-一元抢宝
            onPageClickEvent(baseActivity, "MyJD_MyActivity_OneForAll", "", "MyJD_MyActivity");
        }
    }

}
