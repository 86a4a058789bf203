/*
 * Emits one of four Compose screens, chosen by switchCase: a two-page claim pager, a modal
 * navigation drawer, a pull-to-refresh web view with an optional role dialog, or a refreshable
 * home screen. Each of the four constructors sets switchCase to its own value from 0 to 3 and
 * stores its arguments in the same shared untyped fields, so a field means something different in
 * each case. invoke reads switchCase, casts the fields back to the types that case's constructor
 * stored, and builds child composable lambdas from them. A field cast to a type its constructor
 * did not store throws ClassCastException during composition, so a constructor's assignments and
 * its branch in invoke have to be changed together.
 */
package app.jaldelio.viewmodel

import android.content.Context
import android.net.Uri
import android.webkit.WebView
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.attachment.SessionStore
import app.home.ui.HomeScreenKt
import app.ui.recompose.ComposableLambdas
import app.ui.state.ActivityLauncher
import androidx.compose.ui.Alignment
import app.ui.state.BackHandlers
import app.ui.state.BoxMeasure
import app.ui.state.ClaimHistoryContent
import app.ui.state.ComposeNodeCompanion
import app.ui.state.ComposeSetter
import app.ui.state.CoroutineScopeHolder
import app.ui.state.DrawerContent
import app.ui.state.DrawerController
import app.ui.state.DrawerScreenContent
import app.ui.state.DrawerShape
import app.ui.state.DrawerStateHolder
import app.ui.state.FeedState
import app.ui.state.FieldCallback
import app.ui.state.FieldState
import app.ui.state.HomeActions
import app.ui.state.HomeScreenContent
import app.jaldelio.viewmodel.IndexHolder
import app.ui.state.ItemAction
import app.ui.state.MenuState
import app.ui.state.MenuViewModel
import app.ui.state.ModalDrawers
import androidx.compose.ui.Modifier
import app.ui.state.NavigationHandler
import app.ui.state.PagerStateHolder
import app.ui.state.PullRefreshIndicators
import app.ui.state.PullRefreshModifiers
import app.ui.state.RefreshAction
import app.ui.state.RefreshState
import app.ui.state.RoleChangeCallback
import app.ui.state.RoleSelectAction
import app.ui.state.RoleSelectionDialog
import app.ui.state.ScreenAction
import app.ui.state.ScreenCallback
import app.ui.state.ScreenNavigator
import app.ui.state.StringGroups
import app.ui.state.StringResources
import app.ui.state.TabbedPager
import app.ui.state.ViewFactory
import app.ui.state.WebViewInitializer
import app.util3.ArrayUtils
import app.util3.CollectionUtils
import app.util3.ListUtils
import com.lordazo.features.core.domain.model.UIState
import androidx.compose.ui.materializeModifier

/**
 * Composable content shared by several staff screens; [switchCase] selects which content is emitted.
 */
class ClaimScreenLambda : Function2<Composer, Int, Unit> {
    /**
     * Drawer screen, case 1. menuState, indexHolder and firstState end up in both the drawer
     * content and the screen content, so the two share that state.
     */
    constructor(drawerState: DrawerStateHolder, drawerShape: DrawerShape, drawerController: DrawerController, firstState: MutableState<*>, menuState: MenuState, indexHolder: IndexHolder, navigationHandler: NavigationHandler, secondController: DrawerController, secondState: MutableState<*>, scope: CoroutineScopeHolder, menuViewModel: MenuViewModel, context: Context, session: SessionStore, navigator: ScreenNavigator, screenCallback: ScreenCallback, onClose: Function0<*>) {
        this.switchCase = 1
        this.stateD = drawerState
        this.stateE = drawerShape
        this.captured = drawerController
        this.stateB = firstState
        this.stateG = menuState
        this.contextH = indexHolder
        this.stateH = navigationHandler
        this.stateL = secondController
        this.stateC = secondState
        this.stateM = scope
        this.stateQ = menuViewModel
        this.stateX = context
        this.stateY = session
        this.stateZ = navigator
        this.stateP0 = screenCallback
        this.callback = onClose
    }

