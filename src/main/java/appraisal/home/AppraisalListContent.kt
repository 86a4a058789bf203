package appraisal.home

import androidx.compose.foundation.lazy.LazyListScope
import app.navigation.routes.RouteNavigator
import app.ui.list.itemContent

/**
 * The rows of one page of the list: each appraisal a row of AppraisalItemLambda (kind 0, its card
 * between dividers), [fromManagementInbox] choosing the card's date line, a tap opening it
 * through [onItemClick].
 */
class AppraisalListContent(
    private val appraisals: List<*>,
    private val fromManagementInbox: Boolean,
    private val onItemClick: RouteNavigator,
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        scope.items(appraisals.size, itemContent = itemContent(AppraisalItemLambda(appraisals, fromManagementInbox, onItemClick, 0)))
    }
}
