/*
 * Renders each cell of an upload grid from an UploadEntity, choosing one of five layouts by the
 * entity's status: an add tile with a remaining count, an in-progress tile with a spinning status
 * icon, a retry tile, a finished thumbnail, or a not-uploaded placeholder. Rows are recycled, so
 * each handler sets the visibility of the child views it relies on; a view it leaves untouched
 * keeps the previous item's state. The in-progress handler keeps its attach listener in the row's
 * tag, and the upload and retry handlers remove that listener on the next bind. Click targets are
 * registered after the layout is chosen.
 */
package com.garneno.mdt.employee.task;

import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garneno.mdt.R;
import com.garneno.mdt.common.utils.GlideUtils;
import com.garneno.mdt.common.utils.MediaUtils;
import com.garneno.mdt.employee.task.upload.UploadEntity;
import com.zhihu.matisse.internal.utils.PathUtils;

public class UploadAdapter extends BaseQuickAdapter<UploadEntity, BaseViewHolder> {
    public UploadAdapter() {
        super(R.layout.item_upload);
    }

    @Override
    protected void convert(BaseViewHolder helper, UploadEntity item) {
        // A status matching none of the five cases changes no views, so the recycled row keeps its
        // last layout, though the click registration below still runs.
        switch (item.status){
            case UploadEntity.STATUS_ADD:
                handlerAdd(helper, item);
                break;
            case UploadEntity.STATUS_UPLOAD:
                handlerUpload(helper, item);
                break;
            case UploadEntity.STATUS_RETRY:
                handlerRetry(helper, item);
                break;
            case UploadEntity.STATUS_NORMAL:
                handlerNormal(helper, item);
                break;
            case UploadEntity.STATUS_NOT_UPLOADED:
                handlerNotUploaded(helper, item);
                break;
        }
        // Editable items expose the add tile, status icon, delete icon and image as click targets,
        // while completed items expose only the image; when both flags are set, iv_img is
        // registered by both branches.
        if(item.canEdit){
            helper.addOnClickListener(R.id.cl_add, R.id.iv_status, R.id.iv_del, R.id.iv_img);
        }
        if(item.isComplete){
            helper.addOnClickListener(R.id.iv_img);
        }
    }

    /**
     * A finished item prefers its local uri over a remote URL; if it has neither, nothing new is
     * loaded into iv_img. For video, a local file's first frame is set as a bitmap, and a remote
     * item uses frameUrl rather than imageUrl.
     */
    private void handlerNormal(BaseViewHolder helper, UploadEntity item){
        helper.setGone(R.id.iv_img, true);
        helper.setGone(R.id.cover, false);
        helper.setGone(R.id.iv_status, false);
        helper.setGone(R.id.tv_status, false);
        helper.setGone(R.id.iv_del, false);
        helper.setGone(R.id.cl_add, false);
        if(item.isVideo){
            if(item.uri != null){
                helper.setImageBitmap(R.id.iv_img, MediaUtils.getFirstFrame(PathUtils.getPath(mContext, item.uri)));
            }else if(!TextUtils.isEmpty(item.frameUrl)) {
                GlideUtils.loadRemoteImage(mContext, item.frameUrl, helper.getView(R.id.iv_img));
            }
            helper.setGone(R.id.iv_play, true);
        }else {
            if(item.uri != null){
                GlideUtils.loadUri(mContext, item.uri, (ImageView) helper.getView(R.id.iv_img));
            }else if(!TextUtils.isEmpty(item.imageUrl)) {
                GlideUtils.loadRemoteImage(mContext, item.imageUrl, helper.getView(R.id.iv_img));
            }
            helper.setGone(R.id.iv_play, false);
        }
    }

    /**
     * The add tile shares the cl_add container with the not-uploaded state, so tv_not_uploaded is
     * hidden here and tv_count and iv_add are shown. For example, a leftCount of 3 ends the
     * two-line label with "（3个）" for video or "（3张）" for photos.
     */
    private void handlerAdd(BaseViewHolder helper, UploadEntity item){
        helper.setGone(R.id.iv_img, false);
        helper.setGone(R.id.cover, false);
        helper.setGone(R.id.iv_status, false);
        helper.setGone(R.id.tv_status, false);
        helper.setGone(R.id.iv_play, false);
        helper.setGone(R.id.iv_del, false);
        helper.setGone(R.id.cl_add, true);
        helper.setGone(R.id.tv_count, true);
        helper.setGone(R.id.iv_add, true);
        helper.setGone(R.id.tv_not_uploaded, false);
        if (item.isVideo) {
            helper.setText(R.id.tv_count, "上传视频\n（"+ item.leftCount + "个）");
        }else {
            helper.setText(R.id.tv_count, "上传照片\n（"+ item.leftCount + "张）");
        }
    }

