/*
 * Builds Compose UI for a selection dialog, a themed content wrapper and a wallet screen, and
 * collects small helpers for text selection, character classes, format builders and reading types
 * from protobuf messages. The composable functions a, b, c and d follow one pattern: they open a
 * restart group, keep values in remembered slots keyed by group ids, emit their content, and
 * register a scope updater so they can be recomposed alone. c owns the dialog and text state for
 * the wallet screen and passes plain values and toggle callbacks down to d, which hosts them in
 * the app scaffold. e and l map layout rectangles to packed text ranges, and k and f answer
 * hit-test and boundary questions about lines and pages.
 */
@file:JvmName("j")

package pl.droidsonroids.gif

import android.content.Context
import android.content.res.Configuration
import androidx.compose.foundation.LocalIndication
import androidx.compose.ui.platform.LocalConfiguration
import app.ui.button.DismissLambdaFactory
import contentcolor.ContentColorLocals
import contrast.ContrastUtils
import dialog.Dialogs
import app.dialog2.ExtensionDetailsContent
import app.dialog2.GifImageContent
import format.FormatBuilder
import formats.FormatHolder
import formats.FormatList
import formats.FormatValue
import formats.Formats
import formats.NamedFormat
import geometry.LayoutPosition
import geometry.Offset
import graphics.canvas.Color2
import graphics.canvas.ShapeDefaults
import material.ColorLocals
import material.ColorScheme
import material.ColorSchemeLocals
import material.ContentAlphaLocal
import material.ContentColorLocal
import material.ContentColorValue
import material.ContentTintLocal
import material.ContentTintValue
import material.RippleFactory
import material.ScreenContext
import material.ThemeDefaults
import navigate.NavigateAction
import forms.FormNavigator
import platform.TouchTolerance
import app.attachment.SessionStore
import protobuf.FunctionProto
import protobuf.PropertyProto
import protobuf.TypeProto
import protobuf.ValueParameterProto
import app.proto.types.TypeTableList
import app.ui.recompose.ComposableLambda
import app.ui.recompose.ComposableLambdas
import app.ui.recompose.RecomposeUpdater10
import resources.StringResources
import app.ui.support.CompositionLocals
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import app.ui.util2.ComposeAndroidUtils
import scaffold.Scaffolds
import selection.SelectionQuery
import slots.ErrorDialogs
import app.shift.actions.StateAccessorLambda
import app.ui.lambdas5.StateUpdateLambda
import text.BoundaryMode
import text.LineMetrics
import text.PageCursor
import text.TextRangeFactory
import text.TextRangeUtils
import textselection.SelectionColors
import textselection.TextSelectionLocal
import themelambdas.ThemeContentLambda
import app.timesheet.ui4.TimesheetScreenContent
import app.training.course.TrainingScreenContent
import app.valdadex.ui.ValdaDexViewModel
import walletscaffold.WalletScaffoldUpdater

@JvmField
var a: Context? = null

/**
 * Shows a dialog whose content gets a title, a spinner list, a text field and up to two buttons;
 * bitmask holds default flags, with bit 8 for isExperimental and bit 0x10 for
 * actualValueParameter.
 */
