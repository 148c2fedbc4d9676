/*
 * Collects the work-order submission form for a project order. initView parses two JSON strings:
 * the order detail from the launching intent and the user profile from shared preferences.
 * initData then asks the presenter for the police list of the order's house. getPoliceListSuccess
 * turns that list into a parallel list of names, which feeds the bottom picker opened from the
 * police row. Submitting checks the chosen officer and three text fields, merges them with order
 * and user data into one parameter map, and hands the map to the presenter, whose success or
 * failure callback re-enables the button.
 */
package com.synolix.dyspserver.mvp.install.ui;

import android.annotation.SuppressLint;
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
import com.hengtian.common.utils.ClickOnUtil;
import com.hengtian.common.utils.StatusBarUtil;
import com.synolix.dyspserver.R;
import com.synolix.dyspserver.base.NSOBaseActivity;
import com.synolix.dyspserver.bean.account.UserInfoBean;
import com.synolix.dyspserver.bean.install.PoliceBean;
import com.synolix.dyspserver.bean.install.ProjectOrderDetailBean;
import com.synolix.dyspserver.mvp.install.contract.ProjectSubmitContract;
import com.synolix.dyspserver.mvp.install.presenter.ProjectSubmitPresenter;
import com.synolix.dyspserver.uiwidget.CustomToast;
import com.synolix.dyspserver.uiwidget.DialogUtils;
import com.synolix.dyspserver.uiwidget.EmojiFilter;
import com.synolix.dyspserver.utils.AppManager;
import com.synolix.dyspserver.utils.CommonUtils;
import com.synolix.dyspserver.utils.SharePreferencesUtil;
import com.synolix.dyspserver.utils.UiHelp;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ProjectSubmitActivity extends NSOBaseActivity<ProjectSubmitPresenter>
        implements ProjectSubmitContract.View {
    @BindView(R.id.feedback_submit_btn)
    Button mBtnSubmit;
    @BindView(R.id.project_submit_policename_et)
    EditText mEtPoliceName;
    @BindView(R.id.project_submit_joinname_et)
    EditText mEtJoinName;
    @BindView(R.id.project_submit_feedback_et)
    EditText mEtFeedback;
    @BindView(R.id.project_submit_remark_et)
    EditText mEtRemark;
    @BindView(R.id.project_submit_policename_layout)
    LinearLayout mLayoutPoliceName;

    @BindView(R.id.feedback_account)
    TextView mFeedbackAccount;

    @BindView(R.id.remark_account)
    TextView mRemarkAccount;

    @BindView(R.id.joinname_account)
    TextView mJoinAccount;



    private int mUserId;//记录当前登陆用户的用户Id
    private ProjectOrderDetailBean mProjectOrderDetailBean;//订单详情数据

    private UserInfoBean mUserInfoBean;//当前用户信息

    private List<PoliceBean> mPoliceBeans;//警员列表

    /**
     * Names kept in the same order as mPoliceBeans, so a picker position indexes both lists; stays
     * null until a non-empty police list arrives.
     */
    private List<String> mPoliceNameList;
    private PoliceBean mSelectPoliceBean;//当前选择的分配的警员


    /**
     * 提交订单
     */
    private void submit() {
        // The button is disabled first so a second tap cannot start another request; every early
        // return below and both presenter callbacks turn it back on, so any new exit path must do
        // the same or the form stays locked.
        mBtnSubmit.setEnabled(false);
        Map<String, Object> params = new HashMap<>();
        // The officer is checked first because mSelectPoliceBean is later read for its name and
        // id, and it is only set through the picker in onclick.
        if (mSelectPoliceBean == null) {
            CustomToast.showShort(mContext, "请选择分配警员");
            mBtnSubmit.setEnabled(true);
            return;
        }
        // Fields are checked in the order officer, participants, materials, remarks, each for
        // emptiness then emoji, so only the first problem found is shown.
        String joinname = mEtJoinName.getText().toString();
        // TextUtils.isEmpty rejects only a zero-length string, so input made of spaces alone
        // passes.
        if (TextUtils.isEmpty(joinname)) {
            CustomToast.showShort(mContext, "请输入参与人员");
            mBtnSubmit.setEnabled(true);
            return;
        }
        if (CommonUtils.containsEmoji(joinname)) {
            CustomToast.showShort(mContext, "暂不支持表情输入");
            mBtnSubmit.setEnabled(true);
            return;
        }

        String feedback = mEtFeedback.getText().toString();
        if (TextUtils.isEmpty(feedback)) {
            CustomToast.showShort(mContext, "请输入材料信息");
            mBtnSubmit.setEnabled(true);
            return;
        }
        if (CommonUtils.containsEmoji(feedback)) {
            CustomToast.showShort(mContext, "暂不支持表情输入");
            mBtnSubmit.setEnabled(true);
            return;
        }

        String remarks = mEtRemark.getText().toString();
        if (TextUtils.isEmpty(remarks)) {
            CustomToast.showShort(mContext, "请输入备注");
            mBtnSubmit.setEnabled(true);
            return;
        }
        if (CommonUtils.containsEmoji(remarks)) {
            CustomToast.showShort(mContext, "暂不支持表情输入");
            mBtnSubmit.setEnabled(true);
            return;
        }
        // User-entered values go in first, then the picked officer's name and id, under the
        // request keys the presenter sends on.
        params.put("orderAddInstaller", joinname);
        params.put("orderOther", feedback);
        params.put("orderRemark", remarks);
        params.put("orderPolice", mSelectPoliceBean.getUserName());
        params.put("orderPoliceId", mSelectPoliceBean.getId());

        //项目相关数据
        params.put("id", mProjectOrderDetailBean.getId());
        params.put("networkName", mProjectOrderDetailBean.getNetworkName());
        params.put("pic1", mProjectOrderDetailBean.getPic1());
        params.put("pic1Phone", mProjectOrderDetailBean.getPic1Phone());
        params.put("pic2", mProjectOrderDetailBean.getPic2());
        params.put("pic2Phone", mProjectOrderDetailBean.getPic2Phone());
        // Installer identity comes from the stored profile rather than from the order, so
        // mUserInfoBean must have been parsed in initView.
        params.put("orderInstaller", mUserInfoBean.getUserName());
        params.put("orderInstallerId", mUserInfoBean.getId());
        params.put("projectNum", mProjectOrderDetailBean.getProjectNum());
        params.put("orderNum", mProjectOrderDetailBean.getOrderNum());
        params.put("areceiverId", mProjectOrderDetailBean.getUserId());
        params.put("areceiverName", mProjectOrderDetailBean.getUserName());
        params.put("houseId", mProjectOrderDetailBean.getHouseId());
        params.put("networkNum", mProjectOrderDetailBean.getNetworkNum());
        // The result comes back later through submitProjectOrderSuccess or
        // submitProjectOrderFailed, which both re-enable the button.
        mPresenter.submitProjectOrder(params);
    }

    @Override
    protected void createPresenter() {
        // Passes this activity as the view so the presenter can call the
        // ProjectSubmitContract.View methods below.
        mPresenter = new ProjectSubmitPresenter(this, mContext);
    }

    @Override
    public void submitProjectOrderSuccess(BaseResponse object) {
        // Re-enabled before moving to the success screen, matching the disable at the start of
        // submit.
        mBtnSubmit.setEnabled(true);
        CustomToast.showShort(mContext, "设备注册完成");
        //跳到提交成功页面
        UiHelp.gotoCommonSubmitSuccessActivity(mContext, 3);
    }

    @Override
    public void submitProjectOrderFailed(BaseResponse e) {
        // Shows the response message and unlocks the button so the user can correct and resend;
        // the entered text is kept.
        mBtnSubmit.setEnabled(true);
        CustomToast.showShort(mContext, e.getMessage());
    }

    @Override
    public void getPoliceListSuccess(BaseResponse<List<PoliceBean>> object) {
        mPoliceBeans = object.getData();
        // A null or empty list leaves mPoliceNameList as it was, which on a first load is null, so
        // tapping the police row then shows the no-officer toast instead of an empty picker.
        if (mPoliceBeans != null && mPoliceBeans.size() > 0) {
            mPoliceNameList = new ArrayList<>();
            for (int i = 0; i < mPoliceBeans.size(); i++) {
                mPoliceNameList.add(mPoliceBeans.get(i).getUserName());
            }
        }
    }

    @Override
    public void getPoliceListFailed(BaseResponse e) {
        // Only a toast is shown; the name list is not built, so the picker stays unavailable.
        CustomToast.showShort(mContext, e.getMessage());
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_project_order_feedback;
    }

    @Override
    protected void initData() {
        // Reads mProjectOrderDetailBean, so initView must already have parsed it; the order's
        // house id is the only argument passed.
        mPresenter.getPoliceList(mProjectOrderDetailBean.getHouseId());
    }

    @SuppressLint("ResourceType")
    @Override
    protected void initView() {
        AppManager.getInstance().addActivity(this);
        StatusBarUtil.setStatusBarDarkMode(mContext);
        setTitle("工单提交");
        setBackClickListener(R.mipmap.ic_back_white, view -> finish());
        // The intent extra "data" must hold a JSON ProjectOrderDetailBean, because submit and
        // initData use the result without a null check.
        mProjectOrderDetailBean = new Gson().fromJson(getIntent().getStringExtra("data"), ProjectOrderDetailBean.class);
        mUserId = (int) SharePreferencesUtil.get(mContext, "user_id", 0);
        // The stored "personinfo" JSON supplies the installer name and id that submit sends.
        mUserInfoBean = new Gson().fromJson((String) SharePreferencesUtil.get(mContext, "personinfo", ""),
                UserInfoBean.class);
        mEtFeedback.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable edt) {
                // Shows the live length against the cap set by the filters below; for example, 37
                // characters display as (37/100).
                mFeedbackAccount.setText("(" + edt.length() + "/" + "100" + ")");
            }
        });
        mEtRemark.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable edt) {
                // Same counter for remarks, also capped at 100.
                mRemarkAccount.setText("(" + edt.length() + "/" + "100" + ")");
            }
        });
        mEtJoinName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable edt) {
                // Participants are capped at 50, so 12 characters display as (12/50).
                mJoinAccount.setText("(" + edt.length() + "/" + "50" + ")");
            }
        });


        // The LengthFilter limits must stay in step with the totals written in the counters above:
        // 100 for materials and remarks, 50 for participants.
        InputFilter[] feedbackFilters = new InputFilter[2];
        feedbackFilters[0] = new EmojiFilter();
        feedbackFilters[1] = new InputFilter.LengthFilter(100);
        mEtFeedback.setFilters(feedbackFilters);
        InputFilter[] remarkFilters = new InputFilter[2];
        remarkFilters[0] = new EmojiFilter();
        remarkFilters[1] = new InputFilter.LengthFilter(100);
        mEtRemark.setFilters(remarkFilters);
        InputFilter[] joinNameFilters = new InputFilter[2];
        joinNameFilters[0] = new EmojiFilter();
        joinNameFilters[1] = new InputFilter.LengthFilter(50);
        mEtJoinName.setFilters(joinNameFilters);
    }

    @OnClick({
            R.id.feedback_submit_btn,
            R.id.project_submit_policename_layout
    })
    public void onclick(View view) {
        // When ClickOnUtil.isDoubleClickQuickly returns true, the tap is dropped before either
        // branch runs.
        if (ClickOnUtil.isDoubleClickQuickly()) {
            return;
        }
        switch (view.getId()) {
            case R.id.feedback_submit_btn:
                submit();
                break;
            case R.id.project_submit_policename_layout:
                // mPoliceNameList is null until getPoliceListSuccess has received a non-empty
                // list, so this also covers a tap made before that request returns.
                if (mPoliceNameList == null || mPoliceNameList.size() == 0) {
                    CustomToast.showShort(mContext, "暂无可分配的警员");
                    return;
                }
                DialogUtils.showBottomSelectDialog(mContext, mPoliceNameList, (position, textContent) -> {
                    // position indexes mPoliceBeans directly, which works because the name list
                    // was built from it in the same order; the text field shows only the chosen
                    // name.
                    mSelectPoliceBean = mPoliceBeans.get(position);
                    mEtPoliceName.setText(textContent);
                });
                break;
        }
    }
}
