/*
 * Accepts file names that begin with prefix, compared case-sensitively with startsWith. The
 * directory argument is never consulted.
 */
package app.logging;

import java.io.File;
import java.io.FilenameFilter;

public final class PrefixFilenameFilter implements FilenameFilter {
    public final int kind;
    public final String prefix;

    public PrefixFilenameFilter(String prefix, int kind) {
        this.kind = kind;
        this.prefix = prefix;
    }

    @Override
    public final boolean accept(File file, String name) {
        if (this.kind != 0) {
            return name.startsWith(this.prefix);
        }
        return name.startsWith(this.prefix);
    }
}
