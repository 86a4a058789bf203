package app.claims.actions

import android.net.Uri
import app.ui.compose3.RatingChangeListener
import app.ui.recompose.ComposableLambda
import com.lordazo.features.core.domain.model.Expandable
import com.lordazo.databinding.LayoutRatingBinding
import foundation.NavigationHelper
import java.time.LocalDateTime
import java.time.LocalTime
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState

/**
 * Lambda callback that updates the provided MutableState from the lambda's input argument.
 * [kind] selects how the argument is applied.
 */
class StateSetterCallback(private val state: MutableState<Any?>, private val kind: Int) : Function1<Any?, Unit> {
    /**
     * Each kind expects its own argument type; a wrong one makes the cast throw
     * ClassCastException.
     */
    override fun invoke(value: Any?) {
        when (kind) {
            // Adds one LazyColumn item per expandable held by the state.
            0 -> {
                val scope = value as LazyListScope
                for (expandable in state.value as List<Expandable>) {
                    NavigationHelper.item(
                        scope,
                        ComposableLambda(-1185619724, ExpandableItemContent(0, expandable, state), true)
                    )
                }
            }
            // These kinds store the Uri's string form rather than the Uri itself.
            1, 6, 10, 16, 20 -> state.value = (value as Uri).toString()
            // Kind 15 changes no state here; the listener given the state is registered on the
            // rating bar.
            15 -> (value as LayoutRatingBinding).ratingBar.setOnRatingBarChangeListener(RatingChangeListener(state))
            // Keeps the date and replaces the time of day.
            19 -> state.value = LocalDateTime.of((state.value as LocalDateTime).toLocalDate(), value as LocalTime)
            // Kind 27 ignores its argument and flips the stored Boolean.
            27 -> state.value = !(state.value as Boolean)
            else -> state.value = value
        }
    }
}
