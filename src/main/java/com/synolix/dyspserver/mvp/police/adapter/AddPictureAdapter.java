package com.synolix.dyspserver.mvp.police.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.hengtian.common.utils.ImageUtil;
import com.synolix.adaptermodule.BaseQuickAdapter;
import com.synolix.adaptermodule.BaseViewHolder;
import com.synolix.dyspserver.R;
import com.synolix.dyspserver.utils.CommonUtils;

import java.util.List;

/**
 *
 * @name AddPictureAdapter
 * @desc 用于添加照片
 */
public class AddPictureAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    /**
     * Only 0 makes the delete icon visible on photo rows, and any other value hides it; the add
     * tile hides it regardless of this value.
     */
    private int mType; //0时显示删除按钮

    public AddPictureAdapter(int layoutResId, @Nullable List<String> data,int type) {
        super(layoutResId, data);
        mType = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {

        // Entries must be non-null because equals is called on the item, and the placeholder must
        // match "add_item" exactly.
        if(item.equals("add_item")){
            helper.setImageResource(R.id.picture, R.mipmap.ic_add_picture);
            helper.setGone(R.id.delete,false);


        }else{ //显示已经拍照后的图片

            if(item.startsWith("https://") || item.startsWith("http://")){

                //是一个网络图片

                ImageView pic = helper.getView(R.id.picture);
                ImageUtil.loadImg(mContext,item,pic);
                helper.addOnClickListener(R.id.delete);
                if(mType == 0){
                    helper.setGone(R.id.delete,true);

                }else{
                    helper.setGone(R.id.delete,false);
                }

            }else{
                // A non-URL string is handed to CommonUtils.createBitmap and the result is set
                // directly, with no remote load.
                helper.setImageBitmap(R.id.picture, CommonUtils.createBitmap(item));
                helper.addOnClickListener(R.id.delete);
                if(mType == 0){
                    helper.setGone(R.id.delete,true);

                }else{
                    helper.setGone(R.id.delete,false);
                }

            }


        }



    }
}