fun a(
	title: String,
	spinnerTitle: String,
	list: ArrayList<Any?>?,
	isExperimental: Boolean,
	actualValueParameter: String?,
	textFieldPlaceholder: String,
	buttonText: String?,
	buttonText2: String?,
	onSelect: Function2<*, *, *>?,
	onNegativeButtonClick: Function0<*>,
	composer: Composer?,
	intVar: Int,
	intVar2: Int,
	bitmask: Int,
) {
	val localc = composer as Composer
	localc.startRestartGroup(467313132)
	// A set default bit replaces the argument, so bitmask 0x18 yields false and "" whatever the
	// caller passed.
	val z2 = if ((bitmask and 8) != 0) false else isExperimental
	val defaultStringValue = if ((bitmask and 0x10) != 0) "" else actualValueParameter
	localc.startReplaceableGroup(-374501540)
	// Remembered slots hold Composer.Empty on first composition; only then is the value built and
	// stored, so later recompositions reuse the same dismiss lambda instance.
	var nextSlot = localc.rememberedValue()
	val emptySlot = androidx.compose.runtime.Composer.Empty
	if (nextSlot === emptySlot) {
		nextSlot = DismissLambdaFactory(23)
		localc.updateRememberedValue(nextSlot)
	}
	val onDismiss = nextSlot as Function0<*>
	localc.endReplaceableGroup()
	// The screen width in dp is read on every composition, so a configuration change reaches the
	// dialog content without any remembered copy.
	val screenWidth = (localc.consume(LocalConfiguration) as Configuration).screenWidthDp.toFloat()
	localc.startReplaceableGroup(-374495557)
	var nextSlot2 = localc.rememberedValue()
	if (nextSlot2 === emptySlot) {
		// The selected spinner index starts at 0 and, being remembered, survives recomposition but
		// not removal of this group.
		nextSlot2 = androidx.compose.runtime.mutableIntStateOf(0)
		localc.updateRememberedValue(nextSlot2)
	}
	val selectedIndex = nextSlot2 as MutableIntState
	// The text slot is compared against Composer.Empty in the same way as rememberedValue, and a
	// fresh empty-string state is stored only on the first pass.
	var textSlot = ErrorDialogs.rememberSlot(localc, false, -374493639)
	if (textSlot === emptySlot) {
		textSlot = androidx.compose.runtime.mutableStateOf("", androidx.compose.runtime.structuralEqualityPolicy())
		localc.updateRememberedValue(textSlot)
	}
	val mutableState = textSlot as MutableState<*>
	localc.endReplaceableGroup()
	// Dismissing the dialog calls the remembered lambda, while the content lambda receives both
	// mutable states so it can read and change the selection and the typed text.
	Dialogs.dialog(
		onDismiss,
		null,
		ComposableLambdas.composableLambda(
			1138923381,
			ExtensionDetailsContent(
				screenWidth,
				buttonText,
				buttonText2,
				onSelect,
				onNegativeButtonClick,
				title,
				list,
				z2,
				defaultStringValue,
				spinnerTitle,
				textFieldPlaceholder,
				selectedIndex,
				mutableState,
			),
			localc,
		),
		localc,
		384,
		2,
	)
	// A null scope means nothing in this group read state, so no restart is needed; otherwise the
	// updater is built from the resolved z2 and defaultStringValue plus the remembered onDismiss.
	val lastCompose = localc.endRestartGroup()
	if (lastCompose != null) {
		lastCompose.updateScope(GifImageContent(
			title,
			spinnerTitle,
			list,
			z2,
			defaultStringValue,
			textFieldPlaceholder,
			buttonText,
			buttonText2,
			onDismiss,
			onSelect,
			onNegativeButtonClick,
			intVar,
			intVar2,
			bitmask,
		))
	}
}

/**
 * Wraps content in a theme: it keeps a remembered, state-backed copy of the color scheme, derives
 * ripple, content alpha and selection colors, and provides them all as composition locals.
 */
