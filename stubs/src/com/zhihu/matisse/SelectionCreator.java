// Stand-in for Matisse (com.zhihu.matisse), not served: the settings of one selection. forResult
// opens the system picker for the chosen types (and, with capture, offers the camera beside it);
// the filters and the maximum are applied when the result is read.
package com.zhihu.matisse;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.provider.OpenableColumns;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import com.zhihu.matisse.engine.ImageEngine;
import com.zhihu.matisse.filter.Filter;
import com.zhihu.matisse.internal.entity.CaptureStrategy;
import com.zhihu.matisse.internal.entity.IncapableCause;
import com.zhihu.matisse.internal.entity.Item;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public final class SelectionCreator {
    /** The selection last sent to the picker; its result is read against it. */
    static SelectionCreator active;

    private final Matisse matisse;
    private final Set<MimeType> mimeTypes;
    private final boolean mediaTypeExclusive;
    private final List<Filter> filters = new ArrayList<>();
    // The system picker draws its own grid: the grid's look (single type, counters, thumbnail scale,
    // engine, theme, cell size, orientation) is kept here but has nothing to apply to.
    private boolean showSingleMediaType;
    private boolean countable;
    private int maxSelectable = 1;
    private float thumbnailScale = 0.5f;
    private ImageEngine imageEngine;
    private boolean capture;
    private CaptureStrategy captureStrategy;
    private int themeId;
    private int gridExpectedSize;
    private int orientation;
    Context appContext;
    Uri captureUri;

    SelectionCreator(Matisse matisse, Set<MimeType> mimeTypes, boolean mediaTypeExclusive) {
        this.matisse = matisse;
        this.mimeTypes = mimeTypes;
        this.mediaTypeExclusive = mediaTypeExclusive;
    }

    public SelectionCreator showSingleMediaType(boolean showSingleMediaType) {
        this.showSingleMediaType = showSingleMediaType;
        return this;
    }

    public SelectionCreator countable(boolean countable) {
        this.countable = countable;
        return this;
    }

    public SelectionCreator maxSelectable(int maxSelectable) {
        // A maximum below one is raised to one here, while Matisse throws
        // IllegalArgumentException.
        this.maxSelectable = Math.max(1, maxSelectable);
        return this;
    }

    public SelectionCreator thumbnailScale(float scale) {
        // Any scale is stored here, while Matisse throws IllegalArgumentException for a scale
        // outside (0, 1].
        this.thumbnailScale = scale;
        return this;
    }

    public SelectionCreator imageEngine(ImageEngine imageEngine) {
        this.imageEngine = imageEngine;
        return this;
    }

    public SelectionCreator capture(boolean enable) {
        this.capture = enable;
        return this;
    }

    public SelectionCreator captureStrategy(CaptureStrategy captureStrategy) {
        this.captureStrategy = captureStrategy;
        return this;
    }

    public SelectionCreator theme(int themeId) {
        this.themeId = themeId;
        return this;
    }

    public SelectionCreator addFilter(Filter filter) {
        filters.add(filter);
        return this;
    }

    public SelectionCreator gridExpectedSize(int size) {
        this.gridExpectedSize = size;
        return this;
    }

    public SelectionCreator restrictOrientation(int orientation) {
        this.orientation = orientation;
        return this;
    }

    public void forResult(int requestCode) {
        Activity activity = matisse.getActivity();
        if (activity == null) {
            return;
        }
        appContext = activity.getApplicationContext();
        captureUri = null;
        boolean images = false;
        boolean videos = false;
        String[] types = new String[mimeTypes.size()];
        int i = 0;
        for (MimeType type : mimeTypes) {
            types[i++] = type.toString();
            images |= type.toString().startsWith("image/");
            videos |= type.toString().startsWith("video/");
        }
        Intent pick = new Intent(Intent.ACTION_GET_CONTENT);
        pick.addCategory(Intent.CATEGORY_OPENABLE);
        pick.setType(images && !videos ? "image/*" : videos && !images ? "video/*" : "*/*");
        pick.putExtra(Intent.EXTRA_MIME_TYPES, types);
        pick.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, maxSelectable > 1);

        Intent intent = pick;
        // With capture on but no CaptureStrategy, no camera is offered and nothing is thrown here,
        // while Matisse fails when capture is set without a strategy.
        if (capture && captureStrategy != null && images) {
            Uri output = newCaptureUri(activity);
            if (output != null) {
                Intent camera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                camera.putExtra(MediaStore.EXTRA_OUTPUT, output);
                camera.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent = Intent.createChooser(pick, null);
                intent.putExtra(Intent.EXTRA_INITIAL_INTENTS, new Intent[]{camera});
                captureUri = output;
            }
        }
        active = this;
        Fragment fragment = matisse.getFragment();
        if (fragment != null) {
            fragment.startActivityForResult(intent, requestCode);
        } else {
            activity.startActivityForResult(intent, requestCode);
        }
    }

    /** A file for the camera to write into, shared through the strategy's FileProvider. */
    private Uri newCaptureUri(Context context) {
        File dir = captureStrategy.isPublic
                ? Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
                : context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null || (!dir.exists() && !dir.mkdirs())) {
            return null;
        }
        File file = new File(dir, "JPEG_" + System.currentTimeMillis() + ".jpg");
        try {
            return FileProvider.getUriForFile(context, captureStrategy.authority, file);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    /** Keeps the Uris the filters accept, up to the maximum. */
    List<Uri> accept(List<Uri> uris) {
        List<Uri> accepted = new ArrayList<>();
        for (Uri uri : uris) {
            if (accepted.size() >= maxSelectable) {
                break;
            }
            if (appContext == null || uri.equals(captureUri) || passesFilters(uri)) {
                accepted.add(uri);
            }
        }
        return accepted;
    }

    private boolean passesFilters(Uri uri) {
        if (filters.isEmpty()) {
            return true;
        }
        ContentResolver resolver = appContext.getContentResolver();
        long size = 0;
        try (Cursor cursor = resolver.query(uri, new String[]{OpenableColumns.SIZE}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst() && !cursor.isNull(0)) {
                size = cursor.getLong(0);
            }
        } catch (RuntimeException ignored) {
            // no size known
        }
        Item item = new Item(resolver.getType(uri), uri, size);
        for (Filter filter : filters) {
            // A rejected item is only left out of the result here, and its cause is never shown to
            // the user as Matisse does.
            IncapableCause cause = filter.needFiltering(appContext, item) ? filter.filter(appContext, item) : null;
            if (cause != null) {
                return false;
            }
        }
        return true;
    }
}
