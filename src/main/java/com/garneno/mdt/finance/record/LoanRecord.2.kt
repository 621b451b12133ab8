package com.garneno.mdt.finance.record

/**
 * View-type keys for the loan list; the two values must stay distinct.
 */
const val ITEM_TYPE_HEAD = 1
const val ITEM_TYPE_CONTENT = 2