fun b(
	colorScheme: ColorScheme,
	onTap: ContentTintValue?,
	updates: ContentColorValue?,
	focusRequester: ComposableLambda?,
	appCompose: Composer?,
	receiver: Int,
) {
	val composerImpl = appCompose as Composer
	composerImpl.startRestartGroup(-891417079)
	// Each parameter takes two bits of the change mask: 4, 32, 256 or 2048 marks it changed, and
	// 2, 16, 128 or 1024 marks it unchanged; bits the caller already filled are kept as passed.
	var myShyValueOrReceiver = if ((receiver and 6) == 0) {
		(if (composerImpl.changed(colorScheme)) 4 else 2) or receiver
	} else {
		receiver
	}
	if ((receiver and 0x30) == 0) {
		myShyValueOrReceiver = myShyValueOrReceiver or if (composerImpl.changed(onTap)) 32 else 16
	}
	if ((receiver and 0x180) == 0) {
		myShyValueOrReceiver = myShyValueOrReceiver or if (composerImpl.changed(updates)) 256 else 128
	}
	if ((receiver and 0xc00) == 0) {
		myShyValueOrReceiver = myShyValueOrReceiver or if (composerImpl.changedInstance(focusRequester)) 2048 else 1024
	}
	// With all four parameters unchanged the mask is 2+16+128+1024 = 1170 and bit 1 is clear, so
	// an already-skipping composer can jump past the whole body.
	if ((myShyValueOrReceiver and 0x493) == 1170 && composerImpl.skipping) {
		composerImpl.skipToGroupEnd()
	} else {
		composerImpl.startDefaults()
		// Bit 1 of receiver means defaults were already applied, so unless the composer reports
		// them invalid the default section is skipped.
		if ((receiver and 1) != 0 && !composerImpl.defaultsInvalid) {
			composerImpl.skipToGroupEnd()
		}
		composerImpl.endDefaults()
		var nextSlot = composerImpl.rememberedValue()
		val emptySlot = androidx.compose.runtime.Composer.Empty
		if (nextSlot === emptySlot) {
			// Only the first composition builds the copy; later ones update its states below, so
			// readers holding colorScheme3 see new values without getting a new object.
			nextSlot = ColorScheme(
				colorScheme.primary(),
				(colorScheme.primaryVariantState.value as Color2).packedValue,
				colorScheme.secondary(),
				(colorScheme.secondaryVariantState.value as Color2).packedValue,
				colorScheme.background(),
				colorScheme.surface(),
				colorScheme.error(),
				(colorScheme.onPrimaryState.value as Color2).packedValue,
				(colorScheme.onSecondaryState.value as Color2).packedValue,
				(colorScheme.onBackgroundState.value as Color2).packedValue,
				colorScheme.onSurface(),
				(colorScheme.onErrorState.value as Color2).packedValue,
				colorScheme.isLight(),
			)
			composerImpl.updateRememberedValue(nextSlot)
		}
		// The remembered copy is kept in sync with the incoming scheme on every composition.
		val colorScheme3 = nextSlot as ColorScheme
		colorScheme3.primaryState.value = Color2(colorScheme.primary())
		colorScheme3.primaryVariantState.value = Color2((colorScheme.primaryVariantState.value as Color2).packedValue)
		colorScheme3.secondaryState.value = Color2(colorScheme.secondary())
		colorScheme3.secondaryVariantState.value = Color2((colorScheme.secondaryVariantState.value as Color2).packedValue)
		colorScheme3.backgroundState.value = Color2(colorScheme.background())
		colorScheme3.surfaceState.value = Color2(colorScheme.surface())
		colorScheme3.errorState.value = Color2(colorScheme.error())
		colorScheme3.onPrimaryState.value = Color2((colorScheme.onPrimaryState.value as Color2).packedValue)
		colorScheme3.onSecondaryState.value = Color2((colorScheme.onSecondaryState.value as Color2).packedValue)
		colorScheme3.onBackgroundState.value = Color2((colorScheme.onBackgroundState.value as Color2).packedValue)
		colorScheme3.onSurfaceState.value = Color2(colorScheme.onSurface())
		colorScheme3.onErrorState.value = Color2((colorScheme.onErrorState.value as Color2).packedValue)
		colorScheme3.isLightState.value = colorScheme.isLight()
		val ripple = RippleFactory.createRipple(false, 0.0f, 0L, composerImpl, 0, 7)
		val primary = colorScheme3.primary()
		val background = colorScheme3.background()
		composerImpl.startReplaceableGroup(1102762072)
		val contentColorFor = ColorSchemeLocals.contentColorFor(colorScheme3, background)
		// A content color of 16 from contentColorFor falls back to the content color already
		// provided by the enclosing composition.
		val baseContentColor = if (contentColorFor == 16L) {
			(composerImpl.consume(ColorLocals.localContentColor) as Color2).packedValue
		} else {
			contentColorFor
		}
		composerImpl.endReplaceableGroup()
		val currentContentColor = (composerImpl.consume(ColorLocals.localContentColor) as Color2).packedValue
		// The faded color keeps 0.74 alpha when the current content luminance matches the scheme,
		// above 0.5 in a light scheme or below 0.5 in a dark one, and 0.6 otherwise.
		val fadedContentColor = Color2.withAlpha(
			baseContentColor,
			if (if ((composerImpl.consume(ColorSchemeLocals.localColorScheme) as ColorScheme).isLight()) {
					ShapeDefaults.luminance(currentContentColor) > 0.5
				} else {
					ShapeDefaults.luminance(currentContentColor) < 0.5
				}
			) 0.74f else 0.6f,
		)
		// The selection colors are rebuilt only when primary, background or the faded content
		// color changes, or on the first pass.
		val invalid = composerImpl.changed(primary) or composerImpl.changed(background) or
			composerImpl.changed(fadedContentColor)
		var nextSlot3 = composerImpl.rememberedValue()
		val fullAlpha = 1.0f
		if (invalid || nextSlot3 === emptySlot) {
			val handleColor = colorScheme3.primary()
			val ratioAtHigh = ContrastUtils.contrastRatio(primary, 0.4f, fadedContentColor, background)
			val ratioAtLow = ContrastUtils.contrastRatio(primary, 0.2f, fadedContentColor, background)
			var alpha = 0.4f
			// An alpha of 0.4 is kept if it already reaches a 4.5 contrast ratio, 0.2 is used if
			// even that falls below 4.5, and only the case between them needs a search.
			if (!(ratioAtHigh >= 4.5f)) {
				var lowerAlpha = 0.2f
				if (!(ratioAtLow < 4.5f)) {
					// Bisect the alpha until the contrast ratio lands just above 4.5.
					var candidate = 0.4f
					for (step in 0 until 7) {
						// error is the relative distance from a 4.5 ratio; a negative value means
						// too little contrast, so candidate becomes the new upper bound. For
						// example, the first step sees a negative error at 0.4, so the next
						// candidate is (0.4 + 0.2) / 2 = 0.3.
						val error = ContrastUtils.contrastRatio(primary, candidate, fadedContentColor, background) / 4.5f - 1.0f
						if (0.0f <= error && error <= 0.01f) {
							break
						}
						if (error < 0.0f) {
							alpha = candidate
						} else {
							lowerAlpha = candidate
						}
						candidate = (alpha + lowerAlpha) / 2.0f
					}
					// After seven halvings or an early stop, the last candidate becomes the alpha,
					// even if it never landed inside the 0..0.01 band.
					alpha = candidate
				} else {
					alpha = 0.2f
				}
			}
			val selectionBackground = Color2.withAlpha(primary, alpha)
			nextSlot3 = SelectionColors(handleColor, selectionBackground)
			composerImpl.updateRememberedValue(nextSlot3)
		}
		val selectionColors = nextSlot3 as SelectionColors
		val colorSchemeLocal = ColorSchemeLocals.localColorScheme
		val providedScheme = colorSchemeLocal.provides(colorScheme3)
		val alphaLocal = ContentAlphaLocal.local
		val localColor = (composerImpl.consume(ColorLocals.localContentColor) as Color2).packedValue
		// Content alpha is 0.87 when the content luminance is on the other side of 0.5 from the
		// scheme, such as dark content in a light scheme, and 1.0 otherwise; onTap and updates are
		// provided unchanged.
		CompositionLocals.CompositionLocalProvider(
			arrayOf(
				providedScheme,
				alphaLocal.provides(
					if (if ((composerImpl.consume(colorSchemeLocal) as ColorScheme).isLight()) {
							!(ShapeDefaults.luminance(localColor) > 0.5)
						} else {
							!(ShapeDefaults.luminance(localColor) < 0.5)
						}
					) 0.87f else fullAlpha,
				),
				LocalIndication.provides(ripple),
				ContentColorLocals.local.provides(ThemeDefaults.DEFAULT),
				ContentColorLocal.local.provides(updates),
				TextSelectionLocal.local.provides(selectionColors),
				ContentTintLocal.local.provides(onTap),
			),
			ComposableLambdas.composableLambda(-1740102967, ThemeContentLambda(21, onTap, focusRequester), composerImpl),
			composerImpl,
			56,
		)
	}
	val endRestartGroup = composerImpl.endRestartGroup()
	if (endRestartGroup != null) {
		endRestartGroup.updateScope(RecomposeUpdater10(colorScheme, onTap, updates, focusRequester, receiver, 5))
	}
}

