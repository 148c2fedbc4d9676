/*
 * Lets a user add a follow-up note to an existing equipment-order feedback record that arrives as
 * JSON, and keeps a picture grid filled from the record's URLs and from camera or gallery results.
 * initView parses the record and wires the grid and text counters. initData then fills the
 * read-only fields and loads the comma-separated picture URLs. submit builds the request map in
 * mObjectMap and hands it to the presenter's updateEquipmentOrderFeedback. The upload callbacks
 * add a url string to that same map and send it again, and the submit button stays disabled until
 * a result callback re-enables it.
 */
package com.synolix.dyspserver.mvp.police.ui;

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
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.hengtian.common.base.BaseResponse;
import com.hengtian.common.base.Const;
import com.hengtian.common.utils.ClickOnUtil;
import com.hengtian.common.utils.StatusBarUtil;
import com.synolix.dyspserver.R;
import com.synolix.dyspserver.base.NSOBaseActivity;
import com.synolix.dyspserver.bean.install.PoliceBean;
import com.synolix.dyspserver.bean.police.EquipmentFeedbackBean;
import com.synolix.dyspserver.bean.police.PoliceResultBean;
import com.synolix.dyspserver.mvp.mine.ui.Glide4Engine;
import com.synolix.dyspserver.mvp.police.adapter.AddPictureAdapter;
import com.synolix.dyspserver.mvp.police.contract.PoliceOrderFeedbackContract;
import com.synolix.dyspserver.mvp.police.presenter.PoliceOrderFeedbackPresenter;
import com.synolix.dyspserver.uiwidget.BottomDialog;
import com.synolix.dyspserver.uiwidget.CustomToast;
import com.synolix.dyspserver.uiwidget.EmojiFilter;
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

@RuntimePermissions
public class EquipmentOrderUpdateFeedbackActivity extends NSOBaseActivity<PoliceOrderFeedbackPresenter> implements PoliceOrderFeedbackContract.View {

    @BindView(R.id.add_picture_recyclerview)
    RecyclerView mAddPictureRecyclerView;
    @BindView(R.id.police_order_feedback_police)
    EditText mPoliceEt;
    @BindView(R.id.police_order_feedback_content)
    EditText mContentEt;
    @BindView(R.id.police_order_other_feedback_content)
    EditText mOtherContentEt;
    @BindView(R.id.police_order_feedback_police_tv)
    TextView mPoliceTV;
    @BindView(R.id.police_order_feedback_content_tv)
    TextView mContentTv;
    @BindView(R.id.police_order_other_feedback_content_tv)
    TextView mOtherContentTv;
    @BindView(R.id.feedback_submit_btn)
    Button mBtnSubmit;

    private AddPictureAdapter mAddPictureAdapter;

    /**
     * Grid contents: server URLs, local file paths from the camera or gallery, and possibly the
     * "add_item" placeholder tile that updatePictureLayout keeps last; the list is created in
     * updatePicture.
     */
    private List<String> mPictureList;
    public static final int MAX_PICTURE = 6;
    /**
     * Slots left for the gallery picker: it starts at 6 and drops by one per photo and by the size
     * of each gallery pick, while pictures loaded from the server are not subtracted.
     */
    private int mMaxSelect = MAX_PICTURE;

    /**
     * Request codes for startActivityForResult; onActivityResult tells the two flows apart by
     * them.
     */
    private final int TAKE_PHOTO = 1;
    private final int CHOOSE_PICTURE = 3;
    /**
     * Destination of the camera shot, kept so onActivityResult can read its path after the camera
     * returns.
     */
    private File mPhotoFile;
    private Uri imgUri;

    private Dialog dialog;
    private List<String> mList;


    private EquipmentFeedbackBean mEquipmentFeedbackBean;
    /**
     * Request parameters created by submit and completed by the upload callbacks, which add the
     * url key and resend, so submit has to run before those callbacks.
     */
    private Map<String, Object> mObjectMap;
    /**
     * Server picture URLs as loaded by updatePicture; they always come first in the url string
     * sent back.
     */
    private List<String> mOriginUrls;

