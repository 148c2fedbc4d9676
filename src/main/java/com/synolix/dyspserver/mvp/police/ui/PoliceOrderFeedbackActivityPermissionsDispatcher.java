/*
 * Runs the feedback activity's photo-taking and picture-choosing actions only after the needed
 * runtime permissions are held. Each WithPermissionCheck method runs its action at once if every
 * permission in its set is already granted, and otherwise asks the system for that set under its
 * own request code. The activity must pass its permission result to onRequestPermissionsResult,
 * which matches the request code back to the action and runs it only when all permissions were
 * granted.
 */
package com.synolix.dyspserver.mvp.police.ui;

import android.os.Build;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

final class PoliceOrderFeedbackActivityPermissionsDispatcher {

  private static final int REQUEST_TAKEPHOTO = 34;

  /**
   * The take-photo set needs camera plus both storage permissions, and all three must be held
   * before takePhoto runs.
   */
  private static final String[] PERMISSION_TAKEPHOTO={"android.permission.CAMERA","android.permission.WRITE_EXTERNAL_STORAGE","android.permission.READ_EXTERNAL_STORAGE"};

  private static final int REQUEST_CHOOSEPIC = 35;

  /**
   * The choose-picture set has no camera permission, so picking from storage works without camera
   * access.
   */
  private static final String[] PERMISSION_CHOOSEPIC={"android.permission.WRITE_EXTERNAL_STORAGE","android.permission.READ_EXTERNAL_STORAGE"};

  private PoliceOrderFeedbackActivityPermissionsDispatcher() {
  }

  static void choosePicWithPermissionCheck(@NonNull PoliceOrderFeedbackActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_CHOOSEPIC)) {
      target.choosePic();
    } else {
      ActivityCompat.requestPermissions(target, PERMISSION_CHOOSEPIC, REQUEST_CHOOSEPIC);
    }
  }

  static void onRequestPermissionsResult(@NonNull PoliceOrderFeedbackActivity target,
                                         int requestCode, int[] grantResults) {
    switch (requestCode) {
      case REQUEST_TAKEPHOTO:
        // When the target SDK is below M, the actual held state is checked instead of
        // grantResults, and the call returns without running the action if any permission is still
        // missing.
        if (PermissionUtils.getTargetSdkVersion(target) < Build.VERSION_CODES.M && !PermissionUtils.hasSelfPermissions(target, PERMISSION_TAKEPHOTO)) {
          return;
        }
        // verifyPermissions is true only if every entry is granted, so a single denial means
        // nothing runs, with no separate denial callback.
        if (PermissionUtils.verifyPermissions(grantResults)) {
          target.takePhoto();
        }
        break;
      case REQUEST_CHOOSEPIC:
        if (PermissionUtils.getTargetSdkVersion(target) < Build.VERSION_CODES.M && !PermissionUtils.hasSelfPermissions(target, PERMISSION_CHOOSEPIC)) {
          return;
        }
        if (PermissionUtils.verifyPermissions(grantResults)) {
          target.choosePic();
        }
        break;
      // Request codes other than the two above are ignored, so other permission requests from the
      // activity pass through without effect.
      default:
        break;
    }
  }

  static void takePhotoWithPermissionCheck(@NonNull PoliceOrderFeedbackActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_TAKEPHOTO)) {
      target.takePhoto();
    } else {
      ActivityCompat.requestPermissions(target, PERMISSION_TAKEPHOTO, REQUEST_TAKEPHOTO);
    }
  }
}
