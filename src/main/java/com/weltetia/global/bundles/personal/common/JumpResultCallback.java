package com.weltetia.global.bundles.personal.common;

/**
 * Reports the outcome of an avatar upload to the caller.
 */
public interface JumpResultCallback {

  /**
   * 跳转成功
   *
   * @param imgUrlS small avatar URL
   * @param imgUrl middle avatar URL
   * @param imgUrlB big avatar URL
   */
  void onSuccess(String imgUrlS, String imgUrl, String imgUrlB);

  /**
   * 跳转失败
   *
   * @param code 状态编码
   * @param message 提示信息
   */
  void onFail(int code, String message);
}
