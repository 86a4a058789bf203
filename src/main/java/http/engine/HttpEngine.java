/*
 * An engine is a coroutine scope that can be closed and that reports its set of capabilities.
 */
package http.engine;

import coroutinecore.CoroutineScope;

import java.io.Closeable;
import java.util.Set;

public interface HttpEngine extends CoroutineScope, Closeable {

   Set capabilities();
}
