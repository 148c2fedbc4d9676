/*
 * Gates takePhoto and choosePic on runtime permissions. Each WithPermissionCheck method calls the
 * activity method directly when all its permissions are held, and otherwise requests them under
 * its own request code. The activity forwards permission results here. On a full grant the
 * matching method runs. A denied photo request with no rationale to show reaches
 * refuseAndNeverAskAgain, while a denied picker request does nothing.
 */
package com.synolix.dyspserver.mvp.mine.ui;

import android.support.v4.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

final class MineInfoActivityPermissionsDispatcher {
  /**
   * The distinct codes 19 and 20 tell onRequestPermissionsResult which request a result belongs
   * to.
   */
  private static final int REQUEST_TAKEPHOTO = 19;

  private static final String[] PERMISSION_TAKEPHOTO = new String[] {"android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"};

  private static final int REQUEST_CHOOSEPIC = 20;

  private static final String[] PERMISSION_CHOOSEPIC = new String[] {"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"};

  private MineInfoActivityPermissionsDispatcher() {
  }

  static void takePhotoWithPermissionCheck(MineInfoActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_TAKEPHOTO)) {
      target.takePhoto();
    } else {
      ActivityCompat.requestPermissions(target, PERMISSION_TAKEPHOTO, REQUEST_TAKEPHOTO);
    }
  }

  static void choosePicWithPermissionCheck(MineInfoActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_CHOOSEPIC)) {
      target.choosePic();
    } else {
      ActivityCompat.requestPermissions(target, PERMISSION_CHOOSEPIC, REQUEST_CHOOSEPIC);
    }
  }

  static void onRequestPermissionsResult(MineInfoActivity target, int requestCode,
      int[] grantResults) {
    switch (requestCode) {
      case REQUEST_TAKEPHOTO:
      // Below API 23, permissions are granted at install time. If they are still missing here,
      // nothing is done.
      if (PermissionUtils.getTargetSdkVersion(target) < 23 && !PermissionUtils.hasSelfPermissions(target, PERMISSION_TAKEPHOTO)) {
        return;
      }
      // Continues only when every entry in grantResults is a grant.
      if (PermissionUtils.verifyPermissions(grantResults)) {
        target.takePhoto();
      } else {
        // A denial with no rationale to show means the user chose never to be asked again.
        if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_TAKEPHOTO)) {
          target.refuseAndNeverAskAgain();
        }
      }
      break;
      case REQUEST_CHOOSEPIC:
      if (PermissionUtils.getTargetSdkVersion(target) < 23 && !PermissionUtils.hasSelfPermissions(target, PERMISSION_CHOOSEPIC)) {
        return;
      }
      if (PermissionUtils.verifyPermissions(grantResults)) {
        target.choosePic();
      }
      break;
      default:
      break;
    }
  }
}
