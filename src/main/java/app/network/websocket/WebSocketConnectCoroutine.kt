/*
 * Opens a streaming WebSocket response and hands its session to the waiting caller through
 * sessionDeferred. It holds the response open until the session's outgoing channel closes, then
 * cleans it up. Any failure, including a cancellation that is unwrapped first, goes to
 * sessionDeferred.completeExceptionally instead of being thrown.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.network.websocket

import io.ktor.client.call.body
import io.ktor.client.statement.HttpStatement
import io.ktor.client.utils.unwrapCancellationException
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CompletableDeferred

internal class WebSocketConnectCoroutine(
    private val connector: HttpStatement,
    private val sessionDeferred: CompletableDeferred<CallWebSocketSession>
) {
    suspend operator fun invoke() {
        try {
            try {
                val response = connector.fetchStreamingResponse()
                try {
                    val session = response.call.body<CallWebSocketSession>()

                    // Keeps the response open until the outgoing channel is closed
                    val closeReason = CompletableDeferred<Unit>()
                    // Completing before the await lets the caller use the session while this
                    // coroutine stays suspended below.
                    sessionDeferred.complete(session)
                    session.session.outgoing.invokeOnClose {
                        closeReason.complete(Unit)
                    }
                    closeReason.await()
                } finally {
                    // Cleanup runs on every exit from the inner block, whether it succeeds or
                    // fails.
                    with(connector) { response.cleanup() }
                }
            } catch (e: CancellationException) {
                throw e.unwrapCancellationException()
            }
        } catch (e: Throwable) {
            sessionDeferred.completeExceptionally(e)
        }
    }
}
