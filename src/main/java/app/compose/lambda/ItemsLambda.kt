/*
 * Supplies the content for each lazy-list item. Unless Compose reports nothing changed while
 * skipping, each call draws an item row followed by a divider with default arguments. The same two
 * composables are drawn whatever the index is.
 */
package app.compose.lambda

import androidx.compose.runtime.Composer
import app.ui5.StaffUi
import kotlin.Unit
import kotlin.jvm.functions.Function4
import kotlin.jvm.internal.Intrinsics
import androidx.compose.foundation.lazy.LazyItemScope

class ItemsLambda : Function4<Any?, Any?, Any?, Any?, Any> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any {
        val `$this$items` = p1 as LazyItemScope
        val index = (p2 as Number).toInt()
        val `$composer` = p3 as Composer
        val `$changed` = (p4 as Number).toInt()
        Intrinsics.checkNotNullParameter(`$this$items`, "\$this\$items")
        // The mask keeps bits 0, 7 and 9. A changed value of 128 matches and skips when the
        // composer is skipping, while 129 does not match and redraws.
        if ((`$changed` and 0x281) == 128 && (`$composer` as Composer).skipping) {
            (`$composer` as Composer).skipToGroupEnd()
        } else {
            Analytics.ItemRow(`$composer`, 0)
            StaffUi.Divider(null, 0.0f, 0L, `$composer`, 0, 7)
        }
        return Unit
    }

    companion object {
        @JvmField
        val INSTANCE = ItemsLambda()
    }
}
