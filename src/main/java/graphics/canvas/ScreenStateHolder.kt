package graphics.canvas

import app.attachment.SessionStore
import app.navigation.routes.NavigationAction

/**
 * The chat profile screen's state holder (ChatComposableScreen builds it): the profile view
 * model, the session, the route action and the back action. ChatProfileUpdater and ActionHandler
 * kind 16 write the shown profile through its view model.
 */
class ScreenStateHolder(
    @JvmField val viewModel: Any,
    @JvmField val sessionStore: SessionStore,
    @JvmField val onNavigate: NavigationAction,
    @JvmField val onBack: Function0<Unit>
)
