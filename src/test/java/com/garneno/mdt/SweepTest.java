/*
 * Sweeps generated code and resources by reflection, in three tests. One takes layout ids from
 * each module's DataBinderMapperImpl, one loads every path from the three ARouter root tables, and
 * one matches layout files on disk against R.layout fields. Each test collects every failure,
 * formatted by describe, and asserts once at the end, so a single run reports all breakage.
 * Layouts inflate against the activity from host(), rebuilt whenever the application changes.
 * Routes open after a login; the main looper is drained after each, so late failures land on the
 * screen that caused them.
 */
package com.garneno.mdt;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.util.SparseIntArray;
import android.view.InflateException;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.enums.TypeKind;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;
import com.alibaba.android.arouter.launcher.ARouter;
import com.garneno.mdt.common.Login2Activity;
import com.garneno.mdt.common.bean.ErpType;
import com.garneno.mdt.common.utils.AccountManager;
import com.garneno.mdt.erpInfo.bean.ErpBindInfoFromMdt;
import com.garneno.mdt.common.utils.MLSPUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.TreeSet;

/**
 * The generated code and the resources it stands on, swept whole: each data-binding layout gives its binding with its
 * views, each route of the ARouter tables opens its screen, each own layout inflates. A failure lists everything that broke.
 */
@RunWith(RobolectricTestRunner.class)
public class SweepTest {

    @Test
    public void everyDataBindingLayoutGivesItsBindingWithItsViews() throws Exception {
        // An activity context is used so that layouts can resolve their theme attributes.
        LayoutInflater inflater = LayoutInflater.from(host());
        // The parent only supplies layout params; attachToParent is false, so nothing is added to
        // it.
        FrameLayout parent = new FrameLayout(host());
        List<String> broken = new ArrayList<>();
        int checked = 0;
        for (Class<?> mapper : new Class<?>[]{com.garneno.mdt.DataBinderMapperImpl.class, com.garneno.rzui.DataBinderMapperImpl.class,
                com.syvolio.telemedicine.DataBinderMapperImpl.class}) {
            // layoutsOf gives the keys of the mapper's static SparseIntArray, or an empty array
            // when none is found.
            for (int layoutId : layoutsOf(mapper)) {
                String name = host().getResources().getResourceEntryName(layoutId);
                checked++;
                try {
                    // A null binding means the mapper gave no binding for this layout id.
                    ViewDataBinding binding = DataBindingUtil.inflate(inflater, layoutId, parent, false);
                    if (binding == null) {
                        broken.add(name + ": no binding");
                        continue;
                    }
                    List<String> missing = new ArrayList<>();
                    // Walks from the generated binding class up to ViewDataBinding, because view
                    // fields may be declared at each level. Any instance View field still null
                    // after inflation is a view that was expected but not bound.
                    for (Class<?> c = binding.getClass(); c != ViewDataBinding.class; c = c.getSuperclass()) {
                        for (Field f : c.getDeclaredFields()) {
                            if (View.class.isAssignableFrom(f.getType()) && !Modifier.isStatic(f.getModifiers())) {
                                f.setAccessible(true);
                                if (f.get(binding) == null) {
                                    missing.add(f.getName());
                                }
                            }
                        }
                    }
                    if (!missing.isEmpty()) {
                        broken.add(name + ": views missing " + missing);
                    }
                } catch (Throwable e) {
                    broken.add(name + ": " + describe(e));
                }
            }
        }
        assertTrue(broken.size() + " broken:\n" + String.join("\n", broken), broken.isEmpty());
        // layoutsOf returns an empty array when no field is found, which would leave broken empty.
        // This floor keeps such a sweep from passing with nothing checked.
        assertTrue("the app's mapper lists its layouts", checked >= 202);
    }

