/*
 * The tag picks which setting the untyped argument updates: language, font scale, active role or
 * current assignment. Each branch casts p1 to its own type, so a mismatched argument throws
 * ClassCastException.
 */
package app.dashboard.viewmodel

import com.lordazo.features.staffcore.domain.model.Assignment
import app.types.AppLanguage
import app.types.TextScale

/** Small entry callbacks that keep settings screen lambdas readable. */
class SettingsActions(
    private val viewModel: DashboardViewModel,
    private val tag: Int,
) : (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        when (tag) {
            0 -> {
                val index = p1 as Int
                // Indices 1 to 6 pick a language; 0, negatives and anything above 6 fall back to
                // English.
                val lang = when (index) {
                    1 -> AppLanguage.JAPANESE.value
                    2 -> AppLanguage.THAILAND.value
                    3 -> AppLanguage.CHINESE_SIMPLIFIED.value
                    4 -> AppLanguage.CHINESE_TRADITIONAL.value
                    5 -> AppLanguage.INDONESIAN.value
                    6 -> AppLanguage.KOREAN.value
                    else -> AppLanguage.ENGLISH.value
                }
                viewModel.sharedPrefs.language = lang
                // The index is stored in unreadCount, which SettingsUiState reads back as
                // languageIndex.
                viewModel.unreadCount.intValue = index
            }

            1 -> {
                val index = p1 as Int
                // An index outside TextScale.entries throws IndexOutOfBoundsException; for
                // example, 0 takes the first entry's value.
                val scale = TextScale.entries[index].value
                viewModel.sharedPrefs.prefs.edit()
                    .putFloat("appFontSize", scale)
                    .apply()
                // pendingCount is read back by SettingsUiState as fontSizeIndex.
                viewModel.pendingCount.intValue = index
            }

            2 -> {
                val role = p1 as String
                viewModel.sharedPrefs.activeRole = role
            }

            else -> viewModel.currentAssignment = p1 as Assignment
        }
    }
}
