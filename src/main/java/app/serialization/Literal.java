/*
 * Abstract literal value whose string form is whatever describe() returns. Subclasses also report
 * whether they stand for null, and the companion yields LiteralSerializer.
 */
package app.serialization;

import serial.SerializedWith;

@SerializedWith(with = LiteralSerializer.class)
public abstract class Literal extends ObjectBase {
    public static final PolymorphicSerializerCompanion Companion = new PolymorphicSerializerCompanion();

    public abstract String describe();

    public abstract boolean isNull();

    @Override
    public String toString() {
        return describe();
    }
}
