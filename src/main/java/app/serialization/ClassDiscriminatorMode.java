/*
 * Enumerates three discriminator modes. It caches them as a Kotlin EnumEntries list that the
 * static initializer builds once from values() when the class loads.
 */
package app.serialization;

import kotlin.enums.EnumEntriesKt;

import kotlin.enums.EnumEntries;

public enum ClassDiscriminatorMode {
    NONE,
    ALL_JSON_OBJECTS,
    POLYMORPHIC;

    private static final EnumEntries<ClassDiscriminatorMode> ENTRIES;

    /**
     * Returns the list cached at class load rather than building a new one on each call.
     */
    public static EnumEntries<ClassDiscriminatorMode> getEntries() {
        return ENTRIES;
    }

    static {
        ClassDiscriminatorMode[] classDiscriminatorModeArrValues = values();
        ENTRIES = EnumEntriesKt.enumEntries(classDiscriminatorModeArrValues);
    }
}
