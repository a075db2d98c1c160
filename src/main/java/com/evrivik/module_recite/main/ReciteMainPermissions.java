/*
 * Sends the fragment's runtime permission request, and its result for the four permissions, to the
 * matching granted, denied or never-ask-again callback. A single request code pairs each request
 * with its result.
 */
package com.evrivik.module_recite.main;

import android.Manifest;

import androidx.annotation.NonNull;

import permissions.dispatcher.PermissionUtils;

final class ReciteMainPermissions {

    private static final String[] PERMISSIONS = new String[]{Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.ACCESS_COARSE_LOCATION};

    /**
     * The request code for this request. Results that carry any other code are ignored.
     */
    private static final int REQUEST_CODE = 0;

    private ReciteMainPermissions() {
    }

    /**
     * A refused grant counts as never-ask-again when no rationale may be shown for these
     * permissions. Otherwise it counts as a plain denial.
     */
    static void handlePermissionResult(@NonNull ReciteMainFragment target, int requestCode,
            @NonNull int[] grantResults) {
        if (requestCode == REQUEST_CODE) {
            if (PermissionUtils.verifyPermissions(grantResults)) {
                target.onPermissionsGranted();
            } else {
                if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSIONS)) {
                    target.onNeverAskAgainPermissions();
                } else {
                    target.onPermissionsDenied();
                }
            }
        }
    }

    static void requestPermissionsWithCheck(@NonNull ReciteMainFragment target) {
        // Skips the system dialog and calls the granted callback directly when all four are
        // already held.
        if (PermissionUtils.hasSelfPermissions(target.requireActivity(), PERMISSIONS)) {
            target.onPermissionsGranted();
        } else {
            target.requestPermissions(PERMISSIONS, REQUEST_CODE);
        }
    }
}
