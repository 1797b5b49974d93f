/*
 * Shows the personal-page menu and reports a survey close to the server. loadMenuStyle first
 * renders a style bundled in the code: it picks one of two JSON literals by the app language code,
 * parses it into a MyJdMenuStyle and passes it to the view. It then hands the HTTP group and
 * layout to MenuStyleLoader, with a FloorStyleCallback wrapping this presenter. The canLoad flag
 * is the shared state that gates the bundled step: a load clears it, detaching clears it, and only
 * resumeLoading sets it back to true. closeSurvey does not use that flag or the view; it queues a
 * single asynchronous request whose outcome is ignored.
 */
package com.weltetia.global.bundles.personal.floor;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.jd.framework.json.JDJSONObject;
import com.weltetia.cleanmvp.common.BaseEvent;
import com.weltetia.cleanmvp.presenter.BasePresenter;
import com.weltetia.cleanmvp.presenter.IBaseUI;
import com.weltetia.common.network.HttpGroupUtils;
import com.weltetia.global.bundles.personal.PersonalPageStub;
import com.weltetia.global.bundles.personal.dynamic.model.entity.MyJdMenuStyle;
import com.weltetia.global.bundles.personal.floor.constants.FloorConstants;
import com.weltetia.global.bundles.personal.menustyle.MenuStyleLoader;
import com.weltetia.jdsdk.config.Configuration;
import com.weltetia.jdsdk.network.toolbox.HttpError;
import com.weltetia.jdsdk.network.toolbox.HttpGroup;
import com.weltetia.jdsdk.network.toolbox.HttpResponse;
import com.weltetia.jdsdk.network.toolbox.HttpSetting;
import com.weltetia.sdk.language.LanguageUtil;

import java.lang.ref.WeakReference;

/**
 * Presenter bound to a PersonalFloorView through BasePresenter. Its only state is the canLoad gate
 * and a weak handle on the last context passed to loadMenuStyle; the lifecycle hooks act only on
 * canLoad.
 */
public class MyJdMenuPresenter extends BasePresenter<PersonalFloorView> {
    /**
     * Gate for the bundled-style step of loadMenuStyle. It starts true, so the first load after
     * construction shows the bundled style. loadMenuStyle and stopLoading set it to false, and
     * only resumeLoading sets it back to true. While it is false, loadMenuStyle skips straight to
     * the remote loader.
     */
    private boolean canLoad = true;
    /**
     * Package-private and replaced on every loadMenuStyle call, whether or not canLoad was set. A
     * WeakReference does not keep the Context reachable, so get() can return null once the context
     * has been collected; any reader must check for that. It is null until the first loadMenuStyle
     * call.
     */
    WeakReference<Context> contextRef;

    /**
     * Does no work of its own; canLoad gets its initial true from the field initializer and
     * contextRef stays null until loadMenuStyle runs.
     */
    public MyJdMenuPresenter() {
    }

    /**
     * Empty hook; onAttach calls it, so attaching does not load data or change canLoad.
     */
    protected void initData() {
    }

    /**
     * Closes the gate, so the next loadMenuStyle skips the bundled JSON style. The remote load
     * through MenuStyleLoader still starts, because that call sits outside the canLoad check.
     */
    protected void stopLoading() {
        // Stays false until resumeLoading is called; onAttach and initData never set it back.
        this.canLoad = false;
    }

    /**
     * Attach hook from BasePresenter; the only effect is the type check on the view followed by
     * the empty initData call.
     */
    protected void onAttach(IBaseUI noneView) {
        // The cast enforces that the attached UI is a PersonalFloorView: any other IBaseUI throws
        // ClassCastException here, before initData runs. A null argument passes the cast, because
        // casting null never throws.
        PersonalFloorView stub = (PersonalFloorView) noneView;
        // Runs after the cast succeeds; since initData is empty, re-attaching a view leaves
        // canLoad as it was, so a presenter detached earlier still needs resumeLoading before the
        // bundled style shows again.
        this.initData();
    }

    /**
     * Detach hook; checks the view type and then blocks further bundled-style loads.
     */
    protected void onDetach(IBaseUI noneView) {
        // Same type rule as in onAttach: a non-PersonalFloorView throws before stopLoading,
        // leaving canLoad unchanged, while null passes through.
        PersonalFloorView stub = (PersonalFloorView) noneView;
        // After a detach, loadMenuStyle no longer pushes the bundled style to the view until
        // resumeLoading is called.
        this.stopLoading();
    }

    /**
     * Supplies the object BasePresenter receives from this factory hook; a new PersonalPageStub is
     * created on each call, so no instance is shared between calls.
     */
    protected IBaseUI createNullObject() {
        return new PersonalPageStub();
    }

    /**
     * Empty handler; any BaseEvent delivered here is dropped without effect on canLoad or the
     * view.
     */
    public void onEvent(BaseEvent event) {
    }

    /**
     * Empty main-thread handler; delivered events change nothing.
     */
    public void onEventMainThread(BaseEvent event) {
    }

    /**
     * Empty suspend hook; suspending does not touch canLoad, so the next loadMenuStyle behaves as
     * it would have before the suspend.
     */
    protected void onSuspend() {
    }

    /**
     * The only way to reopen the gate after loadMenuStyle or onDetach closed it. Call it before
     * loadMenuStyle when the bundled style should be shown again, for example after re-attaching a
     * view.
     */
    public void resumeLoading() {
        // Setting true more than once has no extra effect; only the next loadMenuStyle consumes
        // it.
        this.canLoad = true;
    }

