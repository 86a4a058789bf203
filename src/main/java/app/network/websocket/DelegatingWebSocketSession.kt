/*
 * Exposes a WebSocketSession by delegating every interface member to the wrapped session.
 */
package app.network.websocket

import io.ktor.client.call.HttpClientCall
import io.ktor.websocket.WebSocketSession

class DelegatingWebSocketSession(
    call: HttpClientCall,
    val session: WebSocketSession
) : WebSocketSession by session
