package com.garneno.mdt;

import android.webkit.WebView;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowWebView;

/**
 * The host has no per-process WebView data directories, nor the /proc entry from which the app reads its process name
 * (it reads none here and hands WebView a null suffix); the suffix is taken and left unused.
 */
@Implements(WebView.class)
public class HostWebView extends ShadowWebView {
    @Implementation
    protected static void setDataDirectorySuffix(String suffix) {
    }
}
