// Stand-in for AndroidViewBinding of Compose UI's view-binding interop
// (androidx.compose.ui:ui-viewbinding), which the registry does not serve: it shows a layout
// through its view-binding class inside a composable, inflating it once and running update on
// each recomposition, as the library does.
package androidx.compose.ui.viewinterop

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.viewbinding.ViewBinding

@Composable
fun <T : ViewBinding> AndroidViewBinding(
    factory: (inflater: LayoutInflater, parent: ViewGroup, attachToParent: Boolean) -> T,
    modifier: Modifier = Modifier,
    update: T.() -> Unit = {}
) {
    val holder = remember { arrayOfNulls<ViewBinding>(1) }
    AndroidView(
        factory = { context: Context ->
            val parent = android.widget.FrameLayout(context)
            val binding = factory(LayoutInflater.from(context), parent, false)
            holder[0] = binding
            binding.root
        },
        modifier = modifier,
        update = { _: View ->
            @Suppress("UNCHECKED_CAST")
            (holder[0] as T).update()
        }
    )
}
