package com.garneno.mdt.finance.record

/**
 * Declares no members; list rows are LoanRecordHead and LoanRecordContent.
 */
class LoanRecord