/**
 * Owns the wallet screen's UI state: a saveable first-dialog flag, a remembered second-dialog flag
 * and a text value, with callbacks that change them; everything is then passed down to d.
 */
fun c(
	context: Context?,
	screenContext: ScreenContext?,
	sharedPrefs: SessionStore,
	formNavigator: FormNavigator?,
	myWalletVM: ValdaDexViewModel,
	onBack: NavigateAction?,
	onNavigate: NavigateAction?,
	navigationEnabled: Function0<Unit>?,
	navigateTo: NavigateAction?,
	composer: Composer?,
	changed: Int,
) {
	val structuralEqual = androidx.compose.runtime.structuralEqualityPolicy<Any?>()
	val composerImpl = composer as Composer
	composerImpl.startRestartGroup(-1280941889)
	val inputs = arrayOfNulls<Any>(0)
	composerImpl.startReplaceableGroup(-896898315)
	var nextSlot = composerImpl.rememberedValue()
	val emptySlot = androidx.compose.runtime.Composer.Empty
	if (nextSlot === emptySlot) {
		nextSlot = DismissLambdaFactory(2)
		composerImpl.updateRememberedValue(nextSlot)
	}
	val init = nextSlot as Function0<*>
	composerImpl.endReplaceableGroup()
	// Unlike the other two states, this one goes through rememberSaveable2 with the remembered
	// initializer, so it may be restored from saved instance state.
	val firstDialogState = ComposeAndroidUtils.rememberSaveable2(inputs, null, init, composerImpl, 3080, 6) as MutableState<*>
	composerImpl.startReplaceableGroup(-896896610)
	var nextSlot2 = composerImpl.rememberedValue()
	if (nextSlot2 === emptySlot) {
		nextSlot2 = androidx.compose.runtime.mutableStateOf(java.lang.Boolean.FALSE, structuralEqual)
		composerImpl.updateRememberedValue(nextSlot2)
	}
	val secondDialogState = nextSlot2 as MutableState<*>
	var nextSlot3 = ErrorDialogs.rememberSlot(composerImpl, false, -896894533)
	if (nextSlot3 === emptySlot) {
		nextSlot3 = androidx.compose.runtime.mutableStateOf("", structuralEqual)
		composerImpl.updateRememberedValue(nextSlot3)
	}
	val textState = nextSlot3 as MutableState<*>
	composerImpl.endReplaceableGroup()
	// The states are read here, so changing any of them recomposes c and calls d again with the
	// new plain values.
	val firstDialogVisible = firstDialogState.value as Boolean
	val secondDialogVisible = secondDialogState.value as Boolean
	val text = textState.value as String?
	composerImpl.startReplaceableGroup(-896881138)
	val firstStateChanged = composerImpl.changed(firstDialogState)
	var nextSlot4 = composerImpl.rememberedValue()
	// The first toggle is rebuilt whenever the first state object changes, because that saveable
	// state can be replaced; the second toggle and the text callback are built once.
	if (firstStateChanged || nextSlot4 === emptySlot) {
		nextSlot4 = StateAccessorLambda(firstDialogState, 28)
		composerImpl.updateRememberedValue(nextSlot4)
	}
	val onToggleFirst = nextSlot4 as Function0<*>
	var nextSlot5 = ErrorDialogs.rememberSlot(composerImpl, false, -896878590)
	if (nextSlot5 === emptySlot) {
		nextSlot5 = StateAccessorLambda(secondDialogState, 29)
		composerImpl.updateRememberedValue(nextSlot5)
	}
	val onToggleSecond = nextSlot5 as Function0<*>
	var nextSlot6 = ErrorDialogs.rememberSlot(composerImpl, false, -896876201)
	if (nextSlot6 === emptySlot) {
		nextSlot6 = StateUpdateLambda(textState, 27)
		composerImpl.updateRememberedValue(nextSlot6)
	}
	val onTextChange = nextSlot6 as Function1<*, *>
	composerImpl.endReplaceableGroup()
	d(
		context,
		screenContext,
		sharedPrefs,
		formNavigator,
		myWalletVM,
		firstDialogVisible,
		secondDialogVisible,
		text,
		onToggleFirst,
		onToggleSecond,
		onTextChange,
		onBack,
		onNavigate,
		navigationEnabled,
		navigateTo,
		composerImpl,
		805343752,
		6,
	)
	val restartGroupScope = composerImpl.endRestartGroup()
	if (restartGroupScope != null) {
		restartGroupScope.updateScope(TrainingScreenContent(
			context,
			screenContext,
			sharedPrefs,
			formNavigator,
			myWalletVM,
			onBack,
			onNavigate,
			navigationEnabled,
			navigateTo,
			changed,
		))
	}
}

