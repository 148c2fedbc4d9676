/*
 * Runs downloadFile on the activity only once write-external-storage permission is held. When the
 * permission is missing, it asks for it and routes the answer to the activity's grant, denied or
 * never-ask-again handlers. A pending request keeps the URL between the ask and the result.
 */
package com.synolix.dyspserver.mvp.main.ui;

import android.os.Build;
import android.support.v4.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.GrantableRequest;
import permissions.dispatcher.PermissionUtils;

final class MainActivityPermissionsDispatcher {
  /**
   * The request code that ties a permission result back to this request; any other code falls
   * through to the default case.
   */
  private static final int REQUEST_DOWNLOADFILE = 17;

  private static final String[] PERMISSION_DOWNLOADFILE = new String[] {"android.permission.WRITE_EXTERNAL_STORAGE"};

  /**
   * Holds the single request in flight; a new ask replaces it, and handling a result clears it.
   */
  private static GrantableRequest PENDING_DOWNLOADFILE;

  private MainActivityPermissionsDispatcher() {
  }

  static void requestDownloadFileWithCheck(MainActivity target, String url) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_DOWNLOADFILE)) {
      target.downloadFile(url);
    } else {
      PENDING_DOWNLOADFILE = new DownloadFilePermissionRequest(target, url);
      ActivityCompat.requestPermissions(target, PERMISSION_DOWNLOADFILE, REQUEST_DOWNLOADFILE);
    }
  }

  static void handleDownloadFilePermissionResult(MainActivity target, int requestCode, int[] grantResults) {
    switch (requestCode) {
      case REQUEST_DOWNLOADFILE:
        // With a target SDK below 6.0 the result array is not trusted; the permission check alone
        // decides, and a missing permission counts as denied.
        if (PermissionUtils.getTargetSdkVersion(target) < Build.VERSION_CODES.M && !PermissionUtils.hasSelfPermissions(target, PERMISSION_DOWNLOADFILE)) {
          target.onCallDenied();
          return;
        }
        if (PermissionUtils.verifyPermissions(grantResults)) {
          if (PENDING_DOWNLOADFILE != null) {
            PENDING_DOWNLOADFILE.grant();
          }
        } else if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_DOWNLOADFILE)) {
          target.onCallNeverAskAgain();
        } else {
          target.onCallDenied();
        }
        PENDING_DOWNLOADFILE = null;
        break;
      default:
        break;
    }
  }

  private static final class DownloadFilePermissionRequest implements GrantableRequest {
    /**
     * Weak, so a pending request does not keep a destroyed activity alive; each callback does
     * nothing once the activity has been collected.
     */
    private final WeakReference<MainActivity> weakTarget;

    private final String url;

    private DownloadFilePermissionRequest(MainActivity target, String url) {
      this.weakTarget = new WeakReference<>(target);
      this.url = url;
    }

    @Override
    public void proceed() {
      MainActivity target = weakTarget.get();
      if (target == null) return;
      ActivityCompat.requestPermissions(target, PERMISSION_DOWNLOADFILE, REQUEST_DOWNLOADFILE);
    }

    @Override
    public void cancel() {
      MainActivity target = weakTarget.get();
      if (target == null) return;
      target.onCallDenied();
    }

    @Override
    public void grant() {
      MainActivity target = weakTarget.get();
      if (target == null) return;
      target.downloadFile(url);
    }
  }
}
