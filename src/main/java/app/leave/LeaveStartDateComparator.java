/*
 * Orders Leave objects by their parsed start date in the system default time zone.
 */
package app.leave;

import app.attachment.SessionStore;
import app.ui.dialog.DateTimeUtils;

import com.lordazo.features.core.domain.model.Leave;

import java.time.ZoneId;
import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

// Sorts leaves by start date, newest first.
public final class LeaveStartDateComparator implements Comparator {
    @Override
    public final int compare(Object t, Object t2) {
        SessionStore languageProvider = DateTimeUtils.languageProvider;
        // Passing t2 first reverses the natural order: start days 5 and 9 give compareValues(9, 5)
        // > 0, so the day-9 leave comes first; a null parse result ranks lowest and sorts last.
        return ComparisonsKt.compareValues(DateTimeUtils.INSTANCE.parseLocalDateTime(((Leave) t2).getStartDate(), ZoneId.systemDefault()), DateTimeUtils.INSTANCE.parseLocalDateTime(((Leave) t).getStartDate(), ZoneId.systemDefault()));
    }
}
