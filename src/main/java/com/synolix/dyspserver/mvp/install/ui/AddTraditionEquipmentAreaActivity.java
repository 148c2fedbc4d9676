/*
 * Screen for creating or editing one zone of a traditional alarm host. An empty "data" extra means
 * a new zone for the host id in "hostid", while a JSON zone bean means an edit with the form
 * prefilled. initData fills the alarm-type choices locally and asks the presenter for probe model
 * names; the success callback builds the list the model picker shows. The save button validates
 * the form, builds a request map and calls the presenter's add or update method. The button then
 * stays disabled until one of the result callbacks re-enables it.
 */
package com.synolix.dyspserver.mvp.install.ui;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.hengtian.common.base.BaseResponse;
import com.hengtian.common.utils.ClickOnUtil;
import com.hengtian.common.utils.StatusBarUtil;
import com.synolix.dyspserver.R;
import com.synolix.dyspserver.base.NSOBaseActivity;
import com.synolix.dyspserver.bean.account.UserInfoBean;
import com.synolix.dyspserver.bean.install.ProbVersionBean;
import com.synolix.dyspserver.bean.install.TraditionEquipmentAreaBean;
import com.synolix.dyspserver.mvp.install.contract.AddTraditionalEquipmentAreaContract;
import com.synolix.dyspserver.mvp.install.presenter.AddTraditionalEquipmentAreaPresenter;
import com.synolix.dyspserver.uiwidget.CommonInputLayout;
import com.synolix.dyspserver.uiwidget.CustomToast;
import com.synolix.dyspserver.uiwidget.DialogUtils;
import com.synolix.dyspserver.utils.EventUtil;
import com.synolix.dyspserver.utils.SharePreferencesUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AddTraditionEquipmentAreaActivity extends NSOBaseActivity<AddTraditionalEquipmentAreaPresenter>
        implements AddTraditionalEquipmentAreaContract.View {

    @BindView(R.id.add_tradition_police_type)
    CommonInputLayout mCommonPoliceType;                            //警情类型
    @BindView(R.id.add_traditional_area_number)
    CommonInputLayout mCommonAreaNumber;                            //防区编号
    @BindView(R.id.add_traditional_area_address)
    CommonInputLayout mCommonAreaAddress;                           //防区地址
    @BindView(R.id.add_traditional_area_version)
    CommonInputLayout mCommonAreaVersion;                           //探头型号
    @BindView(R.id.add_traditional_area_amount)
    CommonInputLayout mCommonAreaAmount;                            //数量
    @BindView(R.id.tradition_equipment_save_btn)
    Button mBtnSubmit;                                              //提交按钮

    /**
     * Bound to the alarm-type picker icon; clicks on it are handled in onclick.
     */
    @BindView(R.id.add_tradition_police_type_img)
    ImageView mImgPoliceType;

    /**
     * Host id from the intent, 0 when absent; it is sent only when adding a zone.
     */
    private int mHostId;
    /**
     * Alarm type sent on save; it is set from the picker or the edited bean and is never read back
     * from mCommonPoliceType's text.
     */
    private String mPoliceType;
    private List<String> mTypeBeanList;
    /**
     * Probe model names for the picker; this stays null until the probe list request succeeds with
     * data.
     */
    private List<String> mAreaVersionBeanList;
    /**
     * Null in add mode; in edit mode its id selects the update call.
     */
    private TraditionEquipmentAreaBean mEquipmentAreaBean;
    private UserInfoBean mUserInfoBean;
    private List<ProbVersionBean> mProbVersionBeans;

    @Override
    protected int getContentView() {
        return R.layout.activity_add_tradition_equipment;
    }

    @SuppressLint("ResourceType")
    @Override
    protected void initView() {
        StatusBarUtil.setStatusBarDarkMode(mContext);
        setBackClickListener(R.mipmap.ic_back_white, view -> finish());
        mHostId = getIntent().getIntExtra("hostid", 0);
        String data = getIntent().getStringExtra("data");
        // An empty or absent "data" extra selects add mode; anything else must be JSON that Gson
        // can map to TraditionEquipmentAreaBean.
        if (TextUtils.isEmpty(data)) {
            setTitle("新增传统报警器");
            mEquipmentAreaBean = null;
        } else {
            setTitle("编辑传统报警器");
            mEquipmentAreaBean = new Gson().fromJson(data, TraditionEquipmentAreaBean.class);
            mCommonAreaNumber.setEditMessage(mEquipmentAreaBean.getNumber());
            mCommonAreaAddress.setEditMessage(mEquipmentAreaBean.getAddress());
            mCommonAreaVersion.setEditMessage(mEquipmentAreaBean.getProbeVersion());
            // Amount is turned into text by string concatenation, so for example 3 becomes "3".
            mCommonAreaAmount.setEditMessage(mEquipmentAreaBean.getAmount() + "");
            mCommonPoliceType.setEditMessage(mEquipmentAreaBean.getAlarmType());
            mPoliceType = mEquipmentAreaBean.getAlarmType();
        }
        mCommonAreaAmount.setInputRegular("1234567890");
        // The saved user profile is read here because initData needs its centre id for the probe
        // model request.
        String personinfo = (String) SharePreferencesUtil.get(mContext, "personinfo", "");
        mUserInfoBean = new Gson().fromJson(personinfo, UserInfoBean.class);


    }


    @Override
    protected void initData() {
        // The six alarm types are fixed in the client rather than requested: burglary, hijack,
        // fire, tamper, gas leak and water overflow.
        mTypeBeanList = new ArrayList<>();
        mTypeBeanList.add("盗警");
        mTypeBeanList.add("劫持");
        mTypeBeanList.add("火警");
        mTypeBeanList.add("防拆");
        mTypeBeanList.add("气泄");
        mTypeBeanList.add("水溢");
        // Relies on mUserInfoBean from initView; the reply arrives in
        // getProbeVersionNameListSuccess or getProbeVersionNameListFailed.
        mPresenter.getProbeVersionNameList(mUserInfoBean.getCenterId());
    }

    @Override
    protected void createPresenter() {
        mPresenter = new AddTraditionalEquipmentAreaPresenter(this, mContext);
    }

    @OnClick({R.id.add_tradition_police_type_img,
            R.id.add_tradition_area_version_img,
            R.id.tradition_equipment_save_btn,
    })
    public void onclick(View view) {
        // Drops a click that follows the previous one too quickly, on top of the debouncing
        // already done in the view binding.
        if (ClickOnUtil.isDoubleClickQuickly()) {
            return;
        }
        switch (view.getId()) {
            case R.id.add_tradition_police_type_img:
                //警报类型选择
                DialogUtils.showBottomSelectDialog(mContext, mTypeBeanList, (pos, beanStr) -> {
                    // The chosen text is also kept in mPoliceType, since saving reads that field
                    // rather than the input's text.
                    mPoliceType = beanStr;
                    mCommonPoliceType.setEditMessage(beanStr);
                });
                break;
            case R.id.tradition_equipment_save_btn:
                //保存按钮
                saveTraditionalArea();
                break;
            case R.id.add_tradition_area_version_img:
                // Until the model list arrives, or when it is empty, a toast saying there are no
                // models replaces the picker.
                if (mAreaVersionBeanList != null && mAreaVersionBeanList.size() > 0) {
                    //探头型号
                    DialogUtils.showBottomSelectDialog(mContext, mAreaVersionBeanList, (pos, beanStr) -> {
                        mCommonAreaVersion.setEditMessage(beanStr);
                    });
                } else {
                    CustomToast.showShort(mContext, "暂无型号");
                }
                break;
        }
    }

    /**
     * 保存前的判断
     */
    private void saveTraditionalArea() {
        // Checks run in order: number, address, probe model, amount, alarm type. The first empty
        // one shows its toast and stops, so no request is sent.
        String number = mCommonAreaNumber.getEditMessage();
        if (TextUtils.isEmpty(number)) {
            CustomToast.showShort(mContext, "请填写防区编号");
            return;
        }
        String address = mCommonAreaAddress.getEditMessage();
        if (TextUtils.isEmpty(address)) {
            CustomToast.showShort(mContext, "请填写位置");
            return;
        }

        String version = mCommonAreaVersion.getEditMessage();
        if (TextUtils.isEmpty(version)) {
            CustomToast.showShort(mContext, "请选择探头型号");
            return;
        }
        int amount;
        try {
            // Example: "12" gives 12, while a value past int range such as "99999999999" throws
            // and becomes 0. The check below then rejects it like a zero or negative count.
            amount = Integer.parseInt(mCommonAreaAmount.getEditMessage());
        } catch (NumberFormatException e) {
            // empty or unparsable input counts as no amount
            amount = 0;
        }
        if (amount <= 0) {
            CustomToast.showShort(mContext, "请填写数量");
            return;
        }
        String policeType = mPoliceType;
        if (TextUtils.isEmpty(policeType)) {
            CustomToast.showShort(mContext, "请选择警情类型");
            return;
        }
        // The keys are the request field names handed to the presenter; amount goes in as an
        // Integer, and the other values as strings.
        Map<String, Object> map = new HashMap<>();
        map.put("address", address);
        map.put("alarmType", policeType);
        map.put("amount", amount);
        map.put("number", number);
        map.put("probeVersion", version);
        // Add mode links the zone to its host through traditionalAlarmId. Edit mode sends the
        // zone's own id instead and omits the host id.
        if (mEquipmentAreaBean == null) {
            map.put("traditionalAlarmId", mHostId);
            mPresenter.addTraditionalArea(map);
        } else {
            //防区id  使用当前的进行更新填写的表单信息
            map.put("id", mEquipmentAreaBean.getId());
            //更新防区信息
            mPresenter.updateTraditionalArea(map);
        }
        // Disabled after the request is issued to block duplicate submits; only the four add and
        // update callbacks turn it back on.
        mBtnSubmit.setEnabled(false);
    }


    @Override
    public void addTraditionalAreaSuccess(BaseResponse baseResponse) {
        mBtnSubmit.setEnabled(true);
        // Posts a refresh event through EventUtil before the screen closes.
        EventUtil.sendEvent("防区列表更新成功");
        CustomToast.showShort(mContext, "提交成功");
        finish();
    }

    @Override
    public void addTraditionalAreaFailed(BaseResponse baseResponse) {
        // Keeps the screen open with the form intact and shows the server's message so the user
        // can retry.
        mBtnSubmit.setEnabled(true);
        CustomToast.showShort(mContext, baseResponse.getMessage());
    }

    @Override
    public void updateTraditionalAreaSuccess(BaseResponse baseResponse) {
        mBtnSubmit.setEnabled(true);
        EventUtil.sendEvent("防区列表更新成功");
        CustomToast.showShort(mContext, "修改成功");
        finish();
    }

    @Override
    public void updateTraditionalAreaFailed(BaseResponse baseResponse) {
        mBtnSubmit.setEnabled(true);
        CustomToast.showShort(mContext, baseResponse.getMessage());
    }

    @Override
    public void getProbeVersionNameListSuccess(BaseResponse<List<ProbVersionBean>> result) {
        // Null data leaves mAreaVersionBeanList unchanged, so on a first load the model picker
        // still shows the no-models toast.
        if (result.getData() != null) {
            mProbVersionBeans = result.getData();
            // A fresh list is built for each reply, so a repeated reply replaces the names rather
            // than appending to them.
            mAreaVersionBeanList = new ArrayList<>();
            for (ProbVersionBean probVersionBean : mProbVersionBeans) {
                mAreaVersionBeanList.add(probVersionBean.getName());
            }
        } else {
            mProbVersionBeans = new ArrayList<>();
        }
    }

    /**
     * Nothing is done on failure; mAreaVersionBeanList keeps its previous value, so the model
     * picker falls back to its toast if the list was never filled.
     */
    @Override
    public void getProbeVersionNameListFailed(BaseResponse response) {

    }
}
