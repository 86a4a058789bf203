/*
 * Draws one page or slot of the user guide, with the kind integer given at construction choosing
 * what happens. Kind 0 draws a padded loading placeholder, kind 1 calls a composable from an
 * array, and kind 2 updates a first-page visibility flag from the loading state. Any other kind
 * shows a guide image. In every branch, arg and both invoke parameters are cast to whatever that
 * kind expects.
 */
package app.userguide

import androidx.compose.foundation.layout.SizeInDp
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.lordazo.features.core.domain.model.UserGuide
import app.ui.util2.ComposeAndroidUtils
import app.util3.LoadingPlaceholder
import androidx.compose.foundation.Image as IconImage

class GuidePageContent(
    val kind: Int,
    val arg: Any?,
) {
    // The argument types depend on kind: kind 2 gets a Boolean and a nullable list, the others a scope and an index
    @Composable
    operator fun invoke(scope: Any, index: Any?) {
        when (kind) {
            0 -> {
                val page = index as Int
                val padding = 15.dp
                // Only page 1 gets end padding. For example, page 0 gets 15 dp start and 0 dp end,
                // and every page gets 5 dp top.
                LoadingPlaceholder(
                    modifier = (arg as Modifier).padding(
                        start = padding,
                        top = 5.dp,
                        end = if (page == 1) padding else 0.dp,
                        bottom = 0.dp,
                    )
                )
            }
            1 -> {
                val items = arg as Array<@Composable () -> Unit>
                val page = index as Int
                // An index past the end of the array draws nothing instead of throwing.
                if (page < items.size) {
                    items[page]()
                }
            }
            2 -> {
                val isFirstPageVisible = arg as MutableState<Boolean>
                val isLoading = scope as Boolean
                val items = index as List<*>?
                if (isLoading) {
                    isFirstPageVisible.value = true
                }
                if (!isLoading && items != null) {
                    isFirstPageVisible.value = false
                }
            }
            else -> {
                val pages = arg as List<UserGuide>
                val page = index as Int
                if (page < pages.size) {
                    // The image spans the full width and has no content description.
                    IconImage(
                        painter = ComposeAndroidUtils.painterResource(pages[page].resource),
                        contentDescription = null,
                        modifier = SizeInDp.fillMaxWidth(Modifier, 1f),
                    )
                }
            }
        }
    }
}
