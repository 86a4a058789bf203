package app.leave;

import app.locale.LanguageProvider;
import app.ui.dialog.DateTimeUtils;

import com.lordazo.features.core.domain.model.Leave;

import java.util.Comparator;

// Sorts leaves by start date, newest first.
public final class LeaveStartDateComparator implements Comparator {
    @Override
    public final int compare(Object t, Object t2) {
        LanguageProvider languageProvider = DateTimeUtils.languageProvider;
        // Passes t2's date before t's, the reverse of the parameter order, which gives the
        // newest-first order stated above.
        return D.d_2.x(DateTimeUtils.parseLocalDateTime(((Leave) t2).getStartDate(), null, 6), DateTimeUtils.parseLocalDateTime(((Leave) t).getStartDate(), null, 6));
    }
}
