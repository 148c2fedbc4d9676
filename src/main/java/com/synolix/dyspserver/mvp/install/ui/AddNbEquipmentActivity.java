/*
 * Form screen for creating or editing an NB device under a project order. The intent carries the
 * project as JSON and, in edit mode, the device as JSON too. initView parses these and the stored
 * user info. initData then fills the fixed picker lists and asks the presenter for probe models,
 * whose answer fills the third picker. Image clicks open bottom pickers, the scan buttons open a
 * camera scan through the permissions dispatcher, and save checks every field, builds a map and
 * calls the presenter's add or update. The presenter answers through the contract callbacks, which
 * re-enable save and, on success, post a list-refresh event and close the form.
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
import com.synolix.dyspserver.bean.install.NbEquipmentBean;
import com.synolix.dyspserver.bean.install.ProbVersionBean;
import com.synolix.dyspserver.bean.install.ProjectOrderDetailBean;
import com.synolix.dyspserver.mvp.install.contract.AddNbEquipmentContract;
import com.synolix.dyspserver.mvp.install.presenter.AddNbEquipmentPresenter;
import com.synolix.dyspserver.uiwidget.CommonInputLayout;
import com.synolix.dyspserver.uiwidget.CustomToast;
import com.synolix.dyspserver.uiwidget.DialogUtils;
import com.synolix.dyspserver.utils.CommonUtils;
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
public class AddNbEquipmentActivity
        extends NSOBaseActivity<AddNbEquipmentPresenter>
        implements AddNbEquipmentContract.View {

    @BindView(R.id.add_nb_equipment_type_common)
    CommonInputLayout mCommonEquipmentType;

    @BindView(R.id.add_nb_equipment_device_num)
    CommonInputLayout mCommonDeviceNum;

    @BindView(R.id.add_nb_equipment_num)
    CommonInputLayout mCommonNum;


    @BindView(R.id.add_nb_equipment_position)
    CommonInputLayout mCommonPosition;


    @BindView(R.id.add_nb_equipment_module_id)
    CommonInputLayout mCommonModuleId;


    @BindView(R.id.add_nb_equipment_operator)
    CommonInputLayout mCommonOperator;


    @BindView(R.id.add_nb_equipment_prob_version)
    CommonInputLayout mCommonProbVersion;


    @BindView(R.id.add_nb_police_type_common)
    CommonInputLayout mCommonPoliceType;


    @BindView(R.id.add_nb_equipment_sim_num)
    CommonInputLayout mCommonSimNum;

    @BindView(R.id.nb_equipment_save_btn)
    Button mBtSubmit;

    private int mProjectId;
    /**
     * mEquipmentTypePosition 设备种类选择标记下标
     */
    private int mEquipmentTypePosition = -1;

    /**
     * mEquipmentTypeBeanList 设备种类
     * mEquipmentProVersionNameList 探测器型号集合
     * mPoliceTypeBeanList 警情种类
     */
    private List<String> mEquipmentTypeBeanList;
    private List<String> mEquipmentProVersionNameList;
    private List<String> mPoliceTypeBeanList;

    /**
     * Full probe model beans from the server; mEquipmentProVersionNameList holds their names in
     * the same order.
     */
    private List<ProbVersionBean> mProbVersionBeans;

    private ProjectOrderDetailBean mProjectOrderDetailBean;

    /**
     * Non-null only in edit mode; save checks it to choose update over add and to send the device
     * id.
     */
    private NbEquipmentBean mNbEquipmentBean;

    /**
     * Request code that onActivityResult matches to recognise the scan result.
     */
    private static final int REQ_CODE = 0x404;

    /**
     * Parsed in initView from shared preferences; initData reads its center id, so initView must
     * have run first.
     */
    private UserInfoBean mUserInfoBean;
    /** The field the scan fills: module id or device number. */
    private CommonInputLayout mScanInput;


    /**
     * Copies the device being edited into every input. The stored type is 1-based while the picker
     * index is 0-based, so a device of type 3 gives position 2, which save turns back into 3.
     */
    private void initUI() {
        mEquipmentTypePosition = mNbEquipmentBean.getDeviceType() - 1;
        // 设备类型
        mCommonEquipmentType.setEditMessage(CommonUtils.getDeviceType(mNbEquipmentBean.getDeviceType()));
        // 设备编号
        mCommonDeviceNum.setEditMessage(mNbEquipmentBean.getDeviceNum() + "");
        // 防区编号
        mCommonNum.setEditMessage(mNbEquipmentBean.getDefenceAreaId());
        // 位置
        mCommonPosition.setEditMessage(mNbEquipmentBean.getDefenceArea());
        // 模块ID
        mCommonModuleId.setEditMessage(mNbEquipmentBean.getModuleId());
        //运营商
        mCommonOperator.setEditMessage(mNbEquipmentBean.getOperator());
        //探测器型号
        mCommonProbVersion.setEditMessage(mNbEquipmentBean.getProbeVersion());
        // 警报类型
        mCommonPoliceType.setEditMessage(mNbEquipmentBean.getAlarmType());
        // SIM卡号
        mCommonSimNum.setEditMessage(mNbEquipmentBean.getSimNum());
    }

    @Override
    public void addNbEquipmentFailed(BaseResponse baseresopnse) {
        // Re-enables the button that save disabled, so the user can retry after reading the
        // server's message.
        mBtSubmit.setEnabled(true);
        CustomToast.showShort(mContext, baseresopnse.getMessage());
    }

    @Override
    public void addNbEquipmentSuccess(BaseResponse baseresopnse) {
        mBtSubmit.setEnabled(true);
        CustomToast.showShort(mContext, "提交成功");
        // Posts an event string so the NB list can refresh; updateNbEquipmentSuccess posts the
        // same string.
        EventUtil.sendEvent("NB列表更新成功");
        finish();
    }

    @Override
    protected void createPresenter() {
        mPresenter = new AddNbEquipmentPresenter(this, mContext);
    }

    /**
     * 获取探测器型号名字列表
     */
    @Override
    public void getProbeVersionNameListSuccess(BaseResponse<List<ProbVersionBean>> baseresopnse) {
        // Only a non-null payload fills the name list; otherwise the name list stays null and the
        // probe-model picker shows a toast instead of opening.
        if (baseresopnse.getData() != null) {
            mProbVersionBeans = baseresopnse.getData();
            mEquipmentProVersionNameList = new ArrayList<>();
            for (ProbVersionBean probVersionBean : mProbVersionBeans) {
                mEquipmentProVersionNameList.add(probVersionBean.getName());
            }
        } else {
            mProbVersionBeans = new ArrayList<>();
        }
    }

    /**
     * Leaves the name list null, so tapping the probe-model picker only shows its no-model toast.
     */
    @Override
    public void getProbeVersionNameListFailed(BaseResponse baseresopnse) {
    }

    /**
     * 初始化数据
     */
    @Override
    protected void initData() {
        // Picker entries are plain text, and the chosen text itself is sent as alarmType.
        mPoliceTypeBeanList = new ArrayList<>();
        mPoliceTypeBeanList.add("盗警");
        mPoliceTypeBeanList.add("劫持");
        mPoliceTypeBeanList.add("火警");
        mPoliceTypeBeanList.add("防拆");
        mPoliceTypeBeanList.add("气泄");
        mPoliceTypeBeanList.add("水溢");


        // Order matters: the picked index plus one is sent as deviceType, so the first entry maps
        // to 1 and the seventh to 7.
        mEquipmentTypeBeanList = new ArrayList<>();

        mEquipmentTypeBeanList.add("烟感");
        mEquipmentTypeBeanList.add("温感");
        mEquipmentTypeBeanList.add("手报");
        mEquipmentTypeBeanList.add("入侵");
        mEquipmentTypeBeanList.add("紧急按钮");
        mEquipmentTypeBeanList.add("水侵");
        mEquipmentTypeBeanList.add("气感");


        //请求探测型号
        mPresenter.getProbeVersionNameList(mUserInfoBean.getCenterId());
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_add_nb_equipment;
    }

    @Override
    @SuppressLint("ResourceType")
    protected void initView() {


        Gson gson = new Gson();
        String project = getIntent().getStringExtra("project");
        // The project extra is required, because its id and several project fields go into every
        // save request.
        mProjectOrderDetailBean = gson.fromJson(project, ProjectOrderDetailBean.class);
        mProjectId = mProjectOrderDetailBean.getId();
        // 传入了设备数据则为编辑模式，否则为新增模式
        String data = getIntent().getStringExtra("data");
        // An empty or absent data extra means add mode and leaves mNbEquipmentBean null.
        if (!TextUtils.isEmpty(data)) {
            setTitle("编辑NB设备");
            mNbEquipmentBean = gson.fromJson(data, NbEquipmentBean.class);
            initUI();
        } else {
            setTitle("新增NB设备");
        }
        StatusBarUtil.setStatusBarDarkMode(mContext);

        // The back icon closes the form without saving.
        setBackClickListener(R.mipmap.ic_back_white, v -> finish());

        // The stored value is cast to a JSON string; its default is an empty string.
        Object personinfo = SharePreferencesUtil.get(mContext, "personinfo", "");
        mUserInfoBean = gson.fromJson((String) personinfo, UserInfoBean.class);


    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results from the scan started with REQ_CODE are handled. A null Intent leaves the
        // scanned field unchanged.
        if (requestCode == REQ_CODE) {
            if (data != null) {
                // Only the text before the first semicolon is kept, trimmed, so a result of
                // "A1B2;extra " becomes "A1B2". It goes into whichever field mScanInput pointed at
                // when the scan started.
                String result = data.getStringExtra("qrcode_result");
                //去除扫描出来的空格
                String content = result.split(";")[0].trim();
                mScanInput.setEditMessage(content);
            }
        }
    }

    @OnClick({R.id.add_nb_equipment_type_img, R.id.nb_equipment_save_btn, R.id.add_nb_police_prob_version_img, R.id.add_nb_police_type_img, R.id.add_nb_equipment_module_id_scan, R.id.add_nb_equipment_device_num_scan})
    public void onclick(View v) {
        // Quick repeat taps are dropped before any action runs.
        if (ClickOnUtil.isDoubleClickQuickly()) {
            return;
        }

        switch (v.getId()) {
            case R.id.add_nb_equipment_device_num_scan:
            case R.id.add_nb_equipment_module_id_scan:
                // Records which field the scan result belongs to, because the result only arrives
                // later in onActivityResult.
                mScanInput = v.getId() == R.id.add_nb_equipment_device_num_scan ? mCommonDeviceNum : mCommonModuleId;
                // Starts the scan at once if camera permission is held; otherwise it asks for
                // permission and continues in onRequestPermissionsResult.
                AddNbEquipmentActivityPermissionsDispatcher.startScanWithPermissionCheck(AddNbEquipmentActivity.this);
                break;

            //智能硬件类型选择
            case R.id.add_nb_equipment_type_img:
                DialogUtils.showBottomSelectDialog(mContext, mEquipmentTypeBeanList, (i, item) -> {

                    // Storing the index is what lets save pass its type check.
                    mEquipmentTypePosition = i;
                    mCommonEquipmentType.setEditMessage(item);
                });
                break;
            //探测器型号
            case R.id.add_nb_police_prob_version_img:
                // The list is null until the probe-model request succeeds with data.
                if (mEquipmentProVersionNameList != null && mEquipmentProVersionNameList.size() > 0) {
                    DialogUtils.showBottomSelectDialog(mContext, mEquipmentProVersionNameList, (i1, item1) -> {

                        mCommonProbVersion.setEditMessage(item1);

                    });

                } else {
                    CustomToast.showShort(mContext, "暂无型号");
                }
                break;

            case R.id.add_nb_police_type_img:
                //点击警情类型
                DialogUtils.showBottomSelectDialog(mContext, mPoliceTypeBeanList, (i1, item) -> {

                    mCommonPoliceType.setEditMessage(item);
                });

                break;
            case R.id.nb_equipment_save_btn:
                // Fields are checked in form order, and the first empty one stops the save with a
                // toast. The position stays -1 until a type is picked or loaded in edit mode.
                if (mEquipmentTypePosition < 0) {
                    CustomToast.showShort(mContext, "请选择设备类型");
                    return;
                }
                String deviceNum = mCommonDeviceNum.getEditMessage();
                if (TextUtils.isEmpty(deviceNum)) {
                    CustomToast.showShort(mContext, "请输入设备号");
                    return;
                }
                String areaId = mCommonNum.getEditMessage();
                if (TextUtils.isEmpty(areaId)) {
                    CustomToast.showShort(mContext, "请输入编号");
                    return;
                }
                String area = mCommonPosition.getEditMessage();
                if (TextUtils.isEmpty(area)) {
                    CustomToast.showShort(mContext, "请输入位置");
                    return;
                }
                String moduleId = mCommonModuleId.getEditMessage();
                if (TextUtils.isEmpty(moduleId)) {
                    CustomToast.showShort(mContext, "请输入模组ID");
                    return;
                }

                String operator = mCommonOperator.getEditMessage();
                if (TextUtils.isEmpty(operator)) {
                    CustomToast.showShort(mContext, "请输入运营商");
                    return;
                }


                String probeVersion = mCommonProbVersion.getEditMessage();
                if (TextUtils.isEmpty(probeVersion)) {
                    CustomToast.showShort(mContext, "请选择探测器型号");
                    return;
                }

                String alarmType = mCommonPoliceType.getEditMessage();
                if (TextUtils.isEmpty(alarmType)) {
                    CustomToast.showShort(mContext, "请选择警情类型");
                    return;
                }

                String simNum = mCommonSimNum.getEditMessage();
                if (TextUtils.isEmpty(simNum)) {
                    CustomToast.showShort(mContext, "请输入SIM卡");
                    return;
                }


                // Project fields come from the order passed in the intent, not from the inputs.
                Map<String, Object> deviceMap = new HashMap<>();
                deviceMap.put("deviceType", mEquipmentTypePosition + 1);
                deviceMap.put("deviceNum", deviceNum);
                deviceMap.put("defenceAreaId", areaId);
                deviceMap.put("defenceArea", area);
                deviceMap.put("moduleId", moduleId);
                deviceMap.put("operator", operator);
                deviceMap.put("probeVersion", probeVersion);
                deviceMap.put("alarmType", alarmType);
                deviceMap.put("simNum", simNum);
                deviceMap.put("networkName", mProjectOrderDetailBean.getNetworkName());
                deviceMap.put("networkNum", mProjectOrderDetailBean.getNetworkNum());
                deviceMap.put("projectId", mProjectOrderDetailBean.getId());
                deviceMap.put("projectName", mProjectOrderDetailBean.getProjectName());
                deviceMap.put("projectNum", mProjectOrderDetailBean.getProjectNum());


                // Edit mode sends the same map plus the device id to the update call.
                if (mNbEquipmentBean == null) {
                    mPresenter.addNbEquipment(deviceMap);
                } else {

                    deviceMap.put("id", mNbEquipmentBean.getId());
                    mPresenter.updateNbEquipment(deviceMap);
                }
                // The button stays disabled until a success or failure callback re-enables it,
                // which blocks duplicate submits while the request runs.
                mBtSubmit.setEnabled(false);

                break;
            default:
                break;

        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The dispatcher ignores results for other request codes.
        AddNbEquipmentActivityPermissionsDispatcher.handleStartScanPermissionResult(AddNbEquipmentActivity.this, requestCode, grantResults);

    }

    /**
     * Reached only through the dispatcher, once camera permission is held.
     */
    @NeedsPermission(Manifest.permission.CAMERA)
    public void startScan() {
        //跳转到扫描页面
        startActivityForResult(new Intent(mContext, CaptureActivity.class), REQ_CODE);
    }

    /**
     * Handles both denial and never-ask-again, and only asks the user to enable the camera in
     * settings.
     */
    @OnPermissionDenied(Manifest.permission.CAMERA)
    @OnNeverAskAgain(Manifest.permission.CAMERA)
    public void refuseAndNeverAskAgain() {
        CustomToast.showShort(mContext, "请到设置界面打开相机权限.");
    }

    /**
     * 修改nb设备失败
     */
    @Override
    public void updateNbEquipmentFailed(BaseResponse baseresopnse) {
        // Same recovery as a failed add: re-enable the button and show the server message.
        mBtSubmit.setEnabled(true);
        CustomToast.showShort(mContext, baseresopnse.getMessage());
    }

    /**
     * 修改nb设备成功
     */
    @Override
    public void updateNbEquipmentSuccess(BaseResponse baseresopnse) {
        // Posts the same refresh event as an add, then closes the form.
        mBtSubmit.setEnabled(true);
        CustomToast.showShort(mContext, "修改成功");
        EventUtil.sendEvent("NB列表更新成功");
        finish();
    }
}
