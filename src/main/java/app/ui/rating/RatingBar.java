package app.ui.rating;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.ui.util3.RatingBarKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The rating bar under the class name that its compiled-form callers use (README, "How the build
 * works"): the call goes to {@link RatingBarKt#RatingBar}. A set bit 3 of the defaults mask leaves
 * the star spacing at 4 dp; the bar takes no modifier or colour of its own.
 */
public final class RatingBar {
    private RatingBar() {
    }

    public static void ratingBar(Modifier modifier, int maxRating, float rating, float starSpacing, long color, boolean isEditable, Function1<Float, Unit> onRatingChange, Composer composer, int changed, int defaults) {
        RatingBarKt.RatingBar(maxRating, rating, (defaults & 8) != 0 ? 4f : starSpacing, isEditable, onRatingChange, composer, 0, 0);
    }
}
