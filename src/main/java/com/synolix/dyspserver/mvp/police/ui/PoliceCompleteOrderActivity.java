/*
 * Shows the details of one police order that is fetched by id. initView reads the id from the "id"
 * intent extra and sets up a horizontal picture list. initData asks the presenter for the order.
 * The presenter then calls getPoliceOrderDetailSuccess, which stores the bean and fills the screen
 * through initUI, or getPoliceOrderDetailFailed, which shows the response message as a toast.
 * initUI uses the picture adapter that initView creates, so the view setup has to happen before a
 * response is handled.
 */
package com.synolix.dyspserver.mvp.police.ui;

import android.annotation.SuppressLint;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;

import com.hengtian.common.base.BaseResponse;
import com.hengtian.common.utils.DateUtil;
import com.hengtian.common.utils.StatusBarUtil;
import com.synolix.dyspserver.R;
import com.synolix.dyspserver.base.NSOBaseActivity;
import com.synolix.dyspserver.bean.police.PoliceOrderDetailBean;
import com.synolix.dyspserver.mvp.install.adapter.ShowPictureAdapter;
import com.synolix.dyspserver.mvp.police.contract.PoliceCompleteOrderContract;
import com.synolix.dyspserver.mvp.police.presenter.PoliceCompleteOrderPresenter;
import com.synolix.dyspserver.uiwidget.CustomToast;
import com.synolix.dyspserver.uiwidget.PictureDialog;
import com.synolix.dyspserver.utils.AppManager;
import com.synolix.dyspserver.utils.UiHelp;

import java.util.ArrayList;
import java.util.List;

public class PoliceCompleteOrderActivity extends NSOBaseActivity<PoliceCompleteOrderPresenter> implements PoliceCompleteOrderContract.View{

  @BindView(R.id.police_order_complete_picture_recycler)
  RecyclerView mPictureRecyclerView;


  @BindView(R.id.police_order_complete_number)
  TextView mTvCompleteOrderNumber;
  @BindView(R.id.police_order_complete_create_ts)
  TextView mTvCompleteOrderCreateTs;
  @BindView(R.id.police_order_complete_user_name)
  TextView mTvCompleteOrderUserName;
  @BindView(R.id.police_order_complete_contact)
  TextView mTvCompleteOrderContact;
  @BindView(R.id.police_order_complete_address)
  TextView mTvCompleteOrderAddress;
  @BindView(R.id.police_order_complete_level)
  TextView mTvCompleteOrderLevel;
  @BindView(R.id.police_order_complete_help_text)
  TextView mTvCompleteOrderHelpText;
  @BindView(R.id.police_order_complete_police_name)
  TextView mTvCompleteOrderPoliceName;
  @BindView(R.id.police_order_complete_accept_ts)
  TextView mTvCompleteOrderAcceptTs;
  @BindView(R.id.police_order_complete_start_ts)
  TextView mTvCompleteOrderStartTs;
  @BindView(R.id.police_order_complete_arrive_ts)
  TextView mTvCompleteOrderArriveTs;
  @BindView(R.id.police_order_complete_complete_ts)
  TextView mTvCompleteOrderCompleteTs;
  @BindView(R.id.police_order_complete_feedback)
  TextView mTvCompleteOrderFeedback;
  @BindView(R.id.police_order_complete_feedback_other)
  TextView mTvCompleteOrderFeedbackOther;
  @BindView(R.id.police_order_complete_start_add)
  TextView mTvStartAddress;
  @BindView(R.id.police_order_complete_arrive_add)
  TextView mTvArriveAddress;

  /**
   * Stays null until a response carries a non-empty url, then is rebuilt from that url's
   * comma-separated parts.
   */
  private List<String> mPictureList;
  private ShowPictureAdapter mPictureAdapter;
  /**
   * Defaults to 0 when the intent has no "id" extra; that value is sent to the presenter
   * unchanged.
   */
  private int mId;
  /**
   * Null until the success callback stores the response data; initUI reads it without checking.
   */
  private PoliceOrderDetailBean mPoliceOrderDetailBean;


  @Override
  protected void createPresenter() {
    mPresenter = new PoliceCompleteOrderPresenter(this, mContext);
  }

  @Override
  protected void initData() {
    // Sends the id read in initView; the result arrives later through one of the two callbacks
    // below.
    mPresenter.getPoliceOrderDetail(mId);
  }

  @Override
  @SuppressLint("ResourceType")
  protected void initView() {
    AppManager.getInstance().addActivity(this);
    StatusBarUtil.setStatusBarDarkMode(mContext);
    setTitle("报警详情");
    setBackClickListener(R.mipmap.ic_back_white, v -> finish());
    // Must be read here because initData uses it for the detail request.
    mId = getIntent().getIntExtra("id", 0);

    mPictureRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
    // The list is usually still null at this point; the real data is handed over later through
    // setNewData in initUI.
    mPictureAdapter = new ShowPictureAdapter(R.layout.item_picture_layout, mPictureList);
    mPictureRecyclerView.setAdapter(mPictureAdapter);


  }

