/*
 * Property key names for analytics event attributes.
 */
package com.garneno.mdt.zhuge;

public class ZGParams {
    // 设备id
    public static final String DEVICE_ID = "device_id";
    // 药店id
    public static final String PHARMACY_ID = "pharmacy_id";
}
