/*
 * Robolectric tests walk the account deletion flow from the launched app. Tapping the user's name
 * in the header opens the profile, and its R.id.b row opens step one. Ticking the agreement,
 * confirming and accepting the JDDialog then starts the result page. The seeded server state holds
 * one user whose checks block deletion and one user who can be deleted. signInAs switches the
 * session by writing both state keys, and must run before openStepOne. Assertions check the page
 * texts, the confirm button's enabled state, the result image resource, the users map and the
 * Intents that follow.
 */
package com.weltetia.global.bundles.personal.deleteaccount;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;

import com.alibaba.fastjson.JSONObject;
import com.weltetia.common.BaseFrameUtil;
import com.weltetia.common.ui.JDDialog;
import com.weltetia.global.bundles.personal.Screens;
import com.weltetia.global.bundles.personal.feature.R;
import com.weltetia.global.bundles.personal.usermanager.view.activity.PersonalDeleteAccountResultActivity;
import com.weltetia.jdsdk.network.toolbox.ServerStandIn;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Deleting the account (personal page → profile → delete account): the seed's "mali_2024" has orders on the way and a
 * balance, so the checks block her; "niran_2023" has neither and can be deleted.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h2400dp")
public class DeleteAccountTest {

    /**
     * The seeded pin with no orders on the way and no balance. Signing in as it leads to the
     * success path.
     */
    private static final String DELETABLE = "niran_2023";

    @Before
    public void seed() {
        // Each test starts from the seeded users, so a user deleted in one test exists again in
        // the next.
        ServerStandIn.getInstance().loadDefault();
    }

    private static void signInAs(String pin) {
        // Both loginUser and signedIn are set to the same pin before any page opens, so every read
        // of the session agrees on the user.
        ServerStandIn.getInstance().state().put("loginUser", pin);
        ServerStandIn.getInstance().state().put("signedIn", pin);
    }

    private static JSONObject users() {
        return ServerStandIn.getInstance().state().getJSONObject("users");
    }

    /** The app's start, the user's name in the header, then the profile page's delete-account row. */
    private static Activity openStepOne(String name) throws Exception {
        Activity home = Screens.launch();
        // The header shows the signed-in user's display name. Callers must pass the name that
        // matches the current session, or findText finds nothing to tap.
        Screens.tap(Screens.findText(home.getWindow().getDecorView(), name));
        Activity profile = Screens.follow();
        // R.id.b on the profile page is the delete-account row; follow returns step one.
        Screens.tap(profile.findViewById(R.id.b));
        return Screens.follow();
    }

    /** Ticks the agreement, confirms, and takes the dialog's positive button: step 2. */
    private static Activity confirm(Activity stepOne) throws Exception {
        ((CheckBox) stepOne.findViewById(R.id.r)).setChecked(true);
        Screens.tap(stepOne.findViewById(R.id.o));
        // posButton accepts the confirmation dialog, and follow returns the result activity it
        // starts.
        Screens.tap(((JDDialog) ShadowDialog.getLatestDialog()).posButton);
        return Screens.follow();
    }

