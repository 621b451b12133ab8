/*
 * Loads images into ImageViews through Glide, with one method per kind of picture, each choosing
 * its own placeholder, error image and scaling. Most methods that take a String address pass it
 * through fullUrl. fullUrl leaves empty and http(s) addresses alone and joins other paths onto the
 * image domain from AppConfig, while imageDomain trims one trailing slash so exactly one slash
 * sits at the join. loadRemoteImage and the Uri methods skip that step, and initImageDomain always
 * prefixes the domain.
 */
package com.garneno.mdt.common.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;
import androidx.vectordrawable.graphics.drawable.Animatable2Compat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.garneno.mdt.R;
import com.garneno.mdt.common.http.AppConfig;

/**
 * 图片加载。接口返回的图片地址可能是完整地址，也可能是图片服务器上的相对路径；相对路径拼上图片域名后加载。
 */
public class GlideUtils {

    /**
     * 商品图，加载中与失败时显示“暂无图片”。
     */
    public static void initGoodsImage(Context context, String url, ImageView imageView) {
        // Glide.with ties the request to the given context's lifecycle, and into replaces any
        // earlier request on the same view.
        Glide.with(context).load(fullUrl(url))
                .placeholder(R.mipmap.no_img)
                .error(R.mipmap.no_img)
                .into(imageView);
    }

