/*
 * Gates the activity's takePhoto and choosePic on runtime permissions. Each WithPermissionCheck
 * method runs its target at once when all listed permissions are held, and otherwise asks for them
 * under its own request code. The activity passes the system's answer to
 * onRequestPermissionsResult, which uses the request code to run the method again once everything
 * is granted.
 */
package com.synolix.dyspserver.mvp.police.ui;

import android.support.v4.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

final class PoliceOrderUpdateFeedbackActivityPermissionsDispatcher {
    private PoliceOrderUpdateFeedbackActivityPermissionsDispatcher() {
    }
    
    /**
     * The two request codes differ so the result handler can tell a camera request from an album
     * request.
     */
    private static final int REQUEST_TAKEPHOTO = 36;
    
    private static final int REQUEST_CHOOSEPIC = 37;
    
    /**
     * The camera path also needs storage, because the photo is written to a file on external
     * storage.
     */
    private static final String[] PERMISSION_TAKEPHOTO = new String[] {"android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"};
    
    private static final String[] PERMISSION_CHOOSEPIC = new String[] {"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"};
    
    static void takePhotoWithPermissionCheck(PoliceOrderUpdateFeedbackActivity target) {
        if (PermissionUtils.hasSelfPermissions(target, PERMISSION_TAKEPHOTO)) {
            target.takePhoto();
        } else {
            ActivityCompat.requestPermissions(target, PERMISSION_TAKEPHOTO, REQUEST_TAKEPHOTO);
        }
    }
    
    static void choosePicWithPermissionCheck(PoliceOrderUpdateFeedbackActivity target) {
        if (PermissionUtils.hasSelfPermissions(target, PERMISSION_CHOOSEPIC)) {
            target.choosePic();
        } else {
            ActivityCompat.requestPermissions(target, PERMISSION_CHOOSEPIC, REQUEST_CHOOSEPIC);
        }
    }
    
    static void onRequestPermissionsResult(PoliceOrderUpdateFeedbackActivity target, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_TAKEPHOTO:
            // Below target SDK 23 permissions are granted at install time, so if they are still
            // missing the handler returns without calling anything.
            if (PermissionUtils.getTargetSdkVersion(target) < 23 && !PermissionUtils.hasSelfPermissions(target, PERMISSION_TAKEPHOTO)) {
                return;
            }
            // Only a full grant runs the method. A denial reaches onNeverAskAgain or
            // onPermissionDenied.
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
            // For the album, a refusal runs no handler; only a full grant reaches choosePic.
            if (PermissionUtils.verifyPermissions(grantResults)) {
                target.choosePic();
            }
            break;
            default:
            break;
        }
    }
}
