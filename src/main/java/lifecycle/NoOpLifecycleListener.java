/*
 * Lifecycle listener that ignores app deletion: onDeleted receives the app name and options and
 * does nothing.
 */
package lifecycle;

import com.google.firebase.FirebaseAppLifecycleListener;
import com.google.firebase.FirebaseOptions;

public final class NoOpLifecycleListener implements FirebaseAppLifecycleListener {
    @Override
    public void onDeleted(String firebaseAppName, FirebaseOptions options) {
    }
}
