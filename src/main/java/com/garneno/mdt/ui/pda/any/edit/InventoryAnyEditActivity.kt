package com.garneno.mdt.ui.pda.any.edit

/**
 * Intent extra key under which the good being edited is passed.
 */
const val EXTRAS_KEY_INVENTORY_ANY_EDIT_DATA = "inventoryGood"
