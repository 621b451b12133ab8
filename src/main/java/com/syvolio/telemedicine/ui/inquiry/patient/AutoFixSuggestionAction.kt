package com.syvolio.telemedicine.ui.inquiry.patient

/**
 * "自动修改并问诊": applies the suggested amount and submits again. The same action as
 * WesternIntelligentSuggestionAction (same constructor), under the name some copies of the input
 * screen use.
 */
typealias AutoFixSuggestionAction = WesternIntelligentSuggestionAction
