/*
 * Gathers unrelated helpers. These are a text-input dialog and a content wrapper that follow the
 * composer's restart-group and change-bit protocol, a point-in-rectangle test, a constraint
 * builder, a lookup that picks the binary class holding a Kotlin member, and the suspending
 * bring-into-view forwarder that BringIntoViewChildren calls. The composable functions must keep
 * every start and end group call paired. They also leave a restart block so the composer can call
 * them again with the same arguments.
 */
package app.bringintoview

import android.content.res.Configuration
import androidx.compose.ui.platform.LocalConfiguration
import app.dialog2.EditableFieldContent
import app.dialog2.PanelContent
import app.ui.recompose.ComposableLambda
import app.ui.recompose.ComposableLambdas
import app.util.AndroidViewWithComposition
import app.util3.Attachment
import binary.BinaryClass
import com.google.common.collect.l6_2
import composables.RestartBlock
import composition.ComposeContext
import composition.ComposeContextImpl
import composition.ComposerValues
import composition.Marker
import composition.MutableValueState
import composition.StateFactory
import finder.KotlinClassLookup
import geometry.LayoutPosition
import jvmsource.BinarySourceElement
import jvmsource.PackagePartSource
import lambdas.BoundsProviderLambda
import layoutnode.NodeDelegate
import layoutnode.NodeTree
import mathutil.Ranges
import metadata.ClassContainer
import metadata.ContainerProto
import metadata.PackageContainer
import names.ClassIdentifier
import names.Identifier
import names.QualifiedName
import proto.ProtoClassKind
import registry.DefaultEntry
import registry.Registry
import resources.ResourceText
import rounding.Rounding
import sizing.ConstraintBuilder
import ui.modifier.chain.EffectLaunchBlock
import units.ConstraintValues
import versions.MetadataVersion
import wrappers.EntryWrapper

