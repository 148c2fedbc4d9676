/*
 * Gates this activity's location start and phone call behind runtime permissions. Each WithCheck
 * method runs the target method at once when the permission is already held; otherwise it requests
 * the permission under its own request code, and for calls it keeps the number in a static pending
 * request. The activity passes onRequestPermissionsResult to handlePermissionResult, which runs
 * the granted method, the denial handler or the never-ask-again handler.
 */
package com.synolix.dyspserver.mvp.police.ui;

import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.GrantableRequest;
import permissions.dispatcher.PermissionUtils;

final class SupportTransferActivityPermissionsDispatcher {
  /**
   * Codes 42 and 43 only need to differ so handlePermissionResult can tell the two results apart.
   */
  private static final int REQUEST_STARTLOCATION = 42;

  private static final String[] PERMISSION_STARTLOCATION = new String[] {"android.permission.ACCESS_FINE_LOCATION"};

  /**
   * Call waiting for the CALL_PHONE result; set in callPhoneWithCheck and cleared after the result
   * is handled.
   */
  private static GrantableRequest PENDING_CALLPHONE;

  private static final int REQUEST_CALLPHONE = 43;

  private static final String[] PERMISSION_CALLPHONE = new String[] {"android.permission.CALL_PHONE"};

  private SupportTransferActivityPermissionsDispatcher() {
  }

  static void startLocationWithCheck(@NonNull SupportTransferActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_STARTLOCATION)) {
      target.startLocation();
    } else {
      ActivityCompat.requestPermissions(target, PERMISSION_STARTLOCATION, REQUEST_STARTLOCATION);
    }
  }

  static void callPhoneWithCheck(@NonNull SupportTransferActivity target, String phoneNum) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_CALLPHONE)) {
      target.callPhone(phoneNum);
    } else {
      // The number has to be stored because the permission result carries only the request code
      // and the grant results.
      PENDING_CALLPHONE = new CallPhonePermissionRequest(target, phoneNum);
      ActivityCompat.requestPermissions(target, PERMISSION_CALLPHONE, REQUEST_CALLPHONE);
    }
  }

  static void handlePermissionResult(@NonNull SupportTransferActivity target, int requestCode,
      @NonNull int[] grantResults) {
    switch (requestCode) {
      case REQUEST_STARTLOCATION:
      // For apps targeting below API 23 the permission is checked directly, and if it is missing
      // this counts as a denial without looking at grantResults.
      if (PermissionUtils.getTargetSdkVersion(target) < 23 && !PermissionUtils.hasSelfPermissions(target, PERMISSION_STARTLOCATION)) {
        target.onLocationDenied();
        return;
      }
      if (PermissionUtils.verifyPermissions(grantResults)) {
        target.startLocation();
      } else {
        // No rationale after a denial means the user chose not to be asked again, so that handler
        // runs instead of the plain denial.
        if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_STARTLOCATION)) {
          target.onLocationNeverAskAgain();
        } else {
          target.onLocationDenied();
        }
      }
      break;
      case REQUEST_CALLPHONE:
      if (PermissionUtils.getTargetSdkVersion(target) < 23 && !PermissionUtils.hasSelfPermissions(target, PERMISSION_CALLPHONE)) {
        target.onCallDenied();
        return;
      }
      if (PermissionUtils.verifyPermissions(grantResults)) {
        if (PENDING_CALLPHONE != null) {
          PENDING_CALLPHONE.grant();
        }
      } else {
        if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_CALLPHONE)) {
          target.onCallNeverAskAgain();
        } else {
          target.onCallDenied();
        }
      }
      // Reached after either the grant or the denial branch, so a later result cannot dial this
      // number again; the early return above skips this step.
      PENDING_CALLPHONE = null;
      break;
      default:
      break;
    }
  }

  /**
   * Pending call that holds its activity through a weak reference, so a destroyed activity is not
   * kept alive; each method does nothing once the reference is cleared.
   */
  private static final class CallPhonePermissionRequest implements GrantableRequest {
    private final WeakReference<SupportTransferActivity> weakTarget;

    private final String phoneNum;

    private CallPhonePermissionRequest(SupportTransferActivity target, String phoneNum) {
      this.weakTarget = new WeakReference<SupportTransferActivity>(target);
      this.phoneNum = phoneNum;
    }

    @Override
    public void proceed() {
      SupportTransferActivity target = weakTarget.get();
      if (target == null) return;
      ActivityCompat.requestPermissions(target, PERMISSION_CALLPHONE, REQUEST_CALLPHONE);
    }

    @Override
    public void cancel() {
      SupportTransferActivity target = weakTarget.get();
      if (target == null) return;
      target.onCallDenied();
    }

    @Override
    public void grant() {
      SupportTransferActivity target = weakTarget.get();
      if (target == null) return;
      target.callPhone(phoneNum);
    }
  }
}
