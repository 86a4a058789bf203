/*
 * Renders one text label inside a Compose scope and picks its look by the kind number given at
 * construction. The caller invokes the object as a three-argument composable lambda, passing a
 * scope, the Composer and a changed-flags number. Each branch first decides whether the composer
 * may skip the group. If not, it hands a composable block to the private render helper, which
 * calls that block with the same composer and a flags value of 1. Kinds 0, 7 and 8 expect a
 * LazyItemScope and every other kind expects a RowScope; text is the only data shown, and each
 * call returns Unit.
 */
package app.chat.ui

import com.lordazo.R

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredSizeIn
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Divider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.compose.screens.TextBlockRenderer
import app.types.RequestStatus
import app.ui.theme.AppColors
import app.ui.theme.Typography
import app.util2.CommonHelpers
import androidx.compose.material.Surface as TintedSurface
import app.ui.util.rememberScaledTextSize as scaledTextSize

/**
 * Holds the label text and the kind that selects the branch. Both are fixed for the life of the
 * object, so one instance always draws the same label in the same style. Kinds 0 to 16 have their
 * own branch, and any other value, negative ones included, falls to the last branch.
 */
class StateUpdater(@JvmField val text: String, @JvmField val kind: Int) :
    Function3<Any, Any, Any, Any> {

    /**
     * Reads p2 as the Composer and p3 as an Int flag set. p1 is only cast to the scope type and
     * its value is not otherwise used. A mismatched argument fails with ClassCastException before
     * anything is drawn, for example a LazyItemScope passed to kind 1.
     */
    override fun invoke(p1: Any, p2: Any, p3: Any): Any {
        when (kind) {
            0 -> {
                val lazyItemScope = p1 as LazyItemScope
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                // Skips only when the flags masked with 0x51 equal 16 and the composer reports it
                // can skip; then skipToGroupEnd leaves the earlier output in place. Example:
                // changed = 16 gives 16 and 0x51 = 16, so a skipping composer draws nothing new.
                // changed = 17 gives 17, so the label is rendered again. The same test opens every
                // branch below.
                if ((changed and 0x51) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    composer.render {
                        // The == comparison shows the notice only on an exact, case-sensitive
                        // match with the pending status value. For any other text this kind emits
                        // nothing at all, not even the divider.
                        if (text == RequestStatus.PENDING.value) {
                            val appUtil = CommonHelpers
                            // The notice text comes from a string resource, not from the text
                            // field, which here serves only as the status check.
                            val string = appUtil.getString(currentComposer, R.string.pending_explanation)
                            val fontStyle = Typography.textStyle12Surface(currentComposer)
                            // Padding comes after the background, so the notice color also fills
                            // the 15 dp of side space and the 18 dp above and below the words.
                            Text(
                                text = string, modifier = Modifier.background(
                                    AppColors.noticeBackground
                                ).padding(horizontal = 15.dp, vertical = 18.dp), style = fontStyle
                            )
                            // The divider sits inside the pending check too, so it appears only
                            // together with the notice.
                            Divider()
                        }
                    }
                }
            }

            1 -> {
                val rowScope = p1 as RowScope
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x51) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    composer.render {
                        // This style is read through currentComposer, which is only available
                        // during composition, so the lookup sits inside the render block.
                        val fontStyle = Typography.textStyle11Primary(currentComposer)
                        Text(
                            text = text, style = fontStyle
                        )
                    }
                }
            }

            2 -> {
                val rowScope = p1 as RowScope
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x51) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    composer.render {
                        // Builds the style by hand instead of taking a theme preset: regular font,
                        // 14 sp passed through the scaled text size helper, and the menu item
                        // color. Kind 4 draws the same way, so changing one leaves the other as it
                        // is.
                        val fontFamily = Typography.fontRegular
                        val fontSize = scaledTextSize(14.sp)
                        val textColor = AppColors.menuItemText
                        val fontStyle = TextStyle(
                            color = textColor, fontSize = fontSize, fontFamily = fontFamily
                        )
                        Text(
                            text = text, style = fontStyle
                        )
                    }
                }
            }

            3 -> {
                val rowScope = p1 as RowScope
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x51) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    composer.render {
                        // Kind 3 and kind 6 both use the primary medium 14 style with no alignment
                        // or modifier, so they look the same.
                        val fontStyle = Typography.textStyle14PrimaryMedium(currentComposer)
                        Text(
                            text = text,
                            style = fontStyle
                        )
                    }
                }
            }

            4 -> {
                val rowScope = p1 as RowScope
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x51) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    composer.render {
                        val fontFamily = Typography.fontRegular
                        val fontSize = scaledTextSize(14.sp)
                        val textColor = AppColors.menuItemText
                        val fontStyle = TextStyle(
                            color = textColor, fontSize = fontSize, fontFamily = fontFamily
                        )
                        Text(
                            text = text, style = fontStyle
                        )
                    }
                }
            }

            5 -> {
                val rowScope = p1 as RowScope
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x51) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    composer.render {
                        // The Column stacks the padded label above a full-width divider, which
                        // puts a separating line under each entry. The style matches kinds 2 and
                        // 4; only the 15 dp side and 5 dp vertical padding is added.
                        Column {
                            val fontFamily = Typography.fontRegular
                            val fontSize = scaledTextSize(14.sp)
                            val textColor = AppColors.menuItemText
                            val textStyle = TextStyle(
                                color = textColor, fontSize = fontSize, fontFamily = fontFamily
                            )
                            val mPadding = Modifier.padding(horizontal = 15.dp, vertical = 5.dp)
                            Text(
                                text = text,
                                modifier = mPadding,
                                style = textStyle
                            )

                            Divider(Modifier.fillMaxWidth(1f))
                        }
                    }
                }
            }

            6 -> {
                val rowScope = p1 as RowScope
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x51) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    composer.render {
                        val fontStyle = Typography.textStyle14PrimaryMedium(currentComposer)
                        Text(
                            text = text, style = fontStyle
                        )
                    }
                }
            }

            7 -> {
                val lazyItemScope = p1 as LazyItemScope
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x51) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    composer.render {
                        // Wraps the label in a full-width surface tinted with the header
                        // background. The surface content is a TextBlockRenderer built from text
                        // and 2, cast to a composable lambda so it can be passed as content. Kind
                        // 8 is the same except that it passes 4.
                        val backgroundColor = AppColors.headerBackground
                        TintedSurface(
                            Modifier.fillMaxWidth(1.0f),
                            color = backgroundColor,
                            content = TextBlockRenderer(text, 2) as @Composable () -> Unit
                        )
                    }
                }
            }

            8 -> {
                val lazyItemScope = p1 as LazyItemScope
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x51) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    composer.render {
                        val backgroundColor = AppColors.headerBackground
                        TintedSurface(
                            Modifier.fillMaxWidth(1.0f),
                            color = backgroundColor,
                            content = TextBlockRenderer(text, 4) as @Composable () -> Unit
                        )
                    }
                }
            }

            9 -> {
                val rowScope = p1 as RowScope
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x51) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    composer.render {
                        // TextAlign.Center centers each line within the width of the Text. Here
                        // that width wraps the content, so the centering shows mainly when the
                        // label runs onto several lines.
                        val fontStyle = Typography.textStyle14PrimaryBase(currentComposer)
                        Text(
                            text = text, textAlign = TextAlign.Center, style = fontStyle
                        )
                    }
                }
            }

            10 -> {
                val rowScope = p1 as RowScope
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x51) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    composer.render {
                        // Kinds 10, 11, 12, 14 and 15 are identical: centered text in the
                        // on-surface base 14 style. Editing one branch changes only labels built
                        // with that kind number.
                        val fontStyle = Typography.textStyle14OnSurfaceBase(currentComposer)
                        Text(
                            text = text, textAlign = TextAlign.Center, style = fontStyle
                        )
                    }
                }
            }

            11 -> {
                val rowScope = p1 as RowScope
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x51) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    composer.render {
                        val fontStyle = Typography.textStyle14OnSurfaceBase(currentComposer)
                        Text(
                            text = text, textAlign = TextAlign.Center, style = fontStyle
                        )
                    }
                }
            }

            12 -> {
                val rowScope = p1 as RowScope
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x51) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    composer.render {
                        val fontStyle = Typography.textStyle14OnSurfaceBase(currentComposer)
                        Text(
                            text = text, textAlign = TextAlign.Center, style = fontStyle
                        )
                    }
                }
            }

            13 -> {
                val rowScope = p1 as RowScope
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x51) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    composer.render {
                        Row(verticalAlignment = Alignment.CenterVertically) {
                            // Puts a 22 dp image from a fixed drawable resource before the label,
                            // with 5 dp of space after it. Both are centered vertically in the
                            // Row.
                            Image(
                                painter = painterResource(2131231044),
                                contentDescription = null,
                                modifier = Modifier.padding(end = 5.dp).size(22.dp)
                            )
                            val fontStyle = Typography.textStyle14OnSurfaceBase(currentComposer)
                            // requiredSizeIn keeps the label at least 44 dp wide even for short
                            // text such as a single digit, and it holds even if the parent offers
                            // less width. Center alignment places the text in the middle of that
                            // minimum width.
                            Text(
                                text = text,
                                modifier = Modifier.requiredSizeIn(minWidth = 44.dp),
                                textAlign = TextAlign.Center,
                                style = fontStyle
                            )
                        }
                    }
                }
            }
            14 -> {
                val rowScope = p1 as RowScope
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x51) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    composer.render {
                        val fontStyle = Typography.textStyle14OnSurfaceBase(currentComposer)
                        Text(
                            text = text, textAlign = TextAlign.Center, style = fontStyle
                        )
                    }
                }
            }
            15 -> {
                val rowScope = p1 as RowScope
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x51) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    composer.render {
                        val fontStyle = Typography.textStyle14OnSurfaceBase(currentComposer)
                        Text(
                            text = text, textAlign = TextAlign.Center, style = fontStyle
                        )
                    }
                }
            }

            16 -> {
                val rowScope = p1 as RowScope
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x51) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    composer.render {
                        // Same primary base style as kind 9 but without center alignment, so
                        // multi-line text stays start-aligned.
                        val fontStyle = Typography.textStyle14PrimaryBase(currentComposer)

                        Text(
                            text = text, style = fontStyle
                        )
                    }
                }
            }
            else -> {
                val rowScope = p1 as RowScope
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x51) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    composer.render {
                        // Fallback for every kind above 16 and every negative kind. It uses the
                        // on-surface base style like kinds 10 to 12, 14 and 15, but without center
                        // alignment.
                        val fontStyle = Typography.textStyle14OnSurfaceBase(currentComposer)
                        Text(
                            text,
                            style = fontStyle
                        )
                    }
                }
            }

        }
        // Every branch ends here and returns Unit, so the Any result of invoke carries no
        // information for the caller.
        return Unit
    }
}

// Runs a composable block with the composer handed to this lambda.
@Suppress("UNCHECKED_CAST")
private fun Composer.render(content: @Composable () -> Unit) {
    (content as (Composer, Int) -> Unit)(this, 1)
}
