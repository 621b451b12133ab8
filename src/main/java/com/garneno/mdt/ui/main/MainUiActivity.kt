package com.garneno.mdt.ui.main

/**
 * Shared key string; senders and readers must use this value.
 */
const val MAIN_PATH_EXTRA = "mainPath"
