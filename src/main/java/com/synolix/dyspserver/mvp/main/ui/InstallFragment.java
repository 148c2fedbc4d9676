package com.synolix.dyspserver.mvp.main.ui;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.hengtian.common.base.BaseResponse;
import com.hengtian.common.utils.ClickOnUtil;
import com.synolix.dyspserver.R;
import com.synolix.dyspserver.base.NSOBaseFragment;
import com.synolix.dyspserver.bean.main.BannerBean;
import com.synolix.dyspserver.bean.main.BannerOutBean;
import com.synolix.dyspserver.bean.main.InstallTypeBean;
import com.synolix.dyspserver.bean.message.MessageUnReadBean;
import com.synolix.dyspserver.mvp.install.contract.InstallContract;
import com.synolix.dyspserver.mvp.install.presenter.InstallPresenter;
import com.synolix.dyspserver.mvp.main.adapter.InstallTypeAdapter;
import com.synolix.dyspserver.uiwidget.CustomToast;
import com.synolix.dyspserver.uiwidget.banner.Banner;
import com.synolix.dyspserver.uiwidget.banner.RoundImageLoader;
import com.synolix.dyspserver.utils.EventUtil;
import com.synolix.dyspserver.utils.SharePreferencesUtil;
import com.synolix.dyspserver.utils.UiHelp;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;

/**
 * The installer's workbench (install tab): banners, the unread message count that opens the
 * installer message centre, and the entries to project orders, inspections and repair orders,
 * dotted while they have new orders.
 */
public class InstallFragment extends NSOBaseFragment<InstallPresenter> implements InstallContract.View {

    // Entry positions in the grid.
    private static final int PROJECT_ORDER = 0;
    private static final int EQUIPMENT_CHECK = 1;
    private static final int EQUIPMENT_REPAIR = 2;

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
        mPresenter = new InstallPresenter(this, mContext);
    }

    @Override
    protected void initView(View view) {
        EventUtil.register(this);
        mUserId = (int) SharePreferencesUtil.get(mContext, "user_id", 0);
        TextView title = view.findViewById(R.id.actionbar_title);
        title.setVisibility(View.VISIBLE);
        title.setText("安装");
        mTvMsgCount = view.findViewById(R.id.workbench_msg_count);
        mBanner = view.findViewById(R.id.workbench_banner);
        view.findViewById(R.id.workbench_msg_layout).setOnClickListener(v ->
                UiHelp.gotoPoliceMsgCenterActivity(mContext, 1, mUnReadSystem));

        mTypeBeans = new ArrayList<>();
        mTypeBeans.add(new InstallTypeBean("项目安装", R.mipmap.ic_equipment_regist_success_logo));
        mTypeBeans.add(new InstallTypeBean("设备巡检", R.mipmap.in_check));
        mTypeBeans.add(new InstallTypeBean("设备报修", R.mipmap.police_state_wait));
        RecyclerView recyclerView = view.findViewById(R.id.workbench_recyclerview);
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
        mTypeAdapter = new InstallTypeAdapter(R.layout.item_install_type_layout, mTypeBeans);
        recyclerView.setAdapter(mTypeAdapter);
        mTypeAdapter.setOnItemClickListener((adapter, view1, position) -> {
            if (ClickOnUtil.isDoubleClickQuickly()) {
                return;
            }
            switch (position) {
                case PROJECT_ORDER:
                    UiHelp.gotoProjectOrderActivity(mContext);
                    break;
                case EQUIPMENT_CHECK:
                    UiHelp.gotoEquipmentCheckActivity(mContext);
                    break;
                case EQUIPMENT_REPAIR:
                    UiHelp.gotoEquipmentRepairActivity(mContext);
                    break;
            }
        });
    }

    @Override
    protected void initData() {
        Map<String, Object> map = new HashMap<>(1);
        map.put("location", 3);
        mPresenter.getAddver(map);
    }

    /**
     * Unread count and order dots, reloaded whenever the tab comes back into view.
     */
    private void refresh() {
        mPresenter.getUnReadMessage(mUserId, 1);
        mPresenter.hasProjectOrderNotify(mUserId);
        mPresenter.hasRepairOrderNotify();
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
            case "新设备警情":
            case "receive_repair_message":
            case "receive_install_message":
            case "receive_messageCenter_message":
            case "install_message_read":
                refresh();
                break;
        }
    }

    private void setUnRead(int position, boolean unRead) {
        mTypeBeans.get(position).setUnRead(unRead);
        mTypeAdapter.notifyItemChanged(position);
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

    /**
     * The answer is the number of new project orders the installer has not viewed.
     */
    @Override
    public void hasProjectOrderNotifySuccess(BaseResponse<Integer> response) {
        setUnRead(PROJECT_ORDER, response.getData() > 0);
    }

    @Override
    public void hasProjectOrderNotifyFailed(BaseResponse response) {
    }

    @Override
    public void hasRepairOrderNotifySuccess(BaseResponse<Boolean> response) {
        setUnRead(EQUIPMENT_REPAIR, Boolean.TRUE.equals(response.getData()));
    }

    @Override
    public void hasRepairOrderNotifyFailed(BaseResponse response) {
    }
}
