/*
 * Handles the fine-location permission for EquipmentRepairTransferActivity. requestStartLocation
 * starts location at once when the permission is already held, and otherwise asks the system under
 * REQUEST_STARTLOCATION. The activity passes that code and the grant results back to
 * onStartLocationPermissionResult, which then calls startLocation, onLocationDenied or
 * onLocationNeverAskAgain.
 */
package com.synolix.dyspserver.mvp.install.ui;

import android.support.v4.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

final class EquipmentRepairTransferActivityPermissionsDispatcher {

    private static final int REQUEST_STARTLOCATION = 14;

    private static final String[] PERMISSION_STARTLOCATION = new String[]{"android.permission.ACCESS_FINE_LOCATION"};

    private EquipmentRepairTransferActivityPermissionsDispatcher() {
    }

    static void onStartLocationPermissionResult(com.synolix.dyspserver.mvp.install.ui.EquipmentRepairTransferActivity target, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_STARTLOCATION:
                // For apps targeting below API 23 the grant results are not consulted: the current
                // permission state alone decides, and lacking the permission counts as a plain
                // denial.
                if (PermissionUtils.getTargetSdkVersion(target) < 23 &&
                        !PermissionUtils.hasSelfPermissions(target, PERMISSION_STARTLOCATION)) {
                    target.onLocationDenied();
                    break;
                }
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.startLocation();
                } else {
                    // A refusal with no rationale to show means the user has blocked further
                    // prompts, so the never-ask path runs instead of the denial path.
                    if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_STARTLOCATION)) {
                        target.onLocationNeverAskAgain();
                    } else {
                        target.onLocationDenied();
                    }
                }
                break;
            default:
                // Results for any other request code are ignored.
                break;
        }
    }

    static void requestStartLocation(com.synolix.dyspserver.mvp.install.ui.EquipmentRepairTransferActivity target) {
        if (PermissionUtils.hasSelfPermissions(target, PERMISSION_STARTLOCATION)) {
            target.startLocation();
        } else {
            ActivityCompat.requestPermissions(target, PERMISSION_STARTLOCATION, REQUEST_STARTLOCATION);
        }
    }
}
