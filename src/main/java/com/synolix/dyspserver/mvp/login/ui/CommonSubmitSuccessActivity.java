/*
 * Shows a confirmation screen after a form is submitted. Its title, heading, message, image and
 * back-label text are chosen from the integer "type" intent extra. initView reads the extra once
 * into mType and fills the views. backEvent uses the same mType to decide how to leave, and it is
 * reached from the toolbar back icon, the on-screen back label and the hardware back key alike.
 * Most types finish every activity held by AppManager, and some then post events naming a list to
 * refresh or a tab to open.
 */
package com.synolix.dyspserver.mvp.login.ui;

import android.annotation.SuppressLint;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hengtian.common.utils.ClickOnUtil;
import com.synolix.dyspserver.R;
import com.synolix.dyspserver.base.NSOBaseActivity;
import com.synolix.dyspserver.utils.AppManager;
import com.synolix.dyspserver.utils.EventUtil;

public class CommonSubmitSuccessActivity extends NSOBaseActivity{
    @BindView(R.id.login_apply_back)
    TextView mTvBack;

    @BindView(R.id.submit_success_title)
    TextView  mTvSubmitTitle;

    @BindView(R.id.submit_success_message)
    TextView  mTvSubmitMessage;

    @BindView(R.id.submit_success_logo)
    ImageView mImgSubmit;

    /**
     * Read from the "type" extra in initView. Values 0 to 10 each select a layout and an exit
     * path. Any other value leaves the views as laid out in XML and makes backing out do nothing.
     */
    private int mType; //0 忘记密码    2 添加反馈

    /**
     * Every branch finishes this activity, and all but type 10 also call AppManager's
     * finishAllActivity. Types 1, 2, 3 and 6 then post one event, types 7, 8 and 9 post two, and
     * types 0, 4 and 5 post none.
     */
    private void backEvent(){
        if (mType == 0){
            finish();
            AppManager.getInstance().finishAllActivity();
        } else if (mType == 2){
            finish();
            AppManager.getInstance().finishAllActivity();
            EventUtil.sendEvent("设备报警完成");
        } else if (mType == 1) {
            finish();
            AppManager.getInstance().finishAllActivity();
            EventUtil.sendEvent("一键报警完成");
        } else if (mType == 3){
            finish();
            AppManager.getInstance().finishAllActivity();
            EventUtil.sendEvent("项目安装完成");
        } else if (mType == 5 || mType == 4){
            finish();
            AppManager.getInstance().finishAllActivity();
        } else if (mType == 6){
            finish();
            AppManager.getInstance().finishAllActivity();
            EventUtil.sendEvent("刷新巡检列表");
        }else if (mType == 7|| mType == 8){
            finish();
            AppManager.getInstance().finishAllActivity();
            EventUtil.sendEvent("刷新在线求助列表");
            EventUtil.sendEvent("跳转到在线求助已完成列表");
        } else if (mType == 9){    //补充反馈维修记录成功
            finish();
            AppManager.getInstance().finishAllActivity();
            EventUtil.sendEvent("刷新设备报修列表");
            EventUtil.sendEvent("跳转到设备报修已完成列表");  //从设备维修跳转到已完成界面
        }else if (mType == 10){   //提交维修
            finish();
        }
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_forget_hine;
    }

