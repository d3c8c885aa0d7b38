package com.jalsaria.customview;

/**
 * Remembers the one swipe row that is open, so that opening another row closes it first, and so
 * that a list can close it before it removes a row.
 */
public class SwipeLayoutManager {

    private static final SwipeLayoutManager sInstance = new SwipeLayoutManager();

    private SwipeLayout mCurrentLayout;

    private SwipeLayoutManager() {
    }

    public static SwipeLayoutManager getInstance() {
        return sInstance;
    }

    /**
     * Called by a row that has just opened: the row open before it is closed.
     */
    public void setCurrentLayout(SwipeLayout layout) {
        if (mCurrentLayout != null && mCurrentLayout != layout) {
            mCurrentLayout.close();
        }
        mCurrentLayout = layout;
    }

    public void closeCurrentLayout() {
        if (mCurrentLayout != null) {
            mCurrentLayout.close();
        }
    }

    public void clearCurrentLayout() {
        mCurrentLayout = null;
    }
}
