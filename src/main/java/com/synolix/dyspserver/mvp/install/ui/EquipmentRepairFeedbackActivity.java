/*
 * Lets the user write a repair feedback for an order, attach up to six pictures from the camera or
 * the album, and submit it through the presenter. mPictureList holds the chosen image paths in
 * display order, plus a trailing "add_item" placeholder tile while there is room for more.
 * mMaxSelect and isFull track how much room is left. Submitting checks the text, asks for
 * confirmation, and then either sends the feedback at once when there are no pictures, or uploads
 * the pictures first and sends the feedback from uploadProfileSuccess. Camera and album access go
 * through the permissions dispatcher, which calls takePhoto or choosePic once the permissions are
 * held.
 */
package com.synolix.dyspserver.mvp.install.ui;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hengtian.common.base.BaseResponse;
import com.hengtian.common.base.Const;
import com.hengtian.common.utils.ClickOnUtil;
import com.hengtian.common.utils.StatusBarUtil;
import com.synolix.dyspserver.R;
import com.synolix.dyspserver.base.NSOBaseActivity;
import com.synolix.dyspserver.bean.account.UserInfoBean;
import com.synolix.dyspserver.bean.police.OnlineHelpDetailBean;
import com.synolix.dyspserver.mvp.install.contract.EquipmentFeedbackContract;
import com.synolix.dyspserver.mvp.install.presenter.EquipmentFeedbackPresenter;
import com.synolix.dyspserver.mvp.mine.ui.Glide4Engine;
import com.synolix.dyspserver.mvp.police.adapter.AddPictureAdapter;
import com.synolix.dyspserver.uiwidget.BottomDialog;
import com.synolix.dyspserver.uiwidget.CommonDialog;
import com.synolix.dyspserver.uiwidget.CustomToast;
import com.synolix.dyspserver.utils.AppManager;
import com.synolix.dyspserver.utils.CommonUtils;
import com.synolix.dyspserver.utils.UiHelp;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.RuntimePermissions;

/**
 * 报修反馈
 */
@RuntimePermissions
public class EquipmentRepairFeedbackActivity extends NSOBaseActivity<EquipmentFeedbackPresenter> implements EquipmentFeedbackContract.View {

    /**
     * The view binding class fills these fields from the layout by id, and they are null again
     * after unbind.
     */
    @BindView(R.id.add_picture_recyclerview)
    RecyclerView mAddPictureRecyclerView;
    @BindView(R.id.police_order_other_feedback_content_tv)
    TextView mTvFeedbackCount;
    @BindView(R.id.check_order_feedback_content)
    EditText mEtFeedback;
    @BindView(R.id.feedback_submit_btn)
    Button mBtnSubmit;
    @BindView(R.id.order_feedback_police)
    EditText mEtPoliceName;
    @BindView(R.id.order_feedback_police_tv)
    TextView mTvPoliceName;
    private String mTitle;

    private AddPictureAdapter mAddPictureAdapter;
    /**
     * mPictureList lists image paths with "add_item" last whenever fewer than MAX_PICTURE images
     * are present, and mList keeps the most recent album result.
     */
    private List<String> mPictureList, mList;
    /**
     * Counts the slots still free. Each added picture lowers it and each deletion raises it, and
     * it is passed to Matisse as the album selection limit.
     */
    private int mMaxSelect = MAX_PICTURE;
    /**
     * Set once the list reaches MAX_PICTURE and the placeholder has been dropped, so the delete
     * handler knows it must put the placeholder back.
     */
    private boolean isFull = false;
    /**
     * Built fresh in onclick with the text fields; supplementPicture and id are added later, in
     * submit or in uploadProfileSuccess.
     */
    private Map<String, Object> mObjectMap;
    private int mOrderId;
    private Dialog mDialog;
    private int mRoute;
    private int mType;
    private Uri imgUri;
    private final int TAKE_PHOTO = 1;
    private final int CHOOSE_PICTURE = 3;
    private File mPhotoFile;
    private UserInfoBean mUserInfoBean;
    private OnlineHelpDetailBean mOnlineHelpDetailBean;

    /**
     * Bottom sheet offering album or camera, built on first use and reused afterwards.
     */
    private Dialog dialog;

    public static final int MAX_PICTURE = 6;

    @Override
    protected int getContentView() {
        return R.layout.activity_equipment_repair_feedback;
    }

    @Override
    protected void createPresenter() {
        mPresenter = new EquipmentFeedbackPresenter(this, mContext);
    }

