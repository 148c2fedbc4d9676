/*
 * Lists earnings grouped by year, where each year holds months that can expand to show detail
 * rows. The adapter is created in initView with an empty view, and getSalaryListSuccess supplies
 * the data. Tapping a month calls mOnItemCallback with the year and month indexes. An expanded
 * month collapses locally. A collapsed month triggers a presenter request whose success marks it
 * expanded and stores its details. Every change re-renders by passing the whole list to
 * setNewData. mSalaryYearBeans is the shared model that both the callback and the success handler
 * index into.
 */
package com.synolix.dyspserver.mvp.mine.ui;

import android.annotation.SuppressLint;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.hengtian.common.base.BaseResponse;
import com.hengtian.common.utils.StatusBarUtil;
import com.synolix.dyspserver.R;
import com.synolix.dyspserver.base.NSOBaseActivity;
import com.synolix.dyspserver.bean.mine.SalaryDetailBean;
import com.synolix.dyspserver.bean.mine.SalaryMonthBean;
import com.synolix.dyspserver.bean.mine.SalaryYearBean;
import com.synolix.dyspserver.mvp.mine.adapter.MySalaryYearAdapter;
import com.synolix.dyspserver.mvp.mine.contract.MySalaryContract;
import com.synolix.dyspserver.mvp.mine.presenter.MySalaryPresenter;
import com.synolix.dyspserver.uiwidget.CustomToast;

import java.util.List;

public class MySalaryActivity extends NSOBaseActivity<MySalaryPresenter> implements MySalaryContract.View{
	@BindView(R.id.recyclerview)
	RecyclerView mRecyclerView;
	private LinearLayoutManager mLinearLayoutManager;
	private MySalaryYearAdapter mMySalaryYearAdapter;
	private View mEmptyView;
    /**
     * This is the same list object handed to the adapter. Expansion flags and details are changed
     * in place on it.
     */
    private List<SalaryYearBean> mSalaryYearBeans;
	
	@Override
	protected int getContentView() {
		return R.layout.activity_my_salary;
	}

	@SuppressLint("ResourceType")
	@Override
	protected void initView() {
		StatusBarUtil.setStatusBarDarkMode(mContext);
		setTitle("个人收益");
		setBackClickListener(R.mipmap.ic_back_white, view -> finish());
		// Inflated with no parent. The adapter shows it when it has no rows.
		mEmptyView = LayoutInflater.from(mContext).inflate(R.layout.layout_empty, null);
		((TextView)mEmptyView.findViewById(R.id.empty_tv)).setText("暂无收益");
		mLinearLayoutManager = new LinearLayoutManager(mContext);
		mRecyclerView.setLayoutManager(mLinearLayoutManager);
		// mSalaryYearBeans is still null here. Real data arrives later through setNewData.
		mMySalaryYearAdapter = new MySalaryYearAdapter(R.layout.item_my_salary_year_layout, mSalaryYearBeans, mOnItemCallback);
		mMySalaryYearAdapter.setEmptyView(mEmptyView);
		mRecyclerView.setAdapter(mMySalaryYearAdapter);
	}

	@Override
	protected void initData() {
		mPresenter.getSalaryList();
	}

	@Override
	protected void createPresenter() {
		mPresenter = new MySalaryPresenter(this, mContext);
	}

	@Override
	public void getSalaryListFailed(BaseResponse baseResponse) {
		CustomToast.showShort(mContext, baseResponse.getMessage());
	}

	@Override
	public void getSalaryListSuccess(BaseResponse<List<SalaryYearBean>> baseResponse) {
		// Keeping this reference lets the callback's indexes match the rows the adapter shows.
		mSalaryYearBeans = baseResponse.getData();
		mMySalaryYearAdapter.setNewData(mSalaryYearBeans);
	}

    /**
     * The first argument is the year index and the second is the month index within that year's
     * getEarningsDtos. For example, (0, 2) is the third month of the first year.
     */
    private OnItemCallback mOnItemCallback = (groupPosition, childPosition) -> {
        SalaryMonthBean salaryMonthBean = mSalaryYearBeans.get(groupPosition).getEarningsDtos().get(childPosition);
        if (salaryMonthBean.isExpend()) {
            salaryMonthBean.setExpend(false);
            // Details are cleared on collapse, so the next expansion loads them again from the
            // server.
            salaryMonthBean.getSalaryDetailBeans().clear();
            mMySalaryYearAdapter.setNewData(mSalaryYearBeans);
        } else {
            // The month's createTs identifies it to the server. The positions travel with the
            // request so the success handler can find the same month.
            mPresenter.getSalaryDetailList(salaryMonthBean.getCreateTs(), groupPosition, childPosition);
        }
    };

	@Override
	public void getSalaryDetailListSuccess(BaseResponse<List<SalaryDetailBean>> baseResponse, int groupPosition, int childPosition) {
        // A month is marked expanded only on success. On failure it stays collapsed and only a
        // toast is shown.
        mSalaryYearBeans.get(groupPosition).getEarningsDtos().get(childPosition).setExpend(true);
        mSalaryYearBeans.get(groupPosition).getEarningsDtos().get(childPosition).setSalaryDetailBeans(baseResponse.getData());
		mMySalaryYearAdapter.setNewData(mSalaryYearBeans);
	}

	@Override
	public void getSalaryDetailListFailed(BaseResponse baseResponse) {
		CustomToast.showShort(mContext, baseResponse.getMessage());
	}

    /**
     * Called with the year (parent) index and the month index inside that year, matching
     * groupPosition and childPosition in mOnItemCallback.
     */
    public interface OnItemCallback {
        /** @param index 父条目的索引 */
        void onCallback(int index, int position);
    }
}
