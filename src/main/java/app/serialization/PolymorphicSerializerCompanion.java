/*
 * Returns the LiteralSerializer singleton; Literal's Companion field holds an instance of this
 * class.
 */
package app.serialization;

import serial.Serializer;

public final class PolymorphicSerializerCompanion {
    public final Serializer serializer() {
        return LiteralSerializer.INSTANCE;
    }
}
