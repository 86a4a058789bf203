/*
 * Joins the encoder and composite encoder contracts with a callback for each visited node.
 */
package app.serialization;

import encoding.CompositeEncoder;
import encoding.Encoder;

public interface NodeVisitor extends Encoder, CompositeEncoder {
    void visit(Node node);
}
