/*
 * Shows a full-screen pager with a "current/total" counter. The pages come from either a list of
 * image URLs, where entries ending in .pdf open in a PDF view, or a list of image Uris. The lists
 * and the start page arrive as Intent extras injected in onCreate, and imageUrl takes precedence
 * when both are set. Images load through Glide into a zoomable PhotoView. PDFs are kept on
 * external storage under a name derived from the URL's MD5 and are downloaded when that file is
 * missing. The save button writes the image, or each PDF page rendered to a bitmap, as a JPEG once
 * the storage permission callback succeeds. Tapping a page closes the screen.
 */
package com.garneno.mdt.common;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.pdf.PdfRenderer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;
import butterknife.BindView;
import butterknife.ButterKnife;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ToastUtils;
import com.bm.library.PhotoView;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.scroll.DefaultScrollHandle;
import com.garneno.mdt.MdtApplication;
import com.garneno.mdt.R;
import com.garneno.mdt.common.base.ImmersionActivity;
import com.garneno.mdt.common.http.callback.OnPermissionsCallBack;
import com.garneno.mdt.pdf.request.HttpHelp;
import com.garneno.mdt.pdf.request.widget.ProgressResponseBody;
import com.garneno.mdt.pdf.util.FileUtil;
import com.garneno.mdt.pdf.util.Md5Util;
import com.syvolio.telemedicine.widget.GlideApp;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subscribers.ResourceSubscriber;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import okhttp3.ResponseBody;

public class ZoomImagePageActivity extends ImmersionActivity {

    /**
     * Set only by injection from the launch extras. When both lists are null the pager has zero
     * pages and the counter keeps its layout text.
     */
    ArrayList<String> imageUrl;
    ArrayList<Uri> imageUri;
    /**
     * This is a zero-based start page, and the counter shows it plus one. For example, cutPosition
     * 2 with five images reads "3/5".
     */
    int cutPosition;
    /**
     * When true, only image pages hide their save button. loadViewPdf does not read this flag.
     */
    boolean hideSave = false;

    @BindView(R.id.pager)
    ViewPager pager;

    @BindView(R.id.tv_image_index)
    TextView tvImageIndex;


