package app.ui.sorting;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function4;

/**
 * ContentComposables' loading row, which exists nowhere under this name: the lists' placeholder row
 * (a skeleton row and a divider), app.attendance.ui.PlaceholderItem, which it hands on to.
 */
public final class PlaceholderItem implements Function4 {
    public static final PlaceholderItem instance = new PlaceholderItem();

    @Override
    public final Object invoke(Object scope, Object index, Object composer, Object changed) {
        app.attendance.ui.PlaceholderItem.INSTANCE.invoke((LazyItemScope) scope, ((Number) index).intValue(), (Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }
}
