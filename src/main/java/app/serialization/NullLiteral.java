/*
 * Singleton literal for null: isNull is true, it prints as "null", and its serializer sits in a
 * publication-mode lazy holder seeded with LazyInitAction kind 3.
 */
package app.serialization;

import lazy.Lazy;
import lazy.LazyThreadSafetyMode;

import serial.SerializedWith;
import serial.Serializer;

@SerializedWith(with = NullLiteralSerializer.class)
public final class NullLiteral extends Literal {

    public static final NullLiteral INSTANCE = new NullLiteral();
    public static final Object $cachedSerializer$delegate = app.ui.calendar.CalendarComposables.createLazy(LazyThreadSafetyMode.PUBLICATION, new LazyInitAction(3));

    @Override
    public final boolean isNull() {
        return true;
    }

    @Override
    public final String describe() {
        return "null";
    }

    public final Serializer serializer() {
        // Unwraps the lazily built NullLiteralSerializer, which is created on first access and
        // reused afterwards. The cast assumes createLazy returns a Lazy.
        return (Serializer) ((Lazy) $cachedSerializer$delegate).getValue();
    }
}
