/*
 * Declares two shared keys, one for a call's context and one for the client configuration.
 */
package http.engine;

import app.http2.AttributeKey;

import coroutinecore.ContextKey;

public abstract class EngineAttributeKeys {
    public static final ContextKey callContextKey = new ContextKey("call-context");
    public static final AttributeKey clientConfigKey = new AttributeKey("client-config");
}
