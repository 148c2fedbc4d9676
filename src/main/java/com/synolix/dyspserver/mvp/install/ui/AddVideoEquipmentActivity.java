/*
 * Lets a user add a video-monitoring device to a project or edit an existing one by entering a
 * serial number, channel, model and location. initView picks the mode: a JSON "data" extra holds
 * an existing VideoEquipmentBean and means edit; otherwise the "project" extra supplies the
 * project that a new device is attached to. initData asks the presenter for the model list of the
 * user's center, and that list fills the bottom-sheet picker. Submitting validates all four
 * fields, builds a request map and calls the presenter's add or update. The button stays disabled
 * until one of the four result callbacks turns it back on, and the scan button goes through the
 * permission dispatcher to a QR scanner whose result fills the serial number.
 */
package com.synolix.dyspserver.mvp.install.ui;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.zxing.activity.CaptureActivity;
import com.hengtian.common.base.BaseResponse;
import com.hengtian.common.utils.ClickOnUtil;
import com.hengtian.common.utils.StatusBarUtil;
import com.synolix.dyspserver.R;
import com.synolix.dyspserver.base.NSOBaseActivity;
import com.synolix.dyspserver.bean.account.UserInfoBean;
import com.synolix.dyspserver.bean.install.ProbVersionBean;
import com.synolix.dyspserver.bean.install.ProjectOrderDetailBean;
import com.synolix.dyspserver.bean.install.VideoEquipmentBean;
import com.synolix.dyspserver.mvp.install.contract.AddVideoEquipmentContract;
import com.synolix.dyspserver.mvp.install.presenter.AddVideoEquipmentPresenter;
import com.synolix.dyspserver.uiwidget.CommonInputLayout;
import com.synolix.dyspserver.uiwidget.CustomToast;
import com.synolix.dyspserver.uiwidget.DialogUtils;
import com.synolix.dyspserver.utils.EventUtil;
import com.synolix.dyspserver.utils.SharePreferencesUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.RuntimePermissions;

@RuntimePermissions
public class AddVideoEquipmentActivity extends NSOBaseActivity<AddVideoEquipmentPresenter> implements AddVideoEquipmentContract.View {
    @BindView(R.id.add_video_equipment_number)
    CommonInputLayout mVideoNumber;
    @BindView(R.id.add_video_btn)
    Button mAddBtn;
    @BindView(R.id.add_video_equipment_channel)
    CommonInputLayout mLayoutChannel;
    @BindView(R.id.add_video_equipment_version)
    CommonInputLayout mLayoutVersion;
    @BindView(R.id.add_video_equipment_address)
    CommonInputLayout mLayoutAddress;
    /**
     * Request code for the scanner activity, checked in onActivityResult; it is separate from the
     * request code the dispatcher uses for the permission prompt.
     */
    private static final int REQ_CODE = 1028;
    /**
     * Null in add mode and parsed from the "data" extra in edit mode; onclick checks whether it is
     * null to choose between add and update, and takes its id for the update.
     */
    private VideoEquipmentBean mVideoEquipmentBean;
    private ProjectOrderDetailBean mProjectOrderDetailBean;
    private UserInfoBean mUserInfoBean;
    /**
     * Names shown in the model picker, in the same order as mProbVersionBeans; it stays null if
     * the model list never arrives, and the picker then shows the no-models toast.
     */
    private List<String> mEquipmentProVersionNameList;
    private List<ProbVersionBean> mProbVersionBeans;

    /**
     * Called only in edit mode, after mVideoEquipmentBean has been parsed, to prefill the four
     * inputs with the stored values.
     */
    private void initUI() {
        mVideoNumber.setEditMessage(mVideoEquipmentBean.getDeviceNum());
        mLayoutChannel.setEditMessage(mVideoEquipmentBean.getChannelNum());
        mLayoutAddress.setEditMessage(mVideoEquipmentBean.getDeploymentLocation());
        mLayoutVersion.setEditMessage(mVideoEquipmentBean.getDeviceType());
    }

