/*
 * Describes a shift pattern with client, role and job site details plus per-day openings, and
 * builds a styled label for display in Compose. isRestDay and isOffDay are mutable flags on an
 * otherwise read-only value, and every field except id and name has a default.
 */
package com.lordazo.features.quararix.domain.model

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.sp
import app.ui.theme.AppColors
import app.ui.theme.Typography
import app.ui.util.rememberScaledTextSize

data class ShiftPattern(
    val id: String,

    val name: String,


    val shiftNotes: String = "",

    val clientId: String = "",

    val clientName: String = "",

    val roleName: String = "",

    val jobSiteName: String = "",

    val shiftDays: List<ShiftDay> = emptyList(),
    var isRestDay: Boolean = false,
    var isOffDay: Boolean = false
) {
    // Pattern name on the first line, job site (when present) on the second
    @Composable
    fun getLabel(): AnnotatedString {
        return buildAnnotatedString {
            withStyle(
                SpanStyle(
                    color = AppColors.textColor,
                    fontSize = 14.sp.rememberScaledTextSize,
                    fontFamily = Typography.fontBold
                )
            ) {
                append(name)
            }
            // An empty job site adds no newline, so the label stays a single bold line; for
            // example, name "Night" with an empty jobSiteName yields just "Night".
            if (jobSiteName.isNotEmpty()) {
                append("\n")
                withStyle(
                    SpanStyle(
                        color = AppColors.textColor,
                        fontSize = 14.sp.rememberScaledTextSize,
                        fontFamily = Typography.fontRegular
                    )
                ) {
                    append(jobSiteName)
                }
            }
        }
    }


    /**
     * One day of a pattern, with its count of openings.
     */
    data class ShiftDay(
        val id: String,

        val day: String,

        val openings: Int,
    )
}
