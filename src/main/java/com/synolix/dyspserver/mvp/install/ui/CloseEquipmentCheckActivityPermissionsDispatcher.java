/*
 * Runs the camera and gallery actions of the close-equipment check screen only once their runtime
 * permissions are held. Each WithPermissionCheck method either calls the action at once or asks
 * the system for the permissions under its own request code. The activity must then pass the
 * permission result to onRequestPermissionsResult, which uses that code to pick the action to
 * finish.
 */
package com.synolix.dyspserver.mvp.install.ui;

import android.support.v4.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

final class CloseEquipmentCheckActivityPermissionsDispatcher {
  /**
   * The two request codes must differ, because the result switch tells the actions apart by code
   * alone.
   */
  private static final int REQUEST_TAKEPHOTO = 3;

  /**
   * Taking a photo needs the camera as well as both storage permissions, while choosing a picture
   * needs only storage.
   */
  private static final String[] PERMISSION_TAKEPHOTO = new String[] {"android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"};

  private static final int REQUEST_CHOOSEPIC = 4;

  private static final String[] PERMISSION_CHOOSEPIC = new String[] {"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"};

  private CloseEquipmentCheckActivityPermissionsDispatcher() {
  }

  static void choosePicWithPermissionCheck(CloseEquipmentCheckActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_CHOOSEPIC)) {
      target.choosePic();
    } else {
      ActivityCompat.requestPermissions(target, PERMISSION_CHOOSEPIC, REQUEST_CHOOSEPIC);
    }
  }

  static void onRequestPermissionsResult(CloseEquipmentCheckActivity target, int requestCode,
      int[] grantResults) {
    // In both cases, if the app targets an SDK below 23, the result is dropped unless the
    // permissions are actually held.
    switch (requestCode) {
      case REQUEST_TAKEPHOTO:
      if (PermissionUtils.getTargetSdkVersion(target) < 23 && !PermissionUtils.hasSelfPermissions(target, PERMISSION_TAKEPHOTO)) {
        return;
      }
      // The action runs only if every requested permission was granted. A denial reaches
      // onNeverAskAgain or onPermissionDenied.
      if (PermissionUtils.verifyPermissions(grantResults)) {
        target.takePhoto();
      } else if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_TAKEPHOTO)) {
        target.onNeverAskAgain();
      } else {
        target.onPermissionDenied();
      }
      break;
      case REQUEST_CHOOSEPIC:
      if (PermissionUtils.getTargetSdkVersion(target) < 23 && !PermissionUtils.hasSelfPermissions(target, PERMISSION_CHOOSEPIC)) {
        return;
      }
      // Unlike the photo path, a denied gallery request has no fallback callback and does nothing.
      if (PermissionUtils.verifyPermissions(grantResults)) {
        target.choosePic();
      }
      break;
      default:
      break;
    }
  }

  static void takePhotoWithPermissionCheck(CloseEquipmentCheckActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_TAKEPHOTO)) {
      target.takePhoto();
    } else {
      ActivityCompat.requestPermissions(target, PERMISSION_TAKEPHOTO, REQUEST_TAKEPHOTO);
    }
  }
}
