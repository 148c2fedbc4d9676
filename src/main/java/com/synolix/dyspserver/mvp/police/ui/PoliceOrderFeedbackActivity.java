/*
 * Collects and submits the closing feedback for one order: either a one-key police call (type 1)
 * or an equipment alarm (type 2), chosen by the intent's "type" extra, with the order id in "id".
 * The form gathers the involved officers, free-text content, up to MAX_PICTURE photos from the
 * camera or gallery, and, for type 2, a required police result; initData loads the picker lists
 * through the presenter. When no photo is attached, submitting calls the feedback request
 * directly; otherwise the photos upload first and uploadProfileSuccess sends the feedback with the
 * returned URLs. The form and the upload callback share their data through mObjectMap, and a local
 * broadcast receiver fed by this order's MQTT topics closes all activities when the order is
 * cancelled.
 */
package com.synolix.dyspserver.mvp.police.ui;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.FileProvider;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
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
import com.synolix.dyspserver.bean.account.UserInfoBean;
import com.synolix.dyspserver.bean.install.PoliceBean;
import com.synolix.dyspserver.bean.police.PoliceResultBean;
import com.synolix.dyspserver.mqttservice.MqttEngine;
import com.synolix.dyspserver.mvp.mine.ui.Glide4Engine;
import com.synolix.dyspserver.mvp.police.adapter.AddPictureAdapter;
import com.synolix.dyspserver.mvp.police.contract.PoliceOrderFeedbackContract;
import com.synolix.dyspserver.mvp.police.presenter.PoliceOrderFeedbackPresenter;
import com.synolix.dyspserver.uiwidget.BottomDialog;
import com.synolix.dyspserver.uiwidget.BottomMultiDialog;
import com.synolix.dyspserver.uiwidget.CommonDialog;
import com.synolix.dyspserver.uiwidget.CustomToast;
import com.synolix.dyspserver.uiwidget.DialogUtils;
import com.synolix.dyspserver.uiwidget.EmojiFilter;
import com.synolix.dyspserver.utils.AppManager;
import com.synolix.dyspserver.utils.CommonUtils;
import com.synolix.dyspserver.utils.EventUtil;
import com.synolix.dyspserver.utils.SharePreferencesUtil;
import com.synolix.dyspserver.utils.UiHelp;
import com.synolix.ht_mqtt.mqttv3.MqttException;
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
 * Permission checks go through the generated PoliceOrderFeedbackActivityPermissionsDispatcher:
 * NeedsPermission methods are reached through its WithPermissionCheck wrappers, and
 * onRequestPermissionsResult must forward to it.
 */
@RuntimePermissions
public class PoliceOrderFeedbackActivity extends NSOBaseActivity<PoliceOrderFeedbackPresenter> implements PoliceOrderFeedbackContract.View {

    @BindView(R.id.add_picture_recyclerview)
    RecyclerView mAddPictureRecyclerView;
    @BindView(R.id.feedback_submit_btn)
    Button mBtnSubmit;

    /**
     * Number of pictures the gallery may still return. It starts at MAX_PICTURE, drops for each
     * added photo, rises on each delete, and is passed to Matisse as maxSelectable.
     */
    private int mMaxSelect = MAX_PICTURE;
    private List<String> mList;
    /**
     * Photo paths shown in the grid, followed by the sentinel "add_item" while there are fewer
     * than MAX_PICTURE real paths; the sentinel is the add tile, so the last position is the add
     * button unless isFull.
     */
    private List<String> mPictureList;
    private AddPictureAdapter mAddPictureAdapter;
    /**
     * Request codes for startActivityForResult, told apart in onActivityResult.
     */
    private final int TAKE_PHOTO = 1, CHOOSE_PICTURE = 3;

    /**
     * Target file for the camera capture; takePhoto sets it before launching the camera and
     * onActivityResult reads its path back.
     */
    private File mPhotoFile;
    private Uri imgUri;
    /**
     * dialog is the photo-source bottom sheet, built once; mDialog holds whichever confirm or
     * cancel dialog is showing so its button lambdas can dismiss it.
     */
    private Dialog dialog;
    private Dialog mDialog;
    public static final int MAX_PICTURE = 6;

