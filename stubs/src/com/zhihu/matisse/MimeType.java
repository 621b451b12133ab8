// Stand-in for Matisse (com.zhihu.matisse), not served: the media types a selection may be limited
// to.
package com.zhihu.matisse;

import android.content.ContentResolver;
import android.net.Uri;
import android.webkit.MimeTypeMap;

import java.util.EnumSet;
import java.util.Locale;
import java.util.Set;

public enum MimeType {
    JPEG("image/jpeg"),
    PNG("image/png"),
    GIF("image/gif"),
    BMP("image/x-ms-bmp"),
    WEBP("image/webp"),
    MPEG("video/mpeg"),
    MP4("video/mp4"),
    QUICKTIME("video/quicktime"),
    THREEGPP("video/3gpp"),
    MKV("video/x-matroska"),
    WEBM("video/webm"),
    AVI("video/avi");

    private final String mimeTypeName;

    MimeType(String mimeTypeName) {
        this.mimeTypeName = mimeTypeName;
    }

    public static Set<MimeType> ofImage() {
        return EnumSet.of(JPEG, PNG, GIF, BMP, WEBP);
    }

    public static Set<MimeType> ofVideo() {
        return EnumSet.of(MPEG, MP4, QUICKTIME, THREEGPP, MKV, WEBM, AVI);
    }

    /**
     * Whether the file at uri is of this type: the resolver's type for content uris, else the type
     * its file extension maps to.
     */
    public boolean checkType(ContentResolver resolver, Uri uri) {
        if (uri == null) {
            return false;
        }
        String type = resolver == null ? null : resolver.getType(uri);
        if (type != null) {
            return mimeTypeName.equals(type);
        }
        String path = uri.getPath() != null ? uri.getPath() : uri.toString();
        int dot = path.lastIndexOf('.');
        if (dot < 0 || dot == path.length() - 1) {
            return false;
        }
        String extension = path.substring(dot + 1).toLowerCase(Locale.US);
        String fromExtension = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
        if (fromExtension != null) {
            return mimeTypeName.equals(fromExtension);
        }
        return mimeTypeName.endsWith("/" + extension);
    }

    @Override
    public String toString() {
        return mimeTypeName;
    }
}
