/*
 * Renders one row per year with a nested month list. A tap on a month is reported to the
 * activity's callback as the pair of year-row position and month position, and the activity
 * decides what to do with it.
 */
package com.synolix.dyspserver.mvp.mine.adapter;

import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.synolix.adaptermodule.BaseQuickAdapter;
import com.synolix.adaptermodule.BaseViewHolder;
import com.synolix.dyspserver.R;
import com.synolix.dyspserver.bean.mine.SalaryMonthBean;
import com.synolix.dyspserver.bean.mine.SalaryYearBean;
import com.synolix.dyspserver.mvp.mine.ui.MySalaryActivity;

import java.util.List;

public class MySalaryYearAdapter extends BaseQuickAdapter<SalaryYearBean, BaseViewHolder> {

    /**
     * Receives (year row, month row) positions and must be non-null, since every month tap calls
     * it.
     */
    private MySalaryActivity.OnItemCallback mOnItemCallback;

    public MySalaryYearAdapter(int layoutId, @Nullable List<SalaryYearBean> salaryYearBeans, MySalaryActivity.OnItemCallback mOnItemCallback) {
        super(layoutId, salaryYearBeans);
        this.mOnItemCallback = mOnItemCallback;
    }

    @Override
    protected void convert(BaseViewHolder helper, SalaryYearBean item) {
        helper.setText(R.id.item_salary_year, item.getYear() + "年");
        RecyclerView mRecyclerView = helper.getView(R.id.month_recyclerview);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        List<SalaryMonthBean> beans = item.getEarningsDtos();
        BaseQuickAdapter adapter = new MySalaryMonthAdapter(R.layout.item_my_salary_month_layout, beans);
        mRecyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            // getLayoutPosition is read when the tap happens, not at bind time, so the year index
            // matches the row's current place in the list.
            mOnItemCallback.onCallback(helper.getLayoutPosition(), position);
        });
    }
}
