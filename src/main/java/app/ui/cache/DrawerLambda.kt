/*
 * A composable function object that forwards its two arguments to h_2.a, along with
 * ScreenColors.brand and fixed values for the remaining parameters.
 */
package app.ui.cache

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp
import P4.h_2
import P4.p_2

object DrawerLambda : @Composable (p_2, Dp) -> Unit {
    @Composable
    override fun invoke(state: p_2, distance: Dp) {
        h_2.a(state, distance, null, false, false, 0L, xb.ScreenColors.brand, null, 0.0f, 0.0f)
    }
}
