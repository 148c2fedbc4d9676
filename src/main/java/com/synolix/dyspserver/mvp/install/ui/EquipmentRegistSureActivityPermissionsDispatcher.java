/*
 * Gates phone calls from EquipmentRegistSureActivity behind the CALL_PHONE runtime permission.
 * callPhoneWithPermissionCheck dials at once if the permission is already held; otherwise it
 * stores the number in a static pending request and asks the system. onRequestPermissionsResult,
 * which the activity forwards to, then grants the call or reports a denial, and clears the pending
 * request. Only one request is held at a time, and a newer one replaces it.
 */
package com.synolix.dyspserver.mvp.install.ui;

import android.support.v4.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.GrantableRequest;
import permissions.dispatcher.PermissionUtils;

final class EquipmentRegistSureActivityPermissionsDispatcher {
  /**
   * Only results carrying this request code are handled; any other code falls through untouched.
   */
  private static final int REQUEST_CALLPHONE = 7;

  private static final String[] PERMISSION_CALLPHONE = new String[] {"android.permission.CALL_PHONE"};

  /**
   * Number waiting on a permission answer; each new request overwrites it, and each handled result
   * clears it.
   */
  private static GrantableRequest PENDING_CALLPHONE;

  private EquipmentRegistSureActivityPermissionsDispatcher() {
  }

  static void callPhoneWithPermissionCheck(EquipmentRegistSureActivity target, String phoneNum) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_CALLPHONE)) {
      target.callPhone(phoneNum);
    } else {
      PENDING_CALLPHONE = new CallPhonePermissionRequest(target, phoneNum);
      ActivityCompat.requestPermissions(target, PERMISSION_CALLPHONE, REQUEST_CALLPHONE);
    }
  }

  static void onRequestPermissionsResult(EquipmentRegistSureActivity target, int requestCode,
      int[] grantResults) {
    switch (requestCode) {
      case REQUEST_CALLPHONE:
      // For apps targeting below API 23, the actual permission state decides the outcome instead
      // of grantResults, and a missing permission counts as denied.
      if (PermissionUtils.getTargetSdkVersion(target) < 23 && !PermissionUtils.hasSelfPermissions(target, PERMISSION_CALLPHONE)) {
        target.onCallDenied();
        return;
      }
      if (PermissionUtils.verifyPermissions(grantResults)) {
        if (PENDING_CALLPHONE != null) {
          PENDING_CALLPHONE.grant();
        }
      } else  {
        // A denial with no rationale to show is treated as never-ask-again; a denial with a
        // rationale counts as an ordinary refusal.
        if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_CALLPHONE)) {
          target.onCallNeverAskAgain();
        } else {
          target.onCallDenied();
        }
      }
      PENDING_CALLPHONE = null;
        break;
      default:
        break;
    }
  }

  private static final class CallPhonePermissionRequest implements GrantableRequest {
    /**
     * Weak, so the request stored in the static field does not keep a finished activity alive;
     * each callback returns quietly once the activity has been collected.
     */
    private final WeakReference<EquipmentRegistSureActivity> weakTarget;

    private final String phoneNum;

    private CallPhonePermissionRequest(EquipmentRegistSureActivity target, String phoneNum) {
      this.weakTarget = new WeakReference<EquipmentRegistSureActivity>(target);
        this.phoneNum = phoneNum;
      }

    @Override
    public void proceed() {
      EquipmentRegistSureActivity target = weakTarget.get();
      if (target == null) return;
      ActivityCompat.requestPermissions(target, EquipmentRegistSureActivityPermissionsDispatcher.PERMISSION_CALLPHONE, REQUEST_CALLPHONE);
    }

    @Override
    public void grant() {
      EquipmentRegistSureActivity target = weakTarget.get();
      if (target == null) return;
      target.callPhone(phoneNum);
    }

    @Override
    public void cancel() {
      EquipmentRegistSureActivity target = weakTarget.get();
      if (target == null) return;
      target.onCallDenied();
    }
  }
}
