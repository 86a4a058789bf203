/*
 * Map decoder that only forwards its configuration and module to BaseDecoder.
 */
package app.serialization;

import modules.SerializerModule;

public final class MapDecoder extends BaseDecoder {
    public MapDecoder(Configuration descriptor, SerializerModule module) {
        super(descriptor, module);
    }
}
