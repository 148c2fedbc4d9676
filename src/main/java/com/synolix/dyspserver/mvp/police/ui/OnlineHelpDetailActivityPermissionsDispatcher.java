/*
 * Routes a phone call from OnlineHelpDetailActivity through a runtime check of the CALL_PHONE
 * permission. callPhoneWithPermissionCheck either calls target.callPhone at once or stores the
 * call in the static PENDING_CALLPHONE and asks the system for the permission.
 * onCallPhonePermissionResult, which must receive the activity's permission result, then runs the
 * stored call or reports a denial, and clears the slot. The stored request holds the activity only
 * weakly, so a destroyed activity gets no callback.
 */
package com.synolix.dyspserver.mvp.police.ui;

import android.support.v4.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.GrantableRequest;
import permissions.dispatcher.PermissionUtils;

final class OnlineHelpDetailActivityPermissionsDispatcher {
  /**
   * Request code passed to requestPermissions; onCallPhonePermissionResult ignores results with
   * any other code.
   */
  private static final int REQUEST_CALLPHONE = 29;

  private static final String[] PERMISSION_CALLPHONE = new String[] {"android.permission.CALL_PHONE"};

  /**
   * Only one pending call is kept, so a second request made before the result arrives replaces the
   * first phone number.
   */
  private static GrantableRequest PENDING_CALLPHONE;

  private OnlineHelpDetailActivityPermissionsDispatcher() {
  }

  static void callPhoneWithPermissionCheck(OnlineHelpDetailActivity target, String phoneNum) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_CALLPHONE)) {
      target.callPhone(phoneNum);
    } else {
      PENDING_CALLPHONE = new CallPhonePermissionRequest(target, phoneNum);
      ActivityCompat.requestPermissions(target, PERMISSION_CALLPHONE, REQUEST_CALLPHONE);
    }
  }

  static void onCallPhonePermissionResult(OnlineHelpDetailActivity target, int requestCode,
      int[] grantResults) {
    switch (requestCode) {
      case REQUEST_CALLPHONE: {
        // For targets below SDK 23, a missing permission is reported as denied straight away,
        // before grantResults is read.
        if (PermissionUtils.getTargetSdkVersion(target) < 23 && !PermissionUtils.hasSelfPermissions(target, PERMISSION_CALLPHONE)) {
          target.onCallDenied();
          return;
        }
        if (PermissionUtils.verifyPermissions(grantResults)) {
          if (PENDING_CALLPHONE != null) {
          	PENDING_CALLPHONE.grant();
          }
        } else {
          // If the system would show no rationale after a refusal, the user has chosen not to be
          // asked again, so onCallNeverAskAgain is used instead of onCallDenied.
          if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_CALLPHONE)) {
            target.onCallNeverAskAgain();
          } else {
            target.onCallDenied();
          }
        }

        // Cleared after each handled result, so a later grant cannot replay an old phone number.
        PENDING_CALLPHONE = null;
        break;
      }
      default: {
        break;
      }
    }
  }

  private static final class CallPhonePermissionRequest implements GrantableRequest {
    private final WeakReference<OnlineHelpDetailActivity> weakTarget;

    private final String phoneNum;

    private CallPhonePermissionRequest(OnlineHelpDetailActivity target, String phoneNum) {
      this.weakTarget = new WeakReference<OnlineHelpDetailActivity>(target);
     this.phoneNum = phoneNum;
    }

    @Override
    public void grant() {
      OnlineHelpDetailActivity target = weakTarget.get();
      if (target == null) return;

      target.callPhone(phoneNum);
    }

    @Override
    public void cancel() {
      OnlineHelpDetailActivity target = weakTarget.get();
      if (target == null) return;

      target.onCallDenied();
    }

    @Override
    public void proceed() {
      OnlineHelpDetailActivity target = weakTarget.get();
      if (target == null) return;

      ActivityCompat.requestPermissions(target, PERMISSION_CALLPHONE, REQUEST_CALLPHONE);
    }
  }
}
