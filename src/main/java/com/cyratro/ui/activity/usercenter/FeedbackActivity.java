/*
 * Collects a feedback report (one selected problem type, a contact phone, an optional name and
 * email, text or consult choices, and up to six pictures) and submits it through a
 * FeedbackPresenter. initData requests the feedback email and the type list, and the presenter's
 * observers call back into showDicTypesPage, showDicTypesFiltered and setEditable. The type tags
 * and picture tiles are rebuilt from the shared checkTypes and imagePaths lists after every
 * change. Pictures come from the camera or gallery via onActivityResult, and imagePaths keeps a
 * trailing CAMERA marker for the add tile. On submit, pictures are compressed and uploaded before
 * the request is sent; without pictures the request goes out at once.
 */
package com.cyratro.ui.activity.usercenter;

import com.blankj.utilcode.util.KeyboardUtils;
import app.common.SpUtils;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyratro.R;
import com.cyratro.app.App;
import com.cyratro.base.BaseActivity;
import com.cyratro.model.device.DicTypeResponse;
import com.cyratro.model.usercenter.CheckData;
import com.cyratro.model.usercenter.FeedbackRequest;
import com.cyratro.ui.activity.PhotoViewActivity;
import com.cyratro.ui.dialog.NormalBottomSelectDialog;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.regex.Pattern;

import alarm.presenter.FeedbackPresenter;
import alarm.presenter.FeedbackEmailObserver;
import alarm.presenter.FeedbackListObserver;
import alarm.presenter.ImageCompressTask;
import alarm.presenter.ImageUploadTask;

import api.ApiClient;

import app.alarm.view.DicTypePagingView;

import filter.PhoneInputFilter;

import app.ui.base.BasePresenter;
import app.ui.base.ApiResponse;

import dialogs.ConfirmDialog;

import app.common.ActivityCloseListener;
import app.common.ViewHelper;
import app.common.ToastUtils;
import app.common.EnergyLog;

import io.reactivex.Scheduler;
import io.reactivex.Single;

import adapter.DicTypeAdapter;
import adapter.SelectDialogListener;

import image.ImageLoader;

import paths.PathUtils;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.operators.single.SingleCreate;
import io.reactivex.schedulers.Schedulers;

public class FeedbackActivity extends BaseActivity implements DicTypePagingView {

    @BindView(R.id.flowLayout_type)
    public TagFlowLayout flowLayoutType;
    @BindView(R.id.flowLayout_image_list)
    public TagFlowLayout flowLayoutImageList;

    @BindView(R.id.et_phone)
    public EditText etPhone;
    @BindView(R.id.et_name)
    public EditText etName;
    @BindView(R.id.et_email)
    public EditText etEmail;
    @BindView(R.id.et_feedback)
    public EditText etFeedback;
    @BindView(R.id.bt_submit)
    public Button btSubmit;
    @BindView(R.id.layout_content)
    public ViewGroup layoutContent;
    @BindView(R.id.layout_consult)
    public ViewGroup layoutConsult;
    @BindView(R.id.recycler_consult)
    public RecyclerView recyclerConsult;

    /**
     * One entry per feedback type, where checkState 1 marks the chosen one; null until the list
     * arrives, or when the server returns an empty list.
     */
    public List<CheckData> checkTypes;
    /**
     * Consult options shown in the grid when the type with code "03" is chosen; kept only from a
     * successful response.
     */
    public List<DicTypeResponse.DicType> dicTypes;
    /**
     * Ids picked in the consult grid; cleared whenever consult mode is entered with options
     * loaded, and sent only while the consult panel is visible.
     */
    public Set<String> consultIds = new HashSet<>();
    /**
     * Set once a submission is dispatched and cleared in setEditable, so a second tap cannot start
     * a parallel request.
     */
    public boolean submitting = false;


    /**
     * Picture paths, always followed by the CAMERA marker as the last entry, which renders the add
     * tile; submit and appendImages strip the marker before working on the real paths.
     */
    public List<String> imagePaths = new ArrayList<>();

