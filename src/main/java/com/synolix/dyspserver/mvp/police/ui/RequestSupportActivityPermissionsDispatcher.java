/*
 * Drives the fine-location permission flow for RequestSupportActivity: requestLocationPermission
 * starts location at once if the permission is held, otherwise asks the system with request code
 * 40, and onLocationPermissionResult maps the answer for that code to startLocation,
 * onLocationDenied or onLocationNeverAskAgain.
 */
package com.synolix.dyspserver.mvp.police.ui;

import android.support.v4.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

final class RequestSupportActivityPermissionsDispatcher {
  private static final int REQUEST_STARTLOCATION = 40;

  private static final String[] PERMISSION_STARTLOCATION = new String[] {"android.permission.ACCESS_FINE_LOCATION"};

  private RequestSupportActivityPermissionsDispatcher() {
  }

  static void onLocationPermissionResult(RequestSupportActivity target, int requestCode,
      int[] grantResults) {
    if (requestCode == REQUEST_STARTLOCATION) {
      // Apps targeting below API 23 get permissions at install time, so the live permission check
      // decides here instead of grantResults.
      if (PermissionUtils.getTargetSdkVersion(target) < 23 && !PermissionUtils.hasSelfPermissions(target, PERMISSION_STARTLOCATION)) {
        target.onLocationDenied();
        return;
      }
      if (PermissionUtils.verifyPermissions(grantResults)) {
        target.startLocation();
      } else {
        // Denied with no rationale to show means the user chose never to be asked again.
        if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_STARTLOCATION)) {
          target.onLocationNeverAskAgain();
        } else {
          target.onLocationDenied();
        }
      }
    }
  }

  static void requestLocationPermission(RequestSupportActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_STARTLOCATION)) {
      target.startLocation();
    } else {
      ActivityCompat.requestPermissions(target, PERMISSION_STARTLOCATION, REQUEST_STARTLOCATION);
    }
  }
}
