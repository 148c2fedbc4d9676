/*
 * Runs the transfer screen's phone-call and location actions only once Android has granted the
 * matching runtime permission. Each *WithPermissionCheck method runs its action at once when the
 * permission is already held. Otherwise it asks the system under that action's own request code.
 * The activity has to pass its permission answer to handlePermissionResult, which picks the branch
 * by request code and then runs the action, the denied callback or the never-ask-again callback.
 * Between the ask and the answer, the call path keeps the phone number in a static pending
 * request, while the location path keeps no state.
 */
package com.synolix.dyspserver.mvp.police.ui;

import android.support.v4.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.GrantableRequest;
import permissions.dispatcher.PermissionUtils;

final class PoliceTransferActivityPermissionsDispatcher {
  /**
   * Request codes 38 and 39 are how handlePermissionResult tells the two answers apart, so they
   * must differ from each other.
   */
  private static final int REQUEST_CALLPHONE = 38;

  private static final String[] PERMISSION_CALLPHONE = new String[] {"android.permission.CALL_PHONE"};

  private static final int REQUEST_LOCATION = 39;

  private static final String[] PERMISSION_LOCATION = new String[] {"android.permission.ACCESS_FINE_LOCATION"};

  /**
   * Holds the call waiting for an answer: set before asking, cleared after a call-phone answer is
   * handled, and null when nothing is pending.
   */
  private static GrantableRequest PENDING_CALLPHONE;

  private PoliceTransferActivityPermissionsDispatcher() {
  }

  static void callPhoneWithPermissionCheck(PoliceTransferActivity target, String  phoneNum) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_CALLPHONE)) {
      target.callPhone(phoneNum);
    } else {
      // Stored before the request because the answer arrives later, and the number must still be
      // known when the call is finally made.
      PENDING_CALLPHONE = new CallPhonePermissionRequest(target, phoneNum);
      ActivityCompat.requestPermissions(target, PERMISSION_CALLPHONE, REQUEST_CALLPHONE);
    }
  }

  static void locationWithPermissionCheck(PoliceTransferActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_LOCATION)) {
      target.location();
    } else {
      ActivityCompat.requestPermissions(target, PERMISSION_LOCATION, REQUEST_LOCATION);
    }
  }

  static void handlePermissionResult(PoliceTransferActivity target, int requestCode,
      int[] grantResults) {
    switch (requestCode) {
      case REQUEST_CALLPHONE:
      // For apps targeting below API 23, the code decides from the permission actually held rather
      // than from grantResults.
      if (PermissionUtils.getTargetSdkVersion(target) < 23 && !PermissionUtils.hasSelfPermissions(target, PERMISSION_CALLPHONE)) {
        target.onCallDenied();
        return;
      }
      // Passes only when every entry in grantResults reports the permission as granted.
      if (PermissionUtils.verifyPermissions(grantResults)) {
        if (PENDING_CALLPHONE != null) {
          PENDING_CALLPHONE.grant();
        }
      } else {
        // A denial with no rationale left to show means the user chose never ask again, so that
        // callback replaces the plain denial.
        if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_CALLPHONE)) {
          target.onCallNeverAskAgain();
        } else {
          target.onCallDenied();
        }
      }
      // Cleared after both grant and denial so that a later answer cannot replay an old call.
      PENDING_CALLPHONE = null;
        break;
      case REQUEST_LOCATION:
      if (PermissionUtils.getTargetSdkVersion(target) < 23 && !PermissionUtils.hasSelfPermissions(target, PERMISSION_LOCATION)) {
        target.onLocationDenied();
        return;
      }
      if (PermissionUtils.verifyPermissions(grantResults)) {
        target.location();
      } else {
        if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_LOCATION)) {
          target.onLocationNeverAskAgain();
        } else {
          target.onLocationDenied();
        }
      }
        break;
      default:
        break;
    }
  }

  private static final class CallPhonePermissionRequest implements GrantableRequest {
    /**
     * Weak reference so that a pending request does not keep a finished activity alive; each
     * method returns quietly once the activity is gone.
     */
    private final WeakReference<PoliceTransferActivity> weakTarget;

    private final String phoneNum;

    private CallPhonePermissionRequest(PoliceTransferActivity target, String  phoneNum) {
      this.weakTarget = new WeakReference<>(target);
      this.phoneNum =  phoneNum;
    }

    @Override
    public void proceed() {
      PoliceTransferActivity target = weakTarget.get();
      if (target == null) return;
      ActivityCompat.requestPermissions(target, PERMISSION_CALLPHONE, REQUEST_CALLPHONE);
    }

    @Override
    public void cancel() {
      PoliceTransferActivity target = weakTarget.get();
      if (target == null) return;
      target.onCallDenied();
    }

    @Override
    public void grant() {
      PoliceTransferActivity target = weakTarget.get();
      if (target == null) return;
      target.callPhone(phoneNum);
    }
  }
}
