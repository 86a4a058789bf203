/*
 * Returns the shared ObjectSerializer singleton, typed as a plain Serializer.
 */
package app.serialization;

import serial.Serializer;

public final class ObjectSerializerCompanion {
    public final Serializer serializer() {
        return ObjectSerializer.INSTANCE;
    }
}