    private static int resultImage(Activity result) {
        // The resource id Robolectric recorded for the result image tells the success art from the
        // error art.
        return shadowOf(((ImageView) result.findViewById(R.id.ba)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void stepOneListsWhatBlocksTheUserAndAsksBeforeStepTwo() throws Exception {
        Activity stepOne = openStepOne("Mali");
        String texts = Screens.texts(stepOne);
        // Step one lists the blocking order numbers and the remaining balance for the default
        // user.
        for (String shown : new String[]{"Delete your account", "No orders on the way", "24061200011, 24061100023",
                "No balance left", "25.50", "I have read and agree to the"}) {
            assertTrue(texts, texts.contains(shown));
        }
        // R.id.fg is the terms link. It starts an Intent whose url extra is the deletion terms
        // page.
        Screens.tap(stepOne.findViewById(R.id.fg));
        assertEquals("https://account.example/deletion-terms", Screens.nextStarted().getStringExtra("url"));

        ((CheckBox) stepOne.findViewById(R.id.r)).setChecked(true);
        Screens.tap(stepOne.findViewById(R.id.o));
        JDDialog dialog = (JDDialog) ShadowDialog.getLatestDialog();
        assertEquals("Delete your account?", dialog.titleView.getText().toString());
        // Cancelling closes the dialog and starts nothing. Confirming again and accepting then
        // starts the result activity.
        Screens.tap(dialog.negButton);
        assertFalse(dialog.isShowing());
        assertNull(Screens.nextStarted());

        Screens.tap(stepOne.findViewById(R.id.o));
        Screens.tap(((JDDialog) ShadowDialog.getLatestDialog()).posButton);
        assertEquals(PersonalDeleteAccountResultActivity.class.getName(), Screens.nextStarted().getComponent().getClassName());
    }

    @Test
    public void confirmWorksOnlyWhileTheAgreementIsTicked() throws Exception {
        Activity stepOne = openStepOne("Mali");
        CheckBox agreement = stepOne.findViewById(R.id.r);
        Button confirm = stepOne.findViewById(R.id.o);
        // The confirm button o follows the agreement checkbox both ways: disabled at first,
        // enabled when ticked, disabled again when unticked.
        assertFalse(confirm.isEnabled());
        agreement.setChecked(true);
        assertTrue(confirm.isEnabled());
        agreement.setChecked(false);
        assertFalse(confirm.isEnabled());
    }

    @Test
    public void deletableAccountIsDeletedThenSignedOutForGood() throws Exception {
        signInAs(DELETABLE);
        // The session is switched before the page opens, so step one and the deletion both use the
        // deletable user.
        Activity result = confirm(openStepOne("Niran"));
        assertTrue(Screens.texts(result).contains("Your account has been deleted"));
        assertEquals(R.drawable.lib_personal_delete_account_success, resultImage(result));
        // A successful deletion removes the user from the server's users map.
        assertFalse(users().containsKey(DELETABLE));

        // On the success page, R.id.p signs out and starts the main frame action.
        Screens.tap(result.findViewById(R.id.p));
        assertNull(ServerStandIn.getInstance().signedInUser());
        assertEquals(BaseFrameUtil.ACTION_MAIN_FRAME, Screens.nextStarted().getAction());

        // Signing in again (the personal page's login prompt) no longer finds the account.
        Activity home = Screens.launch();
        // R.id.dr is the personal page's login prompt. With the account gone, signing in leaves no
        // user signed in.
        Screens.tap(home.findViewById(R.id.dr));
        assertNull(ServerStandIn.getInstance().signedInUser());
    }

    @Test
    public void blockedAccountIsKeptAndTheResultListsWhy() throws Exception {
        // The default user's deletion is refused. The result page repeats the blockers with the
        // error art, and the account stays.
        Activity result = confirm(openStepOne("Mali"));
        String texts = Screens.texts(result);
        for (String shown : new String[]{"Your account cannot be deleted yet", "Orders still on the way",
                "24061200011, 24061100023", "Balance left", "25.50", "Back"}) {
            assertTrue(texts, texts.contains(shown));
        }
        assertEquals(R.drawable.lib_personal_delete_account_error, resultImage(result));
        assertTrue(users().containsKey("mali_2024"));

        // On the refused result, R.id.p only finishes the page: the user stays signed in and
        // nothing new is started.
        Screens.tap(result.findViewById(R.id.p));
        assertTrue(result.isFinishing());
        assertEquals("mali_2024", ServerStandIn.getInstance().signedInUser());
        assertNull(Screens.nextStarted());
    }

    @Test
    public void stepOneThatCannotBeLoadedShowsTheErrorPageUntilARetryWorks() throws Exception {
        Activity home = Screens.launch();
        Screens.tap(Screens.findText(home.getWindow().getDecorView(), "Mali"));
        Activity profile = Screens.follow();
        // The session's account is no longer on the server: the page info cannot be loaded.
        ServerStandIn.getInstance().setSignedInUser("gone_user");
        Screens.tap(profile.findViewById(R.id.b));
        Activity stepOne = Screens.follow();
        // bi is the error view shown while step one's information cannot be loaded.
        assertEquals(View.VISIBLE, stepOne.findViewById(R.id.bi).getVisibility());

        // A valid user is restored before jd_tip_button is tapped, so the retry succeeds. The
        // error view then goes away and the blocker texts appear.
        ServerStandIn.getInstance().setSignedInUser("mali_2024");
        Screens.tap(stepOne.findViewById(com.weltetia.common.R.id.jd_tip_button));
        assertEquals(View.GONE, stepOne.findViewById(R.id.bi).getVisibility());
        assertTrue(Screens.texts(stepOne).contains("No orders on the way"));
    }
}
