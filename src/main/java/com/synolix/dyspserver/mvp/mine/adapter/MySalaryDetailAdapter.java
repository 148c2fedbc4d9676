/*
 * Fills one salary detail row per SalaryDetailBean with its order code, creation time and
 * earnings.
 */
package com.synolix.dyspserver.mvp.mine.adapter;

import android.support.annotation.Nullable;

import com.synolix.adaptermodule.BaseQuickAdapter;
import com.synolix.adaptermodule.BaseViewHolder;
import com.synolix.dyspserver.R;
import com.synolix.dyspserver.bean.mine.SalaryDetailBean;

import java.util.List;

public class MySalaryDetailAdapter extends BaseQuickAdapter<SalaryDetailBean, BaseViewHolder> {


    public MySalaryDetailAdapter(int layoutId, @Nullable List<SalaryDetailBean> salaryDetailBeans) {
        super(layoutId, salaryDetailBeans);
    }

    @Override
    protected void convert(BaseViewHolder helper, SalaryDetailBean item) {

        // Every occurrence of the bean's monthV2 value followed by a hyphen is removed from the
        // time. For example, createTs "2020-05-12 10:00" with monthV2 "2020" shows "05-12 10:00".
        // Earnings become text by concatenation with "".
        helper.setText(R.id.item_salary_detail_num, item.getOrderCode())
                .setText(R.id.item_salary_detail_time, item.getCreateTs().replace(item.getMonthV2() + "-", ""))
                .setText(R.id.item_salary_detail_pay, item.getEarnings() + "");
    }
}