/**
 * Renders the wallet screen in the app scaffold, titled from a string resource, and passes the
 * dialog flags, text, callbacks and the view model's wallet state to the body lambda.
 */
fun d(
	context: Context?,
	screenContext: ScreenContext?,
	sharedPrefs: SessionStore?,
	formNavigator: FormNavigator?,
	myWalletVM: ValdaDexViewModel,
	firstDialogVisible: Boolean,
	secondDialogVisible: Boolean,
	text: String?,
	onToggleFirst: Function0<*>?,
	onToggleSecond: Function0<*>?,
	onTextChange: Function1<*, *>?,
	onBack: NavigateAction?,
	onNavigate: NavigateAction?,
	navigationEnabled: Function0<Unit>?,
	navigateTo: NavigateAction?,
	composer: Composer?,
	changed: Int,
	changed1: Int,
) {
	val composerImpl = composer as Composer
	composerImpl.startRestartGroup(1461789351)
	// walletState is read from the view model once per composition and given to the body as a
	// value.
	val walletState = myWalletVM.walletState
	Scaffolds.appScaffold(
		screenContext,
		null,
		StringResources.stringResource(composerImpl, 2131952612),
		false,
		false,
		false,
		false,
		false,
		null,
		null,
		null,
		null,
		null,
		null,
		null,
		navigateTo,
		null,
		null,
		true,
		false,
		false,
		null,
		false,
		false,
		0,
		0.0f,
		null,
		null,
		ComposableLambdas.composableLambda(
			-1886493289,
			TimesheetScreenContent(
				secondDialogVisible,
				text,
				onToggleSecond,
				walletState,
				formNavigator,
				navigationEnabled,
				onTextChange,
				myWalletVM,
				onBack,
				onNavigate,
				firstDialogVisible,
				onToggleFirst,
				sharedPrefs,
				context,
			),
			composerImpl,
		),
		composerImpl,
		0,
		(0x70000 and (changed1 shl 3)) or 0x6000000,
		100663296,
		268140538,
	)
	val lastComposition = composerImpl.endRestartGroup()
	if (lastComposition != null) {
		lastComposition.updateScope(WalletScaffoldUpdater(
			context,
			screenContext,
			sharedPrefs,
			formNavigator,
			myWalletVM,
			firstDialogVisible,
			secondDialogVisible,
			text,
			onToggleFirst,
			onToggleSecond,
			onTextChange,
			onBack,
			onNavigate,
			navigationEnabled,
			navigateTo,
			changed,
			changed1,
		))
	}
}