object DialogUtils {
    /**
     * Packs each argument's change state into the dirty words and skips the body when every field
     * matches its skip pattern. Otherwise it fills in omitted arguments, remembers a dismiss
     * callback and the text state, and hands the dialog content to
     * AndroidViewWithComposition.show.
     */
    fun TextInputDialog(
        title: String,
        initialText: String?,
        highlightInitially: Boolean,
        singleLine: Boolean,
        maxEntries: Int,
        textFieldPlaceholder: String,
        monospace: String?,
        allowBackdropDismiss: String?,
        onDismissRequest: Function0<*>?,
        onPositiveButtonClick: Function1<*, *>,
        onNegativeButtonClick: Function0<*>,
        composer: ComposeContext,
        changed: Int,
        changed1: Int,
        defaults: Int
    ) {
        var highlight = highlightInitially
        var single = singleLine
        var entries = maxEntries
        val composerImpl = composer as ComposeContextImpl
        composerImpl.startRestartGroup(-574179329)
        // Each argument owns a bit field in dirty, where a changed value sets the higher bit and
        // an unchanged value sets the lower bit. For example, a changed title gives 4 or changed.
        val titleDirty = (if (composerImpl.changed(title)) 4 else 2) or changed
        val initialTextDefault = defaults and 2
        var dirty: Int
        var text: String?
        if (initialTextDefault != 0) {
            // An omitted initialText gets both bits of its field (0x30) without asking the
            // composer.
            dirty = titleDirty or 0x30
            text = initialText
        } else {
            text = initialText
            dirty = titleDirty or (if (composerImpl.changed(initialText)) 32 else 16)
        }
        val highlightDefault = defaults and 4
        if (highlightDefault != 0) {
            dirty = dirty or 0x180
        } else if ((changed and 0x380) == 0) {
            dirty = dirty or (if (composerImpl.changed(highlight)) 256 else 128)
        }
        var dirtyWithSingle = dirty or 0xc00
        val singleLineDefault = defaults and 0x10
        if (singleLineDefault != 0) {
            // Starts from dirty rather than dirtyWithSingle, and 0x6c00 already includes the 0xc00
            // bits.
            dirtyWithSingle = dirty or 0x6c00
        } else if ((0xe000 and changed) == 0) {
            dirtyWithSingle = dirtyWithSingle or (if (composerImpl.changed(single)) 16384 else 8192)
        }
        // Default bits 0x20, 0x80 and 0x100 mark entries, monospace and allowBackdropDismiss as
        // omitted. For an omitted argument, && short-circuits past the composer check and the
        // lower bit is used. textFieldPlaceholder is always checked.
        val dirtyWithPlaceholder = dirtyWithSingle or
            (if ((defaults and 0x20) == 0 && composerImpl.changed(entries)) 131072 else 65536) or
            (if (composerImpl.changed(textFieldPlaceholder)) 1048576 else 524288)
        var positiveText = monospace
        val positiveDirty = if ((defaults and 0x80) == 0 && composerImpl.changed(monospace)) 8388608 else 4194304
        val fullDirty = dirtyWithPlaceholder or positiveDirty or
            (if ((defaults and 0x100) == 0 && composerImpl.changed(allowBackdropDismiss)) 67108864 else 33554432) or
            0x30000000
        // onPositiveButtonClick is compared by instance, in the second dirty word, and only when
        // the caller supplied no bits for it.
        val dirty1 = if ((changed1 and 0xe) == 0) {
            changed1 or (if (composerImpl.changedInstance(onPositiveButtonClick)) 4 else 2)
        } else {
            changed1
        }
        val dismiss: Function0<*>?
        val negativeText: String?
        if ((fullDirty and 0x5b6db6db) == 306783378 && (dirty1 and 0x5b) == 18 && composerImpl.isSkipping()) {
            composerImpl.skipToGroupEnd()
            dismiss = onDismissRequest
            negativeText = allowBackdropDismiss
        } else {
            composerImpl.startDefaults()
            val empty = ComposerValues.EMPTY
            // If bit 1 of changed is set and the defaults are still valid, default evaluation is
            // skipped and the passed values are reused.
            if ((changed and 1) != 0 && !composerImpl.isDefaultsInvalid()) {
                composerImpl.skipToGroupEnd()
                dismiss = onDismissRequest
                negativeText = allowBackdropDismiss
            } else {
                // Each omitted argument gets its default here: empty text, no highlight, single
                // line, a fixed entries value, and resource strings for both button labels.
                text = if (initialTextDefault != 0) "" else text
                if (highlightDefault != 0) {
                    highlight = false
                }
                single = if (singleLineDefault != 0) true else single
                if ((defaults and 0x20) != 0) {
                    entries = 2131231151
                }
                if ((defaults and 0x80) != 0) {
                    positiveText = ResourceText.getString(composerImpl, 2131953366)
                }
                negativeText = if ((defaults and 0x100) != 0) ResourceText.getString(composerImpl, 2131952649) else allowBackdropDismiss
                composerImpl.startReplaceGroup(1970562416)
                // The dismiss callback is created once and cached in the slot table, where the
                // EMPTY sentinel means nothing is stored yet. In this branch, dismiss is always
                // the remembered Attachment, whatever onDismissRequest was.
                var remembered = composerImpl.rememberedValue()
                if (remembered === empty) {
                    remembered = Attachment(24)
                    composerImpl.updateRememberedValue(remembered)
                }
                dismiss = remembered as Function0<*>
                composerImpl.end(false)
            }
            composerImpl.endDefaults()
            // The screen width in dp comes from the current Configuration and is passed into the
            // content.
            val screenWidth = (composerImpl.consume(LocalConfiguration) as Configuration).screenWidthDp.toFloat()
            composerImpl.startReplaceGroup(1970568080)
            // The text state is created only on first composition from the text at that time.
            // Later changes to text do not replace it.
            var state = composerImpl.rememberedValue()
            if (state === empty) {
                state = StateFactory.createState(text, Marker.STRUCTURAL)
                composerImpl.updateRememberedValue(state)
            }
            val textState = state as MutableValueState
            composerImpl.end(false)
            // The dialog body becomes a composable lambda that captures the resolved values and
            // the shared text state.
            AndroidViewWithComposition.show(
                dismiss, null,
                ComposableLambdas.create(
                    777437448,
                    EditableFieldContent(
                        screenWidth, positiveText, negativeText, onPositiveButtonClick, onNegativeButtonClick,
                        single, entries, title, textFieldPlaceholder, highlight, textState
                    ),
                    composerImpl
                ),
                composerImpl, 390, 2
            )
        }
        // A non-null restart scope gets a block that reruns the dialog with the resolved values
        // and the original change and default masks.
        val scope = composerImpl.endRestartGroup()
        if (scope != null) {
            scope.block = PanelContent(
                title, text, highlight, single, entries, textFieldPlaceholder, positiveText, negativeText,
                dismiss, onPositiveButtonClick, onNegativeButtonClick, changed, changed1, defaults
            )
        }
    }

