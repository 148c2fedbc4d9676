/*
 * Gates the activity's camera and gallery actions behind Android runtime permissions. Each
 * WithPermissionCheck method runs its action at once if every permission in its set is held, and
 * otherwise asks the system under its own request code. The answer comes back through the
 * activity's onRequestPermissionsResult into handlePermissionsResult. That method matches the code
 * and either runs the action or calls one of the two refusal handlers.
 */
package com.synolix.dyspserver.mvp.police.ui;

import android.support.v4.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

final class EquipmentOrderUpdateFeedbackActivityPermissionsDispatcher {
  /**
   * Codes 25 and 26 let handlePermissionsResult tell the two requests apart.
   */
  private static final int REQUEST_TAKEPHOTO = 25;

  /**
   * Taking a photo needs the camera plus storage, while picking from the gallery needs storage
   * only.
   */
  private static final String[] PERMISSION_TAKEPHOTO = new String[] {"android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"};

  private static final int REQUEST_CHOOSEPIC = 26;

  private static final String[] PERMISSION_CHOOSEPIC = new String[] {"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"};

  /**
   * Holds only static helpers and is never instantiated.
   */
  private EquipmentOrderUpdateFeedbackActivityPermissionsDispatcher() {
  }

  static void takePhotoWithPermissionCheck(EquipmentOrderUpdateFeedbackActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_TAKEPHOTO)) {
      target.takePhoto();
    } else {
      ActivityCompat.requestPermissions(target, PERMISSION_TAKEPHOTO, REQUEST_TAKEPHOTO);
    }
  }

  static void choosePicWithPermissionCheck(EquipmentOrderUpdateFeedbackActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_CHOOSEPIC)) {
      target.choosePic();
    } else {
      ActivityCompat.requestPermissions(target, PERMISSION_CHOOSEPIC, REQUEST_CHOOSEPIC);
    }
  }

  static void handlePermissionsResult(EquipmentOrderUpdateFeedbackActivity target, int requestCode,
      int[] grantResults) {
    switch (requestCode) {
      case REQUEST_TAKEPHOTO:
        // When the app targets an SDK below 23 and the set is still not held, the method returns
        // without running the action or either handler.
        if (PermissionUtils.getTargetSdkVersion(target) < 23 && !PermissionUtils.hasSelfPermissions(target, PERMISSION_TAKEPHOTO)) {
          return;
        }
        // All requested permissions must be granted. A refusal reaches the never-ask-again or the
        // denied handler.
        if (PermissionUtils.verifyPermissions(grantResults)) {
          target.takePhoto();
        } else if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_TAKEPHOTO)) {
          target.onNeverAskAgain();
        } else {
          target.onPermissionDenied();
        }
        break;
      case REQUEST_CHOOSEPIC:
        // Same rules as the photo case, applied to the storage-only set.
        if (PermissionUtils.getTargetSdkVersion(target) < 23 && !PermissionUtils.hasSelfPermissions(target, PERMISSION_CHOOSEPIC)) {
          return;
        }
        if (PermissionUtils.verifyPermissions(grantResults)) {
          target.choosePic();
        } else if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_CHOOSEPIC)) {
          target.onNeverAskAgain();
        } else {
          target.onPermissionDenied();
        }
        break;
      default:
        break;
    }
  }
}