/**
 * Returns one packed range that covers the ranges found for both rectangles, or Unspecified when
 * either one can't be resolved.
 */
fun e(
	queryTxt: SelectionQuery,
	txtTitle: LayoutPosition,
	txtSub: LayoutPosition,
	title: Int,
): Long {
	val initTitleRes = l(queryTxt, txtTitle, title)
	if (TextRangeUtils.isUnspecified(initTitleRes)) {
		return TextRangeUtils.Unspecified
	}
	val initSubRes = l(queryTxt, txtSub, title)
	if (TextRangeUtils.isUnspecified(initSubRes)) {
		return TextRangeUtils.Unspecified
	}
	// Ranges are packed into one Long: the start is in the high 32 bits and the end in the low 32
	// bits. For example, (5 shl 32) or 9 gives start 5. The result spans from the smaller of the
	// two starts to the larger of the two ends.
	val startOffset = (initTitleRes shr 32).toInt()
	val minStart = Math.min(startOffset, (initSubRes shr 32).toInt())
	val endOffset = (initSubRes and 0xffffffffL).toInt()
	return TextRangeFactory.create(minStart, Math.max(endOffset, (initTitleRes and 0xffffffffL).toInt()))
}

/**
 * Reports whether myIntAsync sits on a change of value: inside a group it compares against the
 * previous index, while at a group's start or end it compares boundaryValueAt with valueAt
 * instead.
 */
