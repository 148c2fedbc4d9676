/*
 * Checks and requests runtime permissions for the two photo sources of
 * EquipmentOrderAddRepairActivity. Each check method runs the activity's action at once when every
 * permission in its array is held, and otherwise asks for them under its own request code.
 * onRequestPermissionsResult maps that code back to the action or to a denial callback. The camera
 * path needs three permissions and the gallery path two.
 */
package com.synolix.dyspserver.mvp.police.ui;

import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

final class EquipmentOrderAddRepairActivityPermissionsDispatcher {
    /**
     * The two request codes differ so that onRequestPermissionsResult can tell which action asked.
     */
    private static final int REQUEST_TAKEPHOTO = 21;

    private static final String[] PERMISSION_TAKEPHOTO = {"android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"};

    private static final int REQUEST_CHOOSEPIC = 22;

    private static final String[] PERMISSION_CHOOSEPIC = {"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"};

    /**
     * Holds only static methods and is never instantiated.
     */
    private EquipmentOrderAddRepairActivityPermissionsDispatcher() {
    }

    static void checkChoosePicPermission(@NonNull EquipmentOrderAddRepairActivity target) {
        if (PermissionUtils.hasSelfPermissions(target, PERMISSION_CHOOSEPIC)) {
            target.choosePic();
        } else {
            ActivityCompat.requestPermissions(target, PERMISSION_CHOOSEPIC, REQUEST_CHOOSEPIC);
        }
    }

    static void onRequestPermissionsResult(@NonNull EquipmentOrderAddRepairActivity target,
                                           int requestCode, @NonNull int[] grantResults) {
        switch (requestCode) {
            case REQUEST_TAKEPHOTO:
                // For apps targeting below API 23 the grant array is not checked; if the
                // permissions are still missing the result is dropped with no callback.
                if (PermissionUtils.getTargetSdkVersion(target) < 23 && !PermissionUtils.hasSelfPermissions(target, PERMISSION_TAKEPHOTO)) {
                    return;
                }
                // Proceeds only when every requested permission was granted; a denial reaches
                // onNeverAskAgain or onPermissionDenied.
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.takePhoto();
                } else if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_TAKEPHOTO)) {
                    target.onNeverAskAgain();
                } else {
                    target.onPermissionDenied();
                }
                break;
            case REQUEST_CHOOSEPIC:
                if (PermissionUtils.getTargetSdkVersion(target) < 23 && !PermissionUtils.hasSelfPermissions(target, PERMISSION_CHOOSEPIC)) {
                    return;
                }
                // The gallery path has no never-ask branch: every denial goes to
                // onStoragePermissionDenied.
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.choosePic();
                } else {
                    target.onStoragePermissionDenied();
                }
                break;
            default:
                break;
        }
    }

    static void checkTakePhotoPermission(@NonNull EquipmentOrderAddRepairActivity target) {
        if (PermissionUtils.hasSelfPermissions(target, PERMISSION_TAKEPHOTO)) {
            target.takePhoto();
        } else {
            ActivityCompat.requestPermissions(target, PERMISSION_TAKEPHOTO, REQUEST_TAKEPHOTO);
        }
    }
}
