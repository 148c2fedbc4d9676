/*
 * Shows an existing alarm order's feedback as read-only and lets the user add a supplementary
 * feedback text and pictures, then sends it through the presenter. initView parses the order from
 * the JSON "bean" extra and wires the picture grid and character counters, and initData fills the
 * locked fields and loads the order's existing picture URLs. Pictures come from the camera or a
 * gallery picker behind runtime permission checks routed through the permissions dispatcher, and
 * each result is appended to mPictureList. submit builds mObjectMap with the order id and text,
 * disables the button and calls the presenter; the result callbacks re-enable it. The upload
 * callbacks join the existing and uploaded URLs into a comma-separated "url" entry and resend
 * mObjectMap, so they depend on submit having created it first.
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
import com.synolix.dyspserver.bean.police.PoliceOrderDetailBean;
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

/**
 * 报警单可编辑的反馈详情页
 */

@RuntimePermissions
public class PoliceOrderUpdateFeedbackActivity extends NSOBaseActivity<PoliceOrderFeedbackPresenter> implements PoliceOrderFeedbackContract.View {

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

    public static final int MAX_PICTURE = 6;
    /**
     * Paths from the most recent gallery pick, replaced on each CHOOSE_PICTURE result.
     */
    private List<String> mList;

    /**
     * Entries shown in the grid: the order's original URLs, then local paths of new pictures, with
     * the literal "add_item" marker that updatePictureLayout keeps at the end while there is room.
     */
    private List<String> mPictureList;
    private AddPictureAdapter mAddPictureAdapter;

    /**
     * How many more pictures the gallery may pick. It starts at 6 and drops by one per camera
     * photo and by the count of each gallery pick, e.g. one photo then three picked gives 6 - 1 -
     * 3 = 2.
     */
    private int mMaxSelect = 6;
    /**
     * Request codes that onActivityResult uses to tell a camera result from a gallery result.
     */
    private final int TAKE_PHOTO = 1;
    private final int CHOOSE_PICTURE = 3;
    /**
     * File the camera writes into; takePhoto must set it before a TAKE_PHOTO result arrives,
     * because onActivityResult reads its path.
     */
    private File mPhotoFile;
    private Uri imgUri;
    private PoliceOrderDetailBean mPoliceOrderDetailBean;
    /**
     * Set to true by updatePictureLayout once six entries are present.
     */
    private boolean isFull = false;
    /**
     * The order's URLs as loaded, kept apart from mPictureList so the upload callbacks can put
     * them ahead of newly uploaded URLs.
     */
    private List<String> mOriginUrls;
    /**
     * Request body built by submit and extended with "url" by the upload callbacks before each
     * resend.
     */
    private Map<String, Object> mObjectMap;

    /**
     * Picture-source dialog, built on first use by showAddPictureDialog and reused afterwards.
     */
    private Dialog dialog;

    @Override
    protected void createPresenter() {
        mPresenter = new PoliceOrderFeedbackPresenter(this, mContext);
    }

