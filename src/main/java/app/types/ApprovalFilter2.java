package app.types;

/**
 * value holds fixed English text for matching, while translationResource is the string resource id
 * for the localised label shown to the user.
 */
public enum ApprovalFilter2 {
    ALL("All", R.string.all),
    APPROVED("Approved", R.string.approved),
    PENDING("Pending", R.string.pending),
    REJECTED("Rejected", R.string.rejected);

    private static final kotlin.enums.EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());
    private final String value;
    private final int translationResource;

    ApprovalFilter2(String value, int translationResource) {
        this.value = value;
        this.translationResource = translationResource;
    }

    public static kotlin.enums.EnumEntries getEntries() {
        return $ENTRIES;
    }

    public final int getTranslationResource() {
        return translationResource;
    }

    public final String getValue() {
        return value;
    }
}
