/*
 * Shows the lock equipment of one project in a list and lets the user delete or edit entries.
 * initView reads the project from the "detail" JSON argument, builds the adapter with an
 * empty-state view and subscribes to the event bus. initData then asks the presenter for the
 * project's locks, and the success callback replaces the held list. A delete click stores its row
 * in mPosition so the success callback can drop that row locally. An edit click opens the edit
 * screen, and the list reloads when the matching refresh event arrives.
 */
package com.synolix.dyspserver.mvp.install.ui;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.hengtian.common.base.BaseResponse;
import com.hengtian.common.utils.ClickOnUtil;
import com.synolix.dyspserver.R;
import com.synolix.dyspserver.base.NSOBaseFragment;
import com.synolix.dyspserver.bean.install.LockEquipmentBean;
import com.synolix.dyspserver.bean.install.ProjectOrderDetailBean;
import com.synolix.dyspserver.mvp.install.adapter.LockEquipmentAdapter;
import com.synolix.dyspserver.mvp.install.contract.LockEditContract;
import com.synolix.dyspserver.mvp.install.presenter.LockEditPresenter;
import com.synolix.dyspserver.uiwidget.CustomToast;
import com.synolix.dyspserver.utils.EventUtil;
import com.synolix.dyspserver.utils.UiHelp;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class LockEquipmentFragment extends NSOBaseFragment<LockEditPresenter> implements LockEditContract.View {

    @BindView(R.id.nb_recyclerview)
    RecyclerView mNbRecyclerView;
    private ProjectOrderDetailBean mProjectOrderDetailBean;
    private LockEquipmentAdapter mLockEquipmentAdapter;
    private List<LockEquipmentBean> mLockEquipmentBeans;
    private LinearLayoutManager mLinearLayoutManager;
    private View mEmptyView;
    private int mProjectId;
    /**
     * 记录删除的position
     */
    private int mPosition = -1;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_nb;
    }

    @Override
    protected void createPresenter() {
        mPresenter = new LockEditPresenter(this, mContext);
    }

    @Override
    protected void initData() {
        getData();
    }

    private void getData() {
        mPresenter.getLockList(mProjectId);
    }

    @Override
    protected void initView(View rootView) {
        EventUtil.register(this);
        // mProjectId is set only from this JSON's id, and every list request uses it.
        String detail = getArguments().getString("detail");
        mProjectOrderDetailBean = new Gson().fromJson(detail, ProjectOrderDetailBean.class);
        mProjectId = mProjectOrderDetailBean.getId();
        mEmptyView = LayoutInflater.from(mContext).inflate(R.layout.layout_empty, null);
        mEmptyView.findViewById(R.id.empty_img).setVisibility(View.GONE);
        ((TextView) mEmptyView.findViewById(R.id.empty_tv)).setText("暂无设备");
        mLinearLayoutManager = new LinearLayoutManager(mContext);
        mNbRecyclerView.setLayoutManager(mLinearLayoutManager);
        // The adapter starts with the held list as it is before any load. The last argument is 0
        // here, where LockEquipmentSureFragment passes 1 to the same adapter.
        mLockEquipmentAdapter = new LockEquipmentAdapter(R.layout.item_lock_equipment_layout, mLockEquipmentBeans, 0);
        mLockEquipmentAdapter.setEmptyView(mEmptyView);
        mNbRecyclerView.setAdapter(mLockEquipmentAdapter);
        mLockEquipmentAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // Rapid repeated taps are ignored, so one press sends one request.
            if (ClickOnUtil.isDoubleClickQuickly()) {
                return;
            }
            switch (view.getId()) {
                case R.id.lock_alarm_delete_owner:
                    // The row is remembered before the request goes out, so
                    // deleteLockEquipmentSuccess knows which entry to remove.
                    mPosition = position;
                    mPresenter.deleteLockEquipment(mLockEquipmentBeans.get(position).getId());
                    break;
                case R.id.lock_alarm_edit_owner:
                    // The edit screen receives the row as JSON together with the project bean.
                    UiHelp.gotoAddLockEquipmentActivity(mContext, new Gson().toJson(mLockEquipmentBeans.get(position)), mProjectOrderDetailBean);
                    break;
            }
        });
    }

    @Subscribe
    public void onEvent(String text) {
        // Only this exact event text triggers a reload; other string events on the bus are
        // ignored.
        if (text.equals("刷新智能锁设备列表")) {
            getData();
        }
    }

    @Override
    public void getLockListSuccess(BaseResponse<List<LockEquipmentBean>> response) {
        // The response list replaces the held one, so later clicks and deletes index into the same
        // data the adapter shows.
        mLockEquipmentBeans = response.getData();
        mLockEquipmentAdapter.setNewData(mLockEquipmentBeans);
    }

    @Override
    public void getLockListFailed(BaseResponse response) {
        CustomToast.showShort(mContext, response.getMessage());
    }

    @Override
    public void deleteLockEquipmentSuccess(BaseResponse response) {
        // Removes the row by its stored position instead of refetching the list. For example,
        // deleting the third row removes index 2 and redraws the remaining rows.
        mLockEquipmentBeans.remove(mPosition);
        mLockEquipmentAdapter.setNewData(mLockEquipmentBeans);
    }


    @Override
    public void deleteLockEquipmentFailed(BaseResponse response) {
        CustomToast.showShort(mContext, response.getMessage());
        // Resets the remembered row so that no stale position is kept after a failed delete.
        mPosition = -1;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters from the event bus, matching the registration made in initView.
        EventUtil.unregister(this);
    }
}
