/*
 * Collects feedback for an inspection record (route 6) or a work order (route 7), or supplementary
 * feedback on a finished order (route 8), with up to six attached photos. initView reads the
 * intent extras "id", "route", "type" and "data" to choose the mode and fill the form. Pressing
 * submit validates the input and shows a confirmation dialog, which calls submit(). submit()
 * either sends the feedback map at once or first uploads the photos, and then uploadProfileSuccess
 * adds the returned URLs and sends it. Each presenter callback re-enables the submit button;
 * success opens the common success screen, and route 7 success also publishes an MQTT order-status
 * message.
 */
package com.synolix.dyspserver.mvp.install.ui;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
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
import com.synolix.dyspserver.bean.police.OnlineHelpDetailBean;
import com.synolix.dyspserver.bean.police.OnlineToUserBean;
import com.synolix.dyspserver.mqttservice.MqttEngine;
import com.synolix.dyspserver.mvp.install.contract.FeedbackContract;
import com.synolix.dyspserver.mvp.install.presenter.FeedbackPresenter;
import com.synolix.dyspserver.mvp.mine.ui.Glide4Engine;
import com.synolix.dyspserver.mvp.police.adapter.AddPictureAdapter;
import com.synolix.dyspserver.uiwidget.BottomDialog;
import com.synolix.dyspserver.uiwidget.BottomMultiDialog;
import com.synolix.dyspserver.uiwidget.CommonDialog;
import com.synolix.dyspserver.uiwidget.CustomToast;
import com.synolix.dyspserver.utils.AppManager;
import com.synolix.dyspserver.utils.CommonUtils;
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

import static android.content.pm.ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;

/**
 * 巡检记录关闭及工单反馈页面
 */

@RuntimePermissions
public class CloseEquipmentCheckActivity extends NSOBaseActivity<FeedbackPresenter> implements FeedbackContract.View {
    /**
     * Mode selector taken from the "route" extra: 6 is inspection feedback, 7 is order feedback, 8
     * is supplementary order feedback, and -1 when the extra is absent.
     */
    private int mRoute;
    /**
     * Request body for type 0 submissions. It is created fresh on each submit click, then
     * completed with picture and id keys in submit() or uploadProfileSuccess, so it is null before
     * the first click.
     */
    private Map<String, Object> mObjectMap;
    private int mOrderId;
    /**
     * Order details parsed from the "data" extra, only for routes 7 and 8. The MQTT topic and the
     * supplementary request read it.
     */
    private OnlineHelpDetailBean mOnlineHelpDetailBean;
    /**
     * 0 means first feedback and 1 means supplementary feedback, and -1 when the extra is absent.
     */
    private int mType;
    private String mTitle;
    /**
     * Confirmation dialog for submitting. It is rebuilt on each valid click.
     */
    private Dialog mDialog;
    /**
     * Bottom sheet for choosing camera or album. It is created lazily once and then reused, and
     * choosePic dismisses it without a null check.
     */
    private Dialog dialog;
    /**
     * Logged-in user, restored from the JSON stored under "personinfo". It supplies the area id
     * for the officer list and the ids for the MQTT payload.
     */
    private UserInfoBean mUserInfoBean;
    /**
     * Officers that can be picked for route 7. It stays null until getListOfficerByAreaIdSuccess
     * runs.
     */
    private List<PoliceBean> mPoliceBeans;

    //照片集合
    @BindView(R.id.add_picture_recyclerview)
    RecyclerView mAddPictureRecyclerView;
    @BindView(R.id.feedback_submit_btn)
    Button mBtnSubmit;
    @BindView(R.id.order_feedback_police_tv)
    TextView mTvPoliceName;
    @BindView(R.id.police_order_other_feedback_content_tv)
    TextView mTvFeedbackCount;
    @BindView(R.id.order_feedback_police)
    EditText mEtPoliceName;
    @BindView(R.id.check_order_feedback_content)
    EditText mEtFeedback;
    @BindView(R.id.police_order_other_feedback_other_content_tv)
    TextView mOtherFeedbacTv;
    @BindView(R.id.check_order_feedback_other_content)
    EditText mEtOtherFeedback;
    @BindView(R.id.police_order_feedback_police)
    EditText mSelectPoliceName;
    @BindView(R.id.police_order_feedback_police_layout)
    LinearLayout mJoinPoliceLayout;