    @Override
    protected void createPresenter() {
        mPresenter = new PoliceOrderFeedbackPresenter(this, mContext);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_order_feedback;
    }

    @Override
    protected void initData() {
        // Relies on initView having already parsed mEquipmentFeedbackBean; both fields are
        // disabled there, so they only display the earlier feedback.
        mContentEt.setText(mEquipmentFeedbackBean.getContent());
        mPoliceEt.setText(mEquipmentFeedbackBean.getPoliceName());
        updatePicture();
    }

    @SuppressLint("ResourceType")
    @Override
    protected void initView() {
        AppManager.getInstance().addActivity(this);

        //设置状态栏颜色
        StatusBarUtil.setStatusBarDarkMode(mContext);
        //设置toolbar
        setTitle("补充反馈");
        setBackClickListener(R.mipmap.ic_back_white, v -> finish());
        // The intent has to carry the record as JSON under "bean", which Gson maps onto
        // EquipmentFeedbackBean.
        String strOrder = getIntent().getStringExtra("bean");
        Gson gson = new Gson();
        mEquipmentFeedbackBean = gson.fromJson(strOrder, EquipmentFeedbackBean.class);

        // Four tiles per row, so the six-entry limit fills at most two rows.
        mAddPictureRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 4));
        mAddPictureAdapter = new AddPictureAdapter(R.layout.picture_item_layout, mPictureList, 1);
        mAddPictureRecyclerView.setAdapter(mAddPictureAdapter);

        mContentEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Live count against the 100-character limit: 37 characters show "(37/100)"; the
                // setText in initData also fires this, so the loaded length is shown.
                mContentTv.setText("添加反馈(" + editable.length() + "/100)");
            }
        });
        mOtherContentEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                mOtherContentTv.setText("补充反馈(" + editable.length() + "/100)");
            }
        });


        mPoliceEt.setEnabled(false);
        mContentEt.setEnabled(false);
        // Emoji are dropped while typing and the length is capped at 100, matching the counter;
        // submit still checks for emoji again.
        mOtherContentEt.setFilters(new InputFilter[]{new EmojiFilter(), new InputFilter.LengthFilter(100)});
    }

    @NeedsPermission({Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE})
    public void takePhoto() {
        if (dialog != null) {
            dialog.dismiss();
        }
        // A millisecond timestamp gives each shot a new file name, e.g. 12345 becomes
        // 12345head_icon.jpg in the picture directory.
        String fileName = System.currentTimeMillis() + "";
        mPhotoFile = new File(Const.PATH_ON_SD_CARD_OF_PIC + fileName + "head_icon.jpg");
        if (!mPhotoFile.getParentFile().exists()) {
            mPhotoFile.getParentFile().mkdirs();
        }

        // The authority has to match a FileProvider declared for the app or getUriForFile throws;
        // the content Uri lets the camera app write the full-size image into mPhotoFile.
        imgUri = FileProvider.getUriForFile(mContext, "com.synolix.dyspserver", mPhotoFile);
        Intent mIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        mIntent.putExtra(MediaStore.EXTRA_OUTPUT, imgUri);
        startActivityForResult(mIntent, TAKE_PHOTO);
    }

    @NeedsPermission({Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE})
    public void choosePic() {
        dialog.dismiss();
        // Allows at most mMaxSelect JPEG or PNG images; the chosen paths come back to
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

    private void showAddPictureDialog() {
        // Built once and reused; both the album and camera choices go through the dispatcher so
        // permissions are checked or requested before picking.
        if (dialog == null) {
            dialog = new BottomDialog.Builder(mContext)
                    .addFromAlbumLinstener(v -> {
                        EquipmentOrderUpdateFeedbackActivityPermissionsDispatcher.choosePicWithPermissionCheck
                                (EquipmentOrderUpdateFeedbackActivity.this);
                    })
                    .addTakePhotoLinstener(v -> {
                        EquipmentOrderUpdateFeedbackActivityPermissionsDispatcher.takePhotoWithPermissionCheck
                                (EquipmentOrderUpdateFeedbackActivity.this);
                    }).create();
        }
        dialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case TAKE_PHOTO:
                if (resultCode == RESULT_OK) {
                    // Only a confirmed shot is added; a cancel leaves the list and mMaxSelect
                    // unchanged.
                    String picturePatch = mPhotoFile.getAbsolutePath();
                    mPictureList.add(picturePatch);
                    mMaxSelect--;
                    updatePictureLayout();
                }
                break;
            case CHOOSE_PICTURE:
                // This branch tests only for a returned Intent, not resultCode; picking 2 with 6
                // slots left brings mMaxSelect to 4.
                if (data != null) {
                    mList = Matisse.obtainPathResult(data);
                    mPictureList.addAll(mList);
                    mMaxSelect = mMaxSelect - mList.size();
                    updatePictureLayout();
                }
                break;
        }
    }

    /**
     * Set once the grid reaches MAX_PICTURE; nothing here clears it again.
     */
    private boolean isFull = false;

    private void updatePictureLayout() {
        // The placeholder is removed and re-added so it stays the last tile, and the size is
        // measured without it: with 5 pictures the tile returns (6 entries), and with 6 it is left
        // out and isFull is set.
        mPictureList.remove("add_item");
        if (mPictureList.size() < MAX_PICTURE) {
            mPictureList.add("add_item");
        } else {
            isFull = true;
        }
        mAddPictureAdapter.setNewData(mPictureList);
    }

    /**
     * Both refusal paths show the same camera-permission toast, including for the storage-only
     * gallery request.
     */
    @OnNeverAskAgain({Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE})
    public void onNeverAskAgain() {
        CustomToast.showShort(EquipmentOrderUpdateFeedbackActivity.this, "请打开相机权限");
    }

    @OnPermissionDenied({Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE})
    public void onPermissionDenied() {
        CustomToast.showShort(EquipmentOrderUpdateFeedbackActivity.this, "请打开相机权限");
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Passes the result on so the dispatcher can run takePhoto or choosePic once access is
        // granted, or report the refusal.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // NOTE: delegate the permission handling to generated method
        EquipmentOrderUpdateFeedbackActivityPermissionsDispatcher.handlePermissionsResult(this, requestCode, grantResults);
    }

    @OnClick({R.id.feedback_submit_btn})
    public void onclick(View view) {
        //防止快速点击
        if (ClickOnUtil.isDoubleClickQuickly()) {
            return;
        }
        switch (view.getId()) {
            case R.id.feedback_submit_btn:
                submit();
                break;
            default:
                break;
        }
    }

    private void submit() {
        // Capacity 4 fits id, alarmOrderId, addFeedback and a later url; the map is replaced even
        // when validation below rejects the input.
        mObjectMap = new HashMap<>(4);
        mObjectMap.put("id", mEquipmentFeedbackBean.getId());
        mObjectMap.put("alarmOrderId", mEquipmentFeedbackBean.getAlarmOrderId());
        // Empty text or emoji is rejected with a toast before any request, and the button stays
        // enabled.
        if (TextUtils.isEmpty(mOtherContentEt.getText())) {
            CustomToast.showShort(mContext, "请输入补充反馈内容");
            return;
        }
        if (CommonUtils.containsEmoji(mOtherContentEt.getText().toString())) {
            CustomToast.showShort(mContext, "暂不支持表情输入");
            return;
        }
        mObjectMap.put("addFeedback", mOtherContentEt.getText().toString());

        ((PoliceOrderFeedbackPresenter) mPresenter).updateEquipmentOrderFeedback(mObjectMap);
        // Stays disabled until a result callback re-enables it, so a repeat tap cannot send a
        // second request meanwhile.
        mBtnSubmit.setEnabled(false);
    }


    /**
     * Contract methods for other feedback flows: this screen does nothing on them, and the add and
     * update police-order ones below only restore the button.
     */
    @Override
    public void getPoliceResultListSuccess(BaseResponse<List<PoliceResultBean>> response) {

    }

    @Override
    public void getPoliceResultListFailed(BaseResponse baseResponse) {

    }

    @Override
    public void addPoliceOrderFeedbackSuccess(BaseResponse response) {
        mBtnSubmit.setEnabled(true);
    }

    @Override
    public void addPoliceOrderFeedbackFailed(BaseResponse baseResponse) {
        mBtnSubmit.setEnabled(true);
    }

    @Override
    public void updatePoliceOrderFeedbackSuccess(BaseResponse response) {
        mBtnSubmit.setEnabled(true);
    }

    @Override
    public void updatePoliceOrderFeedbackFailed(BaseResponse baseResponse) {
        mBtnSubmit.setEnabled(true);
    }

    private void updatePicture() {
        mPictureList = new ArrayList<>();
        mOriginUrls = new ArrayList<>();
        // split drops trailing empty strings, so "a,b," gives [a, b]; an empty or null url leaves
        // both lists empty and the adapter unchanged.
        if (!TextUtils.isEmpty(mEquipmentFeedbackBean.getUrl())) {
            String[] urls = mEquipmentFeedbackBean.getUrl().split(",");
            for (int i = 0; i < urls.length; i++) {
                mPictureList.add(urls[i]);
            }
            // The copy is taken before any local paths are added, so it holds only server URLs.
            mOriginUrls.addAll(mPictureList);
            mAddPictureAdapter.setNewData(mPictureList);
        }
    }

    @Override
    public void uploadProfileSuccess(BaseResponse<List<String>> response) {
        if (response.getData() != null) {
            String str = "";
            // Builds the url value with a trailing comma after each entry: originals [a, b] and
            // uploaded [c] give "a,b,c,", the same format updatePicture splits.
            if (mOriginUrls != null && mOriginUrls.size() > 0) {
                for (int i = 0; i < mOriginUrls.size(); i++) {
                    str += mOriginUrls.get(i) + ",";

                }
            }
            for (int i = 0; i < response.getData().size(); i++) {
                str += response.getData().get(i) + ",";
            }
            // Reuses the map from submit, so id, alarmOrderId and addFeedback are sent along with
            // the url.
            mObjectMap.put("url", str);
            ((PoliceOrderFeedbackPresenter) mPresenter).updateEquipmentOrderFeedback(mObjectMap);
        }
    }


    @Override
    public void updateEquipmentOrderFeedbackSuccess(BaseResponse response) {
        mBtnSubmit.setEnabled(true);
        CustomToast.showShort(mContext, "提交反馈成功");
        // Opens the shared success screen with type 5, then closes this one.
        UiHelp.gotoCommonSubmitSuccessActivity(mContext, 5);
        finish();
    }

    @Override
    public void addEquipmentOrderFeedbackSuccess(BaseResponse baseResponse) {
        mBtnSubmit.setEnabled(true);

    }

    @Override
    public void addEquipmentOrderFeedbackFailed(BaseResponse baseResponse) {
        mBtnSubmit.setEnabled(true);

    }

    @Override
    public void updateEquipmentOrderFeedbackFailed(BaseResponse baseResponse) {
        mBtnSubmit.setEnabled(true);
        // Shows the server's message text directly.
        CustomToast.showShort(mContext, baseResponse.getMessage());

    }

    @Override
    public void uploadProfileFailed(BaseResponse baseResponse) {
        mBtnSubmit.setEnabled(true);
        CustomToast.showShort(mContext, "上传照片失败");
    }

    @Override
    public void uploadProfileNoNeed() {
        // With no new uploads only the original URLs are sent: [a] gives "a,", and with none the
        // url is an empty string.
        String str = "";
        for (int i = 0; i < mOriginUrls.size(); i++) {
            str += mOriginUrls.get(i) + ",";
        }
        mObjectMap.put("url", str);
        ((PoliceOrderFeedbackPresenter) mPresenter).updateEquipmentOrderFeedback(mObjectMap);
    }

    @Override
    public void getListOfficerByAreaIdSuccess(BaseResponse<List<PoliceBean>> response) {

    }

    @Override
    public void getListOfficerByAreaIdFailed(BaseResponse baseResponse) {

    }
}
