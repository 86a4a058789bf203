package app.common.screen

import androidx.compose.runtime.Composer

/** A request's content for a refused session: it goes back ([kind] tells the callers apart). */
class OnBackContent(private val kind: Int, private val onBack: () -> Unit) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) = onBack()
}