    @Test
    public void everyRouteOpensItsScreen() throws Exception {
        // Logging in first gives routed screens a session; drain runs the home screen's pending
        // work before the sweep.
        AppDriver.start(AppDriver.login(Login2Activity.class, "store", "store123"));
        drain();
        // The ERP screens open only for an account with a bound ERP (the dashboard's gate); the bind is kept as the
        // dashboard keeps it once the bind list has loaded.
        AccountManager.getInstance().savaErpBindInfo(ERP, ErpType.LSERP);
        Map<String, RouteMeta> routes = new TreeMap<>();
        // Each root fills a map of group names to group classes. Each group is then instantiated
        // reflectively and adds its routes keyed by path. The TreeMap sorts the paths, so failures
        // are listed in path order.
        for (IRouteRoot root : new IRouteRoot[]{new com.alibaba.android.arouter.routes.ARouter$$Root$$app(),
                new com.alibaba.android.arouter.routes.ARouter$$Root$$telemedicine(), new com.alibaba.android.arouter.routes.ARouter$$Root$$rzui()}) {
            Map<String, Class<? extends IRouteGroup>> groups = new HashMap<>();
            root.loadInto(groups);
            for (Class<? extends IRouteGroup> group : groups.values()) {
                group.getConstructor().newInstance().loadInto(routes);
            }
        }
        // The floor guards against tables that load but hold nothing.
        assertTrue("the tables hold the routes", routes.size() >= 136);
        List<String> broken = new ArrayList<>();
        for (Map.Entry<String, RouteMeta> route : routes.entrySet()) {
            String path = route.getKey();
            RouteMeta meta = route.getValue();
            if (meta.getType() == RouteType.ACTIVITY) {
                // The route is first opened bare. If that fails and the route lists params or has
                // caller extras, it is tried again with them. It counts as broken only when both
                // attempts fail, and then both messages are joined.
                String first = openRoute(path, null);
                if (first != null && (meta.getParamsType() != null && !meta.getParamsType().isEmpty() || CALLER_EXTRAS.containsKey(path))) {
                    String second = openRoute(path, meta.getParamsType());
                    first = second == null ? null : first + " / with params: " + second;
                }
                if (first != null) {
                    broken.add(path + ": " + first);
                }
            } else if (meta.getType() == RouteType.FRAGMENT) {
                try {
                    // A fragment route's navigation returns a new instance rather than starting
                    // anything.
                    Object made = ARouter.getInstance().build(path).navigation();
                    if (!(made instanceof Fragment)) {
                        broken.add(path + ": no fragment (" + made + ")");
                        continue;
                    }
                    // Each fragment gets its own fresh host activity.
                    FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
                    // showNow and commitNow are both synchronous, so isAdded is meaningful once
                    // the looper has drained.
                    if (made instanceof DialogFragment) {
                        ((DialogFragment) made).showNow(activity.getSupportFragmentManager(), "sweep");
                    } else {
                        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, (Fragment) made).commitNow();
                    }
                    drain();
                    if (!((Fragment) made).isAdded()) {
                        broken.add(path + ": not attached");
                    }
                } catch (Throwable e) {
                    broken.add(path + ": " + describe(e));
                }
            }
        }
        assertTrue(broken.size() + " broken:\n" + String.join("\n", broken), broken.isEmpty());
    }

    @Test
    public void everyOwnLayoutInflates() throws Exception {
        Activity host = host();
        LayoutInflater inflater = LayoutInflater.from(host);
        TreeSet<String> own = new TreeSet<>();
        // The paths are relative to the working directory, so the test must run from the module
        // root; the assertion below fails otherwise.
        for (String dir : new String[]{"src/main/res", "src/main/res-rzui", "src/main/res-telemedicine"}) {
            File[] files = new File(dir, "layout").listFiles();
            assertTrue("no layouts in " + dir, files != null && files.length > 0);
            for (File f : files) {
                // Stripping .xml leaves the resource name that the R.layout field carries.
                own.add(f.getName().replaceFirst("\\.xml$", ""));
            }
        }
        List<String> broken = new ArrayList<>();
        for (Class<?> r : new Class<?>[]{com.garneno.mdt.R.layout.class, com.syvolio.telemedicine.R.layout.class, com.garneno.rzui.R.layout.class}) {
            for (Field f : r.getFields()) {
                // Removing the name means a layout listed in several R classes is inflated only
                // once. Names never removed have no R field and are reported after the loops.
                if (!own.remove(f.getName())) {
                    continue;
                }
                // A new parent for each layout keeps one layout's inflation from affecting the
                // next.
                FrameLayout parent = new FrameLayout(host);
                try {
                    try {
                        inflater.inflate(f.getInt(null), parent, false);
                    } catch (InflateException e) {
                        // A layout rooted in <merge /> can only inflate into an attached root, so
                        // it is retried with attach true; any other inflate error is rethrown.
                        if (!String.valueOf(e.getMessage()).contains("<merge />")) {
                            throw e;
                        }
                        inflater.inflate(f.getInt(null), parent, true);
                    }
                } catch (Throwable e) {
                    broken.add(f.getName() + ": " + describe(e));
                }
            }
        }
        for (String name : own) {
            broken.add(name + ": not in R.layout");
        }
        assertTrue(broken.size() + " broken:\n" + String.join("\n", broken), broken.isEmpty());
    }

    /** Builds the route as the app does and sets up the screen it starts; null when it opens, else what went wrong. */
    private static String openRoute(String path, Map<String, Integer> params) {
        try {
            MLSPUtil.put("APP_BACKGROUND_TIME_KEY", System.currentTimeMillis());
            Postcard postcard = ARouter.getInstance().build(path);
            if (params != null) {
                for (Map.Entry<String, Integer> p : params.entrySet()) {
                    // The params map holds TypeKind ordinals, and each kind gets a placeholder
                    // value. For example, an INT param gets withInt(key, 1), a boolean gets true,
                    // and an unlisted kind such as String gets "1".
                    switch (TypeKind.values()[p.getValue()]) {
                        case BOOLEAN: postcard.withBoolean(p.getKey(), true); break;
                        case BYTE: case SHORT: case INT: postcard.withInt(p.getKey(), 1); break;
                        case LONG: postcard.withLong(p.getKey(), 1L); break;
                        case FLOAT: case DOUBLE: postcard.withDouble(p.getKey(), 1d); break;
                        default: postcard.withString(p.getKey(), "1"); break;
                    }
                }
            }
            // Routes with caller extras get the bundle their caller gives, after the generated
            // params.
            if (CALLER_EXTRAS.containsKey(path)) {
                postcard.with(CALLER_EXTRAS.get(path));
            }
            // The earlier call takes away any intent left over, so the later one sees only what
            // this navigation started.
            AppDriver.nextStarted(null);
            postcard.navigation();
            Intent started = AppDriver.nextStarted(null);
            if (started == null) {
                return "nothing started";
            }
            @SuppressWarnings("unchecked")
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(started.getComponent().getClassName());
            Robolectric.buildActivity(type, started).setup();
            shadowOf(Looper.getMainLooper()).idle();
            return null;
        } catch (Throwable e) {
            // After a failure, the looper is drained so leftover work does not fail the next
            // route.
            drain();
            return describe(e);
        }
    }

    /**
     * The same bind info serves as the account's ERP bind and as the approval screens' erpUserInfo
     * extra.
     */
    private static final ErpBindInfoFromMdt ERP = new ErpBindInfoFromMdt(3101L, 2, "88001", "仁心药店", "renxin", "t88001");

    /** Extras that the app's callers always give and the route table doesn't list (ErpApprovalListFragment's item tap). */
    private static final Map<String, Bundle> CALLER_EXTRAS = new HashMap<>();

    static {
        // One bundle is shared by both approval routes.
        Bundle approval = new Bundle();
        approval.putInt("erpType", ErpType.LSERP.getKey());
        approval.putString("billNo", "CG20240001");
        approval.putParcelable("erpUserInfo", ERP);
        approval.putString("approvalType", "1");
        approval.putString("approvalTypeName", "采购订单");
        approval.putInt("approvalState", 0);
        CALLER_EXTRAS.put("/mdt/erpInfo/approval/ErpApprovalDetail", approval);
        CALLER_EXTRAS.put("/mdt/erpInfo/approval/ErpApprovalDetailItems", approval);
    }

    private static Activity host;

    private static Activity host() {
        // Robolectric gives each test a new application, so an activity from an earlier test is
        // replaced rather than reused.
        if (host == null || host.getApplication() != AppDriver.app()) {
            host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        }
        return host;
    }

    private static int[] layoutsOf(Class<?> mapper) throws Exception {
        // The first static SparseIntArray in the mapper holds its layout ids as keys.
        for (Field f : mapper.getDeclaredFields()) {
            if (f.getType() == SparseIntArray.class && Modifier.isStatic(f.getModifiers())) {
                f.setAccessible(true);
                SparseIntArray lookup = (SparseIntArray) f.get(null);
                int[] ids = new int[lookup.size()];
                for (int i = 0; i < ids.length; i++) {
                    ids[i] = lookup.keyAt(i);
                }
                return ids;
            }
        }
        return new int[0];
    }

    private static void drain() {
        try {
            shadowOf(Looper.getMainLooper()).idle();
        } catch (Throwable ignored) {
            // a late failure of the screen just opened is reported with it
        }
    }

    /** The root cause and the first frame of the project's own code it passed through. */
    private static String describe(Throwable e) {
        // The root cause is found by following getCause until it is null or points back to itself.
        Throwable root = e;
        while (root.getCause() != null && root.getCause() != root) {
            root = root.getCause();
        }
        String where = "";
        // Each throwable in the chain is searched, outermost first, for the first frame in
        // com.garneno or com.syvolio code. where stays empty when no such frame exists.
        for (Throwable t = e; t != null && where.isEmpty(); t = t.getCause() == t ? null : t.getCause()) {
            for (StackTraceElement s : t.getStackTrace()) {
                if (s.getClassName().startsWith("com.garneno") || s.getClassName().startsWith("com.syvolio")) {
                    where = " at " + s;
                    break;
                }
            }
        }
        return root.getClass().getSimpleName() + ": " + root.getMessage() + where;
    }
}
