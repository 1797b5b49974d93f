/*
 * Stateless static helpers for the personal pages. The image helpers drive Fresco directly, the
 * dialog helpers wire JDDialog buttons through small click listeners, and the config helpers read
 * the cached home config and search its tree of HomeConfig nodes. An avatar upload runs in a fixed
 * order: decode, compress under a byte limit, recycle the bitmap, then post the bytes as base64
 * through the async HttpGroup pool, with the JumpResultCallback told the outcome.
 */
package com.weltetia.global.bundles.personal.common;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.Base64;
import android.util.Patterns;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.common.executors.UiThreadImmediateExecutorService;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.image.ImageInfo;
import com.facebook.imagepipeline.request.ImageRequest;
import com.jd.framework.json.JDJSON;
import com.jd.framework.json.JDJSONObject;
import com.weltetia.common.entity.personal.HomeConfig;
import com.weltetia.common.entity.personal.HomeConfigResponse;
import com.weltetia.common.network.HttpGroupUtils;
import com.weltetia.common.ui.JDDialog;
import com.weltetia.common.ui.JDDialogFactory;
import com.weltetia.global.bundles.personal.dynamic.model.entity.ordermsg.CallConfig;
import com.weltetia.global.bundles.personal.feature.R;
import com.weltetia.jdsdk.config.HostConfig;
import com.weltetia.jdsdk.network.toolbox.HttpError;
import com.weltetia.jdsdk.network.toolbox.HttpGroup;
import com.weltetia.jdsdk.network.toolbox.HttpResponse;
import com.weltetia.jdsdk.network.toolbox.HttpSetting;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Image, dialog, clipboard, config and avatar-upload helpers shared by the personal pages.
 */
public final class PersonalUtils {

  /**
   * Shows url in the view, a Fresco SimpleDraweeView; placeholderRes -1 means no placeholder, and
   * a null url shows only the placeholder.
   */
  public static void displayImageWithPlaceholder(ImageView view, String url, int placeholderRes) {
    // The parameter type is ImageView, but this cast throws ClassCastException for any view that
    // is not a SimpleDraweeView.
    SimpleDraweeView draweeView = (SimpleDraweeView) view;
    // Any value of 0 or below skips this step, not only -1, and a placeholder set by an earlier
    // call then stays on the hierarchy.
    if (placeholderRes > 0) {
      draweeView.getHierarchy().setPlaceholderImage(placeholderRes);
    }
    draweeView.setImageURI(url);
  }

  /**
   * Asks to remove a followed product; the listener runs on confirm, after the dialog closes.
   */
  public static void showSecondConfirmDialog(Activity activity, View.OnClickListener confirmListener) {
    showDialog(activity, activity.getString(R.string.personal_favorite_sku_delete_confirm), confirmListener);
  }

  /**
   * Asks to unfollow a shop; the listener runs on confirm, after the dialog closes.
   */
  public static void showConfirmDialog(Activity activity, View.OnClickListener confirmListener) {
    showDialog(activity, activity.getString(R.string.personal_favorite_shop_delete_confirm), confirmListener);
  }

  private static void showDialog(Activity activity, String message, View.OnClickListener confirmListener) {
    JDDialog dialog = JDDialogFactory.getInstance().createJdDialogWithStyle2(activity, message,
        activity.getString(com.weltetia.common.R.string.cancel), activity.getString(com.weltetia.common.R.string.ok));
    // The left button is cancel and only dismisses the dialog; the right button is ok.
    dialog.setOnLeftButtonClickListener(new DialogDismissClickListener(dialog));
    dialog.setOnRightButtonClickListener(new DialogDismissDelegateClickListener(dialog, confirmListener));
    // Pressing back or touching outside also closes the dialog without calling confirmListener.
    dialog.setCancelable(true);
    dialog.show();
  }

  public static void copyToClipboard(Context context, String text, String toast) {
    ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
    // The clip has a null label, and the copy happens even when no toast is shown.
    clipboard.setPrimaryClip(ClipData.newPlainText(null, text));
    if (!TextUtils.isEmpty(toast)) {
      Toast.makeText(context, toast, Toast.LENGTH_SHORT).show();
    }
  }

  /**
   * Decodes the image at url and hands a copy of the bitmap to the callback on the UI thread.
   */
  public static void fetchDecodedImage(String url, BitmapLoadCallback callback) {
    // No caller context is passed, and the subscriber runs on the UI-thread executor, so the
    // callback may touch views directly.
    Fresco.getImagePipeline().fetchDecodedImage(ImageRequest.fromUri(url), null)
        .subscribe(new BitmapImageSubscriber(callback), UiThreadImmediateExecutorService.getInstance());
  }