    @SuppressLint("ResourceType")
    @Override
    protected void initView() {
        AppManager.getInstance().addActivity(this);
        StatusBarUtil.setStatusBarDarkMode(mContext);
        setTitle("补充反馈");
        setBackClickListener(R.mipmap.ic_back_white, v -> finish());
        // The order arrives as JSON in the "bean" extra; initData and submit both read the parsed
        // bean.
        String json = getIntent().getStringExtra("bean");
        mPoliceOrderDetailBean = new Gson().fromJson(json, PoliceOrderDetailBean.class);
        // Picture grid with four columns.
        mAddPictureRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 4));
        mAddPictureAdapter = new AddPictureAdapter(R.layout.picture_item_layout, mPictureList, 1);
        mAddPictureRecyclerView.setAdapter(mAddPictureAdapter);

        // Each watcher rewrites its label as current length over a fixed maximum; the police and
        // content fields are disabled below, so their labels change only when initData sets their
        // text.
        mPoliceEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                mPoliceTV.setText("参与警员(" + s.length() + "/50)");
            }
        });
        mContentEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                mContentTv.setText("添加反馈(" + s.length() + "/100)");
            }
        });
        mOtherContentEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                mOtherContentTv.setText("补充反馈(" + s.length() + "/100)");
            }
        });

        // Only the supplementary field stays editable; the original police names and content are
        // display-only here.
        mPoliceEt.setEnabled(false);
        mContentEt.setEnabled(false);

        // The 100-character LengthFilter matches the "/100" counter; submit still checks for emoji
        // before sending.
        mOtherContentEt.setFilters(new InputFilter[]{new EmojiFilter(), new InputFilter.LengthFilter(100)});
    }

    @Override
    protected void initData() {
        mContentEt.setText(mPoliceOrderDetailBean.getContent());
        mPoliceEt.setText(mPoliceOrderDetailBean.getPoliceName());
        // Runs after the order text is set, and replaces mPictureList and mOriginUrls with fresh
        // lists.
        updatePicture();
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_order_feedback;
    }

    /**
     * Both options go through the dispatcher, so the permission check always comes before the
     * camera or gallery is opened.
     */
    private void showAddPictureDialog() {
        if (dialog == null) {
            dialog = new BottomDialog.Builder(mContext)
                    .addFromAlbumLinstener(view -> PoliceOrderUpdateFeedbackActivityPermissionsDispatcher.choosePicWithPermissionCheck(this))
                    .addTakePhotoLinstener(view -> PoliceOrderUpdateFeedbackActivityPermissionsDispatcher.takePhotoWithPermissionCheck(this)).create();
        }
        dialog.show();
    }

    @NeedsPermission({Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE})
    public void takePhoto() {
        if (dialog != null) {
            dialog.dismiss();
        }
        //创建一个path后缀
        String timeStamp = System.currentTimeMillis() + "";

        /** 设置照片的名称 与 照相的 Uri */
        mPhotoFile = new File(Const.PATH_ON_SD_CARD_OF_PIC + timeStamp + "head_icon.jpg");
        //判断文件的目录是否存在，如果不存在就创建，否在相机的拍照后的照片就无法存进去，也无法创建照片
        if (!mPhotoFile.getParentFile().exists()) {
            mPhotoFile.getParentFile().mkdirs();
        }
        // The camera app gets a content Uri from FileProvider rather than a file path; the
        // authority string must match the provider declared for the app.
        imgUri = FileProvider.getUriForFile(mContext, "com.synolix.dyspserver", mPhotoFile);

        Intent img = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        img.putExtra(MediaStore.EXTRA_OUTPUT, imgUri);
        startActivityForResult(img, TAKE_PHOTO);
    }

    @NeedsPermission({Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE})
    public void choosePic() {
        // choosePic is reached only from the dialog's album option, directly or after a permission
        // grant, so dialog is already built here.
        dialog.dismiss();
        // Opens the gallery for JPEG and PNG, capped at mMaxSelect pictures; the chosen paths come
        // back to onActivityResult under CHOOSE_PICTURE.
        Matisse.from(mContext)
                //选择mimeTypes 中任意类型的图片
                .choose(MimeType.of(MimeType.JPEG, MimeType.PNG))
                //选中时不显示序号
                .countable(false)
                //maxSelectable 可选的最大数
                .maxSelectable(mMaxSelect)
                //只显示choose 中指定类型的图片
                .showSingleMediaType(true)
                //图片显示表格的大小
                .gridExpectedSize(getResources().getDimensionPixelSize(R.dimen.grid_expected_size))
                //不限制界面方向
                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                //缩放比例
                .thumbnailScale(0.85f)
                //黑色主题
                .theme(R.style.Matisse_Dracula)
                //Glide加载方式
                .imageEngine(new Glide4Engine())
                .forResult(CHOOSE_PICTURE);
    }

    /**
     * Both branches append to mPictureList, lower mMaxSelect, then call updatePictureLayout so the
     * "add_item" marker is moved back to the end.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case TAKE_PHOTO:
                //相机返回结果
                if (resultCode == RESULT_OK) {
                    String absolutePath = mPhotoFile.getAbsolutePath();
                    mPictureList.add(absolutePath);
                    mMaxSelect--;
                    updatePictureLayout();
                }
                break;
            case CHOOSE_PICTURE:
                //相册返回结果
                if (data != null) {
                    mList = Matisse.obtainPathResult(data);
                    mPictureList.addAll(mList);
                    // Subtracts the number picked, e.g. 4 remaining minus 2 picked leaves 2 for
                    // the next gallery visit.
                    mMaxSelect = mMaxSelect - mList.size();
                    updatePictureLayout();
                }
                break;
        }
    }

    @OnNeverAskAgain({Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE})
    public void onNeverAskAgain() {
        CustomToast.showShort(this, "请打开相机权限");
    }

    @OnPermissionDenied({Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE})
    public void onPermissionDenied() {
        CustomToast.showShort(this, "请打开相机权限");
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The dispatcher matches the request code to the camera or album request and runs the
        // method or the denial handler.
        PoliceOrderUpdateFeedbackActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    @OnClick({R.id.feedback_submit_btn})
    public void onclick(View view) {
        // A quick second tap is dropped here on top of the debouncing listener set in the view
        // binding.
        if (ClickOnUtil.isDoubleClickQuickly()) {
            return;
        }
        switch (view.getId()) {
            case R.id.feedback_submit_btn:
                submit();
                break;
        }
    }

    /**
     * Builds a new map on every attempt; empty or emoji text stops before any request. The button
     * stays disabled until a presenter callback re-enables it.
     */
    private void submit() {
        mObjectMap = new HashMap<>(4);
        mObjectMap.put("callOrderId", mPoliceOrderDetailBean.getId());
        String s = mOtherContentEt.getText().toString();
        if (TextUtils.isEmpty(s)) {
            CustomToast.showShort(mContext, "请输入补充反馈内容");
            return;
        }
        if (CommonUtils.containsEmoji(s)) {
            CustomToast.showShort(mContext, "暂不支持表情输入");
            return;
        }
        mObjectMap.put("addFeedback", s);
        mPresenter.updatePoliceOrderFeedback(mObjectMap);
        mBtnSubmit.setEnabled(false);
    }

    /**
     * Splits the stored comma-separated URL string; String.split drops trailing empty parts, so
     * "a,b," as written by the upload callbacks yields a and b. With an empty URL both lists stay
     * empty and the adapter is not updated.
     */
    private void updatePicture() {
        mPictureList = new ArrayList<>();
        mOriginUrls = new ArrayList<>();

        if (!TextUtils.isEmpty(mPoliceOrderDetailBean.getUrl())) {
            String[] s = mPoliceOrderDetailBean.getUrl().split(",");
            for (int i = 0; i < s.length; i++) {
                mPictureList.add(s[i]);
            }
            mOriginUrls.addAll(mPictureList);
            mAddPictureAdapter.setNewData(mPictureList);
        }
    }

    /**
     * Removes the marker, then re-adds it last only while fewer than six real entries exist. For
     * example, 4 pictures give 4 plus the marker; 6 pictures give no marker and set isFull.
     */
    private void updatePictureLayout() {
        mPictureList.remove("add_item");
        if (mPictureList.size() < 6) {
            mPictureList.add("add_item");
        } else {
            isFull = true;
        }
        mAddPictureAdapter.setNewData(mPictureList);
    }

    /**
     * This screen takes no action on the list and add callbacks of the shared contract.
     */
    @Override
    public void getPoliceResultListSuccess(BaseResponse<List<PoliceResultBean>> baseResponse) {

    }

    @Override
    public void getPoliceResultListFailed(BaseResponse baseResponse) {

    }

    @Override
    public void getListOfficerByAreaIdSuccess(BaseResponse<List<PoliceBean>> baseResponse) {

    }

    @Override
    public void getListOfficerByAreaIdFailed(BaseResponse baseResponse) {

    }

    @Override
    public void addPoliceOrderFeedbackSuccess(BaseResponse baseResponse) {

    }

    @Override
    public void addPoliceOrderFeedbackFailed(BaseResponse baseResponse) {

    }

    /**
     * On success the user is sent to the shared submit-success screen with type 4 and this screen
     * closes.
     */
    @Override
    public void updatePoliceOrderFeedbackSuccess(BaseResponse baseResponse) {
        mBtnSubmit.setEnabled(true);
        CustomToast.showShort(mContext, "提交反馈成功");
        UiHelp.gotoCommonSubmitSuccessActivity(mContext, 4);
        finish();
    }

    @Override
    public void updatePoliceOrderFeedbackFailed(BaseResponse baseResponse) {
        mBtnSubmit.setEnabled(true);
        CustomToast.showShort(mContext, baseResponse.getMessage());
    }

    /**
     * The equipment callbacks only re-enable the submit button.
     */
    @Override
    public void addEquipmentOrderFeedbackSuccess(BaseResponse baseResponse) {
        mBtnSubmit.setEnabled(true);
    }

    @Override
    public void addEquipmentOrderFeedbackFailed(BaseResponse baseResponse) {
        mBtnSubmit.setEnabled(true);
    }

    @Override
    public void updateEquipmentOrderFeedbackSuccess(BaseResponse baseResponse) {
        mBtnSubmit.setEnabled(true);
    }

    @Override
    public void updateEquipmentOrderFeedbackFailed(BaseResponse baseResponse) {
        mBtnSubmit.setEnabled(true);
    }

    /**
     * Builds the URL string as originals then uploaded URLs, each followed by a comma. Originals
     * [a] plus uploaded [b, c] give "a,b,c,", which is then sent with the rest of mObjectMap.
     */
    @Override
    public void uploadProfileSuccess(BaseResponse<List<String>> baseResponse) {
        if (baseResponse.getData() != null) {
            String url = "";
            if (mOriginUrls != null && mOriginUrls.size() > 0) {
                for (int i = 0; i < mOriginUrls.size(); i++) {
                    url += mOriginUrls.get(i) + ",";
                }
            }
            for (int i = 0; i < baseResponse.getData().size(); i++) {
                String profile = baseResponse.getData().get(i);
                url += profile + ",";
            }
            mObjectMap.put("url", url);
            mPresenter.updatePoliceOrderFeedback(mObjectMap);
        }
    }

    @Override
    public void uploadProfileFailed(BaseResponse baseResponse) {
        mBtnSubmit.setEnabled(true);
        CustomToast.showShort(mContext, "上传照片失败");
    }

    /**
     * No new pictures were uploaded, so only the original URLs are joined, e.g. [a, b] gives
     * "a,b,".
     */
    @Override
    public void uploadProfileNoNeed() {
        String url = "";
        for (int i = 0; i < mOriginUrls.size(); i++) {
            url += mOriginUrls.get(i) + ",";
        }
        mObjectMap.put("url", url);
        mPresenter.updatePoliceOrderFeedback(mObjectMap);
    }
}
