/*
 * Guards two actions of the equipment order detail screen behind runtime permissions: placing a
 * phone call and starting location. Each WithPermissionCheck method runs the action at once when
 * the permission is held, and otherwise asks the system with its own request code.
 * onRequestPermissionsResult matches that code, then either runs the action or reports denial or
 * never-ask-again to the activity. The phone number waits in a static pending request between the
 * ask and the result.
 */
package com.synolix.dyspserver.mvp.police.ui;

import android.support.v4.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.GrantableRequest;
import permissions.dispatcher.PermissionUtils;

final class EquipmentOrderDetailActivityPermissionsDispatcher {
  /**
   * The two request codes, 23 and 24, are how onRequestPermissionsResult tells the call flow from
   * the location flow.
   */
  private static final int REQUEST_CALLPHONE = 23;

  private static final int REQUEST_STARTLOCATION = 24;

  private static final String[] PERMISSION_CALLPHONE = new String[]{"android.permission.CALL_PHONE"};

  private static final String[] PERMISSION_STARTLOCATION = new String[]{"android.permission.ACCESS_FINE_LOCATION"};

  /**
   * Set just before the call permission is requested and cleared after its result, so a newer
   * request replaces an older one.
   */
  private static GrantableRequest PENDING_CALLPHONE;

  private EquipmentOrderDetailActivityPermissionsDispatcher() {
  }

  static void callPhoneWithPermissionCheck(EquipmentOrderDetailActivity target,
                                           String phoneNum) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_CALLPHONE)) {
      target.callPhone(phoneNum);
    } else {
      // The permission answer arrives later, so the number is kept in a pending request until
      // then.
      PENDING_CALLPHONE = new CallPhonePermissionRequest(target, phoneNum);
      ActivityCompat.requestPermissions(target, PERMISSION_CALLPHONE, REQUEST_CALLPHONE);
    }
  }

  static void onRequestPermissionsResult(EquipmentOrderDetailActivity target,
                                         int requestCode, int[] grantResults) {
    switch (requestCode) {
      case REQUEST_CALLPHONE:
        // Below API 23, permissions are granted at install, so a missing permission counts as
        // denied without looking at grantResults.
        if ((PermissionUtils.getTargetSdkVersion(target) < 23) && (!PermissionUtils.hasSelfPermissions(target, PERMISSION_CALLPHONE))) {
          target.onCallDenied();
          return;
        }
        if (PermissionUtils.verifyPermissions(grantResults)) {
          if (PENDING_CALLPHONE != null) {
            PENDING_CALLPHONE.grant();
          }
        } else if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_CALLPHONE)) {
          target.onCallNeverAskAgain();
        } else {
          target.onCallDenied();
        }
        PENDING_CALLPHONE = null;
        break;
      case REQUEST_STARTLOCATION:
        if ((PermissionUtils.getTargetSdkVersion(target) < 23) && (!PermissionUtils.hasSelfPermissions(target, PERMISSION_STARTLOCATION))) {
          target.onLocationDenied();
          return;
        }
        if (PermissionUtils.verifyPermissions(grantResults)) {
          // Location takes no argument, so no pending request is kept and the action runs
          // directly.
          target.startLocation();
        } else if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_STARTLOCATION)) {
          target.onLocationNeverAskAgain();
        } else {
          target.onLocationDenied();
        }
        break;
      default:
        break;
    }
  }

  static void startLocationWithPermissionCheck(EquipmentOrderDetailActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_STARTLOCATION)) {
      target.startLocation();
    } else {
      ActivityCompat.requestPermissions(target, PERMISSION_STARTLOCATION, REQUEST_STARTLOCATION);
    }
  }

  /**
   * Holds the activity weakly so the static pending field cannot keep a destroyed activity alive.
   * Each callback does nothing once the activity is gone.
   */
  private static final class CallPhonePermissionRequest implements GrantableRequest {
    private final WeakReference<EquipmentOrderDetailActivity> weakTarget;

    private final String phoneNum;

    private CallPhonePermissionRequest(EquipmentOrderDetailActivity target, String phoneNum) {
      this.weakTarget = new WeakReference<>(target);
      this.phoneNum = phoneNum;
    }

    @Override
    public void proceed() {
      EquipmentOrderDetailActivity target = weakTarget.get();
      if (target == null) {
        return;
      }
      ActivityCompat.requestPermissions(target, PERMISSION_CALLPHONE, REQUEST_CALLPHONE);
    }

    @Override
    public void grant() {
      EquipmentOrderDetailActivity target = weakTarget.get();
      if (target == null) {
        return;
      }
      target.callPhone(phoneNum);
    }

    @Override
    public void cancel() {
      EquipmentOrderDetailActivity target = weakTarget.get();
      if (target == null) {
        return;
      }
      target.onCallDenied();
    }
  }
}
