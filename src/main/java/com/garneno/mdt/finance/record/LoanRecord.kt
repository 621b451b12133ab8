/*
 * Declares the view-type constants that select head and content rows in LoanRecordAdapter.
 */
package com.garneno.mdt.finance.record

class LoanRecord
const val ITEM_TYPE_HEAD = 1
const val ITEM_TYPE_CONTENT = 2
