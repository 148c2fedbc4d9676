/*
 * Gates three actions of PoliceOrderDetailActivity behind runtime permissions: placing a phone
 * call, joining an audio room and starting location. Each WithPermissionCheck method runs its
 * action at once when the permission is already held; otherwise it asks the system using that
 * action's own request code. The activity must forward its permission result to
 * onRequestPermissionsResult, which uses that code to choose between running the action and
 * calling the denied or never-ask-again callback. Only the call action takes an argument, so its
 * phone number is kept in a static pending request between the ask and the answer.
 */
package com.synolix.dyspserver.mvp.police.ui;

import android.support.v4.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.GrantableRequest;
import permissions.dispatcher.PermissionUtils;

final class PoliceOrderDetailActivityPermissionsDispatcher {
  /**
   * Request codes 31, 32 and 33 must stay distinct, because the result handler tells the three
   * flows apart by the code alone.
   */
  private static final int REQUEST_CALLPHONE = 31;

  private static final String[] PERMISSION_CALLPHONE = new String[] {"android.permission.CALL_PHONE"};

  /**
   * Holds the phone number that is waiting on the call permission. Because it is static, a second
   * call request made before the answer arrives overwrites the first one.
   */
  private static GrantableRequest PENDING_CALLPHONE;

  private static final int REQUEST_JOINROOM = 32;

  private static final String[] PERMISSION_JOINROOM = new String[] {"android.permission.RECORD_AUDIO"};

  private static final int REQUEST_STARTLOCATION = 33;

  private static final String[] PERMISSION_STARTLOCATION = new String[] {"android.permission.ACCESS_FINE_LOCATION"};

  private PoliceOrderDetailActivityPermissionsDispatcher() {
  }

  static void callPhoneWithPermissionCheck(PoliceOrderDetailActivity target, String phoneNum) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_CALLPHONE)) {
      target.callPhone(phoneNum);
    } else {
      PENDING_CALLPHONE = new CallPhonePermissionRequest(target, phoneNum);
      ActivityCompat.requestPermissions(target, PERMISSION_CALLPHONE, REQUEST_CALLPHONE);
    }
  }

  static void joinRoomWithPermissionCheck(PoliceOrderDetailActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_JOINROOM)) {
      target.joinRoom();
    } else {
      ActivityCompat.requestPermissions(target, PERMISSION_JOINROOM, REQUEST_JOINROOM);
    }
  }

  static void onRequestPermissionsResult(PoliceOrderDetailActivity target, int requestCode,
      int[] grantResults) {
    switch (requestCode) {
      case REQUEST_CALLPHONE:
      // Apps that target an API level below 23 receive their permissions at install time, so
      // grantResults says little here. If the permission is still not held, the result is treated
      // as a plain denial.
      if (PermissionUtils.getTargetSdkVersion(target) < 23 && !PermissionUtils.hasSelfPermissions(target, PERMISSION_CALLPHONE)) {
        target.onCallDenied();
        return;
      }
      if (PermissionUtils.verifyPermissions(grantResults)) {
        if (PENDING_CALLPHONE != null) {
          PENDING_CALLPHONE.grant();
        }
      } else {
        // After a denial, having no rationale to show means the user chose not to be asked again,
        // so the never-ask-again callback is used instead of the denied one.
        if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_CALLPHONE)) {
          target.onCallNeverAskAgain();
        } else {
          target.onCallDenied();
        }
      }
      PENDING_CALLPHONE = null;
        break;
      case REQUEST_JOINROOM:
      if (PermissionUtils.getTargetSdkVersion(target) < 23 && !PermissionUtils.hasSelfPermissions(target, PERMISSION_JOINROOM)) {
        target.onAudioDenied();
        return;
      }
      if (PermissionUtils.verifyPermissions(grantResults)) {
        target.joinRoom();
      } else {
        if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_JOINROOM)) {
          target.onAudioNeverAskAgain();
        } else {
          target.onAudioDenied();
        }
      }
        break;
      case REQUEST_STARTLOCATION:
      if (PermissionUtils.getTargetSdkVersion(target) < 23 && !PermissionUtils.hasSelfPermissions(target, PERMISSION_STARTLOCATION)) {
        target.onLocationDenied();
        return;
      }
      if (PermissionUtils.verifyPermissions(grantResults)) {
        target.startLocation();
      } else {
        if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_STARTLOCATION)) {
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

  static void startLocationWithPermissionCheck(PoliceOrderDetailActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_STARTLOCATION)) {
      target.startLocation();
    } else {
      ActivityCompat.requestPermissions(target, PERMISSION_STARTLOCATION, REQUEST_STARTLOCATION);
    }
  }

  private static final class CallPhonePermissionRequest implements GrantableRequest {
    /**
     * Held weakly so that a pending request does not keep a finished activity in memory. Each
     * method does nothing once the activity has been collected.
     */
    private final WeakReference<PoliceOrderDetailActivity> weakTarget;

    private final String phoneNum;

    private CallPhonePermissionRequest(PoliceOrderDetailActivity target, String phoneNum) {
      this.weakTarget = new WeakReference<PoliceOrderDetailActivity>(target);
      this.phoneNum = phoneNum;
    }

    @Override
    public void grant() {
      PoliceOrderDetailActivity target = weakTarget.get();
      if (target == null) {
        return;
      }
      target.callPhone(phoneNum);
    }

    @Override
    public void cancel() {
      PoliceOrderDetailActivity target = weakTarget.get();
      if (target == null) {
        return;
      }
      target.onCallDenied();
    }

    @Override
    public void proceed() {
      PoliceOrderDetailActivity target = weakTarget.get();
      if (target == null) {
        return;
      }
      // Asks again with the same request code, so the answer comes back through the
      // REQUEST_CALLPHONE branch.
      ActivityCompat.requestPermissions(target, PERMISSION_CALLPHONE, REQUEST_CALLPHONE);
    }
  }
}