    /**
     * Claim pager, case 0. The six field states, three callbacks and three MutableStates go to the
     * claim page; historyField and firstState go to the history page.
     */
    constructor(tabs: List<*>, pagerState: PagerStateHolder, viewModel: JaldeLioViewModel, firstField: FieldState, secondField: FieldState, thirdField: FieldState, fourthField: FieldState, fifthField: FieldState, sixthField: FieldState, firstCallback: FieldCallback, secondCallback: FieldCallback, firstState: MutableState<*>, secondState: MutableState<*>, thirdState: MutableState<*>, thirdCallback: FieldCallback, historyField: FieldState) {
        this.switchCase = 0
        this.stateD = tabs
        this.stateE = pagerState
        this.captured = viewModel
        this.stateG = firstField
        this.contextH = secondField
        this.stateH = thirdField
        this.stateL = fourthField
        this.stateM = fifthField
        this.stateQ = sixthField
        this.stateY = firstCallback
        this.stateZ = secondCallback
        this.stateB = firstState
        this.stateC = secondState
        this.stateP0 = thirdState
        this.callback = thirdCallback
        this.stateX = historyField
    }

    /**
     * Web view screen, case 2. dialogState controls whether the role selection dialog is shown,
     * and refreshingState drives the pull-refresh indicator.
     */
    constructor(refreshState: RefreshState, session: SessionStore, onDismiss: Function0<*>, webView: WebView, context: Context, firstState: MutableState<*>, cameraLauncher: ActivityLauncher, uri: Uri, fileLauncher: ActivityLauncher, galleryLauncher: ActivityLauncher, mimeTypes: Array<String>, documentLauncher: ActivityLauncher, secondState: MutableState<*>, refreshingState: MutableState<*>, dialogState: MutableState<*>, roleChangeCallback: RoleChangeCallback) {
        this.switchCase = 2
        this.stateD = refreshState
        this.stateE = session
        this.captured = onDismiss
        this.stateG = webView
        this.contextH = context
        this.stateB = firstState
        this.stateH = cameraLauncher
        this.stateL = uri
        this.stateM = fileLauncher
        this.stateQ = galleryLauncher
        this.stateX = mimeTypes
        this.stateY = documentLauncher
        this.stateC = secondState
        this.stateP0 = refreshingState
        this.stateZ = dialogState
        this.callback = roleChangeCallback
    }

    /**
     * Holds the first object of each case: the view model (0), a drawer controller (1), the
     * dismiss callback (2) or the refresh action (3). invoke casts it according to switchCase.
     */
    val captured: Any?
    val stateB: MutableState<*>
    /**
     * stateB and stateC are the only fields typed as MutableState. Every constructor fills them
     * with its first and second MutableState arguments, so invoke passes them on or reads their
     * values without casting the field.
     */
    val stateC: MutableState<*>
    /**
     * Holds the tab list (cases 0 and 3), the drawer state (1) or the refresh state (2).
     */
    val stateD: Any?
    val stateE: Any?
    val stateG: Any?
    val stateH: Any?
    val stateL: Any?
    val stateM: Any?
    val stateP0: Any?
    val stateQ: Any?
    val stateX: Any?
    val stateY: Any?
    val stateZ: Any?
    val callback: Function<*>
    /**
     * Holds a second field state (0), an index holder (1 and 3) or a Context (2).
     */
    val contextH: Any?
    val switchCase: Int

    /**
     * Home screen, case 3. All four MutableStates must hold UIState values, because invoke reads
     * isRefreshing from each of them.
     */
    constructor(refreshAction: RefreshAction, firstState: MutableState<*>, secondState: MutableState<*>, thirdState: MutableState<*>, fourthState: MutableState<*>, tabs: List<*>, pagerState: PagerStateHolder, indexHolder: IndexHolder, navigator: ScreenNavigator, secondPagerState: PagerStateHolder, homeActions: HomeActions, itemAction: ItemAction, feedState: FeedState, onFirstAction: Function0<*>, onSecondAction: Function0<*>, secondItemAction: ItemAction) {
        this.switchCase = 3
        this.captured = refreshAction
        this.stateB = firstState
        this.stateC = secondState
        this.stateP0 = thirdState
        this.stateG = fourthState
        this.stateD = tabs
        this.stateE = pagerState
        this.contextH = indexHolder
        this.stateH = navigator
        this.stateL = secondPagerState
        this.stateM = homeActions
        this.stateQ = itemAction
        this.stateX = feedState
        this.stateY = onFirstAction
        this.stateZ = onSecondAction
        this.callback = secondItemAction
    }