    @Override
    public void addVideoEquipmentFailed(BaseResponse response) {
        // Turns the submit button back on after onclick disabled it, so the user can retry after
        // reading the error message.
        mAddBtn.setEnabled(true);
        CustomToast.showShort(mContext, response.getMessage());
    }

    @Override
    public void addVideoEquipmentSuccess(BaseResponse response) {
        mAddBtn.setEnabled(true);
        // Sends the same event string as updateVideoEquipmentSuccess, so a device list listening
        // for it can reload before this screen closes.
        EventUtil.sendEvent("刷新视频监控设备列表");
        CustomToast.showShort(mContext, "提交成功");
        finish();
    }

    @Override
    protected void createPresenter() {
        mPresenter = new AddVideoEquipmentPresenter(this, mContext);

    }

    @Override
    protected int getContentView() {
        return R.layout.activity_add_video_equipment;
    }

    /**
     * Leaves the model list unset, so a later tap on the model picker shows the no-models toast
     * instead of a dialog.
     */
    @Override
    public void getProbeVersionNameListFailed(BaseResponse response) {
    }

    @Override
    public void getProbeVersionNameListSuccess(BaseResponse<List<ProbVersionBean>> response) {
        // Copies each bean's name into a new list in the same order, so a picker position matches
        // the same index in mProbVersionBeans; when data is null only the bean list is reset and
        // the name list keeps its earlier value.
        if (response.getData() != null) {
            mProbVersionBeans = response.getData();
            mEquipmentProVersionNameList = new ArrayList<>();
            for (ProbVersionBean bean : mProbVersionBeans) {
                mEquipmentProVersionNameList.add(bean.getName());
            }
        } else {
            mProbVersionBeans = new ArrayList<>();
        }
    }

    @Override
    protected void initData() {
        // Needs mUserInfoBean, which initView parses from the stored personinfo JSON, to be
        // non-null when this runs.
        mPresenter.getProbeVersionNameList(mUserInfoBean.getCenterId());
    }


