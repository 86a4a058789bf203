/*
 * Fixed set of entity kinds, each carrying the string getValue returns; getEntries returns an
 * entries list built once from values() when the enum loads.
 */
package app.peer.ui;

import kotlin.enums.EnumEntriesKt;

import kotlin.enums.EnumEntries;

public enum EntityType {
    CLIENT("client"),
    DEPARTMENT("department"),
    JOB_ORDER("jobOrder"),
    ASSIGNMENT("assignment");

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final String value;

    EntityType(String value) {
        this.value = value;
    }

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    public final String getValue() {
        return this.value;
    }
}
