package com.synolix.dyspserver.mvp.main.ui;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.hengtian.common.base.BaseResponse;
import com.hengtian.common.utils.ClickOnUtil;
import com.synolix.dyspserver.R;
import com.synolix.dyspserver.base.NSOBaseFragment;
import com.synolix.dyspserver.bean.account.UserInfoBean;
import com.synolix.dyspserver.bean.main.BannerBean;
import com.synolix.dyspserver.bean.main.BannerOutBean;
import com.synolix.dyspserver.bean.main.InstallTypeBean;
import com.synolix.dyspserver.bean.message.MessageUnReadBean;
import com.synolix.dyspserver.bean.sign.YunxinInfoBean;
import com.synolix.dyspserver.mqttservice.MqttService;
import com.synolix.dyspserver.mvp.main.adapter.InstallTypeAdapter;
import com.synolix.dyspserver.mvp.police.YunxinManager;
import com.synolix.dyspserver.mvp.police.contract.PoliceContract;
import com.synolix.dyspserver.mvp.police.presenter.PolicePresenter;
import com.synolix.dyspserver.uiwidget.CustomToast;
import com.synolix.dyspserver.uiwidget.banner.Banner;
import com.synolix.dyspserver.uiwidget.banner.RoundImageLoader;
import com.synolix.dyspserver.utils.CommonUtils;
import com.synolix.dyspserver.utils.EventUtil;
import com.synolix.dyspserver.utils.SharePreferencesUtil;
import com.synolix.dyspserver.utils.UiHelp;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;

/**
 * The officer's workbench (police tab): banners, the unread message count that opens the police
 * message centre, and the entries to the order lists, each dotted while it has new orders. It also
 * signs in to NIM for the alarm-device audio.
 */
public class PoliceFragment extends NSOBaseFragment<PolicePresenter> implements PoliceContract.View {

    // Entry positions in the grid.
    private static final int POLICE_ORDER = 0;
    private static final int EQUIPMENT_ORDER = 1;
    private static final int ONLINE_HELP = 2;

