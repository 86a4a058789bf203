package app.ui.list

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import app.ui.recompose.ComposableLambdas
import app.ui5.StaffUi
import com.lordazo.features.candidatecore.domain.model.JobCategory
import jobcategory.ui.PlaceholderContent

/**
 * ListItemContent's kind 0, one row of the job category list: the category at the index between
 * two dividers. context is the search query's state, callback the categories state. ListItemContent
 * merges it with the rows of other screens.
 */
class CategoryListItem(
    val items: List<*>,
    val context: Any?,
    val callback: Any?
) : Function4<LazyItemScope, Int, Composer, Int, Unit> {

    override fun invoke(
        itemScope: LazyItemScope,
        index: Int,
        composer: Composer,
        slotTableFlags: Int
    ) {
        // Change flags: skip when neither the scope nor the index changed
        val flags = if ((slotTableFlags and 6) == 0) {
            slotTableFlags or if (composer.changed(itemScope)) 4 else 2
        } else {
            slotTableFlags
        }

        // Bits 16 and 32 hold the index's change state, filled in the same way: 32 means
        // changed, 16 means same.
        val finalFlags = if ((flags and 48) == 0) {
            flags or if (composer.changed(index)) 32 else 16
        } else {
            flags
        }

        // 147 masks bits 1, 2, 16 and 128. The result equals 146 only when scope and index
        // are both flagged "same", bit 128 is set and bit 1 is clear. The group is skipped
        // only then, and only if the composer allows skipping.
        if ((finalFlags and 147) == 146 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val category = items[index] as JobCategory

            composer.startReplaceGroup(-2078568523)
            StaffUi.divider(null, 0.0f, 0L, composer, 0, 7)

            val currentCtx = this.context as MutableState<*>
            val updateState = this.callback as MutableState<List<JobCategory>>

            PlaceholderContent.categoryItem(
                category,
                (currentCtx.value as String).length == 0,
                CategoryExpandToggle(updateState, category),
                CategoryCheckAll(updateState, category),
                ComposableLambdas.lambda(
                    -1078622209,
                    JobCategoryContent(updateState, category),
                    composer
                ),
                composer,
                196672,
                1
            )

            StaffUi.divider(null, 0.0f, 0L, composer, 0, 7)
            composer.endReplaceGroup()
        }
    }
}
