/*
 * Shows the user's profile (name, phone, address and avatar), loaded through the presenter, and
 * lets the user replace the avatar. Tapping the avatar area opens a bottom sheet. Its two actions
 * go through the permissions dispatcher to choosePic (a one-image picker) or takePhoto (the camera
 * writing to a file). onActivityResult records the image path and calls uploadFile. Upload success
 * yields a URL that is passed to modifyUserPortrait. When that succeeds, the avatar view and the
 * cached "personinfo" JSON are updated and an event is sent. mProfilePath, mImgUri and
 * mUserProfileUrl carry state between these asynchronous steps, so each step depends on the
 * previous one having set them.
 */
package com.synolix.dyspserver.mvp.mine.ui;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.hengtian.common.base.BaseResponse;
import com.hengtian.common.base.Const;
import com.hengtian.common.utils.ClickOnUtil;
import com.hengtian.common.utils.ImageUtil;
import com.synolix.dyspserver.R;
import com.synolix.dyspserver.base.NSOBaseActivity;
import com.synolix.dyspserver.bean.account.UserInfoBean;
import com.synolix.dyspserver.mvp.mine.contract.MineInfoContract;
import com.synolix.dyspserver.mvp.mine.presenter.MineInfoPresenter;
import com.synolix.dyspserver.uiwidget.BottomDialog;
import com.synolix.dyspserver.uiwidget.CircleImageView;
import com.synolix.dyspserver.uiwidget.CustomToast;
import com.synolix.dyspserver.utils.CommonUtils;
import com.synolix.dyspserver.utils.EventUtil;
import com.synolix.dyspserver.utils.SharePreferencesUtil;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;

import java.io.File;
import java.util.List;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.RuntimePermissions;

@RuntimePermissions
public class MineInfoActivity extends NSOBaseActivity<MineInfoPresenter> implements MineInfoContract.View{

	@BindView(R.id.mine_info_img)
    CircleImageView mImgHeader;
	@BindView(R.id.mine_info_username)
    TextView mTvUserName;
	@BindView(R.id.mine_info_userphone)
    TextView mTvUserPhone;
	@BindView(R.id.mine_info_useraddress)
    TextView mTvUserAddress;
    /**
     * Holds the last known profile. It is replaced by the server response in getUserInfoSuccess,
     * or re-read from the cached JSON when the portrait changes.
     */
    private UserInfoBean mUserInfoBean;
    /**
     * Built lazily on the first avatar tap and reused afterwards.
     */
    private Dialog mDialog;
    /**
     * The URL returned by the upload. It is kept until modifyUserPortraitSuccess writes it into
     * the cached profile.
     */
    private String mUserProfileUrl;
	
	@Override
	protected int getContentView() {
		return R.layout.activity_mine_info;
	}

	@SuppressLint("ResourceType")
	@Override
	protected void initView() {
		setTitle("个人中心");
		setBackClickListener(R.mipmap.ic_back_white, view -> finish());
	}

	@Override
	protected void initData() {
		mPresenter.getUserInfo();
	}

	@SuppressLint("SdCardPath")
    @OnClick(R.id.mine_info_img_layout)
	public void onClick(View view){
        // Quick repeat taps are ignored, so two dialogs or two flows cannot start.
        if (ClickOnUtil.isDoubleClickQuickly()) {
            return;
        }
        if (mDialog == null) {
            // Both listeners go through the dispatcher, so the picker or camera opens only once
            // the needed permissions are held.
            mDialog = new BottomDialog.Builder(mContext)
            .addFromAlbumLinstener(v->MineInfoActivityPermissionsDispatcher.choosePicWithPermissionCheck(this))
            .addTakePhotoLinstener(v->MineInfoActivityPermissionsDispatcher.takePhotoWithPermissionCheck(this))
            .create();
        }
        mDialog.show();
	}

	@Override
	protected void createPresenter() {
		mPresenter = new MineInfoPresenter(this,mContext);
	}

	@Override
	public void modifyUserPortraitFailed(BaseResponse baseResponse) {
		dismissProgress();
		CustomToast.showShort(mContext, "修改头像失败"+baseResponse.getMessage());
	}

