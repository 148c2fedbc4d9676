/*
 * Runs callPhone on the detail activity only once CALL_PHONE is held. If the permission is already
 * held, it calls at once; otherwise it saves the number in a pending request and asks the system.
 * handlePermissionResult later completes or rejects that pending call. The pending request is
 * static shared state: a new request replaces any earlier one, and it is cleared after a grant or
 * a denial.
 */
package com.synolix.dyspserver.mvp.install.ui;

import android.support.v4.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.GrantableRequest;
import permissions.dispatcher.PermissionUtils;

final class EquipmentCheckDetailActivityPermissionsDispatcher {
  /**
   * Request code 5 tags the permission request so handlePermissionResult can recognise its answer;
   * other codes are ignored.
   */
  private static final int REQUEST_CALLPHONE = 5;

  private static final String[] PERMISSION_CALLPHONE = new String[]{"android.permission.CALL_PHONE"};

  private static GrantableRequest PENDING_CALLPHONE;

  private EquipmentCheckDetailActivityPermissionsDispatcher() {
  }

  static void callPhoneWithPermission(EquipmentCheckDetailActivity target, String num) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_CALLPHONE)) {
      target.callPhone(num);
    } else {
      PENDING_CALLPHONE = new CallPhonePermissionRequest(target, num);
      ActivityCompat.requestPermissions(target, PERMISSION_CALLPHONE, REQUEST_CALLPHONE);
    }
  }

  static void handlePermissionResult(EquipmentCheckDetailActivity target, int requestCode,
      int[] grantResults) {
    switch (requestCode) {
      case REQUEST_CALLPHONE:
        // Below target SDK 23, permissions are granted at install and the result array is not
        // consulted. If the permission is still missing, the call is treated as denied.
        if (PermissionUtils.getTargetSdkVersion(target) < 23 && !PermissionUtils.hasSelfPermissions(target, PERMISSION_CALLPHONE)) {
          target.onCallDenied();
          return;
        }
        if (PermissionUtils.verifyPermissions(grantResults)) {
          if (PENDING_CALLPHONE != null) {
            PENDING_CALLPHONE.grant();
          }
        } else {
          // When no rationale is to be shown after a denial, the user has chosen not to be asked
          // again, so the never-ask handler runs instead of the plain denial one.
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
     * The weak reference lets the activity be collected while a request is pending; in that case
     * grant returns without calling.
     */
    private final WeakReference<EquipmentCheckDetailActivity> weakTarget;

    private final String phoneNum;

    private CallPhonePermissionRequest(EquipmentCheckDetailActivity target, String num) {
      this.weakTarget = new WeakReference<>(target);
      this.phoneNum = num;
    }

    @Override
    public void grant() {
      EquipmentCheckDetailActivity target = weakTarget.get();
      if (target == null) return;
      target.callPhone(phoneNum);
    }

    @Override
    public void cancel() {
      EquipmentCheckDetailActivity target = weakTarget.get();
      if (target == null) return;
      target.onCallDenied();
    }

    @Override
    public void proceed() {
      EquipmentCheckDetailActivity target = weakTarget.get();
      if (target == null) return;
      ActivityCompat.requestPermissions(target, PERMISSION_CALLPHONE, REQUEST_CALLPHONE);
    }
  }
}
