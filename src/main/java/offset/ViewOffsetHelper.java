package offset;

import android.view.View;

/**
 * The view that a ViewOffsetBehavior moves, with the position where its parent last laid it out.
 */
public class ViewOffsetHelper {
    public final View view;
    public int layoutTop;
    public int layoutLeft;

    public ViewOffsetHelper(View view) {
        this.view = view;
    }
}
