package app.home

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import app.navigation2.RouteCallback
import app.ui.support.AppHelpers
import app.ui.theme.Typography
import com.lordazo.features.teltalor.domain.model.MyAssociate
import z0.TextCalls

/**
 * One section of AppHelpers.SortableList's grouped associates (GroupedSections), in compiled form:
 * the group's [key] as its header, then an associate card for each of [items], whose picture and
 * leave balance taps go to [onAction]. [index] is the section's place among the groups.
 */
class GroupSectionRenderer(val index: Int, val key: String, val items: List<*>, val onAction: RouteCallback) : (LazyItemScope, Composer, Int) -> Unit {
    override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) {
        TextCalls.text(
            key, androidx.compose.foundation.layout.PaddingInDp.padding(androidx.compose.ui.Modifier, 15f, 8f),
            0L, 0L, 0L, null, null, 0L, 0, false, 0, 0, null, Typography.textStyle14PrimaryMedium(composer), composer, 48, 0, 65532
        )
        for (item in items) {
            AppHelpers.AssociateCard(item as MyAssociate, true, onAction, onAction, composer, 0)
        }
    }
}
