/*
 * Start, stop and destroy callbacks, registered through ActivityHost.setListener.
 */
package xyz.dramenia.ui;

public interface ScreenLifecycle {
    void onStart();

    void onStop();

    void onDestroy();
}
