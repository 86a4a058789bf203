/*
 * Two-value enum whose entries list is built once from values() and then returned by getEntries.
 */
package app.attachments2;


import kotlin.enums.EnumEntries;

public enum AttachmentSection {
    PROFILE_HEADER,
    ATTACHMENTS;

    private static final EnumEntries entries =
            kotlin.enums.EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return entries;
    }
}
