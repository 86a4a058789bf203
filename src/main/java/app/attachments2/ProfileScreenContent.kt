/*
 * Draws the profile screen body for one loading flag, reading the save state snapshot held by
 * state. While loading it shows only a shimmer skeleton. Once loading ends and profile data
 * exists, it passes the constructor values to a screen content lambda and hosts it in a modal
 * bottom sheet layout driven by scaffold. With loading off and no data, nothing is drawn.
 */
package app.attachments2

import android.content.Context
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import app.claims.actions.MultiLambda
import androidx.compose.foundation.pager.PagerState
import app.compose.state.ComposeState
import app.exec.AppScreens
import app.leave.ScreenContentLambda
import app.teltalor.assignment.ActionHandler
import app.leave.ui.ComposeLambdaSwitch
import com.lordazo.features.candidatecore.domain.model.CandidateProfile
import com.lordazo.features.core.domain.model.Attachment
import androidx.compose.runtime.MutableIntState
import kotlinx.coroutines.CoroutineScope
import kotlin.jvm.internal.Ref

/**
 * Body of the profile screen: a placeholder while loading, otherwise the
 * profile content inside a modal bottom sheet layout once data is present.
 */
@OptIn(ExperimentalMaterialApi::class)
class ProfileScreenContent(
	private val state: ProfileState,
	private val scaffold: ModalBottomSheetState,
	private val onSave: MultiLambda,
	private val profileRef: Ref.ObjectRef<CandidateProfile>,
	private val onBack: () -> Unit,
	private val scope: CoroutineScope,
	private val nameState: MutableState<String>,
	private val attachments: List<Attachment>,
	private val repository: PagerState,
	private val photoState: i0_2,
	private val showDialog: ComposeState<Boolean>,
	private val showSheet: ComposeState<Boolean>,
	private val loading: ComposeState<Boolean>,
	private val viewModel: SelectionAction,
	private val errorState: MutableState<String>,
	private val uriLauncher: ActionHandler,
	private val context: Context,
	private val onRetry: () -> Unit,
	private val resultRef: Ref.IntRef
) {
	@Composable
	operator fun invoke(booleanValue: Boolean) {
		val saveState = this.state.saveState
		// These are two separate ifs, but the second needs the flag false, so at most one of them
		// draws.
		if (booleanValue) {
			AppScreens.ShimmerSkeleton(null)
		}
		// Data comes from the snapshot that ProfileState captured when it was built, not from the
		// live view model.
		if (!booleanValue && saveState.data != null) {
			val profile = saveState.data as CandidateProfile? ?: CandidateProfile()
			val sheet = ComposeLambdaSwitch(22, onSave)
			val content = ScreenContentLambda(
				state,
				profile,
				profileRef,
				onBack,
				scope,
				scaffold,
				nameState,
				attachments,
				repository,
				photoState,
				showDialog,
				showSheet,
				loading,
				viewModel,
				errorState,
				this.uriLauncher,
				this.context,
				this.onRetry,
				this.resultRef
			)
			// sheetContent runs in the layout's ColumnScope, which is handed to the sheet lambda.
			// Showing or hiding the shared scaffold state elsewhere opens or closes this sheet.
			ModalBottomSheetLayout(
				sheetContent = { sheet(this) },
				sheetState = scaffold,
				content = { content() }
			)
		}
	}
}
