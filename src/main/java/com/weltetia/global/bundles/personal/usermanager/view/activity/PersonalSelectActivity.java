package com.weltetia.global.bundles.personal.usermanager.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.weltetia.common.BaseActivity;
import com.weltetia.common.utils.StringUtil;
import com.weltetia.global.bundles.personal.feature.R;
import com.weltetia.jdsdk.mta.JDMtaUtils;
import com.weltetia.jdsdk.utils.DPIUtil;

/**
 * Gender picker. A tap sends the tapped row index as the new gender value.
 */
public class PersonalSelectActivity extends BaseActivity {
    /**
     * The option order defines the values: index 0, 1 or 2 is both what gets sent and what
     * default_sex is matched against.
     */
    private String[] sexOptions = new String[]{StringUtil.getString(R.string.bm), StringUtil.getString(R.string.bk), StringUtil.getString(R.string.bp)};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.as);
        TextView tv = this.findViewById(R.id.f_);
        tv.setText(this.getString(R.string.ai));
        ImageView backBtn = this.findViewById(R.id.fa);
        backBtn.setPadding(DPIUtil.dip2px(10), 0, DPIUtil.dip2px(15), 0);
        this.setTitleBack(backBtn);

        ListView listView = this.findViewById(R.id.e4);
        listView.setItemsCanFocus(false);
        listView.setChoiceMode(AbsListView.CHOICE_MODE_SINGLE);
        listView.setAdapter(new ArrayAdapter<>(this, R.layout.ak, sexOptions));

        Intent intent = this.getIntent();
        if (intent != null) {
            // A missing extra falls back to 2, the third option. Values outside 0 to 2 leave no
            // row checked.
            int defaultSex = intent.getIntExtra("default_sex", 2);
            if (defaultSex >= 0 && defaultSex < 3) {
                listView.setItemChecked(defaultSex, true);
            }
        }

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position,
                                    long id) {
                // The position is sent as the string "0", "1" or "2". The other two fields are
                // passed as null.
                PersonalInfoSecActivity.updateUserInfo(PersonalSelectActivity.this, null, position + "", null);
            }
        });
        this.setUseBasePV(false);
        JDMtaUtils.sendPagePv(this, this, "", "MyJD_ModifyGender", shop_id);
    }
}
