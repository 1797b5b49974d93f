/*
 * Shows the list of app languages and switches the app language when a different one is tapped.
 * onCreate takes the language config from the intent, either as a serialized HomeConfig or as a
 * langMap JSON string. It builds the list at once if that config or a loaded home config exists;
 * otherwise it requests home configs, and LanguageConfigListener calls setupList when they arrive.
 * setupList prefers the loader's config under configKey over the passed one, marks the current
 * language and installs the click handling that stores the new language, raises change flags and
 * broadcasts the change.
 */
package com.weltetia.global.bundles.personal.setting.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.jd.framework.json.JDJSONObject;
import com.weltetia.common.BaseActivity;
import com.weltetia.common.entity.personal.HomeConfig;
import com.weltetia.common.network.HttpGroupUtils;
import com.weltetia.common.utils.CommonUtil;
import com.weltetia.common.utils.ImageUtil;
import com.weltetia.global.bundles.personal.common.PersonalMtaUtils;
import com.weltetia.global.bundles.personal.feature.R;
import com.weltetia.global.bundles.personal.home.HomeConfigManager;
import com.weltetia.global.bundles.personal.home.adapter.HomeConfigAdapter;
import com.weltetia.sdk.language.LanguageController;

import java.util.ArrayList;
import java.util.Set;

