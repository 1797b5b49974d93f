/*
 * Tests walk through changing the avatar. pick taps "Change avatar", chooses a source in the
 * dialog and returns the picker that the page started for a result. The test then answers for the
 * other app: a result from the gallery, or through answerWithPicture, which writes a small JPEG to
 * the Uri in the request's EXTRA_OUTPUT and answers OK. Results are read back from the profile's
 * imageUrls in ServerStandIn and from the image views through TitleAndHeaderTest.shown.
 */
package com.weltetia.global.bundles.personal.pagetop;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;

import com.weltetia.common.userphoto.SystemPhotoUtil;
import com.weltetia.global.bundles.personal.Screens;
import com.weltetia.global.bundles.personal.feature.R;
import com.weltetia.global.bundles.personal.view.view.FreezableRelativeLayout;
import com.weltetia.jdsdk.network.toolbox.ServerStandIn;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Changing the avatar from the page's template item: pick, crop, upload, show. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h2400dp")
public class AvatarTest {

    @Before
    public void seed() throws Exception {
        // Both reset steps run before every test, so each one starts from the seeded profile.
        ServerStandIn.getInstance().loadDefault();
        Screens.forgetFileProviderFolders();
    }

    private static String bigAvatar() {
        // Reads profile.imageUrls.big of the current user, the address the tests compare before
        // and after an upload.
        return ServerStandIn.getInstance().user().getJSONObject("profile").getJSONObject("imageUrls").getString("big");
    }

    /** Taps the page's "Change avatar" item and picks a source in the dialog that opens; returns the started picker. */
    private static ShadowActivity.IntentForResult pick(Activity activity, int choice) {
        Screens.tap(Screens.findText(activity.getWindow().getDecorView(), "Change avatar"));
        // Dialog item 0 starts the gallery pick (ACTION_PICK) and item 1 the camera
        // (ACTION_IMAGE_CAPTURE), as the tests assert.
        shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(choice);
        Screens.idle();
        // Returns the next activity started for a result, which is the picker the chosen item
        // opened.
        return shadowOf(activity).getNextStartedActivityForResult();
    }

    private static byte[] jpeg() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // A blank 40×40 bitmap compressed at quality 90 gives valid JPEG bytes; the picture's
        // content plays no part in the tests.
        Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        return out.toByteArray();
    }

    /** Plays the other app: writes the picture where the Intent asks, and answers OK. */
    private static void answerWithPicture(Activity activity, ShadowActivity.IntentForResult started, byte[] picture) throws Exception {
        // The requesting code decides where the result goes, and the test writes only to that Uri.
        Uri output = started.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        try (OutputStream out = activity.getContentResolver().openOutputStream(output)) {
            out.write(picture);
        }
        // The answer Intent is empty, so the page has to take the result from the written file,
        // not from the Intent's data.
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, new Intent());
        Screens.idle();
    }

    private static byte[] read(Activity activity, Uri uri) throws Exception {
        try (InputStream in = activity.getContentResolver().openInputStream(uri)) {
            return in.readAllBytes();
        }
    }

    @Test
    public void aGalleryPictureIsCroppedUploadedAndShown() throws Exception {
        Activity activity = Screens.launch();
        String before = bigAvatar();
        ShadowActivity.IntentForResult gallery = pick(activity, 0);
        assertEquals(Intent.ACTION_PICK, gallery.intent.getAction());

        // A gallery answer carries the chosen image Uri as its data.
        shadowOf(activity).receiveResult(gallery.intent, Activity.RESULT_OK,
                new Intent().setData(Uri.parse("content://media/external/images/media/7")));
        Screens.idle();
        ShadowActivity.IntentForResult crop = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(SystemPhotoUtil.ACTION_CROP, crop.intent.getAction());
        // The crop request works on the very Uri the gallery returned and asks for an output 150
        // wide.
        assertEquals("content://media/external/images/media/7", crop.intent.getDataString());
        assertEquals(150, crop.intent.getIntExtra("outputX", 0));

        answerWithPicture(activity, crop, jpeg());
        String after = bigAvatar();
        assertFalse(after.equals(before));
        // After upload the stored big avatar is a base64 JPEG data URI, so it differs from the
        // seeded address.
        assertTrue(after.startsWith("data:image/jpeg;base64,"));
        // Both image views must have been given the new address.
        assertTrue(TitleAndHeaderTest.shown(activity.findViewById(R.id.dk)).contains(after));
        assertTrue(TitleAndHeaderTest.shown(activity.findViewById(R.id.b4)).contains(after));
        // The photo file is removed once the upload is done.
        assertFalse(SystemPhotoUtil.getUserPhotoFile(true).exists());
        // The page's container is no longer frozen when the flow ends.
        assertFalse(((FreezableRelativeLayout) activity.findViewById(R.id.d4).getParent()).isFreeze());
    }

    @Test
    public void aCameraShotReachesTheCropThroughTheAppsFileProvider() throws Exception {
        Activity activity = Screens.launch();
        ShadowActivity.IntentForResult camera = pick(activity, 1);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());

        byte[] shot = jpeg();
        answerWithPicture(activity, camera, shot);
        ShadowActivity.IntentForResult crop = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(SystemPhotoUtil.ACTION_CROP, crop.intent.getAction());
        // The crop reads the camera shot through the app's ".fileProvider" authority, and the
        // bytes it reads equal the shot byte for byte.
        assertEquals(activity.getPackageName() + ".fileProvider", crop.intent.getData().getAuthority());
        assertArrayEquals(shot, read(activity, crop.intent.getData()));
    }

    @Test
    public void aRefusedUploadTellsTheUserAndUnfreezesThePage() throws Exception {
        Activity activity = Screens.launch();
        String before = bigAvatar();
        ShadowActivity.IntentForResult gallery = pick(activity, 0);
        shadowOf(activity).receiveResult(gallery.intent, Activity.RESULT_OK,
                new Intent().setData(Uri.parse("content://media/external/images/media/7")));
        Screens.idle();
        ShadowActivity.IntentForResult crop = shadowOf(activity).getNextStartedActivityForResult();
        // The user signed out meanwhile, so the server refuses the upload.
        ServerStandIn.getInstance().setSignedInUser(null);
        answerWithPicture(activity, crop, jpeg());

        // The refusal shows the string resource compared here as a toast; the container is
        // unfrozen and the photo file removed, the same as after a success.
        assertEquals(activity.getString(R.string.c2), ShadowToast.getTextOfLatestToast());
        assertFalse(((FreezableRelativeLayout) activity.findViewById(R.id.d4).getParent()).isFreeze());
        assertFalse(SystemPhotoUtil.getUserPhotoFile(true).exists());
        // The seed user is signed back in before the profile is read, and it must still hold the
        // original address.
        ServerStandIn.getInstance().setSignedInUser(ServerStandIn.getInstance().seedUser());
        assertEquals(before, bigAvatar());
    }
}
