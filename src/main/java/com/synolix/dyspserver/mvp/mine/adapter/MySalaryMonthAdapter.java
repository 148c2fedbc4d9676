/*
 * Renders one row per month showing a month label, the month's earnings and a nested list of
 * salary details. The detail list is filled only when the bean is marked expanded, and the arrow
 * icon points up when expanded and down when collapsed.
 */
package com.synolix.dyspserver.mvp.mine.adapter;

import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.synolix.adaptermodule.BaseQuickAdapter;
import com.synolix.adaptermodule.BaseViewHolder;
import com.synolix.dyspserver.R;
import com.synolix.dyspserver.bean.mine.SalaryDetailBean;
import com.synolix.dyspserver.bean.mine.SalaryMonthBean;

import java.util.List;

public class MySalaryMonthAdapter extends BaseQuickAdapter<SalaryMonthBean, BaseViewHolder> {

    public MySalaryMonthAdapter(int layoutId, @Nullable List<SalaryMonthBean> salaryMonthBeans) {
        super(layoutId, salaryMonthBeans);
    }

    @Override
    protected void convert(BaseViewHolder helper, SalaryMonthBean item) {
        // The month number is what remains after removing the monthV2 value and hyphen. For
        // example, "2020-05" with monthV2 "2020" leaves "05", which parses to 5. Any non-numeric
        // remainder throws NumberFormatException.
        int month = Integer.parseInt(item.getMonth().replace(item.getMonthV2() + "-", ""));
        helper.setText(R.id.item_salary_month, month + "月份收益")
                .setText(R.id.item_salary_account, item.getEarnings() + "");
        List<SalaryDetailBean> beans = item.getSalaryDetailBeans();
        RecyclerView mRecyclerView = helper.getView(R.id.salary_detail_recycler);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // A new layout manager and inner adapter are created on every bind, so a recycled row
        // starts from fresh inner state.
        BaseQuickAdapter adapter = new MySalaryDetailAdapter(R.layout.item_my_salary_detail_layout, beans);
        mRecyclerView.setAdapter(adapter);
        if (item.isExpend()) {
            helper.setImageResource(R.id.salary_detail_img, R.mipmap.ic_arrow_up_gray);
            adapter.setNewData(beans);
        } else {
            helper.setImageResource(R.id.salary_detail_img, R.mipmap.ic_arrow_down_gray);
            // Collapsed rows hand the inner adapter null instead of the details, so no detail rows
            // show.
            adapter.setNewData(null);
        }
    }
}
