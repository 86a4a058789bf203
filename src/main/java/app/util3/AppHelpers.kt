package app.util3

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Card
import androidx.compose.material.ScaffoldState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import app.attachment.SessionStore
import app.compose.ManagerViewModel
import app.navigation.routes.NavEventHandler
import app.navigation.routes.RouteNavigator
import app.navigation2.RouteCallback
import app.navigation3.NavigationActions
import app.types.CelebrationType
import app.ui.theme.AppColors
import com.lordazo.R
import com.lordazo.features.core.domain.model.UIState
import com.lordazo.features.managercore.domain.model.StaffEvent
import com.lordazo.features.teltalor.domain.model.MyAssociate
import java.time.format.DateTimeFormatter
import kotlinx.coroutines.launch

/**
 * The app's boxed text field: value (empty when null) in a rounded box of backgroundColor with a
 * borderColor outline (focusedColor while focused, Color.Red on error), leadingIcon before the
 * text, and label, or else placeholder, shown while the text is empty (" *" after it when
 * isRequired), in unfocusedColor when given. Each edit goes to onValueChange; focus changes go to onFocusChanged.
 */
@JvmName("RenderTextField")
@Composable
fun RenderTextField(
    modifier: Modifier? = Modifier,
    placeholder: String? = null,
    enabled: Boolean = true,
    label: String? = null,
    readOnly: Boolean = false,
    maxLines: Int = Int.MAX_VALUE,
    fontSize: TextUnit = TextUnit.Unspecified,
    value: String? = null,
    isError: Boolean = false,
    singleLine: Boolean = false,
    isPassword: Boolean = false,
    isRequired: Boolean = false,
    maxLength: Int = Int.MAX_VALUE,
    alignment: Alignment? = Alignment.CenterStart,
    minLines: Int = 1,
    backgroundColor: Color = Color.Transparent,
    textColor: Color = Color.Black,
    borderColor: Color = Color.Gray,
    cursorColor: Color = Color.Black,
    keyboardOptions: KeyboardOptions? = KeyboardOptions.Default,
    keyboardActions: KeyboardActions? = KeyboardActions.Default,
    leadingIcon: (@Composable () -> Unit)? = null,
    focusRequester: FocusRequester? = null,
    showBorder: Boolean = true,
    showHint: Boolean = true,
    cornerRadius: Dp = 5.dp,
    focusedColor: Color = Color.Unspecified,
    unfocusedColor: Color = Color.Unspecified,
    onFocusChanged: ((Boolean) -> Unit)? = null,
    interactionSource: MutableInteractionSource? = null,
    onValueChange: (String) -> Unit = {},
) {
    val text = value ?: ""
    val shape = RoundedCornerShape(cornerRadius)
    var fieldModifier = (modifier ?: Modifier).clip(shape).background(backgroundColor, shape)
    val focused = remember { mutableStateOf(false) }
    if (showBorder) {
        val outline = when {
            isError -> Color.Red
            focused.value && focusedColor != Color.Unspecified -> focusedColor
            else -> borderColor
        }
        fieldModifier = fieldModifier.border(1.dp, outline, shape)
    }
    if (focusRequester != null) fieldModifier = fieldModifier.focusRequester(focusRequester)
    fieldModifier = fieldModifier.onFocusChanged {
        focused.value = it.isFocused
        onFocusChanged?.invoke(it.isFocused)
    }
    val hint = label ?: placeholder
    BasicTextField(
        value = text,
        // Text beyond maxLength characters is cut off before it reaches onValueChange.
        onValueChange = { onValueChange(it.take(maxLength)) },
        modifier = fieldModifier,
        enabled = enabled,
        readOnly = readOnly,
        textStyle = TextStyle(color = textColor, fontSize = fontSize),
        keyboardOptions = keyboardOptions ?: KeyboardOptions.Default,
        keyboardActions = keyboardActions ?: KeyboardActions.Default,
        singleLine = singleLine,
        maxLines = if (singleLine) 1 else maxLines,
        minLines = minLines,
        visualTransformation = if (isPassword) PasswordVisualTransformation() else VisualTransformation.None,
        interactionSource = interactionSource,
        cursorBrush = SolidColor(cursorColor),
        decorationBox = { innerTextField ->
            Row(modifier = Modifier.padding(horizontal = 10.dp), verticalAlignment = Alignment.CenterVertically) {
                if (leadingIcon != null) {
                    leadingIcon()
                    Spacer(Modifier.width(5.dp))
                }
                Box(modifier = Modifier.fillMaxSize(), contentAlignment = alignment ?: Alignment.CenterStart) {
                    if (text.isEmpty() && showHint && hint != null) {
                        Text(
                            text = if (isRequired) "$hint *" else hint,
                            color = if (unfocusedColor != Color.Unspecified) unfocusedColor else Color.Gray,
                            fontSize = fontSize,
                        )
                    }
                    innerTextField()
                }
            }
        },
    )
}

