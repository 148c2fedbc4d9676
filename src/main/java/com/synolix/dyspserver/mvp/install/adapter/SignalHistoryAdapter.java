/*
 * Displays alarm signal history rows with alarm type, defence area, area id and timestamp. Each
 * row is coloured from a scheme looked up by alarm code in an application-wide map. When a scheme
 * exists, the alarm's E/R field picks one of its two text and background pairs. Otherwise fixed
 * grey text on a white background is applied.
 */
package com.synolix.dyspserver.mvp.install.adapter;

import android.graphics.Color;
import android.support.annotation.Nullable;

import com.synolix.adaptermodule.BaseQuickAdapter;
import com.synolix.adaptermodule.BaseViewHolder;
import com.synolix.dyspserver.MyApplication;
import com.synolix.dyspserver.R;
import com.synolix.dyspserver.bean.install.ColorBean;
import com.synolix.dyspserver.bean.police.EquipmentOrderAlarmBean;

import java.util.List;

public class SignalHistoryAdapter extends BaseQuickAdapter<EquipmentOrderAlarmBean, BaseViewHolder> {

    public SignalHistoryAdapter(int layoutResId, @Nullable List<EquipmentOrderAlarmBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final EquipmentOrderAlarmBean item) {
        helper.setText(R.id.equipment_check_signal_type, item.getAlarmType())
                .setText(R.id.equipment_check_signal_location, item.getDefenceArea())
                .setText(R.id.equipment_check_signal_number, "防区编号:" + item.getDefenceAreaId())
                .setText(R.id.equipment_check_signal_time, item.getAlarmTs());
        // The map is static shared state, so whatever it holds when a row binds decides that row's
        // colours. A code with no entry gets the default colours.
        ColorBean bean = MyApplication.sColorBeanMap.get(item.getAlarmCode());
        if(bean != null) {
            int textColor;
            int backgroundColor;
            // Only the exact string "E" selects the E colours; any other value, "R" for example,
            // selects the R pair.
            if (item.getAlarmER().equals("E")) {
                // Color.parseColor throws IllegalArgumentException for strings it cannot parse, so
                // the scheme values must be colour strings such as "#FF0000".
                textColor = Color.parseColor(bean.getEcolor());
                backgroundColor = Color.parseColor(bean.getEbackground());
            } else {
                textColor = Color.parseColor(bean.getRcolor());
                backgroundColor = Color.parseColor(bean.getRbackground());
            }
            // One text colour goes to all four text views, while the background colour goes to the
            // enclosing layout.
            helper.setTextColor(R.id.equipment_check_signal_type, textColor);
            helper.setTextColor(R.id.equipment_check_signal_location, textColor);
            helper.setTextColor(R.id.equipment_check_signal_number, textColor);
            helper.setTextColor(R.id.equipment_check_signal_time, textColor);
            helper.setBackgroundColor(R.id.equipment_check_signal_layout, backgroundColor);
        }else {
            // The defaults are set explicitly so a recycled row that last showed a coloured alarm
            // drops that scheme. Type and location get darker grey than the area id and time.
            helper.setTextColor(R.id.equipment_check_signal_type, Color.parseColor("#666666"));
            helper.setTextColor(R.id.equipment_check_signal_location, Color.parseColor("#666666"));
            helper.setTextColor(R.id.equipment_check_signal_number, Color.parseColor("#AAAAAA"));
            helper.setTextColor(R.id.equipment_check_signal_time, Color.parseColor("#AAAAAA"));
            helper.setBackgroundColor(R.id.equipment_check_signal_layout, Color.parseColor("#FFFFFF"));
        }

    }
}
