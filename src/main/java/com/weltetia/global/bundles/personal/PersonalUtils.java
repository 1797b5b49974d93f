/*
 * Static helpers for the personal screen: finding an account asset value by function id, resolving
 * a drawable id from a short name, pulling a phone number out of display text, and tracking
 * per-function red-dot versions in the shared preferences from CommonUtil. The red-dot methods all
 * use the key personal_redot_ plus the function id. hasNewRedDot compares the item's version with
 * what saveRedDotVersion last stored, so saving after showing an item clears its dot until a
 * higher version arrives.
 */
package com.weltetia.global.bundles.personal;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.weltetia.common.entity.personal.ExtUserInfo;
import com.weltetia.common.utils.CommonUtil;
import com.weltetia.corelib.utils.Log;
import com.weltetia.global.bundles.personal.model.entity.BaseItemInfo;

import java.util.List;
import java.util.regex.Pattern;

public final class PersonalUtils {

  /**
   * 根据 functionId 从账户资产列表中找到对应的值
   *
   * @param list 账户资产列表
   * @param functionId 功能 id
   * @return 如果没找到对应 id，则返回 0
   */
  public static double getFunctionValue(List<ExtUserInfo> list, String functionId) {
    // Returns the value of the first entry whose functionId matches; a null list, a null id or no
    // match yields 0.
    if (functionId != null && list != null) {
      for (ExtUserInfo userInfo : list) {
        if (functionId.equals(userInfo.functionId)) {
          return userInfo.value;
        }
      }
    }

    return 0;
  }

  public static int getIconResId(Context context, String resName) {
    // For example "cart" becomes personal_icon_cart; getIdentifier returns 0 when no drawable of
    // that name exists in the package.
    resName = "personal_icon_" + resName;
    return context.getResources().getIdentifier(resName, "drawable", "com.weltetia.global.bundles.personal");
  }
  /**
   * 取出字符串中的数字
   *
   * @param phoneStr 例如：客服热线: 123456
   * @return 返回 123456
   */
  public static String extractPhoneNumber(String phoneStr) {
    // Empty text returns null; the text itself must not be null.
    if (phoneStr.length() <= 0) {
      return null;
    }

    // Trace: "Hotline: 123456" starts with H, so the scan finds the first digit at index 9 and
    // keeps "123456".
    int firstNumIndex = 0;

    char firstChar = phoneStr.charAt(0);
    //如果开始就为符号，则寻找第一个数字
    if (!Pattern.compile("[0-9]").matcher(String.valueOf(firstChar)).matches()) {
      //第一步：取出符号的索引
      int length = phoneStr.length();

      for (int i = 1; i < length; i++) {
        char c = phoneStr.charAt(i); // 初始从索引1开始，前面已经判断过了
        if (Pattern.compile("[0-9]").matcher(String.valueOf(c)).matches()) {
          firstNumIndex = i;
          break;
        }
      }
      //第二步：取出符号索引之后的字符串进行处理
      if (firstNumIndex != 0) {
        phoneStr = phoneStr.substring(firstNumIndex);
      } else {
        //表示该字符串中没有数字
        phoneStr = null;
      }
    }

    if (phoneStr != null) {
      // The colon strip only matters when the text already starts with a digit, e.g. "400:123"
      // becomes "123". A trailing colon leaves an empty string, which passes the digit check
      // below.
      if (phoneStr.contains(":")) {
        phoneStr = phoneStr.substring(phoneStr.indexOf(":") + 1);
      } else if (phoneStr.contains("：")) {
        phoneStr = phoneStr.substring(phoneStr.indexOf("：") + 1);
      }
    }

    // Any non-digit left over, such as "123-456", gives null.
    if (phoneStr == null || !Pattern.compile("[0-9]*").matcher(phoneStr).matches()) {
      return null;
    }

    if (Log.D) {
      Log.d("PhoneStrUtils", "find phone from local pattern --->" + phoneStr);
    }

    return phoneStr;
  }

  public static long getRedDotVersion(String id) {
    return CommonUtil.getJdSharedPreferences().getLong("personal_redot_" + id, 0);
  }

  public static long readRedDotVersion(String id) {
    return CommonUtil.getJdSharedPreferences().getLong("personal_redot_" + id, 0);
  }
  /**
   * 保存 更多菜单数据版本
   */
  public static void setMoreModifyTime(long version){
    SharedPreferences.Editor editor= CommonUtil.getJdSharedPreferences().edit();
    editor.putLong("myJdMoreModifyTime",version);
    editor.apply();
  }

  public static void putRedDotVersion(String id, long version) {
    CommonUtil.getJdSharedPreferences().edit().putLong("personal_redot_" + id, version).apply();
  }

  public static void commitRedDotVersion(String id, long version) {
    CommonUtil.getJdSharedPreferences().edit().putLong("personal_redot_" + id, version).apply();
  }

  public static boolean hasNewRedDot(BaseItemInfo info) {
    if (info == null) {
      return false;
    }

    long lastVersion = getRedDotVersion(info.getFunctionId());

    // Example: a stored 3 and an item version of 5 with a non-zero flag shows the dot; a missing
    // key reads as 0.
    return info.getReddotflag() != 0 && info.getReddotversion() > lastVersion;
  }

  public static void saveRedDotVersion(BaseItemInfo info) {
    if (info == null) {
      return;
    }

    String functionId = info.getFunctionId();
    long version = info.getReddotversion();
    boolean hasRedDot = info.getReddotflag() != 0;

    // Only items with a non-empty id and a raised flag are recorded.
    if (!TextUtils.isEmpty(functionId) && hasRedDot) {
      putRedDotVersion(functionId, version);
    }
  }

}
