/*
 * Copies an attachment's name into a Compose mutable state and then launches a coroutine on the
 * held scope. The kind field chooses the coroutine that is launched: kind 0 launches a
 * ReloadCoroutine and any other kind launches a StateObserver, and both are built from the stored
 * coordinate state. Both branches follow the same order: read the name, write it to the state,
 * then launch.
 */
package app.compose.screens;

import androidx.compose.runtime.MutableState;

import app.compose.screens.StateObserver;
import app.coroutines.CoroutineLauncher;
import app.coroutines.CoroutineScopeHolder;
import app.screen.CoordinateState;

import com.lordazo.features.core.domain.model.Attachment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class AttachmentNameAction implements Function0 {
    public final int kind;
    public final Attachment attachment;
    public final CoroutineScopeHolder scope;
    public final MutableState nameState;
    public final CoordinateState launcher;

    /**
     * The parameter names do not match the fields they fill: the MutableState named launcher is
     * stored in nameState, and the CoordinateState named nameState is stored in launcher.
     */
    public AttachmentNameAction(Attachment attachment, CoroutineScopeHolder scope, MutableState launcher, CoordinateState nameState, int kind) {
        this.kind = kind;
        this.attachment = attachment;
        this.scope = scope;
        this.nameState = launcher;
        this.launcher = nameState;
    }

    @Override
    public Object invoke() {
        switch (this.kind) {
            case 0: {
                Attachment attachment = this.attachment;
                String name = attachment.getName();
                MutableState nameState = this.nameState;
                // The name is written before the coroutine is created, so the state already holds
                // it by the time the launch call is made.
                nameState.setValue(name);
                CoordinateState launcher = this.launcher;
                ReloadCoroutine coroutine = new ReloadCoroutine(launcher, null);
                CoroutineScopeHolder scope = this.scope;
                // Both branches pass the same scope and the same null, null, 3 arguments; only the
                // coroutine object differs.
                CoroutineLauncher.launch(scope, null, null, coroutine, 3);
                return Unit.INSTANCE;
            }
            // Any kind other than 0 takes this branch, including negative values.
            default: {
                Attachment attachment = this.attachment;
                String name = attachment.getName();
                MutableState nameState = this.nameState;
                nameState.setValue(name);
                CoordinateState launcher = this.launcher;
                StateObserver observer = new StateObserver(launcher, null);
                CoroutineScopeHolder scope = this.scope;
                CoroutineLauncher.launch(scope, null, null, observer, 3);
                return Unit.INSTANCE;
            }
        }
    }
}
