/*
 * Launcher activity that puts one personal-page fragment straight into the window content,
 * choosing which one from a string extra on the launching Intent.
 */
package com.weltetia.global.bundles.personal;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.weltetia.common.BaseActivity;
import com.weltetia.global.bundles.personal.view.fragment.DynamicPersonalFragment;
import com.weltetia.global.bundles.personal.view.fragment.JDPersonalFragment;

/**
 * The launcher: hosts the personal page, {@link DynamicPersonalFragment} by default, or
 * {@link JDPersonalFragment} when the launching Intent names it in {@link #EXTRA_PAGE}.
 */
public class PersonalHomeActivity extends BaseActivity {

    public static final String EXTRA_PAGE = "page";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only on a first start, because after recreation the FragmentManager restores the
        // fragment already in android.R.id.content, and a second replace would throw that page's
        // state away.
        if (savedInstanceState == null) {
            // The extra must equal the simple class name exactly; a missing, empty or different
            // value falls back to DynamicPersonalFragment.
            Fragment page = JDPersonalFragment.class.getSimpleName().equals(getIntent().getStringExtra(EXTRA_PAGE))
                    ? new JDPersonalFragment() : new DynamicPersonalFragment();
            getSupportFragmentManager().beginTransaction().replace(android.R.id.content, page).commit();
        }
    }
}
