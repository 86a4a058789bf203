/*
 * Sorts files by last-modified time, using times captured once in the constructor, so later
 * changes to the files do not reorder them. order 1 sorts newest first and any other value oldest
 * first.
 */
package app.logging;

import java.io.File;
import java.util.Comparator;
import java.util.HashMap;

public final class FileAgeComparator implements Comparator {
    public final int order;
    public final HashMap timestamps;

    public FileAgeComparator(File[] fileArr, int order) {
        this.order = order;
        HashMap hashMap = new HashMap();
        // A missing file records 0 from lastModified.
        for (File file : fileArr) {
            hashMap.put(file, Long.valueOf(file.lastModified()));
        }
        this.timestamps = hashMap;
    }

    @Override
    public final int compare(Object lhs, Object rhs) {
        File file = (File) lhs;
        File file2 = (File) rhs;
        HashMap hashMap = this.timestamps;
        // Only files passed to the constructor have times. Any other file gives null here, and
        // compareTo then throws NullPointerException.
        Long l = (Long) hashMap.get(file);
        Long l2 = (Long) hashMap.get(file2);
        int order = this.order;
        if (order == 0) {
            return l.compareTo(l2);
        }
        if (order != 1) {
            return l.compareTo(l2);
        }
        return l2.compareTo(l);
    }
}
