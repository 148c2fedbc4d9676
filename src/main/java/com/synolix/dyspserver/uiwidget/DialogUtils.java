/*
 * Opens a bottom option picker over the given strings with fixed colours, sizes and animation, and
 * forwards the picked position and text to the caller's callback. The picker is built, styled and
 * shown in a single call, and nothing is returned, so the callback is the only way to learn the
 * choice.
 */
package com.synolix.dyspserver.uiwidget;

import android.app.Activity;

import com.synolix.dyspserver.R;
import com.synolix.dyspserver.callback.BottomSelectCallback;
import com.synolix.dyspserver.uiwidget.picker.picker.OptionPicker;

import java.util.List;

public class DialogUtils {
    public static void showBottomSelectDialog(Activity activity, List<String> list, BottomSelectCallback callback) {
        OptionPicker picker = new OptionPicker(activity, list);
        picker.setCanceledOnTouchOutside(false);
        picker.setDividerRatio(0);
        picker.setShadowColor(0xFFFFFFFF, 40);
        // Starts the wheel on the first entry of the list.
        picker.setSelectedIndex(0);
        picker.setCycleDisable(true);
        picker.setTopLineVisible(false);
        picker.setTopBackgroundColor(activity.getResources().getColor(R.color.common_activity_bg_color));

        picker.setTopHeight(45);
        picker.setDividerColor(activity.getResources().getColor(R.color.divide_bg_color));
        picker.setSubmitTextColor(activity.getResources().getColor(R.color.colorPrimary));
        picker.setCancelTextColor(activity.getResources().getColor(R.color.colorPrimary));
        picker.setTextSize(16);
        picker.setTextColor(activity.getResources().getColor(R.color.color_333333_black), activity.getResources().getColor(R.color.common_text_color_gray));
        picker.setAnimationStyle(R.style.AnimBottom);
        // This later call replaces the earlier false setting, so a touch outside the picker does
        // close it.
        picker.setCanceledOnTouchOutside(true);
        OptionPicker.OnOptionPickListener listener = new OptionPicker.OnOptionPickListener() {
            @Override
            public void onOptionPicked(int index, String item) {
                // Passes both the position within the list and its string, so the caller can use
                // either one.
                callback.itemSelect(index, item);
            }
        };

        picker.setOnOptionPickListener(listener);
        picker.show();
    }
}
