/*
 * Screen for viewing and editing the signed-in user's profile: avatar, nickname, sex and birthday,
 * plus entries for account security and account deletion. On create it reads the cached profile
 * from PersonalInfoManager. If the profile is complete, refreshViews fills the rows; if not, the
 * profile is requested again and a retry tip appears on failure. Nickname and sex are edited in
 * other activities, whose results come back through onActivityResult request codes 4 and 5. The
 * birthday goes through a DatePickerDialog and updateUserInfo, and returns via
 * UserInfoUpdateListener and applyBirthday. Avatar changes chain gallery or camera (codes 1, 2)
 * into a crop step (3 or 33) and then an upload, with cameraUri and cropUri carrying the files
 * between steps, and setLocked(true) blocks the rows and back navigation while the upload runs.
 */
package com.weltetia.global.bundles.personal.usermanager.view.activity;

import android.app.DatePickerDialog;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.ImageDecoder;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.FileProvider;

import com.weltetia.app.util.image.JDDisplayImageOptions;
import com.weltetia.cleanmvp.engine.HttpGroupUtil;
import com.weltetia.cleanmvp.presenter.BaseNavigator;
import com.weltetia.cleanmvp.presenter.BasePresenter;
import com.weltetia.cleanmvp.ui.MvpBaseActivity;
import com.weltetia.common.BaseActivity;
import com.weltetia.common.deeplinkhelper.DeepLinkCommonHelper;
import com.weltetia.common.login.LoginUserHelper;
import com.weltetia.common.ui.JDCircleImageView;
import com.weltetia.common.ui.JDDialog;
import com.weltetia.common.ui.JDDialogFactory;
import com.weltetia.common.userphoto.DialogUtil;
import com.weltetia.common.userphoto.OnPickImageDone;
import com.weltetia.common.userphoto.SystemPhotoUtil;
import com.weltetia.common.utils.JDImageUtils;
import com.weltetia.common.utils.JDMobileConfigUtils;
import com.weltetia.common.utils.PersonalInfoManager;
import com.weltetia.common.utils.StringUtil;
import com.weltetia.common.utils.ToastUtil;
import com.weltetia.global.bundles.personal.common.PersonalMtaUtils;
import com.weltetia.global.bundles.personal.common.PersonalUtils;
import com.weltetia.global.bundles.personal.feature.R;
import com.weltetia.global.bundles.personal.nav.PersonalNavigator;
import com.weltetia.global.bundles.personal.presenter2.PersonalPresenter;
import com.weltetia.global.bundles.personal.setting.view.view.PersonalItemTitle;
import com.weltetia.global.bundles.personal.view2.PersonalView;
import com.weltetia.jdsdk.JdSdk;
import com.weltetia.jdsdk.config.HostConfig;
import com.weltetia.jdsdk.mta.JDMtaUtils;
import com.weltetia.jdsdk.network.toolbox.HttpSetting;
import com.weltetia.jdsdk.widget.ToastUtils;
import com.weltetia.sdk.language.LanguageController;
import com.weltetia.sdk.log.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 用户资料修改页面
 */
public class PersonalInfoSecActivity extends MvpBaseActivity<PersonalPresenter, PersonalNavigator> implements PersonalView, View.OnClickListener, View.OnLongClickListener {
    private static final String TAG = "PersonalInfoSecActivity";
    private static final String PAGE_ID = "MyJD_PersonalInformation";
    JDCircleImageView avatarView;
    private PersonalItemTitle nickNameItem;
    private PersonalItemTitle sexItem;
    private PersonalItemTitle birthdayItem;
    private PersonalItemTitle securityItem;
    private ScrollView scrollView;
    private PersonalItemTitle userNameItem;
    private PersonalItemTitle deleteAccountItem;
    private View avatarContainer;
    /**
     * Scratch calendar that the date picker's onDateChanged writes into to build the dialog title;
     * showBirthdayPicker replaces it with a fresh instance before each dialog is built, so it is
     * null until the picker is first opened.
     */
    private Calendar birthdayCalendar;


    // 耗时操作进行中不允许点击各种功能按钮
    private boolean locked = false;

    /**
     * Shared profile cache from PersonalInfoManager.getInstance(), assigned in onCreate; most
     * reads below go through it and first check that its profile is available.
     */
    private PersonalInfoManager infoManager;

    /**
     * The error tip and its retry button are looked up only when onCreate finds the profile
     * missing; onHideModal touches tipView and is reached only through infoRequestListener, which
     * is used only in that same branch.
     */
    private View tipView;
    private ImageView tipImage;
    private Button retryButton;
    /**
     * Set by infoRequestListener.onError and cleared before each request; onHideModal reads it to
     * choose between showing the tip and showing the content.
     */
    private boolean loadFailed;