    /**
     * Local file paths or remote URLs, followed by an "add_item" entry while there are free slots.
     * The adapter shows that entry as the add tile.
     */
    private List<String> mPictureList;
    private AddPictureAdapter mAddPictureAdapter;
    /**
     * Free photo slots, passed to the album picker as its limit. It goes down for each added photo
     * and up for each deleted one.
     */
    private int mMaxSelect = 6;
    public static final int MAX_PICTURE = 6;
    /**
     * Destination file of the current camera capture, read back in onActivityResult.
     */
    private File mPhotoFile;
    private final int TAKE_PHOTO = 1;
    private final int CHOOSE_PICTURE = 3;
    private Uri imgUri;
    private List<String> mList;
    /**
     * True when no add tile should be shown, either because six photos are present or because the
     * page is in read-only supplementary mode.
     */
    private boolean isFull = false;

    //弹出拍照或选择图片对话框
    private void showAddPictureDialog() {
        // Both actions go through the PermissionsDispatcher helper, so storage or camera
        // permission is requested before takePhoto or choosePic runs.
        if (dialog == null) {
            dialog = new BottomDialog.Builder(mContext)
                    .addFromAlbumLinstener(view -> CloseEquipmentCheckActivityPermissionsDispatcher.choosePicWithPermissionCheck(this))
                    .addTakePhotoLinstener(view -> CloseEquipmentCheckActivityPermissionsDispatcher.takePhotoWithPermissionCheck(this))
                    .create();
        }
        dialog.show();
    }

    //提交反馈
    private void submit() {
        //判断照片集合里面是否有除了数据以外的元素
        if (mPictureList.size() == 1 && mPictureList.get(0).equals("add_item")) {
            // A list holding only the "add_item" entry means no photos, so the feedback is sent
            // straight away with an empty picture field.
            if (mRoute == 6) {
                mObjectMap.put("url", "");
                mObjectMap.put("inspectionId", mOrderId);
                mPresenter.equipmentCheckFeedback(mObjectMap);
            } else if (mRoute == 7) {
                mObjectMap.put("picture", "");
                mObjectMap.put("id", mOrderId);
                mPresenter.onlineHelpFeedback(mObjectMap);
            }

        } else {
            // With photos present, the list is uploaded as it is, including the "add_item" entry
            // when there is one. uploadProfileSuccess then finishes the request.
            showProgress("正在提交...");
            mPresenter.uploadProfile(mPictureList);
        }
        // The button stays disabled until a presenter success or failure callback enables it
        // again, so a second tap cannot send a duplicate request.
        mBtnSubmit.setEnabled(false);

    }

    //更新图片集合布局
    private void updatePictureLayout() {
        // The add entry is removed first and then appended again, so it always stays last. For
        // example, five photos plus one new photo gives six photos with no add entry, and isFull
        // becomes true.
        mPictureList.remove("add_item");
        if (mPictureList.size() < MAX_PICTURE) {
            mPictureList.add("add_item");
        } else {
            isFull = true;
        }
        mAddPictureAdapter.setNewData(mPictureList);
    }


