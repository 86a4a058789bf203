/*
 * Mutable holder of public encoder options and a serializer module, with no logic, defaults or
 * checks. Each field keeps Java's zero value (false or null) until a caller sets it.
 */
package app.serialization;

import modules.SerializerModule;

public final class JsonConfigBuilder {
    public boolean ignoreUnknownKeys;
    public boolean isLenient;
    public boolean coerceInputValues;
    public boolean encodeDefaults;
    public String classDiscriminator;
    public String namespace;
    public ClassDiscriminatorMode discriminatorMode;
    public boolean prettyPrintEnabled;
    public boolean allowSpecialFloats;
    public boolean useArrayPolymorphism;
    public SerializerModule serializersModule;
}
