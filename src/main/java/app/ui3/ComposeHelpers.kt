package app.ui3

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.ui.Alignment
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.ui.theme.AppColors
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.lordazo.features.core.domain.model.UIState
import android.app.TimePickerDialog
import androidx.compose.runtime.Composer
import androidx.compose.ui.platform.LocalContext
import java.time.LocalTime
import java.time.format.DateTimeFormatter

/**
 * Composables shared by the screens that show one request's state.
 */
object ComposeHelpers {

    /** The manager's claim requests of one status (ActionDispatcher kind 1): [ClaimRequestsScreen]. */
    @JvmStatic
    @Composable
    fun ClaimsScreen(
        context: android.content.Context, sessionStore: app.attachment.SessionStore, formNavigator: forms.FormNavigator?,
        scaffoldState: androidx.compose.material.ScaffoldState?, viewModel: app.claims.ManagerClaimsViewModel,
        attachmentViewModel: app.attachment2.AttachmentViewModel?, claimStatusType: String, menuAction: app.manager.menu.ManagerMenuAction?,
        onBack: app.navigation.NavigationClickAction?, fragmentAction: Function0<*>?, openDialog: app.navigation.NavigationClickAction?,
    ) = ClaimRequestsScreen(context, sessionStore, formNavigator, scaffoldState, viewModel, attachmentViewModel, claimStatusType,
        menuAction, onBack, fragmentAction, openDialog)

    /**
     * Lays out one request's state through three slots:
     * onSnackbarClick gets whether the state holds an error, for the error dialog;
     * onRetryClick gets the error's message ("" when it has none) and is called only on an error;
     * onBackClick gets whether the request is loading and the data, for the loading dialog and
     * for acting on the result.
     */
    @JvmStatic
    @Composable
    fun <T> ErrorContent(
        uiState: UIState<T>,
        onSnackbarClick: @Composable (Boolean) -> Unit,
        onRetryClick: @Composable (String) -> Unit,
        onBackClick: @Composable (Boolean, T?) -> Unit,
    ) {
        onSnackbarClick(uiState.hasError)
        if (uiState.hasError) {
            onRetryClick(uiState.errorMessage ?: "")
        }
        onBackClick(uiState.isLoading, uiState.data)
    }

    /** [ErrorContent] as compiled-form Java callers call it, with composable lambdas for its slots (through ComposeHelpersCalls). */
    @JvmStatic
    @JvmName("ErrorContent")
    fun ErrorContent(uiState: UIState<*>, onError: Any, onMessage: Any, onResult: Any, composer: androidx.compose.runtime.Composer, changed: Int) =
        ComposeHelpersCalls.ErrorContent(uiState, onError, onMessage, onResult, composer, changed)

    /** The same as [ErrorContent]. */
    @JvmStatic
    @Composable
    fun <T> UiStateContent(
        uiState: UIState<T>,
        onSnackbarClick: @Composable (Boolean) -> Unit,
        onRetryClick: @Composable (String) -> Unit,
        onBackClick: @Composable (Boolean, T?) -> Unit,
    ) = ErrorContent(uiState, onSnackbarClick, onRetryClick, onBackClick)

    /** The same as [ErrorContent]. */
    @JvmStatic
    @Composable
    fun <T> StateContent(
        uiState: UIState<T>,
        onSnackbarClick: @Composable (Boolean) -> Unit,
        onRetryClick: @Composable (String) -> Unit,
        onBackClick: @Composable (Boolean, T?) -> Unit,
    ) = ErrorContent(uiState, onSnackbarClick, onRetryClick, onBackClick)

    /**
     * An outlined text field showing value (empty when null) and handing each edit to
     * onValueChange. The placeholder shows while the field is empty, with " *" after it when
     * isRequired; backgroundColor fills the field and textColor draws its text.
     */
    @JvmStatic
    @JvmName("OutlinedTextInput")
    @Composable
    fun OutlinedTextInput(
        modifier: Modifier? = Modifier,
        value: String? = null,
        enabled: Boolean = true,
        readOnly: Boolean = false,
        isRequired: Boolean = false,
        isError: Boolean = false,
        singleLine: Boolean = false,
        maxLines: Int = Int.MAX_VALUE,
        backgroundColor: Color = Color.Transparent,
        textColor: Color = Color.Unspecified,
        keyboardOptions: KeyboardOptions? = KeyboardOptions.Default,
        placeholder: String? = null,
        onValueChange: (String) -> Unit = {},
        interactionSource: MutableInteractionSource? = null,
    ) {
        OutlinedTextField(
            value = value ?: "",
            onValueChange = onValueChange,
            modifier = modifier ?: Modifier,
            enabled = enabled,
            readOnly = readOnly,
            placeholder = placeholder?.let { { Text(if (isRequired) "$it *" else it) } },
            isError = isError,
            keyboardOptions = keyboardOptions ?: KeyboardOptions.Default,
            singleLine = singleLine,
            maxLines = if (singleLine) 1 else maxLines,
            interactionSource = interactionSource,
            colors = OutlinedTextFieldDefaults.colors(
                focusedTextColor = textColor,
                unfocusedTextColor = textColor,
                focusedContainerColor = backgroundColor,
                unfocusedContainerColor = backgroundColor,
                disabledContainerColor = backgroundColor,
            ),
        )
    }

