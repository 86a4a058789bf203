package app.ui.compose3;

import androidx.compose.runtime.MutableState;

import android.widget.RatingBar;

/**
 * Stores every new rating into the {@code MutableState} that backs the rating widget.
 */
public final class RatingChangeListener implements RatingBar.OnRatingBarChangeListener {
    public final MutableState ratingState;

    public RatingChangeListener(MutableState ratingState) {
        super();
        this.ratingState = ratingState;
    }

    @Override
    public final void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
        // Written whether or not the change came from the user, so programmatic changes also
        // update the state.
        ratingState.setValue(rating);
    }
}
