/*
 * Declares OperationalBean with no properties or methods.
 */
package com.garneno.mdt.finance.bean

class OperationalBean {

}