	@Override
	public void modifyUserPortraitSuccess(BaseResponse baseResponse) {
		CustomToast.showShort(mContext, "修改头像成功");
		// Reads the profile JSON that getUserInfoSuccess cached. If the cache is empty, only the
		// toast and the event happen and the avatar view is not updated.
		String personinfo = (String) SharePreferencesUtil.get(mContext, "personinfo", "");
		if (!TextUtils.isEmpty(personinfo)) {
			Gson gson = new Gson();
            mUserInfoBean = gson.fromJson(personinfo, UserInfoBean.class);
            mUserInfoBean.setProfilePhotoUrl(mUserProfileUrl);
            // With no local path, the image is loaded from the new URL. Otherwise the uploaded
            // local file is decoded and shown directly.
            if (TextUtils.isEmpty(mProfilePath)) {
	            ImageUtil.loadImgWithNoPlaceholder(mContext, mUserProfileUrl, mImgHeader, R.mipmap.ic_default_logo);
            } else {
	            Bitmap bitmap = CommonUtils.createBitmap(mProfilePath);
	            mImgHeader.setImageBitmap(bitmap);
            }
			// Writes the bean back so the cache carries the new portrait URL.
			SharePreferencesUtil.put(mContext, "personinfo", new Gson().toJson(mUserInfoBean));
		}
		EventUtil.sendEvent("用户头像更新成功");
	}

    @Override
    public void getUserInfoFailed(BaseResponse baseResponse) {
        CustomToast.showShort(mContext, baseResponse.getMessage());
    }

    @Override
    public void getUserInfoSuccess(BaseResponse<UserInfoBean> baseResponse) {
        mUserInfoBean = baseResponse.getData();
        // With no data, the views and the cache are left as they were.
        if (mUserInfoBean==null){
            return;
        }
        // Caches the profile so modifyUserPortraitSuccess can update it later without refetching.
        SharePreferencesUtil.put(mContext, "personinfo", new Gson().toJson(mUserInfoBean));
        mTvUserName.setText(TextUtils.isEmpty(mUserInfoBean.getUserName())?"未设置用户名":mUserInfoBean.getUserName());
        mTvUserPhone.setText(TextUtils.isEmpty(mUserInfoBean.getPhone())?"未设置联系电话":mUserInfoBean.getPhone());
        // Null parts become empty strings before concatenation. For example, address "A" with a
        // null detail address shows "A".
        mTvUserAddress.setText((mUserInfoBean.getAddress()==null?"":mUserInfoBean.getAddress())+(mUserInfoBean.getDetailAddress()==null?"":mUserInfoBean.getDetailAddress()));
        ImageUtil.loadImgWithNoPlaceholder(mContext, mUserInfoBean.getProfilePhotoUrl(), mImgHeader, R.mipmap.ic_default_logo);
    }
    
    /**
     * mImgUri is the content URI of the chosen or captured image, and mProfilePath is the
     * filesystem path that gets uploaded. The int constants are request codes that
     * onActivityResult switches on.
     */
    private Uri mImgUri;
    private String mProfilePath;
    private final int TAKE_PHOTO = 1;
    private final int CROP_PHOTO = 2;
    private final int CHOOSE_PICTURE = 3;  

    /**
     * 将内容存储到指定的URI地址中
     */
    private void cropPhoto() {
    	// Asks a crop activity for a 1:1 crop scaled to 300x300 and written back as JPEG over the
    	// same URI, with no bitmap in the returned data.
    	Intent intent = new Intent("com.android.camera.action.CROP");  
    	intent.setDataAndType(mImgUri, "image/*");
    	intent.putExtra("crop", "true");  
    	intent.putExtra("aspectX", 1);  
    	intent.putExtra("aspectY", 1);  
    	intent.putExtra("outputX", 300);  
    	intent.putExtra("outputY", 300);  
    	intent.putExtra("scale", true);  
    	intent.putExtra(MediaStore.EXTRA_OUTPUT, mImgUri);  
    	intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());  
    	intent.putExtra("return-data", false);
    	// The crop activity belongs to another app, so every resolved handler is granted read and
    	// write access to the content URI. Without the grant it cannot read the input or write the
    	// output.
    	List<ResolveInfo> resInfoList = getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
        for (ResolveInfo resolveInfo : resInfoList) {
   		//    这里使用的URI权限应授予给将接收Intent的所有应用
   		grantUriPermission(resolveInfo.activityInfo.packageName, mImgUri, Intent.FLAG_GRANT_READ_URI_PERMISSION
                    | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        }
    	startActivityForResult(intent, CROP_PHOTO);
    }