/**
 * One sub-entitlement under an expanded leave entitlement row: its type and, when showEndPeriod,
 * the date its period ends; when showBalance, "balance / total" in hours ("H") or days, where the
 * total is the entitled amount for leave other than annual leave and the earned amount for annual
 * leave.
 */
@JvmName("subLeaveEntitlementRow")
@Composable
fun subLeaveEntitlementRow(
    inHours: Boolean,
    showEndPeriod: Boolean,
    showBalance: Boolean,
    notAnnualLeave: Boolean,
    subEntitlement: com.lordazo.features.staffleave.domain.model.SubLeaveEntitlement,
    modifier: Modifier? = null,
) {
    Row(modifier = (modifier ?: Modifier).padding(vertical = 6.dp), verticalAlignment = Alignment.CenterVertically) {
        androidx.compose.foundation.layout.Column(modifier = Modifier.weight(1.0f)) {
            Text(text = subEntitlement.type, style = app.ui.theme.Typography.textStyle14Primary(androidx.compose.runtime.currentComposer))
            if (showEndPeriod && subEntitlement.endPeriodDate.isNotEmpty()) {
                Text(
                    text = String.format(
                        androidx.compose.ui.res.stringResource(2131953276),
                        app.ui.dialog.DateTimeUtils.formatIsoDateTimeOrDefault(
                            subEntitlement.endPeriodDate, "dd MMM yyyy", app.roster.options.RosterFormOptions.singaporeZone,
                        ),
                    ),
                    style = app.ui.theme.Typography.textStyle12Tertiary(androidx.compose.runtime.currentComposer),
                )
            }
        }
        if (showBalance) {
            val unit = if (inHours) "H" else " " + androidx.compose.ui.res.stringResource(2131952416)
            val total = if (notAnnualLeave) subEntitlement.entitledAmount else subEntitlement.earned
            Text(
                text = "${subEntitlement.balance}$unit / $total$unit",
                style = app.ui.theme.Typography.textStyle14Primary(androidx.compose.runtime.currentComposer),
            )
        }
    }
}

/**
 * The manager's associates (the my-staff screen) in two tabs: the associates, each on its card with
 * a link to its leave balance, and their birthdays and work anniversaries; it opens on the second
 * tab when fromEvents (RouteNavigator kind 25 opens the screen so). On entry it asks viewModel for
 * both lists; a list that is loading shows a spinner, an empty one its message, and a failed one
 * its error with a retry. A tap on an associate's picture opens its profile (onOpenProfile with its id); the
 * leave balance link hands the associate to onViewLeaveBalance. The top bar's back arrow calls
 * onBack. The other callbacks, and sessionStore, keep the caller's order; the screen needs none of
 * them. Its JVM form has two changed masks (twelve parameters), so callers that hold a composer
 * call the plain AssociatesTabs below, which hands on through AppHelpersCalls.
 */
