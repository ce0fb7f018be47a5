package xyz.dramenia.ui;

import android.app.Activity;

import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.app.AppCompatActivity;

import java.lang.ref.WeakReference;

/**
 * Provides access to the current activity and to activity result launchers.
 */
public interface ActivityHost {
    /**
     * Lets callers hold the activity without keeping it alive. get() on the reference returns null
     * once the activity is collected.
     */
    WeakReference getWeakActivity();

    Activity getActivity();

    AppCompatActivity getAppCompatActivity();

    Activity getTopActivity();

    /**
     * The launcher is tied to the given request code and callback.
     */
    ActivityResultLauncher registerForResult(int requestCode, ResultCallback callback);

    void setListener(DialogCallbacks listener);

    ActivityResultLauncher registerPermissions(int requestCode, PermissionCallback callback);
}