    /**
     * 1 for a police call order, 2 for an equipment alarm. When the extra is absent it is -1, and
     * neither feedback request is sent.
     */
    private int mType;
    private int mOrderId;

    /**
     * Request body created on each submit tap and completed later in submit or
     * uploadProfileSuccess, so it carries the form values across the asynchronous upload.
     */
    private Map<String, Object> mObjectMap;
    private MqttReceiver mMqttReceiver;

    @BindView(R.id.police_order_feedback_content)
    EditText mContentEt;
    @BindView(R.id.police_order_feedback_content_tv)
    TextView mContentTv;
    /**
     * Turns true once the grid holds MAX_PICTURE photos and the sentinel has been dropped; the
     * delete handler uses it to put the sentinel back.
     */
    private boolean isFull = false;

    @BindView(R.id.police_order_feedback_police)
    EditText mPoliceEt;
    private UserInfoBean mUserInfoBean;

    @BindView(R.id.police_order_feedback_police_tv)
    TextView mPoliceTV;
    /**
     * Officer list from the area query; it stays null until getListOfficerByAreaIdSuccess runs.
     */
    private List<PoliceBean> mPoliceBeans;
    //出警结果字段
    @BindView(R.id.police_order_other_feedback_result_et)
    EditText mPoliceResultEt;
    @BindView(R.id.police_order_other_feedback_result_tv)
    TextView mPoliceResultTv;
    @BindView(R.id.police_order_other_feedback_result_layout)
    LinearLayout mPoliceResultLayout;
    /**
     * mResultList holds the names of mPoliceResultBeans in the same order, so a picker index maps
     * straight back to its bean.
     */
    private List<PoliceResultBean> mPoliceResultBeans;
    private List<String> mResultList;
    /**
     * Must be set before a type 2 order can be submitted.
     */
    private PoliceResultBean mSelectPoliceResult;

    @BindView(R.id.police_order_other_feedback_content_tv)
    TextView mTvFeedbackOther;
    @BindView(R.id.police_order_other_feedback_content)
    EditText mEtFeedbackOther;

    private List<String> mJoinPoliceList;


    /**
     * Builds the album/camera bottom sheet on first use and reuses it after that; both choices go
     * through the permission dispatcher.
     */
    private void showAddPictureDialog() {
        if (dialog == null) {
            dialog = new BottomDialog.Builder(mContext)
                    .addFromAlbumLinstener(view -> PoliceOrderFeedbackActivityPermissionsDispatcher.choosePicWithPermissionCheck(PoliceOrderFeedbackActivity.this))
                    .addTakePhotoLinstener(view -> PoliceOrderFeedbackActivityPermissionsDispatcher.takePhotoWithPermissionCheck(PoliceOrderFeedbackActivity.this))
                    .create();
        }
        dialog.show();
    }

    private void submit() {
        // A list holding only the sentinel means no photo is attached, so url is sent as an empty
        // string and the feedback request for mType fires at once.
        if (mPictureList.size() == 1 && mPictureList.get(0).equals("add_item")) {
            mObjectMap.put("url", "");
            if (mType == 2) {
                mObjectMap.put("alarmOrderId", mOrderId);
                mPresenter.addEquipmentOrderFeedback(mObjectMap);
            } else if (mType == 1) {
                mObjectMap.put("callOrderId", mOrderId);
                mPresenter.addPoliceOrderFeedback(mObjectMap);
            }
        } else {
            // The order id and URLs are added in uploadProfileSuccess once the upload returns.
            showProgress("正在提交...");
            mPresenter.uploadProfile(mPictureList);
        }
        // Disabled in both branches to block repeat submissions; the add and upload failure
        // callbacks turn it back on.
        mBtnSubmit.setEnabled(false);
    }

    /**
     * Moves the sentinel to the end after new paths are appended. Example: [p1..p5, add_item] plus
     * a camera photo gives [p1..p5, add_item, p6]; removing the sentinel leaves six, which is not
     * below MAX_PICTURE, so isFull turns true and no add tile is shown. With four photos plus one,
     * the sentinel returns at index 5.
     */
    private void updatePictureLayout() {
        mPictureList.remove("add_item");
        if (mPictureList.size() < MAX_PICTURE) {
            mPictureList.add("add_item");
        } else {
            isFull = true;
        }
        mAddPictureAdapter.setNewData(mPictureList);
    }