@JvmName("AssociatesTabsContent")
@Composable
fun AssociatesTabs(
    fromEvents: Boolean,
    sessionStore: SessionStore,
    scaffoldState: ScaffoldState,
    viewModel: ManagerViewModel,
    onBack: () -> Unit,
    onModuleSelected: NavEventHandler,
    onNotifications: NavigationActions,
    onOpenProfile: RouteNavigator,
    onChat: NavigationActions,
    onViewLeaveBalance: RouteCallback,
    onOpenFile: NavigationActions,
    onMenu: () -> Unit,
) {
    LaunchedEffect(viewModel) {
        viewModel.loadStaffs()
        viewModel.loadManagers()
    }
    val pagerState = rememberPagerState(if (fromEvents) 1 else 0) { 2 }
    val scope = rememberCoroutineScope()
    scaffold.AppScaffold(scaffoldState, stringResource(R.string.my_staff), onBack, true) {
        Column(Modifier.fillMaxSize()) {
            tabs.PagerTabs(
                listOf(stringResource(R.string.associates), stringResource(R.string.staff_events)), pagerState, false,
            ) { scope.launch { pagerState.animateScrollToPage(it) } }
            HorizontalPager(pagerState, Modifier.fillMaxSize()) { page ->
                if (page == 0) {
                    AssociatesTab(viewModel.managersState.value, { viewModel.loadStaffs() }) { item ->
                        val associate = item as MyAssociate
                        Card(Modifier.fillMaxWidth().padding(horizontal = 15.dp, vertical = 4.dp)) {
                            Ic.AssociateCardContent(associate, { _: Any? -> onOpenProfile(associate.associateId) }, true, onViewLeaveBalance, 2)(currentComposer, 0)
                        }
                    }
                } else {
                    AssociatesTab(viewModel.unreadState.value, { viewModel.loadManagers() }) { item ->
                        val event = item as StaffEvent
                        Card(Modifier.fillMaxWidth().padding(horizontal = 15.dp, vertical = 4.dp)) {
                            Column(Modifier.padding(15.dp)) {
                                Text(event.name, color = AppColors.textPrimary)
                                Text(
                                    stringResource(if (event.type == CelebrationType.BIRTHDAY) R.string.birthday else R.string.work_anniversary) +
                                        " " + event.dateWithCurrentYear.format(DateTimeFormatter.ofPattern("dd MMM")),
                                    color = AppColors.primary,
                                )
                                Text("${event.role} ${event.clientName}", color = AppColors.textSecondary)
                            }
                        }
                    }
                }
            }
        }
    }
}

/** AssociatesTabs in its compiled form, for callers that hold a composer (one changed mask). */
@JvmName("AssociatesTabs")
fun AssociatesTabs(
    fromEvents: Boolean, sessionStore: SessionStore, scaffoldState: ScaffoldState, viewModel: ManagerViewModel,
    onBack: Function0<Unit>, onModuleSelected: NavEventHandler, onNotifications: NavigationActions,
    onOpenProfile: RouteNavigator, onChat: NavigationActions, onViewLeaveBalance: RouteCallback,
    onOpenFile: NavigationActions, onMenu: Function0<Unit>, composer: androidx.compose.runtime.Composer, changed: Int,
) = AppHelpersCalls.AssociatesTabs(
    fromEvents, sessionStore, scaffoldState, viewModel, onBack, onModuleSelected, onNotifications, onOpenProfile,
    onChat, onViewLeaveBalance, onOpenFile, onMenu, composer, changed,
)

/**
 * One tab of AssociatesTabs: state's list (without its section rows), each item drawn by row, or
 * else its spinner, error with a retry, or empty message.
 */
@Composable
private fun AssociatesTab(state: UIState<Any?>, onRetry: () -> Unit, row: @Composable (Any?) -> Unit) {
    val list = (state.data as? List<*>).orEmpty().filter { it !is MyAssociate || !it.isSection }
    val error = state.errorMessage
    when {
        state.isLoading -> helpers.LoadingSpinner(null)
        error != null -> v5.ErrorView(errorMessage = error, onRetryClick = onRetry)
        list.isEmpty() -> v5.EmptyStateMessage(Modifier.fillMaxWidth().padding(top = 40.dp), stringResource(R.string.no_data))
        else -> LazyColumn(Modifier.fillMaxSize()) { items(list) { row(it) } }
    }
}