    /**
     * Callback for the profile request started in onCreate or by the retry button; both branches
     * post to the activity before touching any view.
     */
    private PersonalInfoManager.PersonalInfoRequestListener infoRequestListener = new PersonalInfoManager.PersonalInfoRequestListener() {

        @Override
        public void onEnd() {
            post(new Runnable() {
                public void run() {
                    // Refreshes only when the request actually filled the profile; otherwise the
                    // rows stay empty and, within this class, without click listeners, because
                    // refreshViews is where they are first attached.
                    if (!isInfoMissing()) {
                        refreshViews();
                    }
                    onHideModal();
                }
            });
        }

        @Override
        public void onError() {
            // Set before posting so that onHideModal sees the failure and shows the tip.
            loadFailed = true;
            post(new Runnable() {
                public void run() {
                    onHideModal();
                }
            });
        }

    };

    public void onHideModal() {
        if (loadFailed) {
            tipView.setVisibility(View.VISIBLE);
            scrollView.setVisibility(View.INVISIBLE);
        } else {
            tipView.setVisibility(View.GONE);
            scrollView.setVisibility(View.VISIBLE);
        }
    }


    /**
     * 刷新用户信息
     */
    private void refreshViews() {
        // Unlocking also attaches every row's click listener and the user name's long-press
        // listener, so from here on the rows react to taps.
        this.setLocked(false);
        TextView title = avatarContainer.findViewById(R.id.fv);
        title.setText(getString(R.string.al));
        String middle = infoManager.getMiddleAvatarUrl();
        // An empty middle-size URL shows the default avatar directly; otherwise the same default
        // is shown while loading, for an empty URI and on failure.
        if (TextUtils.isEmpty(middle)) {
            avatarView.setImageResource(R.drawable.personal_user_info_avatar_default);
        } else {
            JDDisplayImageOptions avatarDisplayOption = new JDDisplayImageOptions()
                        .showImageForEmptyUri(R.drawable.personal_user_info_avatar_default)
                        .showImageOnFail(R.drawable.personal_user_info_avatar_default)
                        .showImageOnLoading(R.drawable.personal_user_info_avatar_default);
            JDImageUtils.displayImage(middle, avatarView, avatarDisplayOption);
        }

        userNameItem.setTitle(getString(R.string.br));
        // The user name row is read-only here: it has no arrow, and a tap only shows a toast (see
        // onClick).
        userNameItem.setArrowVisibility(View.INVISIBLE);
        userNameItem.setSubtitle(infoManager.getUserInfoSns().unickName);

        nickNameItem.setTitle(getString(R.string.bn));
        nickNameItem.setArrowVisibility(View.VISIBLE);
        nickNameItem.setSubtitle(infoManager.getUserInfoSns().petName);

        // Sex 0 and 1 each pick their own label; any other value, such as the 2 used elsewhere in
        // this class when nothing is known, keeps the R.string.bp label.
        String sex = getString(R.string.bp);
        if (infoManager.getUserInfoSns().sex == 0) {
            sex = getString(R.string.bm);
        } else if (infoManager.getUserInfoSns().sex == 1) {
            sex = getString(R.string.bk);
        }
        sexItem.setArrowVisibility(View.VISIBLE);
        sexItem.setTitle(getString(R.string.bq));
        sexItem.setSubtitle(sex);

        birthdayItem.setTitle(getString(R.string.bg));
        birthdayItem.setArrowVisibility(View.VISIBLE);
        // The stored birthday is parsed as yyyy-MM-dd; SimpleDateFormat parsing accepts unpadded
        // numbers, so the "1990-5-5" form built by dateSetListener parses too. On a parse failure
        // the subtitle is left unchanged.
        if (!TextUtils.isEmpty(infoManager.getUserInfoSns().birthday)) {
            Log.d(TAG, "getBirthday：" + infoManager.getUserInfoSns().birthday);
            Date birthdayDate = null;
            try {
                birthdayDate = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).parse(infoManager.getUserInfoSns().birthday);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            if (birthdayDate != null) {
                birthdayItem.setSubtitle(formatBirthday(birthdayDate));
            }
        }

        securityItem.setTitle(getString(R.string.bf));


        deleteAccountItem.setTitle(getString(R.string.bh));

    }

    /**
     * @return true表示没有必要的信息
     */
    private boolean isInfoMissing() {
        // True when there is no manager, the manager reports unavailable, or it holds no profile;
        // callers rely on a false result before dereferencing getUserInfoSns().
        if (infoManager == null
                || !infoManager.isAvailable()
                || infoManager.getUserInfoSns() == null) {
            return true;
        }
        return false;
    }


