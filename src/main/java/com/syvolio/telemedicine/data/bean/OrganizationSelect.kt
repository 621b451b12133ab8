/*
 * Adds a mutable selection flag, false by default, to Organization.
 */
package com.syvolio.telemedicine.data.bean

class OrganizationSelect : Organization() {
    var isSelected: Boolean = false
}
