/*
 * Function object whose selector picks its behaviour: 0 returns a back-stack entry's f, 1 and 2
 * pass the same tween to J_2.b and J_2.c, and other values walk a destination hierarchy and return
 * null. The companion holds shared instances for selectors 0, 1 and 2.
 */
package app.navigation.compose

import androidx.navigation.NavDestination
import androidx.navigation.NavBackStackEntry
import U3.h_2
import app.ui.animation.J_2
import app.ui.animation.o_2

class NavigationLambda(private val selector: Int) : (Any?) -> Any? {
    override fun invoke(scope: Any?): Any? {
        return when (selector) {
            0 -> (scope as NavBackStackEntry).f
            1 -> J_2.b(f0.Tweens.tweenWithDefaults(700, 0, null, 6), 2)
            2 -> J_2.c(f0.Tweens.tweenWithDefaults(700, 0, null, 6), 2)
            else -> {
                // Reached for any selector other than 0 to 2, such as 3; the casts throw unless
                // scope is an o_2 whose c() is a NavBackStackEntry.
                val targetDestination = ((scope as o_2).c() as NavBackStackEntry).b as h_2
                // Walks the destination hierarchy without applying any override
                for (destination in ik.AppCalls.y(targetDestination)) {
                    destination as NavDestination
                }
                null
            }
        }
    }

    companion object {
        @JvmField
        val ENTRY_ID = NavigationLambda(0)

        @JvmField
        val FADE_IN = NavigationLambda(1)

        @JvmField
        val FADE_OUT = NavigationLambda(2)
    }
}
