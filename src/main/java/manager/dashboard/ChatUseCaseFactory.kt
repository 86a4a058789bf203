/*
 * Packs the arguments of one of several UI calls into a two-argument function object, so the call
 * can be stored and run later. Each constructor writes its arguments into five generic slots plus
 * a flag and picks a branch id. invoke then casts the slots back and runs the matching call,
 * passing its first argument as the UiComposer. Branch 6 instead reads the two arguments as a
 * selected index and a note, and sends a reroute request.
 */
package manager.dashboard

import android.content.Context
import android.graphics.Bitmap
import android.support.v4.media.session.b_2
import app.actions.DispatchingLambda
import app.attachment.SessionStore
import app.attachment.list.AttachmentList
import app.attachment2.AttachmentViewModel
import app.candidate.ui3.FilterSheet
import app.candidate.ui3.FilterState
import app.navigation3.NavAction
import app.timesheet.ui.showEditableValueRow
import app.timesheet.ui2.PelviVanViewModel
import app.ui.callbacks.BitmapLoadCallback
import app.ui.common.AppHelpers
import app.ui.listsection.SearchCallback
import chat.viewmodel.ChatCallbacks
import chat.viewmodel.ChatFlagSetter
import chat.viewmodel.ChatRoomViewState
import com.lordazo.features.auth.domain.model.ManagerProfile
import com.lordazo.features.candidatesearchresult.domain.model.CandidateSearchFilter
import com.lordazo.features.chat.domain.model.ChatRoom
import com.lordazo.features.core.domain.model.Claim
import com.lordazo.features.core.domain.model.Manager
import com.lordazo.features.core.domain.model.RerouteRequest
import com.lordazo.features.core.domain.model.UIState
import com.lordazo.features.pelvivan.domain.model.TimesheetByAssociate
import com.lordazo.features.pelvivan.domain.model.TimesheetByShift
import coroutine.internal.ScopeHandle
import fn.Callback
import androidx.compose.ui.Modifier
import ui.runtime.ChangedFlags
import ui.runtime.UiComposer
import ui.screen.ScreenContext

/**
 * Slots are typed Any? so one class can serve every branch. The casts in dispatch must match the
 * order in which each constructor stored its values, or a ClassCastException is thrown when invoke
 * runs.
 */
