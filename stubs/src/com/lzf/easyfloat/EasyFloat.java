// Stand-in for EasyFloat (com.lzf.easyfloat), not served: the library's entry point. init keeps the
// debug flag (debug makes floating views log where they settle); the stand-in has no app-wide
// floats, so the application itself is not needed.
package com.lzf.easyfloat;

import android.app.Application;

public final class EasyFloat {
    private static boolean debug;

    private EasyFloat() {
    }

    public static void init(Application application, boolean isDebug) {
        EasyFloat.debug = isDebug;
    }

    public static boolean isDebug() {
        return debug;
    }
}
