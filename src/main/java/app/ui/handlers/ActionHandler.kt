@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui.handlers

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.graphics.Bitmap
import android.net.Uri
import android.view.Window
import android.webkit.ValueCallback
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.LifecycleOwner
import app.appraisal.load.AppraisalViewModel
import app.roster.RosterViewModel
import app.roster.StringResourceNotifier
import app.roster.RosterStartObserver
import app.map.LifecycleDisposable
import app.chat2.ChatScreenState
import app.chat2.ChatViewModel
import chat.profile.ChatProfileViewModel
import graphics.canvas.ScreenStateHolder
import kotlin.collections.collectionSizeOrDefault
import kotlin.collections.throwCountOverflow
import androidx.core.content.ContextCompat
import uk.co.senab.photoview.PhotoView
import com.lordazo.features.candidatemyapplications.domain.model.JobApplication
import com.lordazo.features.zalretix.domain.model.VoucherRequest
import com.lordazo.features.chat.domain.model.ChatProfile
import com.lordazo.features.core.domain.model.Attachment
import com.lordazo.features.core.domain.model.Leave
import com.lordazo.features.core.domain.model.Timesheet
import com.lordazo.features.core.domain.model.UIState
import com.lordazo.features.managershiftrequests.domain.model.ManagerOpenShift
import com.lordazo.features.pelvivan.domain.model.TimesheetByShift
import com.lordazo.features.staffcore.domain.model.Description
import com.skydoves.balloon.compose.BalloonComposeView
import androidx.compose.runtime.DisposableEffectScope
import androidx.lifecycle.setViewTreeLifecycleOwner
import androidx.lifecycle.setViewTreeViewModelStoreOwner
import androidx.savedstate.setViewTreeSavedStateRegistryOwner
import com.lordazo.databinding.PhotoPreviewBinding
import app.leave.ui4.DescriptionFieldRenderer
import kotlin.jvm.internal.DefaultConstructorMarker
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import helpers.NavigationHelper
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusManager
import io.realm.kotlin.internal.interop.SWIGTYPE_p_p_realm_property_info
import io.realm.kotlin.internal.interop.SchemaMode
import io.realm.kotlin.internal.interop.LongPointerWrapper
import io.realm.kotlin.internal.interop.NativeLibraryCheck
import io.realm.kotlin.internal.interop.NativePointer
import io.realm.kotlin.internal.interop.ClassInfo
import io.realm.kotlin.internal.interop.PropertyInfo
import io.realm.kotlin.internal.interop.realm_class_info_t
import io.realm.kotlin.internal.interop.realm_property_info_t
import io.realm.kotlin.internal.interop.realmcJNI
import io.realm.kotlin.internal.interop.realmc
import io.realm.kotlin.internal.interop.INVALID_CLASS_KEY
import io.realm.kotlin.internal.interop.INVALID_PROPERTY_KEY
import java.time.LocalDate
import app.navigation.routes.JobRoute
import com.squareup.moshi.JsonAdapter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.leave.LeaveManagerViewModel
import app.leave.ui3.StaffLeaveViewModel
import app.home.LabelRow
import app.home.ManagerOpenShiftRow
import app.compose.lambda.ListItemInvoker
import androidx.compose.foundation.lazy.LazyListScope
import androidx.navigation.NavController
import app.attachment.SessionStore
import com.lordazo.features.staffhome.domain.model.Announcement
import app.dashboard.viewmodel.DashboardViewModel
import io.realm.kotlin.internal.ConfigurationImpl
import io.realm.kotlin.internal.RealmObjectCompanion
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.pelvivan.ui.SearchStaffsTask
import search.SearchScreenState
import secure.WindowFlagReset
import app.navigation.SettingsRoute
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.ui.text.input.KeyboardType
import app.ui.theme.AppColors
import app.timesheet.ui2.PelviVanViewModel
import app.types.RequestStatus
import w.VoucherScreenCallbacks
import compose.wrappers.submitVoucher
import compose.wrappers.VoucherViewModel

