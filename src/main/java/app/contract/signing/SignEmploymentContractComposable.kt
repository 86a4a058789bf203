/*
 * Builds the contract-signing UI entirely from fragment state and sends every user action back to
 * fragment methods. The full-screen form wraps the body inside AppScaffold by creating a second
 * instance with variant 1 and invoking it. The signature dialog form is composed on its own. The
 * body shows the contract document once the fragment holds a file, then one or two buttons
 * depending on whether a signature bitmap exists. Each composition reads fragment fields directly,
 * so what is shown reflects those fields at that moment.
 */
package app.contract.signing

import android.graphics.Bitmap
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import button.AppButton
import com.lordazo.features.onboarding.presentation.signemploymentcontract.SignEmploymentContractFragment
import document.DocumentViewer
import java.util.Locale
import scaffold.AppScaffold
import signature.SignatureDialog
import app.ui.theme.AppColors.accent as AccentColor

// variant 0 renders the signature dialog, 1 the contract body with its buttons, anything else the whole screen.
class SignEmploymentContractComposable(
    private val fragment: SignEmploymentContractFragment,
    private val variant: Int
) {
    @Composable
    operator fun invoke() {
        when (variant) {
            0 -> {
                val context = fragment.requireContext()
                // Back is allowed unless the bundle flag is true. A missing flag reads as false,
                // so the dialog is cancellable by default.
                val isBackVisible = !fragment.screenArgs.bundle.getBoolean("navigateToSignEmploymentContract", false)
                val bitmap = fragment.signatureBitmap
                val onSignatureDismiss: () -> Unit = {
                    fragment.signatureDialogDismiss()
                }
                val onSavePressed: (Bitmap) -> Unit = { signature ->
                    fragment.onSignatureSaved(signature)
                }
                // remember keeps this same lambda instance across recompositions. It takes a
                // Boolean and does nothing with it, as does the submit callback below.
                val onUnderstandConditionsCheck: (Boolean) -> Unit = remember {
                    { _: Boolean ->

                    }
                }
                val onSubmitPressed: (Boolean) -> Unit = remember {
                    { _: Boolean ->

                    }
                }
                // Dismiss and save go back to the fragment, which receives the drawn Bitmap. The
                // dialog is cancellable exactly when the back button would be shown.
                SignatureDialog(
                    context = context,
                    cancellable = isBackVisible,
                    onDismiss = onSignatureDismiss,
                    onClear = null,
                    bitmap = bitmap,
                    onSave = onSavePressed,
                    onUnderstandConditionsCheck = onUnderstandConditionsCheck,
                    onSubmit = onSubmitPressed
                )
            }
            1 -> {
                // While contractFile is null the column stays empty: neither the viewer nor any
                // button is drawn.
                Column(modifier = Modifier.fillMaxSize()) {
                    val file = fragment.contractFile
                    if (file != null) {
                        val path = file.path
                        // weight(1f) gives the viewer all the height left after the button block,
                        // which keeps the buttons at the bottom.
                        DocumentViewer(path = path, modifier = Modifier.weight(1f))
                        Column(
                            modifier = Modifier.fillMaxWidth(),
                            verticalArrangement = Arrangement.Center
                        ) {
                            HorizontalDivider()
                            // Each button has weight(1f). With a signature, the two buttons split
                            // the padded width equally around the 20dp spacer; without one, the
                            // single primary button takes the whole row.
                            Row(
                                modifier = Modifier.padding(15.dp).fillMaxWidth(),
                                horizontalArrangement = Arrangement.Center
                            ) {
                                // The secondary button only exists once a signature was drawn.
                                if (fragment.signatureBitmap != null) {
                                    // getString takes a string resource id. Upper-casing with
                                    // Locale.ROOT keeps the result independent of the device
                                    // language.
                                    val secondaryText = fragment.getString(2131952883).uppercase(Locale.ROOT)
                                    AppButton(
                                        text = secondaryText,
                                        onClick = { fragment.onSecondaryActionClick() },
                                        modifier = Modifier.weight(1f),
                                        isLoading = false,
                                        backgroundColor = AccentColor
                                    )
                                    Spacer(modifier = Modifier.width(20.dp))
                                }
                                // The label has two cases, with and without a drawn signature. A
                                // click always calls onPrimaryActionClick, so the fragment decides
                                // what each case does.
                                val primaryText = if (fragment.signatureBitmap != null) {
                                    fragment.getString(2131951910).uppercase(Locale.ROOT)
                                } else {
                                    fragment.getString(2131953060).uppercase(Locale.ROOT)
                                }
                                AppButton(
                                    text = primaryText,
                                    onClick = { fragment.onPrimaryActionClick() },
                                    modifier = Modifier.weight(1f)
                                )
                            }
                        }
                    }
                }
            }
            else -> {
                // Same flag rule as the dialog: true hides the back button, and false or missing
                // shows it.
                val isBackVisible = !fragment.screenArgs.bundle.getBoolean("navigateToSignEmploymentContract", false)
                val title = fragment.getString(2131952039)
                // The content lambda creates a new variant 1 instance on each composition and
                // invokes it at once, so the body is composed inside the scaffold.
                AppScaffold(
                    title = title,
                    onBackClick = { fragment.navigateBack() },
                    showBackButton = isBackVisible,
                    scrollable = false,
                    content = { SignEmploymentContractComposable(fragment, 1)() }
                )
            }
        }
    }

}
