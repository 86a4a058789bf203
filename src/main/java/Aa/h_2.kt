@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_FUNCTION_RETURN_TYPE")
@file:OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)

package Aa

import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.Updater
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.node.ComposeUiNode

/**
 * The short forms in which the compiled layouts check their applier and set up the node they
 * emit: [r] sets its measure policy and composition locals and hands back the setter of its
 * composite key hash.
 */
object h_2 {

    /** Whether [applier] is one that can take the layout's nodes. */
    @JvmStatic
    fun x(applier: Any?): Boolean = applier is Applier<*>

    @JvmStatic
    fun r(composer: Composer, policy: MeasurePolicy, localsComposer: Composer, locals: CompositionLocalMap): ComposeUiNode.(Int) -> Unit {
        Updater<ComposeUiNode>(composer).set(policy, ComposeUiNode.SetMeasurePolicy)
        Updater<ComposeUiNode>(localsComposer).set(locals, ComposeUiNode.SetResolvedCompositionLocals)
        return ComposeUiNode.SetCompositeKeyHash
    }
}
