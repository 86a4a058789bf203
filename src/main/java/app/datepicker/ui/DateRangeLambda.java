/*
 * Packages twenty-two captured values into a Compose content lambda. When called with a Composer,
 * it renders ScreenHelpers.LeaveTabsContent with exactly those values. The constructor stores
 * every argument in a final field, so each object is a fixed snapshot and every call passes the
 * same references. Callers that only see Function2 go through the generic invoke, which unboxes
 * its arguments and forwards them to the typed invoke.
 */
package app.datepicker.ui;

import j$.time.LocalDate;

import Ae.ScreenHelpers;

import androidx.compose.runtime.Composer;

import Ob.LeaveManagerViewModel;

import app.attachment.SessionStore;

import com.lordazo.features.core.domain.model.UIState;

import app.navigation.routes.RouteNavigator;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class DateRangeLambda implements Function2 {
    /**
     * Field order mirrors the parameter order of LeaveTabsContent. The ten LocalDate fields share
     * one type, as do the five UIState fields, so swapping two of them would still compile but
     * hand the wrong value to the screen.
     */
    public final SessionStore $currentState;
    public final LeaveManagerViewModel $listener;
    public final boolean $isDarkTheme;
    public final LocalDate $pickerState;
    public final LocalDate $dialogState;
    public final UIState $dialogCalendarState;
    public final LocalDate $today;
    public final LocalDate $tomorrow;
    public final UIState $anchorLegendState;
    public final LocalDate $localization;
    public final LocalDate $sideEffectDeps;
    public final UIState $blurState;
    public final LocalDate $touchNodeLegendState;
    public final LocalDate $yesterday;
    public final UIState $measurementLegendState;
    public final LocalDate $displayedChild;
    public final LocalDate $pivotCalendarState;
    public final UIState $layoutDirection;
    public final Function0 $devicePosture;
    public final RouteNavigator $viewConfiguration;
    public final Function0 $wallet;
    public final Function1 $alignContent;

    /**
     * Takes the values in the same order they are stored and later forwarded. Nothing is checked
     * for null here, so a null argument reaches LeaveTabsContent as is.
     */
    public DateRangeLambda(SessionStore currentState, LeaveManagerViewModel listener, boolean isDarkTheme, LocalDate pickerState, LocalDate dialogState, UIState dialogCalendarState, LocalDate today, LocalDate tomorrow, UIState anchorLegendState, LocalDate localization, LocalDate sideEffectDeps, UIState blurState, LocalDate touchNodeLegendState, LocalDate yesterday, UIState measurementLegendState, LocalDate displayedChild, LocalDate pivotCalendarState, UIState layoutDirection, Function0 devicePosture, RouteNavigator viewConfiguration, Function0 wallet, Function1 alignContent, int changed) {
        this.$currentState = currentState;
        this.$listener = listener;
        this.$isDarkTheme = isDarkTheme;
        this.$pickerState = pickerState;
        this.$dialogState = dialogState;
        this.$dialogCalendarState = dialogCalendarState;
        this.$today = today;
        this.$tomorrow = tomorrow;
        this.$anchorLegendState = anchorLegendState;
        this.$localization = localization;
        this.$sideEffectDeps = sideEffectDeps;
        this.$blurState = blurState;
        this.$touchNodeLegendState = touchNodeLegendState;
        this.$yesterday = yesterday;
        this.$measurementLegendState = measurementLegendState;
        this.$displayedChild = displayedChild;
        this.$pivotCalendarState = pivotCalendarState;
        this.$layoutDirection = layoutDirection;
        this.$devicePosture = devicePosture;
        this.$viewConfiguration = viewConfiguration;
        this.$wallet = wallet;
        this.$alignContent = alignContent;
    }

    /**
     * The changed mask handed on comes from updateChangedFlags applied to a fixed constant, so the
     * callee receives the same flag value on every call, next to the stored fields and the
     * composer.
     */
    public final void invoke(Composer composer, int changed) {
        ScreenHelpers.LeaveTabsContent(this.$currentState, this.$listener, this.$isDarkTheme, this.$pickerState, this.$dialogState, this.$dialogCalendarState, this.$today, this.$tomorrow, this.$anchorLegendState, this.$localization, this.$sideEffectDeps, this.$blurState, this.$touchNodeLegendState, this.$yesterday, this.$measurementLegendState, this.$displayedChild, this.$pivotCalendarState, this.$layoutDirection, this.$devicePosture, this.$viewConfiguration, this.$wallet, this.$alignContent, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1227133001));
    }

    @Override // kotlin.jvm.functions.Function2
    public Object invoke(Object p1, Object p2) {
        invoke((Composer) p1, ((Integer) p2).intValue());
        return Unit.INSTANCE;
    }
}