    /**
     * Invokes content inside its own restart group and registers a RestartBlock so the same lambda
     * can be recomposed later.
     */
    fun Content(content: ComposableLambda, composer: ComposeContext, changed: Int) {
        val composerImpl = composer as ComposeContextImpl
        composerImpl.startRestartGroup(-1322912246)
        // A new lambda instance gives 4, so with changed at 0, (dirty and 3) is 0 and content
        // runs. The same instance gives 2, which allows skipping.
        val dirty = (if (composerImpl.changedInstance(content)) 4 else 2) or changed
        if ((dirty and 3) == 2 && composerImpl.isSkipping()) {
            composerImpl.skipToGroupEnd()
        } else {
            // Only the low field (0xe) of dirty is passed on to content.
            content.invoke(composerImpl, dirty and 0xe)
        }
        val scope = composerImpl.endRestartGroup()
        if (scope != null) {
            scope.block = RestartBlock(content, changed, 6)
        }
    }

    /**
     * Edges count as inside, so a point with x equal to right and y between top and bottom returns
     * true.
     */
    fun containsPoint(rect: LayoutPosition, x: Float, y: Float): Boolean {
        return x >= rect.left && x <= rect.right && y >= rect.top && y <= rect.bottom
    }

    /**
     * Builds constraints from four values: 0, a density-derived size, 0 or less, and a limit tied
     * to the incoming max height. The size is clamped between the incoming min width and, when
     * measured or size is 2 with a bounded width, the incoming max width.
     */
    fun coerceConstraints(constraints: Long, measured: Boolean, size: Int, density: Float): Long {
        val maxHeight = Int.MAX_VALUE
        val containsHeight: Int
        if ((measured || size == 2) && ConstraintValues.hasBoundedWidth(constraints)) {
            containsHeight = ConstraintValues.maxWidth(constraints)
        } else {
            containsHeight = Int.MAX_VALUE
        }
        // If min width already equals the upper bound, that bound is used as is. Otherwise the
        // density is rounded up with ceilToInt and clamped by Ranges.coerceIn.
        val maxWidth = if (ConstraintValues.minWidth(constraints) != containsHeight) {
            Ranges.coerceIn(Rounding.ceilToInt(density), ConstraintValues.minWidth(constraints), containsHeight)
        } else {
            containsHeight
        }
        val containsWidth = ConstraintValues.maxHeight(constraints)
        // Always 0.
        val width = Math.min(0, 262142)
        // Int.MAX_VALUE stays unbounded, and any other value is capped, for example 300000 becomes
        // 262142.
        val height = if (maxWidth == Int.MAX_VALUE) Int.MAX_VALUE else Math.min(maxWidth, 262142)
        // When the height is unbounded, the limit is derived from width, which is 0.
        val other = ConstraintBuilder.maxConstraintFor(if (height == Int.MAX_VALUE) width else height)
        // Only a bounded incoming max height is tightened to other, while an unbounded one stays
        // Int.MAX_VALUE.
        val boundedHeight = if (containsWidth != Int.MAX_VALUE) Math.min(other, containsWidth) else maxHeight
        return ConstraintBuilder.constraintsOf(width, height, Math.min(other, 0), boundedHeight)
    }

