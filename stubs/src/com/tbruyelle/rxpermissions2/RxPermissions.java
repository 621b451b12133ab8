// Stand-in for RxPermissions (com.tbruyelle.rxpermissions2), not served: asks for permissions
// through the activity's result registry and reports each answer. Permissions already granted
// answer at once; the rest are asked together and answer when the user has replied.
package com.tbruyelle.rxpermissions2;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import io.reactivex.Observable;

public class RxPermissions {
    private static final AtomicInteger NEXT_KEY = new AtomicInteger();

    private final FragmentActivity activity;
    private final Fragment fragment;

    public RxPermissions(FragmentActivity activity) {
        this.activity = activity;
        this.fragment = null;
    }

    public RxPermissions(Fragment fragment) {
        this.activity = null;
        this.fragment = fragment;
    }

    private FragmentActivity host() {
        return activity != null ? activity : fragment.requireActivity();
    }

    public boolean isGranted(String permission) {
        return ContextCompat.checkSelfPermission(host(), permission) == android.content.pm.PackageManager.PERMISSION_GRANTED;
    }

    /** True once every permission is granted. */
    public Observable<Boolean> request(String... permissions) {
        return requestEach(permissions).toList().map(list -> {
            for (Permission p : list) {
                if (!p.granted) {
                    return false;
                }
            }
            return true;
        }).toObservable();
    }

    /** One Permission per name, in the order given. */
    public Observable<Permission> requestEach(String... permissions) {
        return Observable.create(emitter -> {
            FragmentActivity host = host();
            List<String> missing = new ArrayList<>();
            for (String name : permissions) {
                if (isGranted(name)) {
                    emitter.onNext(new Permission(name, true, false));
                } else {
                    missing.add(name);
                }
            }
            // An empty list of names only completes here, so request() then emits true, while
            // RxPermissions throws IllegalArgumentException when given no permission.
            if (missing.isEmpty()) {
                emitter.onComplete();
                return;
            }
            String key = "rxpermissions#" + NEXT_KEY.incrementAndGet();
            final ActivityResultLauncher<String[]>[] launcher = new ActivityResultLauncher[1];
            launcher[0] = host.getActivityResultRegistry().register(key,
                    new ActivityResultContracts.RequestMultiplePermissions(), (Map<String, Boolean> result) -> {
                        launcher[0].unregister();
                        for (String name : missing) {
                            boolean granted = Boolean.TRUE.equals(result.get(name)) || isGranted(name);
                            emitter.onNext(new Permission(name, granted,
                                    !granted && ActivityCompat.shouldShowRequestPermissionRationale(host, name)));
                        }
                        emitter.onComplete();
                    });
            launcher[0].launch(missing.toArray(new String[0]));
        });
    }

    /** One Permission standing for all the names. */
    public Observable<Permission> requestEachCombined(String... permissions) {
        return requestEach(permissions).toList().map(Permission::new).toObservable();
    }
}
