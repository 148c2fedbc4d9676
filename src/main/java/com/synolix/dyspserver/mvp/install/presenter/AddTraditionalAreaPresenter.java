/*
 * Wires an AddTraditionalAreaContract view and its context into the shared presenter base, so that
 * a screen can hold this type as its AddTraditionalAreaContract.Presenter and pass add and update
 * requests to it as parameter maps.
 */
package com.synolix.dyspserver.mvp.install.presenter;

import android.content.Context;

import com.hengtian.common.base.BasePresenterImpl;
import com.synolix.dyspserver.mvp.install.contract.AddTraditionalAreaContract;

import java.util.Map;

public class AddTraditionalAreaPresenter extends BasePresenterImpl<AddTraditionalAreaContract.View> implements AddTraditionalAreaContract.Presenter {

    public AddTraditionalAreaPresenter(AddTraditionalAreaContract.View iv, Context context) {
        super(iv, context);
    }

    @Override
    public void addTraditionalArea(Map<String, Object> params) {
    }

    @Override
    public void updateTraditionalArea(Map<String, Object> params) {
    }
}
