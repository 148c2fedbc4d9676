/*
 * Guards the phone call in SupportDetailActivity behind the CALL_PHONE runtime permission.
 * callPhoneWithPermissionCheck either calls straight through or saves the number in a pending
 * request and asks the system. The activity's onRequestPermissionsResult then passes the outcome
 * to handlePermissionResult, which grants the pending request or reports a denial. The pending
 * request is static state shared across calls and is cleared at the end of the normal result path.
 */
package com.synolix.dyspserver.mvp.police.ui;

import android.support.v4.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.GrantableRequest;
import permissions.dispatcher.PermissionUtils;

final class SupportDetailActivityPermissionsDispatcher {
    /**
     * Holds at most one waiting call; a second request made before the result overwrites it, so
     * only the latest number is dialled.
     */
    private static GrantableRequest PENDING_CALLPHONE;

    private static final String[] PERMISSION_CALLPHONE = new String[]{"android.permission.CALL_PHONE"};

    /**
     * Links the request to its result; handlePermissionResult ignores any other code.
     */
    private static final int REQUEST_CALLPHONE = 41;

    private SupportDetailActivityPermissionsDispatcher() {
    }

    static void callPhoneWithPermissionCheck(SupportDetailActivity target, String phoneNum) {
        if (PermissionUtils.hasSelfPermissions(target, PERMISSION_CALLPHONE)) {
            target.callPhone(phoneNum);
        } else {
            PENDING_CALLPHONE = new CallPhonePermissionRequest(target, phoneNum);
            ActivityCompat.requestPermissions(target, PERMISSION_CALLPHONE, REQUEST_CALLPHONE);
        }
    }

    static void handlePermissionResult(SupportDetailActivity target, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_CALLPHONE:
                // For a target SDK below 23 the outcome is taken from the current permission state
                // rather than from grantResults.
                if (PermissionUtils.getTargetSdkVersion(target) < 23 && !PermissionUtils.hasSelfPermissions(target, PERMISSION_CALLPHONE)) {
                    target.onCallDenied();
                    return;
                }
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    if (PENDING_CALLPHONE != null) {
                        PENDING_CALLPHONE.grant();
                    }
                } else if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_CALLPHONE)) {
                    target.onCallNeverAskAgain();
                } else {
                    target.onCallDenied();
                }
                PENDING_CALLPHONE = null;
                break;
            default:
                break;
        }
    }

    private static final class CallPhonePermissionRequest implements GrantableRequest {
        /**
         * A weak reference keeps the static pending field from holding a closed activity; every
         * method returns quietly once it is gone.
         */
        private final WeakReference<SupportDetailActivity> weakTarget;

        private final String phoneNum;

        private CallPhonePermissionRequest(SupportDetailActivity target, String phoneNum) {
            this.weakTarget = new WeakReference<SupportDetailActivity>(target);
            this.phoneNum = phoneNum;
        }

        @Override
        public void grant() {
            SupportDetailActivity target = weakTarget.get();
            if (target == null) {
                return;
            }
            target.callPhone(phoneNum);
        }

        @Override
        public void proceed() {
            SupportDetailActivity target = weakTarget.get();
            if (target == null) {
                return;
            }
            ActivityCompat.requestPermissions(target, SupportDetailActivityPermissionsDispatcher.PERMISSION_CALLPHONE, REQUEST_CALLPHONE);
        }

        @Override
        public void cancel() {
            SupportDetailActivity target = weakTarget.get();
            if (target == null) {
                return;
            }
            target.onCallDenied();
        }
    }
}
