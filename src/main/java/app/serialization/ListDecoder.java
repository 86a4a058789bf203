/*
 * List decoder that adds nothing to BaseDecoder; it only passes the configuration and module up.
 */
package app.serialization;

import modules.SerializerModule;

public final class ListDecoder extends BaseDecoder {
    public ListDecoder(Configuration descriptor, SerializerModule module) {
        super(descriptor, module);
    }
}
