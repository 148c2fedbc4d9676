/*
 * Turns an equipment alarm order, passed in as JSON under the "data" extra, into a repair request
 * with the chosen equipment, a cause text and up to six photos. initView shows the order's header
 * fields and sets up a four-column picture grid whose list ends with an "add_item" placeholder
 * while fewer than MAX_PICTURE photos are held. Photos come from the camera or a gallery picker,
 * each reached through a runtime-permission check. Equipment comes back from a picker activity on
 * request code 4. After checks and a confirmation, submit either sends the order at once when no
 * photo was added, or uploads the photos first and sends the order from uploadProfileSuccess with
 * the returned paths.
 */
package com.synolix.dyspserver.mvp.police.ui;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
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
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hengtian.common.base.BaseResponse;
import com.hengtian.common.base.Const;
import com.hengtian.common.utils.ClickOnUtil;
import com.hengtian.common.utils.StatusBarUtil;
import com.synolix.dyspserver.R;
import com.synolix.dyspserver.base.NSOBaseActivity;
import com.synolix.dyspserver.bean.account.UserInfoBean;
import com.synolix.dyspserver.bean.install.AddProjectBean;
import com.synolix.dyspserver.bean.police.AlarmIdBean;
import com.synolix.dyspserver.bean.police.CreateRepairOrderBean;
import com.synolix.dyspserver.bean.police.EquipmentOrderDetailBean;
import com.synolix.dyspserver.mvp.mine.ui.Glide4Engine;
import com.synolix.dyspserver.mvp.police.adapter.AddPictureAdapter;
import com.synolix.dyspserver.mvp.police.contract.EquipmentOrderAddRepairContract;
import com.synolix.dyspserver.mvp.police.presenter.EquipmentOrderAddRepairPresenter;
import com.synolix.dyspserver.uiwidget.BottomDialog;
import com.synolix.dyspserver.uiwidget.CommonDialog;
import com.synolix.dyspserver.uiwidget.CustomToast;
import com.synolix.dyspserver.utils.CommonUtils;
import com.synolix.dyspserver.utils.EventUtil;
import com.synolix.dyspserver.utils.UiHelp;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.RuntimePermissions;

/**
 * takePhoto and choosePic are reached through
 * EquipmentOrderAddRepairActivityPermissionsDispatcher, which runs them once their listed
 * permissions are held; onRequestPermissionsResult hands the system's answer back to it.
 */
@RuntimePermissions
public class EquipmentOrderAddRepairActivity extends NSOBaseActivity<EquipmentOrderAddRepairPresenter> implements EquipmentOrderAddRepairContract.View {


    @BindView(R.id.repair_add_picture_recyclerview)
    RecyclerView mAddPictureRecyclerView;
    @BindView(R.id.add_repair_number)
    TextView mAddRepairNum;
    @BindView(R.id.add_repair_time)
    TextView mAddRepairTime;
    @BindView(R.id.add_repair_name)
    TextView mAddRepairName;
    @BindView(R.id.add_repair_phone)
    TextView mAddRepairPhone;
    @BindView(R.id.add_repair_address)
    TextView mAddRepairAddress;
    @BindView(R.id.select_repair_equipment_name)
    TextView mSelectEquipmentName;
    @BindView(R.id.police_order_feedback_content)
    EditText mCauseEt;

    /**
     * Parsed once in initView; supplies the house, user, house name and alarm id that submit
     * copies into the request.
     */
    private EquipmentOrderDetailBean mEquipmentOrderDetailBean;
    /**
     * Photo-source bottom sheet, built on first use and reused; takePhoto and choosePic dismiss it
     * once a source is picked.
     */
    private Dialog dialog;

    /**
     * Local paths of the picked photos, followed by the "add_item" placeholder while the grid is
     * not full; the adapter renders this list directly.
     */
    private List<String> mPictureList;
    private AddPictureAdapter mAddPictureAdapter;
    /**
     * Confirmation dialog, rebuilt on every submit tap so its listeners close over the current
     * instance.
     */
    private Dialog mDialog;

