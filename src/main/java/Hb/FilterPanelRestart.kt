/*
 * Stores the panel's arguments and its changed mask as fields; the Compose runtime calls invoke
 * when the panel must recompose, and each such call reuses those same stored values.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package Hb

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.attachment.SessionStore
import app.navigation.NavigationClickAction
import app.ui.callbacks.LambdaAction
import app.ui.support.AppHelpers
import manager.dashboard.ItemLoadHandler
import manager.dashboard.ItemMessageHandler

/**
 * Restart block of [AppHelpers.showFilterPanel] (kind 0, the only one its caller builds): composes
 * the panel again with the arguments of the first call.
 */
class FilterPanelRestart(
    val sharedPrefs: SessionStore,
    val months: List<*>,
    val hasMoreMonths: Boolean,
    val cameraPositionState: NavigationClickAction,
    val mapState: LambdaAction,
    val onReject: Function1<*, *>,
    val homeContentSharedVM: ItemMessageHandler,
    val onMonthChipTapped: ItemLoadHandler,
    val changed: Int,
    val kind: Int,
) : (Composer, Int) -> Unit {

    /**
     * The runtime's Int is ignored; the stored mask, with bit 0 set (the bit Compose uses to force
     * the call), goes through updateChangedFlags so the restarted call is not skipped.
     */
    override fun invoke(composer: Composer, ignored: Int) {
        AppHelpers.showFilterPanel(
            sharedPrefs, months, hasMoreMonths, cameraPositionState, mapState, onReject, homeContentSharedVM,
            onMonthChipTapped, composer, updateChangedFlags(changed or 1),
        )
    }
}