    /**
     * A navigation row: the icon and the title; the selected row is tinted, and a tap calls onClick
     * while the row is enabled (a disabled row is greyed out).
     */
    @JvmStatic
    @JvmName("NavigationRow")
    @Composable
    fun NavigationRow(
        modifier: Modifier? = Modifier,
        title: String,
        icon: Int,
        enabled: Boolean,
        selected: Boolean,
        onClick: () -> Unit,
    ) {
        val color = if (enabled) AppColors.Primary else AppColors.Grey
        Row(
            modifier = (modifier ?: Modifier).fillMaxWidth()
                .background(if (selected) AppColors.Primary.copy(alpha = 0.12f) else Color.Transparent)
                .clickable(enabled = enabled, onClick = onClick)
                .padding(horizontal = 16.dp, vertical = 12.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Icon(painterResource(icon), contentDescription = null, tint = color)
            Spacer(Modifier.width(16.dp))
            Text(title, color = if (enabled) Color.Unspecified else AppColors.Grey)
        }
    }

    /**
     * A time field: [timeValue] as HH:mm, which opens the time picker dialog on a tap while
     * [isEnabled] and not [isReadOnly]; the picked time goes to [onValueChange].
     */
    @JvmStatic
    @JvmName("TimePicker")
    @Composable
    fun TimePicker(
        modifier: Modifier,
        timeValue: LocalTime,
        onValueChange: (LocalTime) -> Unit,
        isEnabled: Boolean,
        isReadOnly: Boolean,
    ) {
        val context = LocalContext.current
        val editable = isEnabled && !isReadOnly
        Text(
            timeValue.format(DateTimeFormatter.ofPattern("HH:mm")),
            modifier.clickable(editable) {
                TimePickerDialog(context, { _, hour, minute -> onValueChange(LocalTime.of(hour, minute)) },
                    timeValue.hour, timeValue.minute, true).show()
            },
            color = if (editable) AppColors.textPrimary else AppColors.textSecondary,
        )
    }

    /** [TimePicker] for callers that hold a composer and the masks; the call goes through [ComposeHelpersCalls]. */
    @JvmName("callTimePicker")
    fun TimePicker(
        modifier: Modifier,
        timeValue: LocalTime,
        onValueChange: (LocalTime) -> Unit,
        isEnabled: Boolean,
        isReadOnly: Boolean,
        composer: Composer,
        changed: Int,
        defaults: Int,
    ) = ComposeHelpersCalls.TimePicker(modifier, timeValue, onValueChange, isEnabled, isReadOnly, composer, changed)

    /**
     * [OutlinedTextInput] for callers that hold a composer and the masks (the background colour as
     * a Color, the text colour packed); the call goes through [ComposeHelpersCalls].
     */
    @JvmName("callOutlinedTextInput")
    fun OutlinedTextInput(
        modifier: Modifier?,
        value: String?,
        enabled: Boolean,
        readOnly: Boolean,
        isRequired: Boolean,
        isError: Boolean,
        singleLine: Boolean,
        maxLines: Int,
        backgroundColor: Color,
        textColor: Long,
        keyboardOptions: KeyboardOptions?,
        placeholder: String?,
        onValueChange: (String) -> Unit,
        interactionSource: MutableInteractionSource?,
        composer: Composer,
        changed: Int,
        changed1: Int,
        defaults: Int,
    ) = ComposeHelpersCalls.OutlinedTextInput(modifier, value, enabled, readOnly, isRequired, isError, singleLine, maxLines, backgroundColor.value.toLong(), textColor, keyboardOptions, placeholder, onValueChange, interactionSource, composer, changed, changed1, defaults)
}
