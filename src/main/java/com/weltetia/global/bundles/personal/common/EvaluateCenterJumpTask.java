/*
 * Runnable, handed to the login helper by jumpByType, that opens the evaluate centre. It uses the
 * router's JDShareOrderModule showCommentCenter route when routing is enabled, and otherwise goes
 * straight through DeepLinkEvaluateCenterHelper.
 */
package com.weltetia.global.bundles.personal.common;

import com.weltetia.common.BaseActivity;
import com.weltetia.common.deeplinkhelper.DeepLinkEvaluateCenterHelper;
import com.weltetia.common.unification.router.CallBackListener;
import com.weltetia.common.unification.router.JDRouter;
import com.weltetia.common.unification.router.JDRouterMtaUtil;
import com.weltetia.common.unification.router.JDRouterUrlBuilder;
import com.weltetia.common.unification.router.JDRouterUtil;
import com.weltetia.corelib.utils.Log;

class EvaluateCenterJumpTask implements Runnable {
  final BaseActivity activity;

  EvaluateCenterJumpTask(BaseActivity activity) {
    this.activity = activity;
  }

  @Override
  public void run() {
    if (JDRouterUtil.isRouterJump()) {
      String routerUrl = new JDRouterUrlBuilder()
          .setModuleName("JDShareOrderModule")
          .setMethodName("showCommentCenter")
          .build();

      JDRouter.build(activity, routerUrl)
          .callBackListener(new CallBackListener() {
            @Override
            public void onComplete() {
              if (Log.D) {
                Log.d("CommonJumpHelper", "jdRouterToMyOrder onComplete");
              }
            }

            @Override
            public void onError(int errorCode) {
              // A router failure falls back to the same deep link and logs the route with the code
              // appended; for example, code 3 gives the route followed by "_3".
              DeepLinkEvaluateCenterHelper.startEvaluateCenter(activity, null);
              JDRouterMtaUtil.routerErrorMta(activity, "MyJD_Main", routerUrl + "_" + Integer.toString(errorCode));
            }
          })
          .open();

      // Logged after open() returns on every router attempt, whether it later succeeds or fails.
      JDRouterMtaUtil.routerEnterMta(activity, "MyJD_Main", "JDShareOrderModule_showCommentCenter");
    } else {
      DeepLinkEvaluateCenterHelper.startEvaluateCenter(activity, null);
    }
  }
}