    /**
     * Two stages run in fixed order. First, if canLoad is true, a bundled style is chosen by
     * language code, parsed and pushed to the view synchronously. Second, on every call,
     * contextRef is updated and MenuStyleLoader is started. httpGroup and loayout are only
     * forwarded to MenuStyleLoader; context is used for the language lookup and is kept weakly.
     */
    public void loadMenuStyle(HttpGroup httpGroup, Context context, ViewGroup loayout) {
        // The gate covers only the bundled-style block; when it is false the method still reaches
        // the contextRef update and the remote loader below.
        if (this.canLoad) {
            // Cleared before any other work, so the bundled style is tried at most once per
            // opening of the gate. This holds even when the language code turns out empty and
            // nothing is shown: a second call then skips this block until resumeLoading.
            this.canLoad = false;
            // The app language code drives both whether a bundled style is used and which literal
            // is chosen. TextUtils.isEmpty treats both null and "" as empty. In either case the
            // whole block below is skipped, myJdMenuStyle stays null and the view is not updated.
            String lanCode = LanguageUtil.getAppLanguageCode(context);
            // Stays null unless a literal is chosen and parsed; the null check before onPageUpdate
            // depends on that default.
            MyJdMenuStyle myJdMenuStyle = null;
            // show the bundled default menu style for the app language
            if (!TextUtils.isEmpty(lanCode)) {
                // The format fills three slots in order: the fixed text "myJdMenu.style", the char
                // FloorConstants.SEPARATOR through %c, and the language code. With lanCode "en_US"
                // the result is "backup/functionId_myJdMenu.style", then the separator char, then
                // "en_US.json". %c requires SEPARATOR to be a char or a value String.format
                // accepts for %c; other types throw IllegalFormatConversionException.
                String key = String.format("backup/functionId_%s%c%s.json", "myJdMenu.style", FloorConstants.SEPARATOR, lanCode);
                // Starts null so that, if no literal is chosen, the parse step is skipped.
                String styleJson = null;
                // Bundled style whose labels are mostly in Thai script and whose currentLang entry
                // carries content "th_TH". The top level holds code 0 and a floors array of six
                // floors with sortId 1 to 6. Each floor has bId, cf (background colour, spacing,
                // split), floorId, mId and a data object. Floor "flo_125" carries the nested item
                // groups, each with chindItem maps or chindItemList arrays. Keys must stay in step
                // with what parseObject maps onto MyJdMenuStyle, because this text is parsed
                // directly into that class.
                String menuStyle = "{\n" +
                        "\t\"code\": 0,\n" +
                        "\t\"floors\": [{\n" +
                        "\t\t\"bId\": \"bpconfigCustom_flo_122\",\n" +
                        "\t\t\"cf\": {\n" +
                        "\t\t\t\"bgc\": \"#ffffff\",\n" +
                        "\t\t\t\"space\": \"0\",\n" +
                        "\t\t\t\"spl\": \"empty\"\n" +
                        "\t\t},\n" +
                        "\t\t\"data\": {\n" +
                        "\t\t\t\"content\": \"\",\n" +
                        "\t\t\t\"chindItem\": {\n" +
                        "\t\t\t\t\"liulanjilu\": {\n" +
                        "\t\t\t\t\t\"content\": \"\",\n" +
                        "\t\t\t\t\t\"lableImage\": \"\",\n" +
                        "\t\t\t\t\t\"lableName\": \"ประวัติการเข้าชม\",\n" +
                        "\t\t\t\t\t\"mUrl\": \"\",\n" +
                        "\t\t\t\t\t\"next\": \"\",\n" +
                        "\t\t\t\t\t\"functionId\": \"liulanjilu\",\n" +
                        "\t\t\t\t\t\"componentType\": 0\n" +
                        "\t\t\t\t},\n" +
                        "\t\t\t\t\"shoucangsku\": {\n" +
                        "\t\t\t\t\t\"content\": \"\",\n" +
                        "\t\t\t\t\t\"lableImage\": \"\",\n" +
                        "\t\t\t\t\t\"lableName\": \"รายการสินค้าที่ถูกใจ\",\n" +
                        "\t\t\t\t\t\"mUrl\": \"\",\n" +
                        "\t\t\t\t\t\"next\": \"\",\n" +
                        "\t\t\t\t\t\"functionId\": \"shoucangsku\",\n" +
                        "\t\t\t\t\t\"componentType\": 0\n" +
                        "\t\t\t\t},\n" +
                        "\t\t\t\t\"touxiangquyu\": {\n" +
                        "\t\t\t\t\t\"content\": \"\",\n" +
                        "\t\t\t\t\t\"lableImage\": \"http://static.example/mobilecmsth/jfs/t28/209/130013870/20397/9e4a3130/5c36e5dcN5606368a.png\",\n" +
                        "\t\t\t\t\t\"lableName\": \"头像区域\",\n" +
                        "\t\t\t\t\t\"mUrl\": \"http://media-a.example/mobilecms/jfs/t8086/363/61365116/1800/4c3e228b/599fe4eaN71b9b550.png\",\n" +
                        "\t\t\t\t\t\"next\": \"1\",\n" +
                        "\t\t\t\t\t\"functionId\": \"touxiangquyu\",\n" +
                        "\t\t\t\t\t\"componentType\": 0\n" +
                        "\t\t\t\t},\n" +
                        "\t\t\t\t\"shoucangshop\": {\n" +
                        "\t\t\t\t\t\"content\": \"\",\n" +
                        "\t\t\t\t\t\"lableImage\": \"\",\n" +
                        "\t\t\t\t\t\"lableName\": \"ร้านค้าที่ติดตามแล้ว\",\n" +
                        "\t\t\t\t\t\"mUrl\": \"\",\n" +
                        "\t\t\t\t\t\"next\": \"1\",\n" +
                        "\t\t\t\t\t\"functionId\": \"shoucangshop\",\n" +
                        "\t\t\t\t\t\"componentType\": 0\n" +
                        "\t\t\t\t}\n" +
                        "\t\t\t},\n" +
                        "\t\t\t\"lableImage\": \"\",\n" +
                        "\t\t\t\"lableName\": \"顶部区域\",\n" +
                        "\t\t\t\"mUrl\": \"\",\n" +
                        "\t\t\t\"next\": \"\",\n" +
                        "\t\t\t\"functionId\": \"dingbuquyu\",\n" +
                        "\t\t\t\"componentType\": 0\n" +
                        "\t\t},\n" +
                        "\t\t\"floorId\": \"flo_122\",\n" +
                        "\t\t\"mId\": \"THMyJdHeaderFloor\",\n" +
                        "\t\t\"mainFloor\": 1,\n" +
                        "\t\t\"sortId\": 1\n" +
                        "\t}, {\n" +
                        "\t\t\"bId\": \"bpConfig_flo_123\",\n" +
                        "\t\t\"cf\": {\n" +
                        "\t\t\t\"bgc\": \"#ffffff\",\n" +
                        "\t\t\t\"space\": \"0\",\n" +
                        "\t\t\t\"spl\": \"empty\"\n" +
                        "\t\t},\n" +
                        "\t\t\"data\": {\n" +
                        "\t\t\t\"clientQueryTime\": 1584586509368\n" +
                        "\t\t},\n" +
                        "\t\t\"floorId\": \"flo_123\",\n" +
                        "\t\t\"mId\": \"bpConfig\",\n" +
                        "\t\t\"mainFloor\": 1,\n" +
                        "\t\t\"sortId\": 2,\n" +
                        "\t\t\"styleId\": \"style_126\",\n" +
                        "\t\t\"styleVersion\": \"1.0\"\n" +
                        "\t}, {\n" +
                        "\t\t\"bId\": \"bpConfig_flo_125\",\n" +
                        "\t\t\"cf\": {\n" +
                        "\t\t\t\"bgc\": \"#ffffff\",\n" +
                        "\t\t\t\"space\": \"0\",\n" +
                        "\t\t\t\"spl\": \"empty\"\n" +
                        "\t\t},\n" +
                        "\t\t\"data\": {\n" +
                        "\t\t\t\"dingbuquyu\": {\n" +
                        "\t\t\t\t\"content\": \"\",\n" +
                        "\t\t\t\t\"chindItem\": {\n" +
                        "\t\t\t\t\t\"liulanjilu\": {\n" +
                        "\t\t\t\t\t\t\"content\": \"\",\n" +
                        "\t\t\t\t\t\t\"lableImage\": \"\",\n" +
                        "\t\t\t\t\t\t\"lableName\": \"ประวัติการเข้าชม\",\n" +
                        "\t\t\t\t\t\t\"mUrl\": \"\",\n" +
                        "\t\t\t\t\t\t\"next\": \"\",\n" +
                        "\t\t\t\t\t\t\"functionId\": \"liulanjilu\",\n" +
                        "\t\t\t\t\t\t\"componentType\": 0\n" +
                        "\t\t\t\t\t},\n" +
                        "\t\t\t\t\t\"shoucangsku\": {\n" +
                        "\t\t\t\t\t\t\"content\": \"\",\n" +
                        "\t\t\t\t\t\t\"lableImage\": \"\",\n" +
                        "\t\t\t\t\t\t\"lableName\": \"รายการสินค้าที่ถูกใจ\",\n" +
                        "\t\t\t\t\t\t\"mUrl\": \"\",\n" +
                        "\t\t\t\t\t\t\"next\": \"\",\n" +
                        "\t\t\t\t\t\t\"functionId\": \"shoucangsku\",\n" +
                        "\t\t\t\t\t\t\"componentType\": 0\n" +
                        "\t\t\t\t\t},\n" +
                        "\t\t\t\t\t\"touxiangquyu\": {\n" +
                        "\t\t\t\t\t\t\"content\": \"\",\n" +
                        "\t\t\t\t\t\t\"lableImage\": \"http://static.example/mobilecmsth/jfs/t28/209/130013870/20397/9e4a3130/5c36e5dcN5606368a.png\",\n" +
                        "\t\t\t\t\t\t\"lableName\": \"头像区域\",\n" +
                        "\t\t\t\t\t\t\"mUrl\": \"http://media-a.example/mobilecms/jfs/t8086/363/61365116/1800/4c3e228b/599fe4eaN71b9b550.png\",\n" +
                        "\t\t\t\t\t\t\"next\": \"1\",\n" +
                        "\t\t\t\t\t\t\"functionId\": \"touxiangquyu\",\n" +
                        "\t\t\t\t\t\t\"componentType\": 0\n" +
                        "\t\t\t\t\t},\n" +
                        "\t\t\t\t\t\"shoucangshop\": {\n" +
                        "\t\t\t\t\t\t\"content\": \"\",\n" +
                        "\t\t\t\t\t\t\"lableImage\": \"\",\n" +
                        "\t\t\t\t\t\t\"lableName\": \"ร้านค้าที่ติดตามแล้ว\",\n" +
                        "\t\t\t\t\t\t\"mUrl\": \"\",\n" +
                        "\t\t\t\t\t\t\"next\": \"1\",\n" +
                        "\t\t\t\t\t\t\"functionId\": \"shoucangshop\",\n" +
                        "\t\t\t\t\t\t\"componentType\": 0\n" +
                        "\t\t\t\t\t}\n" +
                        "\t\t\t\t},\n" +
                        "\t\t\t\t\"lableImage\": \"\",\n" +
                        "\t\t\t\t\"lableName\": \"顶部区域\",\n" +
                        "\t\t\t\t\"mUrl\": \"\",\n" +
                        "\t\t\t\t\"next\": \"\",\n" +
                        "\t\t\t\t\"functionId\": \"dingbuquyu\",\n" +
                        "\t\t\t\t\"componentType\": 0\n" +
                        "\t\t\t},\n" +
                        "\t\t\t\"yonghushezhi\": {\n" +
                        "\t\t\t\t\"content\": \"\",\n" +
                        "\t\t\t\t\"chindItem\": {\n" +
                        "\t\t\t\t\t\"shiyongbangzhu\": {\n" +
                        "\t\t\t\t\t\t\"content\": \"\",\n" +
                        "\t\t\t\t\t\t\"lableImage\": \"http://static.example/mobilecmsth/jfs/t4/187/444750644/5556/c31dbb3/5c36e74dN2057407b.png\",\n" +
                        "\t\t\t\t\t\t\"lableName\": \"ช่วยเหลือ\",\n" +
                        "\t\t\t\t\t\t\"mUrl\": \"https://support.example/#/helplist/th_TH/app\",\n" +
                        "\t\t\t\t\t\t\"next\": \"0\",\n" +
                        "\t\t\t\t\t\t\"functionId\": \"shiyongbangzhu\",\n" +
                        "\t\t\t\t\t\t\"componentType\": 0\n" +
                        "\t\t\t\t\t},\n" +
                        "\t\t\t\t\t\"yuyanqiehuan\": {\n" +
                        "\t\t\t\t\t\t\"content\": \"\",\n" +
                        "\t\t\t\t\t\t\"chindItem\": {\n" +
                        "\t\t\t\t\t\t\t\"taiwen\": {\n" +
                        "\t\t\t\t\t\t\t\t\"content\": \"th_TH\",\n" +
                        "\t\t\t\t\t\t\t\t\"lableImage\": \"http://media-b.example/mobilecms/jfs/t7267/207/1937657431/1825/c9875aca/59a51209N3d02b097.png\",\n" +
                        "\t\t\t\t\t\t\t\t\"lableName\": \"ภาษาไทย\",\n" +
                        "\t\t\t\t\t\t\t\t\"mUrl\": \"\",\n" +
                        "\t\t\t\t\t\t\t\t\"next\": \"1\",\n" +
                        "\t\t\t\t\t\t\t\t\"functionId\": \"taiwen\",\n" +
                        "\t\t\t\t\t\t\t\t\"componentType\": 0\n" +
                        "\t\t\t\t\t\t\t},\n" +
                        "\t\t\t\t\t\t\t\"yingwen\": {\n" +
                        "\t\t\t\t\t\t\t\t\"content\": \"en_US\",\n" +
                        "\t\t\t\t\t\t\t\t\"lableImage\": \"http://media-b.example/mobilecms/jfs/t8326/88/311040510/3634/f9baddee/59a51577Nc2b886f1.png\",\n" +
                        "\t\t\t\t\t\t\t\t\"lableName\": \"English\",\n" +
                        "\t\t\t\t\t\t\t\t\"mUrl\": \"\",\n" +
                        "\t\t\t\t\t\t\t\t\"next\": \"1\",\n" +
                        "\t\t\t\t\t\t\t\t\"functionId\": \"yingwen\",\n" +
                        "\t\t\t\t\t\t\t\t\"componentType\": 0\n" +
                        "\t\t\t\t\t\t\t}\n" +
                        "\t\t\t\t\t\t},\n" +
                        "\t\t\t\t\t\t\"lableImage\": \"http://static.example/mobilecmsth/jfs/t13/169/444906246/7609/a4a64de9/5c36e77dN0df9fec3.png\",\n" +
                        "\t\t\t\t\t\t\"lableName\": \"ภาษา\",\n" +
                        "\t\t\t\t\t\t\"mUrl\": \"\",\n" +
                        "\t\t\t\t\t\t\"next\": \"1\",\n" +
                        "\t\t\t\t\t\t\"functionId\": \"yuyanqiehuan\",\n" +
                        "\t\t\t\t\t\t\"componentType\": 0\n" +
                        "\t\t\t\t\t},\n" +
                        "\t\t\t\t\t\"redeemCodeForCoupon\": {\n" +
                        "\t\t\t\t\t\t\"content\": \"\",\n" +
                        "\t\t\t\t\t\t\"lableImage\": \"http://static.example/mobilecmsth/jfs/t4/169/806846312/3492/4d426f5f/5d537fdaN83f4ce78.png\",\n" +
                        "\t\t\t\t\t\t\"lableName\": \"กรอกโค๊ดแลกคูปอง\",\n" +
                        "\t\t\t\t\t\t\"mUrl\": \"https://coupon.example/center/codeRedemption.action\",\n" +
                        "\t\t\t\t\t\t\"next\": \"0\",\n" +
                        "\t\t\t\t\t\t\"functionId\": \"redeemCodeForCoupon\",\n" +
                        "\t\t\t\t\t\t\"componentType\": 0\n" +
                        "\t\t\t\t\t},\n" +
                        "\t\t\t\t\t\"myqa\": {\n" +
                        "\t\t\t\t\t\t\"content\": \"\",\n" +
                        "\t\t\t\t\t\t\"lableImage\": \"http://static.example/mobilecmsth/jfs/t13/142/793325951/1671/bfd5e34/5d538056N0f82b131.png\",\n" +
                        "\t\t\t\t\t\t\"lableName\": \"ถาม-ตอบ\",\n" +
                        "\t\t\t\t\t\t\"mUrl\": \"openjdthai://virtual?params={\\\"category\\\":\\\"jump\\\",\\\"des\\\":\\\"threactcommon\\\",\\\"modulename\\\":\\\"JDTHReactCustomerQA\\\",\\\"appname\\\":\\\"JDTHReactCustomerQA\\\",\\\"ishidden\\\":true,\\\"param\\\":{\\\"page\\\":\\\"myQA\\\"}}\",\n" +
                        "\t\t\t\t\t\t\"next\": \"0\",\n" +
                        "\t\t\t\t\t\t\"functionId\": \"myqa\",\n" +
                        "\t\t\t\t\t\t\"componentType\": 0\n" +
                        "\t\t\t\t\t},\n" +
                        "\t\t\t\t\t\"yijianfankui\": {\n" +
                        "\t\t\t\t\t\t\"content\": \"\",\n" +
                        "\t\t\t\t\t\t\"lableImage\": \"http://static.example/mobilecmsth/jfs/t16/204/434008362/4123/ec04ab5f/5c36e7e6Nff05d5c7.png\",\n" +
                        "\t\t\t\t\t\t\"lableName\": \"คำติชมของคุณ\",\n" +
                        "\t\t\t\t\t\t\"mUrl\": \"https://home.example/#/feedback\",\n" +
                        "\t\t\t\t\t\t\"next\": \"0\",\n" +
                        "\t\t\t\t\t\t\"functionId\": \"yijianfankui\",\n" +
                        "\t\t\t\t\t\t\"componentType\": 0\n" +
                        "\t\t\t\t\t},\n" +
                        "\t\t\t\t\t\"kehufuwu\": {\n" +
                        "\t\t\t\t\t\t\"content\": \"\",\n" +
                        "\t\t\t\t\t\t\"lableImage\": \"http://static.example/mobilecmsth/jfs/t7/181/799112229/1434/ca44714e/5d537ff7Nda66ed19.png\",\n" +
                        "\t\t\t\t\t\t\"lableName\": \"การบริการลูกค้า\",\n" +
                        "\t\t\t\t\t\t\"mUrl\": \"\",\n" +
                        "\t\t\t\t\t\t\"next\": \"1\",\n" +
                        "\t\t\t\t\t\t\"functionId\": \"kehufuwu\",\n" +
                        "\t\t\t\t\t\t\"componentType\": 0\n" +
                        "\t\t\t\t\t},\n" +
                        "\t\t\t\t\t\"dizhiguanli\": {\n" +
                        "\t\t\t\t\t\t\"content\": \"\",\n" +
                        "\t\t\t\t\t\t\"lableImage\": \"http://static.example/mobilecmsth/jfs/t13/358/463374433/6262/d24d6bff/5c3f1a59Naf4ff71d.png\",\n" +
                        "\t\t\t\t\t\t\"lableName\": \"ที่อยู่จัดส่ง\",\n" +
                        "\t\t\t\t\t\t\"mUrl\": \"\",\n" +
                        "\t\t\t\t\t\t\"next\": \"1\",\n" +
                        "\t\t\t\t\t\t\"functionId\": \"dizhiguanli\",\n" +
                        "\t\t\t\t\t\t\"componentType\": 0\n" +
                        "\t\t\t\t\t}\n" +
                        "\t\t\t\t},\n" +
                        "\t\t\t\t\"lableImage\": \"\",\n" +
                        "\t\t\t\t\"lableName\": \"用户设置\",\n" +
                        "\t\t\t\t\"mUrl\": \"\",\n" +
                        "\t\t\t\t\"next\": \"1\",\n" +
                        "\t\t\t\t\"functionId\": \"yonghushezhi\",\n" +
                        "\t\t\t\t\"componentType\": 0\n" +
                        "\t\t\t},\n" +
                        "\t\t\t\"30banner\": {\n" +
                        "\t\t\t\t\"content\": \"\",\n" +
                        "\t\t\t\t\"chindItemList\": [{\n" +
                        "\t\t\t\t\t\"content\": \"\",\n" +
                        "\t\t\t\t\t\"extend\": {\n" +
                        "\t\t\t\t\t\t\"id\": \"banner1\",\n" +
                        "\t\t\t\t\t\t\"jump_type\": \"1\",\n" +
                        "\t\t\t\t\t\t\"exposure\": \"MyJD_JDPointRewardExpo\",\n" +
                        "\t\t\t\t\t\t\"burying_click\": \"MyJD_JDPointReward\",\n" +
                        "\t\t\t\t\t\t\"img\": \"https://static.example/mobilecmsth/jfs/t1/7/1533394185/784716/3578e873/5e61e70cN9223bbd6.png\",\n" +
                        "\t\t\t\t\t\t\"url\": \"\"\n" +
                        "\t\t\t\t\t},\n" +
                        "\t\t\t\t\t\"lableImage\": \"\",\n" +
                        "\t\t\t\t\t\"lableName\": \"30banner1\",\n" +
                        "\t\t\t\t\t\"mUrl\": \"https://rewards.example/#/\",\n" +
                        "\t\t\t\t\t\"next\": \"\",\n" +
                        "\t\t\t\t\t\"functionId\": \"30banner1\",\n" +
                        "\t\t\t\t\t\"componentType\": 0\n" +
                        "\t\t\t\t}, {\n" +
                        "\t\t\t\t\t\"content\": \"\",\n" +
                        "\t\t\t\t\t\"extend\": {\n" +
                        "\t\t\t\t\t\t\"id\": \"dizhiguanli\",\n" +
                        "\t\t\t\t\t\t\"jump_type\": \"4\",\n" +
                        "\t\t\t\t\t\t\"exposure\": \"MyJD_JoyPayExpo\",\n" +
                        "\t\t\t\t\t\t\"burying_click\": \"MyJD_JoyPay\",\n" +
                        "\t\t\t\t\t\t\"img\": \"https://static.example/mobilecmsth/jfs/t31/150/1981661583/612231/b0c1b139/5e61ef4bN139d9f2a.png\",\n" +
                        "\t\t\t\t\t\t\"url\": \"\"\n" +
                        "\t\t\t\t\t},\n" +
                        "\t\t\t\t\t\"lableImage\": \"\",\n" +
                        "\t\t\t\t\t\"lableName\": \"30banner2\",\n" +
                        "\t\t\t\t\t\"mUrl\": \"https://mobile.example/promotion/babel/3FmxLxR65j4Fowf5FwGtX2RiU5YV-JOYPAY.html\",\n" +
                        "\t\t\t\t\t\"next\": \"\",\n" +
                        "\t\t\t\t\t\"functionId\": \"30banner2\",\n" +
                        "\t\t\t\t\t\"componentType\": 0\n" +
                        "\t\t\t\t}, {\n" +
                        "\t\t\t\t\t\"content\": \"\",\n" +
                        "\t\t\t\t\t\"extend\": {\n" +
                        "\t\t\t\t\t\t\"id\": \"banner3\",\n" +
                        "\t\t\t\t\t\t\"jump_type\": \"2\",\n" +
                        "\t\t\t\t\t\t\"exposure\": \"MyJD_SellerOnJDCBannerExpo\",\n" +
                        "\t\t\t\t\t\t\"burying_click\": \"MyJD_SellerOnJDCBanner\",\n" +
                        "\t\t\t\t\t\t\"img\": \"https://static.example/mobilecmsth/jfs/t10/66/2356380715/1220364/64b836e7/5e61f0c9N0b009452.png\",\n" +
                        "\t\t\t\t\t\t\"url\": \"\"\n" +
                        "\t\t\t\t\t},\n" +
                        "\t\t\t\t\t\"lableImage\": \"\",\n" +
                        "\t\t\t\t\t\"lableName\": \"30banner3\",\n" +
                        "\t\t\t\t\t\"mUrl\": \"https://mobile.example/promotion/babelth/Wyvu1jX81gSYWDr7MNbvHRM9BBi/index.html?title=SellerRegistrationAPP\",\n" +
                        "\t\t\t\t\t\"next\": \"\",\n" +
                        "\t\t\t\t\t\"functionId\": \"30banner3\",\n" +
                        "\t\t\t\t\t\"componentType\": 0\n" +
                        "\t\t\t\t}],\n" +
                        "\t\t\t\t\"extend\": {\n" +
                        "\t\t\t\t\t\"indicator\": \"1\",\n" +
                        "\t\t\t\t\t\"speed\": \"3000\"\n" +
                        "\t\t\t\t},\n" +
                        "\t\t\t\t\"chindItem\": {\n" +
                        "\t\t\t\t\t\"30banner3\": {\n" +
                        "\t\t\t\t\t\t\"content\": \"\",\n" +
                        "\t\t\t\t\t\t\"lableImage\": \"\",\n" +
                        "\t\t\t\t\t\t\"lableName\": \"30banner3\",\n" +
                        "\t\t\t\t\t\t\"mUrl\": \"https://mobile.example/promotion/babelth/Wyvu1jX81gSYWDr7MNbvHRM9BBi/index.html?title=SellerRegistrationAPP\",\n" +
                        "\t\t\t\t\t\t\"next\": \"\",\n" +
                        "\t\t\t\t\t\t\"functionId\": \"30banner3\",\n" +
                        "\t\t\t\t\t\t\"componentType\": 0\n" +
                        "\t\t\t\t\t},\n" +
                        "\t\t\t\t\t\"30banner2\": {\n" +
                        "\t\t\t\t\t\t\"content\": \"\",\n" +
                        "\t\t\t\t\t\t\"lableImage\": \"\",\n" +
                        "\t\t\t\t\t\t\"lableName\": \"30banner2\",\n" +
                        "\t\t\t\t\t\t\"mUrl\": \"https://mobile.example/promotion/babel/3FmxLxR65j4Fowf5FwGtX2RiU5YV-JOYPAY.html\",\n" +
                        "\t\t\t\t\t\t\"next\": \"\",\n" +
                        "\t\t\t\t\t\t\"functionId\": \"30banner2\",\n" +
                        "\t\t\t\t\t\t\"componentType\": 0\n" +
                        "\t\t\t\t\t},\n" +
                        "\t\t\t\t\t\"30banner1\": {\n" +
                        "\t\t\t\t\t\t\"content\": \"\",\n" +
                        "\t\t\t\t\t\t\"lableImage\": \"\",\n" +
                        "\t\t\t\t\t\t\"lableName\": \"30banner1\",\n" +
                        "\t\t\t\t\t\t\"mUrl\": \"https://rewards.example/#/\",\n" +
                        "\t\t\t\t\t\t\"next\": \"\",\n" +
                        "\t\t\t\t\t\t\"functionId\": \"30banner1\",\n" +
                        "\t\t\t\t\t\t\"componentType\": 0\n" +
                        "\t\t\t\t\t}\n" +
                        "\t\t\t\t},\n" +
                        "\t\t\t\t\"lableImage\": \"\",\n" +
                        "\t\t\t\t\"lableName\": \"30banner\",\n" +
                        "\t\t\t\t\"mUrl\": \"\",\n" +
                        "\t\t\t\t\"next\": \"\",\n" +
                        "\t\t\t\t\"functionId\": \"30banner\",\n" +
                        "\t\t\t\t\"componentType\": 0\n" +
                        "\t\t\t},\n" +
                        "\t\t\t\"quanbudingdan\": {\n" +
                        "\t\t\t\t\"content\": \"\",\n" +
                        "\t\t\t\t\"chindItem\": {\n" +
                        "\t\t\t\t\t\"daifukuan\": {\n" +
                        "\t\t\t\t\t\t\"content\": \"\",\n" +
                        "\t\t\t\t\t\t\"lableImage\": \"http://static.example/mobilecmsth/jfs/t31/325/1975388133/2442/1add4192/5e69b707N57c13822.png\",\n" +
                        "\t\t\t\t\t\t\"lableName\": \"รอชำระเงิน\",\n" +
                        "\t\t\t\t\t\t\"mUrl\": \"\",\n" +
                        "\t\t\t\t\t\t\"next\": \"1\",\n" +
                        "\t\t\t\t\t\t\"functionId\": \"daifukuan\",\n" +
                        "\t\t\t\t\t\t\"componentType\": 0\n" +
                        "\t\t\t\t\t},\n" +
                        "\t\t\t\t\t\"daipingjia\": {\n" +
                        "\t\t\t\t\t\t\"content\": \"\",\n" +
                        "\t\t\t\t\t\t\"lableImage\": \"http://static.example/mobilecmsth/jfs/t4/210/2351182326/2508/1d7f7abc/5e69b71fNd81d3e93.png\",\n" +
                        "\t\t\t\t\t\t\"lableName\": \"รอการรีวิว\",\n" +
                        "\t\t\t\t\t\t\"mUrl\": \"\",\n" +
                        "\t\t\t\t\t\t\"next\": \"1\",\n" +
                        "\t\t\t\t\t\t\"functionId\": \"daipingjia\",\n" +
                        "\t\t\t\t\t\t\"componentType\": 0\n" +
                        "\t\t\t\t\t},\n" +
                        "\t\t\t\t\t\"fanxiutuihuo\": {\n" +
                        "\t\t\t\t\t\t\"content\": \"\",\n" +
                        "\t\t\t\t\t\t\"lableImage\": \"http://static.example/mobilecmsth/jfs/t16/264/2377203465/3051/1aa501a/5e69b729N0f82d654.png\",\n" +
                        "\t\t\t\t\t\t\"lableName\": \"บริการหลังการขาย\",\n" +
                        "\t\t\t\t\t\t\"mUrl\": \"https://support.example/#/orderList/th_TH/app\",\n" +
                        "\t\t\t\t\t\t\"next\": \"0\",\n" +
                        "\t\t\t\t\t\t\"functionId\": \"fanxiutuihuo\",\n" +
                        "\t\t\t\t\t\t\"componentType\": 0\n" +
                        "\t\t\t\t\t},\n" +
                        "\t\t\t\t\t\"daishouhuo\": {\n" +
                        "\t\t\t\t\t\t\"content\": \"\",\n" +
                        "\t\t\t\t\t\t\"lableImage\": \"http://static.example/mobilecmsth/jfs/t31/338/1982838524/2542/c29c61e2/5e69b714N98500d42.png\",\n" +
                        "\t\t\t\t\t\t\"lableName\": \"รอการจัดส่ง\",\n" +
                        "\t\t\t\t\t\t\"mUrl\": \"\",\n" +
                        "\t\t\t\t\t\t\"next\": \"1\",\n" +
                        "\t\t\t\t\t\t\"functionId\": \"daishouhuo\",\n" +
                        "\t\t\t\t\t\t\"componentType\": 0\n" +
                        "\t\t\t\t\t}\n" +
                        "\t\t\t\t},\n" +
                        "\t\t\t\t\"lableImage\": \"http://static.example/mobilecmsth/jfs/t10/226/2384231244/2843/35edd321/5e69b6faN899108e1.png\",\n" +
                        "\t\t\t\t\"lableName\": \"รายการสั่งซื้อ\",\n" +
                        "\t\t\t\t\"mUrl\": \"\",\n" +
                        "\t\t\t\t\"next\": \"1\",\n" +
                        "\t\t\t\t\"functionId\": \"quanbudingdan\",\n" +
                        "\t\t\t\t\"componentType\": 0\n" +
                        "\t\t\t},\n" +
                        "\t\t\t\"langMap\": {\n" +
                        "\t\t\t\t\"taiwen\": {\n" +
                        "\t\t\t\t\t\"content\": \"th_TH\",\n" +
                        "\t\t\t\t\t\"lableImage\": \"http://media-b.example/mobilecms/jfs/t7267/207/1937657431/1825/c9875aca/59a51209N3d02b097.png\",\n" +
                        "\t\t\t\t\t\"lableName\": \"ภาษาไทย\",\n" +
                        "\t\t\t\t\t\"mUrl\": \"\",\n" +
                        "\t\t\t\t\t\"next\": \"1\",\n" +
                        "\t\t\t\t\t\"functionId\": \"taiwen\",\n" +
                        "\t\t\t\t\t\"componentType\": 0\n" +
                        "\t\t\t\t},\n" +
                        "\t\t\t\t\"yingwen\": {\n" +
                        "\t\t\t\t\t\"content\": \"en_US\",\n" +
                        "\t\t\t\t\t\"lableImage\": \"http://media-b.example/mobilecms/jfs/t8326/88/311040510/3634/f9baddee/59a51577Nc2b886f1.png\",\n" +
                        "\t\t\t\t\t\"lableName\": \"English\",\n" +
                        "\t\t\t\t\t\"mUrl\": \"\",\n" +
                        "\t\t\t\t\t\"next\": \"1\",\n" +
                        "\t\t\t\t\t\"functionId\": \"yingwen\",\n" +
                        "\t\t\t\t\t\"componentType\": 0\n" +
                        "\t\t\t\t}\n" +
                        "\t\t\t},\n" +
                        "\t\t\t\"30Myservice\": {\n" +
                        "\t\t\t\t\"content\": \"\",\n" +
                        "\t\t\t\t\"chindItemList\": [{\n" +
                        "\t\t\t\t\t\"content\": \"\",\n" +
                        "\t\t\t\t\t\"extend\": {\n" +
                        "\t\t\t\t\t\t\"id\": \"myqa\",\n" +
                        "\t\t\t\t\t\t\"exposure\": \"MyJD_MyQAExpo\",\n" +
                        "\t\t\t\t\t\t\"jump_type\": \"2\",\n" +
                        "\t\t\t\t\t\t\"title\": \"ถาม-ตอบ\",\n" +
                        "\t\t\t\t\t\t\"login_jump\": \"1\",\n" +
                        "\t\t\t\t\t\t\"corner\": \"\",\n" +
                        "\t\t\t\t\t\t\"burying_click\": \"MyJD_MyQA\",\n" +
                        "\t\t\t\t\t\t\"img\": \"https://static.example/mobilecmsth/jfs/t25/84/2367153403/39099/297d0cb6/5e6201dbN47a67ce7.png\",\n" +
                        "\t\t\t\t\t\t\"url\": \"\"\n" +
                        "\t\t\t\t\t},\n" +
                        "\t\t\t\t\t\"lableImage\": \"\",\n" +
                        "\t\t\t\t\t\"lableName\": \"30Myservice_myqa\",\n" +
                        "\t\t\t\t\t\"mUrl\": \"openjdthai://virtual?params={\\\"category\\\":\\\"jump\\\",\\\"des\\\":\\\"threactcommon\\\",\\\"modulename\\\":\\\"JDTHReactCustomerQA\\\",\\\"appname\\\":\\\"JDTHReactCustomerQA\\\",\\\"ishidden\\\":true,\\\"param\\\":{\\\"page\\\":\\\"myQA\\\"}}\",\n" +
                        "\t\t\t\t\t\"next\": \"\",\n" +
                        "\t\t\t\t\t\"functionId\": \"30Myservice1\",\n" +
                        "\t\t\t\t\t\"componentType\": 0\n" +
                        "\t\t\t\t}, {\n" +
                        "\t\t\t\t\t\"content\": \"\",\n" +
                        "\t\t\t\t\t\"extend\": {\n" +
                        "\t\t\t\t\t\t\"id\": \"redeemCodeForCoupon\",\n" +
                        "\t\t\t\t\t\t\"exposure\": \"MyJD_RedeemCodeCouponExpo\",\n" +
                        "\t\t\t\t\t\t\"jump_type\": \"1\",\n" +
                        "\t\t\t\t\t\t\"title\": \"แลกคูปอง\",\n" +
                        "\t\t\t\t\t\t\"login_jump\": \"1\",\n" +
                        "\t\t\t\t\t\t\"corner\": \"\",\n" +
                        "\t\t\t\t\t\t\"burying_click\": \"MyJD_RedeemCodeCoupon\",\n" +
                        "\t\t\t\t\t\t\"img\": \"https://static.example/mobilecmsth/jfs/t19/233/2345652596/37109/15e11d7c/5e620247Nd8c8c88a.png\",\n" +
                        "\t\t\t\t\t\t\"url\": \"\"\n" +
                        "\t\t\t\t\t},\n" +
                        "\t\t\t\t\t\"lableImage\": \"\",\n" +
                        "\t\t\t\t\t\"lableName\": \"30Myservice_RedeemCode\",\n" +
                        "\t\t\t\t\t\"mUrl\": \"https://coupon.example/center/codeRedemption.action\",\n" +
                        "\t\t\t\t\t\"next\": \"\",\n" +
                        "\t\t\t\t\t\"functionId\": \"30Myservice2\",\n" +
                        "\t\t\t\t\t\"componentType\": 0\n" +
                        "\t\t\t\t}, {\n" +
                        "\t\t\t\t\t\"content\": \"\",\n" +
                        "\t\t\t\t\t\"extend\": {\n" +
                        "\t\t\t\t\t\t\"id\": \"yuyanqiehuan\",\n" +
                        "\t\t\t\t\t\t\"exposure\": \"MyJD_MyLanguageExpo\",\n" +
                        "\t\t\t\t\t\t\"jump_type\": \"4\",\n" +
                        "\t\t\t\t\t\t\"title\": \"ภาษา\",\n" +
                        "\t\t\t\t\t\t\"login_jump\": \"0\",\n" +
                        "\t\t\t\t\t\t\"corner\": \"\",\n" +
                        "\t\t\t\t\t\t\"burying_click\": \"MyJD_MyLanguage\",\n" +
                        "\t\t\t\t\t\t\"img\": \"https://static.example/mobilecmsth/jfs/t16/262/2343262688/33173/7f66bbca/5e62029aN88b8b49f.png\",\n" +
                        "\t\t\t\t\t\t\"url\": \"\"\n" +
                        "\t\t\t\t\t},\n" +
                        "\t\t\t\t\t\"lableImage\": \"\",\n" +
                        "\t\t\t\t\t\"lableName\": \"30Myservice_Languages\",\n" +
                        "\t\t\t\t\t\"mUrl\": \"\",\n" +
                        "\t\t\t\t\t\"next\": \"\",\n" +
                        "\t\t\t\t\t\"functionId\": \"30Myservice3\",\n" +
                        "\t\t\t\t\t\"componentType\": 0\n" +
                        "\t\t\t\t}, {\n" +
                        "\t\t\t\t\t\"content\": \"\",\n" +
                        "\t\t\t\t\t\"extend\": {\n" +
                        "\t\t\t\t\t\t\"id\": \"dizhiguanli\",\n" +
                        "\t\t\t\t\t\t\"exposure\": \"MyJD_MyLanguageExpo\",\n" +
                        "\t\t\t\t\t\t\"jump_type\": \"4\",\n" +
                        "\t\t\t\t\t\t\"title\": \"ที่อยู่จัดส่ง\",\n" +
                        "\t\t\t\t\t\t\"login_jump\": \"0\",\n" +
                        "\t\t\t\t\t\t\"corner\": \"\",\n" +
                        "\t\t\t\t\t\t\"burying_click\": \"MyJD_MyLanguage\",\n" +
                        "\t\t\t\t\t\t\"img\": \"https://static.example/mobilecmsth/jfs/t13/349/2340850193/36088/232860e4/5e6202e1N3fba7654.png\",\n" +
                        "\t\t\t\t\t\t\"url\": \"\"\n" +
                        "\t\t\t\t\t},\n" +
                        "\t\t\t\t\t\"lableImage\": \"\",\n" +
                        "\t\t\t\t\t\"lableName\": \"30Myservice_DeliveryAddresses\",\n" +
                        "\t\t\t\t\t\"mUrl\": \"\",\n" +
                        "\t\t\t\t\t\"next\": \"\",\n" +
                        "\t\t\t\t\t\"functionId\": \"30Myservice4\",\n" +
                        "\t\t\t\t\t\"componentType\": 0\n" +
                        "\t\t\t\t}, {\n" +
                        "\t\t\t\t\t\"content\": \"\",\n" +
                        "\t\t\t\t\t\"extend\": {\n" +
                        "\t\t\t\t\t\t\"id\": \"sellerdrainage\",\n" +
                        "\t\t\t\t\t\t\"exposure\": \"MyJD_SellerExpo\",\n" +
                        "\t\t\t\t\t\t\"jump_type\": \"1\",\n" +
                        "\t\t\t\t\t\t\"title\": \"สมัครเป็นผู้ขาย\",\n" +
                        "\t\t\t\t\t\t\"login_jump\": \"0\",\n" +
                        "\t\t\t\t\t\t\"corner\": \"\",\n" +
                        "\t\t\t\t\t\t\"burying_click\": \"MyJD_Seller\",\n" +
                        "\t\t\t\t\t\t\"img\": \"https://static.example/mobilecmsth/jfs/t7/216/2375654354/40369/c30c989b/5e62030eN25fe43e6.png\",\n" +
                        "\t\t\t\t\t\t\"url\": \"\"\n" +
                        "\t\t\t\t\t},\n" +
                        "\t\t\t\t\t\"lableImage\": \"\",\n" +
                        "\t\t\t\t\t\"lableName\": \"30Myservice_SellJDC\",\n" +
                        "\t\t\t\t\t\"mUrl\": \"https://mobile.example/promotion/babelth/Wyvu1jX81gSYWDr7MNbvHRM9BBi/index.html?title=SellerRegistrationAPP\",\n" +
                        "\t\t\t\t\t\"next\": \"\",\n" +
                        "\t\t\t\t\t\"functionId\": \"30Myservice5\",\n" +
                        "\t\t\t\t\t\"componentType\": 0\n" +
                        "\t\t\t\t}, {\n" +
                        "\t\t\t\t\t\"content\": \"\",\n" +
                        "\t\t\t\t\t\"extend\": {\n" +
                        "\t\t\t\t\t\t\"id\": \"kehufuwu\",\n" +
                        "\t\t\t\t\t\t\"exposure\": \"MyJD_CustomerServiceExpo\",\n" +
                        "\t\t\t\t\t\t\"jump_type\": \"4\",\n" +
                        "\t\t\t\t\t\t\"title\": \"บริการลูกค้า\",\n" +
                        "\t\t\t\t\t\t\"login_jump\": \"1\",\n" +
                        "\t\t\t\t\t\t\"corner\": \"\",\n" +
                        "\t\t\t\t\t\t\"burying_click\": \"MyJD_CustomerService\",\n" +
                        "\t\t\t\t\t\t\"img\": \"https://static.example/mobilecmsth/jfs/t4/213/2350388991/41265/2e6da1e4/5e620371N90321178.png\",\n" +
                        "\t\t\t\t\t\t\"url\": \"\"\n" +
                        "\t\t\t\t\t},\n" +
                        "\t\t\t\t\t\"lableImage\": \"\",\n" +
                        "\t\t\t\t\t\"lableName\": \"30Myservice_CustomerService\",\n" +
                        "\t\t\t\t\t\"mUrl\": \"\",\n" +
                        "\t\t\t\t\t\"next\": \"\",\n" +
                        "\t\t\t\t\t\"functionId\": \"30Myservice6\",\n" +
                        "\t\t\t\t\t\"componentType\": 0\n" +
                        "\t\t\t\t}, {\n" +
                        "\t\t\t\t\t\"content\": \"\",\n" +
                        "\t\t\t\t\t\"extend\": {\n" +
                        "\t\t\t\t\t\t\"id\": \"yijianfankui\",\n" +
                        "\t\t\t\t\t\t\"exposure\": \"MyJD_UserFeedbackExpo\",\n" +
                        "\t\t\t\t\t\t\"jump_type\": \"1\",\n" +
                        "\t\t\t\t\t\t\"title\": \"ข้อเสนอแนะ\",\n" +
                        "\t\t\t\t\t\t\"login_jump\": \"0\",\n" +
                        "\t\t\t\t\t\t\"corner\": \"\",\n" +
                        "\t\t\t\t\t\t\"burying_click\": \"MyJD_UserFeedback\",\n" +
                        "\t\t\t\t\t\t\"img\": \"https://static.example/mobilecmsth/jfs/t13/6/2366662531/42146/31c2f7a8/5e6203c1Ndbc9f578.png\",\n" +
                        "\t\t\t\t\t\t\"url\": \"\"\n" +
                        "\t\t\t\t\t},\n" +
                        "\t\t\t\t\t\"lableImage\": \"\",\n" +
                        "\t\t\t\t\t\"lableName\": \"30Myservice_Feedback\",\n" +
                        "\t\t\t\t\t\"mUrl\": \"https://home.example/#/feedback\",\n" +
                        "\t\t\t\t\t\"next\": \"\",\n" +
                        "\t\t\t\t\t\"functionId\": \"30Myservice7\",\n" +
                        "\t\t\t\t\t\"componentType\": 0\n" +
                        "\t\t\t\t}, {\n" +
                        "\t\t\t\t\t\"content\": \"\",\n" +
                        "\t\t\t\t\t\"extend\": {\n" +
                        "\t\t\t\t\t\t\"id\": \"shiyongbangzhu\",\n" +
                        "\t\t\t\t\t\t\"exposure\": \"MyJD_HelpExpo\",\n" +
                        "\t\t\t\t\t\t\"jump_type\": \"1\",\n" +
                        "\t\t\t\t\t\t\"title\": \"ช่วยเหลือ\",\n" +
                        "\t\t\t\t\t\t\"login_jump\": \"0\",\n" +
                        "\t\t\t\t\t\t\"corner\": \"\",\n" +
                        "\t\t\t\t\t\t\"burying_click\": \"MyJD_Help\",\n" +
                        "\t\t\t\t\t\t\"img\": \"https://static.example/mobilecmsth/jfs/t13/11/2378807018/47176/b11b5d1e/5e6203fdNf5b307e2.png\",\n" +
                        "\t\t\t\t\t\t\"url\": \"\"\n" +
                        "\t\t\t\t\t},\n" +
                        "\t\t\t\t\t\"lableImage\": \"\",\n" +
                        "\t\t\t\t\t\"lableName\": \"30Myservice_Help\",\n" +
                        "\t\t\t\t\t\"mUrl\": \"https://support.example/#/helplist/th_TH/app\",\n" +
                        "\t\t\t\t\t\"next\": \"\",\n" +
                        "\t\t\t\t\t\"functionId\": \"30Myservice8\",\n" +
                        "\t\t\t\t\t\"componentType\": 0\n" +
                        "\t\t\t\t}],\n" +
                        "\t\t\t\t\"extend\": {\n" +
                        "\t\t\t\t\t\"exposure\": \"test\",\n" +
                        "\t\t\t\t\t\"line_num\": \"2\",\n" +
                        "\t\t\t\t\t\"title\": \"เครื่องมือและบริการ\",\n" +
                        "\t\t\t\t\t\"more\": \"0\",\n" +
                        "\t\t\t\t\t\"burying_click\": \"test\",\n" +
                        "\t\t\t\t\t\"moreTitle\": \"เพิ่มเติม\"\n" +
                        "\t\t\t\t},\n" +
                        "\t\t\t\t\"chindItem\": {\n" +
                        "\t\t\t\t\t\"30Myservice4\": {\n" +
                        "\t\t\t\t\t\t\"content\": \"\",\n" +
                        "\t\t\t\t\t\t\"lableImage\": \"\",\n" +
                        "\t\t\t\t\t\t\"lableName\": \"30Myservice_DeliveryAddresses\",\n" +
                        "\t\t\t\t\t\t\"mUrl\": \"\",\n" +
                        "\t\t\t\t\t\t\"next\": \"\",\n" +
                        "\t\t\t\t\t\t\"functionId\": \"30Myservice4\",\n" +
                        "\t\t\t\t\t\t\"componentType\": 0\n" +
                        "\t\t\t\t\t},\n" +
                        "\t\t\t\t\t\"30Myservice5\": {\n" +
                        "\t\t\t\t\t\t\"content\": \"\",\n" +
                        "\t\t\t\t\t\t\"lableImage\": \"\",\n" +
                        "\t\t\t\t\t\t\"lableName\": \"30Myservice_SellJDC\",\n" +
                        "\t\t\t\t\t\t\"mUrl\": \"https://mobile.example/promotion/babelth/Wyvu1jX81gSYWDr7MNbvHRM9BBi/index.html?title=SellerRegistrationAPP\",\n" +
                        "\t\t\t\t\t\t\"next\": \"\",\n" +
                        "\t\t\t\t\t\t\"functionId\": \"30Myservice5\",\n" +
                        "\t\t\t\t\t\t\"componentType\": 0\n" +
                        "\t\t\t\t\t},\n" +
                        "\t\t\t\t\t\"30Myservice6\": {\n" +
                        "\t\t\t\t\t\t\"content\": \"\",\n" +
                        "\t\t\t\t\t\t\"lableImage\": \"\",\n" +
                        "\t\t\t\t\t\t\"lableName\": \"30Myservice_CustomerService\",\n" +
                        "\t\t\t\t\t\t\"mUrl\": \"\",\n" +
                        "\t\t\t\t\t\t\"next\": \"\",\n" +
                        "\t\t\t\t\t\t\"functionId\": \"30Myservice6\",\n" +
                        "\t\t\t\t\t\t\"componentType\": 0\n" +
                        "\t\t\t\t\t},\n" +
                        "\t\t\t\t\t\"30Myservice7\": {\n" +
                        "\t\t\t\t\t\t\"content\": \"\",\n" +
                        "\t\t\t\t\t\t\"lableImage\": \"\",\n" +
                        "\t\t\t\t\t\t\"lableName\": \"30Myservice_Feedback\",\n" +
                        "\t\t\t\t\t\t\"mUrl\": \"https://home.example/#/feedback\",\n" +
                        "\t\t\t\t\t\t\"next\": \"\",\n" +
                        "\t\t\t\t\t\t\"functionId\": \"30Myservice7\",\n" +
                        "\t\t\t\t\t\t\"componentType\": 0\n" +
                        "\t\t\t\t\t},\n" +
                        "\t\t\t\t\t\"30Myservice8\": {\n" +
                        "\t\t\t\t\t\t\"content\": \"\",\n" +
                        "\t\t\t\t\t\t\"lableImage\": \"\",\n" +
                        "\t\t\t\t\t\t\"lableName\": \"30Myservice_Help\",\n" +
                        "\t\t\t\t\t\t\"mUrl\": \"https://support.example/#/helplist/th_TH/app\",\n" +
                        "\t\t\t\t\t\t\"next\": \"\",\n" +
                        "\t\t\t\t\t\t\"functionId\": \"30Myservice8\",\n" +
                        "\t\t\t\t\t\t\"componentType\": 0\n" +
                        "\t\t\t\t\t},\n" +
                        "\t\t\t\t\t\"30Myservice1\": {\n" +
                        "\t\t\t\t\t\t\"content\": \"\",\n" +
                        "\t\t\t\t\t\t\"lableImage\": \"\",\n" +
                        "\t\t\t\t\t\t\"lableName\": \"30Myservice_myqa\",\n" +
                        "\t\t\t\t\t\t\"mUrl\": \"openjdthai://virtual?params={\\\"category\\\":\\\"jump\\\",\\\"des\\\":\\\"threactcommon\\\",\\\"modulename\\\":\\\"JDTHReactCustomerQA\\\",\\\"appname\\\":\\\"JDTHReactCustomerQA\\\",\\\"ishidden\\\":true,\\\"param\\\":{\\\"page\\\":\\\"myQA\\\"}}\",\n" +
                        "\t\t\t\t\t\t\"next\": \"\",\n" +
                        "\t\t\t\t\t\t\"functionId\": \"30Myservice1\",\n" +
                        "\t\t\t\t\t\t\"componentType\": 0\n" +
                        "\t\t\t\t\t},\n" +
                        "\t\t\t\t\t\"30Myservice2\": {\n" +
                        "\t\t\t\t\t\t\"content\": \"\",\n" +
                        "\t\t\t\t\t\t\"lableImage\": \"\",\n" +
                        "\t\t\t\t\t\t\"lableName\": \"30Myservice_RedeemCode\",\n" +
                        "\t\t\t\t\t\t\"mUrl\": \"https://coupon.example/center/codeRedemption.action\",\n" +
                        "\t\t\t\t\t\t\"next\": \"\",\n" +
                        "\t\t\t\t\t\t\"functionId\": \"30Myservice2\",\n" +
                        "\t\t\t\t\t\t\"componentType\": 0\n" +
                        "\t\t\t\t\t},\n" +
                        "\t\t\t\t\t\"30Myservice3\": {\n" +
                        "\t\t\t\t\t\t\"content\": \"\",\n" +
                        "\t\t\t\t\t\t\"lableImage\": \"\",\n" +
                        "\t\t\t\t\t\t\"lableName\": \"30Myservice_Languages\",\n" +
                        "\t\t\t\t\t\t\"mUrl\": \"\",\n" +
                        "\t\t\t\t\t\t\"next\": \"\",\n" +
                        "\t\t\t\t\t\t\"functionId\": \"30Myservice3\",\n" +
                        "\t\t\t\t\t\t\"componentType\": 0\n" +
                        "\t\t\t\t\t}\n" +
                        "\t\t\t\t},\n" +
                        "\t\t\t\t\"lableImage\": \"\",\n" +
                        "\t\t\t\t\"lableName\": \"30Myservice\",\n" +
                        "\t\t\t\t\"mUrl\": \"\",\n" +
                        "\t\t\t\t\"next\": \"\",\n" +
                        "\t\t\t\t\"functionId\": \"30Myservice\",\n" +
                        "\t\t\t\t\"componentType\": 0\n" +
                        "\t\t\t},\n" +
                        "\t\t\t\"currentLang\": {\n" +
                        "\t\t\t\t\"content\": \"th_TH\",\n" +
                        "\t\t\t\t\"lableImage\": \"http://media-b.example/mobilecms/jfs/t7267/207/1937657431/1825/c9875aca/59a51209N3d02b097.png\",\n" +
                        "\t\t\t\t\"lableName\": \"ภาษาไทย\",\n" +
                        "\t\t\t\t\"mUrl\": \"\",\n" +
                        "\t\t\t\t\"next\": \"1\",\n" +
                        "\t\t\t\t\"functionId\": \"taiwen\",\n" +
                        "\t\t\t\t\"componentType\": 0\n" +
                        "\t\t\t},\n" +
                        "\t\t\t\"zichan\": {\n" +
                        "\t\t\t\t\"content\": \"\",\n" +
                        "\t\t\t\t\"chindItem\": {\n" +
                        "\t\t\t\t\t\"youhuiquan\": {\n" +
                        "\t\t\t\t\t\t\"content\": \"\",\n" +
                        "\t\t\t\t\t\t\"lableImage\": \"http://static.example/mobilecmsth/jfs/t10/171/450551655/23572/4dd056eb/5c36e63eNdeec06ef.png\",\n" +
                        "\t\t\t\t\t\t\"lableName\": \"คูปอง\",\n" +
                        "\t\t\t\t\t\t\"mUrl\": \"\",\n" +
                        "\t\t\t\t\t\t\"next\": \"1\",\n" +
                        "\t\t\t\t\t\t\"functionId\": \"youhuiquan\",\n" +
                        "\t\t\t\t\t\t\"componentType\": 0\n" +
                        "\t\t\t\t\t},\n" +
                        "\t\t\t\t\t\"jingdou\": {\n" +
                        "\t\t\t\t\t\t\"content\": \"\",\n" +
                        "\t\t\t\t\t\t\"lableImage\": \"http://static.example/mobilecmsth/jfs/t13/7/935855391/9789/9d9c6910/5d822047Na65f6e20.png\",\n" +
                        "\t\t\t\t\t\t\"lableName\": \"REWARD POINTS\",\n" +
                        "\t\t\t\t\t\t\"mUrl\": \"http://rewards.example/#/\",\n" +
                        "\t\t\t\t\t\t\"next\": \"0\",\n" +
                        "\t\t\t\t\t\t\"functionId\": \"jingdou\",\n" +
                        "\t\t\t\t\t\t\"componentType\": 0\n" +
                        "\t\t\t\t\t}\n" +
                        "\t\t\t\t},\n" +
                        "\t\t\t\t\"lableImage\": \"http://static.example/mobilecmsth/jfs/t7/220/229576600/923/b9aa4bd5/5bda56c6N679631e0.png\",\n" +
                        "\t\t\t\t\"lableName\": \"คูปองและส่วนลด\",\n" +
                        "\t\t\t\t\"mUrl\": \"\",\n" +
                        "\t\t\t\t\"next\": \"1\",\n" +
                        "\t\t\t\t\"functionId\": \"zichan\",\n" +
                        "\t\t\t\t\"componentType\": 0\n" +
                        "\t\t\t},\n" +
                        "\t\t\t\"guanggaowei1\": {\n" +
                        "\t\t\t\t\"content\": \"\",\n" +
                        "\t\t\t\t\"chindItem\": {\n" +
                        "\t\t\t\t\t\"adImg1\": {\n" +
                        "\t\t\t\t\t\t\"content\": \"\",\n" +
                        "\t\t\t\t\t\t\"lableImage\": \"http://static.example/mobilecmsth/jfs/t4/18/699526608/41975/de2108a3/5d109175Nff5b0aa1.jpg\",\n" +
                        "\t\t\t\t\t\t\"lableName\": \"adImg1\",\n" +
                        "\t\t\t\t\t\t\"mUrl\": \"https://rewards.example\",\n" +
                        "\t\t\t\t\t\t\"next\": \"\",\n" +
                        "\t\t\t\t\t\t\"functionId\": \"adImg1\",\n" +
                        "\t\t\t\t\t\t\"componentType\": 0\n" +
                        "\t\t\t\t\t}\n" +
                        "\t\t\t\t},\n" +
                        "\t\t\t\t\"lableImage\": \"\",\n" +
                        "\t\t\t\t\"lableName\": \"adSpace1\",\n" +
                        "\t\t\t\t\"mUrl\": \"\",\n" +
                        "\t\t\t\t\"next\": \"\",\n" +
                        "\t\t\t\t\"functionId\": \"guanggaowei1\",\n" +
                        "\t\t\t\t\"componentType\": 0\n" +
                        "\t\t\t}\n" +
                        "\t\t},\n" +
                        "\t\t\"floorId\": \"flo_125\",\n" +
                        "\t\t\"mId\": \"bpConfig\",\n" +
                        "\t\t\"mainFloor\": 1,\n" +
                        "\t\t\"sortId\": 3,\n" +
                        "\t\t\"styleId\": \"style_128\",\n" +
                        "\t\t\"styleVersion\": \"2.8\"\n" +
                        "\t}, {\n" +
                        "\t\t\"bId\": \"bpconfigCustom_flo_124\",\n" +
                        "\t\t\"cf\": {\n" +
                        "\t\t\t\"bgc\": \"#ffffff\",\n" +
                        "\t\t\t\"space\": \"0\",\n" +
                        "\t\t\t\"spl\": \"empty\"\n" +
                        "\t\t},\n" +
                        "\t\t\"data\": {\n" +
                        "\t\t\t\"scrollTime\": \"3000\",\n" +
                        "\t\t\t\"orderTrackInfos\": [],\n" +
                        "\t\t\t\"code\": \"0\"\n" +
                        "\t\t},\n" +
                        "\t\t\"floorId\": \"flo_124\",\n" +
                        "\t\t\"mId\": \"THScrollLogisticsFloor\",\n" +
                        "\t\t\"mainFloor\": 1,\n" +
                        "\t\t\"sortId\": 4\n" +
                        "\t}, {\n" +
                        "\t\t\"bId\": \"bpConfig_flo_126\",\n" +
                        "\t\t\"cf\": {\n" +
                        "\t\t\t\"bgc\": \"#ffffff\",\n" +
                        "\t\t\t\"space\": \"0\",\n" +
                        "\t\t\t\"spl\": \"empty\"\n" +
                        "\t\t},\n" +
                        "\t\t\"data\": {\n" +
                        "\t\t\t\"clientQueryTime\": 1584586509368\n" +
                        "\t\t},\n" +
                        "\t\t\"floorId\": \"flo_126\",\n" +
                        "\t\t\"mId\": \"bpConfig\",\n" +
                        "\t\t\"mainFloor\": 1,\n" +
                        "\t\t\"sortId\": 5,\n" +
                        "\t\t\"styleId\": \"style_126\",\n" +
                        "\t\t\"styleVersion\": \"1.0\"\n" +
                        "\t}, {\n" +
                        "\t\t\"bId\": \"bpconfigCustom_flo_127\",\n" +
                        "\t\t\"cf\": {\n" +
                        "\t\t\t\"bgc\": \"#ffffff\",\n" +
                        "\t\t\t\"space\": \"0\",\n" +
                        "\t\t\t\"spl\": \"empty\"\n" +
                        "\t\t},\n" +
                        "\t\t\"data\": {\n" +
                        "\t\t\t\"content\": \"\",\n" +
                        "\t\t\t\"chindItemList\": [{\n" +
                        "\t\t\t\t\"content\": \"\",\n" +
                        "\t\t\t\t\"extend\": {\n" +
                        "\t\t\t\t\t\"id\": \"myqa\",\n" +
                        "\t\t\t\t\t\"exposure\": \"MyJD_MyQAExpo\",\n" +
                        "\t\t\t\t\t\"jump_type\": \"2\",\n" +
                        "\t\t\t\t\t\"title\": \"ถาม-ตอบ\",\n" +
                        "\t\t\t\t\t\"login_jump\": \"1\",\n" +
                        "\t\t\t\t\t\"corner\": \"\",\n" +
                        "\t\t\t\t\t\"burying_click\": \"MyJD_MyQA\",\n" +
                        "\t\t\t\t\t\"img\": \"https://static.example/mobilecmsth/jfs/t25/84/2367153403/39099/297d0cb6/5e6201dbN47a67ce7.png\",\n" +
                        "\t\t\t\t\t\"url\": \"\"\n" +
                        "\t\t\t\t},\n" +
                        "\t\t\t\t\"lableImage\": \"\",\n" +
                        "\t\t\t\t\"lableName\": \"30Myservice_myqa\",\n" +
                        "\t\t\t\t\"mUrl\": \"openjdthai://virtual?params={\\\"category\\\":\\\"jump\\\",\\\"des\\\":\\\"threactcommon\\\",\\\"modulename\\\":\\\"JDTHReactCustomerQA\\\",\\\"appname\\\":\\\"JDTHReactCustomerQA\\\",\\\"ishidden\\\":true,\\\"param\\\":{\\\"page\\\":\\\"myQA\\\"}}\",\n" +
                        "\t\t\t\t\"next\": \"\",\n" +
                        "\t\t\t\t\"functionId\": \"30Myservice1\",\n" +
                        "\t\t\t\t\"componentType\": 0\n" +
                        "\t\t\t}, {\n" +
                        "\t\t\t\t\"content\": \"\",\n" +
                        "\t\t\t\t\"extend\": {\n" +
                        "\t\t\t\t\t\"id\": \"redeemCodeForCoupon\",\n" +
                        "\t\t\t\t\t\"exposure\": \"MyJD_RedeemCodeCouponExpo\",\n" +
                        "\t\t\t\t\t\"jump_type\": \"1\",\n" +
                        "\t\t\t\t\t\"title\": \"แลกคูปอง\",\n" +
                        "\t\t\t\t\t\"login_jump\": \"1\",\n" +
                        "\t\t\t\t\t\"corner\": \"\",\n" +
                        "\t\t\t\t\t\"burying_click\": \"MyJD_RedeemCodeCoupon\",\n" +
                        "\t\t\t\t\t\"img\": \"https://static.example/mobilecmsth/jfs/t19/233/2345652596/37109/15e11d7c/5e620247Nd8c8c88a.png\",\n" +
                        "\t\t\t\t\t\"url\": \"\"\n" +
                        "\t\t\t\t},\n" +
                        "\t\t\t\t\"lableImage\": \"\",\n" +
                        "\t\t\t\t\"lableName\": \"30Myservice_RedeemCode\",\n" +
                        "\t\t\t\t\"mUrl\": \"https://coupon.example/center/codeRedemption.action\",\n" +
                        "\t\t\t\t\"next\": \"\",\n" +
                        "\t\t\t\t\"functionId\": \"30Myservice2\",\n" +
                        "\t\t\t\t\"componentType\": 0\n" +
                        "\t\t\t}, {\n" +
                        "\t\t\t\t\"content\": \"\",\n" +
                        "\t\t\t\t\"extend\": {\n" +
                        "\t\t\t\t\t\"id\": \"yuyanqiehuan\",\n" +
                        "\t\t\t\t\t\"exposure\": \"MyJD_MyLanguageExpo\",\n" +
                        "\t\t\t\t\t\"jump_type\": \"4\",\n" +
                        "\t\t\t\t\t\"title\": \"ภาษา\",\n" +
                        "\t\t\t\t\t\"login_jump\": \"0\",\n" +
                        "\t\t\t\t\t\"corner\": \"\",\n" +
                        "\t\t\t\t\t\"burying_click\": \"MyJD_MyLanguage\",\n" +
                        "\t\t\t\t\t\"img\": \"https://static.example/mobilecmsth/jfs/t16/262/2343262688/33173/7f66bbca/5e62029aN88b8b49f.png\",\n" +
                        "\t\t\t\t\t\"url\": \"\"\n" +
                        "\t\t\t\t},\n" +
                        "\t\t\t\t\"lableImage\": \"\",\n" +
                        "\t\t\t\t\"lableName\": \"30Myservice_Languages\",\n" +
                        "\t\t\t\t\"mUrl\": \"\",\n" +
                        "\t\t\t\t\"next\": \"\",\n" +
                        "\t\t\t\t\"functionId\": \"30Myservice3\",\n" +
                        "\t\t\t\t\"componentType\": 0\n" +
                        "\t\t\t}, {\n" +
                        "\t\t\t\t\"content\": \"\",\n" +
                        "\t\t\t\t\"extend\": {\n" +
                        "\t\t\t\t\t\"id\": \"dizhiguanli\",\n" +
                        "\t\t\t\t\t\"exposure\": \"MyJD_MyLanguageExpo\",\n" +
                        "\t\t\t\t\t\"jump_type\": \"4\",\n" +
                        "\t\t\t\t\t\"title\": \"ที่อยู่จัดส่ง\",\n" +
                        "\t\t\t\t\t\"login_jump\": \"0\",\n" +
                        "\t\t\t\t\t\"corner\": \"\",\n" +
                        "\t\t\t\t\t\"burying_click\": \"MyJD_MyLanguage\",\n" +
                        "\t\t\t\t\t\"img\": \"https://static.example/mobilecmsth/jfs/t13/349/2340850193/36088/232860e4/5e6202e1N3fba7654.png\",\n" +
                        "\t\t\t\t\t\"url\": \"\"\n" +
                        "\t\t\t\t},\n" +
                        "\t\t\t\t\"lableImage\": \"\",\n" +
                        "\t\t\t\t\"lableName\": \"30Myservice_DeliveryAddresses\",\n" +
                        "\t\t\t\t\"mUrl\": \"\",\n" +
                        "\t\t\t\t\"next\": \"\",\n" +
                        "\t\t\t\t\"functionId\": \"30Myservice4\",\n" +
                        "\t\t\t\t\"componentType\": 0\n" +
                        "\t\t\t}, {\n" +
                        "\t\t\t\t\"content\": \"\",\n" +
                        "\t\t\t\t\"extend\": {\n" +
                        "\t\t\t\t\t\"id\": \"sellerdrainage\",\n" +
                        "\t\t\t\t\t\"exposure\": \"MyJD_SellerExpo\",\n" +
                        "\t\t\t\t\t\"jump_type\": \"1\",\n" +
                        "\t\t\t\t\t\"title\": \"สมัครเป็นผู้ขาย\",\n" +
                        "\t\t\t\t\t\"login_jump\": \"0\",\n" +
                        "\t\t\t\t\t\"corner\": \"\",\n" +
                        "\t\t\t\t\t\"burying_click\": \"MyJD_Seller\",\n" +
                        "\t\t\t\t\t\"img\": \"https://static.example/mobilecmsth/jfs/t7/216/2375654354/40369/c30c989b/5e62030eN25fe43e6.png\",\n" +
                        "\t\t\t\t\t\"url\": \"\"\n" +
                        "\t\t\t\t},\n" +
                        "\t\t\t\t\"lableImage\": \"\",\n" +
                        "\t\t\t\t\"lableName\": \"30Myservice_SellJDC\",\n" +
                        "\t\t\t\t\"mUrl\": \"https://mobile.example/promotion/babelth/Wyvu1jX81gSYWDr7MNbvHRM9BBi/index.html?title=SellerRegistrationAPP\",\n" +
                        "\t\t\t\t\"next\": \"\",\n" +
                        "\t\t\t\t\"functionId\": \"30Myservice5\",\n" +
                        "\t\t\t\t\"componentType\": 0\n" +
                        "\t\t\t}, {\n" +
                        "\t\t\t\t\"content\": \"\",\n" +
                        "\t\t\t\t\"extend\": {\n" +
                        "\t\t\t\t\t\"id\": \"kehufuwu\",\n" +
                        "\t\t\t\t\t\"exposure\": \"MyJD_CustomerServiceExpo\",\n" +
                        "\t\t\t\t\t\"jump_type\": \"4\",\n" +
                        "\t\t\t\t\t\"title\": \"บริการลูกค้า\",\n" +
                        "\t\t\t\t\t\"login_jump\": \"1\",\n" +
                        "\t\t\t\t\t\"corner\": \"\",\n" +
                        "\t\t\t\t\t\"burying_click\": \"MyJD_CustomerService\",\n" +
                        "\t\t\t\t\t\"img\": \"https://static.example/mobilecmsth/jfs/t4/213/2350388991/41265/2e6da1e4/5e620371N90321178.png\",\n" +
                        "\t\t\t\t\t\"url\": \"\"\n" +
                        "\t\t\t\t},\n" +
                        "\t\t\t\t\"lableImage\": \"\",\n" +
                        "\t\t\t\t\"lableName\": \"30Myservice_CustomerService\",\n" +
                        "\t\t\t\t\"mUrl\": \"\",\n" +
                        "\t\t\t\t\"next\": \"\",\n" +
                        "\t\t\t\t\"functionId\": \"30Myservice6\",\n" +
                        "\t\t\t\t\"componentType\": 0\n" +
                        "\t\t\t}, {\n" +
                        "\t\t\t\t\"content\": \"\",\n" +
                        "\t\t\t\t\"extend\": {\n" +
                        "\t\t\t\t\t\"id\": \"yijianfankui\",\n" +
                        "\t\t\t\t\t\"exposure\": \"MyJD_UserFeedbackExpo\",\n" +
                        "\t\t\t\t\t\"jump_type\": \"1\",\n" +
                        "\t\t\t\t\t\"title\": \"ข้อเสนอแนะ\",\n" +
                        "\t\t\t\t\t\"login_jump\": \"0\",\n" +
                        "\t\t\t\t\t\"corner\": \"\",\n" +
                        "\t\t\t\t\t\"burying_click\": \"MyJD_UserFeedback\",\n" +
                        "\t\t\t\t\t\"img\": \"https://static.example/mobilecmsth/jfs/t13/6/2366662531/42146/31c2f7a8/5e6203c1Ndbc9f578.png\",\n" +
                        "\t\t\t\t\t\"url\": \"\"\n" +
                        "\t\t\t\t},\n" +
                        "\t\t\t\t\"lableImage\": \"\",\n" +
                        "\t\t\t\t\"lableName\": \"30Myservice_Feedback\",\n" +
                        "\t\t\t\t\"mUrl\": \"https://home.example/#/feedback\",\n" +
                        "\t\t\t\t\"next\": \"\",\n" +
                        "\t\t\t\t\"functionId\": \"30Myservice7\",\n" +
                        "\t\t\t\t\"componentType\": 0\n" +
                        "\t\t\t}, {\n" +
                        "\t\t\t\t\"content\": \"\",\n" +
                        "\t\t\t\t\"extend\": {\n" +
                        "\t\t\t\t\t\"id\": \"shiyongbangzhu\",\n" +
                        "\t\t\t\t\t\"exposure\": \"MyJD_HelpExpo\",\n" +
                        "\t\t\t\t\t\"jump_type\": \"1\",\n" +
                        "\t\t\t\t\t\"title\": \"ช่วยเหลือ\",\n" +
                        "\t\t\t\t\t\"login_jump\": \"0\",\n" +
                        "\t\t\t\t\t\"corner\": \"\",\n" +
                        "\t\t\t\t\t\"burying_click\": \"MyJD_Help\",\n" +
                        "\t\t\t\t\t\"img\": \"https://static.example/mobilecmsth/jfs/t13/11/2378807018/47176/b11b5d1e/5e6203fdNf5b307e2.png\",\n" +
                        "\t\t\t\t\t\"url\": \"\"\n" +
                        "\t\t\t\t},\n" +
                        "\t\t\t\t\"lableImage\": \"\",\n" +
                        "\t\t\t\t\"lableName\": \"30Myservice_Help\",\n" +
                        "\t\t\t\t\"mUrl\": \"https://support.example/#/helplist/th_TH/app\",\n" +
                        "\t\t\t\t\"next\": \"\",\n" +
                        "\t\t\t\t\"functionId\": \"30Myservice8\",\n" +
                        "\t\t\t\t\"componentType\": 0\n" +
                        "\t\t\t}],\n" +
                        "\t\t\t\"extend\": {\n" +
                        "\t\t\t\t\"exposure\": \"test\",\n" +
                        "\t\t\t\t\"line_num\": \"2\",\n" +
                        "\t\t\t\t\"title\": \"เครื่องมือและบริการ\",\n" +
                        "\t\t\t\t\"more\": \"0\",\n" +
                        "\t\t\t\t\"burying_click\": \"test\",\n" +
                        "\t\t\t\t\"moreTitle\": \"เพิ่มเติม\"\n" +
                        "\t\t\t},\n" +
                        "\t\t\t\"chindItem\": {\n" +
                        "\t\t\t\t\"30Myservice4\": {\n" +
                        "\t\t\t\t\t\"content\": \"\",\n" +
                        "\t\t\t\t\t\"lableImage\": \"\",\n" +
                        "\t\t\t\t\t\"lableName\": \"30Myservice_DeliveryAddresses\",\n" +
                        "\t\t\t\t\t\"mUrl\": \"\",\n" +
                        "\t\t\t\t\t\"next\": \"\",\n" +
                        "\t\t\t\t\t\"functionId\": \"30Myservice4\",\n" +
                        "\t\t\t\t\t\"componentType\": 0\n" +
                        "\t\t\t\t},\n" +
                        "\t\t\t\t\"30Myservice5\": {\n" +
                        "\t\t\t\t\t\"content\": \"\",\n" +
                        "\t\t\t\t\t\"lableImage\": \"\",\n" +
                        "\t\t\t\t\t\"lableName\": \"30Myservice_SellJDC\",\n" +
                        "\t\t\t\t\t\"mUrl\": \"https://mobile.example/promotion/babelth/Wyvu1jX81gSYWDr7MNbvHRM9BBi/index.html?title=SellerRegistrationAPP\",\n" +
                        "\t\t\t\t\t\"next\": \"\",\n" +
                        "\t\t\t\t\t\"functionId\": \"30Myservice5\",\n" +
                        "\t\t\t\t\t\"componentType\": 0\n" +
                        "\t\t\t\t},\n" +
                        "\t\t\t\t\"30Myservice6\": {\n" +
                        "\t\t\t\t\t\"content\": \"\",\n" +
                        "\t\t\t\t\t\"lableImage\": \"\",\n" +
                        "\t\t\t\t\t\"lableName\": \"30Myservice_CustomerService\",\n" +
                        "\t\t\t\t\t\"mUrl\": \"\",\n" +
                        "\t\t\t\t\t\"next\": \"\",\n" +
                        "\t\t\t\t\t\"functionId\": \"30Myservice6\",\n" +
                        "\t\t\t\t\t\"componentType\": 0\n" +
                        "\t\t\t\t},\n" +
                        "\t\t\t\t\"30Myservice7\": {\n" +
                        "\t\t\t\t\t\"content\": \"\",\n" +
                        "\t\t\t\t\t\"lableImage\": \"\",\n" +
                        "\t\t\t\t\t\"lableName\": \"30Myservice_Feedback\",\n" +
                        "\t\t\t\t\t\"mUrl\": \"https://home.example/#/feedback\",\n" +
                        "\t\t\t\t\t\"next\": \"\",\n" +
                        "\t\t\t\t\t\"functionId\": \"30Myservice7\",\n" +
                        "\t\t\t\t\t\"componentType\": 0\n" +
                        "\t\t\t\t},\n" +
                        "\t\t\t\t\"30Myservice8\": {\n" +
                        "\t\t\t\t\t\"content\": \"\",\n" +
                        "\t\t\t\t\t\"lableImage\": \"\",\n" +
                        "\t\t\t\t\t\"lableName\": \"30Myservice_Help\",\n" +
                        "\t\t\t\t\t\"mUrl\": \"https://support.example/#/helplist/th_TH/app\",\n" +
                        "\t\t\t\t\t\"next\": \"\",\n" +
                        "\t\t\t\t\t\"functionId\": \"30Myservice8\",\n" +
                        "\t\t\t\t\t\"componentType\": 0\n" +
                        "\t\t\t\t},\n" +
                        "\t\t\t\t\"30Myservice1\": {\n" +
                        "\t\t\t\t\t\"content\": \"\",\n" +
                        "\t\t\t\t\t\"lableImage\": \"\",\n" +
                        "\t\t\t\t\t\"lableName\": \"30Myservice_myqa\",\n" +
                        "\t\t\t\t\t\"mUrl\": \"openjdthai://virtual?params={\\\"category\\\":\\\"jump\\\",\\\"des\\\":\\\"threactcommon\\\",\\\"modulename\\\":\\\"JDTHReactCustomerQA\\\",\\\"appname\\\":\\\"JDTHReactCustomerQA\\\",\\\"ishidden\\\":true,\\\"param\\\":{\\\"page\\\":\\\"myQA\\\"}}\",\n" +
                        "\t\t\t\t\t\"next\": \"\",\n" +
                        "\t\t\t\t\t\"functionId\": \"30Myservice1\",\n" +
                        "\t\t\t\t\t\"componentType\": 0\n" +
                        "\t\t\t\t},\n" +
                        "\t\t\t\t\"30Myservice2\": {\n" +
                        "\t\t\t\t\t\"content\": \"\",\n" +
                        "\t\t\t\t\t\"lableImage\": \"\",\n" +
                        "\t\t\t\t\t\"lableName\": \"30Myservice_RedeemCode\",\n" +
                        "\t\t\t\t\t\"mUrl\": \"https://coupon.example/center/codeRedemption.action\",\n" +
                        "\t\t\t\t\t\"next\": \"\",\n" +
                        "\t\t\t\t\t\"functionId\": \"30Myservice2\",\n" +
                        "\t\t\t\t\t\"componentType\": 0\n" +
                        "\t\t\t\t},\n" +
                        "\t\t\t\t\"30Myservice3\": {\n" +
                        "\t\t\t\t\t\"content\": \"\",\n" +
                        "\t\t\t\t\t\"lableImage\": \"\",\n" +
                        "\t\t\t\t\t\"lableName\": \"30Myservice_Languages\",\n" +
                        "\t\t\t\t\t\"mUrl\": \"\",\n" +
                        "\t\t\t\t\t\"next\": \"\",\n" +
                        "\t\t\t\t\t\"functionId\": \"30Myservice3\",\n" +
                        "\t\t\t\t\t\"componentType\": 0\n" +
                        "\t\t\t\t}\n" +
                        "\t\t\t},\n" +
                        "\t\t\t\"lableImage\": \"\",\n" +
                        "\t\t\t\"lableName\": \"30Myservice\",\n" +
                        "\t\t\t\"mUrl\": \"\",\n" +
                        "\t\t\t\"next\": \"\",\n" +
                        "\t\t\t\"functionId\": \"30Myservice\",\n" +
                        "\t\t\t\"componentType\": 0\n" +
                        "\t\t},\n" +
                        "\t\t\"floorId\": \"flo_127\",\n" +
                        "\t\t\"mId\": \"THServiceFloor\",\n" +
                        "\t\t\"mainFloor\": 1,\n" +
                        "\t\t\"sortId\": 6\n" +
                        "\t}]\n" +
                        "}";
                // English counterpart of menuStyle with the same six floors, sortIds, floorIds and
                // mIds. It differs in label text, several image links, the help and after-sales
                // links, the clientQueryTime values, the address item's tracking names and
                // login_jump, and currentLang, which carries content "en_US". Both literals are
                // assigned on every pass through this block, but only the one picked below is
                // parsed. A structural edit made to one literal and not the other makes the two
                // languages parse into differently shaped MyJdMenuStyle objects.
                String menuStyle_en = "{\n" +
                        "\t\"code\": 0,\n" +
                        "\t\"floors\": [{\n" +
                        "\t\t\"bId\": \"bpconfigCustom_flo_122\",\n" +
                        "\t\t\"cf\": {\n" +
                        "\t\t\t\"bgc\": \"#ffffff\",\n" +
                        "\t\t\t\"space\": \"0\",\n" +
                        "\t\t\t\"spl\": \"empty\"\n" +
                        "\t\t},\n" +
                        "\t\t\"data\": {\n" +
                        "\t\t\t\"content\": \"\",\n" +
                        "\t\t\t\"chindItem\": {\n" +
                        "\t\t\t\t\"liulanjilu\": {\n" +
                        "\t\t\t\t\t\"content\": \"\",\n" +
                        "\t\t\t\t\t\"lableImage\": \"\",\n" +
                        "\t\t\t\t\t\"lableName\": \"Browsing History\",\n" +
                        "\t\t\t\t\t\"mUrl\": \"\",\n" +
                        "\t\t\t\t\t\"next\": \"\",\n" +
                        "\t\t\t\t\t\"functionId\": \"liulanjilu\",\n" +
                        "\t\t\t\t\t\"componentType\": 0\n" +
                        "\t\t\t\t},\n" +
                        "\t\t\t\t\"shoucangsku\": {\n" +
                        "\t\t\t\t\t\"content\": \"\",\n" +
                        "\t\t\t\t\t\"lableImage\": \"\",\n" +
                        "\t\t\t\t\t\"lableName\": \"My Wishlist\",\n" +
                        "\t\t\t\t\t\"mUrl\": \"\",\n" +
                        "\t\t\t\t\t\"next\": \"1\",\n" +
                        "\t\t\t\t\t\"functionId\": \"shoucangsku\",\n" +
                        "\t\t\t\t\t\"componentType\": 0\n" +
                        "\t\t\t\t},\n" +
                        "\t\t\t\t\"touxiangquyu\": {\n" +
                        "\t\t\t\t\t\"content\": \"\",\n" +
                        "\t\t\t\t\t\"lableImage\": \"http://static.example/mobilecmsth/jfs/t13/179/458254238/20397/9e4a3130/5c36ea48N1d5a98bf.png\",\n" +
                        "\t\t\t\t\t\"lableName\": \"头像区域\",\n" +
                        "\t\t\t\t\t\"mUrl\": \"http://media-a.example/mobilecms/jfs/t8086/363/61365116/1800/4c3e228b/599fe4eaN71b9b550.png\",\n" +
                        "\t\t\t\t\t\"next\": \"1\",\n" +
                        "\t\t\t\t\t\"functionId\": \"touxiangquyu\",\n" +
                        "\t\t\t\t\t\"componentType\": 0\n" +
                        "\t\t\t\t},\n" +
                        "\t\t\t\t\"shoucangshop\": {\n" +
                        "\t\t\t\t\t\"content\": \"\",\n" +
                        "\t\t\t\t\t\"lableImage\": \"\",\n" +
                        "\t\t\t\t\t\"lableName\": \"Store(s) Following\",\n" +
                        "\t\t\t\t\t\"mUrl\": \"\",\n" +
                        "\t\t\t\t\t\"next\": \"\",\n" +
                        "\t\t\t\t\t\"functionId\": \"shoucangshop\",\n" +
                        "\t\t\t\t\t\"componentType\": 0\n" +
                        "\t\t\t\t}\n" +
                        "\t\t\t},\n" +
                        "\t\t\t\"lableImage\": \"\",\n" +
                        "\t\t\t\"lableName\": \"顶部区域\",\n" +
                        "\t\t\t\"mUrl\": \"\",\n" +
                        "\t\t\t\"next\": \"\",\n" +
                        "\t\t\t\"functionId\": \"dingbuquyu\",\n" +
                        "\t\t\t\"componentType\": 0\n" +
                        "\t\t},\n" +
                        "\t\t\"floorId\": \"flo_122\",\n" +
                        "\t\t\"mId\": \"THMyJdHeaderFloor\",\n" +
                        "\t\t\"mainFloor\": 1,\n" +
                        "\t\t\"sortId\": 1\n" +
                        "\t}, {\n" +
                        "\t\t\"bId\": \"bpConfig_flo_123\",\n" +
                        "\t\t\"cf\": {\n" +
                        "\t\t\t\"bgc\": \"#ffffff\",\n" +
                        "\t\t\t\"space\": \"0\",\n" +
                        "\t\t\t\"spl\": \"empty\"\n" +
                        "\t\t},\n" +
                        "\t\t\"data\": {\n" +
                        "\t\t\t\"clientQueryTime\": 1584586415597\n" +
                        "\t\t},\n" +
                        "\t\t\"floorId\": \"flo_123\",\n" +
                        "\t\t\"mId\": \"bpConfig\",\n" +
                        "\t\t\"mainFloor\": 1,\n" +
                        "\t\t\"sortId\": 2,\n" +
                        "\t\t\"styleId\": \"style_126\",\n" +
                        "\t\t\"styleVersion\": \"1.0\"\n" +
                        "\t}, {\n" +
                        "\t\t\"bId\": \"bpConfig_flo_125\",\n" +
                        "\t\t\"cf\": {\n" +
                        "\t\t\t\"bgc\": \"#ffffff\",\n" +
                        "\t\t\t\"space\": \"0\",\n" +
                        "\t\t\t\"spl\": \"empty\"\n" +
                        "\t\t},\n" +
                        "\t\t\"data\": {\n" +
                        "\t\t\t\"dingbuquyu\": {\n" +
                        "\t\t\t\t\"content\": \"\",\n" +
                        "\t\t\t\t\"chindItem\": {\n" +
                        "\t\t\t\t\t\"liulanjilu\": {\n" +
                        "\t\t\t\t\t\t\"content\": \"\",\n" +
                        "\t\t\t\t\t\t\"lableImage\": \"\",\n" +
                        "\t\t\t\t\t\t\"lableName\": \"Browsing History\",\n" +
                        "\t\t\t\t\t\t\"mUrl\": \"\",\n" +
                        "\t\t\t\t\t\t\"next\": \"\",\n" +
                        "\t\t\t\t\t\t\"functionId\": \"liulanjilu\",\n" +
                        "\t\t\t\t\t\t\"componentType\": 0\n" +
                        "\t\t\t\t\t},\n" +
                        "\t\t\t\t\t\"shoucangsku\": {\n" +
                        "\t\t\t\t\t\t\"content\": \"\",\n" +
                        "\t\t\t\t\t\t\"lableImage\": \"\",\n" +
                        "\t\t\t\t\t\t\"lableName\": \"My Wishlist\",\n" +
                        "\t\t\t\t\t\t\"mUrl\": \"\",\n" +
                        "\t\t\t\t\t\t\"next\": \"1\",\n" +
                        "\t\t\t\t\t\t\"functionId\": \"shoucangsku\",\n" +
                        "\t\t\t\t\t\t\"componentType\": 0\n" +
                        "\t\t\t\t\t},\n" +
                        "\t\t\t\t\t\"touxiangquyu\": {\n" +
                        "\t\t\t\t\t\t\"content\": \"\",\n" +
                        "\t\t\t\t\t\t\"lableImage\": \"http://static.example/mobilecmsth/jfs/t13/179/458254238/20397/9e4a3130/5c36ea48N1d5a98bf.png\",\n" +
                        "\t\t\t\t\t\t\"lableName\": \"头像区域\",\n" +
                        "\t\t\t\t\t\t\"mUrl\": \"http://media-a.example/mobilecms/jfs/t8086/363/61365116/1800/4c3e228b/599fe4eaN71b9b550.png\",\n" +
                        "\t\t\t\t\t\t\"next\": \"1\",\n" +
                        "\t\t\t\t\t\t\"functionId\": \"touxiangquyu\",\n" +
                        "\t\t\t\t\t\t\"componentType\": 0\n" +
                        "\t\t\t\t\t},\n" +
                        "\t\t\t\t\t\"shoucangshop\": {\n" +
                        "\t\t\t\t\t\t\"content\": \"\",\n" +
                        "\t\t\t\t\t\t\"lableImage\": \"\",\n" +
                        "\t\t\t\t\t\t\"lableName\": \"Store(s) Following\",\n" +
                        "\t\t\t\t\t\t\"mUrl\": \"\",\n" +
                        "\t\t\t\t\t\t\"next\": \"\",\n" +
                        "\t\t\t\t\t\t\"functionId\": \"shoucangshop\",\n" +
                        "\t\t\t\t\t\t\"componentType\": 0\n" +
                        "\t\t\t\t\t}\n" +
                        "\t\t\t\t},\n" +
                        "\t\t\t\t\"lableImage\": \"\",\n" +
                        "\t\t\t\t\"lableName\": \"顶部区域\",\n" +
                        "\t\t\t\t\"mUrl\": \"\",\n" +
                        "\t\t\t\t\"next\": \"\",\n" +
                        "\t\t\t\t\"functionId\": \"dingbuquyu\",\n" +
                        "\t\t\t\t\"componentType\": 0\n" +
                        "\t\t\t},\n" +
                        "\t\t\t\"yonghushezhi\": {\n" +
                        "\t\t\t\t\"content\": \"\",\n" +
                        "\t\t\t\t\"chindItem\": {\n" +
                        "\t\t\t\t\t\"shiyongbangzhu\": {\n" +
                        "\t\t\t\t\t\t\"content\": \"\",\n" +
                        "\t\t\t\t\t\t\"lableImage\": \"http://static.example/mobilecmsth/jfs/t22/191/430794946/5556/c31dbb3/5c36eaf1Na659210b.png\",\n" +
                        "\t\t\t\t\t\t\"lableName\": \"Help\",\n" +
                        "\t\t\t\t\t\t\"mUrl\": \"https://support.example/#/helplist/en_US/app\",\n" +
                        "\t\t\t\t\t\t\"next\": \"0\",\n" +
                        "\t\t\t\t\t\t\"functionId\": \"shiyongbangzhu\",\n" +
                        "\t\t\t\t\t\t\"componentType\": 0\n" +
                        "\t\t\t\t\t},\n" +
                        "\t\t\t\t\t\"yuyanqiehuan\": {\n" +
                        "\t\t\t\t\t\t\"content\": \"\",\n" +
                        "\t\t\t\t\t\t\"chindItem\": {\n" +
                        "\t\t\t\t\t\t\t\"taiwen\": {\n" +
                        "\t\t\t\t\t\t\t\t\"content\": \"th_TH\",\n" +
                        "\t\t\t\t\t\t\t\t\"lableImage\": \"http://media-b.example/mobilecms/jfs/t7483/341/1937087023/1825/c9875aca/59a4e015N3a3babbb.png\",\n" +
                        "\t\t\t\t\t\t\t\t\"lableName\": \"ภาษาไทย\",\n" +
                        "\t\t\t\t\t\t\t\t\"mUrl\": \"\",\n" +
                        "\t\t\t\t\t\t\t\t\"next\": \"1\",\n" +
                        "\t\t\t\t\t\t\t\t\"functionId\": \"taiwen\",\n" +
                        "\t\t\t\t\t\t\t\t\"componentType\": 0\n" +
                        "\t\t\t\t\t\t\t},\n" +
                        "\t\t\t\t\t\t\t\"yingwen\": {\n" +
                        "\t\t\t\t\t\t\t\t\"content\": \"en_US\",\n" +
                        "\t\t\t\t\t\t\t\t\"lableImage\": \"http://media-b.example/mobilecms/jfs/t8542/349/295998434/3634/f9baddee/59a4e68aN9e0d1d1f.png\",\n" +
                        "\t\t\t\t\t\t\t\t\"lableName\": \"English\",\n" +
                        "\t\t\t\t\t\t\t\t\"mUrl\": \"\",\n" +
                        "\t\t\t\t\t\t\t\t\"next\": \"1\",\n" +
                        "\t\t\t\t\t\t\t\t\"functionId\": \"yingwen\",\n" +
                        "\t\t\t\t\t\t\t\t\"componentType\": 0\n" +
                        "\t\t\t\t\t\t\t}\n" +
                        "\t\t\t\t\t\t},\n" +
                        "\t\t\t\t\t\t\"lableImage\": \"http://static.example/mobilecmsth/jfs/t22/202/428027641/7609/a4a64de9/5c36eb30N0917b53a.png\",\n" +
                        "\t\t\t\t\t\t\"lableName\": \"Languages\",\n" +
                        "\t\t\t\t\t\t\"mUrl\": \"\",\n" +
                        "\t\t\t\t\t\t\"next\": \"1\",\n" +
                        "\t\t\t\t\t\t\"functionId\": \"yuyanqiehuan\",\n" +
                        "\t\t\t\t\t\t\"componentType\": 0\n" +
                        "\t\t\t\t\t},\n" +
                        "\t\t\t\t\t\"redeemCodeForCoupon\": {\n" +
                        "\t\t\t\t\t\t\"content\": \"\",\n" +
                        "\t\t\t\t\t\t\"lableImage\": \"http://static.example/mobilecmsth/jfs/t4/170/822750884/3492/4d426f5f/5d537ed4N339cec84.png\",\n" +
                        "\t\t\t\t\t\t\"lableName\": \"Redeem Code for Coupon\",\n" +
                        "\t\t\t\t\t\t\"mUrl\": \"https://coupon.example/center/codeRedemption.action\",\n" +
                        "\t\t\t\t\t\t\"next\": \"0\",\n" +
                        "\t\t\t\t\t\t\"functionId\": \"redeemCodeForCoupon\",\n" +
                        "\t\t\t\t\t\t\"componentType\": 0\n" +
                        "\t\t\t\t\t},\n" +
                        "\t\t\t\t\t\"myqa\": {\n" +
                        "\t\t\t\t\t\t\"content\": \"\",\n" +
                        "\t\t\t\t\t\t\"lableImage\": \"http://static.example/mobilecmsth/jfs/t13/123/843202371/1671/bfd5e34/5d537f56N8c76f086.png\",\n" +
                        "\t\t\t\t\t\t\"lableName\": \"My Q&A\",\n" +
                        "\t\t\t\t\t\t\"mUrl\": \"openjdthai://virtual?params={\\\"category\\\":\\\"jump\\\",\\\"des\\\":\\\"threactcommon\\\",\\\"modulename\\\":\\\"JDTHReactCustomerQA\\\",\\\"appname\\\":\\\"JDTHReactCustomerQA\\\",\\\"ishidden\\\":true,\\\"param\\\":{\\\"page\\\":\\\"myQA\\\"}}\",\n" +
                        "\t\t\t\t\t\t\"next\": \"0\",\n" +
                        "\t\t\t\t\t\t\"functionId\": \"myqa\",\n" +
                        "\t\t\t\t\t\t\"componentType\": 0\n" +
                        "\t\t\t\t\t},\n" +
                        "\t\t\t\t\t\"yijianfankui\": {\n" +
                        "\t\t\t\t\t\t\"content\": \"\",\n" +
                        "\t\t\t\t\t\t\"lableImage\": \"http://static.example/mobilecmsth/jfs/t22/225/447149440/4123/ec04ab5f/5c36eb84Nbfa35e1e.png\",\n" +
                        "\t\t\t\t\t\t\"lableName\": \"User Feedback\",\n" +
                        "\t\t\t\t\t\t\"mUrl\": \"https://home.example/#/feedback\",\n" +
                        "\t\t\t\t\t\t\"next\": \"0\",\n" +
                        "\t\t\t\t\t\t\"functionId\": \"yijianfankui\",\n" +
                        "\t\t\t\t\t\t\"componentType\": 0\n" +
                        "\t\t\t\t\t},\n" +
                        "\t\t\t\t\t\"kehufuwu\": {\n" +
                        "\t\t\t\t\t\t\"content\": \"\",\n" +
                        "\t\t\t\t\t\t\"lableImage\": \"http://static.example/mobilecmsth/jfs/t16/209/799979169/1434/ca44714e/5d537f03N58d4d403.png\",\n" +
                        "\t\t\t\t\t\t\"lableName\": \"Customer Service\",\n" +
                        "\t\t\t\t\t\t\"mUrl\": \"\",\n" +
                        "\t\t\t\t\t\t\"next\": \"1\",\n" +
                        "\t\t\t\t\t\t\"functionId\": \"kehufuwu\",\n" +
                        "\t\t\t\t\t\t\"componentType\": 0\n" +
                        "\t\t\t\t\t},\n" +
                        "\t\t\t\t\t\"dizhiguanli\": {\n" +
                        "\t\t\t\t\t\t\"content\": \"\",\n" +
                        "\t\t\t\t\t\t\"lableImage\": \"http://static.example/mobilecmsth/jfs/t19/201/450928997/6262/d24d6bff/5c36eae1Nfe5e8fd6.png\",\n" +
                        "\t\t\t\t\t\t\"lableName\": \"Delivery Addresses\",\n" +
                        "\t\t\t\t\t\t\"mUrl\": \"\",\n" +
                        "\t\t\t\t\t\t\"next\": \"1\",\n" +
                        "\t\t\t\t\t\t\"functionId\": \"dizhiguanli\",\n" +
                        "\t\t\t\t\t\t\"componentType\": 0\n" +
                        "\t\t\t\t\t}\n" +
                        "\t\t\t\t},\n" +
                        "\t\t\t\t\"lableImage\": \"\",\n" +
                        "\t\t\t\t\"lableName\": \"用户设置\",\n" +
                        "\t\t\t\t\"mUrl\": \"\",\n" +
                        "\t\t\t\t\"next\": \"1\",\n" +
                        "\t\t\t\t\"functionId\": \"yonghushezhi\",\n" +
                        "\t\t\t\t\"componentType\": 0\n" +
                        "\t\t\t},\n" +
                        "\t\t\t\"30banner\": {\n" +
                        "\t\t\t\t\"content\": \"\",\n" +
                        "\t\t\t\t\"chindItemList\": [{\n" +
                        "\t\t\t\t\t\"content\": \"\",\n" +
                        "\t\t\t\t\t\"extend\": {\n" +
                        "\t\t\t\t\t\t\"id\": \"banner1\",\n" +
                        "\t\t\t\t\t\t\"jump_type\": \"1\",\n" +
                        "\t\t\t\t\t\t\"exposure\": \"MyJD_JDPointRewardExpo\",\n" +
                        "\t\t\t\t\t\t\"burying_click\": \"MyJD_JDPointReward\",\n" +
                        "\t\t\t\t\t\t\"img\": \"https://static.example/mobilecmsth/jfs/t1/7/1533394185/784716/3578e873/5e61e70cN9223bbd6.png\",\n" +
                        "\t\t\t\t\t\t\"url\": \"\"\n" +
                        "\t\t\t\t\t},\n" +
                        "\t\t\t\t\t\"lableImage\": \"\",\n" +
                        "\t\t\t\t\t\"lableName\": \"30banner1\",\n" +
                        "\t\t\t\t\t\"mUrl\": \"https://rewards.example/#/\",\n" +
                        "\t\t\t\t\t\"next\": \"\",\n" +
                        "\t\t\t\t\t\"functionId\": \"30banner1\",\n" +
                        "\t\t\t\t\t\"componentType\": 0\n" +
                        "\t\t\t\t}, {\n" +
                        "\t\t\t\t\t\"content\": \"\",\n" +
                        "\t\t\t\t\t\"extend\": {\n" +
                        "\t\t\t\t\t\t\"id\": \"dizhiguanli\",\n" +
                        "\t\t\t\t\t\t\"jump_type\": \"4\",\n" +
                        "\t\t\t\t\t\t\"exposure\": \"MyJD_JoyPayExpo\",\n" +
                        "\t\t\t\t\t\t\"burying_click\": \"MyJD_JoyPay\",\n" +
                        "\t\t\t\t\t\t\"img\": \"https://static.example/mobilecmsth/jfs/t31/150/1981661583/612231/b0c1b139/5e61ef4bN139d9f2a.png\",\n" +
                        "\t\t\t\t\t\t\"url\": \"\"\n" +
                        "\t\t\t\t\t},\n" +
                        "\t\t\t\t\t\"lableImage\": \"\",\n" +
                        "\t\t\t\t\t\"lableName\": \"30banner2\",\n" +
                        "\t\t\t\t\t\"mUrl\": \"https://mobile.example/promotion/babel/3FmxLxR65j4Fowf5FwGtX2RiU5YV-JOYPAY.html\",\n" +
                        "\t\t\t\t\t\"next\": \"\",\n" +
                        "\t\t\t\t\t\"functionId\": \"30banner2\",\n" +
                        "\t\t\t\t\t\"componentType\": 0\n" +
                        "\t\t\t\t}, {\n" +
                        "\t\t\t\t\t\"content\": \"\",\n" +
                        "\t\t\t\t\t\"extend\": {\n" +
                        "\t\t\t\t\t\t\"id\": \"banner3\",\n" +
                        "\t\t\t\t\t\t\"jump_type\": \"2\",\n" +
                        "\t\t\t\t\t\t\"exposure\": \"MyJD_SellerOnJDCBannerExpo\",\n" +
                        "\t\t\t\t\t\t\"burying_click\": \"MyJD_SellerOnJDCBanner\",\n" +
                        "\t\t\t\t\t\t\"img\": \"https://static.example/mobilecmsth/jfs/t10/66/2356380715/1220364/64b836e7/5e61f0c9N0b009452.png\",\n" +
                        "\t\t\t\t\t\t\"url\": \"\"\n" +
                        "\t\t\t\t\t},\n" +
                        "\t\t\t\t\t\"lableImage\": \"\",\n" +
                        "\t\t\t\t\t\"lableName\": \"30banner3\",\n" +
                        "\t\t\t\t\t\"mUrl\": \"https://mobile.example/promotion/babelth/Wyvu1jX81gSYWDr7MNbvHRM9BBi/index.html?title=SellerRegistrationAPP\",\n" +
                        "\t\t\t\t\t\"next\": \"\",\n" +
                        "\t\t\t\t\t\"functionId\": \"30banner3\",\n" +
                        "\t\t\t\t\t\"componentType\": 0\n" +
                        "\t\t\t\t}],\n" +
                        "\t\t\t\t\"extend\": {\n" +
                        "\t\t\t\t\t\"indicator\": \"1\",\n" +
                        "\t\t\t\t\t\"speed\": \"3000\"\n" +
                        "\t\t\t\t},\n" +
                        "\t\t\t\t\"chindItem\": {\n" +
                        "\t\t\t\t\t\"30banner3\": {\n" +
                        "\t\t\t\t\t\t\"content\": \"\",\n" +
                        "\t\t\t\t\t\t\"lableImage\": \"\",\n" +
                        "\t\t\t\t\t\t\"lableName\": \"30banner3\",\n" +
                        "\t\t\t\t\t\t\"mUrl\": \"https://mobile.example/promotion/babelth/Wyvu1jX81gSYWDr7MNbvHRM9BBi/index.html?title=SellerRegistrationAPP\",\n" +
                        "\t\t\t\t\t\t\"next\": \"\",\n" +
                        "\t\t\t\t\t\t\"functionId\": \"30banner3\",\n" +
                        "\t\t\t\t\t\t\"componentType\": 0\n" +
                        "\t\t\t\t\t},\n" +
                        "\t\t\t\t\t\"30banner2\": {\n" +
                        "\t\t\t\t\t\t\"content\": \"\",\n" +
                        "\t\t\t\t\t\t\"lableImage\": \"\",\n" +
                        "\t\t\t\t\t\t\"lableName\": \"30banner2\",\n" +
                        "\t\t\t\t\t\t\"mUrl\": \"https://mobile.example/promotion/babel/3FmxLxR65j4Fowf5FwGtX2RiU5YV-JOYPAY.html\",\n" +
                        "\t\t\t\t\t\t\"next\": \"\",\n" +
                        "\t\t\t\t\t\t\"functionId\": \"30banner2\",\n" +
                        "\t\t\t\t\t\t\"componentType\": 0\n" +
                        "\t\t\t\t\t},\n" +
                        "\t\t\t\t\t\"30banner1\": {\n" +
                        "\t\t\t\t\t\t\"content\": \"\",\n" +
                        "\t\t\t\t\t\t\"lableImage\": \"\",\n" +
                        "\t\t\t\t\t\t\"lableName\": \"30banner1\",\n" +
                        "\t\t\t\t\t\t\"mUrl\": \"https://rewards.example/#/\",\n" +
                        "\t\t\t\t\t\t\"next\": \"\",\n" +
                        "\t\t\t\t\t\t\"functionId\": \"30banner1\",\n" +
                        "\t\t\t\t\t\t\"componentType\": 0\n" +
                        "\t\t\t\t\t}\n" +
                        "\t\t\t\t},\n" +
                        "\t\t\t\t\"lableImage\": \"\",\n" +
                        "\t\t\t\t\"lableName\": \"30banner\",\n" +
                        "\t\t\t\t\"mUrl\": \"\",\n" +
                        "\t\t\t\t\"next\": \"\",\n" +
                        "\t\t\t\t\"functionId\": \"30banner\",\n" +
                        "\t\t\t\t\"componentType\": 0\n" +
                        "\t\t\t},\n" +
                        "\t\t\t\"quanbudingdan\": {\n" +
                        "\t\t\t\t\"content\": \"\",\n" +
                        "\t\t\t\t\"chindItem\": {\n" +
                        "\t\t\t\t\t\"daifukuan\": {\n" +
                        "\t\t\t\t\t\t\"content\": \"\",\n" +
                        "\t\t\t\t\t\t\"lableImage\": \"http://static.example/mobilecmsth/jfs/t19/250/2395598798/2442/1add4192/5e69b772N2dd8e95c.png\",\n" +
                        "\t\t\t\t\t\t\"lableName\": \"Pending Payment  \",\n" +
                        "\t\t\t\t\t\t\"mUrl\": \"\",\n" +
                        "\t\t\t\t\t\t\"next\": \"1\",\n" +
                        "\t\t\t\t\t\t\"functionId\": \"daifukuan\",\n" +
                        "\t\t\t\t\t\t\"componentType\": 0\n" +
                        "\t\t\t\t\t},\n" +
                        "\t\t\t\t\t\"daipingjia\": {\n" +
                        "\t\t\t\t\t\t\"content\": \"\",\n" +
                        "\t\t\t\t\t\t\"lableImage\": \"http://static.example/mobilecmsth/jfs/t13/11/2394941404/2508/1d7f7abc/5e69b78bN28e0e48c.png\",\n" +
                        "\t\t\t\t\t\t\"lableName\": \"Pending Review\",\n" +
                        "\t\t\t\t\t\t\"mUrl\": \"\",\n" +
                        "\t\t\t\t\t\t\"next\": \"1\",\n" +
                        "\t\t\t\t\t\t\"functionId\": \"daipingjia\",\n" +
                        "\t\t\t\t\t\t\"componentType\": 0\n" +
                        "\t\t\t\t\t},\n" +
                        "\t\t\t\t\t\"fanxiutuihuo\": {\n" +
                        "\t\t\t\t\t\t\"content\": \"\",\n" +
                        "\t\t\t\t\t\t\"lableImage\": \"http://static.example/mobilecmsth/jfs/t16/279/2424503792/3051/1aa501a/5e69b796N37b18fde.png\",\n" +
                        "\t\t\t\t\t\t\"lableName\": \"After-Sales\",\n" +
                        "\t\t\t\t\t\t\"mUrl\": \"https://support.example/#/orderList/en_US/app\",\n" +
                        "\t\t\t\t\t\t\"next\": \"0\",\n" +
                        "\t\t\t\t\t\t\"functionId\": \"fanxiutuihuo\",\n" +
                        "\t\t\t\t\t\t\"componentType\": 0\n" +
                        "\t\t\t\t\t},\n" +
                        "\t\t\t\t\t\"daishouhuo\": {\n" +
                        "\t\t\t\t\t\t\"content\": \"\",\n" +
                        "\t\t\t\t\t\t\"lableImage\": \"http://static.example/mobilecmsth/jfs/t16/291/2426128732/2542/c29c61e2/5e69b780N598764bb.png\",\n" +
                        "\t\t\t\t\t\t\"lableName\": \"Not Yet Delivered\",\n" +
                        "\t\t\t\t\t\t\"mUrl\": \"\",\n" +
                        "\t\t\t\t\t\t\"next\": \"1\",\n" +
                        "\t\t\t\t\t\t\"functionId\": \"daishouhuo\",\n" +
                        "\t\t\t\t\t\t\"componentType\": 0\n" +
                        "\t\t\t\t\t}\n" +
                        "\t\t\t\t},\n" +
                        "\t\t\t\t\"lableImage\": \"http://static.example/mobilecmsth/jfs/t10/251/2408436463/2843/35edd321/5e69b763N68d5bdc3.png\",\n" +
                        "\t\t\t\t\"lableName\": \"My Orders\",\n" +
                        "\t\t\t\t\"mUrl\": \"\",\n" +
                        "\t\t\t\t\"next\": \"1\",\n" +
                        "\t\t\t\t\"functionId\": \"quanbudingdan\",\n" +
                        "\t\t\t\t\"componentType\": 0\n" +
                        "\t\t\t},\n" +
                        "\t\t\t\"langMap\": {\n" +
                        "\t\t\t\t\"taiwen\": {\n" +
                        "\t\t\t\t\t\"content\": \"th_TH\",\n" +
                        "\t\t\t\t\t\"lableImage\": \"http://media-b.example/mobilecms/jfs/t7483/341/1937087023/1825/c9875aca/59a4e015N3a3babbb.png\",\n" +
                        "\t\t\t\t\t\"lableName\": \"ภาษาไทย\",\n" +
                        "\t\t\t\t\t\"mUrl\": \"\",\n" +
                        "\t\t\t\t\t\"next\": \"1\",\n" +
                        "\t\t\t\t\t\"functionId\": \"taiwen\",\n" +
                        "\t\t\t\t\t\"componentType\": 0\n" +
                        "\t\t\t\t},\n" +
                        "\t\t\t\t\"yingwen\": {\n" +
                        "\t\t\t\t\t\"content\": \"en_US\",\n" +
                        "\t\t\t\t\t\"lableImage\": \"http://media-b.example/mobilecms/jfs/t8542/349/295998434/3634/f9baddee/59a4e68aN9e0d1d1f.png\",\n" +
                        "\t\t\t\t\t\"lableName\": \"English\",\n" +
                        "\t\t\t\t\t\"mUrl\": \"\",\n" +
                        "\t\t\t\t\t\"next\": \"1\",\n" +
                        "\t\t\t\t\t\"functionId\": \"yingwen\",\n" +
                        "\t\t\t\t\t\"componentType\": 0\n" +
                        "\t\t\t\t}\n" +
                        "\t\t\t},\n" +
                        "\t\t\t\"30Myservice\": {\n" +
                        "\t\t\t\t\"content\": \"\",\n" +
                        "\t\t\t\t\"chindItemList\": [{\n" +
                        "\t\t\t\t\t\"content\": \"\",\n" +
                        "\t\t\t\t\t\"extend\": {\n" +
                        "\t\t\t\t\t\t\"id\": \"myqa\",\n" +
                        "\t\t\t\t\t\t\"exposure\": \"MyJD_MyQAExpo\",\n" +
                        "\t\t\t\t\t\t\"jump_type\": \"2\",\n" +
                        "\t\t\t\t\t\t\"title\": \"My Q&A\",\n" +
                        "\t\t\t\t\t\t\"login_jump\": \"1\",\n" +
                        "\t\t\t\t\t\t\"corner\": \"\",\n" +
                        "\t\t\t\t\t\t\"burying_click\": \"MyJD_MyQA\",\n" +
                        "\t\t\t\t\t\t\"img\": \"https://static.example/mobilecmsth/jfs/t25/84/2367153403/39099/297d0cb6/5e6201dbN47a67ce7.png\",\n" +
                        "\t\t\t\t\t\t\"url\": \"\"\n" +
                        "\t\t\t\t\t},\n" +
                        "\t\t\t\t\t\"lableImage\": \"\",\n" +
                        "\t\t\t\t\t\"lableName\": \"30Myservice_myqa\",\n" +
                        "\t\t\t\t\t\"mUrl\": \"openjdthai://virtual?params={\\\"category\\\":\\\"jump\\\",\\\"des\\\":\\\"threactcommon\\\",\\\"modulename\\\":\\\"JDTHReactCustomerQA\\\",\\\"appname\\\":\\\"JDTHReactCustomerQA\\\",\\\"ishidden\\\":true,\\\"param\\\":{\\\"page\\\":\\\"myQA\\\"}}\",\n" +
                        "\t\t\t\t\t\"next\": \"\",\n" +
                        "\t\t\t\t\t\"functionId\": \"30Myservice1\",\n" +
                        "\t\t\t\t\t\"componentType\": 0\n" +
                        "\t\t\t\t}, {\n" +
                        "\t\t\t\t\t\"content\": \"\",\n" +
                        "\t\t\t\t\t\"extend\": {\n" +
                        "\t\t\t\t\t\t\"id\": \"redeemCodeForCoupon\",\n" +
                        "\t\t\t\t\t\t\"exposure\": \"MyJD_RedeemCodeCouponExpo\",\n" +
                        "\t\t\t\t\t\t\"jump_type\": \"1\",\n" +
                        "\t\t\t\t\t\t\"title\": \"Redeem Coupon\",\n" +
                        "\t\t\t\t\t\t\"login_jump\": \"1\",\n" +
                        "\t\t\t\t\t\t\"corner\": \"\",\n" +
                        "\t\t\t\t\t\t\"burying_click\": \"MyJD_RedeemCodeCoupon\",\n" +
                        "\t\t\t\t\t\t\"img\": \"https://static.example/mobilecmsth/jfs/t19/233/2345652596/37109/15e11d7c/5e620247Nd8c8c88a.png\",\n" +
                        "\t\t\t\t\t\t\"url\": \"\"\n" +
                        "\t\t\t\t\t},\n" +
                        "\t\t\t\t\t\"lableImage\": \"\",\n" +
                        "\t\t\t\t\t\"lableName\": \"30Myservice_RedeemCode\",\n" +
                        "\t\t\t\t\t\"mUrl\": \"https://coupon.example/center/codeRedemption.action\",\n" +
                        "\t\t\t\t\t\"next\": \"\",\n" +
                        "\t\t\t\t\t\"functionId\": \"30Myservice2\",\n" +
                        "\t\t\t\t\t\"componentType\": 0\n" +
                        "\t\t\t\t}, {\n" +
                        "\t\t\t\t\t\"content\": \"\",\n" +
                        "\t\t\t\t\t\"extend\": {\n" +
                        "\t\t\t\t\t\t\"id\": \"yuyanqiehuan\",\n" +
                        "\t\t\t\t\t\t\"exposure\": \"MyJD_MyLanguageExpo\",\n" +
                        "\t\t\t\t\t\t\"jump_type\": \"4\",\n" +
                        "\t\t\t\t\t\t\"title\": \"Languages\",\n" +
                        "\t\t\t\t\t\t\"login_jump\": \"0\",\n" +
                        "\t\t\t\t\t\t\"corner\": \"\",\n" +
                        "\t\t\t\t\t\t\"burying_click\": \"MyJD_MyLanguage\",\n" +
                        "\t\t\t\t\t\t\"img\": \"https://static.example/mobilecmsth/jfs/t16/262/2343262688/33173/7f66bbca/5e62029aN88b8b49f.png\",\n" +
                        "\t\t\t\t\t\t\"url\": \"\"\n" +
                        "\t\t\t\t\t},\n" +
                        "\t\t\t\t\t\"lableImage\": \"\",\n" +
                        "\t\t\t\t\t\"lableName\": \"30Myservice_Languages\",\n" +
                        "\t\t\t\t\t\"mUrl\": \"\",\n" +
                        "\t\t\t\t\t\"next\": \"\",\n" +
                        "\t\t\t\t\t\"functionId\": \"30Myservice3\",\n" +
                        "\t\t\t\t\t\"componentType\": 0\n" +
                        "\t\t\t\t}, {\n" +
                        "\t\t\t\t\t\"content\": \"\",\n" +
                        "\t\t\t\t\t\"extend\": {\n" +
                        "\t\t\t\t\t\t\"id\": \"dizhiguanli\",\n" +
                        "\t\t\t\t\t\t\"exposure\": \"Accountset_ManageaddressExpo\",\n" +
                        "\t\t\t\t\t\t\"jump_type\": \"4\",\n" +
                        "\t\t\t\t\t\t\"title\": \"Delivery Addresses\",\n" +
                        "\t\t\t\t\t\t\"login_jump\": \"1\",\n" +
                        "\t\t\t\t\t\t\"corner\": \"\",\n" +
                        "\t\t\t\t\t\t\"burying_click\": \"Accountset_Manageaddress\",\n" +
                        "\t\t\t\t\t\t\"img\": \"https://static.example/mobilecmsth/jfs/t13/349/2340850193/36088/232860e4/5e6202e1N3fba7654.png\",\n" +
                        "\t\t\t\t\t\t\"url\": \"\"\n" +
                        "\t\t\t\t\t},\n" +
                        "\t\t\t\t\t\"lableImage\": \"\",\n" +
                        "\t\t\t\t\t\"lableName\": \"30Myservice_DeliveryAddresses\",\n" +
                        "\t\t\t\t\t\"mUrl\": \"\",\n" +
                        "\t\t\t\t\t\"next\": \"\",\n" +
                        "\t\t\t\t\t\"functionId\": \"30Myservice4\",\n" +
                        "\t\t\t\t\t\"componentType\": 0\n" +
                        "\t\t\t\t}, {\n" +
                        "\t\t\t\t\t\"content\": \"\",\n" +
                        "\t\t\t\t\t\"extend\": {\n" +
                        "\t\t\t\t\t\t\"id\": \"sellerdrainage\",\n" +
                        "\t\t\t\t\t\t\"exposure\": \"MyJD_SellerExpo\",\n" +
                        "\t\t\t\t\t\t\"jump_type\": \"1\",\n" +
                        "\t\t\t\t\t\t\"title\": \"Sell on\\nMARKETPLACE\",\n" +
                        "\t\t\t\t\t\t\"login_jump\": \"0\",\n" +
                        "\t\t\t\t\t\t\"corner\": \"\",\n" +
                        "\t\t\t\t\t\t\"burying_click\": \"MyJD_Seller\",\n" +
                        "\t\t\t\t\t\t\"img\": \"https://static.example/mobilecmsth/jfs/t7/216/2375654354/40369/c30c989b/5e62030eN25fe43e6.png\",\n" +
                        "\t\t\t\t\t\t\"url\": \"\"\n" +
                        "\t\t\t\t\t},\n" +
                        "\t\t\t\t\t\"lableImage\": \"\",\n" +
                        "\t\t\t\t\t\"lableName\": \"30Myservice_SellJDC\",\n" +
                        "\t\t\t\t\t\"mUrl\": \"https://mobile.example/promotion/babelth/Wyvu1jX81gSYWDr7MNbvHRM9BBi/index.html?title=SellerRegistrationAPP\",\n" +
                        "\t\t\t\t\t\"next\": \"\",\n" +
                        "\t\t\t\t\t\"functionId\": \"30Myservice5\",\n" +
                        "\t\t\t\t\t\"componentType\": 0\n" +
                        "\t\t\t\t}, {\n" +
                        "\t\t\t\t\t\"content\": \"\",\n" +
                        "\t\t\t\t\t\"extend\": {\n" +
                        "\t\t\t\t\t\t\"id\": \"kehufuwu\",\n" +
                        "\t\t\t\t\t\t\"exposure\": \"MyJD_CustomerServiceExpo\",\n" +
                        "\t\t\t\t\t\t\"jump_type\": \"4\",\n" +
                        "\t\t\t\t\t\t\"title\": \"Customer Service\",\n" +
                        "\t\t\t\t\t\t\"login_jump\": \"1\",\n" +
                        "\t\t\t\t\t\t\"corner\": \"\",\n" +
                        "\t\t\t\t\t\t\"burying_click\": \"MyJD_CustomerService\",\n" +
                        "\t\t\t\t\t\t\"img\": \"https://static.example/mobilecmsth/jfs/t4/213/2350388991/41265/2e6da1e4/5e620371N90321178.png\",\n" +
                        "\t\t\t\t\t\t\"url\": \"\"\n" +
                        "\t\t\t\t\t},\n" +
                        "\t\t\t\t\t\"lableImage\": \"\",\n" +
                        "\t\t\t\t\t\"lableName\": \"30Myservice_CustomerService\",\n" +
                        "\t\t\t\t\t\"mUrl\": \"\",\n" +
                        "\t\t\t\t\t\"next\": \"\",\n" +
                        "\t\t\t\t\t\"functionId\": \"30Myservice6\",\n" +
                        "\t\t\t\t\t\"componentType\": 0\n" +
                        "\t\t\t\t}, {\n" +
                        "\t\t\t\t\t\"content\": \"\",\n" +
                        "\t\t\t\t\t\"extend\": {\n" +
                        "\t\t\t\t\t\t\"id\": \"yijianfankui\",\n" +
                        "\t\t\t\t\t\t\"exposure\": \"MyJD_UserFeedbackExpo\",\n" +
                        "\t\t\t\t\t\t\"jump_type\": \"1\",\n" +
                        "\t\t\t\t\t\t\"title\": \"User Feedback\",\n" +
                        "\t\t\t\t\t\t\"login_jump\": \"0\",\n" +
                        "\t\t\t\t\t\t\"corner\": \"\",\n" +
                        "\t\t\t\t\t\t\"burying_click\": \"MyJD_UserFeedback\",\n" +
                        "\t\t\t\t\t\t\"img\": \"https://static.example/mobilecmsth/jfs/t13/6/2366662531/42146/31c2f7a8/5e6203c1Ndbc9f578.png\",\n" +
                        "\t\t\t\t\t\t\"url\": \"\"\n" +
                        "\t\t\t\t\t},\n" +
                        "\t\t\t\t\t\"lableImage\": \"\",\n" +
                        "\t\t\t\t\t\"lableName\": \"30Myservice_Feedback\",\n" +
                        "\t\t\t\t\t\"mUrl\": \"https://home.example/#/feedback\",\n" +
                        "\t\t\t\t\t\"next\": \"\",\n" +
                        "\t\t\t\t\t\"functionId\": \"30Myservice7\",\n" +
                        "\t\t\t\t\t\"componentType\": 0\n" +
                        "\t\t\t\t}, {\n" +
                        "\t\t\t\t\t\"content\": \"\",\n" +
                        "\t\t\t\t\t\"extend\": {\n" +
                        "\t\t\t\t\t\t\"id\": \"shiyongbangzhu\",\n" +
                        "\t\t\t\t\t\t\"exposure\": \"MyJD_HelpExpo\",\n" +
                        "\t\t\t\t\t\t\"jump_type\": \"1\",\n" +
                        "\t\t\t\t\t\t\"title\": \"Help\",\n" +
                        "\t\t\t\t\t\t\"login_jump\": \"0\",\n" +
                        "\t\t\t\t\t\t\"corner\": \"\",\n" +
                        "\t\t\t\t\t\t\"burying_click\": \"MyJD_Help\",\n" +
                        "\t\t\t\t\t\t\"img\": \"https://static.example/mobilecmsth/jfs/t13/11/2378807018/47176/b11b5d1e/5e6203fdNf5b307e2.png\",\n" +
                        "\t\t\t\t\t\t\"url\": \"\"\n" +
                        "\t\t\t\t\t},\n" +
                        "\t\t\t\t\t\"lableImage\": \"\",\n" +
                        "\t\t\t\t\t\"lableName\": \"30Myservice_Help\",\n" +
                        "\t\t\t\t\t\"mUrl\": \"https://support.example/#/helplist/en_US/app\",\n" +
                        "\t\t\t\t\t\"next\": \"\",\n" +
                        "\t\t\t\t\t\"functionId\": \"30Myservice8\",\n" +
                        "\t\t\t\t\t\"componentType\": 0\n" +
                        "\t\t\t\t}],\n" +
                        "\t\t\t\t\"extend\": {\n" +
                        "\t\t\t\t\t\"exposure\": \"test\",\n" +
                        "\t\t\t\t\t\"line_num\": \"2\",\n" +
                        "\t\t\t\t\t\"title\": \"Tools & Services\",\n" +
                        "\t\t\t\t\t\"more\": \"0\",\n" +
                        "\t\t\t\t\t\"burying_click\": \"test\",\n" +
                        "\t\t\t\t\t\"moreTitle\": \"More\"\n" +
                        "\t\t\t\t},\n" +
                        "\t\t\t\t\"chindItem\": {\n" +
                        "\t\t\t\t\t\"30Myservice4\": {\n" +
                        "\t\t\t\t\t\t\"content\": \"\",\n" +
                        "\t\t\t\t\t\t\"lableImage\": \"\",\n" +
                        "\t\t\t\t\t\t\"lableName\": \"30Myservice_DeliveryAddresses\",\n" +
                        "\t\t\t\t\t\t\"mUrl\": \"\",\n" +
                        "\t\t\t\t\t\t\"next\": \"\",\n" +
                        "\t\t\t\t\t\t\"functionId\": \"30Myservice4\",\n" +
                        "\t\t\t\t\t\t\"componentType\": 0\n" +
                        "\t\t\t\t\t},\n" +
                        "\t\t\t\t\t\"30Myservice5\": {\n" +
                        "\t\t\t\t\t\t\"content\": \"\",\n" +
                        "\t\t\t\t\t\t\"lableImage\": \"\",\n" +
                        "\t\t\t\t\t\t\"lableName\": \"30Myservice_SellJDC\",\n" +
                        "\t\t\t\t\t\t\"mUrl\": \"https://mobile.example/promotion/babelth/Wyvu1jX81gSYWDr7MNbvHRM9BBi/index.html?title=SellerRegistrationAPP\",\n" +
                        "\t\t\t\t\t\t\"next\": \"\",\n" +
                        "\t\t\t\t\t\t\"functionId\": \"30Myservice5\",\n" +
                        "\t\t\t\t\t\t\"componentType\": 0\n" +
                        "\t\t\t\t\t},\n" +
                        "\t\t\t\t\t\"30Myservice6\": {\n" +
                        "\t\t\t\t\t\t\"content\": \"\",\n" +
                        "\t\t\t\t\t\t\"lableImage\": \"\",\n" +
                        "\t\t\t\t\t\t\"lableName\": \"30Myservice_CustomerService\",\n" +
                        "\t\t\t\t\t\t\"mUrl\": \"\",\n" +
                        "\t\t\t\t\t\t\"next\": \"\",\n" +
                        "\t\t\t\t\t\t\"functionId\": \"30Myservice6\",\n" +
                        "\t\t\t\t\t\t\"componentType\": 0\n" +
                        "\t\t\t\t\t},\n" +
                        "\t\t\t\t\t\"30Myservice7\": {\n" +
                        "\t\t\t\t\t\t\"content\": \"\",\n" +
                        "\t\t\t\t\t\t\"lableImage\": \"\",\n" +
                        "\t\t\t\t\t\t\"lableName\": \"30Myservice_Feedback\",\n" +
                        "\t\t\t\t\t\t\"mUrl\": \"https://home.example/#/feedback\",\n" +
                        "\t\t\t\t\t\t\"next\": \"\",\n" +
                        "\t\t\t\t\t\t\"functionId\": \"30Myservice7\",\n" +
                        "\t\t\t\t\t\t\"componentType\": 0\n" +
                        "\t\t\t\t\t},\n" +
                        "\t\t\t\t\t\"30Myservice8\": {\n" +
                        "\t\t\t\t\t\t\"content\": \"\",\n" +
                        "\t\t\t\t\t\t\"lableImage\": \"\",\n" +
                        "\t\t\t\t\t\t\"lableName\": \"30Myservice_Help\",\n" +
                        "\t\t\t\t\t\t\"mUrl\": \"https://support.example/#/helplist/en_US/app\",\n" +
                        "\t\t\t\t\t\t\"next\": \"\",\n" +
                        "\t\t\t\t\t\t\"functionId\": \"30Myservice8\",\n" +
                        "\t\t\t\t\t\t\"componentType\": 0\n" +
                        "\t\t\t\t\t},\n" +
                        "\t\t\t\t\t\"30Myservice1\": {\n" +
                        "\t\t\t\t\t\t\"content\": \"\",\n" +
                        "\t\t\t\t\t\t\"lableImage\": \"\",\n" +
                        "\t\t\t\t\t\t\"lableName\": \"30Myservice_myqa\",\n" +
                        "\t\t\t\t\t\t\"mUrl\": \"openjdthai://virtual?params={\\\"category\\\":\\\"jump\\\",\\\"des\\\":\\\"threactcommon\\\",\\\"modulename\\\":\\\"JDTHReactCustomerQA\\\",\\\"appname\\\":\\\"JDTHReactCustomerQA\\\",\\\"ishidden\\\":true,\\\"param\\\":{\\\"page\\\":\\\"myQA\\\"}}\",\n" +
                        "\t\t\t\t\t\t\"next\": \"\",\n" +
                        "\t\t\t\t\t\t\"functionId\": \"30Myservice1\",\n" +
                        "\t\t\t\t\t\t\"componentType\": 0\n" +
                        "\t\t\t\t\t},\n" +
                        "\t\t\t\t\t\"30Myservice2\": {\n" +
                        "\t\t\t\t\t\t\"content\": \"\",\n" +
                        "\t\t\t\t\t\t\"lableImage\": \"\",\n" +
                        "\t\t\t\t\t\t\"lableName\": \"30Myservice_RedeemCode\",\n" +
                        "\t\t\t\t\t\t\"mUrl\": \"https://coupon.example/center/codeRedemption.action\",\n" +
                        "\t\t\t\t\t\t\"next\": \"\",\n" +
                        "\t\t\t\t\t\t\"functionId\": \"30Myservice2\",\n" +
                        "\t\t\t\t\t\t\"componentType\": 0\n" +
                        "\t\t\t\t\t},\n" +
                        "\t\t\t\t\t\"30Myservice3\": {\n" +
                        "\t\t\t\t\t\t\"content\": \"\",\n" +
                        "\t\t\t\t\t\t\"lableImage\": \"\",\n" +
                        "\t\t\t\t\t\t\"lableName\": \"30Myservice_Languages\",\n" +
                        "\t\t\t\t\t\t\"mUrl\": \"\",\n" +
                        "\t\t\t\t\t\t\"next\": \"\",\n" +
                        "\t\t\t\t\t\t\"functionId\": \"30Myservice3\",\n" +
                        "\t\t\t\t\t\t\"componentType\": 0\n" +
                        "\t\t\t\t\t}\n" +
                        "\t\t\t\t},\n" +
                        "\t\t\t\t\"lableImage\": \"\",\n" +
                        "\t\t\t\t\"lableName\": \"30Myservice\",\n" +
                        "\t\t\t\t\"mUrl\": \"\",\n" +
                        "\t\t\t\t\"next\": \"\",\n" +
                        "\t\t\t\t\"functionId\": \"30Myservice\",\n" +
                        "\t\t\t\t\"componentType\": 0\n" +
                        "\t\t\t},\n" +
                        "\t\t\t\"currentLang\": {\n" +
                        "\t\t\t\t\"content\": \"en_US\",\n" +
                        "\t\t\t\t\"lableImage\": \"http://media-b.example/mobilecms/jfs/t8542/349/295998434/3634/f9baddee/59a4e68aN9e0d1d1f.png\",\n" +
                        "\t\t\t\t\"lableName\": \"English\",\n" +
                        "\t\t\t\t\"mUrl\": \"\",\n" +
                        "\t\t\t\t\"next\": \"1\",\n" +
                        "\t\t\t\t\"functionId\": \"yingwen\",\n" +
                        "\t\t\t\t\"componentType\": 0\n" +
                        "\t\t\t},\n" +
                        "\t\t\t\"zichan\": {\n" +
                        "\t\t\t\t\"content\": \"\",\n" +
                        "\t\t\t\t\"chindItem\": {\n" +
                        "\t\t\t\t\t\"youhuiquan\": {\n" +
                        "\t\t\t\t\t\t\"content\": \"\",\n" +
                        "\t\t\t\t\t\t\"lableImage\": \"http://static.example/mobilecmsth/jfs/t22/189/438038233/23572/4dd056eb/5c36ea78N31519103.png\",\n" +
                        "\t\t\t\t\t\t\"lableName\": \"Coupons\",\n" +
                        "\t\t\t\t\t\t\"mUrl\": \"\",\n" +
                        "\t\t\t\t\t\t\"next\": \"1\",\n" +
                        "\t\t\t\t\t\t\"functionId\": \"youhuiquan\",\n" +
                        "\t\t\t\t\t\t\"componentType\": 0\n" +
                        "\t\t\t\t\t},\n" +
                        "\t\t\t\t\t\"jingdou\": {\n" +
                        "\t\t\t\t\t\t\"content\": \"\",\n" +
                        "\t\t\t\t\t\t\"lableImage\": \"http://static.example/mobilecmsth/jfs/t1/50/91936328/9789/9d9c6910/5d82202aN3d4d8bc6.png\",\n" +
                        "\t\t\t\t\t\t\"lableName\": \"REWARD POINTS\",\n" +
                        "\t\t\t\t\t\t\"mUrl\": \"http://rewards.example/#/\",\n" +
                        "\t\t\t\t\t\t\"next\": \"0\",\n" +
                        "\t\t\t\t\t\t\"functionId\": \"jingdou\",\n" +
                        "\t\t\t\t\t\t\"componentType\": 0\n" +
                        "\t\t\t\t\t}\n" +
                        "\t\t\t\t},\n" +
                        "\t\t\t\t\"lableImage\": \"http://static.example/mobilecmsth/jfs/t4/13/236978029/923/b9aa4bd5/5bda7742N1ed34ba1.png\",\n" +
                        "\t\t\t\t\"lableName\": \"My Rewards\",\n" +
                        "\t\t\t\t\"mUrl\": \"\",\n" +
                        "\t\t\t\t\"next\": \"1\",\n" +
                        "\t\t\t\t\"functionId\": \"zichan\",\n" +
                        "\t\t\t\t\"componentType\": 0\n" +
                        "\t\t\t},\n" +
                        "\t\t\t\"guanggaowei1\": {\n" +
                        "\t\t\t\t\"content\": \"\",\n" +
                        "\t\t\t\t\"chindItem\": {\n" +
                        "\t\t\t\t\t\"adImg1\": {\n" +
                        "\t\t\t\t\t\t\"content\": \"\",\n" +
                        "\t\t\t\t\t\t\"lableImage\": \"http://static.example/mobilecmsth/jfs/t25/16/728596472/41975/de2108a3/5d1091a5Nd4a5e89b.jpg\",\n" +
                        "\t\t\t\t\t\t\"lableName\": \"adImg1\",\n" +
                        "\t\t\t\t\t\t\"mUrl\": \"https://rewards.example\",\n" +
                        "\t\t\t\t\t\t\"next\": \"\",\n" +
                        "\t\t\t\t\t\t\"functionId\": \"adImg1\",\n" +
                        "\t\t\t\t\t\t\"componentType\": 0\n" +
                        "\t\t\t\t\t}\n" +
                        "\t\t\t\t},\n" +
                        "\t\t\t\t\"lableImage\": \"\",\n" +
                        "\t\t\t\t\"lableName\": \"adSpace1\",\n" +
                        "\t\t\t\t\"mUrl\": \"\",\n" +
                        "\t\t\t\t\"next\": \"\",\n" +
                        "\t\t\t\t\"functionId\": \"guanggaowei1\",\n" +
                        "\t\t\t\t\"componentType\": 0\n" +
                        "\t\t\t}\n" +
                        "\t\t},\n" +
                        "\t\t\"floorId\": \"flo_125\",\n" +
                        "\t\t\"mId\": \"bpConfig\",\n" +
                        "\t\t\"mainFloor\": 1,\n" +
                        "\t\t\"sortId\": 3,\n" +
                        "\t\t\"styleId\": \"style_128\",\n" +
                        "\t\t\"styleVersion\": \"2.8\"\n" +
                        "\t}, {\n" +
                        "\t\t\"bId\": \"bpconfigCustom_flo_124\",\n" +
                        "\t\t\"cf\": {\n" +
                        "\t\t\t\"bgc\": \"#ffffff\",\n" +
                        "\t\t\t\"space\": \"0\",\n" +
                        "\t\t\t\"spl\": \"empty\"\n" +
                        "\t\t},\n" +
                        "\t\t\"data\": {\n" +
                        "\t\t\t\"scrollTime\": \"3000\",\n" +
                        "\t\t\t\"orderTrackInfos\": [],\n" +
                        "\t\t\t\"code\": \"0\"\n" +
                        "\t\t},\n" +
                        "\t\t\"floorId\": \"flo_124\",\n" +
                        "\t\t\"mId\": \"THScrollLogisticsFloor\",\n" +
                        "\t\t\"mainFloor\": 1,\n" +
                        "\t\t\"sortId\": 4\n" +
                        "\t}, {\n" +
                        "\t\t\"bId\": \"bpConfig_flo_126\",\n" +
                        "\t\t\"cf\": {\n" +
                        "\t\t\t\"bgc\": \"#ffffff\",\n" +
                        "\t\t\t\"space\": \"0\",\n" +
                        "\t\t\t\"spl\": \"empty\"\n" +
                        "\t\t},\n" +
                        "\t\t\"data\": {\n" +
                        "\t\t\t\"clientQueryTime\": 1584586415597\n" +
                        "\t\t},\n" +
                        "\t\t\"floorId\": \"flo_126\",\n" +
                        "\t\t\"mId\": \"bpConfig\",\n" +
                        "\t\t\"mainFloor\": 1,\n" +
                        "\t\t\"sortId\": 5,\n" +
                        "\t\t\"styleId\": \"style_126\",\n" +
                        "\t\t\"styleVersion\": \"1.0\"\n" +
                        "\t}, {\n" +
                        "\t\t\"bId\": \"bpconfigCustom_flo_127\",\n" +
                        "\t\t\"cf\": {\n" +
                        "\t\t\t\"bgc\": \"#ffffff\",\n" +
                        "\t\t\t\"space\": \"0\",\n" +
                        "\t\t\t\"spl\": \"empty\"\n" +
                        "\t\t},\n" +
                        "\t\t\"data\": {\n" +
                        "\t\t\t\"content\": \"\",\n" +
                        "\t\t\t\"chindItemList\": [{\n" +
                        "\t\t\t\t\"content\": \"\",\n" +
                        "\t\t\t\t\"extend\": {\n" +
                        "\t\t\t\t\t\"id\": \"myqa\",\n" +
                        "\t\t\t\t\t\"exposure\": \"MyJD_MyQAExpo\",\n" +
                        "\t\t\t\t\t\"jump_type\": \"2\",\n" +
                        "\t\t\t\t\t\"title\": \"My Q&A\",\n" +
                        "\t\t\t\t\t\"login_jump\": \"1\",\n" +
                        "\t\t\t\t\t\"corner\": \"\",\n" +
                        "\t\t\t\t\t\"burying_click\": \"MyJD_MyQA\",\n" +
                        "\t\t\t\t\t\"img\": \"https://static.example/mobilecmsth/jfs/t25/84/2367153403/39099/297d0cb6/5e6201dbN47a67ce7.png\",\n" +
                        "\t\t\t\t\t\"url\": \"\"\n" +
                        "\t\t\t\t},\n" +
                        "\t\t\t\t\"lableImage\": \"\",\n" +
                        "\t\t\t\t\"lableName\": \"30Myservice_myqa\",\n" +
                        "\t\t\t\t\"mUrl\": \"openjdthai://virtual?params={\\\"category\\\":\\\"jump\\\",\\\"des\\\":\\\"threactcommon\\\",\\\"modulename\\\":\\\"JDTHReactCustomerQA\\\",\\\"appname\\\":\\\"JDTHReactCustomerQA\\\",\\\"ishidden\\\":true,\\\"param\\\":{\\\"page\\\":\\\"myQA\\\"}}\",\n" +
                        "\t\t\t\t\"next\": \"\",\n" +
                        "\t\t\t\t\"functionId\": \"30Myservice1\",\n" +
                        "\t\t\t\t\"componentType\": 0\n" +
                        "\t\t\t}, {\n" +
                        "\t\t\t\t\"content\": \"\",\n" +
                        "\t\t\t\t\"extend\": {\n" +
                        "\t\t\t\t\t\"id\": \"redeemCodeForCoupon\",\n" +
                        "\t\t\t\t\t\"exposure\": \"MyJD_RedeemCodeCouponExpo\",\n" +
                        "\t\t\t\t\t\"jump_type\": \"1\",\n" +
                        "\t\t\t\t\t\"title\": \"Redeem Coupon\",\n" +
                        "\t\t\t\t\t\"login_jump\": \"1\",\n" +
                        "\t\t\t\t\t\"corner\": \"\",\n" +
                        "\t\t\t\t\t\"burying_click\": \"MyJD_RedeemCodeCoupon\",\n" +
                        "\t\t\t\t\t\"img\": \"https://static.example/mobilecmsth/jfs/t19/233/2345652596/37109/15e11d7c/5e620247Nd8c8c88a.png\",\n" +
                        "\t\t\t\t\t\"url\": \"\"\n" +
                        "\t\t\t\t},\n" +
                        "\t\t\t\t\"lableImage\": \"\",\n" +
                        "\t\t\t\t\"lableName\": \"30Myservice_RedeemCode\",\n" +
                        "\t\t\t\t\"mUrl\": \"https://coupon.example/center/codeRedemption.action\",\n" +
                        "\t\t\t\t\"next\": \"\",\n" +
                        "\t\t\t\t\"functionId\": \"30Myservice2\",\n" +
                        "\t\t\t\t\"componentType\": 0\n" +
                        "\t\t\t}, {\n" +
                        "\t\t\t\t\"content\": \"\",\n" +
                        "\t\t\t\t\"extend\": {\n" +
                        "\t\t\t\t\t\"id\": \"yuyanqiehuan\",\n" +
                        "\t\t\t\t\t\"exposure\": \"MyJD_MyLanguageExpo\",\n" +
                        "\t\t\t\t\t\"jump_type\": \"4\",\n" +
                        "\t\t\t\t\t\"title\": \"Languages\",\n" +
                        "\t\t\t\t\t\"login_jump\": \"0\",\n" +
                        "\t\t\t\t\t\"corner\": \"\",\n" +
                        "\t\t\t\t\t\"burying_click\": \"MyJD_MyLanguage\",\n" +
                        "\t\t\t\t\t\"img\": \"https://static.example/mobilecmsth/jfs/t16/262/2343262688/33173/7f66bbca/5e62029aN88b8b49f.png\",\n" +
                        "\t\t\t\t\t\"url\": \"\"\n" +
                        "\t\t\t\t},\n" +
                        "\t\t\t\t\"lableImage\": \"\",\n" +
                        "\t\t\t\t\"lableName\": \"30Myservice_Languages\",\n" +
                        "\t\t\t\t\"mUrl\": \"\",\n" +
                        "\t\t\t\t\"next\": \"\",\n" +
                        "\t\t\t\t\"functionId\": \"30Myservice3\",\n" +
                        "\t\t\t\t\"componentType\": 0\n" +
                        "\t\t\t}, {\n" +
                        "\t\t\t\t\"content\": \"\",\n" +
                        "\t\t\t\t\"extend\": {\n" +
                        "\t\t\t\t\t\"id\": \"dizhiguanli\",\n" +
                        "\t\t\t\t\t\"exposure\": \"Accountset_ManageaddressExpo\",\n" +
                        "\t\t\t\t\t\"jump_type\": \"4\",\n" +
                        "\t\t\t\t\t\"title\": \"Delivery Addresses\",\n" +
                        "\t\t\t\t\t\"login_jump\": \"1\",\n" +
                        "\t\t\t\t\t\"corner\": \"\",\n" +
                        "\t\t\t\t\t\"burying_click\": \"Accountset_Manageaddress\",\n" +
                        "\t\t\t\t\t\"img\": \"https://static.example/mobilecmsth/jfs/t13/349/2340850193/36088/232860e4/5e6202e1N3fba7654.png\",\n" +
                        "\t\t\t\t\t\"url\": \"\"\n" +
                        "\t\t\t\t},\n" +
                        "\t\t\t\t\"lableImage\": \"\",\n" +
                        "\t\t\t\t\"lableName\": \"30Myservice_DeliveryAddresses\",\n" +
                        "\t\t\t\t\"mUrl\": \"\",\n" +
                        "\t\t\t\t\"next\": \"\",\n" +
                        "\t\t\t\t\"functionId\": \"30Myservice4\",\n" +
                        "\t\t\t\t\"componentType\": 0\n" +
                        "\t\t\t}, {\n" +
                        "\t\t\t\t\"content\": \"\",\n" +
                        "\t\t\t\t\"extend\": {\n" +
                        "\t\t\t\t\t\"id\": \"sellerdrainage\",\n" +
                        "\t\t\t\t\t\"exposure\": \"MyJD_SellerExpo\",\n" +
                        "\t\t\t\t\t\"jump_type\": \"1\",\n" +
                        "\t\t\t\t\t\"title\": \"Sell on\\nMARKETPLACE\",\n" +
                        "\t\t\t\t\t\"login_jump\": \"0\",\n" +
                        "\t\t\t\t\t\"corner\": \"\",\n" +
                        "\t\t\t\t\t\"burying_click\": \"MyJD_Seller\",\n" +
                        "\t\t\t\t\t\"img\": \"https://static.example/mobilecmsth/jfs/t7/216/2375654354/40369/c30c989b/5e62030eN25fe43e6.png\",\n" +
                        "\t\t\t\t\t\"url\": \"\"\n" +
                        "\t\t\t\t},\n" +
                        "\t\t\t\t\"lableImage\": \"\",\n" +
                        "\t\t\t\t\"lableName\": \"30Myservice_SellJDC\",\n" +
                        "\t\t\t\t\"mUrl\": \"https://mobile.example/promotion/babelth/Wyvu1jX81gSYWDr7MNbvHRM9BBi/index.html?title=SellerRegistrationAPP\",\n" +
                        "\t\t\t\t\"next\": \"\",\n" +
                        "\t\t\t\t\"functionId\": \"30Myservice5\",\n" +
                        "\t\t\t\t\"componentType\": 0\n" +
                        "\t\t\t}, {\n" +
                        "\t\t\t\t\"content\": \"\",\n" +
                        "\t\t\t\t\"extend\": {\n" +
                        "\t\t\t\t\t\"id\": \"kehufuwu\",\n" +
                        "\t\t\t\t\t\"exposure\": \"MyJD_CustomerServiceExpo\",\n" +
                        "\t\t\t\t\t\"jump_type\": \"4\",\n" +
                        "\t\t\t\t\t\"title\": \"Customer Service\",\n" +
                        "\t\t\t\t\t\"login_jump\": \"1\",\n" +
                        "\t\t\t\t\t\"corner\": \"\",\n" +
                        "\t\t\t\t\t\"burying_click\": \"MyJD_CustomerService\",\n" +
                        "\t\t\t\t\t\"img\": \"https://static.example/mobilecmsth/jfs/t4/213/2350388991/41265/2e6da1e4/5e620371N90321178.png\",\n" +
                        "\t\t\t\t\t\"url\": \"\"\n" +
                        "\t\t\t\t},\n" +
                        "\t\t\t\t\"lableImage\": \"\",\n" +
                        "\t\t\t\t\"lableName\": \"30Myservice_CustomerService\",\n" +
                        "\t\t\t\t\"mUrl\": \"\",\n" +
                        "\t\t\t\t\"next\": \"\",\n" +
                        "\t\t\t\t\"functionId\": \"30Myservice6\",\n" +
                        "\t\t\t\t\"componentType\": 0\n" +
                        "\t\t\t}, {\n" +
                        "\t\t\t\t\"content\": \"\",\n" +
                        "\t\t\t\t\"extend\": {\n" +
                        "\t\t\t\t\t\"id\": \"yijianfankui\",\n" +
                        "\t\t\t\t\t\"exposure\": \"MyJD_UserFeedbackExpo\",\n" +
                        "\t\t\t\t\t\"jump_type\": \"1\",\n" +
                        "\t\t\t\t\t\"title\": \"User Feedback\",\n" +
                        "\t\t\t\t\t\"login_jump\": \"0\",\n" +
                        "\t\t\t\t\t\"corner\": \"\",\n" +
                        "\t\t\t\t\t\"burying_click\": \"MyJD_UserFeedback\",\n" +
                        "\t\t\t\t\t\"img\": \"https://static.example/mobilecmsth/jfs/t13/6/2366662531/42146/31c2f7a8/5e6203c1Ndbc9f578.png\",\n" +
                        "\t\t\t\t\t\"url\": \"\"\n" +
                        "\t\t\t\t},\n" +
                        "\t\t\t\t\"lableImage\": \"\",\n" +
                        "\t\t\t\t\"lableName\": \"30Myservice_Feedback\",\n" +
                        "\t\t\t\t\"mUrl\": \"https://home.example/#/feedback\",\n" +
                        "\t\t\t\t\"next\": \"\",\n" +
                        "\t\t\t\t\"functionId\": \"30Myservice7\",\n" +
                        "\t\t\t\t\"componentType\": 0\n" +
                        "\t\t\t}, {\n" +
                        "\t\t\t\t\"content\": \"\",\n" +
                        "\t\t\t\t\"extend\": {\n" +
                        "\t\t\t\t\t\"id\": \"shiyongbangzhu\",\n" +
                        "\t\t\t\t\t\"exposure\": \"MyJD_HelpExpo\",\n" +
                        "\t\t\t\t\t\"jump_type\": \"1\",\n" +
                        "\t\t\t\t\t\"title\": \"Help\",\n" +
                        "\t\t\t\t\t\"login_jump\": \"0\",\n" +
                        "\t\t\t\t\t\"corner\": \"\",\n" +
                        "\t\t\t\t\t\"burying_click\": \"MyJD_Help\",\n" +
                        "\t\t\t\t\t\"img\": \"https://static.example/mobilecmsth/jfs/t13/11/2378807018/47176/b11b5d1e/5e6203fdNf5b307e2.png\",\n" +
                        "\t\t\t\t\t\"url\": \"\"\n" +
                        "\t\t\t\t},\n" +
                        "\t\t\t\t\"lableImage\": \"\",\n" +
                        "\t\t\t\t\"lableName\": \"30Myservice_Help\",\n" +
                        "\t\t\t\t\"mUrl\": \"https://support.example/#/helplist/en_US/app\",\n" +
                        "\t\t\t\t\"next\": \"\",\n" +
                        "\t\t\t\t\"functionId\": \"30Myservice8\",\n" +
                        "\t\t\t\t\"componentType\": 0\n" +
                        "\t\t\t}],\n" +
                        "\t\t\t\"extend\": {\n" +
                        "\t\t\t\t\"exposure\": \"test\",\n" +
                        "\t\t\t\t\"line_num\": \"2\",\n" +
                        "\t\t\t\t\"title\": \"Tools & Services\",\n" +
                        "\t\t\t\t\"more\": \"0\",\n" +
                        "\t\t\t\t\"burying_click\": \"test\",\n" +
                        "\t\t\t\t\"moreTitle\": \"More\"\n" +
                        "\t\t\t},\n" +
                        "\t\t\t\"chindItem\": {\n" +
                        "\t\t\t\t\"30Myservice4\": {\n" +
                        "\t\t\t\t\t\"content\": \"\",\n" +
                        "\t\t\t\t\t\"lableImage\": \"\",\n" +
                        "\t\t\t\t\t\"lableName\": \"30Myservice_DeliveryAddresses\",\n" +
                        "\t\t\t\t\t\"mUrl\": \"\",\n" +
                        "\t\t\t\t\t\"next\": \"\",\n" +
                        "\t\t\t\t\t\"functionId\": \"30Myservice4\",\n" +
                        "\t\t\t\t\t\"componentType\": 0\n" +
                        "\t\t\t\t},\n" +
                        "\t\t\t\t\"30Myservice5\": {\n" +
                        "\t\t\t\t\t\"content\": \"\",\n" +
                        "\t\t\t\t\t\"lableImage\": \"\",\n" +
                        "\t\t\t\t\t\"lableName\": \"30Myservice_SellJDC\",\n" +
                        "\t\t\t\t\t\"mUrl\": \"https://mobile.example/promotion/babelth/Wyvu1jX81gSYWDr7MNbvHRM9BBi/index.html?title=SellerRegistrationAPP\",\n" +
                        "\t\t\t\t\t\"next\": \"\",\n" +
                        "\t\t\t\t\t\"functionId\": \"30Myservice5\",\n" +
                        "\t\t\t\t\t\"componentType\": 0\n" +
                        "\t\t\t\t},\n" +
                        "\t\t\t\t\"30Myservice6\": {\n" +
                        "\t\t\t\t\t\"content\": \"\",\n" +
                        "\t\t\t\t\t\"lableImage\": \"\",\n" +
                        "\t\t\t\t\t\"lableName\": \"30Myservice_CustomerService\",\n" +
                        "\t\t\t\t\t\"mUrl\": \"\",\n" +
                        "\t\t\t\t\t\"next\": \"\",\n" +
                        "\t\t\t\t\t\"functionId\": \"30Myservice6\",\n" +
                        "\t\t\t\t\t\"componentType\": 0\n" +
                        "\t\t\t\t},\n" +
                        "\t\t\t\t\"30Myservice7\": {\n" +
                        "\t\t\t\t\t\"content\": \"\",\n" +
                        "\t\t\t\t\t\"lableImage\": \"\",\n" +
                        "\t\t\t\t\t\"lableName\": \"30Myservice_Feedback\",\n" +
                        "\t\t\t\t\t\"mUrl\": \"https://home.example/#/feedback\",\n" +
                        "\t\t\t\t\t\"next\": \"\",\n" +
                        "\t\t\t\t\t\"functionId\": \"30Myservice7\",\n" +
                        "\t\t\t\t\t\"componentType\": 0\n" +
                        "\t\t\t\t},\n" +
                        "\t\t\t\t\"30Myservice8\": {\n" +
                        "\t\t\t\t\t\"content\": \"\",\n" +
                        "\t\t\t\t\t\"lableImage\": \"\",\n" +
                        "\t\t\t\t\t\"lableName\": \"30Myservice_Help\",\n" +
                        "\t\t\t\t\t\"mUrl\": \"https://support.example/#/helplist/en_US/app\",\n" +
                        "\t\t\t\t\t\"next\": \"\",\n" +
                        "\t\t\t\t\t\"functionId\": \"30Myservice8\",\n" +
                        "\t\t\t\t\t\"componentType\": 0\n" +
                        "\t\t\t\t},\n" +
                        "\t\t\t\t\"30Myservice1\": {\n" +
                        "\t\t\t\t\t\"content\": \"\",\n" +
                        "\t\t\t\t\t\"lableImage\": \"\",\n" +
                        "\t\t\t\t\t\"lableName\": \"30Myservice_myqa\",\n" +
                        "\t\t\t\t\t\"mUrl\": \"openjdthai://virtual?params={\\\"category\\\":\\\"jump\\\",\\\"des\\\":\\\"threactcommon\\\",\\\"modulename\\\":\\\"JDTHReactCustomerQA\\\",\\\"appname\\\":\\\"JDTHReactCustomerQA\\\",\\\"ishidden\\\":true,\\\"param\\\":{\\\"page\\\":\\\"myQA\\\"}}\",\n" +
                        "\t\t\t\t\t\"next\": \"\",\n" +
                        "\t\t\t\t\t\"functionId\": \"30Myservice1\",\n" +
                        "\t\t\t\t\t\"componentType\": 0\n" +
                        "\t\t\t\t},\n" +
                        "\t\t\t\t\"30Myservice2\": {\n" +
                        "\t\t\t\t\t\"content\": \"\",\n" +
                        "\t\t\t\t\t\"lableImage\": \"\",\n" +
                        "\t\t\t\t\t\"lableName\": \"30Myservice_RedeemCode\",\n" +
                        "\t\t\t\t\t\"mUrl\": \"https://coupon.example/center/codeRedemption.action\",\n" +
                        "\t\t\t\t\t\"next\": \"\",\n" +
                        "\t\t\t\t\t\"functionId\": \"30Myservice2\",\n" +
                        "\t\t\t\t\t\"componentType\": 0\n" +
                        "\t\t\t\t},\n" +
                        "\t\t\t\t\"30Myservice3\": {\n" +
                        "\t\t\t\t\t\"content\": \"\",\n" +
                        "\t\t\t\t\t\"lableImage\": \"\",\n" +
                        "\t\t\t\t\t\"lableName\": \"30Myservice_Languages\",\n" +
                        "\t\t\t\t\t\"mUrl\": \"\",\n" +
                        "\t\t\t\t\t\"next\": \"\",\n" +
                        "\t\t\t\t\t\"functionId\": \"30Myservice3\",\n" +
                        "\t\t\t\t\t\"componentType\": 0\n" +
                        "\t\t\t\t}\n" +
                        "\t\t\t},\n" +
                        "\t\t\t\"lableImage\": \"\",\n" +
                        "\t\t\t\"lableName\": \"30Myservice\",\n" +
                        "\t\t\t\"mUrl\": \"\",\n" +
                        "\t\t\t\"next\": \"\",\n" +
                        "\t\t\t\"functionId\": \"30Myservice\",\n" +
                        "\t\t\t\"componentType\": 0\n" +
                        "\t\t},\n" +
                        "\t\t\"floorId\": \"flo_127\",\n" +
                        "\t\t\"mId\": \"THServiceFloor\",\n" +
                        "\t\t\"mainFloor\": 1,\n" +
                        "\t\t\"sortId\": 6\n" +
                        "\t}]\n" +
                        "}";
                // Chooses the literal by the last letters of the language code. A code ending in
                // "TH" selects menuStyle, and every other non-empty code selects menuStyle_en. For
                // example, "th_TH" picks the first literal, while "en_US" or "zh_CN" pick the
                // English one. The endsWith test is case-sensitive, so "th_th" also falls back to
                // menuStyle_en.
                if (TextUtils.isEmpty(key)) {
                    styleJson = null;
                } else if (lanCode.endsWith("TH")) {
                    // Reached only when lanCode ends with the exact uppercase suffix "TH".
                    styleJson = menuStyle;
                } else {
                    // Fallback for every other non-empty language code, so a code with no bundled
                    // style of its own still shows the English layout.
                    styleJson = menuStyle_en;
                }
                // Guards the parse so that the null branch above leaves myJdMenuStyle as null
                // instead of passing null to parseObject.
                if (styleJson != null) {
                    // Maps the JSON text straight onto MyJdMenuStyle through
                    // JDJSONObject.parseObject with the target class. The result is what the view
                    // receives, so the field names in the literals have to match that class.
                    myJdMenuStyle = JDJSONObject.parseObject(styleJson, MyJdMenuStyle.class);
                }
            }
            // Only a parsed style reaches the view. An empty language code, or a parse that yields
            // null, leaves the page without this bundled update.
            if (myJdMenuStyle != null) {
                // Pushes the bundled style to the current UI synchronously, before MenuStyleLoader
                // is started below. The view therefore receives this style first in the call.
                getUI().onPageUpdate(myJdMenuStyle);
            }
        }
        // Updated outside the canLoad check, so even a call that skipped the bundled style records
        // its context. It is assigned before MenuStyleLoader starts, so it already holds this
        // call's context when the loader begins.
        contextRef = new WeakReference<>(context);
        //control the loading request of the MyJd menu
        MenuStyleLoader.loadMenuStyle(httpGroup, new FloorStyleCallback(this), loayout);

    }

