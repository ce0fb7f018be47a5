package ru.telbevia.app.presentation.utills.keyboard;

import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Looks for Keyboard events and notifies a set Callback. Its purpose is simply to notify as quickly as possible
 * when an open or close Keyboard event occurs by looking at the root view of a window.
 */
public class KeyboardUtil {

    //Used for Keyboard open close detection
    private View rootView,
            contentView; //The content view of the Activity the Keyboard occupies

    /**
     * Current state of keyboard open or close
     */
    private boolean keyboardVisible;

    /**
     * Last measured height. Starting at 0 means no close event fires before the first real change.
     */
    private int keyboardHeight = 0;
    private Rect visibleRect = new Rect();
    /**
     * Checked inside the callback so layout passes after removeLayoutListener are ignored.
     */
    private boolean listening;
    /**
     * Read once on first use and never refreshed afterwards.
     */
    private DisplayMetrics displayMetrics;
    private final Callback callback;

    /**
     * Constructs a new KeyboardUtil
     *
     * @param root     The root View of the Activity
     * @param callback The Callback to be notified when Keyboard open or close events occur
     */
    public KeyboardUtil(View root, View content, Callback callback) {
        this.rootView = root;
        this.contentView = content;
        this.callback = callback;
        // Listening starts as soon as the object is constructed.
        addLayoutListener();
    }

    private DisplayMetrics resolveDisplayMetrics() {
        //Lazy load
        if (displayMetrics == null) {
            displayMetrics = rootView.getContext().getResources().getDisplayMetrics();
        }
        return displayMetrics;
    }

    public void removeLayoutListener() {
        if (listening)
            rootView.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
        listening = false;
    }

    public void addLayoutListener() {
        // Removing first means repeated calls never register the listener twice.
        removeLayoutListener();

        listening = true;
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
    }

    private ViewTreeObserver.OnGlobalLayoutListener layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        public void onGlobalLayout() {
            // Example: a screen height of 2000 with a visible bottom of 1300 gives a keyboard
            // height of 700.
            if (listening) {
                //First Calculate the available height
                //This will give you the height of the available Keyboard space
                rootView.getWindowVisibleDisplayFrame(visibleRect);

                //Display Height = Valid Screen Height
                int screenHeight = resolveDisplayMetrics().heightPixels;
                //The Keyboard then, either occupies this section
                //Note: This value returned will be zero if there is no keyboard present
                int keyboardHeight = screenHeight - visibleRect.bottom;

                //Only do something if there is some change
                if (keyboardHeight != KeyboardUtil.this.keyboardHeight) {
                    // Stored before the callbacks run, so an unchanged height never fires twice.
                    KeyboardUtil.this.keyboardHeight = keyboardHeight;
                    // Zero or negative heights both count as closed.
                    if (keyboardHeight > 0) {
                        //If keyboard height could be determined
                        if (contentView.getPaddingBottom() != keyboardHeight) {
                            //Broadcast a Keyboard open Event
                            if (callback != null && !keyboardVisible) {
                                callback.onKeyboardOpened(keyboardHeight);
                            }
                            // If the content padding already equals the height, neither the flag
                            // nor the callback is touched.
                            keyboardVisible = true;
                        }
                    } else {
                        //Keyboard has now been closed
                        keyboardVisible = false;
                        // Unlike open, this fires on every height change down to zero or below,
                        // whether or not the keyboard was marked visible.
                        if (callback != null) {
                            callback.onKeyboardClosed(keyboardHeight);
                        }
                    }
                }
            }
        }
    };

    public boolean isKeyboardVisible() {
        return keyboardVisible;
    }


    public interface Callback {

        void onKeyboardOpened(int keyboardHeight);

        void onKeyboardClosed(int keyboardHeight);
    }
}