class ActionHandler(
    @JvmField val caseIndex: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?
) : Function1<Any?, Any> {

    constructor(config: ConfigurationImpl, schemaMode: SchemaMode, marker: DefaultConstructorMarker?) : this(18, config, schemaMode)

    override fun invoke(input: Any?): Any {
        val secondValue = second
        val firstValue = first
        when (caseIndex) {
            0 -> {
                val uri = firstValue as Uri
                val callbackState = secondValue as MutableState<Any?>
                if (input as Boolean) {
                    val callback = callbackState.value as ValueCallback<Array<Uri>>?
                    callback?.onReceiveValue(arrayOf(uri))
                } else {
                    val callback = callbackState.value as ValueCallback<Array<Uri>>?
                    callback?.onReceiveValue(null)
                }
                callbackState.value = null
                return Unit
            }
            1 -> {
                val owner = firstValue as LifecycleOwner
                val state = secondValue as RosterViewModel
                val observer = RosterStartObserver(state)
                owner.lifecycle.addObserver(observer)
                return LifecycleDisposable(owner.lifecycle, observer, 0)
            }
            2 -> {
                val state = firstValue as RosterViewModel
                val onDone = secondValue as Function0<*>
                val date = input as LocalDate
                val monthCallback = state.onMonthSelected
                val firstOfMonth = date.withDayOfMonth(1)
                monthCallback.invoke(firstOfMonth)
                state.onDateSelected.invoke(date)
                state.loadMonthData(date.year.toString(), date.monthValue.toString(), state.monthUiState)
                onDone.invoke()
                return Unit
            }
            3 -> {
                val balloonView = firstValue as BalloonComposeView
                val anchorView = secondValue as ComposeView
                // The balloon's effect: leaving dismisses the balloon and releases the view-tree owners.
                return (input as DisposableEffectScope).onDispose {
                    balloonView.dispose()
                    anchorView.setViewTreeSavedStateRegistryOwner(null)
                    anchorView.setViewTreeLifecycleOwner(null)
                    anchorView.setViewTreeViewModelStoreOwner(null)
                }
            }
            4 -> {
                val items = firstValue as ArrayList<*>
                val callbacks = secondValue as StringResourceNotifier
                val scope = input as LazyListScope
                val size = items.size
                val itemType = ListItemInvoker(18, items)
                val content = LabelRow(items, callbacks)
                scope.items(size, null, itemType) { index -> content.Render(index) }
                return Unit
            }
            5 -> {
                val screenState = firstValue as VoucherScreenCallbacks
                val codeState: State<*> = secondValue as MutableState<*>
                val code = codeState.value as String
                val request = VoucherRequest(promoCode = code)
                val viewModel = screenState.viewModel as VoucherViewModel
                viewModel.uiState.value = UIState(true)
                val scope = viewModel.viewModelScope
                scope.launch(Dispatchers.Main) { viewModel.submitVoucher(request) }
                return Unit
            }
            6 -> {
                val options = firstValue as KeyboardOptions
                val onChange = secondValue as Function1<String, *>
                var text = input as String
                val keyboardType = options.keyboardType
                val allowed: String
                if (keyboardType == KeyboardType.Decimal || keyboardType == KeyboardType.Number) {
                    allowed = "0123456789.,"
                } else if (keyboardType == KeyboardType.NumberPassword) {
                    allowed = "0123456789"
                } else {
                    allowed = ""
                }
                // Numeric keyboards reject the whole input once it holds a character outside the allowed set.
                if (allowed.length > 0) {
                    for (i in 0 until text.length) {
                        if (!allowed.contains(text[i])) {
                            text = ""
                            break
                        }
                    }
                }
                onChange.invoke(text)
                return Unit
            }
            7 -> {
                val focusMover = firstValue as FocusManager
                val digitState = secondValue as MutableState<Any?>
                val text = input as String
                // Single-character cells: accept at most one character and move focus on once filled.
                if (text.length <= 1) {
                    digitState.value = text
                    if (text.length > 0) {
                        focusMover.moveFocus(FocusDirection.Next)
                    }
                }
                return Unit
            }
            8 -> {
                val items = firstValue as List<*>
                val callbacks = secondValue as StringResourceNotifier
                val scope = input as LazyListScope
                val size = items.size
                val itemKey = ListItemInvoker(5, items)
                val content = LabelRow(items, callbacks)
                scope.items(size, null, itemKey) { index -> content.Render(index) }
                return Unit
            }
            9 -> {
                val owner = firstValue as LifecycleOwner
                val viewModel = secondValue as StaffLeaveViewModel
                val observer = app.leave.ui3.LeaveStartObserver(viewModel)
                owner.lifecycle.addObserver(observer)
                return LifecycleDisposable(owner.lifecycle, observer, 0)
            }
            10 -> {
                val viewModel = firstValue as LeaveManagerViewModel
                val onDone = secondValue as Function0<*>
                val date = input as LocalDate
                viewModel.onSelectedDateChange.invoke(date)
                viewModel.onMonthStartDateChange.invoke(date)
                viewModel.refresh()
                onDone.invoke()
                return Unit
            }
            11 -> {
                val viewModel = firstValue as StaffLeaveViewModel
                val showSheet = secondValue as (Boolean) -> Any?
                val leave = input as Leave
                viewModel.leaveState = UIState(data = leave)
                showSheet.invoke(true)
                return Unit
            }
            12 -> {
                val viewModel = firstValue as StaffLeaveViewModel
                val description = secondValue as Description
                val value = input as String
                DescriptionFieldRenderer.updateDescriptionByLabel(viewModel, description, value)
                return Unit
            }
            13 -> {
                val onDismiss = firstValue as () -> Any?
                val pickerViewModel = secondValue as Lazy<*>
                val result = input as String?
                if (result != null) {
                    (pickerViewModel.value as SessionStore).setCandidateRedirectJobId(result)
                }
                onDismiss.invoke()
                return Unit
            }
            14 -> {
                val controller = firstValue as NavController
                val adapter = secondValue as JsonAdapter<JobApplication>
                val application = input as JobApplication
                val entry = controller.currentBackStackEntry
                if (entry != null) {
                    val savedState = entry.savedStateHandle
                    if (savedState != null) {
                        savedState.set("jobApplication", adapter.toJson(application))
                    }
                }
                val route = JobRoute.JOB_APPLY.value
                NavigationHelper.navigateTo(controller, route, true)
                return Unit
            }
            15 -> {
                val controller = firstValue as NavController
                val profileViewModel = secondValue as Lazy<*>
                val booleanValue = input as Boolean
                val entry = controller.currentBackStackEntry
                if (entry != null) {
                    val savedState = entry.savedStateHandle
                    if (savedState != null) {
                        savedState.set(
                            "selectedAssignment",
                            if (!booleanValue) (profileViewModel.value as DashboardViewModel).currentAssignment else null
                        )
                    }
                }
                val route = SettingsRoute.CHANGE_PASSWORD.value
                NavigationHelper.navigateTo(controller, route, true)
                return Unit
            }
            16 -> {
                val viewModel = firstValue as ChatProfileViewModel
                val screenState = secondValue as ScreenStateHolder
                val value = input as String
                val profile: ChatProfile = viewModel.requestState.value!!
                val updatedProfile = profile.copy(chatName = value)
                (screenState.viewModel as ChatProfileViewModel).requestState.value = updatedProfile
                return Unit
            }
            17 -> {
                val screenState = firstValue as SearchScreenState
                val queryState = secondValue as MutableState<Any?>
                val query = input as String
                queryState.value = query
                val viewModel = screenState.viewModel
                val scope = viewModel.viewModelScope
                scope.launch(Dispatchers.Main) { SearchStaffsTask(viewModel, false, query).invoke() }
                return Unit
            }
            18 -> {
                // Writes path, schema mode/version and the native schema built from all companions into the config.
                val config = firstValue as ConfigurationImpl
                val schemaMode = secondValue as SchemaMode
                val pointer = input as NativePointer<*>
                val path = config.path
                val wrapper = pointer as LongPointerWrapper<*>
                val configPtr = wrapper.ptr
                NativeLibraryCheck.loaded
                realmcJNI.realm_config_set_path(configPtr, path)
                realmcJNI.realm_config_set_schema_mode(wrapper.ptr, schemaMode.nativeValue)
                realmcJNI.realm_config_set_schema_version(wrapper.ptr, config.schemaVersion)
                val companions = (config.mapOfKClassWithCompanion as LinkedHashMap<*, *>).values as Iterable<*>
                val classSchemas = ArrayList<Pair<*, *>>(companions.collectionSizeOrDefault(10))
                for (companion in companions as Iterable<RealmObjectCompanion>) {
                    val schema = companion.io_realm_kotlin_schema()
                    val classInfo = schema.cinteropClass
                    val properties = schema.cinteropProperties.sortedWith(compareBy { it.isComputed })
                    classSchemas.add(Pair(classInfo, properties))
                }
                val size = classSchemas.size
                NativeLibraryCheck.loaded
                val classArray: realm_class_info_t? = realmc.new_classArray(size)
                val propertyArrays: SWIGTYPE_p_p_realm_property_info? = realmc.new_propertyArrayArray(size)
                val classIterator = classSchemas.iterator()
                var classIndex = 0
                while (classIterator.hasNext()) {
                    val nextClassIndex = classIndex + 1
                    val entry = classIterator.next()
                    val classInfo = entry.first as ClassInfo
                    val properties = entry.second as List<*>
                    var computedCount: Int
                    if (properties is Collection<*> && properties.isEmpty()) {
                        computedCount = 0
                    } else {
                        computedCount = 0
                        for (property in properties as Iterable<PropertyInfo>) {
                            if (property.isComputed && ++computedCount < 0) {
                                throwCountOverflow()
                                throw NullPointerException()
                            }
                        }
                    }
                    val classStruct = realm_class_info_t()
                    val className = classInfo.name
                    classStruct.name = className
                    val primaryKey = classInfo.primaryKey
                    classStruct.primary_key = primaryKey
                    val propertyCount = (properties.size - computedCount).toLong()
                    classStruct.num_properties = propertyCount
                    classStruct.num_computed_properties = computedCount.toLong()
                    val classKey = INVALID_CLASS_KEY.key
                    classStruct.key = classKey
                    val classFlags = classInfo.flags
                    classStruct.flags = classFlags
                    val propertyArray: realm_property_info_t? = realmc.new_propertyArray(properties.size)
                    val propertyIterator = properties.iterator()
                    var propertyIndex = 0
                    while (propertyIterator.hasNext()) {
                        val nextPropertyIndex = propertyIndex + 1
                        val property = propertyIterator.next() as PropertyInfo
                        val propertyStruct = realm_property_info_t()
                        val propertyName = property.name
                        propertyStruct.name = propertyName
                        val publicName = property.publicName
                        propertyStruct.public_name = publicName
                        val propertyType = property.type.nativeValue
                        propertyStruct.type = propertyType
                        val collectionType = property.collectionType.nativeValue
                        propertyStruct.collection_type = collectionType
                        val linkTarget = property.linkTarget
                        propertyStruct.link_target = linkTarget
                        val linkOriginProperty = property.linkOriginPropertyName
                        propertyStruct.link_origin_property_name = linkOriginProperty
                        val propertyKey = INVALID_PROPERTY_KEY.key
                        propertyStruct.key = propertyKey
                        val propertyFlags = property.flags
                        propertyStruct.flags = propertyFlags
                        realmc.propertyArray_setitem(propertyArray, propertyIndex, propertyStruct)
                        propertyIndex = nextPropertyIndex
                    }
                    realmc.classArray_setitem(classArray, classIndex, classStruct)
                    realmc.propertyArrayArray_setitem(propertyArrays, classIndex, propertyArray)
                    classIndex = nextClassIndex
                }
                var failedCleanupIndex = 0
                val schemaPointer: LongPointerWrapper<Nothing>
                var cleanupIndex: Int
                try {
                    val classCount = size.toLong()
                    val schemaPtr = realmc.realm_schema_new(classArray, classCount, propertyArrays)
                    schemaPointer = LongPointerWrapper(schemaPtr)
                    cleanupIndex = 0
                } catch (e: Throwable) {
                    // Release the native class and property arrays before rethrowing.
                    while (failedCleanupIndex < size) {
                        val classStruct = realmc.classArray_getitem(classArray, failedCleanupIndex)
                        val propertyArray = realmc.propertyArrayArray_getitem(propertyArrays, failedCleanupIndex)
                        val propertyCount = classStruct.num_properties
                        val totalCount = classStruct.num_computed_properties + propertyCount
                        for (propertyOffset in 0L until totalCount) {
                            val propertyStruct = realmc.propertyArray_getitem(propertyArray, propertyOffset.toInt())
                            // Realm 1.11.0's interop has no per-struct cleanup call: delete() releases the struct.
                            propertyStruct.delete()
                        }
                        realmc.delete_propertyArray(propertyArray)
                        classStruct.delete()
                        failedCleanupIndex++
                    }
                    realmc.delete_propertyArrayArray(propertyArrays)
                    realmc.delete_classArray(classArray)
                    throw e
                }
                // The native schema holds its own copy, so the temporary arrays are released here.
                while (cleanupIndex < size) {
                    val classStruct = realmc.classArray_getitem(classArray, cleanupIndex)
                    val propertyArray = realmc.propertyArrayArray_getitem(propertyArrays, cleanupIndex)
                    val propertyCount = classStruct.num_properties
                    val totalCount = classStruct.num_computed_properties + propertyCount
                    for (propertyOffset in 0L until totalCount) {
                        val propertyStruct = realmc.propertyArray_getitem(propertyArray, propertyOffset.toInt())
                        propertyStruct.delete()
                    }
                    realmc.delete_propertyArray(propertyArray)
                    classStruct.delete()
                    cleanupIndex++
                }
                realmc.delete_propertyArrayArray(propertyArrays)
                realmc.delete_classArray(classArray)
                realmcJNI.realm_config_set_schema(wrapper.ptr, schemaPointer.ptr)
                realmcJNI.realm_config_set_max_number_of_active_versions(wrapper.ptr, Long.MAX_VALUE)
                realmcJNI.realm_config_set_automatic_backlink_handling(wrapper.ptr, false)
                realmcJNI.realm_config_set_in_memory(wrapper.ptr, false)
                return pointer
            }
            19 -> {
                val shift = firstValue as ManagerOpenShift
                val onToggle = secondValue as Function1<ManagerOpenShift, *>
                shift.isChecked = !shift.isChecked
                onToggle.invoke(shift)
                return Unit
            }
            20 -> {
                var context = firstValue as Context
                val secureConfig = secondValue as Announcement
                // Walk the wrapper chain to find the hosting activity.
                var activity: Activity? = null
                while (true) {
                    if (context !is ContextWrapper) {
                        activity = null
                        break
                    }
                    if (context is Activity) {
                        activity = context
                        break
                    }
                    context = context.baseContext
                }
                var window: Window? = null
                if (activity != null) {
                    window = activity.window
                }
                if (!secureConfig.allowScreenshots && window != null) {
                    window.setFlags(8192, 8192)
                }
                return WindowFlagReset(9, window)
            }
            21 -> {
                val items = firstValue as List<*>
                val label = secondValue as String
                val scope = input as LazyListScope
                val size = items.size
                val itemKey = ListItemInvoker(19, items)
                val content = ManagerOpenShiftRow(items, label)
                scope.items(size, null, itemKey) { index -> content.Render(index) }
                return Unit
            }
            22 -> {
                val context = firstValue as Context
                val bitmapState = secondValue as State<*>
                val binding = input as PhotoPreviewBinding
                val photoView: PhotoView = binding.photoView
                photoView.setBackgroundColor(ContextCompat.getColor(context, 2131099682))
                photoView.setImageBitmap(bitmapState.value as Bitmap?)
                return Unit
            }
            23 -> {
                val owner = firstValue as LifecycleOwner
                val viewModel = secondValue as PelviVanViewModel
                val observer = app.timesheet.ui2.TimesheetApprovalStartObserver(viewModel)
                owner.lifecycle.addObserver(observer)
                return LifecycleDisposable(owner.lifecycle, observer, 0)
            }
            24 -> {
                val viewModel = firstValue as PelviVanViewModel
                val closeSheet = secondValue as () -> Any?
                val timesheet = input as Timesheet
                viewModel.onTimesheetSelected.invoke(timesheet)
                closeSheet.invoke()
                return Unit
            }
            25 -> {
                val viewModel = firstValue as PelviVanViewModel
                val closeSheet = secondValue as () -> Any?
                val timesheet = input as Timesheet
                viewModel.onTimesheetSelected.invoke(timesheet)
                closeSheet.invoke()
                return Unit
            }
            26 -> {
                val attachment = firstValue as Attachment?
                val strokeStyle = secondValue as Stroke
                val canvasScope = input as DrawScope
                canvasScope.drawRoundRect(
                    if (if (attachment != null) attachment.isReceipt else true) AppColors.receiptColor else AppColors.defaultColor,
                    style = strokeStyle
                )
                return Unit
            }
            27 -> {
                val handler = firstValue as ActionHandler
                val onDone = secondValue as Function0<*>
                val checked = input as Boolean
                handler.invoke(checked)
                onDone.invoke()
                return Unit
            }
            28 -> {
                val shift = firstValue as TimesheetByShift?
                val viewModel = secondValue as PelviVanViewModel
                val booleanValue = input as Boolean
                var list: List<Timesheet>? = null
                if (shift != null) {
                    val timesheets = shift.timesheets
                    if (timesheets != null) {
                        val updatedTimesheets = ArrayList<Timesheet>(timesheets.collectionSizeOrDefault(10))
                        list = updatedTimesheets
                        // Only pending timesheets follow the shift's check state.
                        for (timesheet in timesheets) {
                            if (timesheet.managerStatus == RequestStatus.PENDING.value) {
                                timesheet.isChecked = booleanValue
                            }
                            updatedTimesheets.add(timesheet)
                        }
                    }
                }
                if (list == null) {
                    list = emptyList<Timesheet>()
                }
                if (shift != null) {
                    shift.timesheets = list
                }
                viewModel.onShiftUpdated.invoke(shift)
                return Unit
            }
            else -> {
                val popupState = firstValue as AppraisalViewModel
                val onDone = secondValue as Function0<*>
                val updatedAssignments = input as List<*>
                popupState.assignmentsPopupState.value = UIState(data = updatedAssignments)
                onDone.invoke()
                return Unit
            }
        }
    }
}
