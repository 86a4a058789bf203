package app.di

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.theme.AppColors
import approvalscreen.TransitionSpecs

/**
 * The builders of the lists that show while a list loads, remembered once by their screens
 * (kind 10: the manager's timesheets by associate, FilterBarContent): a few grey rows in place
 * of the cards to come; kind 17, the notifications', draws the first commit's loading rows
 * (TransitionSpecs' item content: a placeholder over a divider).
 */
class AppModules(val kind: Int) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        if (kind == 17) {
            scope.items(5) { index -> TransitionSpecs.popExitSpec.invoke(this, index, currentComposer, 0) }
            return
        }
        scope.items(5) {
            Box(Modifier.fillMaxWidth().padding(15.dp, 8.dp).height(70.dp).background(AppColors.border))
        }
    }
}
