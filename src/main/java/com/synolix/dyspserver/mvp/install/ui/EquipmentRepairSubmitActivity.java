/*
 * Loads one repair order by the id passed in the intent and shows its details along with a list of
 * repaired items. For each item, the user can enter feedback, attach pictures from the camera or
 * the gallery, submit the item, or delete it, and can finish the order once no item is left
 * unsubmitted. The first load goes initView (adapter bound to a still-null list), then initData
 * (presenter request), then getEquipmentRepairDetailSuccess, which stores the bean and has initUI
 * fill the views. Adding a picture passes the tapped row from the item callback, through the
 * picker dialog and permission check, to onActivityResult and the upload callback, using the
 * shared fields mPosition, mStr and mMaxSelect. A reload is triggered by a deleted item or by the
 * refresh string arriving on the event bus.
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
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.hengtian.common.base.BaseResponse;
import com.hengtian.common.base.Const;
import com.hengtian.common.utils.StatusBarUtil;
import com.synolix.dyspserver.R;
import com.synolix.dyspserver.base.NSOBaseActivity;
import com.synolix.dyspserver.bean.install.EquipmentRepairDetailBean;
import com.synolix.dyspserver.bean.install.MaintainerProjects;
import com.synolix.dyspserver.bean.install.RepairRequestBean;
import com.synolix.dyspserver.bean.police.EquipmentOrderAlarmBean;
import com.synolix.dyspserver.inter.OnItemClickCallback;
import com.synolix.dyspserver.mvp.install.adapter.EquipmentRepairSubmitItemAdapter;
import com.synolix.dyspserver.mvp.install.contract.EquipmentRepairDetailContract;
import com.synolix.dyspserver.mvp.install.presenter.EquipmentRepairDetailPresenter;
import com.synolix.dyspserver.mvp.mine.ui.Glide4Engine;
import com.synolix.dyspserver.uiwidget.BottomDialog;
import com.synolix.dyspserver.uiwidget.CommonDialog;
import com.synolix.dyspserver.uiwidget.CustomToast;
import com.synolix.dyspserver.utils.AppManager;
import com.synolix.dyspserver.utils.EventUtil;
import com.synolix.dyspserver.utils.UiHelp;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.RuntimePermissions;

/**
 * 报修设备反馈
 */