  @Override
  protected int getContentView() {
    return R.layout.activity_police_complete_order;
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
  }

  /**
   * Copies every field of the stored bean into its view, rebuilds the picture list, and adds the
   * right-hand action only for some orders.
   */
  private void initUI() {
    mTvCompleteOrderNumber.setText(mPoliceOrderDetailBean.getCode());
    mTvCompleteOrderCreateTs.setText(DateUtil.format(mPoliceOrderDetailBean.getCreateTs()));
    mTvCompleteOrderUserName.setText(mPoliceOrderDetailBean.getApplicantName());
    mTvCompleteOrderContact.setText(mPoliceOrderDetailBean.getApplicantPhone());
    mTvCompleteOrderAddress.setText(mPoliceOrderDetailBean.getRegion());
    // Level 0 shows the normal label and colour; any other value, for example 1 or 2, shows the
    // emergency label and colour.
    if (mPoliceOrderDetailBean.getLevel() == 0){
      mTvCompleteOrderLevel.setText("一般");
      mTvCompleteOrderLevel.setTextColor(mContext.getResources().getColor(R.color.police_level_normal));
    }else {
      mTvCompleteOrderLevel.setText("紧急");
      mTvCompleteOrderLevel.setTextColor(mContext.getResources().getColor(R.color.police_level_emergency));

      // The help text is set only in this non-zero level branch; one trailing comma is trimmed, so
      // "a,b," is shown as "a,b".
      if (mPoliceOrderDetailBean.getHelpText() != null && mPoliceOrderDetailBean.getHelpText().endsWith(",")){
        mTvCompleteOrderHelpText.setText(mPoliceOrderDetailBean.getHelpText().substring(0, mPoliceOrderDetailBean.getHelpText().length() - 1));
      }else {
        mTvCompleteOrderHelpText.setText(mPoliceOrderDetailBean.getHelpText());
      }

    }
    mTvCompleteOrderPoliceName.setText(mPoliceOrderDetailBean.getPoliceName());
    mTvCompleteOrderAcceptTs.setText(DateUtil.format(mPoliceOrderDetailBean.getReceiveTs()));
    mTvCompleteOrderStartTs.setText(DateUtil.format(mPoliceOrderDetailBean.getSetOutTs()));
    // TextUtils.isEmpty treats both null and "" as empty, so either one becomes "" on screen.
    mTvStartAddress.setText(TextUtils.isEmpty(mPoliceOrderDetailBean.getSetOutAdd()) ? "" : mPoliceOrderDetailBean.getSetOutAdd());
    mTvArriveAddress.setText(!TextUtils.isEmpty(mPoliceOrderDetailBean.getArrivedAdd()) ? mPoliceOrderDetailBean.getArrivedAdd() : "");
    mTvCompleteOrderArriveTs.setText(DateUtil.format(mPoliceOrderDetailBean.getArrivedTs()));
    mTvCompleteOrderCompleteTs.setText(DateUtil.format(mPoliceOrderDetailBean.getFinishTs()));
    mTvCompleteOrderFeedback.setText(mPoliceOrderDetailBean.getContent());
    mTvCompleteOrderFeedbackOther.setText(mPoliceOrderDetailBean.getAddFeedback());

    if (!TextUtils.isEmpty(mPoliceOrderDetailBean.getUrl())){
      // For example, "a.jpg,b.jpg" gives two entries; String.split drops trailing empty strings,
      // so "a.jpg," gives just one.
      String[] success = mPoliceOrderDetailBean.getUrl().split(",");
      mPictureList = new ArrayList<>();
      for (int i =0; i < success.length; i++) {
        mPictureList.add(success[i]);

      }
    }else {
      // An empty url clears a list left over from an earlier response; if there was none, the list
      // stays null.
      if (mPictureList != null){
        mPictureList.clear();
      }

    }
    mPictureAdapter.setNewData(mPictureList);
    // A tap opens a dialog showing the URL at the tapped position in mPictureList, which is the
    // list just given to the adapter.
    mPictureAdapter.setOnItemClickListener((adapter, view, position) -> {
      new PictureDialog.Builder(mContext)
              .setImageUrl(mPictureList.get(position))
              .createDialog()
              .show();
    });

    // The action appears only when the status is not 3 and no additional feedback exists yet; it
    // opens the feedback update screen with the current bean.
    if (mPoliceOrderDetailBean.getStatus() != 3 && TextUtils.isEmpty(mPoliceOrderDetailBean.getAddFeedback())){
      setRightEvent("补充", v -> {
        UiHelp.gotoPoliceOrderFeedbackUpdateActivity(mContext, mPoliceOrderDetailBean);
      });
    }

  }

  @Override
  public void getPoliceOrderDetailSuccess(BaseResponse<PoliceOrderDetailBean> response) {
    // Stored before initUI runs, because initUI and the action listener both read the field.
    mPoliceOrderDetailBean = response.getData();
    initUI();
  }

  @Override
  public void getPoliceOrderDetailFailed(BaseResponse<PoliceOrderDetailBean> response) {
    CustomToast.showShort(mContext, response.getMessage());
  }
}
