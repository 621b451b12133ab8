/*
 * Declares an empty public class with no fields, methods or behavior.
 */
package com.garneno.mdt.common.bean;

public class MediaData_$$ExternalSynthetic0 {
}
