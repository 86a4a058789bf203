/*
 * Handles a four-argument callback made of a flag, a profile, a composer and an int. A true flag
 * dismisses the host and stops. A false flag with a null profile stops without dismissing.
 * Otherwise the host is dismissed, a string resource chosen by $showFirstUpdate goes to $onText,
 * and the matching primary or secondary action runs inside a composer replace group.
 */
package app.ui.callbacks;

import com.lordazo.features.staffprofile.domain.model.StaffProfile;

import app.navigation.routes.NavigationAction2;
import app.util2.CommonHelpers;
import composition.UiComposer;
import composition.UiComposerImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function4;

import forms.FormNavigator;

public final class ProfileMessage implements Function4 {
    public final boolean $showFirstUpdate;
    public final ByteUtils $onText;
    public final NavigationAction2 $onPrimaryAction;
    public final NavigationAction2 $onSecondaryAction;
    public final FormNavigator $host;

    public ProfileMessage(FormNavigator formNavigator, boolean z, ByteUtils byteUtils, NavigationAction2 navigationAction2, NavigationAction2 navigationAction22) {
        this.$host = formNavigator;
        this.$showFirstUpdate = z;
        this.$onText = byteUtils;
        this.$onPrimaryAction = navigationAction2;
        this.$onSecondaryAction = navigationAction22;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        // obj must be a Boolean, obj2 a StaffProfile or null, obj3 a UiComposer and obj4 a Number,
        // or a cast exception is thrown here.
        invoke(((Boolean) obj).booleanValue(), (StaffProfile) obj2, (UiComposer) obj3, ((Number) obj4).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(boolean z, StaffProfile staffProfile, UiComposer composer, int i2) {
        if (z) {
            this.$host.dismiss();
        }
        // When the flag is true, the host was already dismissed above and this returns. When the
        // flag is false and the profile is null, this returns with the host untouched.
        if (z || staffProfile == null) {
            return;
        }
        FormNavigator formNavigator = this.$host;
        formNavigator.dismiss();
        if (this.$showFirstUpdate) {
            UiComposerImpl composerImpl = (UiComposerImpl) composer;
            // Each branch opens its own group key and closes it with endGroup, so the composer can
            // tell the two branches apart.
            composerImpl.startReplaceGroup(-441481333);
            // The text callback runs before the action in both branches.
            this.$onText.invoke(CommonHelpers.getStringResource(composerImpl, 2131953187));
            this.$onPrimaryAction.invoke();
            composerImpl.endGroup(false);
            return;
        }
        UiComposerImpl composerImpl2 = (UiComposerImpl) composer;
        composerImpl2.startReplaceGroup(-441322892);
        this.$onText.invoke(CommonHelpers.getStringResource(composerImpl2, 2131953185));
        this.$onSecondaryAction.invoke();
        composerImpl2.endGroup(false);
    }
}
