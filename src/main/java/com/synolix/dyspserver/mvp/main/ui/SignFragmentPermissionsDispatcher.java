/*
 * Runs the location-service start through a runtime permission check. The dispatch method starts
 * the service at once when fine location is already granted, and otherwise asks for it under
 * request code 18. onRequestPermissionsResult, fed by SignFragment, then maps the user's answer to
 * starting the service, the never-ask-again handler or the denied handler.
 */
package com.synolix.dyspserver.mvp.main.ui;

import android.support.v4.app.FragmentActivity;

import permissions.dispatcher.PermissionUtils;

final class SignFragmentPermissionsDispatcher {
    private static final int REQUEST_STARTLOCATIONSERVICE = 18;

    private static final String[] PERMISSION_STARTLOCATIONSERVICE = new String[] {"android.permission.ACCESS_FINE_LOCATION"};

    private SignFragmentPermissionsDispatcher() {
    }

    static void dispatchStartLocationServiceWithCheck(SignFragment target) {
        FragmentActivity activity = target.getActivity();
        if (PermissionUtils.hasSelfPermissions(activity, PERMISSION_STARTLOCATIONSERVICE)) {
            target.startLocationService();
        } else {
            // Asked through the fragment, so the answer comes back to
            // SignFragment.onRequestPermissionsResult.
            target.requestPermissions(PERMISSION_STARTLOCATIONSERVICE, REQUEST_STARTLOCATIONSERVICE);
        }
    }

    static void onRequestPermissionsResult(SignFragment target, int requestCode, int[] grantResults) {
        // Results with other request codes are ignored.
        if (requestCode == REQUEST_STARTLOCATIONSERVICE) {
            if (PermissionUtils.verifyPermissions(grantResults)) {
                target.startLocationService();
            } else if (!PermissionUtils.shouldShowRequestPermissionRationale(target.getActivity(), PERMISSION_STARTLOCATIONSERVICE)) {
                target.onLocationNeverAskAgain();
            } else {
                target.onLocationDenied();
            }
        }
    }
}
