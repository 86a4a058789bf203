package callbacks

import androidx.activity.OnBackPressedCallback

/**
 * The back-press callback that a menu container registers on its activity, with the container as
 * owner: while it is enabled, a back press on the container is taken and does nothing, so the
 * user stays on the menu instead of going back to the screens before it (login, for one). It is
 * removed with the container's lifecycle. [containerId] tells which container registered it
 * (4 manager, 5 candidate, 6 staff).
 */
class BackHandler(val containerId: Int, enabled: Boolean) : OnBackPressedCallback(enabled) {

    override fun handleOnBackPressed() {
    }
}
