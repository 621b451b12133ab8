package com.syvolio.telemedicine.ui.inquiry.patient

/**
 * The picture filter of the case-record picker (PNG and JPEG only), under the name the input
 * screen uses; it is PatientImageFilter.
 */
typealias MediaFilter = PatientImageFilter
