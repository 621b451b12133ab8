/*
 * Gathers static helpers for the keyboard, screen size, gallery images, number formatting, base64
 * bitmaps and an in-app upgrade. The upgrade path reads the installed version with getVersionName
 * and compares it in needUpdate. getUpgradeDir and getUpgradeApkFileName together locate the APK,
 * getPackageInfo reads the downloaded archive, and installApk hands it to the system installer.
 * INSTALL_PERMISS_CODE is the request code for both the install-permission settings screen and the
 * installer, so the caller's onActivityResult sees the same code for either.
 */
package com.garneno.mdt.common.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.provider.Settings;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;

import androidx.core.content.FileProvider;

import com.garneno.mdt.common.view.MsgDialog;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.text.DecimalFormat;

public class Utils {
    public static final int INSTALL_PERMISS_CODE = 9999;

    /**
     * 隐藏软键盘
     *
     * @param activity 当前页面activity
     */
    public static void hideSoftKeyBoard(Activity activity) {
        View focusedView = activity.getCurrentFocus();
        InputMethodManager inputMethodManager = (InputMethodManager)
                activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // With no focused view there is no window token to hide the keyboard from, so the call is
        // skipped.
        if (focusedView != null && inputMethodManager != null) {
            inputMethodManager.hideSoftInputFromWindow(focusedView.getWindowToken(),
                    InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }


    /**
     * 获取手机的宽高
     *
     * @param window 窗口
     * @return size[0] 宽 size[1]高
     */
    public static Integer[] getWidthAndHeight(Window window) {
        if (window == null) {
            return null;
        }
        Integer[] size = new Integer[2];
        DisplayMetrics displayMetrics = new DisplayMetrics();
        // getRealMetrics reports the full display including system bars, while getMetrics reports
        // the area available to the app.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // 可能有虚拟按键的情况
            window.getWindowManager().getDefaultDisplay().getRealMetrics(displayMetrics);
        } else {
            // 排除有虚拟按键3方案的尺寸
            window.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        }
        size[0] = displayMetrics.widthPixels;
        size[1] = displayMetrics.heightPixels;
        return size;
    }

    /**
     * Scan the gallery
     *
     * @param context   引用
     * @param photoPath 路径
     */
    public static void galleryAddPic(Context context, String photoPath) {
        Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        File f = new File(photoPath);
        mediaScanIntent.setData(Uri.fromFile(f));
        context.sendBroadcast(mediaScanIntent);
    }

    /**
     * Convert Double to String With given pattern
     *
     * @param doubleValue 数值
     * @return 数值String
     */
    public static String formatNumberString(double doubleValue) {
        // The pattern always shows two decimals and at least one integer digit: 0.5 becomes "0.50"
        // and 3.14159 becomes "3.14".
        return new DecimalFormat("#0.00").format(doubleValue);
    }


    /**
     * 获取app版本号
     *
     * @param context 应用程序上下文
     * @return 获取app版本号
     */
    public static String getVersionName(Context context) {
        String version_name = "";
        try {
            version_name = context.getPackageManager().getPackageInfo(
                    context.getPackageName(), 0).versionName;
        } catch (Exception e) {
            // On failure the empty string is returned, which needUpdate then splits and parses.
            e.printStackTrace();
        }
        return version_name;
    }

    /**
     * 判断是否需要更新
     *
     * @param context 应用程序上下文
     * @param oldV    待比较的新版本
     * @return 是否需要更新
     */
    public static boolean needUpdate(Context context, String oldV) {
        // Despite the names, oldString holds the installed version and oldV is the candidate. The
        // shorter one is padded with ".0" parts so both arrays have the same length: installed
        // "1.2" against "1.2.1" becomes "1.2.0", and the third part, 1 > 0, returns true.
        StringBuilder oldString = new StringBuilder(getVersionName(context));
        StringBuilder newV = new StringBuilder(oldV);
        int oldVSize = oldString.toString().split("\\.").length;
        int newVSize = newV.toString().split("\\.").length;
        String[] oldVNo;
        String[] newVNo;

        if (oldVSize > newVSize) {
            for (int i = 0; i < oldVSize - newVSize; i++) {
                newV.append(".0");
            }
            oldVNo = oldString.toString().split("\\.");
            newVNo = newV.toString().split("\\.");

        } else if (oldVSize < newVSize) {
            for (int i = 0; i < newVSize - oldVSize; i++) {
                oldString.append(".0");
            }
            oldVNo = oldString.toString().split("\\.");
            newVNo = newV.toString().split("\\.");

        } else {
            oldVNo = oldString.toString().split("\\.");
            newVNo = newV.toString().split("\\.");
        }

        for (int i = 0; i < newVNo.length; i++) {

            // Parts are compared as integers, so "1.10" is newer than "1.9". A non-numeric or
            // empty part makes Integer.valueOf throw NumberFormatException.
            if (Integer.valueOf(newVNo[i]) < Integer.valueOf(oldVNo[i])) {
                return false;
            } else if (Integer.valueOf(newVNo[i]) > Integer.valueOf(oldVNo[i])) {
                return true;
            }
        }

        // Equal versions reach this line and need no update.
        return false;
    }

    public static File getUpgradeDir(Context context) {
        // getExternalCacheDir returns null when shared storage is not available, so internal cache
        // is the fallback.
        File dir = context.getExternalCacheDir();
        if (dir == null) {
            dir = context.getCacheDir();
        }
        return dir;
    }

    public static String getUpgradeApkFileName(String versionName) {
        return "jzt_mdt_android_" + versionName + ".apk";
    }


    /**
     * 获取apk文件的包信息
     *
     * @param context 应用程序上下文
     * @return apk文件的包信息
     */
    public static PackageInfo getPackageInfo(Context context, File destFile) {
        if (destFile != null && destFile.exists()) {
            PackageManager packageManager = context.getPackageManager();
            // Reads package metadata straight from the APK file without installing it; a missing
            // file gives null.
            return packageManager.getPackageArchiveInfo(destFile.getAbsolutePath(), PackageManager.GET_ACTIVITIES);
        }
        return null;
    }


    /**
     * 安装Apk
     */
    public static void installApk(Context context, File apkFile, Activity activity) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // 由于没有在Activity环境下启动Activity,设置下面的标签
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) { //Android 8.0之后
            // Without permission to install unknown apps, a dialog is shown and the method
            // returns; installing again is left to the caller after the settings screen returns
            // with INSTALL_PERMISS_CODE.
            if (!context.getPackageManager().canRequestPackageInstalls()) {
                //判断安装授权
                MsgDialog dialog = new MsgDialog(context, "安装权限", "需要打开允许来自此来源，请去设置中开启此权限", new MsgDialog.OnClickListener() {
                    @Override
                    public void onClickOk() {
                        //注意这个是8.0新API
                        Uri packageURI = Uri.parse("package:" + context.getPackageName());
                        Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, packageURI);
                        activity.startActivityForResult(intent, INSTALL_PERMISS_CODE);
                    }

                    @Override
                    public void onClickCancel() {

                    }
                });
                dialog.setCancelButtonGone();
                dialog.setCancelable(false);
                dialog.show();
                return;
            }
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) { //Android 7.0之后
            //com.garneno.mdt.fileprovider在清单文件中定义
            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            Uri contentUri = FileProvider.getUriForFile(context, "com.garneno.mdt.fileprovider", apkFile);
            intent.setDataAndType(contentUri, "application/vnd.android.package-archive");
        } else {
            intent.setDataAndType(Uri.fromFile(apkFile), "application/vnd.android.package-archive");
        }
        activity.startActivityForResult(intent, INSTALL_PERMISS_CODE);
    }

    /**
     * base64转为bitmap
     *
     * @param base64Data
     * @return
     */
    public static Bitmap base64ToBitmap(String base64Data) {
        // Base64.decode throws IllegalArgumentException on bad input; bytes that are not an image
        // make decodeByteArray return null.
        byte[] bytes = Base64.decode(base64Data, Base64.DEFAULT);
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }


    /*保存图片到图库*/
    public static boolean saveImageToGallery(Context context, Bitmap bmp) {
        // 首先保存图片
        File appDir = new File(Environment.getExternalStorageDirectory(), "xxx");
        if (!appDir.exists()) {
            appDir.mkdir();
        }
        // The current time in milliseconds names the file, so repeated saves get distinct names
        // unless two fall in the same millisecond.
        String fileName = System.currentTimeMillis() + ".jpg";
        File file = new File(appDir, fileName);
        try {
            try (FileOutputStream fos = new FileOutputStream(file)) {
                bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                fos.flush();
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        // 其次把文件插入到系统图库
        try {
            // The written file is inserted into the system image store; false is returned if it
            // cannot be found.
            MediaStore.Images.Media.insertImage(context.getContentResolver(), file.getAbsolutePath(), fileName, null);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return false;
        }
        // 最后通知图库更新
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            MediaScannerConnection.scanFile(context, new String[]{file.getAbsolutePath()}, null, null);
        } else {
            Intent intent;
            if (file.isDirectory()) {
                intent = new Intent(Intent.ACTION_MEDIA_MOUNTED);
                intent.setClassName("com.android.providers.media", "com.android.providers.media.MediaScannerReceiver");
                intent.setData(Uri.fromFile(Environment.getExternalStorageDirectory()));
            } else {
                intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                intent.setData(Uri.fromFile(file));
            }
            context.sendBroadcast(intent);
        }
        // The local JPEG is deleted after the insert and scan. true means both the write and the
        // insert completed without an exception.
        file.delete();
        return true;
    }
}
