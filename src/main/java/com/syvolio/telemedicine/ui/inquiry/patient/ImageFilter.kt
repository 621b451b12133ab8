package com.syvolio.telemedicine.ui.inquiry.patient

/**
 * The picture filter of the ERP input screen's picker (PNG and JPEG only), under the name that
 * screen uses; it is MatisseImageFilter.
 */
typealias ImageFilter = MatisseImageFilter
