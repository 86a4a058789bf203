/*
 * The chosen position arrives as a boxed Integer. invoke turns the store's available roles into a
 * List and picks the role at that position. It writes the role into the SessionStore as both the
 * active and the previous login role, and only after both writes calls the two callbacks. The role
 * list is rebuilt from the store on every call, so the index is read against the roles the store
 * holds at that moment. Every kind runs identical code, so kind does not change the outcome.
 */
package app.claims;

import java.util.List;

import app.attachment.SessionStore;
import kotlin.collections.CollectionsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

// Switches the session to the role at the selected index, then runs both callbacks.
public final class ItemSelectListener implements Function1 {
    /**
     * Chooses the switch case; cases 0 to 6 and default hold the same body, so any int gives the
     * same result.
     */
    public final int kind;
    /**
     * Read for the role list and written with the selection within the same call.
     */
    public final SessionStore scope;
    /**
     * Runs first once the store is updated, followed by onDone.
     */
    public final Function0 onChanged;
    public final Function0 onDone;

    public ItemSelectListener(SessionStore sessionStore, Function0 changedAction, Function0 doneAction, int k) {
        this.kind = k;
        this.scope = sessionStore;
        this.onChanged = changedAction;
        this.onDone = doneAction;
    }

    @Override
    public final Object invoke(Object obj) {
        // Unboxing makes a null argument throw NullPointerException, and a non-Integer throws
        // ClassCastException.
        int index = (Integer) obj;
        switch (this.kind) {
            case 0: {
                SessionStore session = this.scope;
                Function0 onStringChanged = this.onChanged;
                Function0 onActionDone = this.onDone;
                // toList yields an indexable List in the roles' iteration order. The index must
                // lie in 0 to size minus 1, or get throws IndexOutOfBoundsException, and an empty
                // role list rejects every index. Example: with three roles, index 2 picks the
                // third and index 3 throws.
                List roles = CollectionsKt.toList((Iterable) session.getAvailableRoles());
                // The same element becomes both the active role and the previous login role; each
                // element must be a String or the cast fails.
                session.setActiveRole((String) roles.get(index));
                session.setPreviousLoginRole((String) roles.get(index));
                // Both callbacks run after both writes, so the store already holds the new role
                // when they run; onChanged runs before onDone.
                onStringChanged.invoke();
                onActionDone.invoke();
                return Unit.INSTANCE;
            }
            case 1: {
                SessionStore session = this.scope;
                Function0 onStringChanged = this.onChanged;
                Function0 onActionDone = this.onDone;
                List roles = CollectionsKt.toList((Iterable) session.getAvailableRoles());
                session.setActiveRole((String) roles.get(index));
                session.setPreviousLoginRole((String) roles.get(index));
                onStringChanged.invoke();
                onActionDone.invoke();
                return Unit.INSTANCE;
            }
            case 2: {
                SessionStore session = this.scope;
                Function0 onStringChanged = this.onChanged;
                Function0 onActionDone = this.onDone;
                List roles = CollectionsKt.toList((Iterable) session.getAvailableRoles());
                session.setActiveRole((String) roles.get(index));
                session.setPreviousLoginRole((String) roles.get(index));
                onStringChanged.invoke();
                onActionDone.invoke();
                return Unit.INSTANCE;
            }
            case 3: {
                SessionStore session = this.scope;
                Function0 onStringChanged = this.onChanged;
                Function0 onActionDone = this.onDone;
                List roles = CollectionsKt.toList((Iterable) session.getAvailableRoles());
                session.setActiveRole((String) roles.get(index));
                session.setPreviousLoginRole((String) roles.get(index));
                onStringChanged.invoke();
                onActionDone.invoke();
                return Unit.INSTANCE;
            }
            case 4: {
                SessionStore session = this.scope;
                Function0 onStringChanged = this.onChanged;
                Function0 onActionDone = this.onDone;
                List roles = CollectionsKt.toList((Iterable) session.getAvailableRoles());
                session.setActiveRole((String) roles.get(index));
                session.setPreviousLoginRole((String) roles.get(index));
                onStringChanged.invoke();
                onActionDone.invoke();
                return Unit.INSTANCE;
            }
            case 5: {
                SessionStore session = this.scope;
                Function0 onStringChanged = this.onChanged;
                Function0 onActionDone = this.onDone;
                List roles = CollectionsKt.toList((Iterable) session.getAvailableRoles());
                session.setActiveRole((String) roles.get(index));
                session.setPreviousLoginRole((String) roles.get(index));
                onStringChanged.invoke();
                onActionDone.invoke();
                return Unit.INSTANCE;
            }
            case 6: {
                SessionStore session = this.scope;
                Function0 onStringChanged = this.onChanged;
                Function0 onActionDone = this.onDone;
                List roles = CollectionsKt.toList((Iterable) session.getAvailableRoles());
                session.setActiveRole((String) roles.get(index));
                session.setPreviousLoginRole((String) roles.get(index));
                onStringChanged.invoke();
                onActionDone.invoke();
                return Unit.INSTANCE;
            }
            // Same body as cases 0 to 6, reached by any kind above 6 or below 0.
            default: {
                SessionStore session = this.scope;
                Function0 onStringChanged = this.onChanged;
                Function0 onActionDone = this.onDone;
                List roles = CollectionsKt.toList((Iterable) session.getAvailableRoles());
                session.setActiveRole((String) roles.get(index));
                session.setPreviousLoginRole((String) roles.get(index));
                onStringChanged.invoke();
                onActionDone.invoke();
                return Unit.INSTANCE;
            }
        }
    }
}
