/*
 * Shows a bottom sheet that lists PoliceBean items for multi-selection. The Builder stores the
 * caller's list. create wires a RecyclerView whose item taps toggle each bean's select flag in
 * place. Confirming gathers the selected beans, hands them to the registered callback and
 * dismisses the dialog. The dialog the Builder builds and returns is a BottomDialog.
 */
package com.synolix.dyspserver.uiwidget;

import android.app.Dialog;
import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.hengtian.common.utils.ScreenUtil;
import com.synolix.dyspserver.R;
import com.synolix.dyspserver.bean.install.PoliceBean;
import com.synolix.dyspserver.callback.PoliceSelectCallback;
import com.synolix.dyspserver.mvp.police.adapter.SelectPoliceAdapter;

import java.util.ArrayList;
import java.util.List;

public class BottomMultiDialog extends Dialog {

    public BottomMultiDialog(Context context) {
        super(context);
    }

    public BottomMultiDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public static class Builder {

        private View view;
        /**
         * Built as a BottomDialog with the bottomDialog style; this builder does not use the
         * enclosing class's own constructors.
         */
        private BottomDialog dialog;
        private RecyclerView mRecyclerView;
        private SelectPoliceAdapter mSelectPoliceAdapter;
        private List<PoliceBean> mPoliceBeans;
        private Context mContext;
        private TextView mSureBtn;
        private TextView mCancelBtn;
        //选中回调
        private PoliceSelectCallback mSelectCallback;

        public Builder(Context mContext, List<PoliceBean> PoliceBeans) {
            // The list is kept by reference, so selection toggles change the caller's beans and
            // stay visible in the caller's list after the dialog closes.
            this.mPoliceBeans = PoliceBeans;
            this.mContext = mContext;
            dialog = new BottomDialog(mContext, R.style.bottomDialog);
            view = LayoutInflater.from(mContext).inflate(R.layout.view_top_dialog, null);
            mRecyclerView = (RecyclerView) view.findViewById(R.id.recyclerview);
            mSureBtn = (TextView) view.findViewById(R.id.repair_order_except_btn);
            mCancelBtn = (TextView) view.findViewById(R.id.repair_order_cancel_btn);
        }

        private void initUI() {
            mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
            mSelectPoliceAdapter = new SelectPoliceAdapter(R.layout.item_police_select_layout, mPoliceBeans);
            mRecyclerView.setAdapter(mSelectPoliceAdapter);
            mRecyclerView.addItemDecoration(new DividerItemDecoration(mContext, 1));
            mSelectPoliceAdapter.setOnItemClickListener((adapter, view, position) -> {
                PoliceBean records = mPoliceBeans.get(position);
                // Flips the flag on the bean itself and redraws only that row.
                records.setSelect(!records.isSelect());
                mSelectPoliceAdapter.notifyItemChanged(position);
            });

            // Collects the beans whose flag is set, in list order. An empty selection still
            // reaches the callback as an empty list. setOnSelectedListener must have been called
            // first, because the callback is invoked without a null check.
            mSureBtn.setOnClickListener(view -> {
                List<PoliceBean> targetBeans = new ArrayList<>();
                for (PoliceBean records : mPoliceBeans) {
                    if (records.isSelect()) {
                        targetBeans.add(records);
                    }
                }
                mSelectCallback.onSelectCallback(targetBeans);
                dialog.dismiss();
            });

            mCancelBtn.setOnClickListener(view -> {
                dialog.dismiss();
            });
        }

        public BottomDialog create() {
            // The adapter and all listeners are attached here rather than in the constructor, so
            // the views are wired only when create is called.
            initUI();
            dialog.setContentView(view);
            dialog.setCanceledOnTouchOutside(true);
            //设置宽高及位置
            ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
            lp.width = ScreenUtil.getScreenWidth(view.getContext());
            // The height is a third of the screen height, so 1920px gives 640px, and the width is
            // the full screen width.
            lp.height =ScreenUtil.getScreenHeight(view.getContext()) / 3;
            view.setLayoutParams(lp);
            //设置显示位置
            dialog.getWindow().setGravity(Gravity.BOTTOM);
            return dialog;
        }

        public Builder setOnSelectedListener(PoliceSelectCallback mSelectCallback) {
            this.mSelectCallback = mSelectCallback;
            return this;
        }
    }
}
