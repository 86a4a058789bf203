/*
 * One session's contract; fetch takes an HttpRequestHolder plus a Continuation, the Java form of a
 * Kotlin suspend call.
 */
package session;

import app.http.HttpRequestHolder;

import kotlin.coroutines.Continuation;
import sessiondata.SessionKey;

public interface SessionHandle {
   String getName();

   SessionKey getEventKey();

   String resolve(String value);

   Object fetch(HttpRequestHolder request, Continuation completion);

   void clear();

   Object load();
}
