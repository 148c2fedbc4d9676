/*
 * Runs the CALL_PHONE permission flow for EquipmentRepairDetailActivity. If the permission is
 * already held, the call goes ahead at once; otherwise the number is stored as a pending request
 * and the system is asked. When the result arrives, handlePermissionResult either grants the
 * pending request or calls the activity's denial callbacks. The pending request is a single static
 * slot shared by all calls.
 */
package com.synolix.dyspserver.mvp.install.ui;

import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.GrantableRequest;
import permissions.dispatcher.PermissionUtils;

final class EquipmentRepairDetailActivityPermissionsDispatcher {
    /**
     * Matches the permission result back to this request in handlePermissionResult.
     */
    private static final int REQUEST_CALLPHONE = 8;

    private static final String[] PERMISSION_CALLPHONE = new String[] {"android.permission.CALL_PHONE"};

    /**
     * A second tap before the result overwrites this slot, so only the latest number is dialled.
     */
    private static GrantableRequest PENDING_CALLPHONE;

    private EquipmentRepairDetailActivityPermissionsDispatcher() {
    }

    static void callPhoneWithPermissionCheck(@NonNull EquipmentRepairDetailActivity target, String number) {
        if (PermissionUtils.hasSelfPermissions(target, PERMISSION_CALLPHONE)) {
            target.callPhone(number);
        } else {
            PENDING_CALLPHONE = new CallPhonePermissionRequest(target, number);
            ActivityCompat.requestPermissions(target, PERMISSION_CALLPHONE, REQUEST_CALLPHONE);
        }
    }

    static void handlePermissionResult(@NonNull EquipmentRepairDetailActivity target, int requestCode, @NonNull int[] grantResults) {
        switch (requestCode) {
            case REQUEST_CALLPHONE:
                // Below target SDK 23 the permission is fixed at install, so its absence counts as
                // denied without reading grantResults; this early return skips the reset of the
                // pending request below.
                if (PermissionUtils.getTargetSdkVersion(target) < 23 && !PermissionUtils.hasSelfPermissions(target, PERMISSION_CALLPHONE)) {
                    target.onCallDenied();
                    return;
                }
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    if (PENDING_CALLPHONE != null) {
                        PENDING_CALLPHONE.grant();
                    }
                } else {
                    // When no rationale is to be shown after a denial, the prompt is treated as
                    // blocked for good and onCallNeverAskAgain is called.
                    if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_CALLPHONE)) {
                        target.onCallNeverAskAgain();
                    } else {
                        target.onCallDenied();
                    }
                }
                // Clears the slot so that a later result cannot replay an old number.
                PENDING_CALLPHONE = null;
                break;
            default:
                break;
        }
    }

    /**
     * Holds the activity weakly so that the static slot does not keep a destroyed activity alive;
     * each method does nothing once the activity has been collected.
     */
    private static final class CallPhonePermissionRequest implements GrantableRequest {
        private final WeakReference<EquipmentRepairDetailActivity> weakTarget;
        private final String phoneNum;
        private CallPhonePermissionRequest(@NonNull EquipmentRepairDetailActivity target, String phoneNum) {
            this.weakTarget = new WeakReference<>(target);
            this.phoneNum = phoneNum;
        }

        @Override
        public void proceed() {
            EquipmentRepairDetailActivity target = weakTarget.get();
            if (target == null) return;
            ActivityCompat.requestPermissions(target, PERMISSION_CALLPHONE, REQUEST_CALLPHONE);
        }

        @Override
        public void cancel() {
            EquipmentRepairDetailActivity target = weakTarget.get();
            if (target == null) return;
            target.onCallDenied();
        }

        @Override
        public void grant() {
            EquipmentRepairDetailActivity target = weakTarget.get();
            if (target == null) return;
            target.callPhone(phoneNum);
        }
    }
}
