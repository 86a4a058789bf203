package app.form;

import androidx.compose.runtime.MutableState;

import app.navigation.routes.NavActionHandler;
import app.types.FormMode;

import com.lordazo.features.core.domain.model.UIState;
import com.lordazo.features.form.domain.model.Form;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The forms screens' clicks. Kind 0 is the forms list's New button: with a single form to start
 * from, it opens that form to be filled in (ADD) through the navigator; otherwise it opens the list
 * of forms to pick from. Kind 2 is the form screen's retry: it loads the form of the given id, in
 * the given mode, again.
 */
public final class ClickActionLambda implements Function0<Unit> {
    private final int kind;
    private final Object first;
    private final Object second;
    private final Object third;

    public ClickActionLambda(Object first, Object second, Object third, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public Unit invoke() {
        if (kind == 2) {
            // Kind 2 is the form screen's retry after its load failed: the form is loaded again.
            RerouteViewModel viewModel = (RerouteViewModel) first;
            viewModel.loadSubmissions((String) second, FormMode.ADD.getValue().equals(third));
            return Unit.INSTANCE;
        }
        Function0 openFormList = (Function0) first;
        NavActionHandler navigator = (NavActionHandler) second;
        List forms = (List) ((UIState) ((MutableState) third).getValue()).getData();
        if (forms != null && forms.size() == 1) {
            navigator.invoke(((Form.FormList) forms.get(0)).getId(), FormMode.ADD.getValue());
        } else {
            openFormList.invoke();
        }
        return Unit.INSTANCE;
    }
}
