/*
 * Describes one image or video entry for uploading. Both constructors are private, so entries are
 * built only through the static factories, which fix the status and flags for each kind: an add
 * slot, an already uploaded remote file, a local file being uploaded, or a not-uploaded
 * placeholder. Each kind has an image and a video form that differ in isVideo and in which URL
 * fields they fill.
 */
package com.garneno.mdt.employee.task.upload;

import android.net.Uri;

public class UploadEntity {

    /**
     * Status values stored in status; each factory below sets exactly one of ADD, NORMAL, UPLOAD
     * or NOT_UPLOADED.
     */
    public static final int STATUS_ADD = 1;

    public static final int STATUS_NORMAL = 2;

    public static final int STATUS_UPLOAD = 3;

    public static final int STATUS_RETRY = 4;

    public static final int STATUS_NOT_UPLOADED = 5;

    public boolean isVideo;

    public Uri uri;

    public String imageUrl;

    public String frameUrl;

    public String videoUrl;

    public boolean canEdit;

    public boolean isComplete;

    /**
     * Set only by the two add factories; every other factory passes 0.
     */
    public int leftCount;

    public int status;

    public String rotateUrl;

    //相对路径url
    public String relativeImageUrl;

    public static UploadEntity createImgAdd(int leftCount, boolean canEdit) {
        return new UploadEntity(false, STATUS_ADD, null, leftCount, null, null, null,
                        null, canEdit, false, null);
    }

    public static UploadEntity createVideoAdd(int leftCount, boolean canEdit) {
        return new UploadEntity(true, STATUS_ADD, null, leftCount, null, null, null,
                        null, canEdit, false, null);
    }

    /**
     * Remote entries start complete and not editable; the image form puts url in imageUrl, while
     * the video form fills videoUrl and frameUrl.
     */
    public static UploadEntity createImgRemote(String url) {
        return new UploadEntity(false, STATUS_NORMAL, null, 0, null, null,
                        url, null, false, true, null);
    }

    public static UploadEntity createVideoRemote(String videoUrl, String frameUrl) {
        return new UploadEntity(true, STATUS_NORMAL, null, 0, videoUrl, frameUrl,
                        null, null, false, true, null);
    }

    /**
     * Local uploads carry the picked Uri and start incomplete but editable; only the image form
     * keeps a rotateUrl.
     */
    public static UploadEntity createImgUpload(Uri uri, String rotateUrl) {
        return new UploadEntity(false, STATUS_UPLOAD, uri, 0, null, null,
                        null, null, true, false, rotateUrl);
    }

    public static UploadEntity createVideoUpload(Uri uri) {
        return new UploadEntity(true, STATUS_UPLOAD, uri, 0, null, null,
                        null, null, true, false, null);
    }

    public static UploadEntity createImgNotUploaded() {
        return new UploadEntity(false, STATUS_NOT_UPLOADED, null, 0, null, null,
                        null, null, false, false, null);
    }

    public static UploadEntity createVideoNotUploaded() {
        return new UploadEntity(true, STATUS_NOT_UPLOADED, null, 0, null, null,
                        null, null, false, false, null);
    }

    private UploadEntity() {
    }

    /**
     * Arguments map one to one onto fields in this order, and the factories pass them by position,
     * so reordering the parameters would silently swap same-typed values such as the four URL
     * strings.
     */
    private UploadEntity(boolean isVideo,
                    int status,
                    Uri uri,
                    int leftCount,
                    String videoUrl,
                    String frameUrl,
                    String imageUrl,
                    String relativeImageUrl,
                    boolean canEdit,
                    boolean isComplete,
                    String rotateUrl) {
        this.isVideo = isVideo;
        this.status = status;
        this.uri = uri;
        this.leftCount = leftCount;
        this.videoUrl = videoUrl;
        this.frameUrl = frameUrl;
        this.imageUrl = imageUrl;
        this.relativeImageUrl = relativeImageUrl;
        this.canEdit = canEdit;
        this.isComplete = isComplete;
        this.rotateUrl = rotateUrl;
    }

}