fun f(queryInstance: PageCursor, myIntAsync: Int): Boolean {
	// The group that holds the index decides whether the position is a start or end boundary of
	// that group.
	val indexOfPage = queryInstance.groupOf(myIntAsync)
	if (if (myIntAsync != queryInstance.startOf(indexOfPage) && myIntAsync != queryInstance.endOf(indexOfPage, false)) {
			queryInstance.valueAt(myIntAsync) != queryInstance.valueAt(myIntAsync - 1)
		} else {
			queryInstance.boundaryValueAt(myIntAsync) != queryInstance.valueAt(myIntAsync)
		}
	) {
		return true
	}
	return false
}

/**
 * Adds an entry holding a main format plus alternative formats; each callback fills its own child
 * builder, so formats never leak into the parent until added as one FormatList.
 */
fun g(builder: FormatBuilder, otherFormats: Array<Function1<FormatBuilder, *>>, format: Function1<FormatBuilder, *>) {
	val interceptors = ArrayList<FormatHolder>(otherFormats.size)
	// Alternatives are collected in array order before the main format is built, and an empty
	// array gives an empty alternatives list.
	for (callback in otherFormats) {
		val child = builder.child()
		callback.invoke(child)
		val collected = child.interceptor()
		interceptors.add(FormatHolder(collected.formats))
	}
	val child = builder.child()
	format.invoke(child)
	val collected = child.interceptor()
	val mainFormat = FormatHolder(collected.formats)
	builder.interceptor().addFormat(FormatList(mainFormat, interceptors))
}

/**
 * Runs holder on a child builder and adds everything it produced to the parent as one NamedFormat;
 * name may be null.
 */
fun h(builder: FormatBuilder, name: String?, holder: Function1<FormatBuilder, *>) {
	val target = builder.interceptor()
	val child = builder.child()
	holder.invoke(child)
	val collected = child.interceptor()
	val holderHolder = FormatHolder(collected.formats)
	target.addFormat(NamedFormat(name, holderHolder))
}

/**
 * Wraps the formats gathered so far by this builder's interceptor into a Formats value.
 */
fun i(builder: FormatBuilder): Formats {
	val formats = builder.interceptor().formats
	return Formats(formats)
}

/**
 * Adds a literal string entry at the builder's current position.
 */
fun j(builder: FormatBuilder, value: String) {
	builder.interceptor().addFormat(FormatValue(value))
}

/**
 * Returns the index of the line under position, or -1 if the point lies outside that line's top
 * and bottom or outside 0..width, each widened by the touch slop. For example, with slop 8 and a
 * line spanning y 100 to 140, y = 95 hits it while y = 90 gives -1.
 */
fun k(lines: LineMetrics, position: Long, tolerance: TouchTolerance?): Int {
	// Without a tolerance the slop is 0, so only exact hits count.
	val slop = if (tolerance != null) {
		tolerance.touchSlop()
	} else {
		0.0f
	}
	val intersectingLine = lines.getLineForY(Offset.yOf(position))
	if (!(Offset.yOf(position) < lines.getLineTop(intersectingLine) - slop) &&
		!(Offset.yOf(position) > lines.getLineBottom(intersectingLine) + slop) &&
		!(Offset.xOf(position) < -slop) &&
		!(Offset.xOf(position) > lines.width + slop)
	) {
		return intersectingLine
	}
	return -1
}

