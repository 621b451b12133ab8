/*
 * Marker supertype, so one varargs list can hold mixed request callbacks.
 */
package com.garneno.mdt.common.http.callback;

public interface OnBaseCallBack {
}