  /**
   * Depth-first search of homeConfig, its showItem and then its chindItem, for functionId.
   */
  public static HomeConfig findConfigByFunctionId(HomeConfig homeConfig, String functionId) {
    // A null node or a null child list ends only that branch of the search.
    if (homeConfig == null) {
      return null;
    }
    // TextUtils.equals treats two nulls as equal, so a null functionId matches the first node that
    // has no functionId.
    if (TextUtils.equals(homeConfig.functionId, functionId)) {
      return homeConfig;
    }
    // Every showItem child is searched to its full depth before any chindItem child. For example,
    // with root.showItem = [A] and root.chindItem = [B], a match inside A wins even when B also
    // matches.
    if (homeConfig.showItem != null) {
      for (HomeConfig item : homeConfig.showItem) {
        HomeConfig result = findConfigByFunctionId(item, functionId);
        if (result != null) {
          return result;
        }
      }
    }
    if (homeConfig.chindItem != null) {
      for (HomeConfig item : homeConfig.chindItem) {
        HomeConfig result = findConfigByFunctionId(item, functionId);
        if (result != null) {
          return result;
        }
      }
    }
    return null;
  }

  /**
   * Makes each phone number in the text (the server regex, else the platform phone pattern) a
   * link that opens the call/copy dialog.
   */
  public static void handleAutoLink(TextView textView, CallConfig callConfig, Activity activity) {
    CharSequence text = textView.getText();
    if (TextUtils.isEmpty(text)) {
      return;
    }
    // The server regex is compiled on every call, and an invalid one makes Pattern.compile throw
    // PatternSyntaxException out of this method.
    Pattern pattern = callConfig != null && !TextUtils.isEmpty(callConfig.regex)
        ? Pattern.compile(callConfig.regex) : Patterns.PHONE;
    // The current text is copied together with its spans, so existing styling survives when the
    // linked text is set back.
    SpannableString spannable = new SpannableString(text);
    Matcher matcher = pattern.matcher(text);
    boolean found = false;
    while (matcher.find()) {
      // Zero-length matches are skipped, because a span over no characters could not be tapped.
      if (matcher.end() > matcher.start()) {
        // Each match gets its own RunnableCallTask carrying the matched text; callConfig is null
        // here whenever the platform pattern was chosen because no config was given.
        spannable.setSpan(new RunnableCallTask(matcher.group(), callConfig, activity, null),
            matcher.start(), matcher.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        found = true;
      }
    }
    if (found) {
      textView.setText(spannable);
      // LinkMovementMethod is what routes taps to the click spans; without a match, the view keeps
      // its own movement method.
      textView.setMovementMethod(LinkMovementMethod.getInstance());
    }
  }

  /**
   * The home config ("myJdHome", flag "home") as the network toolbox's local file cache last kept
   * it, or null when nothing is cached.
   */
  public static HomeConfigResponse loadHomeConfigResponse() {
    // This setting is used only as the lookup passed to readLocalFileCache and is never queued as
    // a request here.
    HttpSetting httpSetting = new HttpSetting();
    httpSetting.setFunctionId("myJdHome");
    httpSetting.putJsonParam("flag", "home");
    String content = HttpGroup.readLocalFileCache(httpSetting);
    // A missing cache, empty content and unparsable content all give null, so callers cannot tell
    // these cases apart.
    if (TextUtils.isEmpty(content)) {
      return null;
    }
    try {
      return JDJSON.parseObject(content, new HomeConfigResponseTypeToken().getType());
    } catch (Exception e) {
      return null;
    }
  }

  /**
   * Loads url only when it differs from the one the view last finished loading (tag R.id.d5).
   */
  public static void loadImageIfChanged(final String url, final SimpleDraweeView view) {
    // The tag holds the last url that was loaded. An equal url, or a null url while no tag is set,
    // returns before any work is done. The cast assumes the tag is a CharSequence.
    if (TextUtils.equals(url, (CharSequence) view.getTag(R.id.d5))) {
      return;
    }
    final TagImageLoadingListener listener = new TagImageLoadingListener(null, url);
    // The start is reported here, before the controller's own completion or failure callbacks can
    // fire.
    listener.onLoadingStarted(url, view);
    view.setController(Fresco.newDraweeControllerBuilder()
        .setUri(url)
        .setOldController(view.getController())
        .setControllerListener(new BaseControllerListener<ImageInfo>() {
          @Override
          public void onFinalImageSet(String id, ImageInfo imageInfo, Animatable animatable) {
            listener.onLoadingComplete(url, view, null);
          }

          @Override
          public void onFailure(String id, Throwable throwable) {
            listener.onLoadingFailed(url, view, null);
          }
        })
        .build());
  }

  /**
   * Decodes the picked image and uploads it as the avatar; see uploadBitmapAndRecycle.
   */
  public static void uploadImageFromUri(Activity activity, Uri uri, int maxSize, JumpResultCallback callback) {
    Bitmap bitmap = null;
    try {
      // Any exception while opening or decoding is only printed; the null bitmap check below then
      // turns it into onFail(-1, ...).
      InputStream in = activity.getContentResolver().openInputStream(uri);
      bitmap = BitmapFactory.decodeStream(in);
      in.close();
    } catch (Exception e) {
      e.printStackTrace();
    }
    if (bitmap == null) {
      callback.onFail(-1, "cannot read image " + uri);
      return;
    }
    uploadBitmapAndRecycle(activity, bitmap, maxSize, callback);
  }

  /**
   * Compresses the bitmap to a JPEG of at most maxSize bytes, recycles it, and sends it as base64
   * param "image" with functionId "uploadAvatar". The answer {"code":"0","small","middle","big"}
   * gives onSuccess(small, middle, big); any other answer or error gives onFail(code, message).
   */
  public static void uploadBitmapAndRecycle(Activity activity, Bitmap bitmap, int maxSize, final JumpResultCallback callback) {
    // The bitmap is compressed before it is recycled, because a recycled bitmap cannot be read;
    // callers must not use it after this call.
    byte[] jpeg = compressToSize(bitmap, maxSize);
    bitmap.recycle();

    HttpSetting httpSetting = new HttpSetting();
    httpSetting.setUseFastJsonParser(true);
    httpSetting.setHost(HostConfig.getInstance().getHost("personal_host"));
    httpSetting.setFunctionId("uploadAvatar");
    // NO_WRAP keeps the base64 text free of line breaks inside the JSON param.
    httpSetting.putJsonParam("image", Base64.encodeToString(jpeg, Base64.NO_WRAP));
    httpSetting.setEffect(0);
    httpSetting.setListener(new HttpGroup.OnAllListener() {
      @Override
      public void onEnd(HttpResponse httpResponse) {
        JDJSONObject json = httpResponse.getFastJsonObject();
        // A missing body or a missing code becomes -1. For example, {"code":"0",...} reaches
        // onSuccess, while {"code":"3","message":"x"} gives onFail(3, "x").
        int code = json == null ? -1 : json.optInt("code", -1);
        if (code == 0) {
          callback.onSuccess(json.optString("small"), json.optString("middle"), json.optString("big"));
        } else {
          // With no parsed body the message is null, so onFail can receive a null message.
          callback.onFail(code, json == null ? null : json.optString("message"));
        }
      }

      @Override
      public void onError(HttpError httpError) {
        // String.valueOf turns the error into text and also covers a null error.
        callback.onFail(-1, String.valueOf(httpError));
      }

      // Start and progress are not passed to the callback; only onEnd or onError completes it.
      @Override
      public void onStart() {
      }

      @Override
      public void onProgress(int current, int total) {
      }
    });
    // The request is queued on the shared async pool, so this method returns before the upload
    // begins and the callback fires later.
    HttpGroupUtils.getHttpGroupaAsynPool().add(httpSetting);
  }

  /**
   * Lowers the JPEG quality, then halves the size, until the bytes fit maxSize.
   */
  private static byte[] compressToSize(Bitmap bitmap, int maxSize) {
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    Bitmap current = bitmap;
    // Each pass that is still too large first lowers quality by 10, down to 10, and only then
    // halves the width and height.
    int quality = 100;
    current.compress(Bitmap.CompressFormat.JPEG, quality, out);
    // The loop stops once the bytes fit or either side is 1 pixel or less, so a large image can
    // still come back over maxSize. For example, a 400x300 image that is too big at quality 10 is
    // then tried at 200x150, then 100x75, and so on until one side reaches 1.
    while (out.size() > maxSize && current.getWidth() > 1 && current.getHeight() > 1) {
      if (quality > 10) {
        quality -= 10;
      } else {
        Bitmap smaller = Bitmap.createScaledBitmap(current, current.getWidth() / 2, current.getHeight() / 2, true);
        // The caller's bitmap is never recycled here; each intermediate copy is recycled as soon
        // as it is replaced.
        if (current != bitmap) {
          current.recycle();
        }
        current = smaller;
      }
      // reset drops the previous attempt, so out.size() measures only the newest encoding.
      out.reset();
      current.compress(Bitmap.CompressFormat.JPEG, quality, out);
    }
    // The last scaled copy is freed as well, since its bytes are already in out.
    if (current != bitmap) {
      current.recycle();
    }
    return out.toByteArray();
  }
}
