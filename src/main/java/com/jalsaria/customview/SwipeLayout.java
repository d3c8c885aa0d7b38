package com.jalsaria.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * List row with a delete bar behind a horizontal swipe. It holds exactly two children: the first,
 * the row's content, is laid out over the full width; the second, the delete bar, is laid out just
 * right of it. Swiping left scrolls the row by up to the bar's width; on release the row snaps open
 * when more than half of the bar shows, else it snaps closed. Taps (moves under the touch slop) are
 * left to the children, so their click listeners still fire. An opening row registers with
 * SwipeLayoutManager, which closes the row that was open before.
 */
public class SwipeLayout extends FrameLayout {

    private View mContentView;
    private View mDeleteView;
    private int mDeleteWidth;

    private final int mTouchSlop;
    private float mDownX;
    private float mDownY;
    private int mDownScrollX;
    private boolean mDragging;

    public SwipeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        mContentView = getChildAt(0);
        mDeleteView = getChildAt(1);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        mDeleteWidth = mDeleteView.getMeasuredWidth();
        // The bar takes the row's full height, also inside a list, where the row's height is
        // unspecified and a match_parent bar would only wrap its text.
        mDeleteView.measure(MeasureSpec.makeMeasureSpec(mDeleteWidth, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(getMeasuredHeight(), MeasureSpec.EXACTLY));
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        int width = right - left;
        mContentView.layout(0, 0, width, mContentView.getMeasuredHeight());
        mDeleteView.layout(width, 0, width + mDeleteWidth, mDeleteView.getMeasuredHeight());
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                startGesture(ev);
                break;
            case MotionEvent.ACTION_MOVE:
                if (isHorizontalDrag(ev)) {
                    // From here on the moves come to onTouchEvent, and the list must not scroll.
                    mDragging = true;
                    getParent().requestDisallowInterceptTouchEvent(true);
                    return true;
                }
                break;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Reached when no child takes the touch; the moves still have to come here.
                startGesture(ev);
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!mDragging && isHorizontalDrag(ev)) {
                    mDragging = true;
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                if (mDragging) {
                    int scrollX = mDownScrollX - (int) (ev.getX() - mDownX);
                    scrollTo(Math.max(0, Math.min(mDeleteWidth, scrollX)), 0);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mDragging) {
                    mDragging = false;
                    if (getScrollX() > mDeleteWidth / 2) {
                        open();
                    } else {
                        close();
                    }
                }
                return true;
        }
        return super.onTouchEvent(ev);
    }

    private void startGesture(MotionEvent ev) {
        mDownX = ev.getX();
        mDownY = ev.getY();
        mDownScrollX = getScrollX();
        mDragging = false;
    }

    private boolean isHorizontalDrag(MotionEvent ev) {
        float dx = Math.abs(ev.getX() - mDownX);
        float dy = Math.abs(ev.getY() - mDownY);
        return dx > mTouchSlop && dx > dy;
    }

    public void open() {
        scrollTo(mDeleteWidth, 0);
        SwipeLayoutManager.getInstance().setCurrentLayout(this);
    }

    public void close() {
        scrollTo(0, 0);
    }
}
