/*
 * Builds the payslip form body as a composable object. It first feeds the primary and secondary UI
 * states to ComposeHelpers.StateContent. Then it lays out a full-size column with the selected
 * file name and two action buttons, and last it shows a banner when asked. The class holds no
 * state of its own: constructor values pass through to the helper lambdas, and the view model is
 * read on each recomposition for the selected file name.
 */
package app.forms.ui

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.actions.CapturingAction
import app.payslip.ui.ComposeStateLambda
import app.payslip.ui.ManagerContent
import app.payslip.ui.PayslipViewModel
import app.payslip.ui.PayslipViewModelAction
import app.ui.components.LabelText
import app.ui.theme.AppColors
import app.ui3.ComposeHelpers
import app.share.ContextTextAction
import forms.FormNavigator
import app.support2.SupportUtils
import com.lordazo.R
import com.lordazo.features.core.domain.model.UIState

internal class FormContentLambda(
    private val primaryState: UIState,
    private val secondaryState: UIState,
    private val showBanner: Boolean,
    private val bannerText: String?,
    private val onDismiss: () -> Unit,
    private val navigator: FormNavigator,
    private val composeState: Function0<Unit>,
    private val onSelect: (String) -> Unit,
    private val viewModel: PayslipViewModel,
    private val contextAction: ContextTextAction,
    private val context: Context
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Index 0 wires the primary state. After dismissing the navigator, forwarding the URI to
        // onSelect and calling onDismiss, its ActionLambda resets the payslip download state.
        ComposeHelpers.StateContent(
            primaryState,
            ComposeStateLambda(
                navigator,
                composeState,
                3
            ),
            ActionLambda(
                navigator,
                onSelect,
                onDismiss,
                viewModel,
                0
            ),
            ContextActionLambda(
                navigator,
                contextAction,
                viewModel,
                0
            )
        )
        // Index 1 makes ActionLambda reset payrollDownloadUiState to a fresh UIState instead, and
        // the ComposeStateLambda index is 4 rather than 3.
        ComposeHelpers.StateContent(
            secondaryState,
            ComposeStateLambda(
                navigator,
                composeState,
                4
            ),
            ActionLambda(
                navigator,
                onSelect,
                onDismiss,
                viewModel,
                1
            ),
            ContextActionLambda(
                navigator,
                contextAction,
                viewModel,
                1
            )
        )
        // With both children present, SpaceBetween pushes the file name label to the top and the
        // button column to the bottom.
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.SpaceBetween,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The name is read again for the label, so the !! relies on selectedFileName() still
            // returning non-null on this second call.
            if (viewModel.selectedFileName() != null) {
                LabelText(
                    viewModel.selectedFileName()!!,
                    Modifier.fillMaxWidth().align(Alignment.CenterHorizontally)
                )
            }
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Row(
                    modifier = Modifier.padding(horizontal = 15.dp, vertical = 16.dp).fillMaxWidth(),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // uppercase runs before String.format, so the pattern itself is uppercased
                    // before the single empty argument fills any placeholder.
                    val title = stringResource(
                        R.string.title_employee_details
                    ).uppercase()

                    val finalString = String.format(
                        title,
                        ""
                    )

                    // Both buttons share the label's rule and show only while selectedFileName()
                    // is non-null. weight(1f) splits the row equally around the 10 dp spacer.
                    SupportUtils.ActionButton(
                        text = finalString,
                        action = PayslipViewModelAction(
                            viewModel,
                            4
                        ),
                        modifier = Modifier.weight(1f),
                        visible = viewModel.selectedFileName() != null,
                        color = AppColors.Accent
                    )

                    Spacer(Modifier.width(10.dp))

                    val string = stringResource(
                        R.string.hint_payslip_select_info
                    ).uppercase()

                    val finalString1 = String.format(
                        string,
                        ""
                    )

                    SupportUtils.ActionButton(
                        text = finalString1,
                        action = CapturingAction(
                            25,
                            viewModel,
                            context
                        ),
                        modifier = Modifier.weight(1f),
                        visible = viewModel.selectedFileName() != null,
                        color = AppColors.Accent
                    )
                }
            }
        }
        // The banner's onSubmit reuses onDismiss, the same callback ActionLambda calls after a
        // selection.
        if (showBanner) {
            ManagerContent.Banner(
                call = painterResource(
                    R.drawable.payslip
                ),
                title = stringResource(
                    R.string.hint_statement
                ),
                items = bannerText,
                onSubmit = onDismiss
            )
        }
    }
}
