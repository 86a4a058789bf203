/*
 * A Java holder that cannot be instantiated; its one static method passes every argument, the
 * composer and changed flags included, unchanged to ScheduleDayPageKt.RosterScreen.
 */
package app.ui.screens;

import androidx.compose.runtime.Composer;

import java.time.LocalDate;
import java.util.List;

import app.roster.ScheduleDayPageKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * The manager schedule's job sites page (CalendarContent kind 0), through its composable,
 * {@code app.roster.ScheduleSitesPage}.
 */
public final class AttachmentList {
    private AttachmentList() {
    }

    public static void RosterScreen(LocalDate date, List days, boolean loading, boolean initial, Function0 onPickDate,
                                    Function0 onPrevious, Function0 onNext, Function1 onNotify, Composer composer, int changed) {
        // The method does nothing of its own; all drawing and callbacks happen in this call.
        ScheduleDayPageKt.RosterScreen(date, days, loading, initial, onPickDate, onPrevious, onNext, onNotify, composer, changed);
    }
}
