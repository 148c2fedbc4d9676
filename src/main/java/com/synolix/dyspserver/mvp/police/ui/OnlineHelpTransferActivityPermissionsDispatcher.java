/*
 * Gates OnlineHelpTransferActivity.startLocation behind the fine-location runtime permission.
 * requestLocationWithPermissionCheck starts location at once when the permission is held or asks
 * the system; onRequestPermissionsResult routes the answer to startLocation or a denial handler.
 */
package com.synolix.dyspserver.mvp.police.ui;

import android.support.v4.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

final class OnlineHelpTransferActivityPermissionsDispatcher {

  /**
   * This request code ties the system's answer back to this request; answers with any other code
   * fall through and are ignored.
   */
  private static final int REQUEST_STARTLOCATION = 30;

  private static final String[] PERMISSION_STARTLOCATION = new String[] {"android.permission.ACCESS_FINE_LOCATION"};

  private OnlineHelpTransferActivityPermissionsDispatcher() {
  }

  static void requestLocationWithPermissionCheck(OnlineHelpTransferActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_STARTLOCATION)) {
      target.startLocation();
    } else {
      ActivityCompat.requestPermissions(target, PERMISSION_STARTLOCATION, REQUEST_STARTLOCATION);
    }
  }

  static void onRequestPermissionsResult(OnlineHelpTransferActivity target, int requestCode,
      int[] grantResults) {
    switch (requestCode) {
      case REQUEST_STARTLOCATION:
      // Below target SDK 23 the grant array is not relied on; the permission state is rechecked
      // instead.
      if (PermissionUtils.getTargetSdkVersion(target) < 23 && !PermissionUtils.hasSelfPermissions(target, PERMISSION_STARTLOCATION)) {
            target.onLocationDenied();
            return;
      }
      if (PermissionUtils.verifyPermissions(grantResults)) {
            target.startLocation();
      } else {
            // A denial after which the system offers no rationale is treated as "never ask again".
            if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_STARTLOCATION)) {
              target.onLocationNeverAskAgain();
            } else {
              target.onLocationDenied();
            }
      }
        break;
      default:
        break;
    }
  }
}