    @SuppressLint("ResourceType")
    @Override
    protected void initView() {
        // A non-empty "data" extra means edit mode, and the title and prefilled fields follow from
        // it.
        String data = getIntent().getStringExtra("data");
        if (!TextUtils.isEmpty(data)) {
            mVideoEquipmentBean = new Gson().fromJson(data, VideoEquipmentBean.class);
            initUI();
            setTitle("编辑视频监控");
        } else {
            setTitle("新增视频监控");
        }
        String projectJson = getIntent().getStringExtra("project");
        // Parsed in both modes, but read only when a new device is added.
        mProjectOrderDetailBean = new Gson().fromJson(projectJson, ProjectOrderDetailBean.class);
        StatusBarUtil.setStatusBarDarkMode(mContext);
        setBackClickListener(R.mipmap.ic_back_white, v -> finish());
        // The stored personinfo value defaults to an empty string when it is absent.
        String personInfoJson = (String) SharePreferencesUtil.get(mContext, "personinfo", "");
        mUserInfoBean = new Gson().fromJson(personInfoJson, UserInfoBean.class);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQ_CODE && data != null) {
            String result = data.getStringExtra("qrcode_result");
            // Keeps only the trimmed text before the first semicolon, so a scan of "SN001 ;CH2"
            // puts "SN001" in the serial field; a code with no semicolon is used whole.
            String qrcodeNum = result.split(";")[0].trim();
            mVideoNumber.setEditMessage(qrcodeNum);
        }
    }


    /**
     * Reached only through the dispatcher, once the camera permission is already held or has just
     * been granted.
     */
    @NeedsPermission({Manifest.permission.CAMERA})
    public void startScan() {
        Intent intent = new Intent(mContext, CaptureActivity.class);
        startActivityForResult(intent, REQ_CODE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes the permission answer on so the dispatcher can call startScan or the denial
        // handler.
        AddVideoEquipmentActivityPermissionsDispatcher.handleStartScanPermissionResult(this, requestCode, grantResults);
    }

    /**
     * A plain denial and a never-ask-again denial both end here, with a toast pointing the user to
     * the settings screen.
     */
    @OnPermissionDenied({Manifest.permission.CAMERA})
    @OnNeverAskAgain({Manifest.permission.CAMERA})
    public void refuseAndNeverAskAgain() {
        CustomToast.showShort(mContext, "请到设置界面打开相机权限.");
    }

    @OnClick({R.id.add_video_btn, R.id.add_video_equipment_scan, R.id.add_video_equipment_version_img})
    public void onclick(View view) {
        // Drops taps that come too soon after the previous one, in addition to the binding's own
        // debouncing.
        if (ClickOnUtil.isDoubleClickQuickly()) {
            return;
        }
        switch (view.getId()) {
            case R.id.add_video_btn:
                // Fields are checked in screen order, and the first empty one stops submission
                // with its own toast.
                String number = mVideoNumber.getEditMessage();
                if (TextUtils.isEmpty(number)) {
                    CustomToast.showShort(mContext, "请输入设备序列号");
                    return;
                }
                String channel = mLayoutChannel.getEditMessage();
                if (TextUtils.isEmpty(channel)) {
                    CustomToast.showShort(mContext, "请输入通道");
                    return;
                }
                String code = mLayoutVersion.getEditMessage();
                if (TextUtils.isEmpty(code)) {
                    CustomToast.showShort(mContext, "请选择型号");
                    return;
                }
                String address = mLayoutAddress.getEditMessage();
                if (TextUtils.isEmpty(address)) {
                    CustomToast.showShort(mContext, "请输入位置");
                    return;
                }
                Map<String, Object> map = new HashMap<>();
                map.put("deviceNum", number);
                map.put("channelNum", channel);
                map.put("deviceType", code);
                map.put("deploymentLocation", address);
                // Without an existing bean, the project's id, name and number are attached for a
                // new record; with one, only its id is added and the update call is used.
                if (mVideoEquipmentBean == null) {
                    map.put("projectId", mProjectOrderDetailBean.getId());
                    map.put("projectName", mProjectOrderDetailBean.getProjectName());
                    map.put("projectNum", mProjectOrderDetailBean.getProjectNum());
                    mPresenter.addVideoEquipment(map);
                } else {
                    map.put("id", mVideoEquipmentBean.getId());
                    mPresenter.updateVideoEquipment(map);
                }
                // Disabled after the request is sent to block repeat submissions; each add or
                // update success or failure callback enables it again.
                mAddBtn.setEnabled(false);
                break;
            case R.id.add_video_equipment_scan:
                AddVideoEquipmentActivityPermissionsDispatcher.startScanWithPermissionCheck(this);
                break;
            case R.id.add_video_equipment_version_img:
                // The name list is null until the model list loads; the chosen name is written
                // into the model field, which is the value checked and sent as deviceType.
                if (mEquipmentProVersionNameList != null && mEquipmentProVersionNameList.size() > 0) {
                    DialogUtils.showBottomSelectDialog(mContext, mEquipmentProVersionNameList, (position, name) -> {
                        mLayoutVersion.setEditMessage(name);
                    });
                } else {
                    CustomToast.showShort(mContext, "暂无型号");
                }
                break;
        }
    }

    @Override
    public void updateVideoEquipmentFailed(BaseResponse response) {
        mAddBtn.setEnabled(true);
        CustomToast.showShort(mContext, response.getMessage());
    }

    @Override
    public void updateVideoEquipmentSuccess(BaseResponse response) {
        mAddBtn.setEnabled(true);
        // 发送通知，当前数据已经改变
        EventUtil.sendEvent("刷新视频监控设备列表");
        CustomToast.showShort(mContext, "修改成功");
        finish();
    }
}