    @SuppressLint("ResourceType")
    @Override
    protected void initView() {
        AppManager.getInstance().addActivity(this);
        StatusBarUtil.setStatusBarDarkMode(mContext);
        setBackClickListener(R.mipmap.ic_back_white, v -> {
            finish();
        });
        // Falls back to -1 when the intent has no "id" extra, and that value is sent as the order
        // id.
        mOrderId = getIntent().getIntExtra("id", -1);
        mType = getIntent().getIntExtra("type", 0);
        setTitle("报修反馈");
        mPictureList = new ArrayList<>();
        // The list starts with only the placeholder, so the grid shows one add tile, and submit
        // reads a size of 1 as "no pictures".
        mPictureList.add("add_item");
        mAddPictureRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 4));
        mAddPictureAdapter = new AddPictureAdapter(R.layout.picture_item_layout, mPictureList, mType);
        mAddPictureRecyclerView.setAdapter(mAddPictureAdapter);
        mAddPictureAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (ClickOnUtil.isDoubleClickQuickly()) return;
            if (view.getId() == R.id.delete) {
                // Deleting frees one slot. When the list was full there was no placeholder, so one
                // is appended: with 6 photos, deleting one leaves 5 photos plus "add_item", and
                // mMaxSelect goes from 0 to 1.
                mPictureList.remove(position);
                mMaxSelect++;
                if (isFull) {
                    isFull = false;
                    mPictureList.add("add_item");
                }
                mAddPictureAdapter.setNewData(mPictureList);
            }
        });
        mAddPictureAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Only the last cell opens the picker, and only when not full, because only then is
            // the last cell the placeholder.
            if (!isFull && position == mPictureList.size() - 1) {
                showAddPictureDialog();
            }
        });
        mEtPoliceName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows the current length against 50 in the label; it does not cut the input
                // itself.
                mTvPoliceName.setText("参与警员" + "(" + s.length() + "/50" + ")");
            }
        });
        mEtFeedback.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                mTvFeedbackCount.setText("添加反馈" + "(" + s.length() + "/100" + ")");
            }
        });
    }

    @Override
    protected void initData() {
    }

    private void showAddPictureDialog() {
        if (dialog == null) {
            // Each option goes through the dispatcher, which checks the permissions or requests
            // them before calling choosePic or takePhoto.
            dialog = new BottomDialog.Builder(mContext)
                    .addFromAlbumLinstener(v -> EquipmentRepairFeedbackActivityPermissionsDispatcher.requestChoosePic(EquipmentRepairFeedbackActivity.this))
                    .addTakePhotoLinstener(v -> EquipmentRepairFeedbackActivityPermissionsDispatcher.requestTakePhoto(EquipmentRepairFeedbackActivity.this))
                    .create();
        }
        dialog.show();
    }

    @Override
    public void uploadProfileNoNeed() {

    }

    @OnClick({R.id.feedback_submit_btn})
    public void onclick(View view) {
        if (ClickOnUtil.isDoubleClickQuickly()) return;
        switch (view.getId()) {
            case R.id.feedback_submit_btn:
                // A new map on each tap, so keys from an earlier attempt are not carried over.
                mObjectMap = new HashMap<>();
                String policeName = mEtPoliceName.getText().toString();
                // The participant name may be empty, but it may not contain emoji.
                if (CommonUtils.containsEmoji(policeName)) {
                    CustomToast.showShort(mContext, "暂不支持表情输入");
                    return;
                }
                mObjectMap.put("supplementJoinOfficer", policeName);
                String feedback = mEtFeedback.getText().toString();
                // Text that is only whitespace is rejected, but the untrimmed text is what gets
                // stored.
                if (TextUtils.isEmpty(feedback.trim())) {
                    CustomToast.showShort(mContext, "请输入反馈内容");
                    return;
                } else if (CommonUtils.containsEmoji(feedback)) {
                    CustomToast.showShort(mContext, "暂不支持表情输入");
                    return;
                }
                mObjectMap.put("supplementFeedback", feedback);
                String title = "确定提交维修反馈？";
                String positiveText = "确定";
                // submit runs only from the positive button; the negative button just closes the
                // dialog.
                mDialog = new CommonDialog.Builder(mContext).setTitle(title).setPositiveButton(positiveText, v12 -> {
                    mDialog.dismiss();
                    submit();
                }).setNegativeButton("返回", v1 -> mDialog.dismiss()).createDialog();
                mDialog.show();
                break;
        }
    }

    private void submit() {
        // Only the placeholder means no pictures were added, so the feedback is sent straight away
        // with an empty supplementPicture and no progress indicator.
        if (mPictureList.size() == 1 && mPictureList.get(0).equals("add_item")) {
            mObjectMap.put("supplementPicture", "");
            mObjectMap.put("id", mOrderId);
            mPresenter.addEquipmentRepairFeedback(mObjectMap);
        } else {
            showProgress("正在提交...");
            // The feedback itself is sent later, from uploadProfileSuccess, once the upload
            // returns URLs.
            mPresenter.uploadProfile(mPictureList);
        }
        // The button stays disabled until a success or failure callback enables it again.
        mBtnSubmit.setEnabled(false);
    }

    @Override
    public void uploadProfileSuccess(BaseResponse<List<String>> response) {
        if (response.getData() != null) {
            // Each URL is followed by a comma, so ["a","b"] becomes "a,b," with the trailing comma
            // kept.
            String url = "";
            for (int i = 0; i < response.getData().size(); i++) {
                url = url + response.getData().get(i) + ",";
            }
            mObjectMap.put("supplementPicture", url);
            mObjectMap.put("id", mOrderId);
            mPresenter.addEquipmentRepairFeedback(mObjectMap);
        }
    }

    @Override
    public void uploadProfileFailed(BaseResponse response) {
        CustomToast.showShort(mContext, response.getMessage());
        mBtnSubmit.setEnabled(true);
    }

    @Override
    public void addEquipmentRepairFeedbackSuccess(BaseResponse response) {
        mBtnSubmit.setEnabled(true);
        UiHelp.gotoCommonSubmitSuccessActivity(mContext, 9);
        finish();
    }

    @Override
    public void addEquipmentRepairFeedbackFailed(BaseResponse response) {
        mBtnSubmit.setEnabled(true);
        CustomToast.showShort(mContext, response.getMessage());
    }

    @NeedsPermission({
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
    })
    public void choosePic() {
        // Closes the bottom sheet before the picker opens.
        dialog.dismiss();
        // Limited to JPEG and PNG, with at most mMaxSelect images. The result comes back to
        // onActivityResult under CHOOSE_PICTURE.
        Matisse.from(mContext)
                .choose(MimeType.of(MimeType.JPEG, MimeType.PNG))
                .countable(false)
                .maxSelectable(mMaxSelect)
                .showSingleMediaType(true)
                .gridExpectedSize(getResources().getDimensionPixelSize(R.dimen.grid_expected_size))
                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                .thumbnailScale(0.85f)
                .theme(R.style.Matisse_Dracula)
                .imageEngine(new Glide4Engine())
                .forResult(CHOOSE_PICTURE);
    }

    @NeedsPermission({
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
    })
    public void takePhoto() {
        if (dialog != null) {
            dialog.dismiss();
        }
        // The millisecond timestamp gives each photo its own file name.
        String fileName = System.currentTimeMillis() + "";
        mPhotoFile = new File(Const.PATH_ON_SD_CARD_OF_PIC + fileName + "head_icon.jpg");
        // Creates the missing directories so the camera app can write the file.
        if (!mPhotoFile.getParentFile().exists()) {
            mPhotoFile.getParentFile().mkdirs();
        }
        imgUri = FileProvider.getUriForFile(mContext, "com.synolix.dyspserver", mPhotoFile);//通过FileProvider创建一个content类型的Uri
        // The camera writes the full image to imgUri instead of returning it, so onActivityResult
        // reads the path from mPhotoFile.
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, imgUri);
        startActivityForResult(intent, TAKE_PHOTO);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            //拍照返回
            case TAKE_PHOTO:
                // A cancelled capture leaves the list and the slot count unchanged.
                if (resultCode == RESULT_OK) {
                    String imagePath = mPhotoFile.getAbsolutePath();
                    mPictureList.add(imagePath);
                    mMaxSelect--;
                    updatePictureLayout();
                }
                break;
            case CHOOSE_PICTURE:
                // Images that CommonUtils.isBadBitmap flags are dropped, with a single toast
                // however many there are. For example, 3 chosen with 1 bad means 2 are added and
                // mMaxSelect goes from 5 to 3.
                if (data != null) {
                    boolean isBad = false;
                    List<String> mList2 = new ArrayList<>();
                    mList = Matisse.obtainPathResult(data);
                    for (int i = 0; i < mList.size(); i++) {
                        if (CommonUtils.isBadBitmap(mList.get(i))) {
                            isBad = true;
                        } else {
                            mList2.add(mList.get(i));
                        }
                    }
                    if (isBad) {
                        CustomToast.showShort(mContext, "您选中的部分图片有损坏，请重新选择");
                    }
                    mPictureList.addAll(mList2);
                    mMaxSelect = mMaxSelect - mList2.size();
                    updatePictureLayout();
                }
                break;
        }
    }

    /**
     * 更新图片显示
     */
    private void updatePictureLayout() {
        // The placeholder is removed first so that it can be re-added after the new paths; at six
        // pictures it stays off and isFull is set.
        mPictureList.remove("add_item");
        if (mPictureList.size() < MAX_PICTURE) {
            mPictureList.add("add_item");
        } else {
            isFull = true;
        }
        mAddPictureAdapter.setNewData(mPictureList);
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the outcome to the dispatcher, which picks the action by request code.
        EquipmentRepairFeedbackActivityPermissionsDispatcher.onPermissionsResult(EquipmentRepairFeedbackActivity.this, requestCode, grantResults);
    }

    @OnPermissionDenied({
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
    })
    public void onPermissionDenied() {
        // Also used for the storage-only album request's permissions, but the dispatcher calls
        // these two methods only after the camera request.
        CustomToast.showShort(this, "请打开相机权限");
    }

    @OnNeverAskAgain({
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
    })
    public void onNeverAskAgain() {
        CustomToast.showShort(this, "请打开相机权限");

    }
}
