/*
 * Composes one of two screens for a navigation destination, chosen by kind. Both screens receive
 * the same context, form navigator, scaffold state, attachment view model and session store. The
 * file viewer gets these directly. The location picker first needs a roster view model, which is
 * remembered in composition after finding the roster route's back stack entry and building
 * parameters from it.
 */
package app.navigation2

import app.navigation3.NavigationActions as NavRouteAction
import app.navigation3.NavAction
import android.content.Context
import app.attachment.SessionStore
import app.attachment2.AttachmentViewModel
import app.fileviewer.FileViewerScreen
import app.locationpicker.LocationScreens
import app.leave.ui2.FieldSupplier
import app.roster.RosterViewModel
import androidx.compose.material.ScaffoldState
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController

/**
 * Content of a navigation destination; [kind] 0 shows the location picker, any other value the file viewer.
 */
class RosterRouteContent(
    private val context: Context,
    private val viewModel: forms.FormNavigator,
    private val owner: ScaffoldState,
    private val attachmentViewModel: AttachmentViewModel,
    private val session: SessionStore,
    private val navController: NavController,
    private val kind: Int
) : Function4<e0.j, NavBackStackEntry, androidx.compose.runtime.Composer, Int, Unit> {
    override fun invoke(p1: e0.j, p2: NavBackStackEntry, p3: androidx.compose.runtime.Composer, p4: Int) {
        // Any nonzero kind, not only 1, shows the file viewer; this path does no back stack lookup
        // and builds its two actions, 13 and 14, anew on each composition.
        if (kind != 0) {
            FileViewerScreen(
                context,
                viewModel,
                owner,
                attachmentViewModel,
                NavAction(13, navController),
                session,
                NavAction(14, navController),
                p3,
                32840,
            )
            return Unit
        }
        val composer = p3 as androidx.compose.runtime.Composer
        composer.startReplaceGroup(-488300869)
        // Recomputed only when p2 differs from the previous composition or the slot is still
        // empty; getBackStackEntry throws if the roster route is not on the back stack.
        val entryChanged = composer.changed(p2)
        var rememberedEntry = composer.rememberedValue()
        if (entryChanged || rememberedEntry === androidx.compose.runtime.Composer.Empty) {
            rememberedEntry = navController.getBackStackEntry(MainRoute.ROSTER_ROUTE.value)
            composer.updateRememberedValue(rememberedEntry)
        }
        val backStackEntryc = rememberedEntry as NavBackStackEntry?
        composer.endReplaceGroup()
        // Koin view model lookup, scoped to the parent back stack entry when present
        composer.startReplaceableGroup(1509148315)
        val koinApp = Oj.a_2.b ?: throw IllegalStateException("KoinApplication has not been started")
        val scope = (koinApp.b as Wj.a_2).d
        // A null entry leads to f.GroupSteps.s for the parameters; otherwise the matching empty
        // group below keeps the group layout the same in both branches.
        var params = if (backStackEntryc == null) null else Jj.a_2(backStackEntryc.e(), null)
        if (params == null) {
            params = f.GroupSteps.s(composer, 1509148620, composer, false)
        } else {
            composer.startReplaceableGroup(1509148578)
            composer.endReplaceGroup()
        }
        composer.startReplaceableGroup(-3686552)
        val changed = composer.changed(null) or composer.changed(null)
        var rememberedViewModel = composer.rememberedValue()
        if (changed || rememberedViewModel === androidx.compose.runtime.Composer.Empty) {
            // Created through G.ShimmerCircles.z only when the slot is empty or a change is
            // reported, then reused from the slot on later compositions.
            rememberedViewModel = G.ShimmerCircles.z(scope, FieldSupplier(params, 16), RosterViewModel::class)
            composer.updateRememberedValue(rememberedViewModel)
        }
        composer.endReplaceGroup()
        val viewModel2 = rememberedViewModel as RosterViewModel
        // Closes the group opened before the lookup, so its groups are balanced before
        // LocationPickerScreen composes.
        composer.endReplaceGroup()
        // The picker gets both the navigator passed in and the roster view model just resolved,
        // plus four actions numbered 17 to 20.
        LocationScreens.LocationPickerScreen(
            context,
            viewModel,
            owner,
            viewModel2,
            attachmentViewModel,
            NavRouteAction(17, navController),
            NavRouteAction(18, navController),
            NavRouteAction(19, navController),
            session,
            NavRouteAction(20, navController),
            composer,
            295432,
        )
        return Unit
    }
}
