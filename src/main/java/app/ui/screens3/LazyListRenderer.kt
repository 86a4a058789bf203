/*
 * Dispatches on renderKind. Kind 0 treats its argument as a LazyListScope and adds one item per
 * key of the payload map, then returns Unit. Any other kind treats the argument as an importer and
 * copies the payload object into it with update policy ALL, returning what the copy produces.
 */
package app.ui.screens3

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import app.realm.config.ImporterConfiguration
import app.realm.schema.RealmLinkedObject
import app.realm.unmanaged.ObjectCopier
import io.realm.kotlin.UpdatePolicy
import app.realm.unmanaged.ObjectImporter
import com.google.common.util.concurrent.KindedValue
import java.util.LinkedHashMap

class LazyListRenderer(private val renderKind: Int, private val payload: Any) : (Any) -> Any {
    override fun invoke(value: Any): Any {
        when (renderKind) {
            0 -> {
                val listScope = value as LazyListScope
                // Keys follow the map's iteration order. The same list goes to both lambdas, so an
                // index names the same category in each.
                val categories = (payload as Map<*, *>).keys.toList()

                // No key function is passed, so items are identified by position.
                listScope.items(
                    categories.size,
                    null,
                    CategoryRenderer(1, categories),
                    composableLambdaInstance(-632812321, true, ItemListRenderer(categories, payload, 6))
                        as @Composable LazyItemScope.(Int) -> Unit
                )

                return Unit
            }
            else -> {
                val importer = value as ObjectImporter
                // A new empty map is built on each call, so nothing in it carries over between
                // invocations.
                return ObjectCopier.copy(
                    (importer.configuration as ImporterConfiguration).schemaConfig as KindedValue,
                    importer.liveReference(),
                    payload as RealmLinkedObject,
                    UpdatePolicy.ALL,
                    LinkedHashMap()
                )
            }
        }
    }
}
