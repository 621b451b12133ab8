/*
 * Base activity that routes both setContentView(View) and setContentView(int) through one layout
 * path. That path can wrap the page under a status-bar layout, binds ButterKnife views and wires a
 * toolbar back button. It also owns a shared loading dialog with a 60-second auto-dismiss timer,
 * shows request failures as toasts, runs permission requests behind explanatory bottom popups, and
 * hides the soft keyboard on touch. The dialog timer, the dialog and the permission subscription
 * are released in onDestroy, so what is posted or subscribed here stops with the activity.
 */
package com.garneno.mdt.common.base;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import butterknife.ButterKnife;

import com.blankj.utilcode.util.KeyboardUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.garneno.mdt.R;
import com.garneno.mdt.common.http.callback.OnPermissionsCallBack;
import com.garneno.mdt.common.http.callback.OnRequest;
import com.garneno.mdt.common.http.callback.OnRequestException;
import com.garneno.rzui.bottomdialog.BottomDialogKt;
import com.garneno.rzui.navigationbar.MdtToolBar;
import com.syvolio.telemedicine.util.ToastUtil;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.disposables.Disposable;

/**
 * Implementing Constants lets subclasses use its constants unqualified. The OnRequest and
 * OnRequestException methods below map request start, completion and failure onto the loading
 * dialog and a toast.
 */
public class BaseActivity extends AppCompatActivity implements Constants, OnRequest, OnRequestException {

    /**
     * Lets a page observe every touch event the activity dispatches; the listener is set with
     * setIDispatchTouchEvent and is called before the event reaches any view.
     */
    public interface IDispatchTouchEvent {
        /*
         * 在Activity的dispatchTouchEvent中调用
         * */
        void dispatchTouchEventHandle(MotionEvent ev);
    }

    /**
     * Created lazily by showDialog and set back to null by dismissDialog and onDestroy, so at most
     * one loading dialog is held at a time.
     */
    private LoadingDialog loadingDialog;

    /**
     * Only the auto-dismiss timeouts are posted here, which is why dismissDialog and onDestroy can
     * remove every callback on it at once.
     */
    private final Handler mDialogHandler = new Handler();

    /**
     * 权限工具
     */
    private Disposable mPermissionsDisposable = null;

    /**
     * Assigned in onCreate, so initImmersionStyle must not run before onCreate.
     */
    protected ImmersionBar mImmersionBar;

    /***
     * 关闭字体缩放 正常字体
     */
    @Override
    public Resources getResources() {
        // A new default Configuration is applied on every call, so the system font-size setting is
        // undone each time resources are fetched.
        Resources resources = super.getResources();
        Configuration configuration = new Configuration();
        configuration.setToDefaults();//设置默认
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        return resources;
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mImmersionBar = ImmersionBar.with(this);
    }

    /***
     * 设置状态栏布局
     * @param parentView contentView
     */
    protected void setContentLayout(@NonNull View parentView) {
        // The wrapper is inflated on every call but used only when isUseImmersion returns true;
        // initImmersionStyle and setmImmersionBarColor rely on the R.id.statusBarView it is
        // expected to contain.
        LinearLayout immersionLayout = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.immersion_main_layout, null);
        if (isUseImmersion()) {
            super.setContentView(immersionLayout);
            // The page is added after the wrapper's existing children with full width and height,
            // so it sits below them.
            immersionLayout.addView(parentView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            initImmersionStyle();
        } else {
            // With isUseImmersion false, which is the default, the page becomes the content
            // directly and no status-bar wrapper exists.
            super.setContentView(parentView);
        }
        // Binding runs only after the content is set, so ButterKnife can find the annotated views
        // in the window.
        ButterKnife.bind(this);
        // 初始化带返回按钮的ToolBar
        initToolBar(parentView);
    }

    /***
     * 初始化带返回按钮的ToolBar
     * @param parentView 導航欄所在的layout
     */
    private void initToolBar(View parentView) {
        View toolBarLayout = parentView.findViewById(R.id.tool_bar);
        // Only a tool_bar view that is an MdtToolBar is wired; any other view with that id is left
        // alone.
        if (toolBarLayout instanceof MdtToolBar) {
            MdtToolBar mdtToolBar = (MdtToolBar) toolBarLayout;
            // The toolbar must contain an R.id.iv_back view, since the listener is set without a
            // null check.
            View ivBackView = mdtToolBar.findViewById(R.id.iv_back);
            ivBackView.setOnClickListener(v -> finish());
        }
    }

    /**
     * Both overloads end in setContentLayout, so subclasses calling either one get the same
     * wrapping, binding and toolbar setup.
     */
    @Override
    public void setContentView(View view) {
        setContentLayout(view);
    }

