/*
 * Root type that Literal extends; it is bound to ObjectBaseSerializer, which its companion
 * exposes.
 */
package app.serialization;

import serial.SerializedWith;

@SerializedWith(with = ObjectBaseSerializer.class)
public abstract class ObjectBase {

    public static final ObjectCompanion Companion = new ObjectCompanion();
}
