/*
 * Shows a clock-in/out dialog built from ExtensionDialogContent, and resolves classes to
 * substitute classes and to Realm companion objects. The dialog composable forwards its own
 * parameters, plus the screen width, into the dialog body. Companion lookup returns null on a
 * miss, and the require variant turns that miss into an exception.
 */
package app.timesheet.ui

import com.lordazo.R

import G.v
import android.content.Context
import android.widget.Toast
import androidx.compose.animation.Crossfade
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.attachment.SessionStore
import app.chat2.ChatAction
import app.claims.ClaimActionHandlers
import app.dialog2.ExtensionDialogContent
import app.timesheet.ui2.PelviVanViewModel
import app.manager.menu.ManagerMenuAction
import app.menu.SubCategoryRenderer
import app.payslip.PayslipActionContent
import app.timesheet.ui3.PelviVanScreen
import app.timesheet.ui5.TimesheetListContent
import app.types.RequestStatus
import app.ui.calendar.DateRangeSelector
import app.ui.dropdown.OptionDropdown
import app.ui.host.HostState
import app.ui.scaffold.AppScaffold
import app.payslip.ui.DataState
import app.ui.state.Node
import app.ui.textfield.SearchTextField
import app.ui.dialog.DateTimeUtils
import com.lordazo.features.core.domain.model.ApprovedExtension
import io.realm.kotlin.dynamic.DynamicMutableRealmObject
import io.realm.kotlin.internal.RealmObjectCompanion
import java.time.LocalDate
import kotlin.reflect.KClass

/**
 * This is a composable, so it must be called from composition, and it emits the dialog instead of
 * returning it; onSubmit defaults to a no-op, while onBackClick must be supplied.
 */
@Composable
fun showClockInOutDialog(
    title: String,
    description: String,
    clockInOutType: String,
    extension: ApprovedExtension,
    time: String,
    onSubmit: () -> Unit = {},
    onBackClick: () -> Unit,
) {
    // The width is read from LocalConfiguration during composition, so a configuration change such
    // as rotation recomposes this dialog with the new width.
    val screenWidth = LocalConfiguration.current.screenWidthDp.dp

    D.DialogCalls.dialog(
        {},
        V1.t_2(3),
    ) {
        ExtensionDialogContent(
            screenWidth = screenWidth,
            title = title,
            description = description,
            clockInOutType = clockInOutType,
            extension = extension,
            time = time,
            onSubmit = onSubmit,
            onBackClick = onBackClick,
        )
    }
}


/**
 * Returns the state's current value; when this is called during composition, reading value
 * subscribes the caller to later changes.
 */
fun readBooleanState(state: MutableState<Boolean>): Boolean {
    return state.value
}
/**
 * The receiver is checked against the listed classes in order, and the first match wins; three
 * source classes share one target. Any other class, for example String::class, is returned
 * unchanged.
 */
fun KClass<*>.mapToRealmModelClass(): KClass<*> = when (this) {
    lg.j0_2::class -> wg.j::class
    app.realm.unmanaged.O_2::class -> wg.f_2::class
    jg.a_2::class, mg.c_2::class, DynamicMutableRealmObject::class -> wg.a_2::class
    app.realm.unmanaged.C_2::class -> wg.d_2::class
    else -> this
}

/**
 * This is the non-null form of findRealmCompanion: a null result becomes an IllegalStateException
 * whose message names the class and says the io.realm.kotlin plugin may not be applied to its
 * module.
 */
fun requireRealmCompanion(clazz: KClass<*>): RealmObjectCompanion = findRealmCompanion(clazz)
    ?: throw IllegalStateException(
        "Couldn't find companion object of class '${clazz.k()}'.\n" +
                "A common cause for this is when the `io.realm.kotlin` is not applied to the Gradle module that contains the '${clazz.k()}' class.",
    )

/**
 * Calls v() on the class and returns that result only when it is a RealmObjectCompanion, otherwise
 * null; v() is evaluated twice, once for the check and once for the cast.
 */
fun findRealmCompanion(clazz: KClass<*>): RealmObjectCompanion? =
    if (clazz.v() is RealmObjectCompanion) clazz.v() as RealmObjectCompanion else null