    @SuppressLint("ResourceType")
    @Override
    protected void initView() {
        // Adds this activity to AppManager, so the finishAllActivity calls in backEvent cover it
        // along with the screens that led here.
        AppManager.getInstance().addActivity(this);
        // The toolbar back icon runs the same backEvent as the on-screen label and the hardware
        // back key, so all three exits behave identically.
        setBackClickListener(R.mipmap.ic_back_white, view -> backEvent());
        // When the extra is absent this is -1, which matches no branch below or in backEvent.
        mType = getIntent().getIntExtra("type",-1);
        // Type 0 is the only branch that keeps the message view visible; every other type hides it
        // with GONE. Type 3 is the only one that uses a different image.
        if (mType==0){   //忘记密码
            setTitle("忘记密码");
            mTvSubmitTitle.setText("重置密码申请提交成功");
            mTvSubmitMessage.setText("新密码将以短信形式发送到手机上，请注意查收！");
            mTvBack.setText("返回");
            mImgSubmit.setImageResource(R.mipmap.ic_login_apply_hint);
        } else if (mType == 2){  //反馈成功
            setTitle("添加反馈");
            mTvSubmitTitle.setText("添加反馈成功");
            mTvSubmitMessage.setVisibility(View.GONE);
            mTvBack.setText("返回设备报警列表");
            mImgSubmit.setImageResource(R.mipmap.ic_login_apply_hint);
        } else if (mType == 1){  //一键报警反馈成功
            setTitle("添加反馈");
            mTvSubmitTitle.setText("添加反馈成功");
            mTvSubmitMessage.setVisibility(View.GONE);
            mTvBack.setText("返回一键报警列表");
            mImgSubmit.setImageResource(R.mipmap.ic_login_apply_hint);
        } else if (mType == 3){  //设备注册
            setTitle("设备注册");
            mTvSubmitTitle.setText("设备注册成功");
            mTvSubmitMessage.setVisibility(View.GONE);
            mTvBack.setText("返回项目安装列表");
            mImgSubmit.setImageResource(R.mipmap.ic_equipment_regist_success_logo);
        }else if (mType == 4){  //补充反馈 一键报警
            setTitle("补充反馈");
            mTvSubmitTitle.setText("补充反馈成功");
            mTvSubmitMessage.setVisibility(View.GONE);
            mTvBack.setText("返回一键报警列表");
            mImgSubmit.setImageResource(R.mipmap.ic_login_apply_hint);
        }else if (mType == 5){  //补充反馈 设备报警
            setTitle("补充反馈");
            mTvSubmitTitle.setText("补充反馈成功");
            mTvSubmitMessage.setVisibility(View.GONE);
            mTvBack.setText("返回设备报警列表");
            mImgSubmit.setImageResource(R.mipmap.ic_login_apply_hint);
        } else if (mType == 6){
            setTitle("巡检记录");
            mTvSubmitTitle.setText("添加巡检记录成功");
            mTvSubmitMessage.setVisibility(View.GONE);
            mTvBack.setText("返回设备巡检列表");
            mImgSubmit.setImageResource(R.mipmap.ic_login_apply_hint);
        }else if (mType == 7){  //在线求助 添加反馈
            setTitle("添加反馈");
            mTvSubmitTitle.setText("添加反馈成功");
            mTvSubmitMessage.setVisibility(View.GONE);
            mTvBack.setText("返回在线求助列表");
            mImgSubmit.setImageResource(R.mipmap.ic_login_apply_hint);
        }else if (mType == 8){  //补充反馈 在线求助
            setTitle("补充反馈");
            mTvSubmitTitle.setText("补充反馈成功");
            mTvSubmitMessage.setVisibility(View.GONE);
            mTvBack.setText("返回在线求助列表");
            mImgSubmit.setImageResource(R.mipmap.ic_login_apply_hint);
        }else if (mType == 9){  //报修反馈
            setTitle("报修反馈");
            mTvSubmitTitle.setText("维修记录反馈成功");
            mTvSubmitMessage.setVisibility(View.GONE);
            mTvBack.setText("返回设备报修列表");
            mImgSubmit.setImageResource(R.mipmap.ic_login_apply_hint);
        }else if (mType == 10){  //提交维修
            setTitle("提交维修");
            mTvSubmitTitle.setText("提交维修成功");
            mTvSubmitMessage.setVisibility(View.GONE);
            mTvBack.setText("返回报警详情");
            mImgSubmit.setImageResource(R.mipmap.ic_login_apply_hint);
        }
    }

    @Override
    protected void initData() {

    }

    /**
     * There is no presenter and nothing to load, because the screen only displays what initView
     * sets from the intent.
     */
    @Override
    protected void createPresenter() {

    }

    @OnClick({R.id.login_apply_back})
    public void onClick(View v) {
        // Returns early when ClickOnUtil reports a quick repeat click, so backEvent and the events
        // it posts are not triggered twice by one burst of taps.
        if (ClickOnUtil.isDoubleClickQuickly()){
            return;
        }
        backEvent();
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consumes the back key and defers to backEvent, so the default back handling never runs.
        // For an unrecognised type, the back key therefore does nothing.
        if (keyCode == KeyEvent.KEYCODE_BACK) {   //按下返回键
            backEvent();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
