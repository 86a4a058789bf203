/*
 * Keyed source of SessionHandles opened by SessionKey, which also dispatches SessionEvents and
 * runs a Function1 collector.
 */
package session;

import sessiondata.SessionEvent;
import sessiondata.SessionKey;

import kotlin.jvm.functions.Function1;

public interface SessionStore {
   String getKey();

   SessionHandle openSession(SessionKey key, Object value);

   void dispatch(SessionEvent event, Object value);

   Object collect(Function1 collector);
}
