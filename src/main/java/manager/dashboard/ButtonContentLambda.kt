/*
 * Renders one of several small Compose UI pieces, chosen by the kind fixed at construction, as a
 * three-argument composable lambda whose arguments are a slot value, the Composer and the change
 * flags. Most kinds wrap the stored action in a remembered click callback and pass it to a text,
 * an icon or a confirm dialog, while kinds 3, 4, 6 and 9 hand the action straight to a button or
 * surface. The confirm-dialog kinds read the first argument as a Boolean visibility flag, kind 3
 * reads it as an AnimatedVisibilityScope, and the other kinds ignore it. Every branch returns
 * Unit.
 */
package manager.dashboard

import com.lordazo.R

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.attachments4.AttachmentHelpers
import app.camera2.CameraConfigs
import app.common.ErrorDialogs
import app.home.ui.IconImage
import app.leave.ui4.FormComposables
import app.parcel.ParcelHelper
import app.res.ImageResources
import app.support2.SupportUtils
import app.ui.controls.ActionIconButton
import app.ui.controls.Text
import app.ui.theme.AppColors
import app.ui.theme.Typography
import app.ui.util2.ComposeAndroidUtils
import app.widgets.Separators

/**
 * kind selects the branch in invoke and never changes after construction; action is the callback
 * that each branch wires to its clickable element, either directly or through a remembered
 * wrapper.
 */
