/*
 * Dialog that turns a line of contact text into a phone number, shows it, and offers a dial button
 * and a copy button whose labels CallConfig text can override. The constructor settles phoneNumber
 * once, so onCreate and onClick only read it. Either button dismisses the dialog after acting.
 */
package com.weltetia.global.bundles.personal.common;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.weltetia.corelib.utils.Log;
import com.weltetia.global.bundles.personal.PersonalUtils;
import com.weltetia.global.bundles.personal.dynamic.model.entity.ordermsg.CallConfig;
import com.weltetia.global.bundles.personal.feature.R;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CallPhoneDialog extends Dialog implements View.OnClickListener {

  private Context context = null;
  private String phoneNumber = null;
  /**
   * 云控配置的文案
   */
  private CallConfig callConfig;

  public CallPhoneDialog(Context context, String phoneInfo, CallConfig callConfig) {
    super(context, R.style.b);
    this.context = context;

    this.callConfig = callConfig;

    // With a colon, every digit after the first colon is kept, e.g. "Tel: 400-123" gives "400123".
    // This branch has no raw-text fallback, so "Tel:" yields an empty number.
    if (phoneInfo.contains(":")) {
      StringBuilder stringBuilder = new StringBuilder();
      int start = phoneInfo.indexOf(":") + 1;

      for (int i = start; i < phoneInfo.length(); i++) {
        char c = phoneInfo.charAt(i);
        if (Character.isDigit(c)) {
          stringBuilder.append(c);
        }
      }

      phoneNumber = stringBuilder.toString();
    } else {
      String patternStr = "";
      if (callConfig != null) {
        patternStr = callConfig.regex;
      }

      if (TextUtils.isEmpty(patternStr)) {
        phoneNumber = PersonalUtils.extractPhoneNumber(phoneInfo);
      } else {
        Pattern pattern = Pattern.compile(patternStr);
        Matcher matcher = pattern.matcher(phoneInfo);
        // groupCount counts the groups the pattern declares, so the server regex needs at least
        // two capturing groups; group 1 is taken as the number, otherwise the local extractor is
        // used.
        if (matcher.find() && matcher.groupCount() >= 2) {

          if (Log.D) {
            Log.d("PhoneStrUtils", "find phone from server pattern is --->" + matcher.group(1));
          }

          phoneNumber = matcher.group(1);
        } else {
          phoneNumber = PersonalUtils.extractPhoneNumber(phoneInfo);
        }
      }

      // When neither the regex nor the extractor finds a number, the raw text is shown and dialed
      // as is.
      if (TextUtils.isEmpty(phoneNumber)) {
        phoneNumber = phoneInfo;
      }
    }
  }

  @Override
  public void onClick(View v) {
    if (v.getId() == R.id.bj) {
      try {
        if (!TextUtils.isEmpty(phoneNumber)) {
          Intent intent = new Intent();
          // ACTION_DIAL opens the dialer with the number filled in rather than placing the call; a
          // missing dialer throws ActivityNotFoundException, which is caught below.
          intent.setAction("android.intent.action.DIAL");
          intent.setData(Uri.parse("tel:" + phoneNumber));
          context.startActivity(intent);
        }
      } catch (Exception e) {
        e.printStackTrace();
      }
    } else if (v.getId() == R.id.bk) {
      com.weltetia.global.bundles.personal.common.PersonalUtils.copyToClipboard(context, phoneNumber, context.getResources().getString(R.string.aw));
    }
    // Only the two buttons register this listener, so every click closes the dialog.
    dismiss();
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    this.setContentView(R.layout.l);
    LinearLayout linearLayout = findViewById(R.id.x);
    // Keeps the dialog at least 90% of the screen width, e.g. 972 px on a 1080 px screen.
    linearLayout.setMinimumWidth((int) ((context.getResources().getDisplayMetrics().widthPixels) * 0.9));
    this.setCanceledOnTouchOutside(true);

    TextView copyTextView = findViewById(R.id.bk);
    copyTextView.setOnClickListener(this);
    if (callConfig != null && !TextUtils.isEmpty(callConfig.copyText)) {
      copyTextView.setText(callConfig.copyText);
    }

    TextView callTextView = findViewById(R.id.bj);
    callTextView.setOnClickListener(this);
    if (callConfig != null && !TextUtils.isEmpty(callConfig.callText)) {
      callTextView.setText(callConfig.callText);
    }

    TextView textViewPhone = findViewById(R.id.bl);

    textViewPhone.setText(phoneNumber);
  }
}
