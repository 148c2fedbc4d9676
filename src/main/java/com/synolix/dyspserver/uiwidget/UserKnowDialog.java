/*
 * Shows an agreement dialog with links to a privacy page and a user agreement page, plus agree and
 * disagree buttons. All four clicks go through one onClick, chosen by view id. Agreeing calls the
 * listener's onAgreeListener; disagreeing finishes the host, which requires the context passed in
 * to be an Activity. Each link text opens the in-app web view screen with its page and title.
 */
package com.synolix.dyspserver.uiwidget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import com.synolix.dyspserver.R;
import com.synolix.dyspserver.utils.UiHelp;

public class UserKnowDialog extends Dialog implements View.OnClickListener {

    private TextView tvPrivacy, tvProtocol, btnDisagree;

    private TextView btnAgree;

    /**
     * This is the callback interface declared below, not View.OnClickListener, and it only reports
     * agreement.
     */
    private OnClickListener listener;

    private Context mContext;


    public UserKnowDialog(@NonNull Context context, OnClickListener listener) {
        super(context);
        mContext = context;

        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_agree:
                listener.onAgreeListener();
                break;
            case R.id.btn_disagree:
                ((Activity) mContext).finish();
                break;
            case R.id.tv_privacy:
                // Opens the privacy page in the web view screen, titled with its Chinese heading.
                UiHelp.gotoWebViewActivity(mContext, "http://www.company.example/index/userprivacy.html", "隐私协议");
                break;
            case R.id.tv_protocol:
                UiHelp.gotoWebViewActivity(mContext, "http://www.company.example/index/protocal.html", "用户协议");
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The views can be found only after setContentView, and the view fields stay null until
        // onCreate runs.
        setContentView(R.layout.dialog_user_konw);

        tvProtocol = findViewById(R.id.tv_protocol);
        tvPrivacy = findViewById(R.id.tv_privacy);

        btnDisagree = findViewById(R.id.btn_disagree);
        btnAgree = findViewById(R.id.btn_agree);

        tvPrivacy.setOnClickListener(this::onClick);
        tvProtocol.setOnClickListener(this::onClick);
        btnAgree.setOnClickListener(this::onClick);
        btnDisagree.setOnClickListener(this::onClick);


    }

    /**
     * The caller implements this to continue once the user agrees, because agreeing does not
     * dismiss the dialog.
     */
    public interface OnClickListener {

        void onAgreeListener();

    }
}
