/*
 * Gates the repair-submit activity's photo, picture and phone actions behind Android runtime
 * permissions. Each action has its own permission array and request code.
 * onRequestPermissionsResult uses the returned code to pick the case, then checks that every grant
 * succeeded. Only the phone action carries an argument. Its number is parked in the static
 * PENDING_CALLPHONE between the request and the result, and then cleared.
 */
package com.synolix.dyspserver.mvp.install.ui;

import android.support.v4.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.GrantableRequest;
import permissions.dispatcher.PermissionUtils;

/**
 * Runs the activity's photo, picture and phone actions behind a runtime permission check. An
 * action runs at once if every permission it needs is held. Otherwise a request goes out under
 * that action's own code, and onRequestPermissionsResult finishes the job.
 */
final class EquipmentRepairSubmitActivityPermissionsDispatcher {
  /**
   * Request codes 11 to 13 must stay distinct, because onRequestPermissionsResult tells the three
   * actions apart by code alone.
   */
  private static final int REQUEST_TAKEPHOTO = 11;

  private static final int REQUEST_CHOOSEPIC = 12;

  private static final int REQUEST_CALLPHONE = 13;

  /**
   * All three entries must be granted before takePhoto runs; the picture action needs only the two
   * storage ones.
   */
  private static final String[] PERMISSION_TAKEPHOTO = new String[] {"android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"};

  private static final String[] PERMISSION_CHOOSEPIC = new String[] {"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"};

  private static final String[] PERMISSION_CALLPHONE = new String[] {"android.permission.CALL_PHONE"};

  /**
   * Holds at most one pending phone call; a second callPhoneWithPermissionCheck before the result
   * arrives overwrites the first number.
   */
  private static GrantableRequest PENDING_CALLPHONE;

  private EquipmentRepairSubmitActivityPermissionsDispatcher() {
  }

  static void takePhotoWithPermissionCheck(EquipmentRepairSubmitActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_TAKEPHOTO)) {
      target.takePhoto();
    } else {
      ActivityCompat.requestPermissions(target, PERMISSION_TAKEPHOTO, REQUEST_TAKEPHOTO);
    }
  }

  static void choosePicWithPermissionCheck(EquipmentRepairSubmitActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_CHOOSEPIC)) {
      target.choosePic();
    } else {
      ActivityCompat.requestPermissions(target, PERMISSION_CHOOSEPIC, REQUEST_CHOOSEPIC);
    }
  }

  static void callPhoneWithPermissionCheck(EquipmentRepairSubmitActivity target, String phoneNum) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_CALLPHONE)) {
      target.callPhone(phoneNum);
    } else {
      // The permission request carries no payload, so the number is stored here and dialed from
      // grant() once the result comes back.
      PENDING_CALLPHONE = new CallPhonePermissionRequest(target, phoneNum);
      ActivityCompat.requestPermissions(target, PERMISSION_CALLPHONE, REQUEST_CALLPHONE);
    }
  }

  static void onRequestPermissionsResult(EquipmentRepairSubmitActivity target, int requestCode,
      int[] grantResults) {
    switch (requestCode) {
      case REQUEST_TAKEPHOTO:
      // Below target SDK 23, permissions are fixed at install time; if one is still missing, the
      // photo case returns here with no callback at all.
      if ((PermissionUtils.getTargetSdkVersion(target) < 23 && !PermissionUtils.hasSelfPermissions(target, PERMISSION_TAKEPHOTO))) {
          return;
        }
        // Every entry must be granted. A photo denial reaches onNeverAskAgain or
        // onPermissionDenied; a picture denial ends silently with no callback.
        if (PermissionUtils.verifyPermissions(grantResults)) {
          target.takePhoto();
        } else if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_TAKEPHOTO)) {
          target.onNeverAskAgain();
        } else {
          target.onPermissionDenied();
        }
      break;
      case REQUEST_CHOOSEPIC:
      if ((PermissionUtils.getTargetSdkVersion(target) < 23 && !PermissionUtils.hasSelfPermissions(target, PERMISSION_CHOOSEPIC))) {
          return;
        }
        if (PermissionUtils.verifyPermissions(grantResults)) {
          target.choosePic();
        }
      break;
      case REQUEST_CALLPHONE:
      if ((PermissionUtils.getTargetSdkVersion(target) < 23 && !PermissionUtils.hasSelfPermissions(target, PERMISSION_CALLPHONE))) {
          // Unlike the photo and picture cases, a missing permission below SDK 23 here still
          // reports onCallDenied before returning.
          target.onCallDenied();
          return;
        }
        if (PermissionUtils.verifyPermissions(grantResults)) {
          // grant() dials the stored number; it is skipped when no call is pending.
          if (PENDING_CALLPHONE != null) {
            PENDING_CALLPHONE.grant();
          }
        } else if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_CALLPHONE)) {
          target.onCallNeverAskAgain();
        } else {
          target.onCallDenied();
        }
        // Cleared after every outcome, so a later result under this code cannot dial an old
        // number.
        PENDING_CALLPHONE = null;
      break;
      default:
      break;
    }
  }

  /**
   * Holds the activity only through a WeakReference, so the static pending field does not keep a
   * finished activity alive; each method returns quietly once the activity has been collected.
   */
  private static final class CallPhonePermissionRequest implements GrantableRequest {
    private final WeakReference<EquipmentRepairSubmitActivity> weakTarget;

    private final String phoneNum;

    private CallPhonePermissionRequest(EquipmentRepairSubmitActivity target, String phoneNum) {
      this.weakTarget = new WeakReference<>(target);
      this.phoneNum = phoneNum;
    }

    /**
     * Re-sends the phone request under REQUEST_CALLPHONE, so its answer lands in the same case of
     * onRequestPermissionsResult.
     */
    @Override
    public void proceed() {
      EquipmentRepairSubmitActivity target = weakTarget.get();
      if (target == null) return;
      ActivityCompat.requestPermissions(target, PERMISSION_CALLPHONE, REQUEST_CALLPHONE);
    }

    /**
     * Reports the call as refused through onCallDenied.
     */
    @Override
    public void cancel() {
      EquipmentRepairSubmitActivity target = weakTarget.get();
      if (target == null) return;
      target.onCallDenied();
    }

    @Override
    public void grant() {
      EquipmentRepairSubmitActivity target = weakTarget.get();
      if (target == null) return;
      target.callPhone(phoneNum);
    }
  }
}