public class LanguageSwitchActivity extends BaseActivity {
    private TextView titleView;
    private ExpandableListView listView;
    /**
     * config is what the list shows, passedConfig comes from the intent, and selectedChild holds
     * the tapped row only while a click is handled.
     */
    private HomeConfig config, passedConfig, selectedChild;
    private HomeConfigAdapter adapter;
    private HomeConfigManager loader;
    /**
     * Key looked up in the loader: the passed config's functionId, or yuyanqiehuan when nothing
     * was passed.
     */
    private String configKey;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setNetworkModel(false);
        setContentView(ImageUtil.inflate(getApplicationContext(), R.layout.h, null));
        titleView = findViewById(R.id.bx).findViewById(com.weltetia.common.R.id.titleText);
        ImageView backButton = findViewById(com.weltetia.common.R.id.title_back);
        backButton.setVisibility(View.VISIBLE);
        backButton.setOnClickListener(new BackClickListener(this));
        listView = findViewById(R.id.l);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // A serialized HomeConfig under homeconfig wins; the langMap fallback runs only when
            // it is absent.
            passedConfig = (HomeConfig) bundle.getSerializable("homeconfig");
            if (passedConfig == null) {
                try {
                    String langMapStr = bundle.getString("langMap");
                    String languageStr = bundle.getString("yuyanqiehuan");
                    if (langMapStr != null) {
                        // Each value of the langMap JSON object is parsed as a HomeConfig and
                        // becomes one child, in key set order; e.g. two keys give two children.
                        // Any exception is caught, and the activity continues with whatever
                        // passedConfig holds at that point.
                        JDJSONObject object = JDJSONObject.parseObject(langMapStr);
                        final Set<String> set = object.keySet();
                        passedConfig = new HomeConfig();
                        passedConfig.chindItem = new ArrayList<>();
                        for (String key : set) {
                            HomeConfig item = object.getObject(key, HomeConfig.class);
                            if (item != null) {
                                passedConfig.chindItem.add(item);
                            }
                        }
                    }
                    // The yuyanqiehuan extra sets the title here; setupList replaces it if the
                    // shown config has a lableName.
                    if (!TextUtils.isEmpty(languageStr)) {
                        titleView.setText(languageStr);
                    }
                } catch (Exception e) {
                }
            }
        }
        loader = new HomeConfigManager();
        setPageId("MyJD_MyActivity");
        configKey = passedConfig != null ? passedConfig.functionId : "yuyanqiehuan";
        // With either a passed config or a loaded home config the list is built now; otherwise it
        // waits for the asynchronous request.
        if (passedConfig != null || loader.hasHomeConfig()) {
            setupList();
        } else {
            loader.requestHomeConfig(HttpGroupUtils.getHttpGroupaAsynPool(), new LanguageConfigListener(this), false, this, null);
        }
    }

    final void setupList() {
        // The loader's config wins over passedConfig; when neither exists, the screen stays
        // without a list.
        config = loader.getConfig(configKey);
        if (config == null) {
            config = passedConfig;
        }
        if (config == null) {
            return;
        }
        if (!TextUtils.isEmpty(config.lableName)) {
            titleView.setText(config.lableName);
        }
        adapter = new HomeConfigAdapter(this, config);
        final String currentLanguageCode = LanguageController.getAppLanguageCode();
        // follow_system selects no row (-1). Otherwise the first child whose content equals the
        // current code is selected; e.g. code th_TH with children en_US and th_TH selects index 1.
        // If no child matches, no index is set here.
        if ("follow_system".equals(currentLanguageCode)) {
            adapter.setSelectedChildIndex(-1);
        } else {
            int childCount = config.chindItem != null && !config.chindItem.isEmpty() ? config.chindItem.size() : 0;
            for (int i = 0; i < childCount; i++) {
                HomeConfig child = config.chindItem.get(i);
                if (child != null && TextUtils.equals(currentLanguageCode, child.content)) {
                    adapter.setSelectedChildIndex(i);
                    break;
                }
            }
        }
        listView.setGroupIndicator(null);
        listView.setAdapter(adapter);
        // Every group is expanded, and the group listener returns true to consume group clicks, so
        // groups cannot be collapsed.
        for (int i = 0; i < adapter.getGroupCount(); i++) {
            listView.expandGroup(i);
        }
        listView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                return true;
            }
        });
        listView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                HomeConfig childItem = (HomeConfig) adapter.getChild(groupPosition, childPosition);
                if (childItem == null) {
                    return false;
                }
                selectedChild = childItem;
                // A child without an eventId gets one for th_TH or en_US, plus pageId
                // MyJD_Language, written into the config object before reporting, so later taps on
                // it take the first branch.
                if (!TextUtils.isEmpty(childItem.eventId)) {
                    PersonalMtaUtils.onPageClickEvent(LanguageSwitchActivity.this, childItem.eventId, "", childItem.pageId);
                } else {
                    if ("th_TH".equals(childItem.content)) {
                        childItem.eventId = "THA_MyJDLanguageSwitch_Thai";
                    } else if ("en_US".equals(childItem.content)) {
                        childItem.eventId = "THA_MyJDLanguageSwitch_English";
                    }
                    childItem.pageId = "MyJD_Language";
                    PersonalMtaUtils.onPageClickEvent(LanguageSwitchActivity.this, childItem.eventId, "", "MyJD_Language");
                }
                // The language changes only when the tapped position differs from the selected
                // index; e.g. with index 1 selected, tapping 0 switches and tapping 1 only
                // reports. After a switch, the cart, category and home change flags are set and a
                // local LANGUAGECHANGE broadcast is sent.
                if (adapter.getSelectedChildIndex() != childPosition && selectedChild != null) {
                    LanguageController.setAppLanguageCode(LanguageSwitchActivity.this, selectedChild.content,
                            "com.weltetia.global.app.main.MainFrameActivity");
                    selectedChild = null;
                    CommonUtil.putBooleanToPreference("languageChangedForCart", true);
                    CommonUtil.putBooleanToPreference("languageChangedForCategroy", true);
                    CommonUtil.putBooleanToPreference("languageChangedForJDHome", true);
                    // 发送广播
                    LocalBroadcastManager.getInstance(LanguageSwitchActivity.this)
                            .sendBroadcast(new Intent("com.weltetia.global.app.personal.setting.LANGUAGECHANGE"));
                }
                // Returning false leaves the click unconsumed, so the list's default child click
                // handling still runs.
                return false;
            }
        });
    }

}
