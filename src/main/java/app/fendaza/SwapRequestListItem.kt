package app.fendaza

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.selvilin.ui.FendaZaPlaceholder
import androidx.compose.foundation.layout.Spacer as SpacerLayout

/** A placeholder row of the swap requests (FendaZaCardComposables), in the lazy list's item form. */
internal object SwapRequestListItem : (LazyItemScope, Int, Composer, Int) -> Unit {
    private val content: @Composable LazyItemScope.(Int) -> Unit = { invoke(it) }

    // Called through the lambda's own invoke: Kotlin's cast to a four-argument function type takes
    // a ComposableLambda for a two-argument function and fails.
    override fun invoke(scope: LazyItemScope, index: Int, composer: Composer, changed: Int) {
        (content as ComposableLambda).invoke(scope, index, composer, changed)
    }

    @JvmName("item")
    @Composable
    operator fun LazyItemScope.invoke(index: Int)  {
        FendaZaPlaceholder()
        SpacerLayout(modifier = Modifier.Companion.padding(10.dp))
    }
}
