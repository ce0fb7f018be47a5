// Stand-in for MaterialRangeBar (com.appyvet:materialrangebar, not served), built on View: a bar of ticks from tickStart to tickEnd with two thumbs that snap to ticks and report their indices and values.
package com.appyvet.materialrangebar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class RangeBar extends View {

    /** Told when a thumb moves and when a touch on the bar starts and ends. */
    public interface OnRangeBarChangeListener {

        void onRangeChangeListener(RangeBar rangeBar, int leftPinIndex, int rightPinIndex,
                                   String leftPinValue, String rightPinValue);

        void onTouchStarted(RangeBar rangeBar);

        void onTouchEnded(RangeBar rangeBar);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float thumbRadius;
    private OnRangeBarChangeListener listener;
    private float tickStart = 0f;
    private float tickEnd = 5f;
    private double tickInterval = 1.0;
    private boolean drawTicks = true;
    private int leftIndex;
    private int rightIndex;
    private boolean movingLeftThumb;
    private boolean touching;

    public RangeBar(Context context) {
        this(context, null);
    }

    public RangeBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RangeBar(Context context, AttributeSet attrs, int defStyleAttr) {
        // Only View sees the attributes, so range bar attributes in layout XML, such as tick
        // start, end and interval, are ignored, unlike MaterialRangeBar, which reads them in its
        // constructor.
        super(context, attrs, defStyleAttr);
        thumbRadius = 12 * getResources().getDisplayMetrics().density;
        rightIndex = getTickCount() - 1;
    }

    public void setOnRangeBarChangeListener(OnRangeBarChangeListener listener) {
        this.listener = listener;
    }

    public float getTickStart() {
        return tickStart;
    }

    /** A new start puts both thumbs back on the ends. */
    public void setTickStart(float tickStart) {
        this.tickStart = tickStart;
        resetThumbs();
    }

    public float getTickEnd() {
        return tickEnd;
    }

    /** A new end puts both thumbs back on the ends. */
    public void setTickEnd(float tickEnd) {
        this.tickEnd = tickEnd;
        resetThumbs();
    }

    public double getTickInterval() {
        return tickInterval;
    }

    /** A new interval puts both thumbs back on the ends; an interval of 0 or less is ignored. */
    public void setTickInterval(float tickInterval) {
        if (tickInterval > 0) {
            this.tickInterval = tickInterval;
            resetThumbs();
        }
    }

    public void setDrawTicks(boolean drawTicks) {
        this.drawTicks = drawTicks;
        invalidate();
    }

    /** Puts the thumbs on the ticks nearest the values, within the bar, and reports them. */
    public void setRangePinsByValue(float leftPinValue, float rightPinValue) {
        int left = indexOf(leftPinValue);
        int right = indexOf(rightPinValue);
        setThumbs(Math.min(left, right), Math.max(left, right));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = resolveSize((int) (thumbRadius * 2 + getPaddingTop() + getPaddingBottom()), heightMeasureSpec);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float y = getHeight() / 2f;
        paint.setStrokeWidth(thumbRadius / 4);
        // Colours are fixed greys and the thumbs are plain circles with no value labels, unlike
        // MaterialRangeBar, whose bar, tick and pin colours can be set and whose pins can show
        // their values.
        paint.setColor(Color.LTGRAY);
        canvas.drawLine(xOf(0), y, xOf(getTickCount() - 1), y, paint);
        if (drawTicks) {
            for (int i = 0; i < getTickCount(); i++) {
                canvas.drawCircle(xOf(i), y, thumbRadius / 4, paint);
            }
        }
        paint.setColor(Color.DKGRAY);
        canvas.drawLine(xOf(leftIndex), y, xOf(rightIndex), y, paint);
        canvas.drawCircle(xOf(leftIndex), y, thumbRadius, paint);
        canvas.drawCircle(xOf(rightIndex), y, thumbRadius, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        int index = nearestIndex(event.getX());
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                getParent().requestDisallowInterceptTouchEvent(true);
                // The nearer thumb follows the finger; on a tie the one that can move that way.
                float toLeft = Math.abs(event.getX() - xOf(leftIndex));
                float toRight = Math.abs(event.getX() - xOf(rightIndex));
                movingLeftThumb = toLeft < toRight || (toLeft == toRight && index < leftIndex);
                touching = true;
                if (listener != null) {
                    listener.onTouchStarted(this);
                }
                moveThumb(index);
                return true;
            case MotionEvent.ACTION_MOVE:
                moveThumb(index);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                moveThumb(index);
                touching = false;
                if (listener != null) {
                    listener.onTouchEnded(this);
                }
                return true;
            default:
                return false;
        }
    }

    private void moveThumb(int index) {
        if (movingLeftThumb) {
            setThumbs(Math.min(index, rightIndex), rightIndex);
        } else {
            setThumbs(leftIndex, Math.max(index, leftIndex));
        }
    }

    private void resetThumbs() {
        leftIndex = 0;
        rightIndex = getTickCount() - 1;
        invalidate();
    }

    private void setThumbs(int left, int right) {
        boolean changed = left != leftIndex || right != rightIndex;
        leftIndex = left;
        rightIndex = right;
        invalidate();
        // A move by touch is reported when a thumb changes tick; a move by code always.
        if (listener != null && (changed || !touching)) {
            listener.onRangeChangeListener(this, left, right, valueText(left), valueText(right));
        }
    }

    private int getTickCount() {
        return Math.max(1, (int) ((tickEnd - tickStart) / tickInterval) + 1);
    }

    private int indexOf(float value) {
        int index = (int) Math.round((value - tickStart) / tickInterval);
        return Math.max(0, Math.min(getTickCount() - 1, index));
    }

    private String valueText(int index) {
        double value = tickStart + index * tickInterval;
        return value == Math.rint(value) ? String.valueOf((long) value) : String.valueOf(value);
    }

    private float xOf(int index) {
        float left = getPaddingLeft() + thumbRadius;
        float width = getWidth() - getPaddingRight() - thumbRadius - left;
        int last = getTickCount() - 1;
        return last == 0 ? left : left + width * index / last;
    }

    private int nearestIndex(float x) {
        float left = getPaddingLeft() + thumbRadius;
        float width = getWidth() - getPaddingRight() - thumbRadius - left;
        int last = getTickCount() - 1;
        if (last == 0 || width <= 0) {
            return 0;
        }
        return Math.max(0, Math.min(last, Math.round((x - left) / width * last)));
    }
}
