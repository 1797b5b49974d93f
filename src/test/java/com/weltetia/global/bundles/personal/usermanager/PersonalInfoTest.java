/*
 * Robolectric tests of the profile page opened from the personal page's header: how it shows
 * ServerStandIn's seed user, its load-error tip and retry, and edits to nickname, gender, birthday
 * and avatar. Each edit is checked twice, in the server's stored profile JSON and on the page once
 * the child screen's result is handed back through returnResult or reply. The home and profile
 * controllers stay in fields so tests can recreate the page or take the home page through its
 * lifecycle again.
 */
package com.weltetia.global.bundles.personal.usermanager;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.alibaba.fastjson.JSONObject;
import com.facebook.drawee.view.SimpleDraweeView;
import com.weltetia.common.ui.JDDialog;
import com.weltetia.global.bundles.personal.PersonalHomeActivity;
import com.weltetia.global.bundles.personal.Screens;
import com.weltetia.global.bundles.personal.feature.R;
import com.weltetia.global.bundles.personal.usermanager.view.activity.PersonalInfoSecActivity;
import com.weltetia.jdsdk.network.toolbox.ServerStandIn;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The profile page (personal page → name → profile) and its edits, on the server stand-in's seed user. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h2400dp")
public class PersonalInfoTest {

    /**
     * Set by openProfile and the load-error test; resumed after an edit to check the header shows
     * it.
     */
    private ActivityController<PersonalHomeActivity> home;
    /**
     * Lets the avatar tests call recreate() and carry on with the new instance through page.get().
     */
    private ActivityController<PersonalInfoSecActivity> page;

    @Before
    public void seed() throws Exception {
        ServerStandIn.getInstance().loadDefault();
        Screens.forgetFileProviderFolders();
    }

    private JSONObject profile() {
        // The signed-in user's "profile" object, where tests read saved edits back.
        return ServerStandIn.getInstance().user().getJSONObject("profile");
    }

    /** The app's start (as Screens.launch, keeping the controllers to come back later), then a tap on the user's name in the header. */
    private Activity openProfile() throws Exception {
        home = Robolectric.buildActivity(PersonalHomeActivity.class, new Intent()).setup();
        Screens.idle();
        Screens.tap(Screens.findText(home.get().getWindow().getDecorView(), "Mali"));
        // Built from the Intent the tap started, so the page gets the same extras as a real start.
        page = Robolectric.buildActivity(PersonalInfoSecActivity.class, Screens.nextStarted()).setup();
        Screens.idle();
        return page.get();
    }

    /** Taps a row of the profile page and starts the screen it asks for. */
    private Activity openForResult(Activity profile, int rowId) throws Exception {
        Screens.tap(profile.findViewById(rowId));
        return Screens.follow();
    }

    /** Hands the finished screen's result back to the profile page that started it. */
    private static void returnResult(Activity profile, Activity screen) {
        // The child screen's own start Intent serves as the request, with the result code and data
        // it set before finishing.
        reply(profile, screen.getIntent(), shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
    }

    private static String avatarShown(Activity profile) {
        SimpleDraweeView avatar = profile.findViewById(R.id.fq);
        // The controller's text form is searched for the image URL; it is "null" when no
        // controller has been set.
        return String.valueOf(avatar.getController());
    }

    private static File jpeg(File file) throws Exception {
        file.getParentFile().mkdirs();
        // An 8×8 blue bitmap compressed at quality 90 gives a small but valid JPEG that the page
        // can decode.
        Bitmap bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLUE);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }

    @Test
    public void profileShowsTheServersProfile() throws Exception {
        Activity profile = openProfile();
        String texts = Screens.texts(profile);
        for (String shown : new String[]{"mali_2024", "Mali", "Female", "12/Apr/1995", "Delete account"}) {
            assertTrue(texts, texts.contains(shown));
        }
        assertTrue(avatarShown(profile).contains(profile().getJSONObject("imageUrls").getString("middle")));
        assertEquals(View.GONE, profile.findViewById(R.id.bp).getVisibility());
    }

    @Test
    public void deleteAccountRowHiddenBySwitch() throws Exception {
        // Setting config.myJD.deleteAccountDisable to "1" must hide that row.
        ServerStandIn.getInstance().state().getJSONObject("config").getJSONObject("myJD").put("deleteAccountDisable", "1");
        Activity profile = openProfile();
        assertEquals(View.GONE, profile.findViewById(R.id.b).getVisibility());
    }