    /**
     * An in-progress tile shows the local image under a cover, with a loading icon and status
     * text; the delete icon stays hidden while the upload runs.
     */
    private void handlerUpload(BaseViewHolder helper, UploadEntity item){
        helper.setGone(R.id.iv_img, true);
        helper.setGone(R.id.cover, true);
        helper.setGone(R.id.iv_status, true);
        helper.setGone(R.id.tv_status, true);
        helper.setGone(R.id.iv_play, false);
        helper.setGone(R.id.iv_del, false);
        helper.setGone(R.id.cl_add, false);
        GlideUtils.loadUri(mContext, item.uri, (ImageView) helper.getView(R.id.iv_img));
        helper.setImageResource(R.id.iv_status, R.drawable.icon_loading);
        helper.setText(R.id.tv_status, "上传中...");
        // The earlier listener is detached first; otherwise each rebind of the same itemView in
        // this state would add one more listener.
        if(helper.itemView.getTag() != null){
            helper.itemView.removeOnAttachStateChangeListener((View.OnAttachStateChangeListener) helper.itemView.getTag());
        }

        //旋转
        View.OnAttachStateChangeListener listener = new View.OnAttachStateChangeListener() {
            // The spin starts whenever the row is attached to a window, so a recycled row that
            // comes back on screen spins again; the null check keeps a running animation from
            // being restarted.
            @Override
            public void onViewAttachedToWindow(View v) {
                ImageView imageView = helper.getView(R.id.iv_status);
                if(imageView.getAnimation() == null){
                    // Pivot type 1 is Animation.RELATIVE_TO_SELF, so 0.5F on both axes turns the
                    // icon about its own centre, one full turn every 2000 ms, repeating without
                    // end at a constant speed.
                    RotateAnimation rotateAnimation = new RotateAnimation(0.0F, 360.0F, 1, 0.5F, 1, 0.5F);
                    rotateAnimation.setDuration(2000L);
                    rotateAnimation.setRepeatMode(Animation.RESTART);
                    rotateAnimation.setRepeatCount(Animation.INFINITE);
                    rotateAnimation.setInterpolator(new LinearInterpolator());
                    imageView.startAnimation(rotateAnimation);
                }
            }

            // Nothing is stopped on detach; the animation is cleared only in handlerRetry.
            @Override
            public void onViewDetachedFromWindow(View v) {

            }
        };
        helper.itemView.addOnAttachStateChangeListener(listener);
        // The tag holds the listener so that the next bind of this row, in the upload or retry
        // handler, can find it and remove it.
        helper.itemView.setTag(listener);
    }

    /**
     * A retry tile looks like the in-progress tile but shows the delete icon and a static retry
     * icon in place of the loading one.
     */
    private void handlerRetry(BaseViewHolder helper, UploadEntity item){
        helper.setGone(R.id.iv_img, true);
        helper.setGone(R.id.cover, true);
        helper.setGone(R.id.iv_status, true);
        helper.setGone(R.id.tv_status, true);
        helper.setGone(R.id.iv_play, false);
        helper.setGone(R.id.iv_del, true);
        helper.setGone(R.id.cl_add, false);
        GlideUtils.loadUri(mContext, item.uri,  (ImageView) helper.getView(R.id.iv_img));
        if(helper.itemView.getTag() != null){
            helper.itemView.removeOnAttachStateChangeListener((View.OnAttachStateChangeListener) helper.itemView.getTag());
            // The tag is cleared so that a later upload bind does not try to remove a listener
            // that is already gone.
            helper.itemView.setTag(null);
        }
        // The rotation repeats indefinitely, so without this call the retry icon would keep
        // spinning from the earlier upload state.
        helper.getView(R.id.iv_status).clearAnimation();
        helper.setImageResource(R.id.iv_status, R.drawable.icon_retry);
        helper.setText(R.id.tv_status, "点击重试");
    }

    /**
     * Reuses the cl_add container but swaps the count label and add icon for the tv_not_uploaded
     * text.
     */
    private void handlerNotUploaded(BaseViewHolder helper, UploadEntity item){
        helper.setGone(R.id.iv_img, false);
        helper.setGone(R.id.cover, false);
        helper.setGone(R.id.iv_status, false);
        helper.setGone(R.id.tv_status, false);
        helper.setGone(R.id.iv_play, false);
        helper.setGone(R.id.iv_del, false);
        helper.setGone(R.id.cl_add, true);
        helper.setGone(R.id.tv_count, false);
        helper.setGone(R.id.iv_add, false);
        helper.setGone(R.id.tv_not_uploaded, true);
    }
}
