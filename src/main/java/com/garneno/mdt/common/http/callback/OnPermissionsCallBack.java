/*
 * Callback pair that signals the success or failure of a permissions step.
 */
package com.garneno.mdt.common.http.callback;

public interface OnPermissionsCallBack {
    void OnPermissionsSuccessListener();
    void OnPermissionsFailureListener();
}