@RuntimePermissions
public class EquipmentRepairSubmitActivity extends NSOBaseActivity<EquipmentRepairDetailPresenter> implements
        EquipmentRepairDetailContract.View {

    /**
     * Upper bound on pictures per item; mMaxSelect is derived from it by subtracting the entries
     * already in the item's comma-separated picture string.
     */
    public static final int MAX_PICTURE = 6;

    @BindView(R.id.equipment_repair_account)
    TextView mRepairAccount;
    @BindView(R.id.equipment_repair_order_number)
    TextView mRepairOrderNumber;
    @BindView(R.id.equipment_repair_create_time)
    TextView mRepairCreateTime;
    @BindView(R.id.equipment_repair_owner_name)
    TextView mRepairOwnerName;
    @BindView(R.id.equipment_repair_owner_phone)
    TextView mRepairOwnerPhone;
    @BindView(R.id.equipment_repair_repairer_name)
    TextView mRepairRepairerName;
    @BindView(R.id.equipment_repair_repairer_phone)
    TextView mRepairRepairerPhone;
    @BindView(R.id.equipment_repair_address)
    TextView mRepairAddress;
    @BindView(R.id.equipment_repair_repairer_feedback)
    TextView mRepaireFeedbackTv;
    @BindView(R.id.repair_order_submit_list)
    RecyclerView mRecyclerView;
    private LinearLayoutManager mLinearLayoutManager;
    private EquipmentRepairSubmitItemAdapter mEquipmentRepairSubmitItemAdapter;
    private CommonDialog mExceptDialog;
    private int mOrderId;
    private EquipmentRepairDetailBean mEquipmentRepairDetailBean;
    /**
     * Taken from the detail bean in initUI and replaced on every reload, so the adapter and the
     * callbacks below index into whatever list the last response returned; null until the first
     * response arrives.
     */
    private List<MaintainerProjects> mEquipmentRepairDetailItemBeans;
    private Dialog dialog;//照片选择器
    /**
     * Content URI handed to the camera app as its output target.
     */
    private Uri imgUri;
    /**
     * File the camera writes into; onActivityResult reads its path for the TAKE_PHOTO upload.
     */
    private File mPhotoFile;
    private List<String> mList;
    /**
     * Feedback text captured when the add tile was tapped; uploadProfileSuccess writes it back
     * into the item so typed text survives the trip to the picker.
     */
    private String mStr;
    /**
     * Request code matched in onActivityResult; it must differ from CHOOSE_PICTURE.
     */
    private final int TAKE_PHOTO = 1;
    /**
     * Row whose add tile was tapped; -1 until then, and uploadProfileSuccess indexes the list with
     * it.
     */
    private int mPosition = -1;
    private final int CHOOSE_PICTURE = 3;
    /**
     * How many more pictures the gallery picker may return for the current row; recomputed on each
     * add tap.
     */
    private int mMaxSelect = MAX_PICTURE;




    @SuppressLint("ResourceType")
    @Override
    protected void initView() {
        // Registration is paired with EventUtil.unregister in onDestroy so the refresh events
        // reach this instance only while it exists.
        EventUtil.register(this);
        AppManager.getInstance().addActivity(this);
        StatusBarUtil.setStatusBarDarkMode(mContext);
        setTitle("报修反馈");
        setBackClickListener(R.mipmap.ic_back_white, v -> finish());
        // Falls back to -1 when the extra is missing; the value is passed to the presenter
        // unchanged.
        mOrderId = getIntent().getIntExtra("id", -1);
        mLinearLayoutManager = new LinearLayoutManager(mContext);
        mRecyclerView.setLayoutManager(mLinearLayoutManager);
        // The list is still null here, so the adapter starts empty; initUI swaps in real data
        // through setNewData.
        mEquipmentRepairSubmitItemAdapter = new EquipmentRepairSubmitItemAdapter(R.layout.item_equipment_repair_submit_item_layout, mEquipmentRepairDetailItemBeans,mOnItemClickListener);
        mRecyclerView.setAdapter(mEquipmentRepairSubmitItemAdapter);
    }

    @Override
    protected void initData() {
        // The request is asynchronous; the progress shown next is dismissed in either detail
        // callback.
        mPresenter.getEquipmentRepairDetail(mOrderId);
        showProgress("加载中...");
    }

    /**
     * Requires mEquipmentRepairDetailBean and its maintainer order to be non-null, because every
     * line dereferences them.
     */
    private void initUI() {
        mRepairOrderNumber.setText(mEquipmentRepairDetailBean.getMaintainerOrder().getOrderCode());
        mRepairCreateTime.setText(mEquipmentRepairDetailBean.getMaintainerOrder().getCreateTs());
        mRepairOwnerName.setText(mEquipmentRepairDetailBean.getMaintainerOrder().getHouseUser());
        mRepairOwnerPhone.setText(mEquipmentRepairDetailBean.getMaintainerOrder().getHouseUserPhone());
        mRepairRepairerName.setText(mEquipmentRepairDetailBean.getMaintainerOrder().getMaintainerUserName());
        mRepairRepairerPhone.setText(mEquipmentRepairDetailBean.getMaintainerOrder().getMaintainerUserPhone());
        mRepairAddress.setText(mEquipmentRepairDetailBean.getMaintainerOrder().getAddress());
        mRepaireFeedbackTv.setText(mEquipmentRepairDetailBean.getMaintainerOrder().getNote());
        // Swapping in the server's list drops any local feedback or picture changes held in the
        // previous item objects.
        mEquipmentRepairDetailItemBeans = mEquipmentRepairDetailBean.getMaintainerProjectsList();
        if (mEquipmentRepairDetailItemBeans == null){
            // With a null list the heading shows zero; otherwise it shows the size, e.g. three
            // items give "共3条".
            mRepairAccount.setText("报修设备反馈 ("+"共0条)");
        }else{
            mRepairAccount.setText("报修设备反馈 ("+"共"+mEquipmentRepairDetailItemBeans.size()+"条)");
        }

        mEquipmentRepairSubmitItemAdapter.setNewData(mEquipmentRepairDetailItemBeans);
    }

    @Override
    protected void createPresenter() {
        mPresenter = new EquipmentRepairDetailPresenter(this, mContext);
    }

    /**
     * Both phone fields go through the generated dispatcher, which checks CALL_PHONE before
     * callPhone runs.
     */
    @OnClick({R.id.equipment_repair_owner_phone, R.id.equipment_repair_repairer_phone,R.id.equipment_repair_address,R.id.repair_submit_add_other,R.id.repair_order_except_btn})
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.equipment_repair_owner_phone:
                EquipmentRepairSubmitActivityPermissionsDispatcher.callPhoneWithPermissionCheck(this, mRepairOwnerPhone.getText().toString());
                break;
            case R.id.equipment_repair_repairer_phone:
                EquipmentRepairSubmitActivityPermissionsDispatcher.callPhoneWithPermissionCheck(this, mRepairRepairerPhone.getText().toString());
                break;
            case R.id.equipment_repair_address:
                String lat = mEquipmentRepairDetailBean.getMaintainerOrder().getLat();
                String lng = mEquipmentRepairDetailBean.getMaintainerOrder().getLng();
                // Navigation needs both latitude and longitude; if either is empty, a toast is
                // shown instead and nothing is opened.
                if (TextUtils.isEmpty(lat)||TextUtils.isEmpty(lng)){
                    CustomToast.showShort(mContext,"未获取到经纬度信息，无法导航");
                }else {
                    // The whole detail bean is serialized to JSON so the next screen gets the
                    // order, the coordinates and the items in one extra.
                    UiHelp.gotoEquipmentRepairTransferActivity(mContext, new Gson().toJson(mEquipmentRepairDetailBean));
                }
                break;
            case R.id.repair_submit_add_other:
                // Passes the order id, the house id, the constant 1 and the current item list as
                // JSON to the add-item screen.
                UiHelp.gotoEquipmentRepairAddActivity(mContext,mEquipmentRepairDetailBean.getOrderId(),
                                                      mEquipmentRepairDetailBean.getMaintainerOrder().getHouseId(),1,
                                                      new Gson().toJson(mEquipmentRepairDetailItemBeans));
                break;
            case R.id.repair_order_except_btn:
                //判断是否均提交
                boolean isSubmit = true;
                // Every item still at upStatus 0 is flagged noSubmit so the adapter can mark it; a
                // null list skips the loop and counts as all submitted.
                for (int i = 0; mEquipmentRepairDetailItemBeans != null && i < mEquipmentRepairDetailItemBeans.size(); i++) {
                   if (mEquipmentRepairDetailItemBeans.get(i).getUpStatus() == 0){
                       isSubmit = false;
                       mEquipmentRepairDetailItemBeans.get(i).setNoSubmit(true);
                   }
                }
                if (!isSubmit){
                    mEquipmentRepairSubmitItemAdapter.setNewData(mEquipmentRepairDetailItemBeans);
                    CustomToast.showShort(mContext,"您有设备未提交");
                }else {
                    mExceptDialog = new CommonDialog.Builder(mContext)
                            .setTitle("确认提交？")
                            .setPositiveButton("确认", view1 -> {
                                mExceptDialog.dismiss();
                                // Uses the detail bean's id, not its orderId, when finishing the
                                // order.
                                mPresenter.finishOrder(mEquipmentRepairDetailBean.getId());
                            })
                            .setNegativeButton("返回", view1 -> mExceptDialog.dismiss())
                            .createDialog();
                    mExceptDialog.show();
                }
                break;
        }
    }
    /**
     * Row callbacks from the adapter; the positions index mEquipmentRepairDetailItemBeans.
     */
    private OnItemClickCallback mOnItemClickListener = new OnItemClickCallback() {
        @Override
        public void onDelete(int position) {
            mExceptDialog = new CommonDialog.Builder(mContext)
                    .setTitle("确认删除？")
                    .setPositiveButton("确认", view -> {
                        mExceptDialog.dismiss();
                        // The item id is read when the user confirms, not when the dialog opens,
                        // so it uses the list current at that moment.
                        int id =   mEquipmentRepairDetailItemBeans.get(position).getId();
                        mPresenter.deleteEquipment(id);
                    })
                    .setNegativeButton("返回", view -> mExceptDialog.dismiss())
                    .createDialog();
            mExceptDialog.show();

        }

        @Override
        public void onItemAddClick(String feedback, int pictureIndex, int itemPosition) {
            // Reacts only to the "add_item" placeholder tile, which must be the last entry in the
            // item's picture list; taps on real pictures fall through.
            if (mEquipmentRepairDetailItemBeans.get(itemPosition).getPictures().contains("add_item") && mEquipmentRepairDetailItemBeans.get(itemPosition).getPictures().size()-1 == pictureIndex){
                mPosition = itemPosition;
                mStr = feedback;
                if (TextUtils.isEmpty(mEquipmentRepairDetailItemBeans.get(itemPosition).getPicture())){
                    mMaxSelect = MAX_PICTURE;
                }else {
                    String[] split = mEquipmentRepairDetailItemBeans.get(itemPosition).getPicture().split(",");
                    // With a picture string "a,b", the split yields 2 entries, so the gallery may
                    // return 6 - 2 = 4 more.
                    mMaxSelect = MAX_PICTURE - split.length;
                }
                showAddPictureDialog();
            }
        }

        @Override
        public void onItemDeleteClick(String feedback, int pictureIndex, int itemPosition) {
            // Rebuilds the picture string without the entry at pictureIndex, also dropping empty
            // entries. For example, deleting index 1 from "a,b,c" gives "a,c".
            String[] picture = mEquipmentRepairDetailItemBeans.get(itemPosition).getPicture().split(",");
            List<String> list = new ArrayList<>();
            for (int i = 0; i < picture.length; i++) {
                if (i != pictureIndex){
                    if (!TextUtils.isEmpty(picture[i])){
                        list.add(picture[i]);
                    }
                }
            }
            String str ="";
            for (int i = 0; i < list.size(); i++) {
                str  += (i == 0 ? "" : ",") + list.get(i);
            }
            // Feedback is saved before the row is rebound so notifyItemChanged does not wipe the
            // text being typed.
            mEquipmentRepairDetailItemBeans.get(itemPosition).setFeedback(feedback);
            mEquipmentRepairDetailItemBeans.get(itemPosition).setPicture(str);
            // Frees one slot on the shared counter; the next add tap recomputes it from the
            // picture string anyway.
            mMaxSelect++;
            mEquipmentRepairSubmitItemAdapter.notifyItemChanged(itemPosition);
        }

        @Override
        public void onSubmit(String feedback, int position) {
            // An empty feedback blocks the submit with a toast; pictures are optional.
            if (TextUtils.isEmpty(feedback)){
                CustomToast.showShort(mContext,"请输入维修结果");
                return;
            }
            mEquipmentRepairDetailItemBeans.get(position).setFeedback(feedback);
            List<RepairRequestBean> list = new ArrayList<>();
            RepairRequestBean repairRequestBean = new RepairRequestBean();
            repairRequestBean.setId(mEquipmentRepairDetailItemBeans.get(position).getId());
            repairRequestBean.setOrderId(mEquipmentRepairDetailBean.getOrderId());
            repairRequestBean.setFeedback(feedback);
            repairRequestBean.setPicture(mEquipmentRepairDetailItemBeans.get(position).getPicture());
            list.add(repairRequestBean);
            // The row position is passed through so addEquipmentRepairSuccess can mark the same
            // row as submitted.
            mPresenter.addEquipmentRepair(list, position);
        }
    };

    /**
     * No-op; nothing on this screen acts on the alarm-list result.
     */
    @Override
    public void getRepaireSignalListFailed(BaseResponse baseResponse) {

    }

    @Override
    public void getRepaireSignalListSuccess(BaseResponse<List<EquipmentOrderAlarmBean>> baseResponse) {

    }

    /**
     * On failure the views keep their empty layout values and only the server message is shown.
     */
    @Override
    public void getEquipmentRepairDetailFailed(BaseResponse baseResponse) {
        dismissProgress();
        CustomToast.showShort(mContext, baseResponse.getMessage());
    }

    @Override
    public void getEquipmentRepairDetailSuccess(BaseResponse<EquipmentRepairDetailBean> baseResponse) {
             // Stores the response data and fills the views; a reload through this path also
             // resets the item list.
             dismissProgress();
        mEquipmentRepairDetailBean = baseResponse.getData();
        initUI();
    }

    @Override
    public void receiveOnlineOrderFailed(BaseResponse baseResponse) {

    }

    @Override
    public void receiveOnlineOrderSuccess(BaseResponse baseResponse) {

    }

    @Override
    public void finishOrderFailed(BaseResponse baseResponse) {
        // On failure the order stays open and the user can retry from the same dialog.
        CustomToast.showShort(mContext, baseResponse.getMessage());
    }

    @Override
    public void finishOrderSuccess(BaseResponse baseResponse) {
        CustomToast.showShort(mContext, "提交成功");
        // Passes 9 to the shared success screen.
        UiHelp.gotoCommonSubmitSuccessActivity(mContext,9);
    }

    @Override
    public void submitOnlineOrderFailed(BaseResponse baseResponse) {

    }

    @Override
    public void submitOnlineOrderSuccess(BaseResponse baseResponse) {

    }

    @Override
    public void changeSignalFlagFailed(BaseResponse baseResponse) {

    }

    @Override
    public void changeSignalFlagSuccess(BaseResponse baseResponse, int id) {

    }

    /**
     * ACTION_CALL dials without a confirmation step, which is why the CALL_PHONE permission gate
     * is needed; it is reached only through the dispatcher.
     */
    @NeedsPermission(Manifest.permission.CALL_PHONE)
    public void callPhone(String phone) {
        Intent intent = new Intent(Intent.ACTION_CALL);
        Uri data = Uri.parse("tel:" + phone);
        intent.setData(data);
        startActivity(intent);
    }

    /**
     * Shown when the user declines the call permission request.
     */
    @OnPermissionDenied(Manifest.permission.CALL_PHONE)
    public void onCallDenied(){
        CustomToast.showShort(mContext,"请到设置界面打开电话权限.");
    }

    /**
     * Shown when the user has blocked further call permission prompts; the permission must then be
     * granted in system settings.
     */
    @OnNeverAskAgain(Manifest.permission.CALL_PHONE)
    public void onCallNeverAskAgain(){
        CustomToast.showShort(mContext,"请到设置界面打开电话权限.");
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_equipment_repair_submit;
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventUtil.unregister(this);

    }

    /**
     * Only this exact string triggers a refetch of the detail; any other event string is ignored.
     */
    @Subscribe
    public void onEvent(String msg){
        if (msg.equals("刷新报修设备列表")){
            mPresenter.getEquipmentRepairDetail(mOrderId);
        }

    }


    /**
     * 选择要发布的图片
     */
    private void showAddPictureDialog() {

        // The bottom sheet is built once and reused; each option routes through the dispatcher so
        // storage or camera permissions are checked first.
        if (dialog == null) {

            dialog = new BottomDialog.Builder(mContext)
                    .addFromAlbumLinstener(v -> {
                        EquipmentRepairSubmitActivityPermissionsDispatcher.choosePicWithPermissionCheck(EquipmentRepairSubmitActivity.this);
                        dialog.dismiss();
                    })
                    .addTakePhotoLinstener(v -> {
                        EquipmentRepairSubmitActivityPermissionsDispatcher.takePhotoWithPermissionCheck(EquipmentRepairSubmitActivity.this);
                        dialog.dismiss();
                    })
                    .create();
        }

        dialog.show();
    }


    @NeedsPermission({Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE})
    public void takePhoto() {

        // Using a timestamp-based name gives each capture its own file in the app's picture
        // directory.
        String name = "" + System.currentTimeMillis();

        mPhotoFile = new File(Const.PATH_ON_SD_CARD_OF_PIC + name + "head_icon.jpg");

        // The directory is created on demand because the camera app cannot write into a missing
        // folder.
        if (!mPhotoFile.getParentFile().exists()) {
            mPhotoFile.getParentFile().mkdirs();
        }

        // The authority must match the FileProvider declared for the app, or getUriForFile throws.
        imgUri = FileProvider.getUriForFile(mContext, "com.synolix.dyspserver", mPhotoFile);

        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

        intent.putExtra(MediaStore.EXTRA_OUTPUT, imgUri);

        startActivityForResult(intent, TAKE_PHOTO);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {

        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {

            case TAKE_PHOTO:
                // A cancelled capture leaves RESULT_OK unset, so nothing is uploaded.
                if (resultCode == RESULT_OK) {
                    String path = mPhotoFile.getAbsolutePath();

                    List<String> coverlist = new ArrayList<>();

                    coverlist.add(path);

                    mPresenter.uploadProfile(coverlist);
                    showProgress("正在上传图片...");
                }
                break;

            case CHOOSE_PICTURE:
                // The gallery branch checks for returned data rather than the result code before
                // uploading every picked path.
                if (data != null) {
                    mList = Matisse.obtainPathResult(data);

                    mPresenter.uploadProfile(mList);
                    showProgress("正在上传图片...");
                }
                break;
        }
    }

    @NeedsPermission({Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE})
    public void choosePic() {

        // The sheet is dismissed here too, in case the permission flow resumes this method later.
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

    /**
     * Forwarding the result lets the generated dispatcher run the annotated method, or the denied
     * or never-ask handler.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {

        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // NOTE: delegate the permission handling to generated method
        EquipmentRepairSubmitActivityPermissionsDispatcher.onRequestPermissionsResult(EquipmentRepairSubmitActivity.this, requestCode, grantResults);
    }


    /**
     * Shown when the user has blocked further camera or storage prompts.
     */
    @OnNeverAskAgain({Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE})
    public void onNeverAskAgain(){
        CustomToast.showShort(this, "请打开相机权限");
    }

    /**
     * Shown when the user declines the camera or storage request.
     */
    @OnPermissionDenied({Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE})
    public void onPermissionDenied(){
        CustomToast.showShort(this, "请打开相机权限");
    }


    /**
     * Appends the returned entries to the tapped row's picture string, e.g. "a" with [b, c]
     * becomes "a,b,c", while mMaxSelect drops by two.
     */
    @Override
    public void uploadProfileSuccess(BaseResponse<List<String>> baseResponse) {
        dismissProgress();
        List<String> data = baseResponse.getData();
        mMaxSelect = mMaxSelect - data.size();
        String mStr1="";
        // A null picture string is treated as empty so the first entry gets no leading comma.
        if (mEquipmentRepairDetailItemBeans.get(mPosition).getPicture() == null){
            mStr1="";
        }else {
            mStr1 = mEquipmentRepairDetailItemBeans.get(mPosition).getPicture();
        }
        for (int i = 0; i < data.size(); i++) {
            if (TextUtils.isEmpty(mStr1)){
                mStr1= data.get(i);
            }else {
                mStr1+="," +data.get(i);
            }
        }
        // Restores the feedback typed before leaving for the picker, then rebinds only that row.
        mEquipmentRepairDetailItemBeans.get(mPosition).setFeedback(mStr);
        mEquipmentRepairDetailItemBeans.get(mPosition).setPicture(mStr1);
        mEquipmentRepairSubmitItemAdapter.notifyItemChanged(mPosition);
    }

    @Override
    public void uploadProfileFailed(BaseResponse baseResponse) {
        dismissProgress();
        CustomToast.showShort(mContext, baseResponse.getMessage());
    }

    @Override
    public void uploadProfileNoNeed() {
        dismissProgress();
    }


    @Override
    public void addEquipmentRepairFailed(BaseResponse baseResponse) {
        // On failure the row keeps upStatus 0, so finishing the order stays blocked.
        CustomToast.showShort(mContext,baseResponse.getMessage());
    }

    @Override
    public void addEquipmentRepairSuccess(BaseResponse baseResponse,int position) {
        CustomToast.showShort(mContext,"提交成功");
        // Marking the row submitted and clearing its flag lets the finish check pass for this row
        // without a reload.
        mEquipmentRepairDetailItemBeans.get(position).setUpStatus(1);
        mEquipmentRepairDetailItemBeans.get(position).setNoSubmit(false);
        mEquipmentRepairSubmitItemAdapter.notifyItemChanged(position);

    }

    @Override
    public void deleteEquipmentFailed(BaseResponse baseResponse) {
        CustomToast.showShort(mContext,baseResponse.getMessage());
    }

    @Override
    public void deleteEquipmentSuccess(BaseResponse baseResponse) {
        // The whole detail is refetched rather than removing the row locally, so the list and the
        // count heading come from the server.
        mPresenter.getEquipmentRepairDetail(mOrderId);
    }
}
