// Stand-in for XPopup (com.lxj.xpopup), not served: a popup drawn inside the activity window. show()
// puts a full-screen frame over the activity's decor view (with the shadow colour behind the
// content), builds the content from getImplLayoutId() on first show and calls onCreate() once, runs
// the show animation, then calls onShow(). dismiss() runs the dismiss animation, removes the frame
// and calls onDismiss(), the XPopupCallback and any dismissWith action. A tap outside the content
// and the back key dismiss it unless the options say no. onDestroy() runs when the activity is
// destroyed.
package com.lxj.xpopup.core;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.animator.PopupAnimator;
import com.lxj.xpopup.animator.ScaleAlphaAnimator;
import com.lxj.xpopup.animator.TranslateAlphaAnimator;
import com.lxj.xpopup.enums.PopupAnimation;

public abstract class BasePopupView extends FrameLayout {
    private static final int STATUS_DISMISS = 0;
    private static final int STATUS_SHOWING = 1;
    private static final int STATUS_SHOW = 2;
    private static final int STATUS_DISMISSING = 3;

    public PopupInfo popupInfo;

    // Hides View's own mContext, which the SDK keeps hidden but android-all shows to the compiler: without it a Kotlin
    // popup's property of that name is read as the field from its subclasses (and fails there as a private field).
    private Context mContext;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private int status = STATUS_DISMISS;
    private boolean created;
    private FrameLayout popupContentView;
    private PopupAnimator animator;
    private Runnable dismissWithRunnable;
    private final Runnable afterShow = this::doAfterShow;
    private final Runnable afterDismiss = this::doAfterDismiss;

    public BasePopupView(@NonNull Context context) {
        super(context);
    }

    /** The layout of the popup's own content. */
    protected int getImplLayoutId() {
        return 0;
    }

    /** Called once, when the content has been built on first show. */
    protected void onCreate() {
    }

    protected void onShow() {
    }

    protected void onDismiss() {
    }

    protected void onDestroy() {
    }

    /** The animator of the content when the builder set no PopupAnimation; null for none. */
    protected PopupAnimator getPopupAnimator() {
        return null;
    }

    /** The frame that holds the content; it is what the animators move. */
    public View getPopupContentView() {
        return popupContentView;
    }

    /** Builds the content inside container; by default from getImplLayoutId(). */
    protected View onCreateImplView(FrameLayout container) {
        int layoutId = getImplLayoutId();
        return layoutId == 0 ? null : LayoutInflater.from(getContext()).inflate(layoutId, container, false);
    }

    /** Where the content frame sits in the full-screen popup; centred by default. */
    protected FrameLayout.LayoutParams popupContainerParams() {
        return new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
    }

