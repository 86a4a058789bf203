/*
 * Implements three list callbacks that share ten untyped slots; public constructors fill the slots
 * and invoke casts them back. Case 0 toggles loading, runs the toggle action, then fills each
 * geofencing radius's postalCode from a reverse address lookup. That lookup runs either
 * synchronously through a Geocoder or in IO coroutines through the formatter. Cases 1 and 2 take a
 * LazyListScope as argument and add composable rows to it: one row per job, or a shift header
 * followed by one row per timesheet.
 */
package app.location

import android.content.Context
import android.location.Address
import android.location.Geocoder
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.composableLambdaInstance
import app.attendance.ui.ItemGetter
import app.fendaza.ui.RequestItemContent
import app.fendaza.ui.FendaZaActions
import app.fendaza.ui.FendaZaState
import app.tagged.AddressFormatter
import app.timesheet.ui3.ShiftTimesheetItem
import app.timesheet.ui3.TimesheetActionHandler
import app.timesheet.ui3.TimesheetListItemContent
import app.timesheet.ui3.TimesheetSelectHandler
import app.ui.handlers.ActionHandler
import app.ui.state.CoordinateState
import com.lordazo.features.core.domain.model.GeofencingRadius
import com.lordazo.features.core.domain.model.Timesheet
import com.lordazo.features.pelvivan.domain.model.TimesheetByShift
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

