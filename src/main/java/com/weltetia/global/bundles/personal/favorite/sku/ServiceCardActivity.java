/*
 * Shows a four-column grid of service entries received as a JSON array in the intent, reporting an
 * exposure event for each entry and a click event on each tap. A tap on an entry with an extend
 * object saves its id as a tag in private preferences, then either routes by id or opens the
 * entry's URL, asking for login first when the entry requires it. The same serviceList array feeds
 * the adapter and the click handler, so grid positions index it directly, and the grid is
 * refreshed after each click.
 */
package com.weltetia.global.bundles.personal.favorite.sku;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.jd.framework.json.JDJSONArray;
import com.jd.framework.json.JDJSONObject;
import com.weltetia.common.BaseActivity;
import com.weltetia.common.login.LoginUserBase;
import com.weltetia.common.login.LoginUserHelper;
import com.weltetia.global.bundles.personal.common.CommonJumpHelper;
import com.weltetia.global.bundles.personal.common.PersonalMtaUtils;
import com.weltetia.global.bundles.personal.feature.R;
import com.weltetia.global.bundles.personal.floor.service.adapter.ServiceListAdapter;
import com.weltetia.global.bundles.personal.view.view.FlexBoxGridLayout;
import com.weltetia.jdsdk.utils.DPIUtil;

import java.util.ArrayList;
import java.util.List;

public class ServiceCardActivity extends BaseActivity {
    private TextView titleView;
    SimpleDraweeView backView;

    private ServiceListAdapter adapter;
    private JDJSONArray serviceList;
    private FlexBoxGridLayout gridLayout;
    /**
     * Working copy of saved tags, reloaded from the adapter on every save rather than kept between
     * calls.
     */
    private List<String> serviceTags;

    //update saved service tag
    public void saveServiceTag(String serviceTag) {
        // Starting from the adapter's list keeps the tags the adapter already reports when the new
        // one is appended.
        if (adapter != null) {
            serviceTags = adapter.loadServiceTags();
        }
        if (serviceTags == null) {
            serviceTags = new ArrayList<>();
        }
        // Null ids are dropped and repeats ignored, so saving "12" twice still stores a single
        // "12".
        if (serviceTag != null && !serviceTags.contains(serviceTag)) {
            serviceTags.add(serviceTag);
        }
        JDJSONArray jsonArray = new JDJSONArray();
        jsonArray.addAll(serviceTags);
        SharedPreferences sp = getSharedPreferences("my_saveArr", MODE_PRIVATE);
        SharedPreferences.Editor edit = sp.edit();
        // The whole list replaces the previous value under mServiceIDTags as a JSON array string;
        // commit writes synchronously before returning.
        edit.putString("mServiceIDTags", jsonArray.toString());
        edit.commit();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.m);
        titleView = findViewById(R.id.c0);

        CharSequence title = getIntent().getCharSequenceExtra("service_activity_title");
        // An empty or missing title leaves the layout's own text in place.
        if (!TextUtils.isEmpty(title)) {
            titleView.setText(title);
        }

        serviceList = JDJSONArray.parseArray(getIntent().getStringExtra("service_activity_list"));
        adapter = new ServiceListAdapter(this, serviceList);
        gridLayout = findViewById(R.id.ex);
        backView = findViewById(R.id.by);
        if (adapter != null) {
            gridLayout.setAdapter(adapter);
        }
        // Entries lacking an extend object get no exposure event; the event name comes from the
        // entry's exposure field.
        if (serviceList != null && serviceList.size() > 0) {
            for (int i = 0; i < serviceList.size(); i++) {
                if (serviceList.get(i) != null) {
                    JDJSONObject jsonObject = (JDJSONObject)serviceList.get(i);
                    if (jsonObject != null) {
                        JDJSONObject extendObject = jsonObject.optJSONObject("extend");
                        if (extendObject != null) {
                            PersonalMtaUtils.onPageClickEvent(this, extendObject.optString("exposure"), "", "MyJD_Main");
                        }
                    }
                }
            }
        }

        // The 24dp column spacing is converted to pixels for the current screen density.
        gridLayout.setColumnCount(4);
        gridLayout.setColumnSpace(DPIUtil.dip2px(24.0F));
        gridLayout.setOnItemClickListener(new FlexBoxGridLayout.onItemClickListener() {
            // The tag is saved before any jump, even when the jump is then skipped for an empty id
            // or url; jump_type "4" routes by id, every other type opens the url or scheme.
            private void handleItem(String id, String jumpType, String url) {
                saveServiceTag(id);
                if ("4".equals(jumpType)) {
                    if (!TextUtils.isEmpty(id)) {
                        CommonJumpHelper.jumpByType(ServiceCardActivity.this, id, null);
                    }
                } else {
                    if (!TextUtils.isEmpty(url)) {
                        CommonJumpHelper.openUrlOrScheme(ServiceCardActivity.this, url, false);
                    }
                }
            }

            @Override
            public void onItemClick(final FlexBoxGridLayout parent, View item, int position) {
                // Entries without an extend object are ignored on tap: no click event, no saved
                // tag and no jump.
                if (serviceList != null && serviceList.size() > 0) {
                    final JDJSONObject jsonObject = (JDJSONObject)serviceList.get(position);
                    if (jsonObject != null) {
                        final String url = jsonObject.optString("mUrl");
                        JDJSONObject extendObject = jsonObject.optJSONObject("extend");
                        if (extendObject != null) {
                            final String jumpType = extendObject.optString("jump_type");
                            final String burying = extendObject.optString("burying_click");
                            final String loginJump = extendObject.optString("login_jump");
                            final String id = extendObject.optString("id");
                            PersonalMtaUtils.onPageClickEvent(ServiceCardActivity.this, burying, "", "MyJD_Main");
                            // With login_jump "1" and no login, the whole handling is deferred to
                            // a runnable the login helper runs, which refreshes the grid itself;
                            // otherwise handling runs at once.
                            if (loginJump.equals("1") && !LoginUserBase.hasLogin()) {
                                LoginUserHelper.getInstance().executeLoginRunnable(ServiceCardActivity.this, new Runnable() {
                                    @Override
                                    public void run() {
                                        handleItem(id, jumpType, url);
                                        if (adapter != null) {
                                            adapter.notifyDataSetChanged();
                                        }
                                    }
                                });
                            } else {
                                handleItem(id, jumpType, url);
                            }
                            // A refresh is posted on both branches so the grid redraws once the
                            // saved tags have changed.
                            post(new Runnable() {
                                @Override
                                public void run() {
                                    if (adapter != null) {
                                        adapter.notifyDataSetChanged();
                                    }
                                }
                            });
                        }
                    }
                }
            }
        });

        backView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onTitleBack();
            }
        });
    }
}