    public BasePopupView show() {
        Activity activity = findActivity(getContext());
        if (activity == null) {
            throw new IllegalStateException("a popup needs an Activity context");
        }
        if (popupInfo == null) {
            popupInfo = new PopupInfo();
        }
        if (status == STATUS_SHOWING || status == STATUS_SHOW) {
            return this;
        }
        if (status == STATUS_DISMISSING) {
            handler.removeCallbacks(afterDismiss);
            doAfterDismiss();
        }
        if (!created) {
            created = true;
            popupContentView = new FrameLayout(getContext());
            View implView = onCreateImplView(popupContentView);
            if (implView != null) {
                popupContentView.addView(implView);
            }
            addView(popupContentView, popupContainerParams());
            setFocusableInTouchMode(true);
            setOnKeyListener(this::onKey);
            watchLifecycle(activity);
            onCreate();
            if (popupInfo.xPopupCallback != null) {
                popupInfo.xPopupCallback.onCreated();
            }
        }
        status = STATUS_SHOWING;
        if (popupInfo.xPopupCallback != null) {
            popupInfo.xPopupCallback.beforeShow();
        }
        setBackgroundColor(popupInfo.hasShadowBg ? XPopup.getShadowBgColor() : Color.TRANSPARENT);
        ViewGroup decorView = (ViewGroup) activity.getWindow().getDecorView();
        decorView.addView(this, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        requestFocus();
        animator = createAnimator();
        // The animators need the laid-out content.
        post(() -> {
            if (status != STATUS_SHOWING) {
                return;
            }
            if (animator != null) {
                animator.initAnimator();
                animator.animateShow();
            }
            handler.postDelayed(afterShow, animator == null ? 0 : animator.getDuration());
        });
        return this;
    }

    private PopupAnimator createAnimator() {
        PopupAnimation animation = popupInfo.popupAnimation;
        if (animation == null) {
            return getPopupAnimator();
        }
        switch (animation) {
            case ScaleAlphaFromCenter:
                return new ScaleAlphaAnimator(popupContentView, animation);
            case TranslateAlphaFromBottom:
            case TranslateAlphaFromTop:
                return new TranslateAlphaAnimator(popupContentView, animation);
            default:
                return null;
        }
    }

    private void doAfterShow() {
        if (status != STATUS_SHOWING) {
            return;
        }
        status = STATUS_SHOW;
        if (popupInfo.autoOpenSoftInput) {
            EditText editText = findFirstEditText(popupContentView);
            if (editText != null) {
                editText.requestFocus();
                InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
            }
        }
        onShow();
        if (popupInfo.xPopupCallback != null) {
            popupInfo.xPopupCallback.onShow();
        }
    }

    public void dismiss() {
        if (status == STATUS_DISMISS || status == STATUS_DISMISSING) {
            return;
        }
        status = STATUS_DISMISSING;
        handler.removeCallbacks(afterShow);
        View focused = findFocus();
        if (focused != null) {
            InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(focused.getWindowToken(), 0);
        }
        if (animator != null) {
            animator.animateDismiss();
        }
        handler.postDelayed(afterDismiss, animator == null ? 0 : animator.getDuration());
    }

    /** Dismisses, then runs the action once the popup is gone. */
    public void dismissWith(Runnable runnable) {
        dismissWithRunnable = runnable;
        dismiss();
    }

    public void delayDismiss(long delay) {
        handler.postDelayed(this::dismiss, delay);
    }

    private void doAfterDismiss() {
        status = STATUS_DISMISS;
        ViewGroup parent = (ViewGroup) getParent();
        if (parent != null) {
            parent.removeView(this);
        }
        onDismiss();
        if (popupInfo.xPopupCallback != null) {
            popupInfo.xPopupCallback.onDismiss();
        }
        Runnable runnable = dismissWithRunnable;
        dismissWithRunnable = null;
        if (runnable != null) {
            runnable.run();
        }
    }

    public boolean isShow() {
        return status == STATUS_SHOWING || status == STATUS_SHOW;
    }

    private boolean onKey(View v, int keyCode, KeyEvent event) {
        if (keyCode != KeyEvent.KEYCODE_BACK) {
            return false;
        }
        if (event.getAction() == KeyEvent.ACTION_UP && popupInfo.isDismissOnBackPressed
                && (popupInfo.xPopupCallback == null || !popupInfo.xPopupCallback.onBackPressed())) {
            dismiss();
        }
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_UP && popupInfo != null && popupInfo.isDismissOnTouchOutside) {
            Rect rect = new Rect();
            popupContentView.getHitRect(rect);
            if (!rect.contains((int) event.getX(), (int) event.getY())) {
                dismiss();
            }
        }
        // The popup takes every touch so the activity below gets none.
        return true;
    }

    private void watchLifecycle(Activity activity) {
        if (!(activity instanceof LifecycleOwner)) {
            return;
        }
        final Lifecycle lifecycle = ((LifecycleOwner) activity).getLifecycle();
        lifecycle.addObserver(new LifecycleEventObserver() {
            @Override
            public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
                if (event != Lifecycle.Event.ON_DESTROY) {
                    return;
                }
                lifecycle.removeObserver(this);
                handler.removeCallbacksAndMessages(null);
                ViewGroup parent = (ViewGroup) getParent();
                if (parent != null) {
                    parent.removeView(BasePopupView.this);
                }
                status = STATUS_DISMISS;
                onDestroy();
            }
        });
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    private static EditText findFirstEditText(View view) {
        if (view instanceof EditText) {
            return (EditText) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                EditText found = findFirstEditText(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
