package app.roster.ui5

import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.text.style.TextOverflow
import app.ui.theme.AppColors
import com.lordazo.features.core.domain.model.Shift
import androidx.compose.ui.unit.dp
import app.ui.placeholder.ShimmerCircle
import com.lordazo.features.staffroster.domain.model.AvailabilityRequest
import placeholder.PlaceholderLine

/**
 * Roster pieces that several lists share.
 */
object RosterUtils {

    /**
     * One roster row while the list loads: a circle where the avatar goes and two bars where the
     * name and the role go. With isLoading the row pulses. Java's compiled-form callers call it
     * with their composer and masks (RosterPlaceholder(modifier, isLoading, composer, changed,
     * defaults)).
     */
    @JvmStatic
    @Composable
    fun RosterPlaceholder(modifier: Modifier = Modifier, isLoading: Boolean = false) {
        val alpha = if (isLoading) {
            val transition = rememberInfiniteTransition(label = "rosterPlaceholder")
            transition.animateFloat(0.4f, 1f, infiniteRepeatable(tween(800), RepeatMode.Reverse), label = "alpha").value
        } else {
            1f
        }
        Row(
            modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 12.dp).alpha(alpha),
            verticalAlignment = Alignment.CenterVertically
        ) {
            ShimmerCircle(size = 40.dp)
            Spacer(Modifier.width(12.dp))
            Column {
                PlaceholderLine(width = 140.dp, height = 14.dp)
                Spacer(Modifier.height(6.dp))
                PlaceholderLine(width = 90.dp, height = 12.dp)
            }
        }
    }

    /**
     * The header of one availability request: its date, and its time when it has one. The
     * compiled-form callers (DispatchingFunction kind 6) call it with their composer and mask.
     */
    @JvmStatic
    fun DateHeader(request: AvailabilityRequest, composer: Composer, changed: Int) {
        val header: @Composable () -> Unit = {
            val time = request.time.orEmpty()
            Text(
                if (time.isEmpty()) request.date.orEmpty() else request.date.orEmpty() + "  " + time,
                Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp),
            )
        }
        (header as (Composer, Int) -> Unit)(composer, 1)
    }

    /**
     * The dashboard's pending leaves (ListSectionRenderer mode 1): the leave section of
     * manager.dashboard.approvalSection, its cards opening the leave ([open]), selecting it, rejecting
     * it at once ([onReject]) or approving it ([onApprove]).
     */
    @JvmStatic
    fun RejectedShiftsSection(
        sharedPrefs: app.attachment.SessionStore,
        leaves: List<*>,
        loading: Boolean,
        onViewAll: app.navigation.NavigationClickAction,
        open: app.ui.callbacks.LambdaAction,
        onSelect: Function1<*, *>,
        onReject: manager.dashboard.ItemMessageHandler,
        onApprove: manager.dashboard.ItemLoadHandler,
        composer: Composer,
        changed: Int,
    ) = manager.dashboard.approvalSection(
        null, com.lordazo.R.string.leave, com.lordazo.R.drawable.ic_menu_leave, sharedPrefs, leaves, loading,
        onViewAll, open, onSelect, onReject, onApprove, 1, composer,
    )

    /**
     * One day's cell of the manager's weekly roster (quararix AssignmentListContent): the shift's
     * short form on its status's colour of the roster's legend (Confirmed, Assigned, Draft), or a
     * "+" on an empty day. A tap hands the shift, null for an empty day, to [onClick].
     */
    @Composable
    fun ShiftItem(modifier: Modifier, shift: Shift?, onClick: (Shift?) -> Unit) {
        val color = when {
            shift == null -> AppColors.rowBackground
            shift.status.equals("Assigned", true) -> AppColors.Secondary
            shift.status.equals("Draft", true) -> AppColors.Tertiary
            else -> AppColors.Primary
        }
        Box(
            modifier.clip(RoundedCornerShape(6.dp)).background(color).clickable { onClick(shift) },
            contentAlignment = Alignment.Center
        ) {
            Text(
                shift?.let { it.shortForm.ifEmpty { it.shiftPatternName } } ?: "+",
                color = if (shift == null) AppColors.textSecondary else AppColors.OnPrimary,
                maxLines = 2, overflow = TextOverflow.Ellipsis
            )
        }
    }
}