    @Override
    public void addEquipmentOrderFeedbackFailed(BaseResponse response) {
        mBtnSubmit.setEnabled(true);
        CustomToast.showShort(mContext, response.getMessage());
    }

    /**
     * Re-enables the button, shows a toast, signals the equipment alarm list to refresh, opens the
     * shared success screen with mType, closes this screen, then publishes an empty message on the
     * order's arrive topic. A publish failure is only logged, because the earlier steps have
     * already run.
     */
    @Override
    public void addEquipmentOrderFeedbackSuccess(BaseResponse response) {
        try {
            mBtnSubmit.setEnabled(true);
            CustomToast.showShort(mContext, "提交反馈成功");
            EventUtil.sendEvent("刷新设备报警列表");
            EventUtil.sendEvent("设备报警完成");
            UiHelp.gotoCommonSubmitSuccessActivity(mContext, mType);
            this.finish();
            MqttEngine.getInstance().pub("TOPIC/ARRIVE/" + mOrderId, "");
        } catch (MqttException e) {
            e.printStackTrace();
        }

    }

    @Override
    public void addPoliceOrderFeedbackFailed(BaseResponse response) {
        mBtnSubmit.setEnabled(true);
        CustomToast.showShort(mContext, response.getMessage());
    }

    /**
     * Same sequence as the equipment path but with the one-key alarm events. The button is not
     * re-enabled here.
     */
    @Override
    public void addPoliceOrderFeedbackSuccess(BaseResponse response) {
        try {
            CustomToast.showShort(mContext, "提交反馈成功");
            EventUtil.sendEvent("刷新一键报警列表");
            EventUtil.sendEvent("一键报警完成");
            finish();
            UiHelp.gotoCommonSubmitSuccessActivity(mContext, mType);
            MqttEngine.getInstance().pub("TOPIC/ARRIVE/" + mOrderId, "");
        } catch (MqttException e) {
            e.printStackTrace();
        }

    }