    @Override
    public void setContentView(int layoutResID) {
        // The layout is inflated with no parent, so the root's own layout parameters from XML are
        // not applied; setContentLayout supplies match-parent sizing when it wraps the view.
        setContentView(LayoutInflater.from(this).inflate(layoutResID, null));
    }

    /**
     * 沉浸式状态配置
     */
    protected void initImmersionStyle() {
        //状态栏深色字体   黑色字：true，白色字false
        //一部分手机不支持改变状态栏字体颜色，所以部分手机有黑影
        //注意此处可以配合navigationBarDarkIcon使用
        mImmersionBar
                .statusBarView(R.id.statusBarView)
                .statusBarDarkFont(true)
                //开启 android M 【M+】 以上对导航栏字体颜色的改变
                .navigationBarDarkIcon(true)
                //自动以颜色状态栏和字段颜色
                .autoDarkModeEnable(true)
                .autoStatusBarDarkModeEnable(true, 0f)
                //设置这个属性主要是用来防止白色沉浸式时顶部图片顶到屏幕顶部
                //如果发现你的页面主色调是白色的，则一定要加上这个透明度，否则你的顶部信息栏会和手机信息栏混为一体
                .statusBarAlpha(0.0f)
                .init();
    }

    protected void setmImmersionBarColor(int color) {
        // Only colours the view when isUseImmersion is true, the case in which setContentLayout
        // installed the wrapper holding statusBarView.
        if (isUseImmersion()) {
            View statusBarView = findViewById(R.id.statusBarView);
            statusBarView.setBackgroundColor(color);
        }
    }

    /**
     * Read only by dispatchTouchEvent; onTouchEvent hides the keyboard regardless of this flag.
     */
    private boolean needHiddenKeyBoard = true;

    /***
     * 按下时隐藏软键盘
     * @param event
     * @return
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // This runs only for touches no view consumed, so tapping empty space hides the keyboard.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                hideSoft();
            }
        }
        return super.onTouchEvent(event);
    }

    /***
     * 隐藏软键盘
     */
    protected void hideSoft() {
        InputMethodManager imm = (InputMethodManager) getApplication().getSystemService(Activity.INPUT_METHOD_SERVICE);
        // Hiding needs the focused view's window token, so with no focused view or no input method
        // service nothing happens.
        if (getCurrentFocus() != null && getCurrentFocus().getWindowToken() != null && imm != null) {
            //隐藏软键盘
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops any pending auto-dismiss so it cannot run after the activity is gone.
        mDialogHandler.removeCallbacksAndMessages(null);
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
        // Disposing the latest permission subscription keeps its callback from firing on a
        // destroyed activity.
        if (mPermissionsDisposable != null) {
            mPermissionsDisposable.dispose();
        }
    }

    /***
     * 显示加载框
     */
    public void showDialog() {
        // The dialog is reused while it exists, so repeated calls show the same instance.
        if (loadingDialog == null) {
            loadingDialog = LoadingDialog.create(this);
        }
        // Back presses and outside taps cannot close it, leaving dismissDialog or the timeout to
        // do so.
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.setCancelable(false);
        loadingDialog.show();
        // Each call posts its own timeout of 60 * 1000 = 60000 ms; the timeout dismisses but keeps
        // the instance, while dismissDialog removes every pending timeout.
        mDialogHandler.postDelayed(() -> {
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
        }, 60*1000);
    }

    /**
     * Unlike showDialog(), cancelability follows the argument and no timeout is posted, so a
     * non-cancelable dialog stays until dismissDialog.
     */
    public void showDialog(boolean isCanclable) {
        if (loadingDialog == null) {
            loadingDialog = LoadingDialog.create(this);
        }
        loadingDialog.setCanceledOnTouchOutside(isCanclable);
        loadingDialog.setCancelable(isCanclable);
        loadingDialog.show();
    }

    /***
     * 加载框消失
     */
    public void dismissDialog() {
        // Clearing the handler first stops an earlier timeout from acting on the next dialog;
        // nulling the field makes the next show create a fresh one.
        mDialogHandler.removeCallbacksAndMessages(null);
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    @Override
    public void onComplete() {
        // Paired with onSubscribe: a request shows the timed loading dialog when it starts and
        // dismisses it when it completes.
        dismissDialog();
    }

    @Override
    public void onSubscribe() {
        showDialog();
    }

    @Override
    public void onFailed(String msg, int errorCode) {
        // Only shows msg as a toast; errorCode is not used and the loading dialog is not touched
        // here.
        ToastUtil.showToast(this, msg);
    }

    /**
     * 请求多个权限
     *
     * @param callBack    回调
     * @param permissions 权限名
     */
    public void requestPermissionsCombined(OnPermissionsCallBack callBack, String... permissions) {
        // RxPermissions emits one boolean that is true only when every listed permission is
        // granted, so each request gives one success or one failure call; the field keeps only the
        // newest subscription for onDestroy.
        mPermissionsDisposable = new RxPermissions(this)
                .request(permissions)
                .subscribe(granted -> {
                    if (granted) {
                        callBack.OnPermissionsSuccessListener();
                    } else {
                        callBack.OnPermissionsFailureListener();
                    }
                });
    }

    /**
     * 检查多个权限 并请求权限
     *
     * @param permissions    权限名
     * @param permissionName 权限说明名字
     * @param permissionDesc 权限说明描述
     * @param callBack       回调
     */
    protected void checkPermissions(String[] permissions, String permissionName,
                                    String permissionDesc, OnPermissionsCallBack callBack) {
        // A null or empty array counts as granted, so the callback succeeds without any prompt.
        if (permissions == null || permissions.length == 0) {
            callBack.OnPermissionsSuccessListener();
            return;
        }
        boolean alreadyGranted = true;
        // The loop stops at the first permission not yet granted; with camera granted and storage
        // missing, alreadyGranted becomes false and the explanation popup is shown.
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                alreadyGranted = false;
                break;
            }
        }
        if (alreadyGranted) {
            callBack.OnPermissionsSuccessListener();
        } else {
            // The popup explains permissionName and permissionDesc; its confirm action starts the
            // system request and its cancel action goes straight to the denial popup.
            BottomDialogKt.showBottomPopup(BaseActivity.this,
                    "权限说明",
                    "授权",
                    "取消",
                    String.format("获取【%s】权限说明：\n%s\n请您确认授权，否则无法使用该功能。", permissionName, permissionDesc),
                    () -> {
                        // An IllegalStateException from starting the request is only printed, and
                        // then the callback is never called.
                        try {
                            mPermissionsDisposable = new RxPermissions(this)
                                    .request(permissions)
                                    .subscribe(granted -> {
                                        if (granted) {
                                            callBack.OnPermissionsSuccessListener();
                                        } else {
                                            // A refusal in the system dialog leads to the same
                                            // denial popup as cancelling the explanation.
                                            showPermDeniedDialog(permissionName, callBack);
                                        }
                                    });

                        } catch (IllegalStateException e) {
                            e.printStackTrace();
                        }

                        // The popup actions must return a value; none is used, so null is
                        // returned.
                        return null;
                    },
                    () -> {
                        showPermDeniedDialog(permissionName, callBack);
                        return null;
                    },
                    true, false, null, 0.6f);
        }
    }

