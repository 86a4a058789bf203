package app.timesheet.ui3;

import androidx.compose.runtime.Composer;
import com.lordazo.features.core.domain.model.Timesheet;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

/**
 * The approval screen's rating sheet (PelviVanScreen2) as its compiled form calls it, with the
 * composer: the first commit's rating dialog, RatingScreenHost.RatingScreen, in its JVM form
 * (Kotlin can't pass a composer to a composable, Java can).
 */
public final class TimesheetRatingSheet {
    private TimesheetRatingSheet() {
    }

    public static void Show(Timesheet.TimesheetRating rating, Function0 onComplete, Function1 onError, Function3 content, Function0 onNegativeButtonClick, Composer composer, int changed) {
        RatingScreenHost.INSTANCE.RatingScreen(rating, onComplete, onError, content, onNegativeButtonClick, composer, changed);
    }
}
