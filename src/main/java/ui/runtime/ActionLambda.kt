/*
 * Single-argument lambda whose behaviour is picked by kind, shared as three companion instances.
 * Only kind 1 changes its argument. Kinds 0 and 2 only cast it to DrawScope and return Unit, so an
 * argument of any other type throws ClassCastException.
 */
package ui.runtime

import androidx.compose.ui.semantics.SemanticsConfiguration as FocusConfiguration
import androidx.compose.ui.semantics.SemanticsProperties as FocusKeys
import androidx.compose.ui.semantics.SemanticsPropertyReceiver as FocusStates
import kotlin.jvm.internal.Lambda
import androidx.compose.ui.graphics.drawscope.DrawScope

/**
 * single-argument lambdas selected by [kind];
 * kind 1 marks the target with [FocusKeys.InvisibleToUser]
 */
public class ActionLambda(arity: Int, @JvmField public val kind: Int) : Lambda<Any?>(arity), (Any?) -> Any?
{
    public override fun invoke(target: Any?): Any?
    {
        when(kind)
        {
            0 ->
            {
                val scope = target as DrawScope
            }

            1 ->
            {
                val focusTarget = target as FocusStates
                (focusTarget as FocusConfiguration).set(FocusKeys.InvisibleToUser, Unit)
            }
            else ->
            {
                val scope = target as DrawScope
            }
        }
        return Unit
    }

    public companion object
    {
        @JvmField
        public val DiscardFirst: ActionLambda = ActionLambda(1, 0)

        @JvmField
        public val ApplyLayout: ActionLambda = ActionLambda(1, 1)

        @JvmField
        public val DiscardSecond: ActionLambda = ActionLambda(1, 2)
    }
}