    /**
     * Sets up the page mode from the intent, restores the user, builds the picture grid and
     * attaches the counters and listeners.
     */
    @SuppressLint("ResourceType")
    @Override
    protected void initView() {
        AppManager.getInstance().addActivity(this);
        //设置深色模式
        StatusBarUtil.setStatusBarDarkMode(mContext);
        //设置标题栏
        setBackClickListener(R.mipmap.ic_back_white, view -> finish());
        //获取id参数
        mOrderId = getIntent().getIntExtra("id", -1);
        //获取route路由参数
        mRoute = getIntent().getIntExtra("route", -1);
        //获取type值判断提交反馈还是补充反馈
        mType = getIntent().getIntExtra("type", -1);

        // The confirmation title and page title depend on the route. Routes 7 and 8 replace the
        // free-text officer field with the selectable officer layout.
        if (mRoute == 6) {
            mTitle = "确定关闭巡检？";
            setTitle("巡检记录");
        } else if (mRoute == 7 || mRoute == 8) {
            mTitle = "确定结束该工单？";
            if (mRoute == 7) {
                setTitle("添加反馈");
            } else {
                setTitle("补充反馈");
            }
            mTvPoliceName.setText("参与警员");
            mEtPoliceName.setVisibility(View.GONE);
            mJoinPoliceLayout.setVisibility(View.VISIBLE);
        }

        mOrderId = getIntent().getIntExtra("id", -1);
        // The stored user is needed later by initData and by the MQTT payload.
        String userInfo = (String) SharePreferencesUtil.get(mContext, "personinfo", "");
        mUserInfoBean = new Gson().fromJson(userInfo, UserInfoBean.class);
        mPictureList = new ArrayList<>();
        //type 0 点击提交反馈，1为提交补充反馈
        if (mType == 0) {
            // A new feedback starts with only the add tile.
            mPictureList.add("add_item");
            String jsonStr = getIntent().getStringExtra("data");
            if (mRoute == 7 ||
                    mRoute == 8) {
                mOnlineHelpDetailBean = new Gson().fromJson(jsonStr, OnlineHelpDetailBean.class);
            }
        } else {
            // Supplementary mode shows the earlier feedback read-only, with no add tile. Only the
            // extra feedback field can be edited.
            isFull = true;
            String jsonStr = getIntent().getStringExtra("data");
            if (mRoute == 7 ||
                    mRoute == 8) {
                mOnlineHelpDetailBean = new Gson().fromJson(jsonStr, OnlineHelpDetailBean.class);

                mEtFeedback.setEnabled(false);
                mSelectPoliceName.setEnabled(false);
                mOtherFeedbacTv.setVisibility(View.VISIBLE);
                mEtOtherFeedback.setVisibility(View.VISIBLE);

                mEtFeedback.setText(mOnlineHelpDetailBean.getFeedback());
                mTvFeedbackCount.setText("添加反馈(" + mOnlineHelpDetailBean.getFeedback().length() + "/100)");
                mSelectPoliceName.setText(mOnlineHelpDetailBean.getJoinOfficer());

                // Stored pictures are one comma-separated string. String.split drops trailing
                // empty pieces, so "a,b," gives two entries, a and b.
                if (!TextUtils.isEmpty(mOnlineHelpDetailBean.getPicture())) {
                    String[] pictures = mOnlineHelpDetailBean.getPicture().split(",");
                    for (int i = 0; i < pictures.length; i++) {
                        mPictureList.add(pictures[i]);
                    }
                }
            }
        }

        //照片集合
        mAddPictureRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 4));
        // mType is passed to the adapter together with the shared list. Later changes go through
        // setNewData with that same list.
        mAddPictureAdapter = new AddPictureAdapter(R.layout.picture_item_layout, mPictureList, mType);
        mAddPictureRecyclerView.setAdapter(mAddPictureAdapter);

        //删除按钮
        mAddPictureAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            //避免快速点击
            if (ClickOnUtil.isDoubleClickQuickly()) return;
            // Deleting frees a slot and brings the add tile back if the grid was full. For
            // example, six photos minus one gives five photos plus the add tile, and mMaxSelect
            // goes from 0 to 1.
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
        //每项点击
        mAddPictureAdapter.setOnItemClickListener((adapter, view, position) -> {
            // When not full, the last position is the add tile. A tap on any other position does
            // nothing.
            if (!isFull) {
                if (position == mPictureList.size() - 1) {
                    //弹出对话框
                    showAddPictureDialog();
                }
            }

        });

        //警员姓名监听
        mEtPoliceName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The officer-name counter is shown only for route 6, where that text field is
                // visible.
                if (mRoute == 6) {
                    mTvPoliceName.setText("参与警员" + "(" + s.length() + "/50)");
                }
            }
        });
        //反馈
        mEtFeedback.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Updates the main feedback label with the current length out of 100.
                mTvFeedbackCount.setText("添加反馈" + "(" + s.length() + "/100)");
            }
        });

        //补充反馈
        mEtOtherFeedback.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Updates the supplementary label with the current length out of 100.
                mOtherFeedbacTv.setText("补充反馈" + "(" + s.length() + "/100)");
            }
        });
    }

    /**
     * Handles the submit button and the officer picker row. A quick second tap is ignored.
     */
    @OnClick({R.id.feedback_submit_btn, R.id.police_order_feedback_police_layout})
    public void onclick(View view) {
        //避免快速点击
        if (ClickOnUtil.isDoubleClickQuickly()) return;
        switch (view.getId()) {
            //提交反馈
            case R.id.feedback_submit_btn:
                // For type 0, the checks run in this order: no emoji in the officer name, feedback
                // not blank after trimming, and no emoji in the feedback. Each failure shows a
                // toast and stops before any request is built.
                if (mType == 0) {
                    mObjectMap = new HashMap<>();
                    //禁止表情
                    if (CommonUtils.containsEmoji(mEtPoliceName.getText().toString())) {
                        CustomToast.showShort(mContext, "暂不支持表情输入");
                        return;
                    }
                    String feedback = mEtFeedback.getText().toString();
                    if (TextUtils.isEmpty(feedback.trim())) {
                        CustomToast.showShort(mContext, "请输入反馈内容");
                        return;
                    }
                    //禁止表情
                    if (CommonUtils.containsEmoji(feedback)) {
                        CustomToast.showShort(mContext, "暂不支持表情输入");
                        return;
                    }

                    // Route 6 sends the typed officer name as policeName. Route 7 sends the names
                    // chosen in the picker as joinOfficer.
                    if (mRoute == 6) {
                        String policeName = mEtPoliceName.getText().toString();
                        mObjectMap.put("policeName", policeName);
                    } else if (mRoute == 7) {
                        String joinOfficer = mSelectPoliceName.getText().toString();
                        mObjectMap.put("joinOfficer", joinOfficer);
                    }
                    mObjectMap.put("feedback", feedback);

                    // Sending waits for the user to confirm. The positive button dismisses the
                    // dialog and then calls submit().
                    mDialog = new CommonDialog.Builder(mContext)
                            .setTitle(mTitle)
                            .setPositiveButton("确定", view1 -> {
                                mDialog.dismiss();
                                submit();
                            })
                            .setNegativeButton("返回", view1 -> mDialog.dismiss()).createDialog();
                    mDialog.show();


                } else if (mType == 1) {
                    // Supplementary feedback is sent directly, with no confirmation and no photos.
                    // The emptiness check here does not trim the text, unlike the check for the
                    // main feedback.
                    if (mRoute == 8) {
                        Map<String, Object> objectMap = new HashMap<>();
                        objectMap.put("id", mOnlineHelpDetailBean.getId());
                        String feedbackOther = mEtOtherFeedback.getText().toString();
                        if (TextUtils.isEmpty(feedbackOther)) {
                            CustomToast.showShort(mContext, "请输入补充反馈内容");
                            return;
                        }
                        if (CommonUtils.containsEmoji(feedbackOther)) {
                            CustomToast.showShort(mContext, "暂不支持表情输入");
                            return;
                        }
                        objectMap.put("supplementFeedback", feedbackOther);
                        mPresenter.onlineHelpOtherFeedback(objectMap);

                    }
                }
                break;
            //参与警员多选
            case R.id.police_order_feedback_police_layout:
                // Opens a multi-select list of the loaded officers and writes the chosen names
                // joined by commas without a trailing comma. For example, A and B give "A,B".
                if (mRoute == 7) {
                    new BottomMultiDialog.Builder(mContext, mPoliceBeans)
                            .setOnSelectedListener(policeBeans -> {
                                if (policeBeans != null) {
                                    StringBuilder builder = new StringBuilder();
                                    for (int i = 0; i < policeBeans.size(); i++) {
                                        if (i == policeBeans.size() - 1) {
                                            builder.append(policeBeans.get(i).getUserName());
                                        } else {
                                            builder.append(policeBeans.get(i).getUserName());
                                            builder.append(",");
                                        }
                                    }
                                    mSelectPoliceName.setText(builder.toString());
                                }

                            })
                            .create().show();
                }

                break;
            default:
                break;
        }
    }


    @Override
    protected void initData() {
        // The officer list is only needed for route 7, and it is requested using the user's area
        // id.
        if (mRoute == 7) {
            mPresenter.getListOfficerByAreaId(mUserInfoBean.getAreaId());
        }
    }

    @Override
    protected void createPresenter() {
        mPresenter = new FeedbackPresenter(this, mContext);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_close_equipment_check;
    }


    /**
     * Opens the album picker for JPEG and PNG images, limited to the remaining slots. The chosen
     * paths come back in onActivityResult under CHOOSE_PICTURE.
     */
    @NeedsPermission({Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE})
    public void choosePic() {
        dialog.dismiss();
        Matisse.from(mContext)
                .choose(MimeType.of(MimeType.JPEG, MimeType.PNG))
                .countable(false)
                .maxSelectable(mMaxSelect)
                .showSingleMediaType(true)
                .gridExpectedSize(getResources().getDimensionPixelSize(R.dimen.grid_expected_size))
                .restrictOrientation(SCREEN_ORIENTATION_UNSPECIFIED)
                .thumbnailScale(0.85f)
                .theme(R.style.Matisse_Dracula)
                .imageEngine(new Glide4Engine())
                .forResult(CHOOSE_PICTURE);
    }

    /**
     * Creates a timestamp-named JPEG under the picture directory, creating the directory if
     * needed. It then hands the camera a FileProvider URI so the full image is written to
     * mPhotoFile.
     */
    @NeedsPermission({Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE})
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

        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, imgUri);
        startActivityForResult(intent, TAKE_PHOTO);
    }

    /**
     * Both the denied case and the never-ask-again case show the same hint to enable the
     * permission.
     */
    @OnPermissionDenied({Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE})
    public void onPermissionDenied() {
        CustomToast.showShort(this, "请打开相机权限");
    }

    @OnNeverAskAgain({Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE})
    public void onNeverAskAgain() {
        CustomToast.showShort(this, "请打开相机权限");
    }

    /**
     * A camera result is used only when it returns RESULT_OK. An album result is used only when
     * data is non-null. Both paths adjust mMaxSelect and rebuild the grid.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case TAKE_PHOTO:
                if (resultCode == RESULT_OK) {
                    String filePath = mPhotoFile.getAbsolutePath();
                    mPictureList.add(filePath);
                    mMaxSelect--;
                    updatePictureLayout();
                }
                break;
            case CHOOSE_PICTURE:
                // Images that fail the bitmap check are skipped and reported with one toast. For
                // example, choosing three with one damaged adds two and lowers mMaxSelect from 6
                // to 4.
                if (data != null) {
                    List<String> curPics = new ArrayList<>();
                    boolean isDamaged = false;
                    mList = Matisse.obtainPathResult(data);
                    for (int i = 0; i < mList.size(); i++) {
                        if (CommonUtils.isBadBitmap(mList.get(i))) {
                            isDamaged = true;
                        } else {
                            curPics.add(mList.get(i));
                        }
                    }
                    if (isDamaged) {
                        CustomToast.showShort(mContext, "您选中的部分图片有损坏，请重新选择");
                    }
                    mPictureList.addAll(curPics);
                    mMaxSelect -= curPics.size();
                    updatePictureLayout();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Passes the permission outcome to the dispatcher, which then calls the matching annotated
     * method.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        CloseEquipmentCheckActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    /**
     * Joins the returned URLs, each followed by a comma, so ["u1","u2"] becomes "u1,u2,". It then
     * sends the route-specific request using the map prepared in onclick.
     */
    @Override
    public void uploadProfileSuccess(BaseResponse<List<String>> baseResponse) {
        if (baseResponse.getData() != null) {
            String url = "";
            for (int i = 0; i < baseResponse.getData().size(); i++) {
                url += baseResponse.getData().get(i) + ",";
            }
            if (mRoute == 6) {
                mObjectMap.put("url", url);
                mObjectMap.put("inspectionId", mOrderId);
                mPresenter.equipmentCheckFeedback(mObjectMap);
            } else if (mRoute == 7) {
                mObjectMap.put("picture", url);
                mObjectMap.put("id", mOrderId);
                mPresenter.onlineHelpFeedback(mObjectMap);
            }
        } else {
            // A null data list counts as a failure, so the button is enabled again for a retry.
            CustomToast.showShort(mContext, "提交失败，请重试");
            mBtnSubmit.setEnabled(true);
        }
    }

    /**
     * Left empty; the upload path of this page does not act on this callback.
     */
    @Override
    public void uploadProfileNoNeed() {

    }

    @Override
    public void uploadProfileFailed(BaseResponse baseResponse) {
        CustomToast.showShort(mContext, baseResponse.getMessage());
        mBtnSubmit.setEnabled(true);
    }

    @Override
    public void equipmentCheckFeedbackSuccess(BaseResponse response) {
        mBtnSubmit.setEnabled(true);
        UiHelp.gotoCommonSubmitSuccessActivity(mContext, mRoute);
        finish();
    }

    @Override
    public void equipmentCheckFeedbackFailed(BaseResponse response) {
        mBtnSubmit.setEnabled(true);
        CustomToast.showShort(mContext, response.getMessage());
    }

    /**
     * Notifies the order's topic with status 6, the centre id and the submitting officer's id. An
     * MqttException is only printed, so the success screen still opens.
     */
    @Override
    public void onlineHelpFeedbackSuccess(BaseResponse response) {
        try {
            OnlineToUserBean onlineToUserBean = new OnlineToUserBean();
            onlineToUserBean.setCenterId(mUserInfoBean.getCenterId());
            //以下为提交订单的警员(反馈)的ID
            onlineToUserBean.setOfficerId(mUserInfoBean.getId());
            onlineToUserBean.setStatus(6);
            MqttEngine.getInstance().pub("TOPIC/OFFICER/ORDERSTATUS/" + mOnlineHelpDetailBean.getShuttleOrder().getId(), new Gson().toJson(onlineToUserBean));
        } catch (MqttException e) {
            e.printStackTrace();
        }
        mBtnSubmit.setEnabled(true);
        UiHelp.gotoCommonSubmitSuccessActivity(mContext, mRoute);
        finish();
    }

    @Override
    public void onlineHelpFeedbackFailed(BaseResponse response) {
        mBtnSubmit.setEnabled(true);
        CustomToast.showShort(mContext, response.getMessage());
    }

    @Override
    public void onlineHelpOtherFeedbackSuccess(BaseResponse response) {
        mBtnSubmit.setEnabled(true);
        UiHelp.gotoCommonSubmitSuccessActivity(mContext, mRoute);
        finish();
    }

    @Override
    public void onlineHelpOtherFeedbackFailed(BaseResponse response) {
        mBtnSubmit.setEnabled(true);
        CustomToast.showShort(mContext, response.getMessage());
    }

    /**
     * A null list is replaced with an empty one, so the picker gets a list once this response has
     * arrived.
     */
    @Override
    public void getListOfficerByAreaIdSuccess(BaseResponse<List<PoliceBean>> response) {
        if (response.getData() != null) {
            mPoliceBeans = response.getData();
        } else {
            mPoliceBeans = new ArrayList<>();
        }
    }

    @Override
    public void getListOfficerByAreaIdFailed(BaseResponse response) {
        CustomToast.showShort(mContext, response.getMessage());
    }

}
