/*
 * Unlike the library, drawers here open and close at once by switching visibility between GONE and
 * VISIBLE, with no sliding, and listeners are called immediately.
 */
package android.support.v4.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Stand-in for the support library's DrawerLayout, with the members this app calls: a FrameLayout
 * whose children with a horizontal layout_gravity (e.g. "start") are drawers, hidden until opened
 * and drawn over the content with a shadow at their edge.
 */
public class DrawerLayout extends FrameLayout {

    public static final int LOCK_MODE_UNLOCKED = 0;
    public static final int LOCK_MODE_LOCKED_CLOSED = 1;

    /** Told when a drawer opens or closes. */
    public interface DrawerListener {

        void onDrawerOpened(View drawerView);

        void onDrawerClosed(View drawerView);
    }

    private DrawerListener listener;
    private Drawable shadow;
    private int lockMode = LOCK_MODE_UNLOCKED;

    public DrawerLayout(Context context) {
        super(context);
    }

    public DrawerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private static boolean isDrawer(View child) {
        final int gravity = ((LayoutParams) child.getLayoutParams()).gravity;
        return gravity != LayoutParams.UNSPECIFIED_GRAVITY && (gravity & Gravity.RELATIVE_HORIZONTAL_GRAVITY_MASK) != 0;
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        if (isDrawer(child)) {
            child.setVisibility(GONE);
        }
    }

    public void setDrawerListener(DrawerListener listener) {
        this.listener = listener;
    }

    /** Locked closed closes every drawer and keeps them closed. */
    public void setDrawerLockMode(int lockMode) {
        this.lockMode = lockMode;
        if (lockMode == LOCK_MODE_LOCKED_CLOSED) {
            for (int k = 0; k < getChildCount(); k++) {
                if (isDrawer(getChildAt(k))) {
                    closeDrawer(getChildAt(k));
                }
            }
        }
    }

    /**
     * The gravity argument is ignored, unlike the library, which puts the shadow on the drawer
     * with that gravity.
     */
    public void setDrawerShadow(int shadowResId, int gravity) {
        shadow = getContext().getDrawable(shadowResId);
        invalidate();
    }

    public void openDrawer(View drawerView) {
        // A drawer locked closed cannot be opened from code here, whereas the library still allows
        // a programmatic open.
        if (lockMode == LOCK_MODE_LOCKED_CLOSED || isDrawerOpen(drawerView)) {
            return;
        }
        drawerView.setVisibility(VISIBLE);
        drawerView.bringToFront();
        if (listener != null) {
            listener.onDrawerOpened(drawerView);
        }
    }

    public void closeDrawer(View drawerView) {
        if (!isDrawerOpen(drawerView)) {
            return;
        }
        drawerView.setVisibility(GONE);
        if (listener != null) {
            listener.onDrawerClosed(drawerView);
        }
    }

    public boolean isDrawerOpen(View drawerView) {
        return drawerView.getVisibility() == VISIBLE;
    }

    @Override
    protected boolean drawChild(Canvas canvas, View child, long drawingTime) {
        final boolean more = super.drawChild(canvas, child, drawingTime);
        if (shadow != null && isDrawer(child) && isDrawerOpen(child)) {
            final boolean atLeft = child.getLeft() <= 0;
            final int width = Math.max(shadow.getIntrinsicWidth(), 1);
            final int x = atLeft ? child.getRight() : child.getLeft() - width;
            shadow.setBounds(x, child.getTop(), x + width, child.getBottom());
            shadow.draw(canvas);
        }
        return more;
    }
}
