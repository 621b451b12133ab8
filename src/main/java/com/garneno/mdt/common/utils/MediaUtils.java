/*
 * Prepares picked images and videos for upload. getImgFileFromUri decodes an image from a Uri,
 * turns it upright with readDegree, and hands it to getFileFromBitmap to write as PNG into the app
 * cache directory. Other methods read a video's byte size and first frame. The failures these
 * methods catch come back as null or 0 rather than as exceptions.
 */
package com.garneno.mdt.common.utils;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.provider.OpenableColumns;
import android.text.TextUtils;

import androidx.exifinterface.media.ExifInterface;

import com.garneno.mdt.MdtApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * 上传前的本地图片、视频处理。生成的文件放在应用缓存目录。
 */
public class MediaUtils {

    /**
     * 读出 uri 指向的图片，按 rotatePath 文件的 EXIF 方向转正后存为 PNG 文件 fileName。
     * rotatePath 为空时不旋转。读取或写入失败返回 null。
     */
    public static File getImgFileFromUri(Context context, Uri uri, String fileName, String rotatePath) {
        Bitmap bitmap;
        // The stream closes right after decoding. A Uri the app may not read throws
        // SecurityException, which is caught like an I/O error.
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            bitmap = BitmapFactory.decodeStream(in);
        } catch (IOException | SecurityException e) {
            return null;
        }
        // decodeStream gives null for data it cannot decode, and also for a null stream.
        if (bitmap == null) {
            return null;
        }
        // Orientation is read from the rotatePath file, not from the Uri's stream; mirrored
        // orientations map to 0 in readDegree and are left as they are.
        int degree = TextUtils.isEmpty(rotatePath) ? 0 : readDegree(rotatePath);
        if (degree != 0) {
            Matrix matrix = new Matrix();
            matrix.postRotate(degree);
            // The rotated copy is a new bitmap whose width and height swap for 90 and 270 degrees.
            bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        }
        return getFileFromBitmap(bitmap, fileName);
    }

    /**
     * 视频文件的字节数，读不到时为 0。
     */
    public static long getVideoSize(Context context, Uri uri) {
        if (uri == null) {
            return 0;
        }
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{OpenableColumns.SIZE}, null, null, null)) {
            // The size column may be missing or null; then a file Uri falls back to the file
            // length.
            if (cursor != null && cursor.moveToFirst() && !cursor.isNull(0)) {
                return cursor.getLong(0);
            }
        } catch (RuntimeException ignored) {
        }
        if ("file".equals(uri.getScheme()) && uri.getPath() != null) {
            return new File(uri.getPath()).length();
        }
        return 0;
    }

    /**
     * 视频第一帧，读不到时为 null。
     */
    public static Bitmap getFirstFrame(String path) {
        if (TextUtils.isEmpty(path)) {
            return null;
        }
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            // At time 0 with OPTION_CLOSEST_SYNC this asks for the sync frame nearest the start;
            // the result may be null.
            return retriever.getFrameAtTime(0, MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
        } catch (RuntimeException e) {
            return null;
        } finally {
            // Guarded, so an exception from release cannot replace the frame already being
            // returned.
            try {
                retriever.release();
            } catch (IOException | RuntimeException ignored) {
            }
        }
    }

    /**
     * 把图片存为缓存目录下的 PNG 文件 fileName；bitmap 为空或写入失败返回 null。
     */
    public static File getFileFromBitmap(Bitmap bitmap, String fileName) {
        if (bitmap == null) {
            return null;
        }
        File file = new File(MdtApplication.getInstance().getCacheDir(), fileName);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality argument has no effect; an existing cache file with
            // the same name is overwritten.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.flush();
            return file;
        } catch (IOException e) {
            return null;
        }
    }

    private static int readDegree(String path) {
        try {
            int orientation = new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
                default:
                    return 0;
            }
        } catch (IOException e) {
            return 0;
        }
    }
}
