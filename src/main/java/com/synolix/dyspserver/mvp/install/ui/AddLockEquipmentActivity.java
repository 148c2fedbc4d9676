/*
 * Screen for adding or editing a smart lock device in a project. initView decodes the project and,
 * when present, an existing lock from JSON intent extras; a lock puts the screen in edit mode and
 * fills the inputs. Pressing the button validates the inputs, builds a request map and calls
 * addLockEquipment or updateLockEquipment on the presenter, disabling the button until a result
 * callback enables it again. The scan button goes through the permission dispatcher for the camera
 * and starts a QR capture screen, and onActivityResult writes the first ';'-separated part of the
 * scanned text into the network number field.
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
import com.synolix.dyspserver.bean.install.LockEquipmentBean;
import com.synolix.dyspserver.bean.install.ProjectOrderDetailBean;
import com.synolix.dyspserver.mvp.install.contract.AddLockEquipmentContract;
import com.synolix.dyspserver.mvp.install.presenter.AddLockEquipmentPresenter;
import com.synolix.dyspserver.uiwidget.CommonInputLayout;
import com.synolix.dyspserver.uiwidget.CustomToast;
import com.synolix.dyspserver.utils.EventUtil;

import java.util.HashMap;
import java.util.Map;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.RuntimePermissions;

@RuntimePermissions
public class AddLockEquipmentActivity extends NSOBaseActivity<AddLockEquipmentPresenter> implements AddLockEquipmentContract.View {
    /**
     * Request code for the QR capture activity; onActivityResult reads a scan only when the result
     * comes back with this code.
     */
    private static final int REQ_CODE = 1028;
    @BindView(R.id.add_lock_version)
    CommonInputLayout mLockVersion;
    @BindView(R.id.add_lock_network_number)
    CommonInputLayout mLockNetworkNumber;
    @BindView(R.id.add_lock_id_number)
    CommonInputLayout mLockIdNumber;
    @BindView(R.id.add_lock_factory)
    CommonInputLayout mLockFactory;
    @BindView(R.id.add_lock_address)
    CommonInputLayout mLockAddress;
    @BindView(R.id.add_lock_btn)
    Button mAddBtn;
    /**
     * Null in add mode; it is set from the "data" extra in edit mode, and whether it is null
     * decides between add and update on submit.
     */
    private LockEquipmentBean mLockEquipmentBean;
    /**
     * Decoded from the "project" extra; its id is sent as projectId when a new lock is added.
     */
    private ProjectOrderDetailBean mProjectOrderDetailBean;

    @Override
    @SuppressLint("ResourceType")
    protected void initView() {
        String strProject = getIntent().getStringExtra("project");
        mProjectOrderDetailBean = new Gson().fromJson(strProject, ProjectOrderDetailBean.class);

        String strData = getIntent().getStringExtra("data");
        // An absent or empty "data" extra means a new lock; otherwise the JSON is decoded and the
        // inputs are prefilled before the title is set.
        if (!TextUtils.isEmpty(strData)) {
            mLockEquipmentBean = new Gson().fromJson(strData, LockEquipmentBean.class);
            initUI();
            setTitle("编辑智能锁");
        } else {
            setTitle("新增智能锁");
        }

        StatusBarUtil.setStatusBarDarkMode(mContext);

        setBackClickListener(R.mipmap.ic_back_white, view -> finish());

        // The ID field gets the ten digits as its input pattern; on submit the text is still
        // parsed with Integer.parseInt, so "99999999999", which is out of int range, goes to the
        // NumberFormatException branch.
        mLockIdNumber.setInputRegular("1234567890");
    }

    private void initUI() {
        mLockNetworkNumber.setEditMessage(mLockEquipmentBean.getDeviceId());
        // A zwaveDeviceId of zero or less is treated as unset and leaves the field empty, so an
        // edit never shows "0".
        if (mLockEquipmentBean.getZwaveDeviceId() > 0) {
            mLockIdNumber.setEditMessage("" + mLockEquipmentBean.getZwaveDeviceId());
        }
        mLockFactory.setEditMessage(mLockEquipmentBean.getManufactory());
        mLockVersion.setEditMessage(mLockEquipmentBean.getDeviceType());
        mLockAddress.setEditMessage(mLockEquipmentBean.getDeploymentLocation());
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_add_lock_equipment;
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The scanned text is split on ';' and only the first part, trimmed, is used; for example
        // "GW123 ;x" gives "GW123".
        if (requestCode == REQ_CODE && data != null) {
            String result = data.getStringExtra("qrcode_result");
            String networkNumber = result.split(";")[0].trim();
            mLockNetworkNumber.setEditMessage(networkNumber);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the grant result to the dispatcher, which then either starts the scan or shows the
        // denial toast.
        AddLockEquipmentActivityPermissionsDispatcher.dispatchPermissionsResult(this, requestCode, grantResults);
    }

    @OnClick({R.id.add_lock_btn, R.id.add_lock_equipment_scan})
    public void onclick(View view) {
        // Rapid repeat taps are dropped before any validation, so a quick double tap cannot submit
        // twice.
        if (ClickOnUtil.isDoubleClickQuickly()) return;
        switch (view.getId()) {
            case R.id.add_lock_btn:
                String strNetworkNumber = mLockNetworkNumber.getEditMessage();
                // Network number, model and location are required and are checked in that order,
                // stopping at the first empty one with a toast; ID and manufacturer are optional.
                if (TextUtils.isEmpty(strNetworkNumber)) {
                    CustomToast.showShort(mContext, "请输入网关号");
                    return;
                }
                String strIdNumber = mLockIdNumber.getEditMessage();
                String strFactory = mLockFactory.getEditMessage();
                String strVersion = mLockVersion.getEditMessage();
                if (TextUtils.isEmpty(strVersion)) {
                    CustomToast.showShort(mContext, "请输入型号");
                    return;
                }
                String strAddress = mLockAddress.getEditMessage();
                if (TextUtils.isEmpty(strAddress)) {
                    CustomToast.showShort(mContext, "请输入位置");
                    return;
                }

                Map<String, Object> map = new HashMap<>();
                map.put("deviceId", strNetworkNumber);
                // The optional ID is sent as an Integer only when it is non-empty; if it does not
                // parse, nothing is sent and the button stays enabled.
                if (!TextUtils.isEmpty(strIdNumber)) {
                    try {
                        map.put("zwaveDeviceId", Integer.parseInt(strIdNumber));
                    } catch (NumberFormatException e) {
                        CustomToast.showShort(mContext, "请输入正确的ID号");
                        return;
                    }
                }
                if (!TextUtils.isEmpty(strFactory)) {
                    map.put("manufactory", strFactory);
                }
                map.put("deviceType", strVersion);
                map.put("deploymentLocation", strAddress);
                // Add mode sends projectId and calls addLockEquipment, while edit mode sends the
                // lock's id and calls updateLockEquipment; all other fields are the same in both
                // modes.
                if (mLockEquipmentBean == null) {
                    map.put("projectId", mProjectOrderDetailBean.getId());
                    mPresenter.addLockEquipment(map);
                } else {
                    map.put("id", mLockEquipmentBean.getId());
                    mPresenter.updateLockEquipment(map);
                }

                // The button is disabled only after a request has been sent, and each of the four
                // result callbacks below enables it again.
                mAddBtn.setEnabled(false);

                break;
            case R.id.add_lock_equipment_scan:
                AddLockEquipmentActivityPermissionsDispatcher.startScanWithPermissionCheck(this);
                break;
        }
    }


    /**
     * Both a denial and a permanent refusal of the camera permission end here and show the same
     * toast pointing to the settings screen.
     */
    @OnNeverAskAgain(Manifest.permission.CAMERA)
    @OnPermissionDenied(Manifest.permission.CAMERA)
    public void refuseAndNeverAskAgain() {
        CustomToast.showShort(mContext, "请到设置界面打开相机权限.");
    }

    /**
     * Runs only once the camera permission is held: the dispatcher calls it either directly or
     * after the permission is granted.
     */
    @NeedsPermission(Manifest.permission.CAMERA)
    public void startScan() {
        Intent intent = new Intent(mContext, CaptureActivity.class);
        startActivityForResult(intent, REQ_CODE);
    }

    @Override
    protected void createPresenter() {
        mPresenter = new AddLockEquipmentPresenter(this, mContext);
    }

    @Override
    public void addLockEquipmentFailed(BaseResponse response) {
        mAddBtn.setEnabled(true);
        // The server's message is shown as is, and the screen stays open so the user can try
        // again.
        CustomToast.showShort(mContext, response.getMessage());
    }

    @Override
    public void addLockEquipmentSuccess(BaseResponse response) {
        mAddBtn.setEnabled(true);
        // Sends the refresh event before finishing so a lock list screen can reload; the update
        // path sends the same event.
        EventUtil.sendEvent("刷新智能锁设备列表");
        CustomToast.showShort(mContext, "提交成功");
        finish();
    }

    @Override
    public void updateLockEquipmentFailed(BaseResponse response) {
        mAddBtn.setEnabled(true);
        CustomToast.showShort(mContext, response.getMessage());
    }

    @Override
    public void updateLockEquipmentSuccess(BaseResponse response) {
        mAddBtn.setEnabled(true);
        EventUtil.sendEvent("刷新智能锁设备列表");
        CustomToast.showShort(mContext, "修改成功");
        finish();
    }
}