    private void showPermDeniedDialog(String permissionName, OnPermissionsCallBack callBack) {
        // Tells the user where to enable the permission; OnPermissionsFailureListener is called
        // only from the confirm action, since the cancel action does nothing.
        BottomDialogKt.showBottomPopup(BaseActivity.this,
                "权限授权异常",
                "好的",
                "取消",
                String.format("无法获取【%s】权限，请前往手机设置中检查权限是否允许。", permissionName),
                () -> {
                    callBack.OnPermissionsFailureListener();
                    return null;
                },
                () -> null,
                true, true, null, 0.6f);
    }

    /***
     * 关闭触摸时自动隐藏键盘（默认开启）
     */
    public void disableHiddenKeyBoard() {
        needHiddenKeyBoard = false;
    }

    private IDispatchTouchEvent mIDispatchTouchEvent;

    /*这是一个接口 在基类调用 dispatchTouchEvent的时候去实现之*/
    public void setIDispatchTouchEvent(IDispatchTouchEvent mIDispatchTouchEvent) {
        this.mIDispatchTouchEvent = mIDispatchTouchEvent;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Runs before any view sees the event, so when enabled a touch down anywhere in the window
        // hides the keyboard, unlike onTouchEvent, which sees only unconsumed touches.
        if (needHiddenKeyBoard) {
            if (ev.getAction() == MotionEvent.ACTION_DOWN) {
                KeyboardUtils.hideSoftInput(this);
            }
        }
        try {
            //在dispatchTouchEvent 中调用，基类集中处理
            if (mIDispatchTouchEvent != null) {
                mIDispatchTouchEvent.dispatchTouchEventHandle(ev);
            }
            return super.dispatchTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
            // An IllegalArgumentException from the listener or from view dispatch is printed and
            // the event is reported as not handled.
            return false;
        }
    }

    /**
     * Subclasses return true to have setContentLayout wrap their page with the status-bar layout.
     */
    protected boolean isUseImmersion() {
        return false;
    }
}
