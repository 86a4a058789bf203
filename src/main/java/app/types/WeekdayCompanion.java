package app.types;

import java.util.Collection;
import java.util.List;

public final class WeekdayCompanion {

    // Weeks starting on Monday move the first entry (Sunday) to the end.
    public static List getWeekdays(String day) {
        // day must not be null; any value other than "Monday" (case ignored) keeps Sunday first.
        if (day.equalsIgnoreCase("Monday")) {
            List entries = Weekday.getEntries();
            return kotlin.collections.CollectionsKt.plus(kotlin.collections.CollectionsKt.drop(entries, 1), (Collection) kotlin.collections.CollectionsKt.take(entries, 1));
        }
        return Weekday.getEntries();
    }
}