/**
 * Finds the text range covered by a rectangle; the rectangle is shifted by the root position of
 * the coordinates' origin before the layout is asked.
 */
fun l(queryInstance: SelectionQuery, query: LayoutPosition, offset: Int): Long {
	val textLayout = queryInstance.getTextLayout()
	val layout = if (textLayout != null) {
		textLayout.layoutInfo.layout
	} else {
		null
	}
	val coordinates = queryInstance.coordinates()
	// If either the text layout or the coordinates are missing, Unspecified is returned rather
	// than a range.
	if (layout != null && coordinates != null) {
		return layout.getRangeForRect(query.translate(coordinates.localToRoot(0L)), offset, BoundaryMode.DEFAULT)
	}
	return TextRangeUtils.Unspecified
}

/**
 * True for the seven punctuation categories of Character.getType: connector, dash, start, end,
 * initial quote, final quote and other punctuation.
 */
fun m(charCode: Int): Boolean {
	val type = Character.getType(charCode)
	return type == 23 || type == 20 || type == 22 || type == 30 || type == 29 || type == 24 || type == 21
}

fun n(charCode: Int): Boolean {
	// Character.isWhitespace leaves out the no-break space U+00A0, so it is added here.
	return Character.isWhitespace(charCode) || charCode == 160
}

fun o(charCode: Int): Boolean {
	if (n(charCode)) {
		val type = Character.getType(charCode)
		// Whitespace counts unless it is a line or paragraph separator or a line feed; other
		// control whitespace such as tab or carriage return still returns true.
		if (type != 14 && type != 13 && charCode != 10) {
			return true
		}
	}
	return false
}

/**
 * Returns the outer type, taken inline when flag 0x100 is set and otherwise looked up by id in the
 * table when flag 0x200 is set; with neither flag the result is null.
 */
fun TypeProto.p(typeTable: TypeTableList?): TypeProto? {
	val flags = this.flags
	if ((flags and 0x100) == 256) {
		return outerType
	}
	if ((flags and 0x200) == 512) {
		return typeTable!!.get(outerTypeId)
	}
	return null
}

/**
 * The inline receiver type wins over the table id when both flags are set; with neither flag there
 * is no receiver and null is returned.
 */
fun FunctionProto.q(typeTable: TypeTableList): TypeProto? {
	val flags = this.flags
	if ((flags and 0x20) == 32) {
		return receiverType
	}
	if ((flags and 0x40) == 64) {
		return typeTable.get(receiverTypeId)
	}
	return null
}

/**
 * The inline return type wins; with no flag for an inline type or a table id, the function has no
 * return type, which is treated as an error.
 */
fun FunctionProto.r(typeTable: TypeTableList): TypeProto {
	val flags = this.flags
	if ((flags and 8) == 8) {
		return returnType
	}
	if ((flags and 0x10) != 16) {
		throw IllegalStateException("No returnType in ProtoBuf.Function")
	}
	return typeTable.get(returnTypeId)
}

/**
 * Same rule as for functions: inline return type first, table id second, and an exception when
 * neither flag is set.
 */
fun PropertyProto.s(typeTable: TypeTableList): TypeProto {
	val flags = this.flags
	if ((flags and 8) == 8) {
		return returnType
	}
	if ((flags and 0x10) != 16) {
		throw IllegalStateException("No returnType in ProtoBuf.Property")
	}
	return typeTable.get(returnTypeId)
}

/**
 * Parameter types use the lower flags 4 and 8, but the same precedence: inline type, then table
 * id, else an exception.
 */
fun ValueParameterProto.t(typeTable: TypeTableList): TypeProto {
	val flags = this.flags
	if ((flags and 4) == 4) {
		return type
	}
	if ((flags and 8) != 8) {
		throw IllegalStateException("No type in ProtoBuf.ValueParameter")
	}
	return typeTable.get(typeId)
}
