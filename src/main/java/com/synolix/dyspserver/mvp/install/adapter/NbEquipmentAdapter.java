/*
 * Binds NB alarm devices into rows whose controls depend on the item's source. Source 0 gets an
 * editable, gray-outlined position field, a submit button and a remove control. Other sources get
 * a read-only position with edit and delete controls. Submit taps go to the NbItemCallback with
 * the typed position text.
 */
package com.synolix.dyspserver.mvp.install.adapter;

import android.support.annotation.Nullable;
import android.widget.EditText;
import android.widget.TextView;

import com.synolix.adaptermodule.BaseQuickAdapter;
import com.synolix.adaptermodule.BaseViewHolder;
import com.synolix.dyspserver.R;
import com.synolix.dyspserver.bean.install.NbEquipmentBean;
import com.synolix.dyspserver.inter.NbItemCallback;
import com.synolix.dyspserver.utils.CommonUtils;

import java.util.List;

/** nb 未提交
 */

public class NbEquipmentAdapter extends BaseQuickAdapter<NbEquipmentBean, BaseViewHolder> {

    private NbItemCallback mNbItemCallback;

    public NbEquipmentAdapter(int layoutResId, @Nullable List<NbEquipmentBean> data, NbItemCallback nbItemCallback) {
        super(layoutResId, data);
        this.mNbItemCallback = nbItemCallback;
    }

    @Override
    protected void convert(BaseViewHolder helper, NbEquipmentBean item) {
        helper.setText(R.id.nb_alarm_network_name, CommonUtils.getDeviceType(item.getDeviceType()))
                .setText(R.id.nb_alarm_network_number, item.getDeviceNum() + "")
                .setText(R.id.nb_alarm_sim_number, item.getDefenceAreaId())
                .setText(R.id.nb_alarm_probversion, item.getProbeVersion())
                .setText(R.id.nb_alarm_position, item.getDefenceArea());
        // Enabled state, background and the registered child-click ids all switch together.
        // Background 0 clears the outline for sources other than 0.
        if (item.getSource() == 0) {
            //没有提交的
            helper.setGone(R.id.nb_alarm_delete_other, true)
                    .setGone(R.id.nb_alarm_edit_owner, false)
                    .setGone(R.id.nb_alarm_delete_owner, false)
                    .setGone(R.id.nb_alarm_submit, true)
                    .setBackgroundRes(R.id.nb_alarm_position, R.drawable.textview_corner_gray_shape)
                    .addOnClickListener(R.id.nb_alarm_delete_other);
            helper.getView(R.id.nb_alarm_position).setEnabled(true);
        } else {
            helper.setGone(R.id.nb_alarm_delete_other, false)
                    .setGone(R.id.nb_alarm_edit_owner, true)
                    .setGone(R.id.nb_alarm_delete_owner, true)
                    .setGone(R.id.nb_alarm_submit, false)
                    .setBackgroundRes(R.id.nb_alarm_position, 0)
                    .addOnClickListener(R.id.nb_alarm_edit_owner)
                    .addOnClickListener(R.id.nb_alarm_delete_owner);
            helper.getView(R.id.nb_alarm_position).setEnabled(false);
        }
        EditText editText = helper.getView(R.id.nb_alarm_position);
        TextView textView = helper.getView(R.id.nb_alarm_submit);
        // The submit listener is attached for every source. Its index comes from mData.indexOf at
        // tap time, which returns the position of the first equal element.
        textView.setOnClickListener(view -> mNbItemCallback.submit(editText.getText().toString(),mData.indexOf(item)));
    }
}
