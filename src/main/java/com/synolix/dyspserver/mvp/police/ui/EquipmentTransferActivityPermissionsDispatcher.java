/*
 * Routes the activity's two fine-location entry points through a permission check. If the
 * permission is held, the method runs at once; otherwise Android is asked for it under a request
 * code, and the result callback maps that code back to the same method or to the denied handler.
 */
package com.synolix.dyspserver.mvp.police.ui;

import android.support.v4.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

final class EquipmentTransferActivityPermissionsDispatcher {
    /**
     * The separate codes 27 and 28 keep the two flows apart, although both ask for the same
     * permission.
     */
    private static final int REQUEST_STARTLOCATION = 27;

    private static final String[] PERMISSION_STARTLOCATION = new String[] {"android.permission.ACCESS_FINE_LOCATION"};

    private static final int REQUEST_LOCATION = 28;

    private static final String[] PERMISSION_LOCATION = new String[] {"android.permission.ACCESS_FINE_LOCATION"};
    private EquipmentTransferActivityPermissionsDispatcher() {
    }

    static void startLocationWithCheck(EquipmentTransferActivity target) {
        if (PermissionUtils.hasSelfPermissions(target, PERMISSION_STARTLOCATION)) {
            target.startLocation();
        } else {
            ActivityCompat.requestPermissions(target, PERMISSION_STARTLOCATION, REQUEST_STARTLOCATION);
        }
    }

    static void locationWithCheck(EquipmentTransferActivity target) {
        if (PermissionUtils.hasSelfPermissions(target, PERMISSION_LOCATION)) {
            target.location();
        } else {
            ActivityCompat.requestPermissions(target, PERMISSION_LOCATION, REQUEST_LOCATION);
        }
    }

    static void onRequestPermissionsResult(EquipmentTransferActivity target, int requestCode, int[] grantResults) {
        // Any refused permission goes to onLocationDenied whatever the code. When everything is
        // granted, an unrecognised code does nothing.
        if (!PermissionUtils.verifyPermissions(grantResults)) {
            target.onLocationDenied();
        } else if (requestCode == REQUEST_STARTLOCATION) {
            target.startLocation();
        } else if (requestCode == REQUEST_LOCATION) {
            target.location();
        }
    }

}
