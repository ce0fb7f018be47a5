package xyz.dramenia.ui;

import android.view.MotionEvent;
import android.view.Window;
import android.widget.FrameLayout;

import kotlin.Pair;

public interface TouchHandler {
    void setSize(Pair size);

    void attachToLayout(FrameLayout layout);

    /**
     * Both touch methods return a boolean result to their caller.
     */
    boolean onTouch(boolean enabled, MotionEvent event, ClickCallback callback);

    boolean onDispatch(MotionEvent event, StrongSpanCallback callback);

    void attachWindow(Window window);
}