    /**
     * 商品图，同上；加载完成或失败时执行 done（此时图片尚未设到 imageView 上）。
     */
    public static void initGoodsImage(Context context, String url, ImageView imageView, Runnable done) {
        Glide.with(context).load(fullUrl(url))
                .placeholder(R.mipmap.no_img)
                .error(R.mipmap.no_img)
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        done.run();
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        done.run();
                        return false;
                    }
                })
                .into(imageView);
    }

    public static void initGoodsImage(Context context, String url, ImageView imageView,
                                      @Nullable Drawable placeholder, @Nullable Drawable error) {
        Glide.with(context).load(fullUrl(url))
                .placeholder(placeholder)
                .error(error)
                .into(imageView);
    }

    public static void initImage(Context context, String url, ImageView imageView) {
        Glide.with(context).load(fullUrl(url))
                .placeholder(R.drawable.placeholder)
                .error(R.drawable.placeholder)
                .into(imageView);
    }

    /**
     * 占位图与失败图为 0 时不显示。
     */
    public static void initImage(Context context, String url, ImageView imageView,
                                 @DrawableRes int placeholder, @DrawableRes int error) {
        Glide.with(context).load(fullUrl(url))
                .placeholder(placeholder)
                .error(error)
                .into(imageView);
    }

    /**
     * 本地图片或视频（取首帧）。
     */
    public static void initImage(Context context, Uri uri, ImageView imageView) {
        // The Uri goes to Glide unchanged, with no domain joined, so content and file Uris load
        // directly.
        Glide.with(context).load(uri)
                .placeholder(R.drawable.placeholder)
                .error(R.drawable.placeholder)
                .into(imageView);
    }

    /**
     * 上传后返回的相对路径，拼上图片域名。
     */
    public static void initImageDomain(Context context, String path, ImageView imageView) {
        // Unlike fullUrl, this prefixes the domain even to paths that already start with http, and
        // empty or null paths pass through unchanged. With a domain of D/ trimmed to D, both a.png
        // and /a.png become D/a.png.
        String url = TextUtils.isEmpty(path) ? path : imageDomain() + (path.startsWith("/") ? "" : "/") + path;
        Glide.with(context).load(url)
                .placeholder(R.drawable.placeholder)
                .error(R.drawable.placeholder)
                .into(imageView);
    }

    /**
     * 商品详情大图，完整显示不裁切。
     */
    public static void initDetailImage(Context context, String url, ImageView imageView) {
        Glide.with(context).load(fullUrl(url))
                .fitCenter()
                .placeholder(R.mipmap.no_img)
                .error(R.mipmap.no_img)
                .into(imageView);
    }

    /**
     * 活动封面，铺满裁切。
     */
    public static void initActImage(Context context, String url, ImageView imageView) {
        Glide.with(context).load(fullUrl(url))
                .centerCrop()
                .placeholder(R.drawable.placeholder)
                .error(R.drawable.placeholder)
                .into(imageView);
    }

    /**
     * 完整的网络地址，原样加载。
     */
    public static void loadRemoteImage(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url)
                .placeholder(R.drawable.placeholder)
                .error(R.drawable.placeholder)
                .into(imageView);
    }

    public static void loadUri(Context context, Uri uri, ImageView imageView) {
        Glide.with(context).load(uri)
                .placeholder(R.drawable.placeholder)
                .error(R.drawable.placeholder)
                .into(imageView);
    }

    /**
     * 会员头像，圆形裁切。
     */
    public static void loadMemberHead(Context context, String url, ImageView imageView) {
        Glide.with(context).load(fullUrl(url))
                .circleCrop()
                .placeholder(R.drawable.placeholder)
                .error(R.drawable.placeholder)
                .into(imageView);
    }

    /**
     * 订单来源渠道的标志；没有标志时清空图片。
     */
    public static void loadOrderSourceLogo(Context context, String url, ImageView imageView) {
        if (TextUtils.isEmpty(url)) {
            // Clearing first cancels any load still running for this view, so a late result from
            // an earlier address cannot fill a view that now has no logo.
            Glide.with(context).clear(imageView);
            imageView.setImageDrawable(null);
            return;
        }
        // With no placeholder or error image set, the view shows nothing while loading and stays
        // blank if the load fails.
        Glide.with(context).load(fullUrl(url)).into(imageView);
    }

    /**
     * GIF 只播放一遍，播完（或加载失败）后显示 endRes。
     */
    public static void loadGifOnce(Context context, @DrawableRes int gifRes, ImageView imageView, @DrawableRes int endRes) {
        // asGif makes the request decode a GifDrawable, which the listener needs in order to set
        // the loop count.
        Glide.with(context).asGif().load(gifRes)
                .listener(new RequestListener<GifDrawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<GifDrawable> target, boolean isFirstResource) {
                        imageView.setImageResource(endRes);
                        // Returning true marks the failure as handled, so Glide does not pass it
                        // on to the target, and the endRes set just above stays in the view.
                        return true;
                    }

                    @Override
                    public boolean onResourceReady(GifDrawable resource, Object model, Target<GifDrawable> target, DataSource dataSource, boolean isFirstResource) {
                        // Set here, before returning false lets Glide show and start the drawable,
                        // so the first play is already limited to one loop and the end callback is
                        // in place.
                        resource.setLoopCount(1);
                        resource.registerAnimationCallback(new Animatable2Compat.AnimationCallback() {
                            @Override
                            public void onAnimationEnd(Drawable drawable) {
                                // Runs when the single loop finishes and swaps the static endRes
                                // in over the finished GIF.
                                imageView.setImageResource(endRes);
                            }
                        });
                        return false;
                    }
                })
                .into(imageView);
    }

    private static String fullUrl(String url) {
        // Null, empty and absolute http or https addresses are returned untouched; the prefix
        // checks are case-sensitive.
        if (TextUtils.isEmpty(url) || url.startsWith("http://") || url.startsWith("https://")) {
            return url;
        }
        // Adds a slash only when the path lacks one: goods/1.jpg and /goods/1.jpg both become the
        // domain plus /goods/1.jpg.
        return imageDomain() + (url.startsWith("/") ? "" : "/") + url;
    }

    private static String imageDomain() {
        String domain = AppConfig.getInstance().getImageDOMAIN();
        // Drops one trailing slash, so a domain ending in a single slash does not produce a double
        // slash at the join.
        return domain.endsWith("/") ? domain.substring(0, domain.length() - 1) : domain;
    }
}
