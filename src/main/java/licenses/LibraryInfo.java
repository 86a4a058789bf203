/*
 * Builds the text that lists library versions. The set given at construction is formatted once
 * into versionsText, so later changes to that set are not reflected, while toDisplayString adds
 * whatever the extra registry holds at call time.
 */
package licenses;

import java.util.Collections;
import java.util.Iterator;
import java.util.Set;

import app.util5.StringHelpers;

public final class LibraryInfo {
    public final String versionsText;
    public final LicenseRegistry extras;

    public LibraryInfo(Set<LibraryVersion> libraryVersions, LicenseRegistry extras) {
        this.versionsText = formatVersions(libraryVersions);
        this.extras = extras;
    }

    /**
     * Writes each entry as name/version, separated by single spaces with none trailing, in the
     * set's iteration order; entries a/1 and b/2 give "a/1 b/2", and an empty set gives "".
     */
    public static String formatVersions(Set<LibraryVersion> libraryVersions) {
        final StringBuilder builder = new StringBuilder();
        final Iterator<LibraryVersion> iterator = libraryVersions.iterator();
        while (iterator.hasNext()) {
            LibraryVersion libraryVersion = iterator.next();
            builder.append(libraryVersion.libraryName);
            builder.append('/');
            builder.append(libraryVersion.version);

            if (iterator.hasNext()) {
                builder.append(' ');
            }
        }

        return builder.toString();
    }

    public String toDisplayString() {
        String versionsText = this.versionsText;
        LicenseRegistry extras = this.extras;

        Set snapshot;
        // The snapshot is taken while holding the lock on the registry's own set.
        synchronized (extras.versions) {
            snapshot = extras.snapshot();
        }

        // With no extras the stored text is returned alone; otherwise a space and the formatted
        // extras follow it. The raw snapshot is passed on, so each element must be a
        // LibraryVersion or the loop throws ClassCastException.
        if (snapshot.isEmpty()) {
            return versionsText;
        } else {
            return StringHelpers.newBuilderWithChar(versionsText, ' ')
                    .append(formatVersions(snapshot))
                    .toString();
        }
    }
}
