/*
 * Renders one sign record per row. The record type picks the sign-in or sign-out icon, the
 * part-time flag given at construction picks which of two label pairs is shown, and the record's
 * timestamp text follows.
 */
package com.synolix.dyspserver.mvp.main.adapter;

import android.support.annotation.Nullable;

import com.synolix.adaptermodule.BaseQuickAdapter;
import com.synolix.adaptermodule.BaseViewHolder;
import com.synolix.dyspserver.R;
import com.synolix.dyspserver.bean.sign.SignTimeBean;

import java.util.List;

public class SignDetailAdapter extends BaseQuickAdapter<SignTimeBean,BaseViewHolder>{

    /**
     * 0:普通全职安防  1:兼职全职安防
     */
    private int mIsPartTime;

    public SignDetailAdapter(int layoutResId, @Nullable List<SignTimeBean> data, int isPartTime) {
        super(layoutResId, data);
        mIsPartTime = isPartTime;
    }

    @Override
    protected void convert(BaseViewHolder helper, SignTimeBean item) {
        // Only type 0 is treated as signing out; any other value, such as 1, falls into the
        // sign-in branch.
        if (item.getType() == 0) {
            //签退
            helper.setImageResource(R.id.sign_detail_img, R.mipmap.ic_sign_out_tag_logo);
            // Only 0 selects the full-time labels; any nonzero flag shows the part-time online or
            // offline wording.
            if (mIsPartTime == 0) {
                helper.setText(R.id.sign_detail_tv, "下班签到");
            } else {
                helper.setText(R.id.sign_detail_tv, "兼职下线");
            }
        } else {
            //签到
            helper.setImageResource(R.id.sign_detail_img, R.mipmap.ic_sign_in_tag_logo);
            if (mIsPartTime == 0) {
                helper.setText(R.id.sign_detail_tv, "上班签到");
            } else {
                helper.setText(R.id.sign_detail_tv, "兼职上线");
            }
        }

        helper.setText(R.id.sign_detail_time, item.getCreateTs());
    }
}
