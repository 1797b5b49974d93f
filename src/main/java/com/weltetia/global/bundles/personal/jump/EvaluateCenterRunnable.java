/*
 * Opens the comment center when run. If JDRouterUtil.isRouterJump() allows it, the runnable goes
 * through the router with a module/method URL. Otherwise it calls DeepLinkEvaluateCenterHelper
 * directly. A router error falls back to the same direct call.
 */
package com.weltetia.global.bundles.personal.jump;

import com.weltetia.common.BaseActivity;
import com.weltetia.common.deeplinkhelper.DeepLinkEvaluateCenterHelper;
import com.weltetia.common.unification.router.CallBackListener;
import com.weltetia.common.unification.router.JDRouter;
import com.weltetia.common.unification.router.JDRouterMtaUtil;
import com.weltetia.common.unification.router.JDRouterUrlBuilder;
import com.weltetia.common.unification.router.JDRouterUtil;
import com.weltetia.corelib.utils.Log;

class EvaluateCenterRunnable implements Runnable {
    final BaseActivity activity;

    EvaluateCenterRunnable(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (JDRouterUtil.isRouterJump()) {
            String url = new JDRouterUrlBuilder()
                .setModuleName("JDShareOrderModule")
                .setMethodName("showCommentCenter")
                .build();
            JDRouter.build(activity, url)
                .callBackListener(new CallBackListener() {
                    @Override
                    public void onComplete() {
                        if (Log.D) {
                            Log.d("PersonalJumpHelper", "jdRouterToMyOrder onComplete");
                        }
                    }

                    @Override
                    public void onError(int errorCode) {
                        // Fallback on router failure. The error is reported as the URL joined to
                        // the code, so code 404 gives the built URL followed by "_404".
                        DeepLinkEvaluateCenterHelper.startEvaluateCenter(activity, null);
                        JDRouterMtaUtil.routerErrorMta(activity, "MyJD_Main", url + "_" + Integer.toString(errorCode));
                    }
                })
                .open();
            // Recorded right after open() returns, whatever the callback later reports, so an
            // entry is logged even for an open that then fails.
            JDRouterMtaUtil.routerEnterMta(activity, "MyJD_Main", "JDShareOrderModule_showCommentCenter");
        } else {
            DeepLinkEvaluateCenterHelper.startEvaluateCenter(activity, null);
        }
    }
}
