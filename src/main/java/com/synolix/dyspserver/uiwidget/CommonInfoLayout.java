/*
 * Shows a compound row with an image, a title and a message, inflated from common_info_layout into
 * this LinearLayout. The constructor reads the values from XML attributes. onFinishInflate binds
 * the child views and applies the values, and setMessage later replaces the message text.
 */
package com.synolix.dyspserver.uiwidget;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.synolix.dyspserver.R;

public class CommonInfoLayout extends LinearLayout {

    private LinearLayout mBaseLayout;
    private TextView mTvTitle;
    private TextView mTvMessage;
    private ImageView mImg;
    private String mTitle;
    private String mMessage;
    private int mImgRes;

    public CommonInfoLayout(Context context) {
        this(context, null);
    }

    public CommonInfoLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.common_info_layout, this);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CommonInfoLayout);
        // Attributes are read by index within the CommonInfoLayout styleable: 2 for the title, 1
        // for the message and 0 for the image resource, which defaults to 0 when absent.
        mTitle = a.getString(2);
        mMessage = a.getString(1);
        mImgRes = a.getResourceId(0, 0);
        a.recycle();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The children are looked up only here, so setMessage works only after the framework has
        // finished inflating this view from XML.
        mBaseLayout = (LinearLayout) findViewById(R.id.common_base_layout);
        mTvTitle = (TextView) findViewById(R.id.base_title_txt);
        mTvMessage = (TextView) findViewById(R.id.base_message_txt);
        mImg = (ImageView) findViewById(R.id.base_img);
        mImg.setImageResource(mImgRes);
        mTvTitle.setText(mTitle);
        mTvMessage.setText(mMessage);
    }

    public void setMessage(String message){
        mTvMessage.setText(message);
    }
}
