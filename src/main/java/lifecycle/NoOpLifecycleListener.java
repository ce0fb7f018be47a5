package lifecycle;

import com.google.firebase.FirebaseAppLifecycleListener;

/**
 * Declares no members. Any callback it receives runs only what the interface itself supplies.
 */
public final class NoOpLifecycleListener implements FirebaseAppLifecycleListener {
}
