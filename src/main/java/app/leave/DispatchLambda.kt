/*
 * One class stands in for many unrelated callbacks: each instance holds a kind number and two
 * captured values, and invoke casts first, second and the single argument p1 to whatever that kind
 * expects, runs that branch, and returns Unit or a built object (a LifecycleDisposable, a
 * PlayerView, a plugin from a provider, or whatever GroupedSections returns). Nothing is checked
 * at construction, so a caller must pair each kind with matching first and second types, and a
 * mismatch typically shows up only when invoke runs, as a ClassCastException. Kinds 5 and 18
 * capture another DispatchLambda and forward to it, chaining two dispatchers.
 */
package app.leave

import android.content.Context
import android.graphics.BitmapFactory
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.lifecycle.LifecycleOwner
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView
import app.attachment2.AttachmentViewModel
import app.attachments2.AttachmentsViewModel
import app.auth.signup.DispatchingLambda
import app.claims.LifecycleEventHandler
import app.map.LifecycleDisposable
import app.clockin.actions.StaffViewModel
import app.ui.recompose.ComposableLambda
import app.compose.ManagerViewModel
import app.compose.lambda.ListItemInvoker
import app.home.GroupSectionRenderer
import app.home.AnnouncementRow
import app.leave.ui2.TrainingViewModel
import app.navigation.routes.NavActionHandler
import app.navigation2.RouteCallback
import io.github.jan.supabase.SupabaseClient
import io.github.jan.supabase.plugins.SupabasePlugin
import io.github.jan.supabase.plugins.SupabasePluginProvider
import app.staff.ui.StaffTimesheetEditViewModel
import app.training.course.CourseLoadState
import app.types.RequestStatus
import app.ui.callbacks.NavGraphLambda
import app.ui.screens3.StaffRosterViewModel
import app.util3.CallbackHolder as ApplicationViewModelHolder
import com.lordazo.features.candidatecore.domain.model.CandidateProfile
import com.lordazo.features.candidatecore.domain.model.Job
import com.lordazo.features.core.domain.model.Attachment
import com.lordazo.features.core.domain.model.Leave
import com.lordazo.features.core.domain.model.FendaZa
import com.lordazo.features.core.domain.model.UIState
import com.lordazo.features.stafftraining.domain.Course
import java.io.File
import java.time.LocalDate
import java.util.TreeMap
import kotlin.jvm.internal.Ref

/**
 * Dispatches to one of several callbacks, selected by kind.
 */