	private void uploadFile() {
		// The progress dialog shown here is dismissed in uploadProfileSuccess or
		// uploadProfileFailed.
		showProgress("正在上传图片...");
		mPresenter.uploadProfile(mProfilePath);
	}

	private List<String> mList;
	@Override
	protected void onActivityResult(int requestCode, int resultCode,@Nullable Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {
			// takePhoto has already set mProfilePath and told the camera where to write, so only
			// the result code is checked.
			case TAKE_PHOTO:
				if (resultCode == RESULT_OK) {
					uploadFile();
				}
				break;
			// This branch checks for null data rather than the result code. A cancelled picker
			// that returns no data does nothing.
			case CHOOSE_PICTURE:
				if (data != null) {
					mList = Matisse.obtainPathResult(data);
					if (mList == null) {
						return;
					}
					// The picker allows one selection, so the first URI and the first path are the
					// chosen image.
					mImgUri = Matisse.obtainResult(data).get(0);
					mProfilePath = mList.get(0);
					// A damaged image is rejected before upload. mProfilePath stays set, but
					// nothing is sent.
					if (CommonUtils.isBadBitmap(mProfilePath)) {
						CustomToast.showShort(mContext,"您选中的图片有损坏，请重新选择");
						return;
					}
					uploadFile();
				}
				break;
		}
	}

	@SuppressLint("ResourceAsColor")
	@Override
	public void uploadProfileFailed(BaseResponse baseResponse) {
		dismissProgress();
		CustomToast.showShort(mContext, "上传头像失败:" + baseResponse.getMessage());
	}

	@Override
	public void uploadProfileSuccess(BaseResponse<List<String>> baseResponse) {
		dismissProgress();
		// The first URL in the response becomes the new portrait. Progress is dismissed before
		// modifyUserPortrait runs, so that call shows no progress dialog.
		mUserProfileUrl = baseResponse.getData().get(0);
		mPresenter.modifyUserPortrait(mUserProfileUrl);
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		// Forwarding lets the dispatcher call takePhoto or choosePic once the requested
		// permissions are granted.
		MineInfoActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
	}

	@NeedsPermission({Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE})
	public void choosePic() {
		mDialog.dismiss();
		// Opens a picker limited to JPEG and PNG with a single selection. The result returns under
		// CHOOSE_PICTURE.
		Matisse.from(this)
			   .choose(MimeType.of(MimeType.JPEG, MimeType.PNG))
			   .countable(false)
			   .maxSelectable(1)
			   .showSingleMediaType(true)
			   .gridExpectedSize(getResources().getDimensionPixelSize(R.dimen.grid_expected_size))
			   .theme(R.style.Matisse_Dracula)
			   .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
			   .thumbnailScale(0.85f)
			   .imageEngine(new Glide4Engine())
			   .forResult(CHOOSE_PICTURE);
	}

	@NeedsPermission({Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE})
	public void takePhoto () {
		if (mDialog != null) {
			mDialog.dismiss();
		}
		// A millisecond timestamp makes each capture a new file. For example, 12345 gives
		// "12345head_icon.jpg" in the picture directory.
		String timeStamp = System.currentTimeMillis() + "";
		File outputImage = new File(Const.PATH_ON_SD_CARD_OF_PIC + timeStamp + "head_icon.jpg");
		// The parent directory is created first so the camera app has somewhere to write the file.
		if (!outputImage.getParentFile().exists()) {
			outputImage.getParentFile().mkdirs();//新建目录
		}

		mProfilePath = Const.PATH_ON_SD_CARD_OF_PIC + timeStamp + "head_icon.jpg";
		// The authority string must match the FileProvider declared in the manifest. The camera
		// writes through this content URI, not a raw file path.
		mImgUri = FileProvider.getUriForFile(mContext, "com.synolix.dyspserver", outputImage);
		Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
		intent.putExtra(MediaStore.EXTRA_OUTPUT, mImgUri);
		startActivityForResult(intent, TAKE_PHOTO);
	}

	/**
	 * The dispatcher calls this only after a denied camera request for which no rationale may be
	 * shown, meaning the user chose never to be asked again.
	 */
	@OnNeverAskAgain({Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE})
	public void refuseAndNeverAskAgain() {
		Toast.makeText(mContext, "请到设置界面打开相应权限.", Toast.LENGTH_LONG).show();
	}
}
