/*
 * Contract for showing a share dialog that takes a share callback, and for sharing a file from an
 * activity.
 */
package com.syvolio.telemedicine.service

import android.app.Activity

import androidx.appcompat.app.AppCompatActivity

import java.io.File

interface WXService {

    fun showShareDialog(activity: AppCompatActivity, shareBlock: () -> Unit)
    fun shareFile(activity: Activity, file: File)

}