class ChatUseCaseFactory private constructor(
    // selects which of the captured calls invoke() performs
    val id: Int,
    val flag: Boolean,
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?,
    val analytics: Any?,
) : Function2<Any?, Any?, Unit> {
    /**
     * The Context and the trailing Int are not stored; only the claim, both states, the flag, the
     * view model and the nav action reach branch 1.
     */
    public constructor(p0: Context, p1: Claim, p2: UIState<*>, p3: UIState<*>, p4: Boolean, p5: AttachmentViewModel?, p6: NavAction, p7: Int) : this(1, p4, p1, p2, p3, p5, p6)
    public constructor(p0: Context, p1: String?, p2: List<String?>, p3: Boolean, p4: (() -> Unit)?, p5: DispatchingLambda, p6: Function1<String, Unit>, p7: Int) : this(4, p3, p1, p2, p4, p5, p6)
    /**
     * The list goes into first and the store into second, the reverse of the parameter order.
     * Branch 3 reads them back in that swapped order.
     */
    public constructor(p0: SessionStore, p1: ArrayList<Any?>, p2: Boolean, p3: () -> Unit, p4: DispatchingLambda, p5: (() -> Unit)?, p6: Int) : this(3, p2, p1, p0, p3, p4, p5)
    /**
     * The branch id comes from the last argument, so this is the only constructor that can reach
     * branches 0 and 2. p6 is dropped.
     */
    public constructor(p0: Any?, p1: Any?, p2: Any?, p3: Boolean, p4: Function1<*, *>?, p5: Callback?, p6: Int, p7: Int) : this(p7, p3, p0, p1, p2, p4, p5)
    public constructor(p0: List<Manager>?, p1: Boolean, p2: TimesheetByAssociate?, p3: TimesheetByShift?, p4: PelviVanViewModel, p5: () -> Unit) : this(6, p1, p0, p2, p3, p4, p5)
    /**
     * The Context and ScopeHandle are not kept, and the flag is the first parameter here rather
     * than a later one.
     */
    public constructor(p0: Boolean, p1: ChatRoom.Detail?, p2: List<Any?>, p3: ScreenContext, p4: Context, p5: ScopeHandle?, p6: ChatRoomViewState, p7: ChatCallbacks, p8: Int) : this(5, p0, p1, p2, p3, p6, p7)
    public constructor(p0: Modifier?, p1: String?, p2: String?, p3: String?, p4: String?, p5: Boolean, p6: Int) : this(7, p5, p0, p1, p2, p3, p4)
    /**
     * Only branch 6 reads the second argument; every other branch ignores it.
     */
    public override fun invoke(p1: Any?, p2: Any?) {
        dispatch(p1, p2)
        return Unit
    }
    private fun dispatch(p0: Any?, p1: Any?) {
        when (this.id) {
            // Each composable branch casts the first invoke argument to UiComposer and passes a
            // fixed ChangedFlags value of its own.
            0 -> b_2.i(first as Bitmap?, second as SessionStore?, third as ManagerProfile?, this.flag, fourth as BitmapLoadCallback?, analytics as Analytics?, p0 as UiComposer, ChangedFlags.update(4673))
            1 -> AppHelpers.ClaimDetailsContent(first as Claim, second as UIState<*>, third as UIState<*>, this.flag, fourth as AttachmentViewModel?, analytics as NavAction, p0 as UiComposer, ChangedFlags.update(266817))
            2 -> FilterSheet(first as Modifier, second as FilterState, third as CandidateSearchFilter, this.flag, fourth as Function1<Any?, Unit>, analytics as SearchCallback, p0 as UiComposer, ChangedFlags.update(25089))
            3 -> AttachmentList.PickedFiles(second as SessionStore, first as ArrayList<Any?>, this.flag, third as () -> Unit, fourth as DispatchingLambda, analytics as (() -> Unit)?, p0 as UiComposer, ChangedFlags.update(3145))
            4 -> AttachmentList.SavedFiles(first as String?, second as List<String?>, this.flag, third as (() -> Unit)?, fourth as DispatchingLambda, analytics as Function1<String, Unit>, p0 as UiComposer, ChangedFlags.update(1597953))
            5 -> ChatFlagSetter.Content(this.flag, first as ChatRoom.Detail?, second as List<Any?>, third as ScreenContext, fourth as ChatRoomViewState, analytics as ChatCallbacks, p0 as UiComposer, ChangedFlags.update(18874945))
            6 -> {
                val selectedOption = first as List<Manager>?
                val timesheetByAssociate = second as TimesheetByAssociate?
                val timesheetByShift = third as TimesheetByShift?
                val viewModel = fourth as PelviVanViewModel
                val onSubmit = analytics as () -> Unit
                // A null manager list throws a NullPointerException at the templateId line, and an
                // out-of-range index throws an IndexOutOfBoundsException there.
                val selectedIndex = p0 as Int
                val reason = p1 as String
                val templateId = selectedOption!![selectedIndex].id
                // The flag picks per-associate or per-shift timesheets, and a null source ends as
                // an empty id list. For example, timesheets with ids 11, 12 and 13, where 11 and
                // 13 are checked, give timesheetId [11, 13].
                val associateTimesheet = if (this.flag) timesheetByAssociate?.timesheets else timesheetByShift?.timesheets
                val selectedIds = associateTimesheet?.filter { it.isChecked }?.map { it.id }
                val request = RerouteRequest(
                    timesheetId = selectedIds?: emptyList(),
                    templateId = templateId,
                    notes = reason,
                )

                viewModel.rerouteTimesheet(request)

                // onSubmit runs once rerouteTimesheet returns; the outcome of the request is not
                // checked here.
                onSubmit()
            }
            else -> showEditableValueRow(first as Modifier?, second as String?, third as String?, fourth as String?, analytics as String?, this.flag, p0 as UiComposer, ChangedFlags.update(7))
        }
    }
}
