/*
 * Lazy-list item content that emits a ResponsiveContainer followed by a Divider.
 */
package features.notifications.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Divider
import androidx.compose.runtime.Composable
import app.leave2.ResponsiveContainer

object NotificationItemLambda {
    @Composable
    fun LazyItemScope.Item(index: Int) {
        ResponsiveContainer()
        Divider()
    }
}
