/*
 * Declares an empty class with no members.
 */
package com.garneno.mdt.common.http;

public class Constants {
}
