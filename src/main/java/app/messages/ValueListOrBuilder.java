/*
 * Read access to a message's repeated values list, implemented by ValueList.
 */
package app.messages;

import java.util.List;

public interface ValueListOrBuilder extends com.google.protobuf.H0_2 {
    List getValuesList();
}
