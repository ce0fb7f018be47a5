/*
 * Declares what UI code asks of its host screen: the current activity as a weak reference, as a
 * plain Activity or as an AppCompatActivity, the top activity, one lifecycle listener, and
 * registration of result launchers.
 */
package xyz.dramenia.ui;

import android.app.Activity;
import android.net.Uri;

import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.app.AppCompatActivity;

import java.lang.ref.WeakReference;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Provides access to the current activity and to activity result launchers.
 */
public interface ActivityHost {
    WeakReference<Activity> getActivityReference();

    Activity getActivity();

    AppCompatActivity getAppCompatActivity();

    Activity getTopActivity();

    /**
     * The callback receives a list of URIs, while registerPermissions below hands its callback a
     * single Uri.
     */
    ActivityResultLauncher<?> registerForResult(int requestCode, Function1<List<Uri>, Unit> callback);

    void setListener(ScreenLifecycle listener);

    ActivityResultLauncher<?> registerPermissions(int requestCode, Function1<Uri, Unit> callback);
}
