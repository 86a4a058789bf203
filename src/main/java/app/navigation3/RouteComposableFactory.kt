/*
 * Builds the composable body for a navigation destination, showing either a payslip form screen or
 * the roster screen depending on a private kind set by whichever public constructor was used. Both
 * branches look up a parent back stack entry by route and scope the Koin view model to that
 * entry's ViewModelStore, so the screens under that entry share one instance. The roster branch
 * also reads a value left by the previous screen and a boolean argument, then wires
 * NavigationActions callbacks into RosterScreen.
 */
package app.navigation3

import Fd.RosterViewModel
import Lg.RosterScreen
import Sc.SortState
import android.content.Context
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import com.lordazo.features.staffroster.domain.model.FendaZaAvailable
import app.navigation2.RouteCallback
import org.koin.androidx.compose.getComposeViewModelOwner
import org.koin.androidx.compose.getViewModel
import org.koin.androidx.viewmodel.ViewModelOwner
import forms.FormNavigator
import app.payslip.ui.PayslipViewModel
import z0.ScreenContext
import app.forms.ui.FormScreen

// kind 0 shows the payslip screen, kind 1 the roster screen
class RouteComposableFactory private constructor(
  private val kind: Int,
  private val navController: NavController,
  private val context: Context,
  private val host: ScreenContext,
  private val stateHolder: FormNavigator,
  private val sortState: SortState,
) {

  /**
   * Putting navController first selects kind 1; the overload below takes the same parameters in a
   * different order and selects kind 0.
   */
  constructor(
    navController: NavController,
    context: Context,
    host: ScreenContext,
    stateHolder: FormNavigator,
    sortState: SortState,
  ) : this(1, navController, context, host, stateHolder, sortState)

  constructor(
    context: Context,
    host: ScreenContext,
    stateHolder: FormNavigator,
    sortState: SortState,
    navController: NavController,
  ) : this(0, navController, context, host, stateHolder, sortState)

  @Composable
  operator fun invoke(scope: AnimatedContentScope, backStackEntry: NavBackStackEntry) {
    when (kind) {
      0 -> {
        // Keyed on backStackEntry, so the payslip graph lookup reruns only when this destination's
        // entry changes; the route must be on the back stack.
        val payslipEntry = remember(backStackEntry) {
          navController.getBackStackEntry(PayslipRoutes.PAYSLIP_ROUTE.value)
        }

        val viewModel = getViewModel<PayslipViewModel>(
          owner = payslipEntry?.let { ViewModelOwner(it.viewModelStore, null) } ?: getComposeViewModelOwner()
        )

        FormScreen(context, host, stateHolder, viewModel, sortState = sortState, renderer = CategoryRenderer(29, navController))
      }
      else -> {
        val rosterEntry = remember(backStackEntry) {
          navController.getBackStackEntry(RosterRoutes.ROSTER_ROUTE.value)
        }

        // Null when there is no previous entry or when that entry stored nothing under this key.
        val fendaZaAvailable = navController.previousBackStackEntry
          ?.savedStateHandle
          ?.get<FendaZaAvailable>("fendaZaAvailable")
        // A missing key gives false, but a null arguments bundle throws here.
        val showFendaZa = backStackEntry.arguments?.getBoolean("showFendaZa")!!

        val viewModel = getViewModel<RosterViewModel>(
          owner = rosterEntry?.let { ViewModelOwner(it.viewModelStore, null) } ?: getComposeViewModelOwner()
        )

        // Kind 13 pops back to the roster route and keeps it, while kind 14 pops a single entry.
        RosterScreen(
          showFendaZa,
          fendaZaAvailable,
          context,
          host,
          stateHolder,
          viewModel,
          RouteCallback(13, navController),
          NavigationActions(13, navController),
          sortState,
          NavigationActions(14, navController),
        )
      }
    }
  }
}
