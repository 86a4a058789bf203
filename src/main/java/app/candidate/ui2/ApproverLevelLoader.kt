package app.candidate.ui2

import android.content.Context
import androidx.compose.runtime.MutableState
import app.chat.ui.ApproverLevelsUpdater
import com.lordazo.features.core.domain.model.ApproverLevel
import com.lordazo.features.core.domain.model.Leave

/** A leave's approval levels, titled and flagged as a claim's are (app.chat.ui.ApproverLevelsUpdater), into [levelsState]. */
internal fun ApproverLevelLoader(leave: Leave, context: Context, levelsState: MutableState<List<ApproverLevel>>) =
    ApproverLevelsUpdater(leave.approverDetails, context, levelsState)
