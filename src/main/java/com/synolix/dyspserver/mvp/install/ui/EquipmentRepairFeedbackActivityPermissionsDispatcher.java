/*
 * Checks and requests runtime permissions for the activity's camera and album actions.
 * requestTakePhoto and requestChoosePic call the action directly when every permission in their
 * set is already held. Otherwise they request that set under its own request code. The activity
 * forwards the system's answer to onPermissionsResult, which runs the matching action when every
 * entry is granted. Only the photo request reports a refusal back to the activity.
 */
package com.synolix.dyspserver.mvp.install.ui;

import android.support.v4.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

final class EquipmentRepairFeedbackActivityPermissionsDispatcher {
  /**
   * Request codes 9 and 10 let onPermissionsResult tell the two requests apart.
   */
  private static final int REQUEST_TAKEPHOTO = 9;

  private static final String[] PERMISSION_TAKEPHOTO = new String[] {"android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"};

  private static final int REQUEST_CHOOSEPIC = 10;

  private static final String[] PERMISSION_CHOOSEPIC = new String[] {"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"};

  private EquipmentRepairFeedbackActivityPermissionsDispatcher() {
  }

  /**
   * Called from the bottom sheet; once permissions are granted, takePhoto is reached either here
   * or through onPermissionsResult.
   */
  static void requestTakePhoto(EquipmentRepairFeedbackActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_TAKEPHOTO)) {
      target.takePhoto();
    } else {
      ActivityCompat.requestPermissions(target, PERMISSION_TAKEPHOTO, REQUEST_TAKEPHOTO);
    }
  }

  static void onPermissionsResult(EquipmentRepairFeedbackActivity target, int requestCode,
      int[] grantResults) {
    switch (requestCode) {
      case REQUEST_TAKEPHOTO:
      // Apps targeting below API 23 get permissions at install time, so if one is still missing
      // the result is ignored without calling anything.
      if (PermissionUtils.getTargetSdkVersion(target) < 23 && !PermissionUtils.hasSelfPermissions(target, PERMISSION_TAKEPHOTO)) {
        return;
      }
      // The action runs only when every entry in grantResults is granted; a denial reaches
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
      // An album refusal calls no activity method, so nothing is shown to the user.
      if (PermissionUtils.verifyPermissions(grantResults)) {
        target.choosePic();
      }
      break;
      default:
      break;
    }
  }

  static void requestChoosePic(EquipmentRepairFeedbackActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_CHOOSEPIC)) {
      target.choosePic();
    } else {
      ActivityCompat.requestPermissions(target, PERMISSION_CHOOSEPIC, REQUEST_CHOOSEPIC);
    }
  }
}
