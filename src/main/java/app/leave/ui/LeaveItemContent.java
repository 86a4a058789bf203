/*
 * Draws one selectable row as full-width animated surface content. It skips when Compose allows;
 * otherwise it wraps a CategoryRenderer in a composable lambda and hands it, with onClick, to
 * ParcelHelper.AnimatedSurfaceStyled.
 */
package app.leave.ui;

import androidx.compose.ui.Modifier;

import app.parcel.ParcelHelper;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.internal.ComposableLambda;

public final class LeaveItemContent implements Function2 {
	public final Function0 $onClick;
	public final androidx.compose.ui.graphics.painter.Painter $color;
	public final boolean $isSelected;
	public final long $modifier;
	public final String $value;

	public LeaveItemContent(Function0 function0, androidx.compose.ui.graphics.painter.Painter painter, boolean z, long j, String str) {
		this.$onClick = function0;
		this.$color = painter;
		this.$isSelected = z;
		this.$modifier = j;
		this.$value = str;
	}

	@Override // kotlin.jvm.functions.Function2
	public final Object invoke(Object composer, Object obj) {
		androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) composer;
		// Masking with 11 and comparing to 2 means the body can skip only when the composer is
		// also skipping: an argument of 2 can skip, while 3 gives 3 and always renders.
		if ((((Number) obj).intValue() & 11) == 2) {
			androidx.compose.runtime.ComposerImpl composerImpl = (androidx.compose.runtime.ComposerImpl) composer2;
			if (composerImpl.getSkipping()) {
				composerImpl.skipToGroupEnd();
				return Unit.INSTANCE;
			}
		}
		Modifier modifier = androidx.compose.foundation.layout.SizeInDp.fillMaxWidth(Modifier.Companion, 1.0f);
		Function0 function0 = this.$onClick;
		// The painter, selection flag, long and string captured here go into CategoryRenderer,
		// whose remembered lambda becomes the surface content.
		ComposableLambda composableLambdaImpl = R0.ComposableLambdaCalls.rememberComposableLambda(1059886355, new CategoryRenderer(this.$color, this.$isSelected, this.$modifier, this.$value), composer2);
		ParcelHelper.AnimatedSurfaceStyled(function0, modifier, false, null, null, null, null, composableLambdaImpl, composer2, 805306416, 508);
		return Unit.INSTANCE;
	}
}
