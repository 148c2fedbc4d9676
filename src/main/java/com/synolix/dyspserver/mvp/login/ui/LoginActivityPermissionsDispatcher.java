/*
 * Gates LoginActivity's openPermission behind four runtime permissions: requestOpenPermission
 * calls it directly when all are held, otherwise asks the system with request code 21, and the
 * activity's permission result must then be passed to onOpenPermissionResult to finish the flow.
 */
package com.synolix.dyspserver.mvp.login.ui;

import android.support.v4.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

final class LoginActivityPermissionsDispatcher {
  private static final int REQUEST_OPENPERMISSION = 21;

  private static final String[] PERMISSION_OPENPERMISSION = new String[] {"android.permission.ACCESS_FINE_LOCATION", "android.permission.RECORD_AUDIO", "android.permission.CALL_PHONE", "android.permission.WRITE_EXTERNAL_STORAGE"};

  private LoginActivityPermissionsDispatcher() {
  }

  static void requestOpenPermission(LoginActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_OPENPERMISSION)) {
      target.openPermission();
    } else {
      // The outcome of this request arrives later through onOpenPermissionResult.
      ActivityCompat.requestPermissions(target, PERMISSION_OPENPERMISSION, REQUEST_OPENPERMISSION);
    }
  }

  static void onOpenPermissionResult(LoginActivity target, int requestCode, int[] grantResults) {
    // Results carrying any other request code are ignored.
    switch (requestCode) {
      case REQUEST_OPENPERMISSION:
      // Below API 23 the grant results are unreliable, so only proceed if permissions are actually held
      if ((PermissionUtils.getTargetSdkVersion(target) < 23 && !PermissionUtils.hasSelfPermissions(target, PERMISSION_OPENPERMISSION)) ) {
        return;
      }
      if (PermissionUtils.verifyPermissions(grantResults)) {
        target.openPermission();
      } else {
        // A denial counts as never-ask-again only when no rationale should be shown; an ordinary
        // denial does nothing.
        if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_OPENPERMISSION)) {
          target.refuseAndNeverAskAgain();
        }
      }
      break;
      default:
      break;
    }
  }
}
