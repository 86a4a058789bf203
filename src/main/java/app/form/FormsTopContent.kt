package app.form

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material.FloatingActionButton
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.res.stringResource
import app.navigation.routes.NavActionHandler
import app.ui.theme.AppColors
import com.lordazo.R

/**
 * The forms screen's button for a new form (the scaffold's floating action button): it opens the
 * list of forms that a new form is made from (FormsContent's form list dialog).
 */
class FormsTopContent(
    private val tabPagerState: PagerState,
    private val formsPagerState: PagerState,
    private val allList: LazyListState,
    private val pendingList: LazyListState,
    private val approvedList: LazyListState,
    private val rejectedList: LazyListState,
    private val submissionsPagerState: PagerState,
    private val submittedAll: LazyListState,
    private val submittedPending: LazyListState,
    private val submittedApproved: LazyListState,
    private val submittedRejected: LazyListState,
    private val submissions: MutableState<*>,
    private val navigator: NavActionHandler?,
    private val savedState: MutableState<*>,
    private val toggleFormList: Function0<*>,
    private val forms: MutableState<*>,
) : (Any?, Any?) -> Unit {

    override fun invoke(composer: Any?, changed: Any?) {
        val content: @Composable () -> Unit = {
            FloatingActionButton({ toggleFormList() }, backgroundColor = AppColors.Primary, contentColor = AppColors.OnPrimary) {
                Icon(Icons.Filled.Add, stringResource(R.string.new_w))
            }
        }
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit)(composer as Composer, 1)
    }
}