    private TextView mTvMsgCount;
    private Banner mBanner;
    private List<BannerBean> mBannerBeans;
    private List<InstallTypeBean> mTypeBeans;
    private InstallTypeAdapter mTypeAdapter;
    private int mUserId;
    /**
     * Handed to the message centre: 0 shows its system-tab dot, 1 hides it.
     */
    private int mUnReadSystem = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_workbench;
    }

    @Override
    protected void createPresenter() {
        mPresenter = new PolicePresenter(this, mContext);
    }

    @Override
    protected void initView(View view) {
        EventUtil.register(this);
        mUserId = (int) SharePreferencesUtil.get(mContext, "user_id", 0);
        TextView title = view.findViewById(R.id.actionbar_title);
        title.setVisibility(View.VISIBLE);
        title.setText("警情");
        mTvMsgCount = view.findViewById(R.id.workbench_msg_count);
        mBanner = view.findViewById(R.id.workbench_banner);
        view.findViewById(R.id.workbench_msg_layout).setOnClickListener(v ->
                UiHelp.gotoPoliceMsgCenterActivity(mContext, 0, mUnReadSystem));

        mTypeBeans = new ArrayList<>();
        mTypeBeans.add(new InstallTypeBean("一键报警", R.mipmap.ic_police_order_emergency));
        mTypeBeans.add(new InstallTypeBean("设备报警", R.mipmap.ic_police_order_normal));
        mTypeBeans.add(new InstallTypeBean("在线求助", R.mipmap.request_police_car));
        RecyclerView recyclerView = view.findViewById(R.id.workbench_recyclerview);
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
        mTypeAdapter = new InstallTypeAdapter(R.layout.item_install_type_layout, mTypeBeans);
        recyclerView.setAdapter(mTypeAdapter);
        mTypeAdapter.setOnItemClickListener((adapter, view1, position) -> {
            if (ClickOnUtil.isDoubleClickQuickly()) {
                return;
            }
            switch (position) {
                case POLICE_ORDER:
                    UiHelp.gotoPoliceOrderActivity(mContext);
                    break;
                case EQUIPMENT_ORDER:
                    UiHelp.gotoEquipmentOrderActivity(mContext);
                    break;
                case ONLINE_HELP:
                    UiHelp.gotoOnlineHelpActivity(mContext);
                    break;
            }
        });
    }

    @Override
    protected void initData() {
        mPresenter.getYunxinInfo();
        mPresenter.getUserInfo(0);
        Map<String, Object> map = new HashMap<>(1);
        map.put("location", 1);
        mPresenter.getAddver(map);
    }

    /**
     * Unread count and order dots, reloaded whenever the tab comes back into view.
     */
    private void refresh() {
        mPresenter.getUnReadMessage(mUserId, 0);
        mPresenter.hasPoliceOrderNotify();
        mPresenter.hasEquipmentOrderNotify(mUserId);
        mPresenter.hasOnlineOrderNotify();
    }

    @Override
    public void onResume() {
        super.onResume();
        refresh();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            refresh();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventUtil.unregister(this);
    }

    /**
     * Pushes of new orders and messages, and reading the system messages, change what the tab
     * shows.
     */
    @Subscribe
    public void onEvent(String event) {
        switch (event) {
            case "新一键警情":
            case "新项目安装":
            case "receive_help_message":
            case "receive_police_message":
            case "receive_messageCenter_message":
            case "police_message_read":
                refresh();
                break;
        }
    }

    private void setUnRead(int position, boolean unRead) {
        mTypeBeans.get(position).setUnRead(unRead);
        mTypeAdapter.notifyItemChanged(position);
    }

    @Override
    public void getYunxinInfoSuccess(BaseResponse<YunxinInfoBean> response) {
        YunxinManager.login(response.getData());
    }

    @Override
    public void getYunxinInfoFailed(BaseResponse response) {
        CustomToast.showShort(mContext, response.getMessage());
    }

    @Override
    public void getUserInfoSuccess(BaseResponse<UserInfoBean> response, int type) {
        SharePreferencesUtil.put(mContext, "personinfo", new Gson().toJson(response.getData()));
        // The centre's messages reach the alarm screens through MqttService, as from the sign tab.
        if (!CommonUtils.isServiceRunning(mContext, "com.synolix.dyspserver.mqttservice.MqttService")) {
            Intent intent = new Intent(mContext, MqttService.class);
            intent.putExtra("centerid", response.getData().getCenterId());
            intent.putExtra("userid", response.getData().getId());
            mContext.startService(intent);
        }
    }

    @Override
    public void getAddverSuccess(BaseResponse<BannerOutBean> response) {
        if (response.getData() == null || response.getData().getList() == null) {
            mBannerBeans = new ArrayList<>();
        } else {
            mBannerBeans = response.getData().getList();
            // At most the first 6 banners are shown, as on the sign tab.
            if (mBannerBeans.size() > 6) {
                mBannerBeans = mBannerBeans.subList(0, 6);
            }
        }
        mBanner.setDelayTime(3000);
        mBanner.setImageLoader(new RoundImageLoader());
        mBanner.setIndicatorGravity(6);
        // Only banners of type 3 open a web page.
        mBanner.setOnBannerListener(position -> {
            BannerBean bean = mBannerBeans.get(position);
            if (bean.getType() == 3) {
                UiHelp.gotoWebViewActivity(mContext, bean.getLinkUrl(), bean.getName());
            }
        });
        mBanner.setImages(mBannerBeans);
        mBanner.start();
    }

    @Override
    public void getAddverFailed(BaseResponse response) {
        CustomToast.showShort(mContext, response.getMessage());
    }

    @Override
    public void getUnReadMsgSuccess(BaseResponse<MessageUnReadBean> response) {
        MessageUnReadBean bean = response.getData();
        mUnReadSystem = bean.getSystemUnReadNum() > 0 ? 0 : 1;
        mTvMsgCount.setText(String.valueOf(bean.getUnReadNum()));
        mTvMsgCount.setVisibility(bean.getUnReadNum() > 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void getUnReadMsgFailed(BaseResponse response) {
        CustomToast.showShort(mContext, response.getMessage());
    }

    @Override
    public void hasOnlineOrderNotifySuccess(BaseResponse<Boolean> response) {
        setUnRead(ONLINE_HELP, Boolean.TRUE.equals(response.getData()));
    }

    @Override
    public void hasOnlineOrderNotifyFailed(BaseResponse response) {
    }

    @Override
    public void hasPoliceOrderNotifySuccess(BaseResponse<Boolean> response) {
        setUnRead(POLICE_ORDER, Boolean.TRUE.equals(response.getData()));
    }

    @Override
    public void hasPoliceOrderNotifyFailed(BaseResponse response) {
    }

    /**
     * The answer is the number of alarm orders the officer has not viewed.
     */
    @Override
    public void hasEquipmentOrderNotifySuccess(BaseResponse<Integer> response) {
        setUnRead(EQUIPMENT_ORDER, response.getData() > 0);
    }

    @Override
    public void hasEquipmentOrderNotifyFailed(BaseResponse response) {
    }
}