    /**
     * Chooses the compiled class that stores a member of the container. It tries, in order: the
     * DefaultImpls class of an interface for properties, the file facade for const package
     * properties, the outer class for companion-object fields, and then the package part's class.
     * It returns null when none of these applies.
     */
    fun resolveKotlinClassId(
        container: ContainerProto,
        property: Boolean,
        field: Boolean,
        isConst: Boolean?,
        allowInterfaceCompanion: Boolean,
        classFinder: l6_2,
        jvmMetadataVersion: MetadataVersion
    ): BinaryClass? {
        val source = container.source
        if (property) {
            // A property lookup must state whether it is const, so a null value throws.
            if (isConst == null) {
                throw IllegalStateException(("isConst should not be null for property (container=" + container + ")").toString())
            }
            if (container is ClassContainer) {
                if (container.kind == ProtoClassKind.INTERFACE) {
                    // This result is returned even when the lookup finds nothing, so later cases
                    // are not tried.
                    return KotlinClassLookup.findKotlinClass(
                        classFinder, container.classId.nested(Identifier.identifier("DefaultImpls")), jvmMetadataVersion
                    )
                }
            }
            if (isConst && container is PackageContainer) {
                val facadeName = (source as? PackagePartSource)?.facadeClassName
                if (facadeName != null) {
                    // Slashes in the facade's internal name become dots, for example a/b/FooKt
                    // becomes a.b.FooKt. It is then split into parent and short name to form the
                    // class id.
                    val fqName = QualifiedName(facadeName.internalName.replace('/', '.'))
                    val classId = ClassIdentifier(fqName.parent(), fqName.shortName())
                    return KotlinClassLookup.findKotlinClass(classFinder, classId, jvmMetadataVersion)
                }
            }
        }
        if (field && container is ClassContainer) {
            if (container.kind == ProtoClassKind.COMPANION_OBJECT) {
                val outerClass = container.outerClass
                if (outerClass != null) {
                    val kind = outerClass.kind
                    // Because && binds tighter than ||, interface and annotation outer classes
                    // qualify only when allowInterfaceCompanion is true.
                    if (kind == ProtoClassKind.CLASS || kind == ProtoClassKind.ENUM_CLASS ||
                        allowInterfaceCompanion && (kind == ProtoClassKind.INTERFACE || kind == ProtoClassKind.ANNOTATION_CLASS)
                    ) {
                        val element = outerClass.source as? BinarySourceElement
                        if (element != null) {
                            return element.binaryClass
                        }
                        // A qualifying outer class with no binary source yields null instead of
                        // falling through to the package case.
                        return null
                    }
                }
            }
        }
        if (container is PackageContainer && source is PackagePartSource) {
            val knownClass = source.knownClass
            // A class already known to the source is preferred over a finder lookup by the
            // source's class id.
            return knownClass ?: KotlinClassLookup.findKotlinClass(classFinder, source.classId(), jvmMetadataVersion)
        }
        return null
    }

    /**
     * Forwards a position request for one requester to the requester found by traversal key, or to
     * a DefaultParentRequester around it. It passes the node's coordinates and a bounds lambda
     * built from the position and those coordinates. A detached node returns without requesting
     * anything.
     */
    suspend fun bringIntoViewSuspend(
        requester: NodeDelegate,
        layoutPosition: LayoutPosition
    ) {
        if (!(requester as EffectLaunchBlock).node.isAttached) {
            return
        }
        // Coordinates are read only after the first attachment check passes.
        val coordinates = NodeTree.coordinatesOf(requester)
        val parent: ParentRequester?
        if (!(requester as EffectLaunchBlock).node.isAttached) {
            parent = null
        } else {
            val found = NodeTree.findParentRequester(requester, BringIntoViewNode.TRAVERSAL_KEY) as ParentRequester?
            parent = found ?: DefaultParentRequester(requester)
        }
        if (parent == null) {
            return
        }
        parent.request(coordinates, BoundsProviderLambda(26, layoutPosition, coordinates))
    }

    /**
     * Registers an EntryWrapper around a newly created DefaultEntry each time it is called.
     */
    fun addPlatformSupport(registry: Registry) {
        registry.register(EntryWrapper(DefaultEntry()))
    }
}