    /**
     * Target file of the latest camera capture; onActivityResult reads its path back because the
     * camera writes to it rather than returning data.
     */
    private File mPhotoFile;
    private Uri imgUri;
    public static final int MAX_PICTURE = 6;
    /**
     * Slots the gallery picker may still fill: lowered by each added photo and raised by each
     * delete, e.g. after two photos it is 4, so Matisse allows at most four more.
     */
    private int mMaxSelect = MAX_PICTURE;
    private final int TAKE_PHOTO = 1;
    private final int CHOOSE_PICTURE = 3;
    /**
     * True only when the list holds MAX_PICTURE photos and no placeholder; the delete and
     * item-click handlers read it to decide whether a placeholder exists.
     */
    private boolean isFull = false;

    /**
     * Equipment returned by the picker; null until the first selection, and each entry gets the
     * cause and photo URLs written into it before sending.
     */
    private List<AddProjectBean> mSelectEquipment;
    private String mEquipmentName;
    private List<String> mList;
    private UserInfoBean mUserInfoBean;
    /**
     * Built in submit and finished in uploadProfileSuccess, so it must exist before the upload
     * result arrives.
     */
    private CreateRepairOrderBean mParams;
    private int mOrderId;
    private int mType;

    @Override
    protected void initData() {

    }

    @Override
    protected int getContentView() {
        return R.layout.activity_equipment_order_add_repair;
    }

    /**
     * 弹出图片选择对话框
     */
    private void showAddPictureDialog() {
        // Both buttons go through the permission dispatcher rather than calling takePhoto or
        // choosePic directly.
        if (dialog == null) {
            dialog = new BottomDialog.Builder(mContext)
                    .addFromAlbumLinstener(v -> EquipmentOrderAddRepairActivityPermissionsDispatcher.checkChoosePicPermission(EquipmentOrderAddRepairActivity.this))
                    .addTakePhotoLinstener(v -> EquipmentOrderAddRepairActivityPermissionsDispatcher.checkTakePhotoPermission(EquipmentOrderAddRepairActivity.this))
                    .create();
        }
        dialog.show();
    }

    /**
     * 提交维修
     */
    private void submit() {
        String cause = mCauseEt.getText().toString();
        mParams = new CreateRepairOrderBean();
        mParams.setHouseId(mEquipmentOrderDetailBean.getHouseId());
        mParams.setUserId(mEquipmentOrderDetailBean.getUserId());
        mParams.setHouseName(mEquipmentOrderDetailBean.getHouseName());
        // The request carries a single alarm entry wrapping this order's id.
        List<AlarmIdBean> list = new ArrayList<>();
        AlarmIdBean alarmIdBean = new AlarmIdBean();
        alarmIdBean.setAlarmId(mEquipmentOrderDetailBean.getId());
        list.add(alarmIdBean);
        mParams.setMaintainerTemporary(list);
        // The same cause text is written into every selected equipment entry.
        for (int i = 0; i < mSelectEquipment.size(); i++) {
            mSelectEquipment.get(i).setMaintainerCause(cause);
        }
        // A list holding only the placeholder means no photo was added: URLs are blanked and the
        // order is sent without an upload.
        if (mPictureList.size() == 1 && mPictureList.get(0).equals("add_item")) {
            for (int i = 0; i < mSelectEquipment.size(); i++) {
                mSelectEquipment.get(i).setMaintainerUrl("");
            }
            mParams.setMaintainerProjectsList(mSelectEquipment);
            mPresenter.createRepairOrder(mParams);

        } else {
            // The order is not sent here; uploadProfileSuccess fills in the equipment list with
            // the uploaded paths and then calls createRepairOrder.
            showProgress("正在提交...");
            mPresenter.uploadProfile(mPictureList);

        }
    }

    @Override
    protected void createPresenter() {
        mPresenter = new EquipmentOrderAddRepairPresenter(this, mContext);
    }

    /**
     * 添加图片后更新图片列表
     */
    private void updatePictureLayout() {
        // The placeholder is removed before the size check and re-added last, so it always stays
        // at the end; e.g. five photos plus placeholder plus one new photo become six photos,
        // isFull turns true and no placeholder is added.
        mPictureList.remove("add_item");
        if (mPictureList.size() < MAX_PICTURE) {
            mPictureList.add("add_item");
        } else {
            isFull = true;
        }
        mAddPictureAdapter.setNewData(mPictureList);
    }


