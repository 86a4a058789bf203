/*
 * Callback that takes a Boolean, writes it into one of two agreement flags on the held
 * CandidateProfile, then hands that same profile to the ChatActionHandler. The kind field picks
 * which flag is written.
 */
package app.candidate.declaration;

import app.attachments2.ChatActionHandler;

import com.lordazo.features.candidatecore.domain.model.CandidateProfile;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ProfileFlagSetter implements Function1 {
    /**
     * 0 selects the declaration-and-terms flag; any other number selects the terms-and-conditions
     * flag.
     */
    public final int kind;
    public final CandidateProfile profile;
    public final ChatActionHandler handler;

    public ProfileFlagSetter(CandidateProfile candidateProfile, ChatActionHandler chatActionHandler, int i) {
        this.kind = i;
        this.profile = candidateProfile;
        this.handler = chatActionHandler;
    }

    @Override
    public final Object invoke(Object obj) {
        // Unboxing throws for a null or non-Boolean argument before any flag changes.
        boolean z = ((Boolean) obj).booleanValue();
        switch (this.kind) {
            case 0:
                this.profile.setAgreeToDeclarationAndTerms(z);
                this.handler.invoke(this.profile);
                break;
            default:
                this.profile.setAgreeToTermsAndConditions(z);
                this.handler.invoke(this.profile);
                break;
        }
        return Unit.INSTANCE;
    }
}