    /**
     * Sends a single "updateSurveyStatus" request with isClose set to 1 and returns at once. The
     * request runs on the asynchronous pool, and its listener does nothing, so neither success nor
     * failure reaches the caller or the view. It does not read or change canLoad, so it can be
     * called at any time in the lifecycle.
     */
    public void closeSurvey() {
        // A new HttpSetting is built on each call, so repeated calls queue separate requests with
        // the same parameters.
        HttpSetting httpSetting = new HttpSetting();
        // Asks the HTTP layer to use its fast JSON parser for this request.
        httpSetting.setUseFastJsonParser(true);
        // The function id names the server operation this request invokes.
        httpSetting.setFunctionId("updateSurveyStatus");
        // The host comes from Configuration.getPersonalHost() at call time, so a change to that
        // configuration affects requests queued afterwards.
        httpSetting.setHost(Configuration.getPersonalHost());
        // Sends the JSON parameter isClose with the integer 1.
        httpSetting.putJsonParam("isClose", 1);
        // Passes 0 to setEffect for this request.
        httpSetting.setEffect(0);
        // The listener's three callbacks are all empty, so the response, any HttpError and the
        // ready step are ignored; nothing is retried or reported.
        httpSetting.setListener(new HttpGroup.OnCommonListener() {
            // Empty; the response body is not read.
            public void onEnd(HttpResponse response) {
            }

            // Empty; a failed request leaves no trace in this presenter.
            public void onError(HttpError error) {
            }

            // Empty; no parameters are changed when the request becomes ready.
            public void onReady(HttpGroup.HttpSettingParams params) {
            }
        });
        // Adds the request to the shared asynchronous pool from HttpGroupUtils and returns without
        // waiting for it to run or finish.
        HttpGroupUtils.getHttpGroupaAsynPool().add(httpSetting);
    }

}
