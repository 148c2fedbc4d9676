/*
 * Guards startScan on AddLockEquipmentActivity behind the camera permission.
 * startScanWithPermissionCheck runs the scan at once if the permission is already held and
 * otherwise requests it with request code 0. The activity's onRequestPermissionsResult then hands
 * the answer to dispatchPermissionsResult, which starts the scan when the permission is granted
 * and calls refuseAndNeverAskAgain when it is not.
 */
package com.synolix.dyspserver.mvp.install.ui;

import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

final class AddLockEquipmentActivityPermissionsDispatcher {
  private static final String[] PERMISSION_STARTSCAN = new String[] {"android.permission.CAMERA"};

  private static final int REQUEST_STARTSCAN = 0;

  private AddLockEquipmentActivityPermissionsDispatcher() {
  }

  static void startScanWithPermissionCheck(@NonNull AddLockEquipmentActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_STARTSCAN)) {
      target.startScan();
    } else {
      ActivityCompat.requestPermissions(target, PERMISSION_STARTSCAN, REQUEST_STARTSCAN);
    }
  }

  static void dispatchPermissionsResult(@NonNull AddLockEquipmentActivity target, int requestCode,
      @NonNull int[] grantResults) {
    switch (requestCode) {
      case REQUEST_STARTSCAN:
        // Below target SDK 23 the grant array is not consulted, and a missing permission is
        // treated as refused at once.
        if (PermissionUtils.getTargetSdkVersion(target) < 23 && !PermissionUtils.hasSelfPermissions(target, PERMISSION_STARTSCAN)) {
          target.refuseAndNeverAskAgain();
          return;
        }
        if (PermissionUtils.verifyPermissions(grantResults)) {
          target.startScan();
        } else {
          if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_STARTSCAN)) {
            target.refuseAndNeverAskAgain();
          } else {
            target.refuseAndNeverAskAgain();
          }
        }
        break;
      default:
        break;
    }
  }
}
