/*
 * Tells whether a Context is still usable for a request. It returns false only when the context is
 * an Activity, or a ContextWrapper whose direct base is one, that is finishing or destroyed. Every
 * other context, including null, yields true.
 */
package com.garneno.rzui.uidemo.uploadImage;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

public class ImageLoaderUtils {

    public static boolean assertValidRequest(Context context){
        if(context instanceof Activity){
            return !isDestroy((Activity)context);
        }else if(context instanceof ContextWrapper){
            ContextWrapper contextWrapper=(ContextWrapper)context;
            if(contextWrapper.getBaseContext()instanceof Activity){
                return !isDestroy((Activity) contextWrapper.getBaseContext());
            }
        }
        return true ;
    }

    private static boolean isDestroy(Activity activity){
        if(activity==null){
            return true;
        }
        return activity.isFinishing() || activity.isDestroyed();
    }
}