class ButtonContentLambda(
    private val kind: Int,
    private val action: () -> Unit
) : Function3<Any?, Any?, Any?, Any?> {

    /**
     * b is always cast to Composer, c (where read) is a Number carrying change flags, and the
     * meaning of a depends on kind; passing the wrong type for any of them fails with
     * ClassCastException at the cast.
     */
    override fun invoke(a: Any?, b: Any?, c: Any?): Any? {

        val modifier = Modifier
        // Composer.Empty is the sentinel that rememberedValue returns when a slot has never been
        // written, so comparing against it detects the first composition.
        val EMPTY = Composer.Empty

        when (kind) {

            // 0 – Text button content
            0 -> {
                val composer = b as Composer
                val flags = (c as Number).toInt()

                // When the change flags say the inputs are unchanged and the Composer reports it
                // may skip, skipToGroupEnd keeps the previous output and nothing below runs.
                if (flags and 0x51 == 0x10 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The pin_click string resource is passed through String.format with one extra
                    // argument before it is displayed.
                    val text = String.format(
                        ComposeAndroidUtils.getStringResource(composer, R.string.pin_click),
                        ""
                    )
                    val textStyle = Typography.textStyle12OnSurfaceMedium(composer)

                    // Remembers a wrapper lambda that calls action, rebuilt only on first
                    // composition or when Composer.changed reports a different action, so the
                    // clickable modifier receives the same instance across recompositions while
                    // action stays the same.
                    composer.startReplaceableGroup(-563823568)
                    val changed = composer.changed(action)
                    var remembered = composer.rememberedValue()
                    if (changed || remembered === EMPTY) {
                        remembered = { action() }
                        composer.updateRememberedValue(remembered)
                    }
                    val onClick = remembered as () -> Unit
                    composer.endReplaceableGroup()

                    // Only the text, the clickable modifier, the text style and the composer carry
                    // values here; the zeros and nulls fill the remaining positional parameters of
                    // Text.
                    Text(
                        text,
                        modifier.clickable(onClick = onClick),
                        0L, 0L, 0L, null, null, 0L, 0, false, 0, 0, null,
                        textStyle,
                        composer,
                        0, 0, 65532
                    )
                }

                return Unit
            }

            // 1 – Confirm dialog
            1 -> {
                // In confirm-dialog kinds, a is the flag that decides whether the dialog is shown.
                val show = a as Boolean
                val composer = b as Composer
                var flags = (c as Number).toInt()

                // If the caller left the bits for show unset, they are filled by asking the
                // Composer whether show changed: 4 if it did, 2 if not; for example, flags 0 with
                // show unchanged becomes 2.
                if (flags and 0xE == 0) {
                    flags = flags or (if (composer.changed(show)) 4 else 2)
                }

                // Skips only when the bits under 0x5B equal 0x12 and the Composer may skip; for
                // example, flags 0x12 skips, while flags 0x14 (show changed) gives 0x10 after
                // masking and recomposes.
                if (flags and 0x5B == 0x12 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Same remember pattern as kind 0, under this branch's own group key.
                    composer.startReplaceableGroup(-179098102)
                    val changed = composer.changed(action)
                    var remembered = composer.rememberedValue()
                    if (changed || remembered === EMPTY) {
                        remembered = { action() }
                        composer.updateRememberedValue(remembered)
                    }
                    val onClick = remembered as () -> Unit
                    composer.endReplaceableGroup()

                    // Only the bits of flags under 14, the part describing show, are forwarded to
                    // the dialog.
                    AttachmentHelpers.showConfirmDialog(
                        show, onClick, composer, flags and 14
                    )
                }

                return Unit
            }

            // 2 – Confirm dialog
            2 -> {
                // Same steps as kind 1; only the group key differs.
                val show = a as Boolean
                val composer = b as Composer
                var flags = (c as Number).toInt()

                if (flags and 0xE == 0) {
                    flags = flags or (if (composer.changed(show)) 4 else 2)
                }

                if (flags and 0x5B == 0x12 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    composer.startReplaceableGroup(-236818054)
                    val changed = composer.changed(action)
                    var remembered = composer.rememberedValue()
                    if (changed || remembered === EMPTY) {
                        remembered = { action() }
                        composer.updateRememberedValue(remembered)
                    }
                    val onClick = remembered as () -> Unit
                    composer.endReplaceableGroup()

                    AttachmentHelpers.showConfirmDialog(
                        show, onClick, composer, flags and 14
                    )
                }

                return Unit
            }

            // 3 – Labeled button
            3 -> {
                // Here a is the AnimatedVisibilityScope the content runs in; resolveLabel takes it
                // with the change flags, a name string, a numeric constant and the composer, and
                // returns the button's label.
                val scope = a as AnimatedVisibilityScope
                val composer = b as Composer

                val label = ErrorDialogs.resolveLabel(
                    c as Number, scope,
                    "\$this\$AnimatedVisibility",
                    2131951943,
                    composer
                )

                // The padding wraps a 35dp-high full-width box, so the button takes 35 + 9 + 9 =
                // 53dp vertically in total.
                val mod = modifier
                    .padding(horizontal = 20.dp, vertical = 9.dp)
                    .height(35.dp)
                    .fillMaxWidth(1f)

                // action is passed directly here without being remembered, unlike kinds 0, 1 and
                // 5.
                SupportUtils.LabeledButton(
                    null,
                    label,
                    action,
                    mod,
                    false,
                    false,
                    null,
                    null,
                    0L,
                    0L,
                    0L,
                    0L,
                    null,
                    null,
                    0L,
                    composer,
                    27648,
                    0,
                    65505
                )

                return Unit
            }

            // 4 – Labeled button
            4 -> {
                val composer = b as Composer

                // In composition order, the separator is emitted before the view button.
                Separators.Separator(null, 0f, 0L, composer, 0, 7)

                val label = ComposeAndroidUtils.getStringResource(composer, R.string.view)
                val color = AppColors.accent

                // 45dp tall and full width, with no padding.
                val mod = modifier
                    .height(45.dp)
                    .fillMaxWidth(1f)

                // Unlike kind 3, this passes AppColors.accent in one of the color slots and uses a
                // different set of trailing flags.
                SupportUtils.LabeledButton(
                    null,
                    label,
                    action,
                    mod,
                    false,
                    false,
                    null,
                    null,
                    0L,
                    0L,
                    color,
                    0L,
                    null,
                    null,
                    0L,
                    composer,
                    27648,
                    48,
                    63457
                )

                return Unit
            }

            // 5 – Clickable icon
            5 -> {
                val composer = b as Composer

                // Loads the drop-down drawable as a painter for the icon.
                val icon = ImageResources.painterResource(R.drawable.ic_drop_down, composer, 0)

                // offset shifts the drawn icon 3dp up without changing the space it takes in
                // layout; padding adds 5dp on the end side.
                val mod = modifier
                    .offset(y = (-3).dp)
                    .padding(end = 5.dp)

                // Same remember pattern as kind 0, under this branch's own group key.
                composer.startReplaceableGroup(-102193040)
                val changed = composer.changed(action)
                var remembered = composer.rememberedValue()
                if (changed || remembered === EMPTY) {
                    remembered = { action() }
                    composer.updateRememberedValue(remembered)
                }
                val onClick = remembered as () -> Unit
                composer.endReplaceableGroup()

                // clickable comes after the padding in the modifier chain, so the tap area
                // excludes the 5dp end padding.
                IconImage(
                    icon,
                    null,
                    mod.clickable(onClick = onClick),
                    null,
                    null,
                    0f,
                    null,
                    composer,
                    56,
                    120
                )

                return Unit
            }

            // 6 – Custom row slot
            6 -> {
                val composer = b as Composer

                // action goes straight to ActionIconButton, which renders FormComposables.rowSlot
                // as its content.
                ActionIconButton(
                    action,
                    null,
                    false,
                    FormComposables.rowSlot,
                    composer,
                    24576,
                    14
                )

                return Unit
            }

            // 7 – Confirm dialog
            7 -> {
                val show = a as Boolean
                val composer = b as Composer
                var flags = (c as Number).toInt()

                if (flags and 0xE == 0) {
                    flags = flags or (if (composer.changed(show)) 4 else 2)
                }

                if (flags and 0x5B == 0x12 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    composer.startReplaceableGroup(-825268377)
                    val changed = composer.changed(action)
                    var remembered = composer.rememberedValue()
                    if (changed || remembered === EMPTY) {
                        remembered = { action() }
                        composer.updateRememberedValue(remembered)
                    }
                    val onClick = remembered as () -> Unit
                    composer.endReplaceableGroup()

                    AttachmentHelpers.showConfirmDialog(
                        show, onClick, composer, flags and 14
                    )
                }

                return Unit
            }

            // 8 – Confirm dialog
            8 -> {
                val show = a as Boolean
                val composer = b as Composer
                var flags = (c as Number).toInt()

                if (flags and 0xE == 0) {
                    flags = flags or (if (composer.changed(show)) 4 else 2)
                }

                if (flags and 0x5B == 0x12 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    composer.startReplaceableGroup(-1489738650)
                    val changed = composer.changed(action)
                    var remembered = composer.rememberedValue()
                    if (changed || remembered === EMPTY) {
                        remembered = { action() }
                        composer.updateRememberedValue(remembered)
                    }
                    val onClick = remembered as () -> Unit
                    composer.endReplaceableGroup()

                    AttachmentHelpers.showConfirmDialog(
                        show, onClick, composer, flags and 14
                    )
                }

                return Unit
            }

            // 9 – Animated surface
            9 -> {
                val composer = b as Composer

                // Starts from Modifier rather than the local modifier; both are the same empty
                // Modifier, so the result is identical.
                val mod = Modifier.padding(start = 40.dp, bottom = 18.dp)

                // The surface receives action, the padded modifier and
                // CameraConfigs.alternateConfig; the false and nulls are passed as given for the
                // other parameters.
                ParcelHelper.AnimatedSurfaceStyled(
                    action,
                    mod,
                    false,
                    null,
                    null,
                    null,
                    null,
                    CameraConfigs.alternateConfig,
                    composer,
                    805306416,
                    508
                )

                return Unit
            }

            // 10 – Confirm dialog
            10 -> {
                val show = a as Boolean
                val composer = b as Composer
                var flags = (c as Number).toInt()

                if (flags and 0xE == 0) {
                    // The condition is written inverted, but it yields the same result as the
                    // other dialog kinds: 4 when show changed, 2 otherwise.
                    flags = flags or (if (!composer.changed(show)) 2 else 4)
                }

                if (flags and 0x5B == 0x12 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Same remember pattern as kind 0, under this branch's own group key.
                    composer.startReplaceableGroup(-1997154703)
                    val changed = composer.changed(action)
                    var remembered = composer.rememberedValue()
                    if (changed || remembered === EMPTY) {
                        remembered = { action() }
                        composer.updateRememberedValue(remembered)
                    }
                    val onClick = remembered as () -> Unit
                    composer.endReplaceableGroup()

                    AttachmentHelpers.showConfirmDialog(
                        show,
                        onClick,
                        composer,
                        flags and 14
                    )
                }

                return Unit
            }

            // 11 – Confirm dialog
            11 -> {
                // Same steps as kind 1; only the group key differs.
                val show = a as Boolean
                val composer = b as Composer
                var flags = (c as Number).toInt()

                if (flags and 0xE == 0) {
                    flags = flags or (if (composer.changed(show)) 4 else 2)
                }

                if (flags and 0x5B == 0x12 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    composer.startReplaceableGroup(-1997141839)
                    val changed = composer.changed(action)
                    var remembered = composer.rememberedValue()
                    if (changed || remembered === EMPTY) {
                        remembered = { action() }
                        composer.updateRememberedValue(remembered)
                    }
                    val onClick = remembered as () -> Unit
                    composer.endReplaceableGroup()

                    AttachmentHelpers.showConfirmDialog(
                        show,
                        onClick,
                        composer,
                        flags and 14
                    )
                }

                return Unit
            }

            // 12 – Confirm dialog
            12 -> {
                // Same steps as kind 1; only the group key differs.
                val show = a as Boolean
                val composer = b as Composer
                var flags = (c as Number).toInt()

                if (flags and 0xE == 0) {
                    flags = flags or (if (composer.changed(show)) 4 else 2)
                }

                if (flags and 0x5B == 0x12 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    composer.startReplaceableGroup(-1997128847)
                    val changed = composer.changed(action)
                    var remembered = composer.rememberedValue()
                    if (changed || remembered === EMPTY) {
                        remembered = { action() }
                        composer.updateRememberedValue(remembered)
                    }
                    val onClick = remembered as () -> Unit
                    composer.endReplaceableGroup()

                    AttachmentHelpers.showConfirmDialog(
                        show,
                        onClick,
                        composer,
                        flags and 14
                    )
                }

                return Unit
            }

            // Any other kind – Confirm dialog
            else -> {
                // Any kind not matched above, including negative values, also renders the confirm
                // dialog, so a must be a Boolean.
                val show = a as Boolean
                val composer = b as Composer
                var flags = (c as Number).toInt()

                if (flags and 0xE == 0) {
                    flags = flags or (if (composer.changed(show)) 4 else 2)
                }

                if (flags and 0x5B == 0x12 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    composer.startReplaceableGroup(-1997116015)
                    val changed = composer.changed(action)
                    var remembered = composer.rememberedValue()
                    if (changed || remembered === EMPTY) {
                        remembered = { action() }
                        composer.updateRememberedValue(remembered)
                    }
                    val onClick = remembered as () -> Unit
                    composer.endReplaceableGroup()

                    AttachmentHelpers.showConfirmDialog(
                        show,
                        onClick,
                        composer,
                        flags and 14
                    )
                }

                return Unit
            }
        }
    }
}