    /**
     * 点击事件监听器
     */
    @Override
    public void onClick(View view) {
        int id = view.getId();
        // Nickname row: the current subtitle is passed as the editor's starting text, and the
        // editor's answer comes back as request code 4 carrying input_nickname.
        if (id == R.id.c4) {
            PersonalItemTitle itemTitle = null;
            if(view instanceof PersonalItemTitle){
                itemTitle = (PersonalItemTitle)view;
            }
            final String nickname = itemTitle != null?itemTitle.getSubtitle():"";
            Runnable openNicknameEditor = new Runnable() {
                public void run() {
                    Intent intent = new Intent(PersonalInfoSecActivity.this, PersonalModifyActivity.class);
                    intent.putExtra("default_nickname", nickname);
                    startActivityForResult(
                            intent,
                            4);
                }
            };
            // The editor is launched through LoginUserHelper.executeLoginRunnable rather than
            // directly; the birthday, sex and delete-account rows are wrapped the same way.
            LoginUserHelper.getInstance().executeLoginRunnable(this, openNicknameEditor);
            PersonalMtaUtils.onPageClickEvent(this, "Accountset_NickName", "", PAGE_ID);
        } else if (id == R.id.k) {
            Runnable openBirthdayPicker = new Runnable() {
                public void run() {
                    // Any failure while building or showing the picker is swallowed, so the tap
                    // then simply does nothing.
                    try {
                        showBirthdayPicker(PersonalInfoSecActivity.this, PersonalInfoSecActivity.this);
                    } catch (Throwable e) {
                    }
                }
            };
            LoginUserHelper.getInstance().executeLoginRunnable(this, openBirthdayPicker);
            PersonalMtaUtils.onPageClickEvent(this, "Accountset_Birthday", "", PAGE_ID);
        } else if (id == R.id.f4) {
            Runnable openSexSelector = new Runnable() {
                public void run() {
                    Intent intent = new Intent(PersonalInfoSecActivity.this,
                            PersonalSelectActivity.class);
                    // 2 is the value sent when no profile is loaded; the selector replies on
                    // request code 5 with select_sex.
                    int defSex = 2;
                    if (infoManager != null && infoManager.isAvailable() && infoManager.getUserInfoSns() != null) {
                        defSex = infoManager.getUserInfoSns().sex;
                    }
                    intent.putExtra("default_sex", defSex);
                    startActivityForResult(intent,
                            5);
                }
            };
            LoginUserHelper.getInstance().executeLoginRunnable(this, openSexSelector);
            PersonalMtaUtils.onPageClickEvent(this, "Accountset_Gender", "", PAGE_ID);
        }else if(id == R.id.fu){
            // The user name row only shows the manager's noModifyText as a toast and records the
            // click.
            ToastUtils.shortToast(infoManager.noModifyText);
            JDMtaUtils.onClickWithPageId(getThisActivity(), "MyJD_PersonalInformation_UserName", PersonalInfoSecActivity.class.getName(), PAGE_ID);
        }else if (id == R.id.c) {
            PersonalInfoManager pm = PersonalInfoManager.getInstance();
            String url = pm.getAccountSecurityUrl();
            // A missing security URL ends with a toast; otherwise the URL is opened in the shared
            // web activity under the url key.
            if (TextUtils.isEmpty(url)) {
                showToast(getString(R.string.aq));
                return;
            }
            if (!TextUtils.isEmpty(url)) {
                Bundle b = new Bundle();
                b.putString("url", url);
                DeepLinkCommonHelper.startWebActivity(this, b, true);
            }
        } else if (id == R.id.e2) {
            PersonalMtaUtils.onPageClickEvent(this, "Accountset_Head", "", PAGE_ID);
            // The click is recorded first; when the upload config forbids avatar changes, nothing
            // else happens.
            if (!infoManager.getUploadImageConfig().canUpload) {
                return;
            }
            DialogUtil.showPickImageDialog(getThisActivity(), "personal",
                    new OnPickImageDone() {
                        public void onChoice(int action) {
                            // The dialog's action number doubles as the request code: 1 opens the
                            // gallery with code 1, and 2 opens the camera, which openCamera starts
                            // with code 2. A missing target app shows a toast instead of throwing.
                            if (action == 1) {
                                // 跳转相册选择本地图片
                                Intent attachIntent = SystemPhotoUtil
                                        .buildSelectImageFromLocal(getThisActivity());
                                try {
                                    startActivityForResult(attachIntent, action);
                                } catch (ActivityNotFoundException anfe) {
                                    ToastUtil.showToast(StringUtil.getString(com.weltetia.common.R.string.not_find_gallery));
                                }
                            } else if (action == 2) {
                                try {
                                    openCamera(PersonalInfoSecActivity.this);
                                } catch (ActivityNotFoundException anfe) {
                                    ToastUtil.showToast(StringUtil.getString(com.weltetia.common.R.string.not_find_camera));
                                }
                            }
                        }

                        public void onCancel() {
                        }
                    });
        } else if (id == R.id.b) {
            LoginUserHelper.getInstance().executeLoginRunnable(this, new Runnable() {
                @Override
                public void run() {
                    Intent intent = new Intent(PersonalInfoSecActivity.this,
                            PersonalDeleteAccountActivity.class);
                    startActivity(intent);
                }
            });
        }
    }

    static void clearUserPhotos(PersonalInfoSecActivity personalInfoSecActivity) {
        SystemPhotoUtil.deleteFile(SystemPhotoUtil.getUserPhotoFile(true));
        SystemPhotoUtil.deleteFile(SystemPhotoUtil.getUserPhotoFile(false));
        SystemPhotoUtil.deleteFile(null);
    }

