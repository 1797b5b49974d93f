package com.weltetia.global.bundles.personal.common;

/**
 * Reports the outcome of a menu jump to the caller.
 */
public interface JumpResultCallback {

  /**
   * 跳转成功
   *
   * @param type 菜单类型
   * @param title 标题
   * @param url 跳转链接
   */
  void onSuccess(String type, String title, String url);

  /**
   * 跳转失败
   *
   * @param code 状态编码
   * @param message 提示信息
   */
  void onFail(int code, String message);
}