class DispatchLambda(
    private val kind: Int,
    private val first: Any?,
    private val second: Any?,
) : (Any?) -> Any? {
    /**
     * Puts the callback in first and the view model in second, matching branch 1's casts; branch 3
     * expects the reverse order, so the two date kinds cannot share argument layouts.
     */
    constructor(viewModel: LeaveManagerViewModel, onSwapStateChange: () -> Unit) :
            this(kind = 1, first = onSwapStateChange, second = viewModel)

    /**
     * The expected type of p1 depends on kind; kinds 6, 19, 20, 25 and the fallback cast p1 only
     * as a type check and then ignore its value.
     */
    override fun invoke(p1: Any?): Any? {
        // Kind 26 (the quiz list's rows) stands in QuizListRows.
        when (kind) {
            // The lifecycle kinds (0, 2, 7, 10, 12, 16, 27) register an observer on the owner and
            // hand the same owner and observer to the returned LifecycleDisposable.
            0 -> {
                val lifecycleOwner = first as LifecycleOwner
                val viewModel = second as LeaveManagerViewModel
                val observer = LeaveManagerStartObserver(viewModel)
                lifecycleOwner.lifecycle.addObserver(observer)
                return LifecycleDisposable(lifecycleOwner.lifecycle, observer, 0)
            }

            1 -> {
                val viewModel = second as LeaveManagerViewModel
                val onSwapStateChange = first as () -> Unit
                val localDate = p1 as LocalDate
                // The picked date is written as both the selected date and the month start before
                // loadMonthLeaves is called, and onSwapStateChange runs only after the load has
                // been started.
                viewModel.onSelectedDateChange.invoke(localDate)
                viewModel.onMonthStartDateChange.invoke(localDate)
                viewModel.loadMonthLeaves()
                onSwapStateChange()
                return Unit
            }

            2 -> {
                val lifecycleOwner = first as LifecycleOwner
                val viewModel = second as StaffTimesheetEditViewModel
                val observer = app.staff.ui.TimesheetEditStartObserver(viewModel)
                lifecycleOwner.lifecycle.addObserver(observer)
                return LifecycleDisposable(lifecycleOwner.lifecycle, observer, 0)
            }

            3 -> {
                val viewModel = first as StaffTimesheetEditViewModel
                val onSwapStateChange = second as () -> Unit
                val localDate = p1 as LocalDate
                // Same sequence as kind 1 for the timesheet editor: both date setters take the one
                // picked date, then loadApprovalDetails, then the swap callback.
                viewModel.onDatesChanged.invoke(localDate)
                viewModel.onSelectedMonthChanged.invoke(localDate)
                viewModel.loadApprovalDetails()
                onSwapStateChange()
                return Unit
            }

            4 -> {
                val leaves = first as UIState<*>
                val viewModel = second as LeaveManagerViewModel
                val selectAll = p1 as Boolean
                // Null data becomes an empty list, so select-all on an unloaded state still pushes
                // a UIState holding an empty list.
                val list = leaves.data as List<Leave>? ?: emptyList()
                // Only pending leaves take the flag; others keep theirs, so [PENDING unchecked,
                // APPROVED checked] with selectAll true gives [PENDING checked, APPROVED checked].
                // map returns the same Leave objects, so the items inside the old state's list are
                // changed too; only the list is new.
                val updated = list.map { leave ->
                    if (leave.managerStatus == RequestStatus.PENDING.value) {
                        leave.isChecked = selectAll
                    }
                    leave
                }
                viewModel.onPendingLeavesChange.invoke(UIState(data = updated))
                return Unit
            }

            5 -> {
                val dispatch = first as DispatchLambda
                val onSwapStateChange = second as () -> Unit
                val selectAll = p1 as Boolean
                // The inner dispatcher handles the flag first, so its update is in place before
                // onSwapStateChange fires.
                dispatch.invoke(selectAll)
                onSwapStateChange()
                return Unit
            }

            6 -> {
                val navigateTo = first as DispatchingLambda
                val job = second as Job
                p1 as Job
                // Navigation uses the captured job's id; the Job passed as p1 is only
                // type-checked.
                navigateTo.invoke(job.id)
                return Unit
            }

            7 -> {
                val lifecycleOwner = first as LifecycleOwner
                val viewModel = second as ManagerViewModel
                val observer = app.compose.ManagerStartObserver(viewModel)
                lifecycleOwner.lifecycle.addObserver(observer)
                return LifecycleDisposable(lifecycleOwner.lifecycle, observer, 0)
            }

            8 -> {
                val dispatch2 = first as NavGraphLambda
                val onSwapStateChange = second as () -> Unit
                val index = p1 as Int
                // Same forwarding pattern as kind 5, with an index handed to a NavGraphLambda
                // before the swap callback.
                dispatch2.invoke(index)
                onSwapStateChange()
                return Unit
            }

            9 -> {
                val dispatchViewModel = first as StaffViewModel
                // Ref.ObjectRef is a mutable box, so element is read when invoke runs, picking up
                // any value stored after this instance was built.
                val leaveEntry = second as Ref.ObjectRef<*>
                val rtl = p1 as Attachment
                dispatchViewModel.selectedCostCenter =
                    BitmapFactory.decodeFile(File(rtl.file.file).path, BitmapFactory.Options())
                dispatchViewModel.timesheetConfigState.value = UIState(
                    isLoading = false,
                    data = leaveEntry.element
                )
                return Unit
            }

            10 -> {
                val lifecycleOwner = first as LifecycleOwner
                val viewModel = second as TrainingViewModel
                val observer = LifecycleEventHandler(13, viewModel)
                lifecycleOwner.lifecycle.addObserver(observer)
                return LifecycleDisposable(lifecycleOwner.lifecycle, observer, 0)
            }

            11 -> {
                val viewModel = first as ManagerViewModel
                val selectedRole = second as String
                val query = p1 as String
                // The typed query and the role captured at construction go to the load; the two
                // middle arguments are always null here.
                viewModel.loadTemplatesForClient(query, null, null, selectedRole)
                return Unit
            }

            12 -> {
                val lifecycleOwner = first as LifecycleOwner
                val viewModel = second as StaffViewModel
                val observer = app.clockin.actions.AnnouncementsStartObserver(viewModel)
                lifecycleOwner.lifecycle.addObserver(observer)
                return LifecycleDisposable(lifecycleOwner.lifecycle, observer, 0)
            }

            13 -> {
                val setContentVisibility = first as CourseLoadState
                val resetKey = second as MutableIntState
                val it = p1 as Int
                // The new index is stored before content visibility is switched off, so both
                // changes come from the same call.
                resetKey.value = it
                setContentVisibility.onContentVisibleChange.invoke(false)
                return Unit
            }

            14 -> {
                val viewModel = first as AttachmentViewModel
                val onAttachmentPicked = second as () -> Unit
                val attachment = p1 as Attachment
                // The attachment is stored on the view model before onAttachmentPicked runs.
                viewModel.setAttachment(attachment)
                onAttachmentPicked.invoke()
                return Unit
            }

            15 -> {
                val updateModuleState = first as Course
                val setContentVisibility = second as CourseLoadState
                val module = p1 as Course.CourseContent.Module
                // Replaces every module whose number matches; with modules 1, 2, 3 and an edited
                // module 2 the result is [1, edited 2, 3]. With no match the contents are
                // unchanged but a new MutableList is still assigned.
                updateModuleState.course.modules =
                    updateModuleState.course.modules.map { existingModule ->
                        if (module.number == existingModule.number) module else existingModule
                    }.toMutableList()
                // The Course object was changed in place, so the state is reassigned through copy
                // to hold a new wrapper around it.
                setContentVisibility.courseState.value =
                    setContentVisibility.courseState.value.copy(data = updateModuleState)
                return Unit
            }

            16 -> {
                val lifecycleOwner = first as LifecycleOwner
                val stateHolder = second as ApplicationViewModelHolder
                val observer = LifecycleEventHandler(16, stateHolder)
                lifecycleOwner.lifecycle.addObserver(observer)
                return LifecycleDisposable(lifecycleOwner.lifecycle, observer, 0)
            }

            17 -> {
                val submit = first as List<*>
                val onClear = second as RouteCallback
                val listState = p1 as LazyListScope
                // One lazy item per list entry; an empty list emits no items.
                val count = submit.size
                val contentType = ListItemInvoker(22, submit)
                val itemContent = AnnouncementRow(submit, onClear)
                // The null key leaves items keyed by position, so rows are matched by index across
                // list changes.
                listState.items(count, null, contentType) { index -> itemContent.Render(index) }
                return Unit
            }

            18 -> {
                val module = first as Course.CourseContent.Module
                val updateModule = second as DispatchLambda
                val text = p1 as String
                // The module is changed in place and then passed on; if the inner dispatcher is
                // kind 15, the edited module replaces the one with the same number in the course.
                module.text = text
                updateModule.invoke(module)
                return Unit
            }

            19 -> {
                // The captured WebView is configured; the one passed as p1 is only type-checked.
                val webView = first as WebView
                val holder = second as Ref.ObjectRef<*>
                p1 as WebView
                // The boxed state is read at call time: rotation is 0 when its value is true and
                // 90 degrees otherwise.
                val landscape = holder.element as MutableState<Boolean>
                webView.rotation = if (landscape.value) 0f else 90f
                webView.setLayoutParams(ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
                webView.setWebViewClient(WebViewClient())
                val settings = webView.settings
                // Enables JavaScript and DOM storage, lays pages out to the wide viewport in
                // overview mode, and turns off zoom along with its on-screen controls.
                settings.setJavaScriptEnabled(true)
                settings.setDomStorageEnabled(true)
                settings.setUseWideViewPort(true)
                settings.setLoadWithOverviewMode(true)
                settings.setBuiltInZoomControls(false)
                settings.setDisplayZoomControls(false)
                settings.setSupportZoom(false)
                return Unit
            }

            20 -> {
                val context = first as Context
                val exoPlayer = second as ExoPlayer
                p1 as Context
                // Each call builds a new PlayerView on the captured context, bound to the captured
                // player and filling its parent.
                return PlayerView(context).apply {
                    player = exoPlayer
                    layoutParams = FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT,
                        FrameLayout.LayoutParams.MATCH_PARENT
                    )
                }
            }

            21 -> {
                val motionPrefs = first as (Float?) -> Unit
                val stateHolder = second as MutableFloatState
                val it = p1 as Float
                // The value is stored first, then the same non-null float goes to a callback that
                // also accepts null.
                stateHolder.value = it
                motionPrefs.invoke(it)
                return Unit
            }

            // A new GroupedSections is built on each call, and whatever it returns is returned
            // from here.
            22 -> return GroupedSections(first as TreeMap<*, *>, second as RouteCallback).invoke(p1 as LazyListScope)

            23 -> {
                val sessionStore = first as SupabasePluginProvider<Any?, SupabasePlugin<Any?>>
                val sessionKey = p1 as SupabaseClient
                // The client arrives as p1, and the captured second value is passed to the
                // provider as the plugin's config.
                return sessionStore.create(sessionKey, second)
            }

            24 -> {
                val resume = first as CandidateProfile
                val navigate = second as AttachmentsViewModel
                val it = p1 as List<Attachment>
                // The whole attachment list replaces the profile's list on the captured object
                // before saveProfile, so later reads of that profile see the new list.
                resume.attachments = it
                navigate.saveProfile(resume)
                return Unit
            }

            25 -> {
                val submit = first as List<*>
                val onClear = second as () -> Unit
                p1 as Boolean
                // The Boolean is ignored; onClear runs only when the captured list has at least
                // one entry at call time.
                if (submit.isNotEmpty()) {
                    onClear()
                }
                return Unit
            }


            27 -> {
                val lifecycleOwner = first as LifecycleOwner
                val viewModel = second as StaffRosterViewModel
                val observer = app.ui.screens3.StaffRosterStartObserver(viewModel)
                lifecycleOwner.lifecycle.addObserver(observer)
                return LifecycleDisposable(lifecycleOwner.lifecycle, observer, 0)
            }

            28 -> {
                val viewModel = first as StaffRosterViewModel
                val onSwapStateChange = second as () -> Unit
                val localDate = p1 as LocalDate
                // Sets the date, starts loadCalendar, then fires the swap callback, the same order
                // as the other date kinds.
                viewModel.onDateChange.invoke(localDate)
                viewModel.loadCalendar()
                onSwapStateChange()
                return Unit
            }

            else -> {
                // Every kind not matched above ends here.
                val request = first as FendaZa.RequestDetails
                val dispatchRequest = second as (FendaZa.RequestDetails) -> Unit
                p1 as Boolean
                // Flips the flag whatever p1 holds, so false becomes true and true becomes false,
                // and then hands the same object to dispatchRequest.
                request.isChecked = !request.isChecked
                dispatchRequest.invoke(request)
                return Unit
            }
        }
    }

}
