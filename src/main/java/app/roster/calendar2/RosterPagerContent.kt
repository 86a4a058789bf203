/*
 * Supplies the content for each pager page. Every page renders RosterUtils.ActionSheet with the
 * same session store, flags, filter and action dispatcher; only the list passed in depends on the
 * page index.
 */
package app.roster.calendar2

import androidx.compose.foundation.pager.PagerScope
import androidx.compose.runtime.Composable
import app.claims.actions.ActionLambda
import app.roster.ui5.RosterUtils
import app.lambdas.dispatch.DispatchingLambda
import app.attachment.SessionStore
import java.util.ArrayList

// Pager page content: shows the list that belongs to the current page index.
class RosterPagerContent(
    val state: SessionStore,
    val firstPage: ArrayList<*>,
    val compact: Boolean,
    val editable: Boolean,
    val filter: ActionLambda,
    val actions: DispatchingLambda,
    val secondPage: ArrayList<*>,
    val thirdPage: ArrayList<*>,
    val fourthPage: ArrayList<*>,
    val fifthPage: ArrayList<*>
) {
    @Composable
    operator fun invoke(pagerScope: PagerScope, page: Int) {
        // Indices 0 to 3 select the first four lists. Index 4 and any higher or negative index
        // fall through to fifthPage, so a pager with more than five pages repeats that list.
        when (page) {
            0    -> RosterUtils.ActionSheet(state, firstPage, compact, editable, filter, actions)
            1    -> RosterUtils.ActionSheet(state, secondPage, compact, editable, filter, actions)
            2    -> RosterUtils.ActionSheet(state, thirdPage, compact, editable, filter, actions)
            3    -> RosterUtils.ActionSheet(state, fourthPage, compact, editable, filter, actions)
            else -> RosterUtils.ActionSheet(state, fifthPage, compact, editable, filter, actions)
        }
    }
}
