/*
 * Captures the arguments of one of four composable calls, a section title, the sub-sections of an
 * application section, an associate card or the FendaZa content, and makes the call when Compose
 * invokes it with a composer. Each constructor fixes kind and stores its values in data, extra and
 * handler, whose types differ per kind, and invoke casts them back in the matching branch. Every
 * branch sets bit 0 of changedFlags before updateChangedFlags and passes flag through unchanged.
 */
package app.ui.compose3;

import androidx.compose.runtime.Composer;
import app.candidate.ui.SectionComposables;
import app.navigation.routes.SearchOrAnswerAction;
import app.selvilin.ui.FendaZaScreen;
import app.ui.recompose.ComposableLambda;
import app.ui.support.AppHelpers;
import app.util3.AppHelpersKt;

import androidx.compose.ui.Modifier;

import com.lordazo.features.candidateapplyjob.domain.model.CandidateApplicationManagement;
import com.lordazo.features.core.domain.model.FendaZa;
import com.lordazo.features.teltalor.domain.model.MyAssociate;

import java.util.Map;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SwitchableContentLambda implements Function2 {
    /**
     * 0 section title, 1 sub-sections, 2 associate card, 3 FendaZa content; 3 and any unmatched
     * value reach the default branch.
     */
    public final int kind;
    public final Object data;
    public final boolean flag;
    public final Object extra;
    /**
     * Typed as kotlin.Function so one field can hold a ComposableLambda, a SearchOrAnswerAction or
     * a Function1, depending on kind.
     */
    public final Function handler;
    public final int changedFlags;

    public SwitchableContentLambda(boolean flag, Map answers, CandidateApplicationManagement.Section section, SearchOrAnswerAction action, int changedFlags) {
        this.kind = 1;
        this.flag = flag;
        this.data = answers;
        this.extra = section;
        this.handler = action;
        this.changedFlags = changedFlags;
    }

    public SwitchableContentLambda(Modifier modifier, FendaZa.RequestDetails details, boolean flag, Function1 onApply, Function1 onDismiss, int changedFlags) {
        this.kind = 3;
        this.data = details;
        this.flag = flag;
        this.extra = onApply;
        this.handler = onDismiss;
        this.changedFlags = changedFlags;
    }

    public SwitchableContentLambda(Modifier modifier, String title, boolean flag, ComposableLambda content, int changedFlags) {
        this.kind = 0;
        this.data = modifier;
        this.extra = title;
        this.flag = flag;
        this.handler = content;
        this.changedFlags = changedFlags;
    }

    public SwitchableContentLambda(MyAssociate associate, boolean flag, Function1 onSelect, Function1 onAction, int changedFlags) {
        this.kind = 2;
        this.data = associate;
        this.flag = flag;
        this.extra = onSelect;
        this.handler = onAction;
        this.changedFlags = changedFlags;
    }

    /**
     * No branch passes a defaults mask; each call ends with the composer and the marked changed
     * mask, except renderSubSections, which takes them first.
     */
    @Override
    public Object invoke(Object composerArg, Object changed) {
        Composer composer;
        Modifier modifier;
        String title;
        boolean bold;
        ComposableLambda content;
        int flags;
        int recompositionMark;
        switch (kind) {
            // Kind 0 is built from a Modifier, a title and a ComposableLambda that SectionTitle
            // receives as its content.
            case 0: {
                modifier = (Modifier)this.data;
                title = (String)this.extra;
                bold = this.flag;
                content = (ComposableLambda)this.handler;
                composer = (Composer)composerArg;
                ((Integer)changed).intValue();
                // Sets bit 0 of the captured mask, so 8 goes in as 9; the same step appears in
                // each branch.
                recompositionMark = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                AppHelpersKt.SectionTitle(modifier, title, bold, content, composer, recompositionMark);
                return Unit.INSTANCE;
            }
            case 1: {
                Map answers = (Map)this.data;
                CandidateApplicationManagement.Section section = (CandidateApplicationManagement.Section)this.extra;
                SearchOrAnswerAction action = (SearchOrAnswerAction)this.handler;
                composer = (Composer)composerArg;
                ((Integer)changed).intValue();
                // renderSubSections takes its arguments in a different order from the fields: mask
                // and composer first, then section, action, answers and finally flag.
                SectionComposables.renderSubSections(androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), composer, section, action, answers, this.flag);
                return Unit.INSTANCE;
            }
            case 2: {
                MyAssociate associate = (MyAssociate)this.data;
                Function1<MyAssociate, Unit> onSelect = (Function1)this.extra;
                Function1 onAction = (Function1)this.handler;
                composer = (Composer)composerArg;
                ((Integer)changed).intValue();
                flags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                AppHelpers.AssociateCard(associate, this.flag, onSelect, onAction, composer, flags);
                return Unit.INSTANCE;
            }
            // Handles kind 3 and any unmatched kind, so data must hold a RequestDetails and extra
            // and handler the two Function1 callbacks.
            default: {
                FendaZa.RequestDetails details = (FendaZa.RequestDetails)this.data;
                Function1 onApply = (Function1)this.extra;
                Function1 onDismiss = (Function1)this.handler;
                composer = (Composer)composerArg;
                ((Integer)changed).intValue();
                recompositionMark = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                FendaZaScreen.FendaZaContent(details, this.flag, onApply, onDismiss, composer, recompositionMark);
                return Unit.INSTANCE;
            }
        }
    }
}
