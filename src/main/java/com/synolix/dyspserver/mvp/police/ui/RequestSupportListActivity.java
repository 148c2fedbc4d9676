/*
 * Shows the reinforcement requests attached to one order. The launching intent's "type" extra
 * picks the order kind (0 for a police order, any other value for an equipment order), and its
 * "data" extra carries that order as JSON. initView parses it, fills the two label/value rows and
 * sets up an empty list. initData then asks the presenter for that order's reinforcement list by
 * kind and id. The presenter answers through the two contract callbacks, which either fill the
 * list or show the error message in a toast.
 */
package com.synolix.dyspserver.mvp.police.ui;

import android.annotation.SuppressLint;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.hengtian.common.base.BaseResponse;
import com.hengtian.common.utils.StatusBarUtil;
import com.synolix.dyspserver.R;
import com.synolix.dyspserver.base.NSOBaseActivity;
import com.synolix.dyspserver.bean.police.EquipmentOrderDetailBean;
import com.synolix.dyspserver.bean.police.PoliceOrderDetailBean;
import com.synolix.dyspserver.bean.police.RequestOnlineBean;
import com.synolix.dyspserver.mvp.police.adapter.RequestOnlineAdapter;
import com.synolix.dyspserver.mvp.police.contract.RequestSupportListContract;
import com.synolix.dyspserver.mvp.police.presenter.RequestSupportListPresenter;
import com.synolix.dyspserver.uiwidget.CustomToast;

import java.util.List;

public class RequestSupportListActivity extends NSOBaseActivity<RequestSupportListPresenter> implements RequestSupportListContract.View {

    @BindView(R.id.suppor_recyclerview)
    RecyclerView mRecyclerView;

    @BindView(R.id.item1_remark)
    TextView mItemRemark1;
    @BindView(R.id.item2_remark)
    TextView mItemRemark2;
    @BindView(R.id.item1_content)
    TextView mItemContent1;
    @BindView(R.id.item2_content)
    TextView mItemContent2;
    private LinearLayoutManager mLinearLayoutManager;
    private RequestOnlineAdapter mRequestOnlineAdapter;
    /**
     * Null until the first successful load; the adapter starts with this null list and receives
     * the real one through setNewData.
     */
    private List<RequestOnlineBean> mRequestOnlineBeans;
    private PoliceOrderDetailBean mPoliceOrderBean;
    private EquipmentOrderDetailBean mEquipmentOrderDetailBean;
    /**
     * Order kind read from the intent; 0 selects the police-order branch in both initView and
     * initData.
     */
    private int mType;

    @Override
    protected void createPresenter() {
        mPresenter = new RequestSupportListPresenter(this,mContext);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_request_support_list;
    }

    @SuppressLint("ResourceType")
    @Override
    protected void initView() {
        StatusBarUtil.setStatusBarDarkMode(mContext);
        setTitle("请求增援");
        setBackClickListener(R.mipmap.ic_back_white, v -> {
            this.finish();
        });
        // A missing "type" extra defaults to 0, so the data is then read as a police order.
        mType = getIntent().getIntExtra("type",0);
        String policeStringExtra = getIntent().getStringExtra("data");
        if (mType == 0){
            // The JSON must match PoliceOrderDetailBean; its applicant name and region fill the
            // value column.
            Gson gson = new Gson();
            mPoliceOrderBean = gson.fromJson(policeStringExtra,PoliceOrderDetailBean.class);
            mItemRemark1.setText("报警人");
            mItemRemark2.setText("报警位置");
            mItemContent1.setText(mPoliceOrderBean.getApplicantName());
            mItemContent2.setText(mPoliceOrderBean.getRegion());
        }else {
            mItemRemark1.setText("房产");
            mItemRemark2.setText("详细地址");
            Gson gson = new Gson();
            mEquipmentOrderDetailBean = gson.fromJson(policeStringExtra,EquipmentOrderDetailBean.class);
            mItemContent1.setText(mEquipmentOrderDetailBean.getHouseName());
            mItemContent2.setText(mEquipmentOrderDetailBean.getAddr());
        }
        mLinearLayoutManager = new LinearLayoutManager(mContext);
        mRecyclerView.setLayoutManager(mLinearLayoutManager);
        mRequestOnlineAdapter = new RequestOnlineAdapter(R.layout.item_request_online_layout, mRequestOnlineBeans);
        mRecyclerView.setAdapter(mRequestOnlineAdapter);
    }

    @Override
    protected void initData() {
        if (mType == 0){
            // Depends on initView having parsed the matching bean. The kind code sent mirrors
            // mType but collapses any non-zero type to 1, e.g. type 2 sends 1.
            mPresenter.findOrderReinforceList(0, mPoliceOrderBean.getId());
        }else {
            mPresenter.findOrderReinforceList(1, mEquipmentOrderDetailBean.getId());
        }
    }

    @OnClick(R.id.request_apply_back)
    public void onclick(View view) {
        // Only the back control is bound to this handler, so other ids are ignored.
        if (view.getId() == R.id.request_apply_back) {
            this.finish();
        }
    }

    @Override
    public void findOrderReinforceListSuccess(BaseResponse<List<RequestOnlineBean>> data) {
        mRequestOnlineBeans = data.getData();
        // Replacing the adapter's data redraws the list with the server's rows.
        mRequestOnlineAdapter.setNewData(mRequestOnlineBeans);
    }

    @Override
    public void findOrderReinforceListFailed(BaseResponse data) {
        CustomToast.showShort(mContext, data.getMessage());
    }
}
