// Stand-in for Rambler's swipe-layout (ru.rambler.android:swipe-layout, not served), built on FrameLayout: a row whose side views (layout_gravity start or end) are revealed by a horizontal swipe; a half swipe sticks the side open, a long swipe reaches the clamp.
package ru.rambler.libs.swipe_layout;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

public class SwipeLayout extends FrameLayout {

    /** What a swipe of the row does. */
    public interface OnSwipeListener {

        void onBeginSwipe(SwipeLayout swipeLayout, boolean moveToRight);

        void onSwipeClampReached(SwipeLayout swipeLayout, boolean moveToRight);

        void onLeftStickyEdge(SwipeLayout swipeLayout, boolean moveToRight);

        void onRightStickyEdge(SwipeLayout swipeLayout, boolean moveToRight);
    }

    private static final long SETTLE_DURATION = 200L;

    private final int touchSlop;
    private OnSwipeListener onSwipeListener;
    private ValueAnimator settleAnimator;
    private float offset;
    private float downX;
    private float downY;
    private float downOffset;
    private boolean dragging;

    public SwipeLayout(Context context) {
        this(context, null);
    }

    public SwipeLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setOnSwipeListener(OnSwipeListener onSwipeListener) {
        this.onSwipeListener = onSwipeListener;
    }

    /** Closes the row with a short animation. */
    public void animateReset() {
        settleTo(0f);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        setOffset(offset);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                startTouch(event);
                return false;
            case MotionEvent.ACTION_MOVE:
                return dragging || startDragIfSwiped(event);
            default:
                return dragging;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                startTouch(event);
                return sideWidth(true) > 0 || sideWidth(false) > 0;
            case MotionEvent.ACTION_MOVE:
                if (dragging || startDragIfSwiped(event)) {
                    float maxLeft = sideWidth(true) > 0 ? getWidth() : 0;
                    float maxRight = sideWidth(false) > 0 ? getWidth() : 0;
                    float target = downOffset + event.getX() - downX;
                    setOffset(Math.max(-maxRight, Math.min(maxLeft, target)));
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    settleAfterDrag(event.getX() > downX);
                }
                return true;
            default:
                return true;
        }
    }

    private void startTouch(MotionEvent event) {
        cancelSettle();
        downX = event.getX();
        downY = event.getY();
        downOffset = offset;
        dragging = false;
    }

    private boolean startDragIfSwiped(MotionEvent event) {
        float dx = event.getX() - downX;
        float dy = event.getY() - downY;
        if (Math.abs(dx) <= touchSlop || Math.abs(dx) <= Math.abs(dy)) {
            return false;
        }
        dragging = true;
        // The start point moves to here, so the row does not jump by the slop.
        downX = event.getX();
        if (getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        if (onSwipeListener != null) {
            onSwipeListener.onBeginSwipe(this, dx > 0);
        }
        return true;
    }

    /**
     * Past the clamp (the side width plus half the rest of the row) the clamp is reached; past half
     * the side width the side sticks open; otherwise the row closes.
     */
    private void settleAfterDrag(boolean moveToRight) {
        boolean leftSide = offset > 0;
        float side = sideWidth(leftSide);
        float distance = Math.abs(offset);
        if (side <= 0 || distance < side / 2) {
            settleTo(0f);
            return;
        }
        settleTo(leftSide ? side : -side);
        if (onSwipeListener == null) {
            return;
        }
        if (distance >= side + (getWidth() - side) / 2) {
            onSwipeListener.onSwipeClampReached(this, moveToRight);
        } else if (leftSide) {
            onSwipeListener.onLeftStickyEdge(this, moveToRight);
        } else {
            onSwipeListener.onRightStickyEdge(this, moveToRight);
        }
    }

    private void settleTo(float target) {
        cancelSettle();
        settleAnimator = ValueAnimator.ofFloat(offset, target).setDuration(SETTLE_DURATION);
        settleAnimator.addUpdateListener(animation -> setOffset((float) animation.getAnimatedValue()));
        settleAnimator.start();
    }

    private void cancelSettle() {
        if (settleAnimator != null) {
            settleAnimator.cancel();
            settleAnimator = null;
        }
    }

    /** Moves the centre views by the offset and slides the side views in from outside the row. */
    private void setOffset(float offset) {
        this.offset = offset;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int side = sideOf(child);
            if (side == Gravity.LEFT) {
                child.setTranslationX(offset - child.getWidth());
            } else if (side == Gravity.RIGHT) {
                child.setTranslationX(offset + child.getWidth());
            } else {
                child.setTranslationX(offset);
            }
        }
    }

    /** The widest side view on the left (true) or right (false), 0 when there is none. */
    private float sideWidth(boolean left) {
        int width = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (sideOf(child) == (left ? Gravity.LEFT : Gravity.RIGHT)) {
                width = Math.max(width, child.getWidth());
            }
        }
        return width;
    }

    /** Gravity.LEFT or Gravity.RIGHT for a side view, 0 for a centre view. */
    private int sideOf(View child) {
        int gravity = ((LayoutParams) child.getLayoutParams()).gravity;
        if (gravity == LayoutParams.UNSPECIFIED_GRAVITY) {
            return 0;
        }
        int horizontal = Gravity.getAbsoluteGravity(gravity, getLayoutDirection()) & Gravity.HORIZONTAL_GRAVITY_MASK;
        return horizontal == Gravity.LEFT || horizontal == Gravity.RIGHT ? horizontal : 0;
    }
}
