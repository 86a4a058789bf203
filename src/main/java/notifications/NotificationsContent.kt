package notifications

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.types.ReadStatus
import com.lordazo.features.core.domain.model.UIState
import com.lordazo.features.notifications.domain.model.Notification
import app.di.AppModules
import v5.EmptyStateMessage

/**
 * The notifications screen's content: the first commit's loading rows until the first load is over, the error with a
 * retry, the empty message, or the notifications, newest as the server gives them, an unread one
 * in bold; a tap hands the notification to onClick.
 */
@Composable
fun NotificationsContent(state: UIState<List<Notification>>, onRetry: () -> Unit, onClick: (Notification) -> Unit) {
    val items = state.data
    when {
        items == null && state.hasError -> Column(
            Modifier.fillMaxSize(), Arrangement.Center, Alignment.CenterHorizontally,
        ) {
            Text(state.errorMessage.orEmpty(), Modifier.padding(16.dp))
            TextButton(onClick = onRetry) { Text(stringResource(com.lordazo.R.string.retry)) }
        }
        items == null -> LazyColumn(Modifier.fillMaxSize(), content = remember { AppModules(17) })
        items.isEmpty() -> EmptyStateMessage(Modifier.fillMaxSize())
        else -> LazyColumn(Modifier.fillMaxSize()) {
            items(items) { notification ->
                val unread = notification.status.equals(ReadStatus.UNREAD.value, ignoreCase = true)
                Column(Modifier.fillMaxWidth().clickable { onClick(notification) }.padding(16.dp)) {
                    Text(notification.title, style = MaterialTheme.typography.subtitle1,
                        fontWeight = if (unread) FontWeight.Bold else FontWeight.Normal)
                    Text(notification.details, style = MaterialTheme.typography.body2)
                    Text(notification.createdTime, style = MaterialTheme.typography.caption)
                }
                Divider()
            }
        }
    }
}
