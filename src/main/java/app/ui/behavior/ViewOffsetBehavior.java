package app.ui.behavior;

import offset.ViewOffsetHelper;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import androidx.core.view.ViewCompat;


public abstract class ViewOffsetBehavior extends CoordinatorLayout.Behavior {
    public ViewOffsetHelper offsetHelper;

    @Override
    public boolean onLayoutChild(CoordinatorLayout parent, View child, int layoutDirection) {
        // Let the parent lay it out by default
        this.performLayout(parent, child, layoutDirection);

        // Lazy-init the helper now
        if (this.offsetHelper == null) {
            // The helper is bound to the first child laid out and reused on later calls.
            this.offsetHelper = new ViewOffsetHelper(child);
        }

        // Record where the view has been laid out
        ViewOffsetHelper helper = this.offsetHelper;
        View laidOut = helper.view;
        helper.layoutTop = laidOut.getTop();
        helper.layoutLeft = laidOut.getLeft();

        // Move the view back to its laid-out position (zero offset)
        ViewOffsetHelper current = this.offsetHelper;
        View target = current.view;
        // Shifts the view by minus its distance from the recorded layout position. For example,
        // top 120 with layoutTop 100 moves it up by 20.
        ViewCompat.offsetTopAndBottom(target, 0 - (target.getTop() - current.layoutTop));
        ViewCompat.offsetLeftAndRight(target, 0 - (target.getLeft() - current.layoutLeft));

        // Returning true tells CoordinatorLayout the child has already been laid out here.
        return true;
    }

    /**
     * Overridable hook. Subclasses replace it to place the child before offsets are recorded.
     */
    public void performLayout(CoordinatorLayout parent,
                                 View child,
                                 int layoutDirection) {
        parent.onLayoutChild(child, layoutDirection);
    }
}
