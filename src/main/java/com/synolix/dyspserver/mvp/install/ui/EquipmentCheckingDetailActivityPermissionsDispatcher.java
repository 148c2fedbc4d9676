/*
 * Routes the phone-call action of the equipment-check detail screen through a CALL_PHONE runtime
 * permission check. callPhoneWithPermissionCheck dials at once when the permission is held.
 * Otherwise it parks the request in a static field and asks the system. The activity must pass its
 * permission result to onCallPhonePermissionResult, which runs the parked call or reports denial,
 * then clears it.
 */
package com.synolix.dyspserver.mvp.install.ui;

import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.GrantableRequest;
import permissions.dispatcher.PermissionUtils;

final class EquipmentCheckingDetailActivityPermissionsDispatcher {
  private static final int REQUEST_CALLPHONE = 6;

  private static final String[] PERMISSION_CALLPHONE = new String[] {"android.permission.CALL_PHONE"};

  /**
   * Holds at most one waiting call, so a second request made before the result replaces the first
   * and only the latest number is dialed.
   */
  private static GrantableRequest PENDING_CALLPHONE;

  private EquipmentCheckingDetailActivityPermissionsDispatcher() {
  }

  static void callPhoneWithPermissionCheck(@NonNull EquipmentCheckingDetailActivity target,
      String phone) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_CALLPHONE)) {
      target.callPhone(phone);
    } else {
      PENDING_CALLPHONE = new CallPhonePermissionRequest(target, phone);
      ActivityCompat.requestPermissions(target, PERMISSION_CALLPHONE, REQUEST_CALLPHONE);
    }
  }

  static void onCallPhonePermissionResult(@NonNull EquipmentCheckingDetailActivity target,
      int requestCode, @NonNull int[] grantResults) {
    switch (requestCode) {
      case REQUEST_CALLPHONE:
        // Below target SDK 23 the grant array is not relied on, so the actual permission state
        // decides and a missing permission counts as denied.
        if (PermissionUtils.getTargetSdkVersion(target) < 23 && !PermissionUtils.hasSelfPermissions(target, PERMISSION_CALLPHONE)) {
          target.onCallDenied();
          return;
        }
        if (PermissionUtils.verifyPermissions(grantResults)) {
          if (PENDING_CALLPHONE != null) {
            PENDING_CALLPHONE.grant();
          }
        } else {
          // A refusal with no rationale to show means the user chose not to be asked again, which
          // gets its own callback.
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

  /**
   * Holds the activity only weakly, so a waiting request does not keep a destroyed screen alive,
   * and each callback then does nothing.
   */
  private static final class CallPhonePermissionRequest implements GrantableRequest {
    private final WeakReference<EquipmentCheckingDetailActivity> weakTarget;

    private final String phone;

    private CallPhonePermissionRequest(EquipmentCheckingDetailActivity target, String phone) {
      this.weakTarget = new WeakReference<EquipmentCheckingDetailActivity>(target);
      this.phone = phone;
    }

    @Override
    public void grant() {
      EquipmentCheckingDetailActivity target = weakTarget.get();
      if (target == null) return;
      target.callPhone(phone);
    }

    @Override
    public void cancel() {
      EquipmentCheckingDetailActivity target = weakTarget.get();
      if (target == null) return;
      target.onCallDenied();
    }

    @Override
    public void proceed() {
      EquipmentCheckingDetailActivity target = weakTarget.get();
      if (target == null) return;
      ActivityCompat.requestPermissions(target, PERMISSION_CALLPHONE, REQUEST_CALLPHONE);
    }
  }
}
