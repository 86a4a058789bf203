/*
 * Default map entry pairing string keys with FirestoreValue message values.
 */
package app.messages;

import com.google.protobuf.x1;

public abstract class EntryDefaults {
    public static final com.google.protobuf.A0 mapEntryDefault = new com.google.protobuf.A0(x1.STRING, "", x1.MESSAGE, FirestoreValue.getDefaultInstance());
}