    @Test
    public void profileThatCannotBeLoadedShowsTheErrorTipUntilARetryWorks() throws Exception {
        // Signed in to an account the server does not know: the profile cannot be loaded.
        ServerStandIn.getInstance().setSignedInUser("gone_user");
        home = Robolectric.buildActivity(PersonalHomeActivity.class, new Intent()).setup();
        Screens.idle();
        Screens.tap(home.get().findViewById(R.id.dk));
        Activity profile = Screens.follow();
        assertEquals(View.VISIBLE, profile.findViewById(R.id.bp).getVisibility());
        assertTrue(Screens.texts(profile).contains("Could not load your profile"));

        ServerStandIn.getInstance().setSignedInUser("mali_2024");
        // Signing back in as the known user and tapping the tip's button reloads: the tip hides
        // and the profile fields show.
        Screens.tap(profile.findViewById(com.weltetia.common.R.id.jd_tip_button));
        assertEquals(View.GONE, profile.findViewById(R.id.bp).getVisibility());
        assertTrue(Screens.texts(profile).contains("12/Apr/1995"));
    }

    @Test
    public void userNameCannotBeChangedButCanBeCopied() throws Exception {
        Activity profile = openProfile();
        View userName = profile.findViewById(R.id.fu);
        Screens.tap(userName);
        assertEquals("The user name cannot be changed.", ShadowToast.getTextOfLatestToast());
        // The tap gives only a toast; no screen is started.
        assertNull(Screens.nextStarted());

        userName.performLongClick();
        ClipboardManager clipboard = (ClipboardManager) profile.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("mali_2024", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("Username copied", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void newNicknameIsStoredAndShown() throws Exception {
        Activity profile = openProfile();
        Activity modify = openForResult(profile, R.id.c4);
        EditText input = modify.findViewById(R.id.c1);
        assertEquals("Mali", input.getText().toString());
        input.setText("Mali_Sun");
        Screens.tap(modify.findViewById(R.id.v));
        assertTrue(modify.isFinishing());
        // Saving writes to the server's profile before the screen finishes.
        assertEquals("Mali_Sun", profile().getString("petName"));

        // The page text changes only after the result is handed back to it.
        returnResult(profile, modify);
        assertTrue(Screens.texts(profile).contains("Mali_Sun"));
        home.pause().stop().restart().start().resume();
        Screens.idle();
        assertTrue(Screens.texts(home.get()).contains("Mali_Sun"));
    }

    @Test
    public void nicknameChecksShowTheirErrorAndSendNothing() throws Exception {
        Activity modify = openForResult(openProfile(), R.id.c4);
        EditText input = modify.findViewById(R.id.c1);
        // Three characters is below the four-character minimum; a space is outside letters,
        // digits, _ and -.
        String[][] cases = {
                {"abc", "The nickname must be 4 to 20 characters long"},
                {"Mali Sun", "The nickname may only contain letters, digits, _ and -"},
        };
        for (String[] c : cases) {
            input.setText(c[0]);
            Screens.tap(modify.findViewById(R.id.v));
            JDDialog dialog = (JDDialog) ShadowDialog.getLatestDialog();
            assertEquals(c[1], dialog.messageView.getText().toString());
            // Dismissed so that the next case reads its own dialog as the latest.
            dialog.dismiss();
        }
        assertFalse(modify.isFinishing());
        // After both failures the screen stays open and the stored nickname is unchanged.
        assertEquals("Mali", profile().getString("petName"));
    }

    @Test
    public void pickedGenderIsStoredAndShown() throws Exception {
        Activity profile = openProfile();
        Activity select = openForResult(profile, R.id.f4);
        ListView list = select.findViewById(R.id.e4);
        // The seed gender checks position 1; clicking position 0 stores gender 0 and shows "Male".
        assertEquals(1, list.getCheckedItemPosition());
        shadowOf(list).performItemClick(0);
        Screens.idle();
        assertTrue(select.isFinishing());
        assertEquals(0, profile().getIntValue("gender"));

        returnResult(profile, select);
        assertTrue(Screens.texts(profile).contains("Male"));
    }

    @Test
    public void pickedBirthdayIsStoredAndShown() throws Exception {
        Activity profile = openProfile();
        Screens.tap(profile.findViewById(R.id.k));
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        assertEquals(1995, picker.getDatePicker().getYear());
        // DatePicker months are zero-based, so month 0 is stored as month 01 and shown as "Jan".
        picker.getDatePicker().updateDate(2000, 0, 5);
        picker.getButton(DatePickerDialog.BUTTON_POSITIVE).performClick();
        Screens.idle();
        assertEquals("2000-01-05", profile().getString("birthday"));
        assertTrue(Screens.texts(profile).contains("05/Jan/2000"));
    }

    /** Taps the avatar row, picks gallery (0) or camera (1), and returns the Intent that choice starts. */
    private static Intent pickAvatarFrom(Activity profile, int choice) {
        Screens.tap(profile.findViewById(R.id.e2));
        // Item 0 is the gallery and 1 the camera, as the caller's choice says.
        shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(choice);
        Screens.idle();
        return Screens.nextStarted();
    }

    private static void reply(Activity profile, Intent request, int resultCode, Intent data) {
        shadowOf(profile).receiveResult(request, resultCode, data);
        Screens.idle();
    }

    @Test
    public void avatarFromTheGalleryIsUploadedAndShown() throws Exception {
        Activity profile = openProfile();
        Intent pick = pickAvatarFrom(profile, 0);
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        File picked = jpeg(new File(profile.getCacheDir(), "picked.jpg"));
        reply(profile, pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));

        // No crop app: the crop request asks for the cropped picture back as data.
        Intent crop = Screens.nextStarted();
        assertEquals("com.android.camera.action.CROP", crop.getAction());
        assertTrue(crop.getBooleanExtra("return-data", false));
        // Without a crop app the bitmap comes back under "data", and the stored "middle" URL
        // becomes a base64 JPEG data URI.
        reply(profile, crop, Activity.RESULT_OK, new Intent().putExtra("data", Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888)));

        String stored = profile().getJSONObject("imageUrls").getString("middle");
        assertTrue(stored, stored.startsWith("data:image/jpeg;base64,"));
        assertTrue(avatarShown(profile).contains(stored));
    }

    /** Installs an app that answers the crop Intent, so the page hands the crop to it by name. */
    private static ComponentName installCropApp() throws Exception {
        ComponentName cropApp = new ComponentName("com.example.crop", "com.example.crop.CropActivity");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(cropApp);
        IntentFilter filter = new IntentFilter("com.android.camera.action.CROP");
        filter.addDataType("image/*");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(cropApp, filter);
        return cropApp;
    }

    /**
     * Native graphics gives real bitmap decoding for the JPEG this path reads from disk, since the
     * crop result carries no bitmap.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void avatarFromTheCameraGoesThroughTheCropApp() throws Exception {
        ComponentName cropApp = installCropApp();
        Activity profile = openProfile();
        Intent camera = pickAvatarFrom(profile, 1);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        assertNotNull(camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT));
        // The camera writes to its EXTRA_OUTPUT Uri, so the result carries no data.
        reply(profile, camera, Activity.RESULT_OK, null);

        // The crop app writes its result to the file behind the output Uri.
        Intent crop = Screens.nextStarted();
        assertEquals(cropApp, crop.getComponent());
        Uri output = crop.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // Written under the "crop" folder of the external files dir, named after the output Uri's
        // last segment, where the test expects that Uri to lead.
        jpeg(new File(new File(profile.getExternalFilesDir(""), "crop"), output.getLastPathSegment()));
        reply(profile, crop, Activity.RESULT_OK, new Intent());

        String stored = profile().getJSONObject("imageUrls").getString("middle");
        assertTrue(stored, stored.startsWith("data:image/jpeg;base64,"));
        assertTrue(avatarShown(profile).contains(stored));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void avatarFromTheCameraSurvivesThePageBeingRecreatedWhileTheOtherAppsAreInFront() throws Exception {
        ComponentName cropApp = installCropApp();
        openProfile();
        Intent camera = pickAvatarFrom(page.get(), 1);
        // Recreating before the camera result drops the old instance, so the result must still
        // reach the crop step; the next assertion ties the crop input to the camera's output Uri.
        page.recreate();
        reply(page.get(), camera, Activity.RESULT_OK, null);

        Intent crop = Screens.nextStarted();
        assertEquals(cropApp, crop.getComponent());
        assertEquals(camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT), crop.getData());
        Uri output = crop.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        jpeg(new File(new File(page.get().getExternalFilesDir(""), "crop"), output.getLastPathSegment()));
        // Recreated again before the crop result, which must still be uploaded and shown on the
        // new instance.
        page.recreate();
        reply(page.get(), crop, Activity.RESULT_OK, new Intent());

        String stored = profile().getJSONObject("imageUrls").getString("middle");
        assertTrue(stored, stored.startsWith("data:image/jpeg;base64,"));
        assertTrue(avatarShown(page.get()).contains(stored));
    }

    @Test
    public void cancelledPickOrCropLeavesTheOldAvatar() throws Exception {
        // Read before any edit, as the value both cancellations must leave in place.
        String old = profile().getJSONObject("imageUrls").getString("middle");
        Activity profile = openProfile();
        // A canceled pick starts nothing, not even the crop step.
        reply(profile, pickAvatarFrom(profile, 0), Activity.RESULT_CANCELED, null);
        assertNull(Screens.nextStarted());

        Intent pick = pickAvatarFrom(profile, 0);
        File picked = jpeg(new File(profile.getCacheDir(), "picked.jpg"));
        reply(profile, pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        // Cancels the crop started by the second pick, after a valid picture was chosen.
        reply(profile, Screens.nextStarted(), Activity.RESULT_CANCELED, null);

        assertEquals(old, profile().getJSONObject("imageUrls").getString("middle"));
        assertTrue(avatarShown(profile).contains(old));
    }

    @Test
    public void accountSecurityOpensItsWebPage() throws Exception {
        Activity profile = openProfile();
        Screens.tap(profile.findViewById(R.id.c));
        Intent web = Screens.nextStarted();
        assertEquals("com.weltetia.intent.WEB", web.getAction());
        assertEquals("https://account.example/security", web.getStringExtra("url"));
    }
}
