/*
 * Builder for MapEntry messages that sets the key and value bytes and bulk-adds pairs into the
 * message's mutable entries map.
 */
package app.messages;

import com.google.protobuf.h1_2;

import java.util.Map;

public final class MapEntryBuilder extends com.google.protobuf.P_2 implements com.google.protobuf.H0_2 {
    /**
     * Takes a raw Map, so key and value types are not checked at compile time.
     */
    public final void putAllEntries(Map map) {
        copyOnWrite();
        MapEntry.getMutableEntriesMap((MapEntry) this.instance).putAll(map);
    }

    public final void setKey(String str) {
        copyOnWrite();
        MapEntry.setKey((MapEntry) this.instance, str);
    }

    public final void setValueBytes(h1_2 value) {
        copyOnWrite();
        MapEntry.setValueBytes((MapEntry) this.instance, value);
    }

    public MapEntryBuilder(com.google.protobuf.Y_2 defaultInstance) {
        super(defaultInstance);
    }
}
