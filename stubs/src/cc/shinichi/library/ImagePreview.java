// Stand-in for BigImageViewPager (cc.shinichi.library), not served: the settings of one image
// preview; start() opens the stand-in's ImagePreviewActivity, which reads them and clears them when
// it closes.
package cc.shinichi.library;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import cc.shinichi.library.view.ImagePreviewActivity;

public class ImagePreview {
    private static final ImagePreview INSTANCE = new ImagePreview();

    private WeakReference<Context> contextRef = new WeakReference<>(null);
    private final List<String> imageList = new ArrayList<>();
    private int index;
    private boolean showCloseButton;
    private boolean showDownButton = true;
    private boolean enableClickClose = true;
    private boolean enableDragClose;
    private boolean enableUpDragClose;

    public static ImagePreview getInstance() {
        return INSTANCE;
    }

    public ImagePreview setContext(Context context) {
        this.contextRef = new WeakReference<>(context);
        return this;
    }

    /** The image shown first. */
    public ImagePreview setIndex(int index) {
        this.index = index;
        return this;
    }

    public ImagePreview setImage(String image) {
        imageList.clear();
        imageList.add(image);
        return this;
    }

    public ImagePreview setImageList(List<String> images) {
        imageList.clear();
        if (images != null) {
            imageList.addAll(images);
        }
        return this;
    }

    public ImagePreview setShowCloseButton(boolean show) {
        this.showCloseButton = show;
        return this;
    }

    /** Whether a save button is offered; the stand-in's viewer has none, so it only records this. */
    public ImagePreview setShowDownButton(boolean show) {
        this.showDownButton = show;
        return this;
    }

    public ImagePreview setEnableClickClose(boolean enable) {
        this.enableClickClose = enable;
        return this;
    }

    /** Whether a downward swipe closes the preview. */
    public ImagePreview setEnableDragClose(boolean enable) {
        this.enableDragClose = enable;
        return this;
    }

    /** Whether an upward swipe closes the preview. */
    public ImagePreview setEnableUpDragClose(boolean enable) {
        this.enableUpDragClose = enable;
        return this;
    }

    public List<String> getImageList() {
        return imageList;
    }

    public int getIndex() {
        return imageList.isEmpty() ? 0 : Math.max(0, Math.min(index, imageList.size() - 1));
    }

    public boolean isShowCloseButton() {
        return showCloseButton;
    }

    public boolean isEnableClickClose() {
        return enableClickClose;
    }

    public boolean isEnableDragClose() {
        return enableDragClose;
    }

    public boolean isEnableUpDragClose() {
        return enableUpDragClose;
    }

    public void start() {
        Context context = contextRef.get();
        if (context == null || imageList.isEmpty()) {
            return;
        }
        Intent intent = new Intent(context, ImagePreviewActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /** Back to the defaults, once a preview has closed. */
    public void reset() {
        contextRef = new WeakReference<>(null);
        imageList.clear();
        index = 0;
        showCloseButton = false;
        showDownButton = true;
        enableClickClose = true;
        enableDragClose = false;
        enableUpDragClose = false;
    }
}
