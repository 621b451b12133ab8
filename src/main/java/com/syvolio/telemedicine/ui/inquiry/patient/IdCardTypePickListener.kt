package com.syvolio.telemedicine.ui.inquiry.patient

/**
 * The id-card type picker's listener under the name some copies of the input screen use; it is
 * IdCardTypeListener (same constructor and callback).
 */
typealias IdCardTypePickListener = IdCardTypeListener