    @Override
    @SuppressLint("ResourceType")
    protected void initView() {
        StatusBarUtil.setStatusBarDarkMode(mContext);
        setTitle("提交维修");
        setBackClickListener(R.mipmap.ic_back_white, view -> {
            finish();
        });
        // The "data" extra must be JSON of an EquipmentOrderDetailBean; its fields fill the header
        // once.
        String data = getIntent().getStringExtra("data");
        mEquipmentOrderDetailBean = new Gson().fromJson(data, EquipmentOrderDetailBean.class);
        mAddRepairNum.setText(mEquipmentOrderDetailBean.getCode());
        mAddRepairTime.setText(mEquipmentOrderDetailBean.getAlarmTs());
        mAddRepairName.setText(mEquipmentOrderDetailBean.getUserName());
        mAddRepairPhone.setText(mEquipmentOrderDetailBean.getPhone());
        mAddRepairAddress.setText(mEquipmentOrderDetailBean.getAddr());

        // The grid starts with only the placeholder cell.
        mPictureList = new ArrayList<>();
        mPictureList.add("add_item");

        mAddPictureRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 4));
        mAddPictureAdapter = new AddPictureAdapter(R.layout.picture_item_layout, mPictureList, 0);
        mAddPictureRecyclerView.setAdapter(mAddPictureAdapter);
        mAddPictureAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // Rapid repeated taps are ignored so one tap cannot delete two cells.
            if (ClickOnUtil.isDoubleClickQuickly()) {
                return;
            }
            switch (view.getId()) {
                case R.id.delete:
                    // Deleting frees one gallery slot; a full list had no placeholder, so one is
                    // put back at the end, e.g. six photos minus one become five photos plus
                    // placeholder.
                    mPictureList.remove(position);
                    mMaxSelect++;
                    if (isFull) {
                        isFull = false;
                        mPictureList.add("add_item");
                    }
                    mAddPictureAdapter.setNewData(mPictureList);
                    break;
            }
        });
        mAddPictureAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Only the last cell opens the source dialog, and only when it is the placeholder,
            // i.e. the list is not full.
            if (!isFull && position == mPictureList.size() - 1) {
                showAddPictureDialog();
            }
        });


    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case TAKE_PHOTO:
                if (resultCode == Activity.RESULT_OK) {
                    // The camera wrote into mPhotoFile through EXTRA_OUTPUT, so the path comes
                    // from that file, not from the result intent.
                    String imgPath = mPhotoFile.getAbsolutePath();
                    mPictureList.add(imgPath);
                    mMaxSelect--;
                    updatePictureLayout();
                }
                break;
            case CHOOSE_PICTURE:
                // A null intent is skipped; otherwise every returned path is added and mMaxSelect
                // drops by their count.
                if (data != null) {
                    mList = Matisse.obtainPathResult(data);
                    mPictureList.addAll(mList);
                    mMaxSelect = mMaxSelect - mList.size();
                    updatePictureLayout();
                }
                break;
            // Request code 4 is the equipment picker, which returns a JSON list under "data" that
            // replaces the previous selection entirely.
            case 4:
                if (data != null) {
                    String equipmentData = data.getStringExtra("data");
                    mSelectEquipment = new Gson().fromJson(equipmentData, new TypeToken<List<AddProjectBean>>() {
                    }.getType());
                    if (mSelectEquipment != null && mSelectEquipment.size() != 0) {
                        // Names are joined with commas and no trailing comma, e.g. A, B, C gives
                        // "A,B,C".
                        mEquipmentName = "";
                        for (int i = 0; i < mSelectEquipment.size(); i++) {
                            if (i == mSelectEquipment.size() - 1) {
                                mEquipmentName += mSelectEquipment.get(i).getName();
                            } else {
                                mEquipmentName += mSelectEquipment.get(i).getName() + ",";
                            }

                        }
                        mSelectEquipmentName.setText(mEquipmentName);
                    } else {
                        // An empty or null selection leaves mSelectEquipment empty or null, so the
                        // submit button's check will block sending.
                        CustomToast.showShort(mContext, "暂未选择任何设备");
                    }
                }
                break;
        }
    }


    @OnClick({R.id.select_repair_equipment_layout, R.id.equipment_order_except_btn})
    public void onclick(View view) {

        switch (view.getId()) {
            case R.id.select_repair_equipment_layout:
                int deviceType = 0;
                // The current selection is sent back as JSON so the picker can show it; before any
                // selection Gson writes the string "null".
                UiHelp.gotoEquipmentRepairAddActivityForResult(mContext, mEquipmentOrderDetailBean.getId(), mEquipmentOrderDetailBean.getHouseId(), deviceType, new Gson().toJson(mSelectEquipment));
                break;
            case R.id.equipment_order_except_btn:
                // Checks run in order, selection, non-empty cause, no emoji, and each failure
                // shows a toast and stops.
                if (mSelectEquipment == null || mSelectEquipment.size() == 0) {
                    CustomToast.showShort(mContext, "暂未选择任何设备");
                    return;
                }
                String cause = mCauseEt.getText().toString();
                if (TextUtils.isEmpty(cause)) {
                    CustomToast.showShort(mContext, "请输入报修内容");
                    return;
                }
                if (CommonUtils.containsEmoji(cause)) {
                    CustomToast.showShort(mContext, "暂不支持表情输入");
                    return;
                }
                mDialog = new CommonDialog.Builder(mContext)
                        .setTitle("确定提交维修？")
                        .setPositiveButton("确定", v -> {
                            // The dialog is dismissed before submit so a progress view shown by
                            // submit is not hidden behind it.
                            mDialog.dismiss();
                            submit();
                        })
                        .setNegativeButton("取消", v -> mDialog.dismiss())
                        .createDialog();
                mDialog.show();
                break;
        }
    }

    @Override
    public void uploadProfileNoNeed() {

    }

    @Override
    public void uploadProfileFailed(BaseResponse response) {
        CustomToast.showShort(mContext, "上传照片失败");
    }

    @Override
    public void uploadProfileSuccess(BaseResponse<List<String>> data) {
        // A null payload sends nothing.
        if (data.getData() != null) {
            List<String> imgs = data.getData();
            String images = "";
            for (int i = 0; i < imgs.size(); i++) {
                // Paths are joined with a trailing comma, e.g. ["a", "b"] gives "a,b,"; every
                // equipment entry gets the same string.
                images += imgs.get(i) + ",";
            }
            for (int i = 0; i < mSelectEquipment.size(); i++) {
                mSelectEquipment.get(i).setMaintainerUrl(images);
            }

            mParams.setMaintainerProjectsList(mSelectEquipment);
            mPresenter.createRepairOrder(mParams);
        }
    }

    @Override
    public void createRepairOrderSuccess(BaseResponse response) {
        CustomToast.showShort(mContext, "设备报修成功");
        // Posts an event so other screens showing this order's repair details can reload, then
        // opens the success screen and closes this one.
        EventUtil.sendEvent("获取设备报警维修工单详情");
        UiHelp.gotoCommonSubmitSuccessActivity(mContext, 10);
        finish();

    }

    @Override
    public void createRepairOrderFailed(BaseResponse data) {
        CustomToast.showShort(mContext, data.getMessage());
    }

    @NeedsPermission({Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE})
    public void choosePic() {
        dialog.dismiss();
        // Picking is limited to JPEG and PNG and to mMaxSelect images; the result arrives in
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

    @OnNeverAskAgain({Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE})
    public void onNeverAskAgain() {
        CustomToast.showShort(this, "请打开相机权限");
    }

    @OnPermissionDenied({Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE})
    public void onStoragePermissionDenied() {
        CustomToast.showShort(this, "请打开存储权限");
    }

    @OnPermissionDenied({Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE})
    public void onPermissionDenied() {
        CustomToast.showShort(this, "请打开相机权限");

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes the answer on so the dispatcher can run takePhoto or choosePic, or the matching
        // denial callback.
        EquipmentOrderAddRepairActivityPermissionsDispatcher.onRequestPermissionsResult
                (this, requestCode, grantResults);
    }

    @NeedsPermission({Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE})
    public void takePhoto() {
        if (dialog != null) {
            dialog.dismiss();
        }
        // 创建文件夹
        String filePhotoName = System.currentTimeMillis() + "";
        // A millisecond timestamp in the name gives each capture its own file; missing parent
        // folders are created first.
        mPhotoFile = new File(Const.PATH_ON_SD_CARD_OF_PIC + filePhotoName + "head_icon.jpg");
        if (!mPhotoFile.getParentFile().exists()) {
            mPhotoFile.getParentFile().mkdirs();
        }
        // The camera app gets a content URI from FileProvider under this authority rather than a
        // raw file path.
        imgUri = FileProvider.getUriForFile(mContext, "com.synolix.dyspserver", mPhotoFile);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, imgUri);
        startActivityForResult(intent, TAKE_PHOTO);
    }
}
