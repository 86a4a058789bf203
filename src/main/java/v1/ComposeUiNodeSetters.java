package v1;

import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * The layout node's factory and setters, in the short form in which the compiled layouts create
 * a node and set its measure policy, composition locals, modifier and composite key.
 */
public final class ComposeUiNodeSetters {
    private ComposeUiNodeSetters() {
    }

    /** Creates the layout node. */
    public static final Function0<ComposeUiNode> newNode = ComposeUiNode.Companion.getConstructor();

    /** Sets the node's modifier. */
    public static final Function2<ComposeUiNode, Modifier, Unit> setModifier = ComposeUiNode.Companion.getSetModifier();

    /** Sets the composition locals that the node resolves. */
    public static final Function2<ComposeUiNode, CompositionLocalMap, Unit> setCompositionLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();

    /** Sets the node's measure policy. */
    public static final Function2<ComposeUiNode, MeasurePolicy, Unit> setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();

    /** Sets the node's composite key hash. */
    public static final Function2<ComposeUiNode, Integer, Unit> setCompositeKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
}
