/*
 * Lists a project's video devices with edit and delete on each row. Edit opens the add/edit screen
 * with the row's bean as JSON, and delete asks the presenter to remove the row by its id. The
 * project comes from the "detail" argument. The list loads in initData and reloads whenever an
 * exactly matching string event arrives on the event bus. mPosition carries the clicked index from
 * the click handler to the delete-success callback, which then drops that row locally without
 * fetching the list again.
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
import com.synolix.dyspserver.bean.install.ProjectOrderDetailBean;
import com.synolix.dyspserver.bean.install.VideoEquipmentBean;
import com.synolix.dyspserver.mvp.install.adapter.VideoEquipmentAdapter;
import com.synolix.dyspserver.mvp.install.contract.VideoEditContract;
import com.synolix.dyspserver.mvp.install.presenter.VideoEditPresenter;
import com.synolix.dyspserver.uiwidget.CustomToast;
import com.synolix.dyspserver.utils.EventUtil;
import com.synolix.dyspserver.utils.UiHelp;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;

/**
 * 视频设备
 */

public class VideoEquipmentFragment extends NSOBaseFragment<VideoEditPresenter> implements VideoEditContract.View {
    @BindView(R.id.nb_recyclerview)
    RecyclerView mNbRecyclerView;

    private LinearLayoutManager mLinearLayoutManager;
    private List<VideoEquipmentBean> mVideoEquipmentBeans;
    private VideoEquipmentAdapter mVideoEquipmentAdapter;
    private View mEmptyView;
    private int mProjectId;
    private ProjectOrderDetailBean mProjectOrderDetailBean;
    /**
     * -1 means no delete is pending; it is set on a delete tap and reset to -1 when the delete
     * fails.
     */
    private int mPosition = -1;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_nb;
    }

    @Override
    protected void createPresenter() {
        mPresenter = new VideoEditPresenter(this, mContext);
    }

    @Override
    protected void initView(View view) {
        // Registered here and unregistered in onDestroy, so refresh events reach the fragment
        // between those two points.
        EventUtil.register(this);
        String mProjectOrderDetail = getArguments().getString("detail");
        mProjectOrderDetailBean = new Gson().fromJson(mProjectOrderDetail, ProjectOrderDetailBean.class);
        mProjectId = mProjectOrderDetailBean.getId();
        // Inflated with no parent and shown by the adapter while the list is empty, as a text-only
        // message because the image is hidden next.
        mEmptyView = LayoutInflater.from(mContext).inflate(R.layout.layout_empty, null);
        mEmptyView.findViewById(R.id.empty_img).setVisibility(View.GONE);//img
        ((TextView) mEmptyView.findViewById(R.id.empty_tv)).setText("暂无设备");

        mLinearLayoutManager = new LinearLayoutManager(mContext);
        mNbRecyclerView.setLayoutManager(mLinearLayoutManager);
        // The final 0 differs from the 1 that VideoEquipmentSureFragment passes for the same item
        // layout.
        mVideoEquipmentAdapter = new VideoEquipmentAdapter(R.layout.item_video_equipment_layout, mVideoEquipmentBeans, 0);
        mVideoEquipmentAdapter.setEmptyView(mEmptyView);
        mNbRecyclerView.setAdapter(mVideoEquipmentAdapter);

        mVideoEquipmentAdapter.setOnItemChildClickListener((adapter, view1, position) -> {
            // Drops a tap that follows the previous one too quickly, so a double tap does not open
            // the editor twice or send two deletes.
            if (ClickOnUtil.isDoubleClickQuickly()) {
                return;
            }
            switch (view1.getId()) {
                case R.id.video_alarm_edit_owner:
                    //跳转到编辑
                    UiHelp.gotoAddVideoEquipmentActivity(mContext, new Gson().toJson(mVideoEquipmentBeans.get(position)), mProjectOrderDetailBean);
                    break;
                case R.id.video_alarm_delete_owner:
                    //删除
                    mPosition = position;
                    mPresenter.deleteVideoEquipment(mVideoEquipmentBeans.get(position).getId());
                    break;
            }

        });


    }

    @Override
    protected void initData() {
        getData();
    }

    private void getData() {
        mPresenter.getVideoList(mProjectId);
    }

    @Override
    public void getVideoListSuccess(BaseResponse<List<VideoEquipmentBean>> baseResponse) {
        mVideoEquipmentBeans = baseResponse.getData();
        mVideoEquipmentAdapter.setNewData(mVideoEquipmentBeans);
    }

    @Override
    public void getVideoListFailed(BaseResponse baseResponse) {
        CustomToast.showShort(mContext, baseResponse.getMessage());
    }

    @Override
    public void deleteVideoEquipmentSuccess(BaseResponse baseResponse) {
        // Removes by the stored index and resets the adapter with the same list instead of
        // refetching. For example, deleting row 2 of 5 leaves 4 rows, and old rows 3 and 4 become
        // 2 and 3.
        mVideoEquipmentBeans.remove(mPosition);
        mVideoEquipmentAdapter.setNewData(mVideoEquipmentBeans);
    }

    @Override
    public void deleteVideoEquipmentFailed(BaseResponse baseResponse) {
        // The list is left untouched on failure; only the pending index is cleared.
        CustomToast.showShort(mContext, baseResponse.getMessage());
        mPosition = -1;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        EventUtil.unregister(this);
    }

    @Subscribe
    public void onEvent(String event){
        // Only this exact string triggers a refetch; any other String event is ignored, and the
        // refetch replaces the whole list.
        if(event.equals("刷新视频监控设备列表")){
            getData();
        }
    }
}
