package app.ui.dialog

import androidx.navigation.NavOptionsBuilder

class SetFlagAction(val enabled: Boolean) : (NavOptionsBuilder) -> Unit {

    override fun invoke(builder: NavOptionsBuilder) {
        // A false flag leaves the builder's launchSingleTop unchanged; it is never cleared here.
        if (enabled) builder.launchSingleTop = true
    }
}
