package app.ui.theme

import androidx.compose.material.Typography as MaterialTypography

/**
 * The material typography that AppTheme hands to MaterialTheme (read there as
 * ModuleInitLambda.shapes): the material styles set in the app's regular font, so text that takes
 * the theme's styles shows in the same font as the app's own Typography styles.
 */
object ModuleInitLambda {
    @JvmField
    val shapes = MaterialTypography(defaultFontFamily = Typography.fontRegular)
}
