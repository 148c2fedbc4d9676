/*
 * Gates AddNbEquipmentActivity.startScan behind the camera permission.
 * startScanWithPermissionCheck runs the scan at once when the permission is granted, or otherwise
 * requests it with code 1. handleStartScanPermissionResult, fed from the activity's
 * onRequestPermissionsResult, completes that request.
 */
package com.synolix.dyspserver.mvp.install.ui;

import android.support.v4.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

final class AddNbEquipmentActivityPermissionsDispatcher {
  /**
   * handleStartScanPermissionResult matches on this code; any other code falls through its switch
   * without effect.
   */
  private static final int REQUEST_STARTSCAN = 1;

  private static final String[] PERMISSION_STARTSCAN = new String[] {"android.permission.CAMERA"};

  private AddNbEquipmentActivityPermissionsDispatcher() {
  }

  static void startScanWithPermissionCheck(AddNbEquipmentActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_STARTSCAN)) {
      target.startScan();
    } else {
      ActivityCompat.requestPermissions(target, PERMISSION_STARTSCAN, REQUEST_STARTSCAN);
    }
  }

  static void handleStartScanPermissionResult(AddNbEquipmentActivity target, int requestCode,
      int[] grantResults) {
    switch (requestCode) {
      case REQUEST_STARTSCAN:
      // Below target SDK 23 the grant array is not consulted, and only the actual permission state
      // decides.
      if (PermissionUtils.getTargetSdkVersion(target) < 23 && !PermissionUtils.hasSelfPermissions(target, PERMISSION_STARTSCAN)) {
        target.refuseAndNeverAskAgain();
      } else if (PermissionUtils.verifyPermissions(grantResults)) {
          target.startScan();
        } else {
          if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_STARTSCAN)) {
            target.refuseAndNeverAskAgain();
          } else {
          target.refuseAndNeverAskAgain();
        }
      }
      }
    }
}
