package app.roster.calendar;

import app.attachment.SessionStore;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Turns a clicked list index into a role. Every kind runs the same steps, so kind only tells
 * instances apart.
 */
public final class ShiftItemSelectAction implements Function1 {

    public final int kind;
    public final SessionStore session;
    public final Function0 onItemSelected;
    public final Function0 onDone;

    public ShiftItemSelectAction(SessionStore session, Function0 onItemSelected, Function0 onDone, int i) {
        this.kind = i;
        this.session = session;
        this.onItemSelected = onItemSelected;
        this.onDone = onDone;
    }

    @Override
    public Object invoke(Object obj) {
        switch (kind) {
            case 0:
                // obj must be a Number. It indexes the list built below and must lie from 0 to
                // size - 1, else get throws IndexOutOfBoundsException.
                int it = ((Number) obj).intValue();
                SessionStore sessionState = this.session;
                Iterable set = (Iterable) sessionState.getRoles();
                // The list is rebuilt from getRoles() on each call, so an index stays meaningful
                // only while the role collection and its iteration order match what the caller
                // showed.
                List roles = kotlin.collections.CollectionsKt.toList(set);

                // Every role must be a String, otherwise the cast throws ClassCastException.
                String selectedRole = (String) roles.get(it);
                // The same role becomes both selected and active, in this order, before any
                // callback runs.
                sessionState.setSelectedRole(selectedRole);
                sessionState.setActiveRole(selectedRole);

                // onItemSelected runs before onDone, and both see the updated role.
                this.onItemSelected.invoke();
                this.onDone.invoke();

                return Unit.INSTANCE;
            case 1:
                int it2 = ((Number) obj).intValue();
                SessionStore sessionState2 = this.session;
                Iterable set2 = (Iterable) sessionState2.getRoles();
                List roles2 = kotlin.collections.CollectionsKt.toList(set2);

                String selectedRole2 = (String) roles2.get(it2);
                sessionState2.setSelectedRole(selectedRole2);
                sessionState2.setActiveRole(selectedRole2);

                this.onItemSelected.invoke();
                this.onDone.invoke();

                return Unit.INSTANCE;
            case 2:
                int it3 = ((Number) obj).intValue();
                SessionStore sessionState3 = this.session;
                Iterable set3 = (Iterable) sessionState3.getRoles();
                List roles3 = kotlin.collections.CollectionsKt.toList(set3);

                String selectedRole3 = (String) roles3.get(it3);
                sessionState3.setSelectedRole(selectedRole3);
                sessionState3.setActiveRole(selectedRole3);

                this.onItemSelected.invoke();
                this.onDone.invoke();

                return Unit.INSTANCE;
            case 3:
                int it4 = ((Number) obj).intValue();
                SessionStore sessionState4 = this.session;
                Iterable set4 = (Iterable) sessionState4.getRoles();
                List roles4 = kotlin.collections.CollectionsKt.toList(set4);

                String selectedRole4 = (String) roles4.get(it4);
                sessionState4.setSelectedRole(selectedRole4);
                sessionState4.setActiveRole(selectedRole4);

                this.onItemSelected.invoke();
                this.onDone.invoke();

                return Unit.INSTANCE;
            case 4:
                int it5 = ((Number) obj).intValue();
                SessionStore sessionState5 = this.session;
                Iterable set5 = (Iterable) sessionState5.getRoles();
                List roles5 = kotlin.collections.CollectionsKt.toList(set5);

                String selectedRole5 = (String) roles5.get(it5);
                sessionState5.setSelectedRole(selectedRole5);
                sessionState5.setActiveRole(selectedRole5);

                this.onItemSelected.invoke();
                this.onDone.invoke();

                return Unit.INSTANCE;
            case 5:
                int it6 = ((Number) obj).intValue();
                SessionStore sessionState6 = this.session;
                Iterable set6 = (Iterable) sessionState6.getRoles();
                List roles6 = kotlin.collections.CollectionsKt.toList(set6);

                String selectedRole6 = (String) roles6.get(it6);
                sessionState6.setSelectedRole(selectedRole6);
                sessionState6.setActiveRole(selectedRole6);

                this.onItemSelected.invoke();
                this.onDone.invoke();

                return Unit.INSTANCE;
            case 6:
                int it7 = ((Number) obj).intValue();
                SessionStore sessionState7 = this.session;
                Iterable set7 = (Iterable) sessionState7.getRoles();
                List roles7 = kotlin.collections.CollectionsKt.toList(set7);

                String selectedRole7 = (String) roles7.get(it7);
                sessionState7.setSelectedRole(selectedRole7);
                sessionState7.setActiveRole(selectedRole7);

                this.onItemSelected.invoke();
                this.onDone.invoke();

                return Unit.INSTANCE;
            case 7:
                int it8 = ((Number) obj).intValue();
                SessionStore sessionState8 = this.session;
                Iterable set8 = (Iterable) sessionState8.getRoles();
                List roles8 = kotlin.collections.CollectionsKt.toList(set8);

                String selectedRole8 = (String) roles8.get(it8);
                sessionState8.setSelectedRole(selectedRole8);
                sessionState8.setActiveRole(selectedRole8);

                this.onItemSelected.invoke();
                this.onDone.invoke();

                return Unit.INSTANCE;
            // Any kind other than 0 to 7 does the same as the cases above.
            default:
                int it9 = ((Number) obj).intValue();
                SessionStore sessionState9 = this.session;
                Iterable set9 = (Iterable) sessionState9.getRoles();
                List roles9 = kotlin.collections.CollectionsKt.toList(set9);

                String selectedRole9 = (String) roles9.get(it9);
                sessionState9.setSelectedRole(selectedRole9);
                sessionState9.setActiveRole(selectedRole9);

                this.onItemSelected.invoke();
                this.onDone.invoke();

                return Unit.INSTANCE;
        }
    }


}
