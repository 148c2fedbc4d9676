/*
 * Runs startScan only once the camera permission is held. startScanWithPermissionCheck runs it at
 * once if the permission is granted, and otherwise requests it with REQUEST_STARTSCAN. The
 * activity's onRequestPermissionsResult then passes the answer to handleStartScanPermissionResult,
 * which either starts the scan or calls refuseAndNeverAskAgain.
 */
package com.synolix.dyspserver.mvp.install.ui;

import android.support.v4.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

final class AddVideoEquipmentActivityPermissionsDispatcher {
  private static final int REQUEST_STARTSCAN = 2;

  private static final String[] PERMISSION_STARTSCAN = new String[] {"android.permission.CAMERA"};

  private AddVideoEquipmentActivityPermissionsDispatcher() {
  }

  static void handleStartScanPermissionResult(AddVideoEquipmentActivity target, int requestCode,
      int[] grantResults) {
    switch (requestCode) {
      case REQUEST_STARTSCAN:
        // For apps targeting below API 23 the grant array is not consulted, and a missing
        // permission is reported straight away.
        if (PermissionUtils.getTargetSdkVersion(target) < 23 && !PermissionUtils.hasSelfPermissions(target, PERMISSION_STARTSCAN)) {
          target.refuseAndNeverAskAgain();
          return;
        }
        if (PermissionUtils.verifyPermissions(grantResults)) {
          target.startScan();
        } else {
          // Every denial path, whether a rationale should be shown or not, calls the same handler.
          if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_STARTSCAN)) {
            target.refuseAndNeverAskAgain();
          } else
          {
            target.refuseAndNeverAskAgain();
          }
        }
        break;
      default:
        break;
    }
  }

  static void startScanWithPermissionCheck(AddVideoEquipmentActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_STARTSCAN)) {
      target.startScan();
    } else
    {
      ActivityCompat.requestPermissions(target, PERMISSION_STARTSCAN, REQUEST_STARTSCAN);
    }
  }
}
