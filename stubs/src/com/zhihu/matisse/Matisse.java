// Stand-in for Matisse (com.zhihu.matisse), not served: entry point of a media selection, which
// here is made in the system picker; the results are read back from the picker's result Intent.
package com.zhihu.matisse;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.Fragment;

import com.zhihu.matisse.internal.utils.PathUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public final class Matisse {
    private final WeakReference<Activity> activity;
    private final WeakReference<Fragment> fragment;

    private Matisse(Activity activity, Fragment fragment) {
        this.activity = new WeakReference<>(activity);
        this.fragment = new WeakReference<>(fragment);
    }

    public static Matisse from(Activity activity) {
        return new Matisse(activity, null);
    }

    public static Matisse from(Fragment fragment) {
        return new Matisse(fragment.getActivity(), fragment);
    }

    public SelectionCreator choose(Set<MimeType> mimeTypes) {
        return choose(mimeTypes, true);
    }

    public SelectionCreator choose(Set<MimeType> mimeTypes, boolean mediaTypeExclusive) {
        return new SelectionCreator(this, mimeTypes, mediaTypeExclusive);
    }

    Activity getActivity() {
        return activity.get();
    }

    Fragment getFragment() {
        return fragment.get();
    }

    /** The chosen items' Uris, kept to the last selection's filters and maximum. */
    public static List<Uri> obtainResult(Intent data) {
        // Here the Uris are read from the system picker's ClipData or data Uri, and filters and
        // the maximum drop items silently, while Matisse reads the list its own activity put in
        // the result extras and shows a filter's cause while the user picks.
        List<Uri> uris = new ArrayList<>();
        if (data != null) {
            ClipData clip = data.getClipData();
            if (clip != null) {
                for (int i = 0; i < clip.getItemCount(); i++) {
                    if (clip.getItemAt(i).getUri() != null) {
                        uris.add(clip.getItemAt(i).getUri());
                    }
                }
            } else if (data.getData() != null) {
                uris.add(data.getData());
            }
        }
        SelectionCreator spec = SelectionCreator.active;
        if (spec == null) {
            return uris;
        }
        if (uris.isEmpty() && spec.captureUri != null) {
            uris.add(spec.captureUri);
        }
        return spec.accept(uris);
    }

    /** The chosen items as file paths. */
    public static List<String> obtainPathResult(Intent data) {
        // Paths are worked out here through PathUtils, and a Uri with no path is left out, while
        // Matisse reads a path list its activity put in the extras.
        List<String> paths = new ArrayList<>();
        SelectionCreator spec = SelectionCreator.active;
        Context context = spec != null ? spec.appContext : null;
        for (Uri uri : obtainResult(data)) {
            String path = context != null ? PathUtils.getPath(context, uri)
                    : ("file".equals(uri.getScheme()) ? uri.getPath() : null);
            if (path != null) {
                paths.add(path);
            }
        }
        return paths;
    }
}
