/*
 * A four-argument content function for composable slots. It receives a validity flag, a payload,
 * the Composer and a changed bitmask, and kind decides what type the payload is cast to. Five
 * shared singletons cover kinds 0 to 4: a claim configuration, a currency conversion, two list
 * forms and a location distance. Every branch casts its arguments and returns Unit without
 * emitting any UI. Kinds 1 and 4 also ask the composer to skip the group when recomposition allows
 * it.
 */
package app.compose.screens;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import com.lordazo.features.jaldelio.domain.model.ClaimConf;
import com.lordazo.features.jaldelio.domain.model.CurrencyConversion;
import com.lordazo.features.jaldelio.domain.model.LocationCoordinatesDistance;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function4;

public final class ComposableContent implements Function4 {
    /**
     * The number passed to each constructor becomes its kind. ContentLambdas wraps each of these
     * instances in a ComposableLambda.
     */
    public static final ComposableContent claimConfContent = new ComposableContent(0);
    public static final ComposableContent currencyConversionContent = new ComposableContent(1);
    public static final ComposableContent listContent = new ComposableContent(2);
    public static final ComposableContent listContentAlt = new ComposableContent(3);
    public static final ComposableContent distanceContent = new ComposableContent(4);
    public final int kind;

    public ComposableContent(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object valid, Object claim, Object composer, Object changed) {
        switch (this.kind) {
            case 0: {
                // The casts run even though the cast values are not read afterwards, so a
                // mismatched argument still fails at this point.
                boolean valid0 = ((Boolean) valid).booleanValue();
                ClaimConf claim0 = (ClaimConf) claim;
                Composer composer0 = (Composer) composer;
                int changed0 = ((Number) changed).intValue();
                return Unit.INSTANCE;
            }
            case 1: {
                boolean valid1 = ((Boolean) valid).booleanValue();
                CurrencyConversion claim1 = (CurrencyConversion) claim;
                Composer composer1 = (Composer) composer;
                int changed1 = ((Number) changed).intValue();
                // Nothing to draw: only skip the group when recomposition allows it
                if ((changed1 & 641) == 128) {
                    // This assumes the runtime composer is a ComposerImpl. getSkipping then
                    // reports whether the group may be left as it is.
                    ComposerImpl composer1Impl = (ComposerImpl) composer1;
                    if (composer1Impl.getSkipping()) {
                        composer1Impl.skipToGroupEnd();
                    }
                }
                return Unit.INSTANCE;
            }
            case 2: {
                boolean valid2 = ((Boolean) valid).booleanValue();
                List claim2 = (List) claim;
                Composer composer2 = (Composer) composer;
                int changed2 = ((Number) changed).intValue();
                return Unit.INSTANCE;
            }
            case 3: {
                boolean validOpt = ((Boolean) valid).booleanValue();
                List approvers = (List) claim;
                Composer composerOpt = (Composer) composer;
                int changedOpt = ((Number) changed).intValue();
                return Unit.INSTANCE;
            }
            // Kind 4 and any other unexpected kind land here, and the payload is treated as a
            // LocationCoordinatesDistance.
            default: {
                boolean validOpt1 = ((Boolean) valid).booleanValue();
                LocationCoordinatesDistance claimOpt = (LocationCoordinatesDistance) claim;
                Composer composerOpt1 = (Composer) composer;
                int changedOpt1 = ((Number) changed).intValue();
                // This is the same mask test as kind 1: the bits selected by 641 must equal 128
                // before skipping is considered.
                if ((changedOpt1 & 641) == 128) {
                    ComposerImpl composer1Impl = (ComposerImpl) composerOpt1;
                    if (composer1Impl.getSkipping()) {
                        composer1Impl.skipToGroupEnd();
                    }
                }
                return Unit.INSTANCE;
            }
        }
    }
}