    /**
     * Opens the Matisse gallery limited to JPEG and PNG and to mMaxSelect items; the chosen paths
     * come back in onActivityResult under CHOOSE_PICTURE.
     */
    @NeedsPermission({Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE})
    public void choosePic() {
        dialog.dismiss();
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

    @Override
    protected void createPresenter() {
        mPresenter = new PoliceOrderFeedbackPresenter(this, mContext);
    }

    @Override
    public void getListOfficerByAreaIdFailed(BaseResponse response) {

    }

    /**
     * Null data becomes an empty list, so the officer picker has a list once this callback has
     * run.
     */
    @Override
    public void getListOfficerByAreaIdSuccess(BaseResponse<List<PoliceBean>> response) {
        //获取所有的警员列表
        if (response.getData() != null) {
            mPoliceBeans = response.getData();
        } else {
            mPoliceBeans = new ArrayList<>();
        }
    }

    @Override
    public void getPoliceResultListFailed(BaseResponse response) {
        CustomToast.showShort(mContext, response.getMessage());
    }

    /**
     * The lists are replaced only when data is present; otherwise the earlier values, or null,
     * remain and the result picker shows its "not loaded" toast.
     */
    @Override
    public void getPoliceResultListSuccess(BaseResponse<List<PoliceResultBean>> response) {
        if (response.getData() != null) {
            mResultList = new ArrayList<>();
            mPoliceResultBeans = response.getData();
            for (PoliceResultBean bean : mPoliceResultBeans) {
                mResultList.add(bean.getName());
            }
        }
    }

    @Override
    public void updatePoliceOrderFeedbackFailed(BaseResponse response) {
    }

    @Override
    public void updatePoliceOrderFeedbackSuccess(BaseResponse response) {
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_order_feedback;
    }

    /**
     * Relies on mType and mUserInfoBean having been set in initView. Result options load only for
     * equipment alarms, by center id; officers load for every order by area id.
     */
    @Override
    protected void initData() {
        if (mType == 2) {
            mPresenter.getPoliceResultList(mUserInfoBean.getCenterId());
        }
        mPresenter.getListOfficerByAreaId(mUserInfoBean.getAreaId());
    }

    @SuppressLint("ResourceType")
    @Override
    protected void initView() {
        AppManager.getInstance().addActivity(this);
        StatusBarUtil.setStatusBarDarkMode(mContext);
        setTitle("添加反馈");
        setBackClickListener(R.mipmap.ic_back_white, view -> finish());
        // Both extras default to -1 when absent.
        mType = getIntent().getIntExtra("type", -1);
        mOrderId = getIntent().getIntExtra("id", -1);
        // User profile is stored as JSON under "personinfo"; its center and area ids drive the
        // list queries and the MQTT topic names.
        String userInfo = (String) SharePreferencesUtil.get(mContext, "personinfo", "");
        Gson gson = new Gson();
        mUserInfoBean = gson.fromJson(userInfo, UserInfoBean.class);

        //如果是设备报警 则显示出警结果
        if (mType == 2) {
            //显示出警结果
            mPoliceResultTv.setVisibility(View.VISIBLE);
            mPoliceResultLayout.setVisibility(View.VISIBLE);
        }


        mPictureList = new ArrayList<>();
        mPictureList.add("add_item");
        // Four-column thumbnail grid backed by mPictureList, which starts with only the add tile.
        mAddPictureRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 4));
        mAddPictureAdapter = new AddPictureAdapter(R.layout.picture_item_layout, mPictureList, 0);
        mAddPictureRecyclerView.setAdapter(mAddPictureAdapter);
        // A delete tap removes that photo and frees one selection slot. A full grid had no
        // sentinel, so it is appended again to bring back the add tile.
        mAddPictureAdapter.setOnItemChildClickListener((baseAdapter, view, position) -> {
            if (ClickOnUtil.isDoubleClickQuickly()) {
                return;
            }
            if (view.getId() == R.id.delete) {
                mPictureList.remove(position);
                mMaxSelect++;
                if (isFull) {
                    isFull = false;
                    mPictureList.add("add_item");
                }
                mAddPictureAdapter.setNewData(mPictureList);
            }
        });
        // Only the add tile, which is last while the grid is not full, reacts to a tap, and it
        // goes straight to the camera.
        mAddPictureAdapter.setOnItemClickListener((baseAdapter, view, position) -> {
            if (!isFull) {
                if (position == mPictureList.size() - 1) {
                    PoliceOrderFeedbackActivityPermissionsDispatcher.takePhotoWithPermissionCheck(PoliceOrderFeedbackActivity.this);
                }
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
                // The counter matches the 100-character LengthFilter set on this field below.
                mContentTv.setText("添加反馈(" + s.length() + "/100)");
            }
        });

        // The cancel and help-text actions are scoped to this center and order. Only the cancel
        // topic is subscribed on the MQTT engine here; a subscribe failure is logged and setup
        // continues.
        mMqttReceiver = new MqttReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("TOPIC/CANCEL/" + mUserInfoBean.getCenterId() + "/" + mOrderId);
        filter.addAction("TOPIC/HELPTEXT/" + mUserInfoBean.getCenterId() + "/" + mOrderId);
        LocalBroadcastManager.getInstance(this).registerReceiver(mMqttReceiver, filter);
        try {
            MqttEngine.getInstance().sub("TOPIC/CANCEL/" + mUserInfoBean.getCenterId() + "/" + mOrderId);
        } catch (Exception e) {
            e.printStackTrace();
        }

