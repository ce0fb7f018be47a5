/*
 * Declares touch handling tied to a window and a layout. It sets the tracked area as an offset
 * plus size and routes events through onTouch and onDispatch, each with a Boolean-returning
 * callback.
 */
package xyz.dramenia.ui;

import android.view.MotionEvent;
import android.view.Window;
import android.widget.FrameLayout;

import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.unit.IntSize;

import kotlin.Pair;
import kotlin.jvm.functions.Function0;

public interface TouchHandler {
    void setSize(Pair<Offset, IntSize> size);

    void attachToLayout(FrameLayout layout);

    boolean onTouch(boolean enabled, MotionEvent event, Function0<Boolean> callback);

    boolean onDispatch(MotionEvent event, Function0<Boolean> callback);

    void attachWindow(Window window);
}
