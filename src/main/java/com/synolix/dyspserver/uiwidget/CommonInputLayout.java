/*
 * Shows a labelled text-field row inflated from common_input_layout. Its title, initial text,
 * hint, length limit, editability and input type come from XML attributes. The constructor reads
 * them, and onFinishInflate binds the views and applies them. The public methods read or replace
 * the text, restrict the accepted characters and route clicks to the field.
 */
package com.synolix.dyspserver.uiwidget;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.Nullable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.method.DigitsKeyListener;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.synolix.dyspserver.R;

public class CommonInputLayout extends LinearLayout {
    private RelativeLayout mBaseLayout;
    private TextView mTvTitle;
    private EditText mEtMessage;
    private String mTitle;
    private String mMessage;
    private boolean mIsCanEdit;
    private int mMaxLength;
    private String mHint;
    private int mInputType;

    public CommonInputLayout(Context context) {
        this(context, null);
    }

    public String getEditMessage() {
        return mEtMessage.getText().toString();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        mBaseLayout = (RelativeLayout) findViewById(R.id.base_layout);
        mTvTitle = (TextView) findViewById(R.id.base_title_txt);
        mEtMessage = (EditText) findViewById(R.id.base_message_et);
        mTvTitle.setText(mTitle);
        mEtMessage.setHint(mHint);
        // Replaces any existing filters with a single length cap. Without the attribute the cap is
        // Integer.MAX_VALUE, which in effect sets no limit.
        mEtMessage.setFilters(new InputFilter[]{new InputFilter.LengthFilter(mMaxLength)});
        // A read-only field loses its cursor and focus but still shows its text.
        if (!mIsCanEdit) {
            mEtMessage.setCursorVisible(false);
            mEtMessage.setFocusable(false);
            mEtMessage.setFocusableInTouchMode(false);
        }
        mEtMessage.setText(mMessage);
        // The default of -1 leaves the layout's own input type in place; any positive attribute
        // value replaces it.
        if (mInputType > 0)
            mEtMessage.setInputType(mInputType);
    }

    public void setEditMessage(String message) {
        mEtMessage.setText(message);
    }

    public CommonInputLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.common_input_layout, this);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CommonInputLayout);
        mTitle = a.getString(5);
        mMessage = a.getString(4);
        mHint = a.getString(1);
        //默认给一个最大值接近无限大的数
        mMaxLength = a.getInt(3, Integer.MAX_VALUE);
        mIsCanEdit = a.getBoolean(0, true);
        mInputType = a.getInt(2, -1);
        a.recycle();
    }

    public void setInputRegular(String s) {
        // Only characters in s are accepted, so with "0123456789X" a typed letter A is dropped.
        // The listener reports the password text variation as its input type.
        mEtMessage.setKeyListener(new DigitsKeyListener() {
            @Override
            protected char[] getAcceptedChars() {
                return s.toCharArray();
            }

            @Override
            public int getInputType() {
                return InputType.TYPE_TEXT_VARIATION_PASSWORD;
            }
        });
    }

    @Override
    public void setOnClickListener(@Nullable final OnClickListener l) {
        // Clicks are registered on the EditText rather than on this layout, so this works only
        // after onFinishInflate has bound the field.
        mEtMessage.setOnClickListener(l);
    }
}