// One class serves three lambdas; the id picks which one runs.
internal class LazyContentLambda private constructor(
    private val id: Int,
    private val items: Any?,
    private val flag: Boolean,
    private val action: Any?,
    private val callback: Any?,
    private val scope: Any?,
    private val tool: Any?,
    private val state: Any?,
    private val first: Any?,
    private val second: Any?,
) : (Any?) -> Unit {

    /**
     * Each constructor packs its arguments into the slots in its own order, and invoke casts them
     * back in that order. Here items holds the list, flag the geocoder choice, action the toggle,
     * callback the completion state, tool the geocoder, state loading, first the context and
     * second the formatter. A mismatch only fails, as a ClassCastException, when the lambda runs.
     */
    constructor(onToggle: JobListKey, list: List<GeofencingRadius>, loading: MutableState<Boolean>, isGeocoder: Boolean, geocoder: Geocoder, context: Context, scope: CoroutineScope, formatter: AddressFormatter, onComplete: MutableState<Boolean>) :
        this(0, list, isGeocoder, onToggle, onComplete, scope, geocoder, loading, context, formatter)

    /**
     * Here action holds the reject handler, callback the confirm state, tool the cancel state, and
     * first and second the labels; flag carries isManager2.
     */
    constructor(loading: MutableState<*>, label1: String, label2: String, jobs: List<*>, coroutineScope: CoroutineScope, confirmCallback: FendaZaState, rejectCallback: FendaZaActions, cancelCallback: CoordinateState, isManager2: Boolean) :
        this(1, jobs, isManager2, rejectCallback, confirmCallback, coroutineScope, cancelCallback, loading, label1, label2)

    /**
     * Here items holds the timesheet string, action the shift, scope the reject handler and state
     * the confirm handler, so slot names say nothing about contents in this case.
     */
    constructor(shift: TimesheetByShift, timesheet: String, isManager2: Boolean, confirmCallback: ActionHandler, cancelChildCallback: Function0<*>, cancelCallback: TimesheetSelectHandler, approveCallback: Function1<*, *>, rejectCallback: TimesheetActionHandler, requestHandler: Function1<*, *>) :
        this(2, timesheet, isManager2, shift, cancelChildCallback, rejectCallback, cancelCallback, confirmCallback, approveCallback, requestHandler)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?) {
        when (id) {
            0 -> {
                val onToggle = action as JobListKey
                val list = items as List<GeofencingRadius>
                val loading = state as MutableState<Boolean>
                val geocoder = tool as Geocoder
                val context = first as Context
                val coroutineScope = scope as CoroutineScope
                val formatter = second as AddressFormatter
                val onComplete = callback as MutableState<Boolean>
                // Loading is flipped, not set, so two calls put it back where it started; the
                // argument is ignored in this case.
                loading.value = !loading.value
                onToggle.invoke()
                // onComplete is only set for an empty list; with items present nothing here marks
                // completion.
                if (list.isNotEmpty()) {
                    list.forEachIndexed { index, radius ->
                        var postalCode = ""
                        // With flag true, lookups run one after another on the calling thread,
                        // blocking it for each item.
                        if (flag) {
                            try {
                                // At most one result is asked for. A null list leaves address null
                                // and ends in the placeholder; an empty list makes get(0) throw,
                                // and the catch gives the placeholder too.
                                val addresses = geocoder.getFromLocation(radius.latitude, radius.longitude, 1)
                                val address: Address? = addresses?.get(0)
                                var code = address?.postalCode ?: ""
                                val thoroughfare = address?.thoroughfare ?: ""
                                val street = address?.subThoroughfare ?: ""
                                // Fall back to the street, then to the placeholder text.
                                if (code.length <= 0) {
                                    if (thoroughfare.length > 0) {
                                        code = thoroughfare
                                    } else if (street.length > 0) {
                                        code = street
                                    } else {
                                        code = context.getString(2131953272)
                                    }
                                }
                                // For example, an empty postal code with thoroughfare "Main St"
                                // gives "Main St"; with both empty, a sub-thoroughfare of "12"
                                // gives "12".
                                postalCode = code
                            } catch (e: Exception) {
                                postalCode = context.getString(2131953272)
                            }
                        } else {
                            // The empty string is stored at once; this coroutine overwrites it
                            // when its lookup finishes.
                            list[index].postalCode = postalCode
                            // Each item gets its own IO coroutine, so results arrive in any order,
                            // after the loop has returned, and are written to the list element
                            // from the IO thread.
                            coroutineScope.launch(Dispatchers.IO) {
                                try {
                                    val address = formatter.findAddresses(radius.latitude, radius.longitude).get(0) as Address?
                                    var code = address?.postalCode ?: ""
                                    val thoroughfare = address?.thoroughfare ?: ""
                                    val street = address?.subThoroughfare ?: ""
                                    if (code.length <= 0) {
                                        if (thoroughfare.length > 0) {
                                            code = thoroughfare
                                        } else if (street.length > 0) {
                                            code = street
                                        } else {
                                            code = context.getString(2131953272)
                                        }
                                    }
                                    postalCode = code
                                } catch (e: Exception) {
                                    postalCode = context.getString(2131953272)
                                }
                                list[index].postalCode = postalCode
                            }
                        }
                        // In the synchronous branch this stores the resolved code; the
                        // coroutine branch stores its own values above.
                        if (flag) list[index].postalCode = postalCode
                    }
                } else {
                    onComplete.value = true
                }
            }
            1 -> {
                val jobs = items as List<*>
                val rejectCallback = action as FendaZaActions
                val confirmCallback = callback as FendaZaState
                val coroutineScope = scope as CoroutineScope
                val cancelCallback = tool as CoordinateState
                val loading = state as MutableState<*>
                val label1 = first as String
                val label2 = second as String
                // The argument must be the LazyListScope this lambda runs in; any other value
                // throws here.
                val lazyScope = p1 as LazyListScope
                val size = jobs.size
                val contentType = ItemGetter(22, jobs)
                val content = RequestItemContent(jobs, flag, jobs, rejectCallback, confirmCallback, coroutineScope, cancelCallback, loading, label1, label2)
                // One row per job with no keys, so rows are tracked by position; ItemGetter(22,
                // jobs) fills the content-type parameter.
                lazyScope.items(size, null, contentType, composableLambdaInstance(-1091073711, true, content))
            }
            else -> {
                val shift = action as TimesheetByShift
                val timesheet = items as String
                val confirmCallback = state as ActionHandler
                val cancelChildCallback = callback as Function0<*>
                val cancelCallback = tool as TimesheetSelectHandler
                val approveCallback = first as Function1<*, *>
                val rejectCallback = scope as TimesheetActionHandler
                val requestHandler = second as Function1<*, *>
                val lazyScope = p1 as LazyListScope
                // A single header row built from the shift comes first, then one row per timesheet
                // of that shift.
                val header = ShiftTimesheetItem(shift, timesheet, flag, confirmCallback, cancelChildCallback)
                lazyScope.item(content = composableLambdaInstance(26597178, true, header))
                val timesheets: List<Timesheet> = shift.timesheets
                val size = timesheets.size
                val contentType = ItemGetter(28, timesheets)
                val content = TimesheetListItemContent(timesheets, cancelCallback, approveCallback, rejectCallback, shift, requestHandler, flag, cancelChildCallback)
                lazyScope.items(size, null, contentType, composableLambdaInstance(-632812321, true, content))
            }
        }
    }
}