    /**
     * Each branch first checks whether the composer may skip. It casts and builds child lambdas
     * only when it recomposes, except for the few casts placed before that check.
     */
    override operator fun invoke(composer: Composer, changed: Int) {
        when (switchCase) {
            0 -> {
                // The view model is cast before the skip check. It is needed in the else path for
                // onPageSelected and for both pages.
                val viewModel = captured as JaldeLioViewModel
                // Skip when the inputs are unchanged and the composer allows skipping.
                if ((changed and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val tabs = stateD as List<*>
                    val pagerState = stateE as PagerStateHolder
                    val onPageSelected = viewModel.onPageSelected
                    val firstField = stateG as FieldState
                    val secondField = contextH as FieldState
                    val thirdField = stateH as FieldState
                    val fourthField = stateL as FieldState
                    val fifthField = stateM as FieldState
                    val sixthField = stateQ as FieldState
                    val firstCallback = stateY as FieldCallback
                    val secondCallback = stateZ as FieldCallback
                    val thirdState = stateP0 as MutableState<*>
                    val thirdCallback = callback as FieldCallback
                    // The claim page lambda is built before the history page and is listed first
                    // in the array given to TabbedPager.show, so this order is the order of the
                    // pages as passed.
                    val claimPage = ComposableLambdas.composableLambda(1420404961,
                            ClaimPageContent(viewModel, firstField, secondField, thirdField, fourthField, fifthField, sixthField, firstCallback, secondCallback, stateB, stateC, thirdState, thirdCallback), composer)
                    val historyField = stateX as FieldState
                    // The view model's onPageSelected is handed to the pager unchanged, and
                    // page-change handling stays in the view model. stateB reaches both pages, so
                    // both read the same state.
                    TabbedPager.show(tabs, pagerState, false, onPageSelected,
                            arrayOf<Function2<*, *, *>>(claimPage, ComposableLambdas.composableLambda(-1584519006, ClaimHistoryContent(viewModel, historyField, stateB, 5), composer)), composer, 512, 51)
                }
            }
            // menuState is cast ahead of the skip check, while every other field is cast only when
            // the branch recomposes.
            1 -> {
                val menuState = stateG as MenuState
                if ((changed and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val drawerController = captured as DrawerController
                    val indexHolder = contextH as IndexHolder
                    // The drawer content gets the captured controller, whereas the screen content
                    // at the call below gets secondController. The two controllers are kept
                    // separate objects.
                    val drawerContent = ComposableLambdas.composableLambda(2056256335, DrawerContent(drawerController, stateB, menuState, indexHolder), composer)
                    val drawerState = stateD as DrawerStateHolder
                    val drawerShape = stateE as DrawerShape
                    val navigationHandler = stateH as NavigationHandler
                    val secondController = stateL as DrawerController
                    val scope = stateM as CoroutineScopeHolder
                    val menuViewModel = stateQ as MenuViewModel
                    val context = stateX as Context
                    val session = stateY as SessionStore
                    val navigator = stateZ as ScreenNavigator
                    val screenCallback = stateP0 as ScreenCallback
                    val onClose = callback as Function0<*>
                    // The drawer content is passed as the first argument and the screen content as
                    // the lambda after the numeric arguments. Swapping them would put the menu in
                    // the body.
                    ModalDrawers.modalDrawer(drawerContent, null, drawerState, false, drawerShape, 0.0f, 0L, 0L, 0L,
                            ComposableLambdas.composableLambda(-1187243704,
                                    DrawerScreenContent(navigationHandler, secondController, stateB, indexHolder, stateC, scope, menuViewModel, context, session, navigator, screenCallback, onClose, menuState), composer),
                            composer, 805306374, 490)
                }
            }
            // session is cast before the skip check. It is used later for the current role and the
            // role list of the dialog.
            2 -> {
                val session = stateE as SessionStore
                if ((changed and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The back action is created once, when rememberedValue returns Composer.Empty
                    // on first composition, and then stored. Later recompositions reuse the same
                    // ScreenAction instead of building a new one.
                    composer.startReplaceableGroup(-1815098266)
                    var remembered = composer.rememberedValue()
                    if (remembered == Composer.Empty) {
                        remembered = ScreenAction(9)
                        composer.updateRememberedValue(remembered)
                    }
                    val onBack = remembered as Function0<*>
                    composer.endReplaceableGroup()
                    BackHandlers.backHandler(false, onBack, composer, 48)
                    val fillMaxSize = androidx.compose.foundation.layout.SizeInDp.fillMaxSize
                    // The pull-refresh modifier is built on fillMaxSize and the refresh state, and
                    // becomes the Box node's modifier after materializeModifier.
                    val refreshModifier = PullRefreshModifiers.pullRefresh(fillMaxSize, stateD as RefreshState)
                    val refreshState = stateD as RefreshState
                    val webView = stateG as WebView
                    val context = contextH as Context
                    val cameraLauncher = stateH as ActivityLauncher
                    val uri = stateL as Uri
                    val fileLauncher = stateM as ActivityLauncher
                    val galleryLauncher = stateQ as ActivityLauncher
                    val mimeTypes = stateX as Array<String>
                    val documentLauncher = stateY as ActivityLauncher
                    val refreshingState = stateP0 as State<*>
                    // Box layout node holding the web view and the refresh indicator.
                    val measurePolicy = BoxMeasure.measurePolicy(Alignment.TopStart, false)
                    val compositeKeyHash = composer.compoundKeyHash
                    val localMap = composer.currentCompositionLocalMap
                    val materialized = composer.materializeModifier(refreshModifier)
                    val nodeFactory = ComposeNodeCompanion.constructor
                    // startReusableNode, then createNode when inserting or useNode otherwise,
                    // marks a Box node. endNode closes it, so the web view and the indicator
                    // emitted in between become its children.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    ComposeSetter.set(composer, measurePolicy, ComposeNodeCompanion.setMeasurePolicy)
                    ComposeSetter.set(composer, localMap, ComposeNodeCompanion.setResolvedCompositionLocals)
                    val setCompositeKeyHash = ComposeNodeCompanion.setCompositeKeyHash
                    // The key hash is written on insertion or when it differs from the remembered
                    // value, which keeps it current without rewriting it on every recomposition.
                    if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                        androidx.lifecycle.ComposeNodeHelpers.setKeyHash(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
                    }
                    ComposeSetter.set(composer, materialized, ComposeNodeCompanion.setModifier)
                    // The web view is wrapped in a ViewFactory for the interop call.
                    // WebViewInitializer receives the camera, file, gallery and document
                    // launchers, the uri, the MIME types and both shared states.
                    val viewFactory = ViewFactory(webView, 5)
                    androidx.compose.ui.viewinterop.a_2.a(viewFactory, fillMaxSize,
                            WebViewInitializer(webView, context, stateB, cameraLauncher, uri, fileLauncher, galleryLauncher, mimeTypes, documentLauncher, stateC), composer, 48, 0)
                    // The indicator reads refreshingState on every recomposition, so setting that
                    // state to true or false shows or hides the spinner without touching the web
                    // view.
                    val isRefreshing = refreshingState.value as Boolean
                    val topCenter = Alignment.TopCenter
                    PullRefreshIndicators.indicator(isRefreshing, refreshState, androidx.compose.foundation.layout.b_2.a.a(Modifier, topCenter), 0L, 0L, composer, 64)
                    composer.endNode()
                    // The dialog block runs after endNode, so the dialog is emitted outside the
                    // Box. It appears only while the dialogState MutableState holds true.
                    if ((stateZ as MutableState<*>).value as Boolean) {
                        val title = StringResources.get(composer, 2131953000)
                        val currentRole = session.currentRole
                        // Role names map to labels as follows: "Candidate" and "Manager" each have
                        // their own string resource, and any other role, including null, gets the
                        // third string.
                        val currentRoleLabel = if (currentRole == "Candidate") StringGroups.groupedStringResource(composer, -1815030933, 2131951819, composer, false)
                                else if (currentRole == "Manager") StringGroups.groupedStringResource(composer, -1815028119, 2131952508, composer, false)
                                else StringGroups.groupedStringResource(composer, -1815026009, 2131953091, composer, false)
                        // The loop calls a composable string lookup once per role, so it runs
                        // inside its own replaceable group. The number of calls can then change
                        // with the list size between compositions.
                        composer.startReplaceableGroup(-1815022035)
                        val roles = CollectionUtils.normalize(session.roles) as Iterable<*>
                        val size = ListUtils.sizeOrDefault(roles, 10)
                        val roleLabels = ArrayList<String>(size)
                        // Each role is mapped the same way as the current role. For example, roles
                        // ["Manager", "Admin"] give two labels: the Manager string and the
                        // fallback string.
                        for (role in roles as Iterable<String>) {
                            roleLabels.add(if (role == "Candidate") StringGroups.groupedStringResource(composer, 1093332106, 2131951819, composer, false)
                                    else if (role == "Manager") StringGroups.groupedStringResource(composer, 1093335048, 2131952508, composer, false)
                                    else StringGroups.groupedStringResource(composer, 1093337286, 2131953091, composer, false))
                        }
                        composer.endReplaceableGroup()
                        val firstActionText = StringResources.get(composer, 2131952649)
                        val secondActionText = StringResources.get(composer, 2131953366)
                        val roleChangeCallback = callback as RoleChangeCallback
                        val onDismiss = captured as Function0<*>
                        // onDismiss is passed three times: inside RoleSelectAction together with
                        // the session and the role-change callback, and as both of the dialog's
                        // other two callbacks. secondActionText is passed ahead of
                        // firstActionText.
                        RoleSelectionDialog.show(title, currentRoleLabel, roleLabels, secondActionText, firstActionText, true,
                                RoleSelectAction(session, roleChangeCallback, onDismiss, 4), onDismiss, onDismiss, composer, 113443328, 0)
                    }
                }
            }
            else -> {
                if ((changed and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The screen counts as refreshing if any of the four UIStates is refreshing.
                    // With only stateC's state refreshing, anyTrue gets [false, true, false,
                    // false] and returns true.
                    val refreshing = ArrayUtils.anyTrue(booleanArrayOf((stateB.value as UIState<*>).isRefreshing,
                            (stateC.value as UIState<*>).isRefreshing,
                            ((stateP0 as MutableState<*>).value as UIState<*>).isRefreshing,
                            ((stateG as MutableState<*>).value as UIState<*>).isRefreshing))
                    val refreshAction = captured as RefreshAction
                    val tabs = stateD as List<*>
                    val pagerState = stateE as PagerStateHolder
                    val indexHolder = contextH as IndexHolder
                    val navigator = stateH as ScreenNavigator
                    val secondPagerState = stateL as PagerStateHolder
                    val homeActions = stateM as HomeActions
                    val itemAction = stateQ as ItemAction
                    val feedState = stateX as FeedState
                    val thirdState = stateP0 as MutableState<*>
                    val fourthState = stateG as MutableState<*>
                    val onFirstAction = stateY as Function0<*>
                    val onSecondAction = stateZ as Function0<*>
                    val secondItemAction = callback as ItemAction
                    // refreshableScreen receives the combined flag and the refresh action.
                    // HomeScreenContent receives all four MutableStates again, with stateC first
                    // and stateB after thirdState.
                    HomeScreenKt.refreshableScreen(null, refreshing, refreshAction,
                            ComposableLambdas.composableLambda(1697214387,
                                    HomeScreenContent(stateC, tabs, pagerState, indexHolder, navigator, secondPagerState, homeActions, itemAction, feedState, thirdState, stateB, fourthState, onFirstAction, onSecondAction, secondItemAction), composer),
                            composer, 3072, 1)
                }
            }
        }
    }

}
