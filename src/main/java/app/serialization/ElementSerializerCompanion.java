/*
 * Hands out the shared ElementSerializer singleton, typed as a plain Serializer.
 */
package app.serialization;

import serial.Serializer;

public final class ElementSerializerCompanion {
    public final Serializer serializer() {
        return ElementSerializer.INSTANCE;
    }
}
