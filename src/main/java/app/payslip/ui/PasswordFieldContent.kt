/*
 * Renders the password step before a PDF download: a header image, a notice, an optional prompt, a
 * password field, an error line and a download button. passwordStatus is compared with
 * ExportFormat values, ignoring case, to choose the spacing and the prompt text. Typed text goes
 * straight into the caller's passwordInput state. The button reads that state back, trimmed, and
 * calls either onPasswordChanged or onDownload. The caller decides whether the error line shows,
 * through passwordVisible; this code only reports false through onPasswordErrorChange on each
 * edit.
 */
package app.payslip.ui

import com.lordazo.R

import android.content.Context
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.types.ExportFormat
import app.ui.theme.AppColors as Colors
import app.ui.theme.Typography

@Composable
fun PasswordFieldContent(
    screenWidth: Dp,
    passwordStatus: String,
    onPasswordErrorChange: (Boolean) -> Unit,
    passwordVisible: Boolean,
    passwordInput: MutableState<String>,
    onPasswordChanged: (String) -> Unit,
    context: Context,
    onDownload: (Context, String) -> Unit
) {
    Column(
        modifier = Modifier
            .padding(horizontal = 24.dp)
            .width(screenWidth * 0.75f)
            .clip(RoundedCornerShape(8.dp))
            .background(Colors.dialogBackground),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        IconImage(
            painter = painterResource(id = R.drawable.img_payslip_password),
            modifier = Modifier.fillMaxWidth(),
            contentDescription = null
        )
        Column(modifier = Modifier.padding(20.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(text = stringResource(R.string.access_limited_pdf_documents),
                style = Typography.textStyle14PrimaryAltBase(currentComposer),
                textAlign = TextAlign.Center,
                modifier = Modifier
                    .padding(
                        top = 10.dp,
                        bottom = if (passwordStatus.equals(
                                ExportFormat.NO_PASSWORD.value,
                                true
                            )
                        ) 15.dp else 0.dp
                    )
                    .fillMaxWidth())

            if (!passwordStatus.equals(ExportFormat.NO_PASSWORD.value, true)) {
                // Any status other than NO_PASSWORD and STANDARD, in any letter case, gets the
                // raw-data prompt.
                val message = if (passwordStatus.equals(ExportFormat.STANDARD.value, true)) {
                    stringResource(R.string.enter_password_standard)
                } else {
                    stringResource(R.string.enter_password_raw_data)
                }

                Text(text = message,
                    style = Typography.textStyle14Primary(currentComposer),
                    textAlign = TextAlign.Center,
                    modifier = Modifier
                        .padding(top = 5.dp, bottom = 15.dp)
                        .fillMaxWidth())
            }

            OutlinedTextInput(
                fieldLabel = stringResource(id = R.string.password),
                readOnly = false,
                tintColor = Colors.inputTint,
                inputValue = passwordInput.value,
                onValueChange = remember(onPasswordErrorChange) {
                    { value: String ->
                        passwordInput.value = value
                        onPasswordErrorChange(false)
                    }
                }
            )

            // The error line animates in and out with passwordVisible; its text is read inside the
            // animated content.
            AnimatedVisibility(visible = passwordVisible) {
                val message = R.string.error_password_required.getString()

                Text(text = message,
                    style = Typography.textStyle14Destructive(currentComposer),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 5.dp))
            }
        }
        SubmitButton(
            text = stringResource(id = R.string.download),
            onClick = {
                if (passwordInput.value.trim().isEmpty()) {
                    onPasswordChanged(passwordInput.value.trim())
                    return@SubmitButton
                } else {
                    onDownload(context, passwordInput.value.trim())
                }
            }
        )
    }
}