    /**
     * Sends the picked or captured image to a system crop activity. On Android N and later the
     * image is read from cameraUri, a content URI, and the cropper is granted access to it; the
     * argument is used only on the fallback path when no cropper resolves. Below N, file URIs are
     * passed directly and the result comes back as request code 3.
     */
    private void startCrop(Uri uriFromActivityResult) {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {

            grantUriPermission("com.android.camera", cameraUri,
                    Intent.FLAG_GRANT_READ_URI_PERMISSION
                            | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);

            Intent intent = new Intent("com.android.camera.action.CROP");

            intent.setDataAndType(cameraUri, "image/*");
            // Output size comes from the upload config, and any value of 0 or less is replaced by
            // 150. For example, imageLong 0 and imageWide 300 give outputX 150 and outputY 300,
            // while the aspect ratio stays 1:1.
            int picWidth = infoManager.getUploadImageConfig().imageLong;
            int picHeight = infoManager.getUploadImageConfig().imageWide;
            picWidth = (picWidth <= 0 ? 150
                    : picWidth);
            picHeight = (picHeight <= 0 ? 150
                    : picHeight);
            intent.putExtra("aspectX", 1);
            intent.putExtra("aspectY", 1);
            intent.putExtra("outputX", picWidth);
            intent.putExtra("outputY", picHeight);

            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            // Only the first matching cropper is used: it gets read and write access to cameraUri
            // here and to cropUri below, and the final intent names it explicitly.
            List<ResolveInfo> resInfoList = getPackageManager()
                    .queryIntentActivities(intent,
                            0);

            int resInfoListSize = 0;
            if (resInfoList != null && resInfoList.size() > 0) {
                grantUriPermission(resInfoList.get(0).activityInfo.packageName, cameraUri,
                        Intent.FLAG_GRANT_READ_URI_PERMISSION
                                | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                resInfoListSize = resInfoList.size();
            }

            // No cropper found: the intent asks any handler of the action to return the bitmap
            // inline (return-data true) from the original URI, with the result arriving as request
            // code 33; any launch failure ends in a toast.
            if (resInfoListSize == 0) {
                try {
                    intent.setDataAndType(uriFromActivityResult, "image/*");
                    intent.putExtra("return-data", true);
                    startActivityForResult(intent, 33);
                } catch (Exception e) {
                    Toast.makeText(this, "Error, wasn't taken image!", Toast.LENGTH_SHORT).show();
                }
            } else {
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                intent.putExtra("crop", "true");
                intent.putExtra("scale", true);
                // The cropper writes a JPEG to crop/2.jpg behind a FileProvider URI and returns
                // code 3, where onActivityResult decodes cropUri.
                File cropFile = getCropFile(cropFileName);
                cropUri = FileProvider.getUriForFile(this, getApplicationContext().getPackageName() + ".fileProvider", cropFile);
                intent.putExtra("return-data", false);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, cropUri);
                intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());

                Intent cropIntent = new Intent(intent);
                ResolveInfo res = resInfoList.get(0);
                cropIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                cropIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                grantUriPermission(res.activityInfo.packageName, cropUri,
                        Intent.FLAG_GRANT_READ_URI_PERMISSION
                                | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                cropIntent.setComponent(new ComponentName(
                        res.activityInfo.packageName,
                        res.activityInfo.name));
                startActivityForResult(cropIntent, 3);

            }
        } else {
            // Pre-N path: plain file URIs, output to the same crop file and the same request code
            // 3, without the aspect or size extras.
            cropUri = Uri.fromFile(getCropFile(cropFileName));
            Intent cropOld = new Intent("com.android.camera.action.CROP");
            cropOld.setFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);

            cropOld.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

            cropOld.setDataAndType(cameraUri, "image/*");
            cropOld.putExtra("crop", "true");
            cropOld.putExtra("scale", true);
            cropOld.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
            cropOld.putExtra("noFaceDetection", true);
            cropOld.putExtra("return-data", false);
            cropOld.putExtra(MediaStore.EXTRA_OUTPUT, cropUri);

            startActivityForResult(cropOld, 3);
        }
    }

    /**
     * Resolves a file in the app's external files crop directory and creates the directory if
     * needed; a failed mkdirs is only logged, and the path is still returned.
     */
    public File getCropFile(String fileName) {
        File dir = new File(getExternalFilesDir(""), "crop");
        if (!dir.exists()) if (!dir.mkdirs()) Log.d("crop","failed to create directory");
        return new File(dir.getPath() + File.separator + fileName);
    }

    /**
     * Returns null for a null URI or on IOException. API 28 and later decode through ImageDecoder;
     * older versions use MediaStore.Images.Media.getBitmap.
     */
    public Bitmap decodeBitmap(Uri uriFromActivityResult) {
        Bitmap bitmap = null;
        if (uriFromActivityResult == null) {
            return bitmap;
        }
        try {
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.O_MR1) {
                ImageDecoder.Source source = ImageDecoder.createSource(getContentResolver(), uriFromActivityResult);
                bitmap = ImageDecoder.decodeBitmap(source);
            } else {
                bitmap = MediaStore.Images.Media.getBitmap(
                        getContentResolver(), uriFromActivityResult);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    /**
     * Sends an updateUserInfo request carrying whichever of the three fields are non-empty.
     * Nothing is sent when the activity is null or finishing, or when all three fields are empty.
     * This class calls it with only a birthday. UserInfoUpdateListener adds the fields in onReady
     * and, on success, routes the outcome according to the activity's type.
     */
    public static void updateUserInfo(final BaseActivity baseActivity, final String nickname, final String sex, final String birthday) {
        if (baseActivity == null || baseActivity.isFinishing()) {
            return;
        }
        if (TextUtils.isEmpty(nickname) && TextUtils.isEmpty(sex) && TextUtils.isEmpty(birthday)) {
            return;
        }
        HttpSetting hs = new HttpSetting();
        hs.setUseFastJsonParser(true);
        hs.setHost(HostConfig.getInstance().getHost("personal_host"));
        hs.setNotifyUser(true);
        hs.setFunctionId("updateUserInfo");
        UserInfoUpdateListener listener = new UserInfoUpdateListener(
                nickname, sex, birthday, baseActivity);
        hs.setListener(listener);
        hs.setEffect(0);//后台去执行
        baseActivity.addHttpGroupWithNPSSetting(hs);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restores the camera and crop URIs so that a result arriving after the activity was
        // recreated still finds its files; onSaveInstanceState writes them under the same keys.
        if (savedInstanceState != null) {
            cameraUri = savedInstanceState.getParcelable("cameraUri");
            cropUri = savedInstanceState.getParcelable("cropUri");
        }

        getIntent();
        setPageId(PAGE_ID);
        infoManager = PersonalInfoManager.getInstance();

        TextView titleView = findViewById(R.id.f_);
        avatarContainer = findViewById(R.id.e2);
        avatarView = avatarContainer.findViewById(R.id.fq);
        nickNameItem = findViewById(R.id.c4);
        sexItem = findViewById(R.id.f4);
        birthdayItem = findViewById(R.id.k);
        securityItem = findViewById(R.id.c);
        titleView.setText(getString(R.string.bo));
        setTitleBack(findViewById(R.id.fa));

        scrollView = findViewById(R.id.ct);
        userNameItem = findViewById(R.id.fu);

        deleteAccountItem = findViewById(R.id.b);

        if (isInfoMissing()) {   // 当基本数据不可用时重新拉取
            tipView = this.findViewById(R.id.bp);

            retryButton = tipView.findViewById(com.weltetia.common.R.id.jd_tip_button);
            retryButton.setText(getString(R.string.an));
            tipImage = tipView.findViewById(com.weltetia.common.R.id.jd_tip_image);
            tipImage.setBackgroundResource(com.weltetia.common.R.drawable.y_03);

            ((TextView) tipView.findViewById(com.weltetia.common.R.id.jd_tip_tv1)).setText(getString(R.string.ao));
            ((TextView) tipView.findViewById(com.weltetia.common.R.id.jd_tip_tv2)).setText(getString(R.string.aj));

            // Retry clears loadFailed before sending the same request again, so a later success
            // hides the tip.
            retryButton.setOnClickListener(
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            loadFailed = false;
                            PersonalInfoManager.requestPersonalInfo(
                                    new HttpGroupUtil().getHttpGroupaAsynPool(PersonalInfoSecActivity.this, null),
                                    infoRequestListener,
                                    2, null, true);

                        }
                    }
            );

            // The first attempt uses the same request parameters and listener as the retry button.
            loadFailed = false;
            PersonalInfoManager.requestPersonalInfo(
                    new HttpGroupUtil().getHttpGroupaAsynPool(this, null),
                    infoRequestListener,
                    2, null, true);
        } else {
            refreshViews();
        }
        // Remote config hides the delete-account row only when deleteAccountDisable is exactly
        // "1"; any other value, including none, shows it.
        String deleteAccountDisable = JDMobileConfigUtils.getConfig("myJD", "deleteAccountDisable");
        if ("1".equals(deleteAccountDisable)) {
            deleteAccountItem.setVisibility(View.GONE);
        } else {
            deleteAccountItem.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onTitleBack() {
        // While locked, the title back button does nothing, so the page cannot be left during an
        // upload; onBackPressed follows the same rule.
        if (locked) {
            return;
        }
        super.onTitleBack();
    }

    @Override
    public boolean onLongClick(View v) {
        int id = v.getId();
        // A long press on the user name copies unickName to the clipboard; an empty name and any
        // thrown error each show their own toast, and true consumes the event. Other views return
        // false.
        if (id == R.id.fu) {
            try {
                String nickName = infoManager.getUserInfoSns().unickName;
                if (!TextUtils.isEmpty(nickName)) {
                    ClipboardManager cmb = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                    cmb.setPrimaryClip(ClipData.newPlainText(null, nickName));
                    ToastUtils.shortToast(this, R.string.b9);
                } else {
                    ToastUtils.shortToast(this, R.string.b8);
                }
            } catch (Throwable e) {
                ToastUtils.shortToast(this, R.string.d);
            }
            return true;
        }
        return false;
    }

    /**
     * 启动相机拍照
     */
    static void openCamera(PersonalInfoSecActivity activity) {
        // The camera writes the full image to cameraFileName in the app's external Pictures
        // directory. The URI is kept in cameraUri because the capture result's data is never read:
        // case 2 of onActivityResult crops from cameraUri. On N and later the URI comes from the
        // packageName.fileProvider authority; below N it is a file URI.
        Intent cameraIntent = new Intent(
                MediaStore.ACTION_IMAGE_CAPTURE);

        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            cameraIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            activity.cameraUri = FileProvider.getUriForFile(activity,
                    activity.getApplicationContext().getPackageName() + ".fileProvider", new File(  activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES), activity.cameraFileName));
        } else {
            activity.cameraUri = Uri.fromFile(new File(
                    activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES), activity.cameraFileName));
        }
        cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT,
                activity.cameraUri);
        activity.startActivityForResult(cameraIntent, 2);
    }

    @NonNull
    private DatePickerDialog createDatePickerDialog(BaseActivity baseActivity, int year, int monthOfYear, int dayOfMonth) {
        // The date-changed override mirrors the current selection into birthdayCalendar and shows
        // it as the dialog title. It uses the same per-language patterns as formatBirthday, but
        // with the device configuration locale. The confirmed date itself arrives through
        // dateSetListener.
        DatePickerDialog dialog = new DatePickerDialog(baseActivity, R.style.a, dateSetListener, year, monthOfYear, dayOfMonth) {
            @Override
            public void onDateChanged(@NonNull DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                super.onDateChanged(view, year, monthOfYear, dayOfMonth);
                birthdayCalendar.set(Calendar.YEAR, year);
                birthdayCalendar.set(Calendar.MONTH, monthOfYear);
                birthdayCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);

                Locale locale = getResources().getConfiguration().locale;
                SimpleDateFormat sdf;
                if ("zh_CN".equals(LanguageController.getAppLanguageCode())) {
                    sdf = new SimpleDateFormat(getString(R.string.ak), locale);
                } else if ("th_TH".equals(LanguageController.getAppLanguageCode())) {
                    sdf = new SimpleDateFormat("dd/MM/yyyy", locale);
                } else {
                    sdf = new SimpleDateFormat("dd/MMM/yyyy", locale);
                }
                setTitle(sdf.format(birthdayCalendar.getTime()));
            }
        };
        return dialog;
    }

    /**
     * zh_CN uses the pattern from R.string.ak with Locale.CHINA, and th_TH gives numeric
     * dd/MM/yyyy. Every other language gives dd/MMM/yyyy in English, so 20 May 1990 becomes
     * 20/May/1990.
     */
    private String formatBirthday(Date birthdayDate) {
        String birthday;
        if ("zh_CN".equals(LanguageController.getAppLanguageCode())) {
            birthday = new SimpleDateFormat(getString(R.string.ak), Locale.CHINA).format(birthdayDate);
        } else if ("th_TH".equals(LanguageController.getAppLanguageCode())) {
            birthday = new SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH).format(birthdayDate);
        } else {
            birthday = new SimpleDateFormat("dd/MMM/yyyy", Locale.ENGLISH).format(birthdayDate);
        }
        return birthday;
    }

    /**
     * Opens the picker on the stored birthday, or on today when none can be read. The stored value
     * is split on '-' and its month shifted to DatePicker's zero-based months, so "1990-05-20"
     * gives 1990, 4, 20. A parse error, fewer than three parts, or any part of 0 or less falls
     * back to the current date. The selectable range runs from 1 January 1930 to now.
     */
    static void showBirthdayPicker(PersonalInfoSecActivity activity, final BaseActivity baseActivity) {
        int birthYear = 0;
        int birthMonth = 0;
        int birthDay = 0;

        try {
            if (activity.infoManager != null && activity.infoManager.isAvailable() && activity.infoManager.getUserInfoSns() != null && !TextUtils.isEmpty(activity.infoManager.getUserInfoSns().birthday)) {
                String[] date = activity.infoManager.getUserInfoSns().birthday.split("-");
                if (date != null && date.length >= 3) {
                    birthYear = Integer.parseInt(date[0]);
                    birthMonth = Integer.parseInt(date[1]);
                    birthDay = Integer.parseInt(date[2]);
                }
            }
        } catch (Exception ignored) {
        }

        int year = birthYear;
        int monthOfYear = birthMonth - 1;
        int dayOfMonth = birthDay;

        if (!(year > 0 && birthMonth > 0 && dayOfMonth > 0)) {
            final Calendar c = Calendar.getInstance();
            year = c.get(Calendar.YEAR);
            monthOfYear = c.get(Calendar.MONTH);
            dayOfMonth = c.get(Calendar.DAY_OF_MONTH);
        }

        // A fresh calendar must exist before the dialog is built, because the dialog's
        // onDateChanged writes into it.
        activity.birthdayCalendar = Calendar.getInstance();

        DatePickerDialog datePickerDialog;

        try {
            datePickerDialog = activity.createDatePickerDialog(baseActivity, year, monthOfYear, dayOfMonth);
        } catch (Exception e) {
            datePickerDialog = activity.createDatePickerDialog(baseActivity, year, monthOfYear, dayOfMonth);
        }

        DatePicker datePicker = datePickerDialog.getDatePicker();
        Date minDate = null;
        try {
            minDate = new SimpleDateFormat("yyyy-MM-dd").parse("1930-1-1");
        } catch (ParseException e) {
            e.printStackTrace();
        }
        if (minDate != null) {
            datePicker.setMinDate(minDate.getTime());
        }
        datePicker.setMaxDate(Calendar.getInstance().getTimeInMillis());
        datePickerDialog.show();

        // Button labels are replaced after show(), since an AlertDialog creates its buttons when
        // it is shown; any failure keeps the default labels.
        try {
            datePickerDialog.getButton(DatePickerDialog.BUTTON_POSITIVE).setText(JdSdk.getInstance().getApplication().getResources().getString(R.string.ap));
            datePickerDialog.getButton(DatePickerDialog.BUTTON_NEGATIVE).setText(JdSdk.getInstance().getApplication().getResources().getString(R.string.ah));
        } catch (Exception e) {
        }
    }

    /**
     * Builds the birthday as year-month-day, with the month made one-based and no zero padding, so
     * 1990, 4, 5 becomes "1990-5-5". Only that field is sent. The page changes only once the
     * server confirms, through BirthdayRefreshTask and applyBirthday.
     */
    private DatePickerDialog.OnDateSetListener dateSetListener = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
            Log.d(TAG, "updateUserInfo; -->> mDateSetListener : " + year + " || " + (month + 1) + " || " + dayOfMonth);
            String birthdayStr = year + "-" + (month + 1) + "-" + dayOfMonth;
            updateUserInfo(PersonalInfoSecActivity.this, null, null, birthdayStr);
        }
    };

    /**
     * Shows msg in a cancelable one-button dialog whose button only dismisses it;
     * UserInfoUpdateListener uses it for rejected nickname updates.
     */
    public static void showErrorDialog(BaseActivity baseActivity, String msg){
        final JDDialog jdErrorDialog = JDDialogFactory.getInstance().createJdDialogWithStyle1(baseActivity, msg, JdSdk.getInstance().getApplication().getResources().getString(R.string.am));
        jdErrorDialog.setCancelable(true);
        jdErrorDialog.setOnLeftButtonClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                jdErrorDialog.dismiss();
            }
        });
        jdErrorDialog.show();
    }

    /**
     * Writes the three avatar URLs into the cached profile and creates its ImageUrls holder if
     * absent; the profile itself must already be loaded.
     */
    static void setImageUrls(PersonalInfoSecActivity activity, String big, String middle, String small) {

        PersonalInfoManager.UserInfoSns userInfoSns = activity.infoManager.getUserInfoSns();
        if (userInfoSns.imageUrls == null) {
            userInfoSns.imageUrls = new PersonalInfoManager.ImageUrls();
        }
        PersonalInfoManager.ImageUrls imageUrls = userInfoSns.imageUrls;
        imageUrls.big = big;
        imageUrls.middle = middle;
        imageUrls.small = small;
    }

    /**
     * 耗时操作未完成时锁定不允许操作其它各种按钮
     */
    final void setLocked(boolean flag) {
        // Locking detaches the click listeners of every row and the user name's long-press
        // listener; unlocking reattaches them all to this activity. The back handlers also read
        // the flag.
        locked = flag;
        if (!flag) {
            avatarContainer.setOnClickListener(this);
            userNameItem.setOnClickListener(this);
            nickNameItem.setOnClickListener(this);
            sexItem.setOnClickListener(this);
            birthdayItem.setOnClickListener(this);
            securityItem.setOnClickListener(this);
            userNameItem.setOnLongClickListener(this);
            deleteAccountItem.setOnClickListener(this);
        } else {
            avatarContainer.setOnClickListener(null);
            userNameItem.setOnClickListener(null);
            nickNameItem.setOnClickListener(null);
            sexItem.setOnClickListener(null);
            birthdayItem.setOnClickListener(null);
            securityItem.setOnClickListener(null);
            userNameItem.setOnLongClickListener(null);
            deleteAccountItem.setOnClickListener(null);
        }
    }

    /**
     * Camera output and crop output URIs, shared by openCamera, startCrop and onActivityResult,
     * and kept across recreation through the saved state.
     */
    Uri cameraUri;
    Uri cropUri;
    /**
     * Fixed file names: the camera image and the copied gallery image use 1.jpg and the crop
     * output uses 2.jpg, so each new pick overwrites the previous one.
     */
    public String cameraFileName ="1.jpg";
    public String cropFileName ="2.jpg";

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable("cameraUri", cameraUri);
        outState.putParcelable("cropUri", cropUri);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only successful results are handled; super is called for every result.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1: {
                    // Gallery result: the picked image is decoded and re-saved as a full-quality
                    // JPEG in crop/1.jpg, and cameraUri is pointed at that copy, so that
                    // startCrop, which reads cameraUri on N and later, crops the app's own file.
                    // The picked URI is still passed on for the no-cropper fallback. A failed copy
                    // is only logged, and the crop is attempted anyway.
                    final Uri imageUriFromActivityResult = data.getData();
                    Bitmap bitmapFromActivityResult = null;
                    try {
                        bitmapFromActivityResult = decodeBitmap(imageUriFromActivityResult);
                        File cropFile = getCropFile(cameraFileName);
                        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
                            cameraUri = FileProvider.getUriForFile(this, getApplicationContext().getPackageName() + ".fileProvider", cropFile);
                        } else {
                            cameraUri = Uri.fromFile(cropFile);
                        }


                        FileOutputStream out = new FileOutputStream(cropFile);
                        if(bitmapFromActivityResult != null) {
                            bitmapFromActivityResult.compress(Bitmap.CompressFormat.JPEG, 100, out);
                        }
                        out.close();


                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    startCrop(data.getData());
                    break;
                }
                case 2:
                    // Camera result: the image is at the cameraUri set by openCamera.
                    startCrop(cameraUri);
                    break;

                case 3: {
                    // Crop result: the file behind cropUri is decoded. When decoding works, the
                    // page locks and the bitmap is uploaded within the configured maxSize, with
                    // PersonalInfoSecCallback receiving the outcome. Result code 10001 is set
                    // whether or not decoding succeeded.
                    Bitmap bitmapFromActivityResult = decodeBitmap(cropUri);
                    if (bitmapFromActivityResult != null) {
                        int maxSize = infoManager.getUploadImageConfig().maxSize;
                        setLocked(true);
                        PersonalUtils.uploadBitmapAndRecycle(this, bitmapFromActivityResult, maxSize, new PersonalInfoSecCallback(this));
                    }
                    setResult(10001);
                    break;
                }
                case 33: {
                    // Fallback crop result: the cropper returned the bitmap inline in the data
                    // extra, which is handled like case 3; 10001 is set only when extras exist.
                    Bundle extras = data.getExtras();
                    if (extras != null) {
                        Bitmap photo = extras.getParcelable("data");
                        if(photo != null) {
                            int maxSize = infoManager.getUploadImageConfig().maxSize;

                            setLocked(true);

                            PersonalUtils.uploadBitmapAndRecycle(this, photo, maxSize, new PersonalInfoSecCallback(this));

                        }
                        setResult(10001);
                    }
                    break;
                }
                case 4: {
                    // Nickname editor result: a non-empty input_nickname updates the manager, the
                    // cached petName and the row subtitle, each step skipped when its target is
                    // unavailable.
                    if (data != null) {
                        String nickname = data.getStringExtra("input_nickname");
                        if (!TextUtils.isEmpty(nickname)) {
                            if (infoManager != null && infoManager.isAvailable()) {
                                infoManager.setNickName(nickname);
                            }
                            if (infoManager != null && infoManager.isAvailable() && infoManager.getUserInfoSns() != null) {
                                infoManager.getUserInfoSns().petName = nickname;
                            }

                            if (nickNameItem != null) {
                                nickNameItem.setSubtitle(nickname);
                            }
                        }
                    }
                    break;
                }
                case 5:
                    if (data != null) {
                        String sexString = data.getStringExtra("select_sex");
                        if (!TextUtils.isEmpty(sexString)) {
                            // Sex selector result: the select_sex string is parsed, and an
                            // unparsable value counts as 2. The cached sex becomes 0, 1 or 2, and
                            // the row shows the matching label, with the R.string.bp label for 2.
                            int sex = 2;
                            try {
                                sex = Integer.parseInt(sexString);
                            } catch (Exception ignored) {
                            }
                            String sexToast = getString(R.string.bp);
                            if (sex == 0) {
                                sexToast = getString(R.string.bm);
                                if (infoManager != null && infoManager.isAvailable() && infoManager.getUserInfoSns() != null) {
                                    infoManager.getUserInfoSns().sex = 0;
                                }
                            } else if (sex == 1) {
                                sexToast = getString(R.string.bk);
                                if (infoManager != null && infoManager.isAvailable() && infoManager.getUserInfoSns() != null) {
                                    infoManager.getUserInfoSns().sex = 1;
                                }
                            } else {
                                if (infoManager != null && infoManager.isAvailable() && infoManager.getUserInfoSns() != null) {
                                    infoManager.getUserInfoSns().sex = 2;
                                }
                            }
                            if (sexItem != null) {
                                sexItem.setSubtitle(sexToast);
                            }
                        }
                    }
                    break;
            }

        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Called through BirthdayRefreshTask after the server accepted a birthday. It stores the
     * string in the cached profile, then parses it as yyyy-MM-dd and shows it through
     * formatBirthday. An empty string is ignored, and a parse failure leaves the row unchanged.
     */
    public void applyBirthday(String birthday) {
        if (TextUtils.isEmpty(birthday)) {
            return;
        }
        if (infoManager != null && infoManager.isAvailable() && infoManager.getUserInfoSns() != null) {
            infoManager.getUserInfoSns().birthday = birthday;
        }
        Date date = null;
        try {
            date = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).parse(birthday);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        if (date != null && birthdayItem != null) {
            birthdayItem.setSubtitle(formatBirthday(date));
        }
    }

    @Override
    protected BaseNavigator createNavigator() {
        return new PersonalNavigator();
    }

    @Override
    protected BasePresenter createPresenter() {
        return new PersonalPresenter();
    }

    @Override
    protected int createLayout() {
        return R.layout.ad;
    }

    @Override
    public boolean isRetain() {
        return false;
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }


    @Override
    public void onBackPressed() {
        if (locked) return;
        super.onBackPressed();
    }
}
