package app.forms2

import androidx.compose.runtime.Composer
import app.navigation.NavigationClickAction
import app.share.ContextTextAction
import com.lordazo.features.core.domain.model.UIState
import forms.FormNavigator
import viewmodel.FormViewModel

/**
 * app.dashboard.viewmodel.ScreenLambda's kind 17 (its else branch), moved out whole, as the grab-bag's
 * other kinds are left out for want of their screens: the form screen's reroute result. While it loads the loader
 * shows; an answer shows the submitted message, resets the state, runs [onComplete], hides the
 * loader and runs [onDone] last.
 */
class RerouteResultHandler(
    private val loader: FormNavigator,
    private val showMessage: ContextTextAction,
    private val viewModel: FormViewModel,
    private val onComplete: NavigationClickAction,
    private val onDone: Function0<*>,
) : Function4<Any?, Any?, Any?, Any?, Unit> {
    override fun invoke(o1: Any?, o2: Any?, o3: Any?, o4: Any?) {
        val visible = o1 as Boolean
        val result = o2 as Map<*, *>?
        val composer = o3 as Composer
        (o4 as Number).toInt()
        if (visible) {
            loader.show()
        }
        // Order differs from the other result branches. The loader hides only after the
        // message, the state reset and the completion callback, and onDone runs last.
        if (result != null) {
            showMessage.invoke(Ng.ScreenCalls.stringResource(composer, 2131953183))
            viewModel.formDataState.value = UIState()
            onComplete.invoke()
            loader.dismiss()
            onDone.invoke()
        }
    }
}
