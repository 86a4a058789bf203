package app.attachments2;

import common.AppHelpers;

import enums.EnumEntries;

public enum AttachmentSection {
    PROFILE_HEADER,
    /**
     * Built once from values(), so the entries keep declaration order.
     */
    ATTACHMENTS;

    private static final EnumEntries entries =
            AppHelpers.enumEntries(values());

    public static EnumEntries getEntries() {
        return entries;
    }
}
