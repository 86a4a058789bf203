package app.candidate.ui2

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.chat.ui.ApproverManagersContent
import com.lordazo.features.core.domain.model.ApproverLevel
import com.lordazo.features.core.domain.model.Leave

/**
 * The animated block of a leave's details: a loading mark while [isEdit] (its list still loads),
 * else one page a level of [approverList], its managers, paged by [isShowApproverLevel].
 */
@Composable
fun LeaveAnimatedContent(
    isEdit: Boolean,
    isShowApproverLevel: PagerState,
    approverList: List<ApproverLevel>,
    onItemAction: (Leave) -> Unit,
) {
    if (isEdit) {
        CircularProgressIndicator(Modifier.padding(15.dp))
    } else {
        HorizontalPager(isShowApproverLevel) { page -> ApproverManagersContent(approverList[page]) }
    }
}
