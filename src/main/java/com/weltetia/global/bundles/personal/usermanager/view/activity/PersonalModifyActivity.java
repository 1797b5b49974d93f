/*
 * Lets the user edit a nickname and submit it through PersonalInfoSecActivity.updateUserInfo. The
 * field is pre-filled from the default_nickname intent extra, and a clear button appears or hides
 * depending on whether the field holds non-blank text. The title bar's right button checks the
 * value before sending. Empty text, or a GBK byte length outside 4 to 20, shows one error dialog.
 * Otherwise the character rule in validateNickname decides between submitting and a second error
 * dialog.
 */
package com.weltetia.global.bundles.personal.usermanager.view.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.weltetia.common.BaseActivity;
import com.weltetia.common.utils.PersonalInfoManager;
import com.weltetia.global.bundles.personal.feature.R;
import com.weltetia.jdsdk.mta.JDMtaUtils;
import com.weltetia.jdsdk.utils.DPIUtil;

public class PersonalModifyActivity extends BaseActivity {
    EditText nicknameInput = null;
    ImageView clearButton = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.setContentView(R.layout.af);
        TextView title = this.findViewById(R.id.f_);
        title.setText(this.getString(R.string.ay));
        ImageView backBtn = this.findViewById(R.id.fa);
        backBtn.setPadding(DPIUtil.dip2px(10), 0, DPIUtil.dip2px(15), 0);
        this.setTitleBack(backBtn);

        clearButton = this.findViewById(R.id.c3);
        nicknameInput = this.findViewById(R.id.c1);
        nicknameInput.setFocusable(true);
        nicknameInput.setFocusableInTouchMode(true);
        nicknameInput.requestFocus();
        nicknameInput.setHint(this.getString(R.string.a2));
        // Caps input at 20 characters. The 20-byte limit checked on submit is separate, so text
        // with two-byte GBK characters can pass this filter and still be rejected later.
        nicknameInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(20)});

        nicknameInput.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                try {
                    // Reacts only while the field has focus. The text is trimmed first, so a field
                    // holding only spaces hides the button just as an empty one does.
                    if (nicknameInput != null && nicknameInput.hasFocus()) {
                        if (TextUtils.isEmpty(nicknameInput.getText().toString().trim())) {
                            clearButton.setVisibility(View.INVISIBLE);
                        } else {
                            clearButton.setVisibility(View.VISIBLE);
                        }
                    }
                } catch (Exception e) {

                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        clearButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Empties the field and puts focus back on it, so the user can type again straight
                // away.
                if (nicknameInput != null) {
                    nicknameInput.setText("");
                    nicknameInput.requestFocus();
                }
            }
        });

        PersonalInfoManager.UserInfoSns userInfoSns = PersonalInfoManager.getInstance().getUserInfoSns();
        // The intent nickname is used only when PersonalInfoManager holds SNS user info. Otherwise
        // the field stays empty and shows its hint.
        if (userInfoSns != null) {
            String nickname = getIntent().getStringExtra("default_nickname");
            if (!TextUtils.isEmpty(nickname)) {
                nicknameInput.setText(nickname);
                // The length filter also applies to setText, so a 25-character nickname is cut to
                // 20 characters. Math.min keeps the cursor index inside that text; in this example
                // it is 20.
                nicknameInput.setSelection(Math.min(nickname.length(), 20));
            }
        }

        TextView right = this.findViewById(R.id.v);
        right.setText(this.getString(R.string.ap));
        right.setVisibility(View.VISIBLE);
        right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String nickname = nicknameInput.getText().toString();
                if (!TextUtils.isEmpty(nickname)) {
                    int maxLen = 20;
                    int strLen = 0;
                    try {
                        // In GBK, ASCII letters and digits take one byte each and Chinese
                        // characters take two. So "ab" gives 2, and six Chinese characters give
                        // 12. If encoding throws, strLen stays 0, the length check below is
                        // skipped, and only the regex decides.
                        strLen = nickname.getBytes("GBK").length;
                    } catch (Exception e) {
                    }
                    // The accepted range is 4 to 20 bytes inclusive. "abc" (3 bytes) and eleven
                    // Chinese characters (22 bytes) are both rejected here, before the regex runs.
                    if (strLen != 0 && (strLen > maxLen || strLen < 4)) {
                        PersonalInfoSecActivity.showErrorDialog(PersonalModifyActivity.this, PersonalModifyActivity.this.getString(R.string.c9));
                    } else if (validateNickname(nickname)) {
                        // Only the nickname is passed; the other two arguments are null.
                        PersonalInfoSecActivity.updateUserInfo(PersonalModifyActivity.this, nickname, null, null);
                    } else {
                        PersonalInfoSecActivity.showErrorDialog(PersonalModifyActivity.this, PersonalModifyActivity.this.getString(R.string.a3));
                    }
                } else {
                    PersonalInfoSecActivity.showErrorDialog(PersonalModifyActivity.this, PersonalModifyActivity.this.getString(R.string.c9));
                }
            }
        });
        // The base class's page-view reporting is turned off, and this page reports itself under
        // the MyJD_ModifyNickname id.
        this.setUseBasePV(false);
        JDMtaUtils.sendPagePv(this, this, "", "MyJD_ModifyNickname", "");
    }

    // Allows Latin letters, digits, underscore, hyphen and Thai characters only.
    private boolean validateNickname(String nickname) {
        // The anchors and + mean the whole string must match and hold at least one character, so
        // spaces and other symbols fail. Any exception counts as invalid.
        try {
            return nickname.matches("^[a-z0-9A-Z_\\-\u0e00-\u0e7f]+$");
        } catch (Exception e) {
            return false;
        }
    }
}
