package com.hengtian.common.base;

/**
 * What every screen offers its presenter: a progress dialog and the way back to login.
 */
public interface BaseView {

    void showProgress(String message);

    void dismissProgress();

    void toLogin();

    void logoutAndLogin();
}
