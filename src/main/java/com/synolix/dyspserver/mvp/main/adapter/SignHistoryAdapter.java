/*
 * Shows sign history grouped by date. Each row prints the date with its weekday and holds a nested
 * list of that day's records drawn by SignDetailAdapter. The expanded flag on each SignDateBean
 * decides whether all records or only the first two are shown. Clicks on the toggle text and arrow
 * are reported through the adapter's child-click mechanism, so the caller owns changing that flag.
 */
package com.synolix.dyspserver.mvp.main.adapter;

import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.synolix.adaptermodule.BaseQuickAdapter;
import com.synolix.adaptermodule.BaseViewHolder;
import com.synolix.dyspserver.R;
import com.synolix.dyspserver.bean.sign.SignDateBean;
import com.synolix.dyspserver.bean.sign.SignTimeBean;
import com.synolix.dyspserver.utils.CommonUtils;

import java.util.ArrayList;
import java.util.List;

public class SignHistoryAdapter extends BaseQuickAdapter<SignDateBean,BaseViewHolder> {

    /**
     * Holds only the adapter built for the most recently bound row; each convert call replaces it.
     */
    private SignDetailAdapter mSignDetailAdapter;

    /**
     * 0:普通全职安防  1:兼职全职安防
     */
    private int mIsPartTime;

    public SignHistoryAdapter(int layoutResId, @Nullable List<SignDateBean> data, int isPartTime) {
        super(layoutResId, data);
        mIsPartTime = isPartTime;
    }

    @Override
    protected void convert(BaseViewHolder helper, SignDateBean item) {
        helper.setText(R.id.sign_date, 
                item.getDate()+"  "+ CommonUtils.getWeek(item.getDate()));

        // Built fresh for each bind, so records from a previously bound row never carry over into
        // a recycled view.
        List<SignTimeBean> list = new ArrayList<>();
        RecyclerView recyclerView = helper.getView(R.id.sign_time_recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mSignDetailAdapter = new SignDetailAdapter(R.layout.item_sign_time_layout,null, mIsPartTime);
        recyclerView.setAdapter(mSignDetailAdapter);

        if (item.isExpended()) {
            helper.setText(R.id.sign_updown_tv, "收起");
            helper.setImageResource(R.id.sign_updown_img, R.mipmap.ic_arrow_up_gray);
            list.addAll(item.getRecords());
        } else {
            helper.setText(R.id.sign_updown_tv, "展开");
            helper.setImageResource(R.id.sign_updown_img, R.mipmap.ic_arrow_down_gray);
            // Collapsed rows show at most two records. With five records, subList(0,2) yields the
            // first two; with two or fewer, the whole list is copied.
            if (item.getRecords().size() > 2) {
                list.addAll(item.getRecords().subList(0,2));
            } else {
                list.addAll(item.getRecords());
            }
        }
        mSignDetailAdapter.setNewData(list);

        // Registers both the arrow and the label as child-click targets, so either one can toggle
        // the row.
        helper.addOnClickListener(R.id.sign_updown_img);
        helper.addOnClickListener(R.id.sign_updown_tv);
    }
}
