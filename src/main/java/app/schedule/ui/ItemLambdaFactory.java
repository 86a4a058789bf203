/*
 * Item-content bodies for four entry types, selected by kind: a List (0), a BreakDuration (1), a
 * TimesheetOvertimeDuration (2), or a TimesheetOffInLieuBalance (any higher kind). invoke receives
 * a Boolean, the item, a composer and a changed mask, and casts each; a wrong type throws
 * ClassCastException. The four singletons are wrapped as composables by ItemComposables.
 */
package app.schedule.ui;

import com.lordazo.features.stafftimesheet.domain.model.BreakDuration;
import com.lordazo.features.stafftimesheet.domain.model.TimesheetOffInLieuBalance;
import com.lordazo.features.stafftimesheet.domain.model.TimesheetOvertimeDuration;

import java.util.List;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import kotlin.Unit;
import kotlin.jvm.functions.Function4;

public final class ItemLambdaFactory implements Function4 {
    public static final ItemLambdaFactory listContent = new ItemLambdaFactory(0);
    public static final ItemLambdaFactory breakDurationContent = new ItemLambdaFactory(1);
    public static final ItemLambdaFactory overtimeContent = new ItemLambdaFactory(2);
    public static final ItemLambdaFactory offInLieuContent = new ItemLambdaFactory(3);
    /**
     * 0–3 for the four singletons; any value above 2 takes the off-in-lieu branch.
     */
    public final int kind;

    public ItemLambdaFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        // The item contents are empty; they only skip the group when nothing changed.
        switch (this.kind) {
            case 0:
                ((Boolean) obj).booleanValue();
                List list = (List) obj2;
                Composer composer = (Composer) obj3;
                ((Number) obj4).intValue();
                return Unit.INSTANCE;
            case 1:
                ((Boolean) obj).booleanValue();
                BreakDuration breakDuration = (BreakDuration) obj2;
                Composer composer2 = (Composer) obj3;
                // The mask ANDed with 641 must equal exactly 128: 128 gives 128 and may skip, 129
                // gives 129 and 0 gives 0, so neither of those skips.
                if ((((Number) obj4).intValue() & 641) == 128) {
                    ComposerImpl composerImpl = (ComposerImpl) composer2;
                    // The composer must also report getSkipping; the cast throws if a Composer
                    // other than ComposerImpl is passed.
                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();
                    }
                }
                return Unit.INSTANCE;
            case 2:
                ((Boolean) obj).booleanValue();
                TimesheetOvertimeDuration timesheetOvertimeDuration = (TimesheetOvertimeDuration) obj2;
                Composer composer3 = (Composer) obj3;
                if ((((Number) obj4).intValue() & 641) == 128) {
                    ComposerImpl composerImpl2 = (ComposerImpl) composer3;
                    if (composerImpl2.getSkipping()) {
                        composerImpl2.skipToGroupEnd();
                    }
                }
                return Unit.INSTANCE;
            default:
                ((Boolean) obj).booleanValue();
                TimesheetOffInLieuBalance timesheetOffInLieuBalance = (TimesheetOffInLieuBalance) obj2;
                Composer composer4 = (Composer) obj3;
                if ((((Number) obj4).intValue() & 641) == 128) {
                    ComposerImpl composerImpl3 = (ComposerImpl) composer4;
                    if (composerImpl3.getSkipping()) {
                        composerImpl3.skipToGroupEnd();
                    }
                }
                return Unit.INSTANCE;
        }
    }
}
