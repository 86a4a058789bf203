/*
 * Pairs a client call with its WebSocket session and forwards all DefaultWebSocketSession members
 * to that session.
 */
package app.network.websocket

import io.ktor.client.call.HttpClientCall
import io.ktor.websocket.DefaultWebSocketSession

class CallWebSocketSession(
    val call: HttpClientCall,
    val session: DefaultWebSocketSession
) : DefaultWebSocketSession by session
