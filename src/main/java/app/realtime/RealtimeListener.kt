package app.realtime

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import io.github.jan.supabase.SupabaseClient
import io.github.jan.supabase.realtime.realtime
import org.koin.core.context.GlobalContext

/** Keeps the chat backend's realtime connection open while this is in the composition. */
@Composable
fun RealtimeListener() {
    val client = GlobalContext.get().get<SupabaseClient>()
    LaunchedEffect(client) { client.realtime.connect() }
    DisposableEffect(client) { onDispose { client.realtime.disconnect() } }
}
