/*
 * Declares an empty class with no members, constructor or behavior.
 */
package com.syvolio.telemedicine.base

class BaseActivityKt
