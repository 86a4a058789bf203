/*
 * Companion of ObjectBase that returns the shared ObjectBaseSerializer instance.
 */
package app.serialization;

import serial.Serializer;

public final class ObjectCompanion {

    public final Serializer serializer() {
        return ObjectBaseSerializer.INSTANCE;
    }
}
