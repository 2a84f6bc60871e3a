/*
 * request first checks every permission against the context; if all are held it answers true at
 * once without touching any fragment. Otherwise it finds or adds one headless PermissionsFragment
 * under a fixed tag and forwards the request, and that fragment's PublishSubject later emits the
 * combined answer from onRequestPermissionsResult. One fragment serves every request on the same
 * screen, so only the latest pending request gets an answer.
 */
package com.d.chongkk.android;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;
import android.util.Log;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

/**
 * Asks for runtime permissions and reports through RxJava: request(...) emits one Boolean, true
 * when every permission is granted, then completes. Permissions already held are answered at
 * once; the others are asked for through a headless fragment added to the screen, whose
 * permission result is emitted.
 */
public class RxPermissions {

    private static final String TAG = "RxPermissions";

    private final FragmentManager fragmentManager;
    private final Context context;
    private boolean logging;

    public RxPermissions(@NonNull FragmentActivity activity) {
        this.fragmentManager = activity.getSupportFragmentManager();
        this.context = activity;
    }

    public RxPermissions(@NonNull Fragment fragment) {
        // Uses the child fragment manager, so the headless fragment is attached inside this
        // fragment rather than its activity.
        this.fragmentManager = fragment.getChildFragmentManager();
        this.context = fragment.getActivity();
    }

    public void setLogging(boolean logging) {
        this.logging = logging;
    }

    public Observable<Boolean> request(final String... permissions) {
        if (isAllGranted(permissions)) {
            log("granted already: " + join(permissions));
            return Observable.just(true);
        }
        PermissionsFragment fragment = (PermissionsFragment) fragmentManager.findFragmentByTag(TAG);
        if (fragment == null) {
            fragment = new PermissionsFragment();
            // commitNow attaches the fragment at once, since a fragment must be added before it
            // can call requestPermissions.
            fragmentManager.beginTransaction().add(fragment, TAG).commitNow();
        }
        log("requesting: " + join(permissions));
        return fragment.request(permissions);
    }

    private boolean isAllGranted(String... permissions) {
        // Before Android M permissions are granted at install, so every check passes on those
        // versions.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        }
        for (String permission : permissions) {
            // A single permission not held is enough to go through the fragment.
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    private void log(String message) {
        if (logging) {
            Log.d(TAG, message);
        }
    }

    private static String join(String... permissions) {
        StringBuilder sb = new StringBuilder();
        for (String p : permissions) {
            if (sb.length() > 0) {
                sb.append(", ");
            }
            sb.append(p);
        }
        return sb.toString();
    }

    /**
     * Headless fragment that asks for the permissions and hands the result to the subject.
     */
    public static class PermissionsFragment extends Fragment {

        private static final int REQUEST_CODE = 42;
        private PublishSubject<Boolean> subject;

        public PermissionsFragment() {
        }

        Observable<Boolean> request(String[] permissions) {
            if (subject != null) {
                // A request still waiting is completed without a value, so its subscriber gets
                // only completion and no answer.
                subject.onComplete();
            }
            subject = PublishSubject.create();
            // The answer comes later through onRequestPermissionsResult, so the caller subscribes
            // to the returned subject before any value is emitted.
            requestPermissions(permissions, REQUEST_CODE);
            return subject;
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
            // Ignores results for other request codes and results that arrive when no request is
            // waiting.
            if (requestCode != REQUEST_CODE || subject == null) {
                return;
            }
            // Empty results, as when the request is interrupted, count as refused; one denial
            // makes the whole answer false, e.g. camera granted and storage denied gives false.
            boolean granted = grantResults.length > 0;
            for (int result : grantResults) {
                if (result != PackageManager.PERMISSION_GRANTED) {
                    granted = false;
                }
            }
            // Cleared before emitting, so a subscriber that asks again from onNext gets a new
            // subject that the next lines do not complete.
            PublishSubject<Boolean> s = subject;
            subject = null;
            s.onNext(granted);
            s.onComplete();
        }
    }
}
