/*
 * Guards ProjectOrderDetailActivity.callPhone behind the CALL_PHONE runtime permission.
 * callPhoneWithPermissionCheck dials at once when the permission is held; otherwise it stores the
 * number in a pending request and asks the system. The activity must forward
 * onRequestPermissionsResult here, which places the stored call or runs the activity's denial
 * callbacks. The pending request is static, so only one number waits at a time and a newer request
 * replaces an older one.
 */
package com.synolix.dyspserver.mvp.install.ui;

import android.os.Build;
import android.support.v4.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.GrantableRequest;
import permissions.dispatcher.PermissionUtils;

final class ProjectOrderDetailActivityPermissionsDispatcher {
    /**
     * Request code that ties the system's result back to this permission; results with other codes
     * are ignored.
     */
    private static final int REQUEST_CALLPHONE = 15;
    private static final String[] PERMISSION_CALLPHONE = new String[]{"android.permission.CALL_PHONE"};

    /**
     * Number waiting for the permission result; cleared once a result has been handled.
     */
    private static GrantableRequest PENDING_CALLPHONE;

    private ProjectOrderDetailActivityPermissionsDispatcher() {
    }

    static void callPhoneWithPermissionCheck(ProjectOrderDetailActivity target, String phoneNumber) {
        if (PermissionUtils.hasSelfPermissions(target, PERMISSION_CALLPHONE)) {
            target.callPhone(phoneNumber);
        } else {
            // Replaces any earlier pending call, so only the latest number is dialed after a
            // grant.
            PENDING_CALLPHONE = new CallPhonePermissionRequest(target, phoneNumber);
            ActivityCompat.requestPermissions(target, PERMISSION_CALLPHONE, REQUEST_CALLPHONE);
        }
    }

    static void onRequestPermissionsResult(ProjectOrderDetailActivity target, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_CALLPHONE:
                // For apps targeting below Android 6.0 the actual permission state is checked
                // instead of grantResults, and its absence is reported as a plain denial.
                if (PermissionUtils.getTargetSdkVersion(target) < Build.VERSION_CODES.M && !PermissionUtils.hasSelfPermissions(target, PERMISSION_CALLPHONE)) {
                    target.onCallDenied();
                    return;
                }
                // Dials the stored number only when every entry in grantResults is a grant.
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    if (PENDING_CALLPHONE != null) {
                        PENDING_CALLPHONE.grant();
                    }

                } else if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_CALLPHONE)) {
                    // No rationale to show after a denial means the user chose not to be asked
                    // again.
                    target.onCallNeverAskAgain();
                } else {
                    target.onCallDenied();
                }
                // Cleared so a later result cannot redial an old number.
                PENDING_CALLPHONE = null;
                break;
            default:
                break;
        }

    }

    /**
     * Holds the number and only a weak reference to the activity, so a waiting request does not
     * keep a closed screen alive; each action returns quietly once the activity is gone.
     */
    private static final class CallPhonePermissionRequest implements GrantableRequest {
        private final WeakReference<ProjectOrderDetailActivity> weakTarget;
        private final String phoneNum;

        private CallPhonePermissionRequest(ProjectOrderDetailActivity target, String phoneNum) {
            this.weakTarget = new WeakReference<>(target);
            this.phoneNum = phoneNum;
        }

        @Override
        public void grant() {
            ProjectOrderDetailActivity target = weakTarget.get();
            if (target == null) {
                return;
            }
            target.callPhone(phoneNum);
        }

        /**
         * Asks the system again with the same request code, so the answer returns through
         * onRequestPermissionsResult.
         */
        @Override
        public void proceed() {
            ProjectOrderDetailActivity target = weakTarget.get();
            if (target == null) {
                return;
            }
            ActivityCompat.requestPermissions(target, PERMISSION_CALLPHONE, REQUEST_CALLPHONE);
        }

        /**
         * Reports the request as denied to the activity.
         */
        @Override
        public void cancel() {
            ProjectOrderDetailActivity target = weakTarget.get();
            if (target == null) {
                return;
            }
            target.onCallDenied();
        }
    }
}