    /**
     * Holds the PDF download subscriptions so that onDestroy can dispose of them.
     */
    private CompositeDisposable mDisposable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zoom_image_viewpage);
        ButterKnife.bind(this);
        mDisposable = new CompositeDisposable();
        // Injection has to follow bind and come before the counter and the adapter read the
        // extras-backed fields.
        ARouter.getInstance().inject(this);
        if (imageUrl != null) {
            // The page listener is added only after setCurrentItem, so the first counter text
            // comes from here and not from onPageSelected.
            tvImageIndex.setText((cutPosition + 1) + "/" + imageUrl.size());
        } else if (imageUri != null) {
            tvImageIndex.setText((cutPosition + 1) + "/" + imageUri.size());
        }
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                // Uses the same precedence as instantiateItem: imageUrl wins over imageUri, and a
                // count of 0 means no page is ever requested.
                return imageUrl == null ? (imageUri == null ? 0 : imageUri.size()) : imageUrl.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object item) {
                return view == item;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                View view;
                if (imageUrl != null) {
                    String url = imageUrl.get(position);
                    // Only the case-sensitive suffix decides the PDF path, so a URL ending in
                    // ".PDF" goes to the image loader.
                    view = url.endsWith(".pdf") ? loadViewPdf(url) : loadViewImg(url);
                } else {
                    view = loadViewImg(imageUri.get(position));
                }
                container.addView(view);
                return view;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object item) {
                // Pages are not recycled. A dropped page is removed, and instantiateItem rebuilds
                // it later, which for PDFs repeats the cache-file check.
                container.removeView((View) item);
            }
        });
        // false skips the scroll animation. The call comes after setAdapter so that the pager has
        // pages to move to.
        pager.setCurrentItem(cutPosition, false);
        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                if (imageUrl != null) {
                    tvImageIndex.setText((position + 1) + "/" + imageUrl.size());
                } else if (imageUri != null) {
                    tvImageIndex.setText((position + 1) + "/" + imageUri.size());
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Wraps a single bitmap so that images and PDF pages share the list overload.
     */
    private boolean save(Bitmap bmp) {
        List<Bitmap> list = new ArrayList<Bitmap>() {{
            add(bmp);
        }};
        return save(list);
    }

    /**
     * The actual writing happens inside the permission callback, so the returned true only means
     * the request was made. The real outcome reaches the user by toast.
     */
    private boolean save(final List<Bitmap> bmps) {
        requestPermissionsCombined(new OnPermissionsCallBack() {
            @Override
            public void OnPermissionsSuccessListener() {

                // Files go to an "mdt" folder at the external storage root, the same folder
                // loadViewPdf uses for downloaded PDFs.
                File dir = new File(Environment.getExternalStorageDirectory(), "mdt");
                if (!dir.exists()) {
                    dir.mkdir();
                }
                boolean failed = false;
                for (Bitmap bmp : bmps) {
                    // Each name is "cfq_" plus the current time in milliseconds.
                    String fileName = "cfq_" + System.currentTimeMillis() + ".jpg";
                    File file = new File(dir, fileName);
                    try (FileOutputStream outStream = new FileOutputStream(file)) {
                        // A false result from compress becomes an exception, so the file counts as
                        // failed and is not announced to the gallery.
                        if (!bmp.compress(Bitmap.CompressFormat.JPEG, 100, outStream)) {
                            throw new IOException("JPEG not written");
                        }
                        outStream.flush();
                    } catch (Exception e) {
                        e.printStackTrace();
                        failed = true;
                        // A failed bitmap skips the media scan, but the loop goes on. A single
                        // failure makes the final toast report failure for the whole batch.
                        continue;
                    }
                    // 通知图库更新
                    Intent scannerIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                    // The scan broadcast makes the new JPEG visible to gallery apps.
                    scannerIntent.setData(Uri.fromFile(file));
                    sendBroadcast(scannerIntent);
                }
                ToastUtils.showShort(failed ? "保存失败" : "保存成功");
            }

            @Override
            public void OnPermissionsFailureListener() {
                ToastUtils.showShort("授权失败，无法保存");
            }
        }, Manifest.permission.WRITE_EXTERNAL_STORAGE);


        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing disposes of pending PDF downloads, so their callbacks no longer load into this
        // screen's views.
        if (mDisposable != null)
            mDisposable.clear();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only request code 1 gets a toast here. The granted message appears only when external
        // storage is mounted, and the super call runs for every code.
        switch (requestCode) {
            case 1:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) { // 允许权限
                    if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                        Toast.makeText(this, "获得授权", Toast.LENGTH_LONG).show();
                    }
                } else {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ToastUtils.showShort("您未授权存储权限将无法保存图片");
                        }
                    });

                }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * The parameter takes Object so that the same path serves both String URLs and Uris, which
     * Glide loads alike.
     */
    private View loadViewImg(Object url) {
        // One layout holds both a PhotoView and a PDFView. This path makes only the PhotoView
        // visible.
        final View view = LayoutInflater.from(this).inflate(R.layout.view_pdf_img, null);
        final PhotoView photoView = view.findViewById(R.id.photo_view);
        photoView.setVisibility(View.VISIBLE);
        photoView.enable();
        photoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ZoomImagePageActivity.this.finish();
            }
        });

        photoView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        final TextView tvSave = view.findViewById(R.id.tv_save);
        if (hideSave) {
            tvSave.setVisibility(View.GONE);
        }
        // Loading with the application instance ties the request to the app rather than to this
        // activity's lifecycle.
        GlideApp.with(MdtApplication.getInstance())
                .asBitmap()
                .load(url)
                .placeholder(R.drawable.placeholder)
                .error(R.drawable.placeholder)
                .into(new CustomTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull final Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        photoView.setImageBitmap(resource);

                        // The save listener is attached only after a bitmap arrives. Tapping save
                        // while loading, or after a failed load, does nothing.
                        tvSave.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (!save(resource)) {
                                    ToastUtils.showShort("保存失败");
                                }
                            }
                        });
                    }

                    @Override
                    public void onLoadStarted(@Nullable Drawable placeholder) {
                        photoView.setImageDrawable(placeholder);
                    }

                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        photoView.setImageDrawable(errorDrawable);
                    }


                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {

                    }

                });
        return view;
    }

    private View loadViewPdf(final String url) {
        // The cache name is the MD5 of the URL, so the same URL always maps to the same file and
        // later views read it from disk.
        String fileName = Md5Util.getMD5(url);
        final String suffix = ".pdf";
        File dir = new File(Environment.getExternalStorageDirectory(), "mdt");
        if (!dir.exists()) {
            dir.mkdir();
        }
        final File file = new File(dir.getPath(), fileName + suffix);

        View view = LayoutInflater.from(this).inflate(R.layout.view_pdf_img, null);
        PDFView pdfView = view.findViewById(R.id.pdf_view);
        pdfView.setVisibility(View.VISIBLE);
        pdfView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ZoomImagePageActivity.this.finish();
            }
        });
        final TextView tvSave = view.findViewById(R.id.tv_save);
        try {
            if (file.exists()) {
                // A cached file is shown at once, with page 0 first and a spacing of 10 between
                // pages.
                pdfView.fromFile(file)
                        .defaultPage(0)
                        .scrollHandle(new DefaultScrollHandle(this))
                        .spacing(10)// in dp
                        .load();
                tvSave.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        pdfToBitmap(file);
                    }
                });

            } else {


                // The download runs on an io thread and writes the body to the cache file there.
                // It then switches to the main thread to show the file. The progress callback is
                // empty.
                mDisposable.add(HttpHelp.getInstance().getFileApi(new ProgressResponseBody.ProgressListener() {
                    @Override
                    public void onProgress(long progress, long total, boolean done) {
                    }
                }).downloadPdf(url)
                        .subscribeOn(Schedulers.io())
                        .observeOn(Schedulers.io())
                        .map(new Function<ResponseBody, String>() {
                            @Override
                            public String apply(@NonNull ResponseBody responseBody) throws Exception {
                                return FileUtil.INSTANCE.writeFileToDisk(file.getPath(), responseBody);
                            }
                        })
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(new ResourceSubscriber<String>() {

                            @Override
                            public void onNext(String path) {
                                // An empty returned path leaves the page blank and the save button
                                // without a listener. Otherwise the cache file itself is loaded.
                                if (!TextUtils.isEmpty(path)) {
                                    pdfView.fromFile(file)
                                            .defaultPage(0)
                                            .scrollHandle(new DefaultScrollHandle(ZoomImagePageActivity.this))
                                            .spacing(10)// in dp
                                            .load();
                                    tvSave.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            pdfToBitmap(file);
                                        }
                                    });

                                }
                            }

                            // A failed download shows no message, and the page stays empty.
                            @Override
                            public void onError(Throwable t) {

                            }

                            @Override
                            public void onComplete() {

                            }
                        }));
            }


        } catch (Exception e) {
        }

        return view;
    }

    /**
     * Renders each page with PdfRenderer at screen density and saves each one as its own JPEG.
     * Below Lollipop it does nothing.
     */
    private void pdfToBitmap(File pdfFile) {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                PdfRenderer renderer = new PdfRenderer(ParcelFileDescriptor.open(pdfFile, ParcelFileDescriptor.MODE_READ_ONLY));
                try {
                Bitmap bitmap;
                final int pageCount = renderer.getPageCount();
                for (int i = 0; i < pageCount; i++) {
                    PdfRenderer.Page page = renderer.openPage(i);
                    try {
                    // The scale is densityDpi divided by 72 points per inch, using integer
                    // division, times the page size in points. At 440 dpi the factor is 6, so a
                    // 595x842 page becomes 3570x5052 pixels.
                    int width = getResources().getDisplayMetrics().densityDpi / 72 * page.getWidth();
                    int height = getResources().getDisplayMetrics().densityDpi / 72 * page.getHeight();
                    // PdfRenderer renders only into ARGB_8888 bitmaps.
                    bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                    Canvas canvas = new Canvas(bitmap);
                    // The white fill makes transparent areas of the page come out white in the
                    // JPEG.
                    canvas.drawColor(Color.WHITE);
                    canvas.drawBitmap(bitmap, 0, 0, null);
                    // The target rect matches the bitmap, so the page fills the whole bitmap.
                    page.render(bitmap, new Rect(0, 0, width, height), null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
                    // Each page is saved on its own, and save reports its own outcome.
                    save(bitmap);
                    } finally {
                        // Each page is closed before the next openPage, because PdfRenderer allows
                        // only one open page at a time.
                        page.close();
                    }
                }
                } finally {
                    renderer.close();
                }

            }

        } catch (Exception e) {
            // An exception ends the loop, so no later pages are rendered or saved.
            e.printStackTrace();
        }
    }
}
