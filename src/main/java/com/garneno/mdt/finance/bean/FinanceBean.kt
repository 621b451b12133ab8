/*
 * Declares an empty class with no fields or behaviour.
 */
package com.garneno.mdt.finance.bean

class FinanceBean
