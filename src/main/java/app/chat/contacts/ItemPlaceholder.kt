/*
 * Draws one lazy-list item shown while contacts load: a padded column of two fixed-height bars in
 * the divider colour, each sized as a fraction of the row width. Because this is an object, one
 * instance serves every such item.
 */
package app.chat.contacts

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.theme.AppColors

/** A contact row's place while the contacts load: two grey bars, the name's and the job order's. */
object ItemPlaceholder : Function3<LazyItemScope, Composer, Int, Unit> {
    override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) {
        val body: @Composable () -> Unit = {
            Column(Modifier.fillMaxWidth().padding(horizontal = 15.dp, vertical = 12.dp)) {
                // The first bar is wider and taller (60%, 14 dp) than the second, which is 40% and
                // 11 dp and sits below a 6 dp gap.
                Column(Modifier.fillMaxWidth(0.6f).height(14.dp).background(AppColors.divider)) {}
                Column(Modifier.padding(top = 6.dp).fillMaxWidth(0.4f).height(11.dp).background(AppColors.divider)) {}
            }
        }
        @Suppress("UNCHECKED_CAST")
        (body as (Composer, Int) -> Unit)(composer, 1)
    }
}
