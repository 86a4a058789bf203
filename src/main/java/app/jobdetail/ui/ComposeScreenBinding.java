/*
 * Adapts eight different composable screens and widgets to a single (Composer, Int) callback,
 * choosing the target by kind. Four untyped slots, owner, model, extra and callback, hold that
 * target's arguments and are cast to its types in the matching case. A slot filled with the wrong
 * type therefore fails with ClassCastException only when composed. flags reaches the target either
 * as a plain argument (kinds 0 and 1) or, OR-ed with 1, through updateChangedFlags. Three
 * constructors fill the slots in different argument orders, and only the last one fixes kind
 * itself.
 */
package app.jobdetail.ui;

import androidx.compose.runtime.Composer;

import app.candidate.coroutines.CandidateScreen;
import app.candidate.coroutines.FeedState;

import androidx.compose.runtime.internal.ComposableLambda;

import ui.modifier.chain.AlignmentSpec;
import androidx.compose.ui.Modifier;

import android.content.Context;

import com.lordazo.features.chatbot.domain.model.ChatBotMessage;
import com.lordazo.features.core.domain.model.Attachment;
import com.lordazo.features.core.domain.model.UIState;
import com.lordazo.features.settings.domain.model.Faq;
import com.lordazo.features.staffprofile.domain.model.StaffProfile;

import i4.n_2;

import app.navigation.NavigationClickAction;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;

import androidx.compose.material.ScaffoldState;

import app.navigation.routes.AttachmentViewerAction;

import app.ui3.ComposeHelpers;

import app.chatbot.ui.ChatBotUi;

import app.attachments4.AttachmentHelpers;

import app.staffprofile.phone.StaffProfileScreenKt;

import app.exec.AppScreens;

import app.ui.common.AppHelpers;

import kotlin.Function;

import t1.j;

import E1.g;

public final class ComposeScreenBinding implements Function2 {
    /**
     * Cases 0 to 6 each name one target. Every other value, negative ones included, takes the
     * attachment preview branch.
     */
    public final int kind;
    public final Object owner;
    public final Object model;
    public final Object extra;
    public final Object callback;
    public final int flags;

    /**
     * Argument order here is flags, then kind, then the four slots in the order owner, model,
     * extra, callback.
     */
    public ComposeScreenBinding(int i, int i2, Object obj, Object obj2, Object obj3, Object obj4) {
        this.flags = i;
        this.kind = i2;
        this.owner = obj;
        this.model = obj2;
        this.extra = obj3;
        this.callback = obj4;
    }

    /**
     * Every case except 2 reads the second argument with intValue and drops it, while case 2
     * ignores it entirely. Only the Composer from the first argument reaches the target.
     */
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                ScaffoldState screenContext = (ScaffoldState) this.owner;
                Faq faq = (Faq) this.model;
                AttachmentViewerAction attachmentViewerAction = (AttachmentViewerAction) this.extra;
                NavigationClickAction navigationClickAction = (NavigationClickAction) this.callback;
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                // Kind 0 passes a fixed value to updateChangedFlags rather than one built from
                // flags. flags goes to FaqScreen as its own argument.
                int updateChangedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(65);
                AppScreens.FaqScreen(screenContext, faq, this.flags, attachmentViewerAction, navigationClickAction, composer, updateChangedFlags);
                return Unit.INSTANCE;
            case 1:
                Modifier modifier2 = (Modifier) this.owner;
                g text = (g) this.model;
                Function2 function2 = (Function2) this.callback;
                Composer composer2 = (Composer) obj;
                ((Number) obj2).intValue();
                // Kind 1 likewise uses a fixed value. extra must hold a List and callback a
                // Function2.
                AppHelpers.AttachmentList(modifier2, text, this.flags, (List) this.extra, function2, composer2, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(4103));
                return Unit.INSTANCE;
            case 2:
                // Only the five-argument constructor fixes kind 2. It stores the Context in model
                // and the ScaffoldState in owner, matching these casts.
                CandidateScreen.content((Context) this.model, (ScaffoldState) this.owner, (FeedState) this.extra, (Mh.m_2) this.callback, (Composer) obj, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            case 3:
                Modifier modifier22 = (Modifier) this.owner;
                StaffProfile staffProfile = (StaffProfile) this.model;
                String str = (String) this.extra;
                Function1 function1 = (Function1) this.callback;
                Composer composer3 = (Composer) obj;
                ((Number) obj2).intValue();
                // Example: flags 6 becomes 7 after OR-ing with 1, and flags 7 stays 7, before
                // updateChangedFlags sees it.
                StaffProfileScreenKt.ShgContributionRow(modifier22, staffProfile, str, function1, composer3, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            case 4:
                UIState uIState = (UIState) this.owner;
                ComposableLambda composableLambda = (ComposableLambda) this.model;
                ComposableLambda composableLambda2 = (ComposableLambda) this.extra;
                Function4 function4 = (Function4) this.callback;
                Composer composer4 = (Composer) obj;
                ((Number) obj2).intValue();
                // Kind 4 expects a UIState in owner and ComposableLambda values in both model and
                // extra.
                ComposeHelpers.ErrorContent(uIState, composableLambda, composableLambda2, function4, composer4, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            case 5:
                Modifier modifier23 = (Modifier) this.owner;
                n_2 imageSource = (n_2) this.model;
                AlignmentSpec alignmentSpec = (AlignmentSpec) this.extra;
                j contentScale = (j) this.callback;
                Composer composer5 = (Composer) obj;
                ((Number) obj2).intValue();
                i4.AsyncImagePainterCall.b(modifier23, imageSource, alignmentSpec, contentScale, composer5, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            case 6:
                Modifier modifier24 = (Modifier) this.owner;
                Context context = (Context) this.model;
                ChatBotMessage.ChatBotMessageQuickAction chatBotMessageQuickAction = (ChatBotMessage.ChatBotMessageQuickAction) this.extra;
                Function1 function12 = (Function1) this.callback;
                Composer composer6 = (Composer) obj;
                ((Number) obj2).intValue();
                ChatBotUi.QuickActionButton(modifier24, context, chatBotMessageQuickAction, function12, composer6, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            default:
                // In this branch owner holds the Context, whereas kind 2 reads it from model.
                Context context2 = (Context) this.owner;
                Attachment attachment = (Attachment) this.model;
                Function1 function13 = (Function1) this.extra;
                Function0 function0 = (Function0) this.callback;
                Composer composer7 = (Composer) obj;
                ((Number) obj2).intValue();
                AttachmentHelpers.showAttachmentPreview(context2, attachment, function13, function0, composer7, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
        }
    }

    /**
     * Kind is the last argument. The callback slot receives a kotlin.Function value, which later cases cast
     * to their own function types.
     */
    public ComposeScreenBinding(Object obj, Object obj2, int i, Object obj3, Function function, int i2, int i3) {
        this.kind = i3;
        this.owner = obj;
        this.model = obj2;
        // In this constructor flags comes from the third argument.
        this.flags = i;
        this.extra = obj3;
        this.callback = function;
    }

    /**
     * Here flags is the last argument, and case 2 OR-es it with 1.
     */
    public ComposeScreenBinding(Context context, ScaffoldState screenContext, FeedState feedState, Mh.m_2 homeCallbacks, int i) {
        this.kind = 2;
        this.model = context;
        this.owner = screenContext;
        this.extra = feedState;
        this.callback = homeCallbacks;
        this.flags = i;
    }
}