    public static final int DEFAULT_VALUE = 0;

    /**
     * Position where takePhoto inserts the pending capture path and where a cancelled capture
     * removes it again.
     */
    public int imageIndex = DEFAULT_VALUE;


    @Override
    public void initData() {
        // The loading view stays up while both requests run on the io scheduler; their results are
        // delivered on the main thread to observers bound to the presenter.
        ViewHelper.showLoading(this, true);
        Single<ApiResponse<HashMap<String, String>>> emailObservable = ApiClient.getService().getFeedbackEmail();
        Scheduler scheduler = Schedulers.io();
        emailObservable.subscribeOn(scheduler).observeOn(AndroidSchedulers.mainThread()).subscribe(new FeedbackEmailObserver((FeedbackPresenter) presenter));
        ApiClient.getService().getFeedbackTypes().subscribeOn(scheduler).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new FeedbackListObserver((FeedbackPresenter) presenter));
    }

    @Override
    public void initView() {
        ibtToobarRight.setVisibility(View.GONE);

        InputFilter phoneInputFilter = new PhoneInputFilter();
        etPhone.setFilters(new InputFilter[]{phoneInputFilter});
        imagePaths.clear();
        // Start with only the marker, so the grid shows just the add tile.
        imagePaths.add(CAMERA);
        bindImageTags(imagePaths);
    }

    @Override
    public String getTitleText() {
        return App.appContext.getString(R.string.launch_feedback);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_feedback;
    }

    @Override
    public BasePresenter createPresenter() {
        return new FeedbackPresenter();
    }

    @OnClick
    public void onViewClick(View v) {
        if (!ViewHelper.canClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.ibt_toolbar_left: { //返回
                onBackPressed();
                break;
            }
            case R.id.bt_submit: {
                // A tap during an ongoing submission only brings the loading view back.
                if (submitting) {
                    ViewHelper.showLoading(this, true);
                    return;
                }
                if (checkTypes == null || checkTypes.size() == 0) {
                    ToastUtils.showToast(App.appContext.getString(R.string.select_problem_type), Toast.LENGTH_SHORT);
                    return;
                }
                String type = "";
                // The first checked type wins; the tag click handler keeps at most one checked.
                for (CheckData item : checkTypes) {
                    if (item.getCheckState() == 1) {
                        type = item.getDictCode();
                        break;
                    }
                }
                if (TextUtils.isEmpty(type)) {
                    ToastUtils.showToast(App.appContext.getString(R.string.select_problem_type), Toast.LENGTH_SHORT);
                    return;
                }

                String phoneNum = etPhone.getText().toString().trim();
                if (TextUtils.isEmpty(phoneNum)) {
                    ToastUtils.showToast(App.appContext.getString(R.string.input_contact_phone), Toast.LENGTH_SHORT);
                    return;
                }
                String email = etEmail.getText().toString().trim();
                // Email is optional: empty passes, otherwise it must be word characters (with -, +
                // or . joins), an @, and a dotted domain.
                if (!TextUtils.isEmpty(email) && !(email != null && email.length() > 0
                        && Pattern.matches("^\\w+([-+.]\\w+)*@\\w+([-.]\\w+)*\\.\\w+([-.]\\w+)*$", email))) {
                    ToastUtils.showToast(App.appContext.getString(R.string.input_email_format), Toast.LENGTH_SHORT);
                    return;
                }
                String content = etFeedback.getText().toString().trim();
                // Text is required only in normal mode; in consult mode at least one consult id is
                // required instead.
                if (layoutContent.getVisibility() == View.VISIBLE && TextUtils.isEmpty(content)) {
                    ToastUtils.showToast(App.appContext.getString(R.string.input_feedback_content), Toast.LENGTH_SHORT);
                    return;
                }
                if (layoutConsult.getVisibility() == View.VISIBLE && consultIds.size() == 0) {
                    ToastUtils.showToast(App.appContext.getString(R.string.choice_feedback_consult), Toast.LENGTH_SHORT);
                    return;
                }
                String userName = SpUtils.getString("userName");
                FeedbackRequest feedbackRequest = new FeedbackRequest(content, type, userName, phoneNum, email);
                if (layoutConsult.getVisibility() == View.VISIBLE && consultIds.size() > 0) {
                    feedbackRequest.setConsults(consultIds);
                }
                String name = etName.getText().toString().trim();
                if (!TextUtils.isEmpty(name)) {
                    feedbackRequest.setContacts(name);
                }
                // Copy without the trailing marker, e.g. [a, b, CAMERA] becomes [a, b]; with only
                // the marker the list ends up empty.
                List<String> pictureList = new ArrayList<>(imagePaths);
                if (pictureList.size() >= 1) {
                    pictureList.remove(pictureList.size() - 1);
                }
                feedbackRequest.setImageList(pictureList);

                FeedbackPresenter feedbackPresenter = (FeedbackPresenter) presenter;
                feedbackPresenter.feedback = feedbackRequest;
                List<String> imageList = feedbackRequest.getImageList();
                // The picture list is detached from the stored request and handed to the compress
                // task and upload observer as its own list.
                feedbackPresenter.feedback.setImageList(null);
                if (imageList != null && imageList.size() > 0) {
                    // images are processed first, the request is sent afterwards
                    ViewHelper.showLoading((Activity) feedbackPresenter.getView(), true);
                    ImageCompressTask compressTask = new ImageCompressTask(feedbackPresenter, imageList);
                    new SingleCreate<>(compressTask).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new ImageUploadTask(feedbackPresenter, imageList));
                } else {
                    feedbackPresenter.submitFeedback(feedbackRequest);
                }
                // Set on both paths, the picture chain and the direct submit.
                submitting = true;
                break;
            }

        }

    }

    @Override
    public void setEditable(boolean success) {
        // Receives the outcome of a submission; clearing submitting lets a failed attempt be
        // retried by tapping again.
        submitting = false;
        if (success) {
            // After success the button stays dead and the screen closes about 1000 ms later.
            btSubmit.setClickable(false);
            ToastUtils.showToast(App.appContext.getString(R.string.feedback_success), Toast.LENGTH_SHORT);
            etPhone.postDelayed(new Runnable() {
                @Override
                public void run() {
                    finish();
                }
            }, 1000);
        } else {
            // On failure, a dialog shows the stored feedback email, or a built-in fallback address
            // when none is stored.
            String feedbackEmail = SpUtils.getString("feedbackEmail");
            if (TextUtils.isEmpty(feedbackEmail)) {
                feedbackEmail = "service@support.example";
            }
            ConfirmDialog confirmDialog = new ConfirmDialog(this);
            confirmDialog.message = String.format(App.appContext.getString(R.string.feedback_failed), feedbackEmail);
            confirmDialog.centerAligned = true;
            confirmDialog.buttonMode = 1;
            confirmDialog.show();
        }
    }

    @Override
    public void showDicTypesPage(List<DicTypeResponse.DicType> dicTypeList, boolean success) {
        // A failed or null result leaves the previous types untouched. Each type becomes a
        // CheckData with its list index, state 0 (unchecked), name and code; an empty list sets
        // checkTypes to null, so submit asks for a type.
        if (success && dicTypeList != null) {
            List<CheckData> typeList;
            if (dicTypeList.size() > 0) {
                typeList = new ArrayList<>();
                for (int i = 0; i < dicTypeList.size(); i++) {
                    DicTypeResponse.DicType dicType = dicTypeList.get(i);
                    typeList.add(new CheckData(i, 0, dicType.getDictName(), dicType.getDictCode()));
                }
            } else {
                typeList = null;
            }
            checkTypes = typeList;
            bindTypeTags(this.checkTypes);
        }
    }

    @Override
    public void showDicTypesFiltered(List<DicTypeResponse.DicType> types, boolean success) {
        if (success && types != null) {
            this.dicTypes = types;
        }
    }

    /**
     * Does nothing for a null or empty list, so the flow layout keeps whatever it showed before.
     */
    public final void bindTypeTags(List<CheckData> typeList) {
        if (typeList == null || typeList.size() == 0) {
            return;
        }
        List<CheckData> types = typeList;
        TagAdapter tagAdapter = new TagAdapter(types) {
            @Override
            public int getCount() {
                return types.size();
            }

            @Override
            public View getView(FlowLayout parent, int position, Object obj) {
                CheckData type = (CheckData) obj;
                RadioButton radioButton = (RadioButton) LayoutInflater.from(App.appContext)
                        .inflate(R.layout.radio_button_item, flowLayoutType, false);
                radioButton.setText(type.getContent());
                int checkState = type.getCheckState();
                // States -1 and 0 render unchecked and 1 checked; other values keep the inflated
                // default.
                switch (checkState) {
                    case -1:
                    case 0: {
                        radioButton.setChecked(false);
                        break;
                    }
                    case 1: {
                        radioButton.setChecked(true);
                        break;
                    }
                }
                return radioButton;
            }
        };
        flowLayoutType.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // Single-select toggle: tapping an unchecked type clears all others and checks it,
                // while tapping the checked type unchecks it and leaves the panels as they are.
                CheckData checkData = checkTypes.get(position);
                if (checkData.getCheckState() != 1) {
                    for (CheckData item : checkTypes) {
                        item.setCheckState(0);
                    }
                    checkData.setCheckState(1);
                    // Type "03" swaps the text panel for the consult grid; the grid and consultIds
                    // are reset only when dicTypes has already loaded.
                    if ("03".equals(checkData.getDictCode())) {
                        layoutConsult.setVisibility(View.VISIBLE);
                        layoutContent.setVisibility(View.GONE);
                        List<DicTypeResponse.DicType> dicTypes1 = dicTypes;
                        if (dicTypes1 != null) {
                            consultIds.clear();
                            DicTypeAdapter dicTypeAdapter = new DicTypeAdapter(FeedbackActivity.this, R.layout.dic_type_item, dicTypes1);
                            recyclerConsult.setLayoutManager(new GridLayoutManager(App.appContext, 2));
                            recyclerConsult.setAdapter(dicTypeAdapter);
                        }
                    }else {
                        layoutConsult.setVisibility(View.GONE);
                        layoutContent.setVisibility(View.VISIBLE);
                    }
                } else {
                    checkData.setCheckState(0);
                }
                // Rebuilding the adapter is what redraws the radio buttons with the new states.
                bindTypeTags(checkTypes);
                return false;
            }
        });
        flowLayoutType.setAdapter(tagAdapter);
    }


    /**
     * Binds one tile per entry in pictures; the last entry is the marker and becomes the add tile,
     * while every other entry loads its image.
     */
    public final void bindImageTags(List<String> pictures) {

        TagAdapter tagAdapter = new ImageAdapter(this, pictures) {
            @Override
            public int getCount() {
                return pictures.size();
            }

            @Override
            public View getView(FlowLayout parent, int position, Object obj) {
                String imagePath = (String) obj;
                ConstraintLayout view = (ConstraintLayout) LayoutInflater.from(App.appContext)
                        .inflate(R.layout.image_item, flowLayoutImageList, false);
                ImageView ivImageItem = view.findViewById(R.id.iv_image_item);
                ImageButton ibDelete = view.findViewById(R.id.ibt_delete_item);

                if (position == pictures.size() - 1) {
                    ImageView ivAddItem = view.findViewById(R.id.iv_add_item);
                    // Seven entries means six pictures plus the marker, which is the limit, so the
                    // add tile is hidden entirely.
                    if (pictures.size() >= 7) {
                        ibDelete.setVisibility(View.GONE);
                        ivImageItem.setVisibility(View.GONE);
                        ivAddItem.setVisibility(View.GONE);
                        return view;
                    } else {
                        ibDelete.setVisibility(View.INVISIBLE);
                        ivImageItem.setVisibility(View.INVISIBLE);
                        ivAddItem.setVisibility(View.VISIBLE);
                        // Here this is the adapter, which gives the listener both the activity and
                        // the picture list.
                        ivAddItem.setOnClickListener(new FeedbackImageClickListener(this, position));
                    }
                } else {
                    ImageLoader.load(App.appContext,pictures.get(position),ivImageItem);
                }
                ibDelete.setOnClickListener(new FeedbackImageDeleteListener(this, position));
                return view;
            }
        };
        flowLayoutImageList.setAdapter(tagAdapter);
        flowLayoutImageList.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {

            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // Taps on the add tile are not consumed here; a picture tile opens the full-screen
                // viewer with its path.
                if (position == pictures.size() - 1) {
                    return false;
                }
                String picPath = pictures.get(position);
                Intent intent = new Intent(FeedbackActivity.this, PhotoViewActivity.class);
                intent.putExtra("picUrl",picPath);
                startActivity(intent);

                return true;
            }
        });
    }

    private static final String CAMERA = "Camera";

    /**
     * Tags of the picture grid; the tiles' click listeners reach the pictures and the screen through
     * it.
     */
    public abstract static class ImageAdapter extends TagAdapter {
        public final FeedbackActivity activity;
        public final List<String> images;

        public ImageAdapter(FeedbackActivity activity, List<String> images) {
            super(images);
            this.activity = activity;
            this.images = images;
        }
    }

    /**
     * With isOne the dialog opens in delete mode for tile max; otherwise it offers the camera and
     * album choices, and the chosen action goes to a SelectDialogListener built on the activity.
     */
    public static void showSelectDialog(FeedbackActivity activity, boolean isOne, int max) {
        NormalBottomSelectDialog normalBottomSelectDialog = new NormalBottomSelectDialog(activity, R.style.NormalDialog);
        normalBottomSelectDialog.listener = new SelectDialogListener(activity);

        if (isOne) {
            normalBottomSelectDialog.selectedTag = max;
            normalBottomSelectDialog.deleteMode = true;
        } else {
            List<String> list = new ArrayList<>();
            list.add(App.appContext.getString(R.string.camera));
            list.add(App.appContext.getString(R.string.album));
            normalBottomSelectDialog.items.clear();
            normalBottomSelectDialog.items.addAll(list);
        }
        normalBottomSelectDialog.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        switch (requestCode) {
            // takePhoto already inserted the target path before launching the camera, so success
            // only needs a redraw, while a cancel or failure drops that placeholder.
            case 10: { // take photo
                if (resultCode == RESULT_OK) {
                    bindImageTags(imagePaths);
                } else {
                    if (imagePaths.size() > imageIndex) {
                        imagePaths.remove(imageIndex);
                    }
                }
                break;
            }
            case 11: { // pick from gallery
                if (resultCode == RESULT_OK) {
                    // A single pick arrives as getData; a multi-select arrives as ClipData. Paths
                    // that cannot be resolved from their URI are skipped.
                    Uri singlePicUri = data.getData();
                    EnergyLog.logInfo("FeedbackActivity---singlePicUri::" + singlePicUri);
                    List<String> newImagePath = new ArrayList<>();
                    if (singlePicUri != null) {
                        String imagePath = ViewHelper.getFilePathFromUri(singlePicUri);
                        if (!TextUtils.isEmpty(imagePath)) {
                            newImagePath.add(imagePath);
                        }
                        appendImages(newImagePath, imagePaths);
                    } else {
                        ClipData multiplePicsUri = data.getClipData();
                        if (multiplePicsUri != null && multiplePicsUri.getItemCount() != 0) {
                            for (int i = 0; i < multiplePicsUri.getItemCount(); i++) {
                                String imagePath = ViewHelper.getFilePathFromUri(multiplePicsUri.getItemAt(i).getUri());
                                if (!TextUtils.isEmpty(imagePath)) {
                                    newImagePath.add(imagePath);
                                }
                            }
                            appendImages(newImagePath, imagePaths);
                        }
                    }
                }
                break;
            }

        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Merges new paths in front of the marker and caps the total at six, trimming the newest.
     * Example: [a, b, c, CAMERA] plus five paths gives 8 after removing the marker, so 2 are
     * dropped from the end, then the marker is re-added, for 7 entries.
     */
    public final void appendImages(List<String> newImagePath, List<String> finalImagePathList) {
        if (newImagePath.size() == 0 || finalImagePathList == null) {
            return;
        }
        if (finalImagePathList.size() >= 1) {
            finalImagePathList.remove(finalImagePathList.size() - 1);
        }
        finalImagePathList.addAll(newImagePath);
        if (finalImagePathList.size() > 6) {
            ToastUtils.showToast(App.appContext.getString(R.string.select_max_six_pic), Toast.LENGTH_SHORT);
            int deleteNum = finalImagePathList.size() - 6;
            for (int i = 0; i < deleteNum; i++) {
                finalImagePathList.remove(finalImagePathList.size() - 1);
            }
        }

        finalImagePathList.add(CAMERA);

        //显示图片
        bindImageTags(finalImagePathList);
        EnergyLog.logInfo("getPic---handleImageOnKitKat---newImagePath:" + newImagePath.toString());
    }


    /**
     * Lets the gallery return several images; the result comes back under request code 10's
     * sibling, 11.
     */
    public final void pickImages() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        intent.setType("image/*");
        startActivityForResult(intent, 11);
    }

    /**
     * Builds a timestamped .jpg path in the external cache directory and reserves it in imagePaths
     * before the camera writes to it. From Android N on, a FileProvider content URI is required,
     * because file URIs may not be passed to other apps.
     */
    public final void takePhoto() {
        StringBuilder thumbDir = new StringBuilder(getExternalCacheDir().getPath());
        SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMddHHmmss");
        String timestamp = formatter.format(new Date());
        String imagePath = PathUtils.concat(thumbDir.toString(), "/", (timestamp + ".jpg"));
        imagePaths.add(imageIndex, imagePath);
        File takePhoto = new File(imagePath);
        Uri imageUri = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            imageUri = FileProvider.getUriForFile(FeedbackActivity.this, "com.cyratro.provider", takePhoto);
        } else {
            imageUri = Uri.fromFile(takePhoto);
        }
        Intent intent = new Intent();
        intent.setAction(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        startActivityForResult(intent, 10);

    }

    @Override
    public void onBackPressed() {
        // Confirmation is needed when a type is checked, when phone or feedback text is entered,
        // or when at least one picture is added (more than just the marker); name and email alone
        // do not count.
        boolean needConfirm = false;
        if (checkTypes != null) {
            for (CheckData item : checkTypes) {
                if (item.getCheckState() == 1) {
                    needConfirm = true;
                    break;
                }
            }
        }
        if (!needConfirm) {
            String phoneNum = etPhone.getText().toString();
            String feedback = etFeedback.getText().toString();
            if (!TextUtils.isEmpty(phoneNum) || !TextUtils.isEmpty(feedback)) {
                needConfirm = true;
            } else if (imagePaths != null && imagePaths.size() > 1) {
                needConfirm = true;
            }
        }

        if (needConfirm) {
            String confirmMsg = App.appContext.getString(R.string.give_up_feedback);
            KeyboardUtils.hideSoftInput(this);
            ConfirmDialog confirmDialog = new ConfirmDialog(this, confirmMsg, new ActivityCloseListener(this));
            confirmDialog.centerAligned = true;
            confirmDialog.show();
        } else {
            super.onBackPressed();
        }

    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onDestroy() {
        // FeedbackPresenter moved the shared client to the gateway; the rest of the app talks to
        // the energy server.
        ApiClient.reset();
        super.onDestroy();
    }
}
