/*
 * Decoder view of a node that also exposes its object part and the decoder behind it.
 */
package app.serialization;

import encoding.CompositeDecoder;
import encoding.Decoder;

public interface PolymorphicNode extends Decoder, CompositeDecoder {
    ObjectBase objectPart();
    BaseDecoder decoderPart();
}