        //限制表情输入和长度
        mPoliceEt.setFilters(new InputFilter[]{new EmojiFilter(), new InputFilter.LengthFilter(50)});
        // Like the officer field, content blocks emoji and caps its length, here at 100
        // characters; submit still re-checks for emoji.
        mContentEt.setFilters(new InputFilter[]{new EmojiFilter(), new InputFilter.LengthFilter(100)});
        // The extra feedback field is hidden for every order type.
        mTvFeedbackOther.setVisibility(View.GONE);
        mEtFeedbackOther.setVisibility(View.GONE);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent intent) {
        // Gallery results are accepted whenever an intent comes back. Camera results need
        // RESULT_OK, because the image is written to mPhotoFile through EXTRA_OUTPUT rather than
        // returned in the intent.
        super.onActivityResult(requestCode, resultCode, intent);
        switch (requestCode) {
            case CHOOSE_PICTURE:
                if (intent != null) {
                    // Example: with mMaxSelect 6 and three paths picked, the paths are appended,
                    // mMaxSelect drops to 3, and updatePictureLayout moves the sentinel behind
                    // them.
                    mList = Matisse.obtainPathResult(intent);
                    mPictureList.addAll(mList);
                    mMaxSelect -= mList.size();
                    updatePictureLayout();
                }
                break;
            case TAKE_PHOTO:
                if (resultCode == RESULT_OK) {
                    String path = mPhotoFile.getAbsolutePath();
                    mPictureList.add(path);
                    mMaxSelect--;
                    updatePictureLayout();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Both denial handlers show the same toast asking the user to enable the camera permission.
     */
    @OnNeverAskAgain({Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    public void onNeverAskAgain() {
        CustomToast.showShort(this, "请打开相机权限");
    }

    @OnPermissionDenied({Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    public void onPermissionDenied() {
        CustomToast.showShort(this, "请打开相机权限");
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes the grant result on so the dispatcher runs the pending NeedsPermission method or
        // the denial handlers.
        PoliceOrderFeedbackActivityPermissionsDispatcher.onRequestPermissionsResult(PoliceOrderFeedbackActivity.this, requestCode, grantResults);
    }

    @OnClick(value = {R.id.feedback_submit_btn, R.id.police_order_feedback_police_layout, R.id.police_order_other_feedback_result_layout})
    public void onclick(View v) {
        // Quick repeated taps are ignored for all three click targets.
        if (ClickOnUtil.isDoubleClickQuickly()) {
            return;
        }
        switch (v.getId()) {
            case R.id.feedback_submit_btn:
                //添加反馈
                mObjectMap = new HashMap<>();
                //如果是设备报警 则必填出警结果
                if (mType == 2) {
                    if (mSelectPoliceResult == null) {
                        CustomToast.showShort(mContext, "请选择出警结果");
                        return;
                    } else {
                        mObjectMap.put("policeResult", mSelectPoliceResult.getName());
                    }
                }


                String policeName = mPoliceEt.getText().toString();
                if (TextUtils.isEmpty(policeName)) {
                    CustomToast.showShort(mContext, "请选择参与警员");
                    return;
                }
                if (CommonUtils.containsEmoji(policeName)) {
                    CustomToast.showShort(mContext, "暂不支持表情输入");
                    return;
                }
                mObjectMap.put("policeName", policeName);


                String content = mContentEt.getText().toString();
                if (TextUtils.isEmpty(content)) {
                    CustomToast.showShort(mContext, "请输入反馈内容");
                    return;
                }
                if (CommonUtils.containsEmoji(content)) {
                    CustomToast.showShort(mContext, "暂不支持表情输入");
                    return;
                }
                mObjectMap.put("content", content);

                //对话框 提交订单
                mDialog = new CommonDialog.Builder(mContext)
                        .setTitle("确定结束订单？")
                        .setPositiveButton("确定", view -> {
                            mDialog.dismiss();
                            submit();
                        })
                        .setNegativeButton("取消", view -> {
                            mDialog.dismiss();
                        })
                        .createDialog();
                mDialog.show();
                break;
            case R.id.police_order_feedback_police_layout:
                //选择警员
                new BottomMultiDialog.Builder(mContext, mPoliceBeans)
                        .setOnSelectedListener(result -> {
                            if (result != null) {
                                StringBuilder policeBuilder = new StringBuilder();
                                for (int i = 0; i < result.size(); i++) {
                                    if (i == result.size() - 1) {
                                        policeBuilder.append(((PoliceBean) result.get(i)).getUserName());
                                    } else {
                                        policeBuilder.append(((PoliceBean) result.get(i)).getUserName());
                                        policeBuilder.append(",");
                                    }
                                }
                                mPoliceEt.setText(policeBuilder.toString());
                            }
                        })
                        .create().show();
                break;
            case R.id.police_order_other_feedback_result_layout:
                //选择出警结果
                if (mResultList == null || mResultList.size() == 0) {

                    CustomToast.showShort(mContext, "未获取到出警结果");
                    return;
                }
                DialogUtils.showBottomSelectDialog(mContext, mResultList, (index, text) -> {
                    //选择结果
                    mSelectPoliceResult = mPoliceResultBeans.get(index);
                    mPoliceResultEt.setText(text);
                });
                break;
        }
    }

    /**
     * Saves the capture to a timestamp-named jpg under Const.PATH_ON_SD_CARD_OF_PIC, creating the
     * folder if needed, and hands it to the camera as a FileProvider content URI; the authority
     * string must match the provider declared in the manifest. The dialog null check is needed
     * because the grid's add tile can call this before the bottom sheet has been built.
     */
    @NeedsPermission({Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE})
    public void takePhoto() {
        if (dialog != null) {
            dialog.dismiss();
        }
        String photoName = System.currentTimeMillis() + "";
        mPhotoFile = new File(Const.PATH_ON_SD_CARD_OF_PIC + photoName + "head_icon.jpg");
        if (!mPhotoFile.getParentFile().exists()) {
            mPhotoFile.getParentFile().mkdirs();
        }
        imgUri = FileProvider.getUriForFile(mContext, "com.synolix.dyspserver", mPhotoFile);
        Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
        intent.putExtra(MediaStore.EXTRA_OUTPUT, imgUri);
        startActivityForResult(intent, TAKE_PHOTO);
    }

    @Override
    public void updateEquipmentOrderFeedbackFailed(BaseResponse response) {
        mBtnSubmit.setEnabled(true);
    }

    @Override
    public void updateEquipmentOrderFeedbackSuccess(BaseResponse response) {
        mBtnSubmit.setEnabled(true);
    }

    @Override
    public void uploadProfileFailed(BaseResponse response) {
        mBtnSubmit.setEnabled(true);
        CustomToast.showShort(mContext, "上传照片失败");
    }

    @Override
    public void uploadProfileNoNeed() {

    }

    /**
     * Appends a comma after each uploaded URL, e.g. ["u1","u2"] becomes "u1,u2,", then adds the
     * order id under the key for mType and sends the same feedback request that submit sends when
     * no photo is attached.
     */
    @Override
    public void uploadProfileSuccess(BaseResponse<List<String>> response) {
        if (response.getData() != null) {
            String urlString = "";
            for (int i = 0; i < response.getData().size(); i++) {
                urlString += response.getData().get(i) + ",";
            }
            mObjectMap.put("url", urlString);
            if (mType == 2) {
                mObjectMap.put("alarmOrderId", mOrderId);
                mPresenter.addEquipmentOrderFeedback(mObjectMap);
            } else if (mType == 1) {
                mObjectMap.put("callOrderId", mOrderId);
                mPresenter.addPoliceOrderFeedback(mObjectMap);
            }
        }
    }

    /**
     * Unregisters the receiver registered in initView so broadcasts no longer reach a destroyed
     * screen.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mMqttReceiver);
    }

    /**
     * Receives local broadcasts whose action is an MQTT topic name; only the cancel action is
     * handled, so help-text broadcasts have no effect.
     */
    class MqttReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("TOPIC/CANCEL/" + mUserInfoBean.getCenterId() + "/" + mOrderId)) {
                // A non-cancelable dialog forces the user to acknowledge. Confirming refreshes the
                // one-key alarm list and finishes every activity registered with AppManager, which
                // includes this one.
                mDialog = new CommonDialog.Builder(mContext)
                        .setTitle("提示")
                        .setMessage("当前订单已取消")
                        .setPositiveButton("确认", view -> {
                            mDialog.dismiss();
                            EventUtil.sendEvent("刷新一键报警列表");
                            EventUtil.sendEvent("一键报警完成");
                            AppManager.getInstance().finishAllActivity();
                        })
                        .setCancelable(false)
                        .createDialog();
                mDialog.show();
            }
        }
    }
}
