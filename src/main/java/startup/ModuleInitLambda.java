package startup;

import java.util.Locale;
import kotlin.jvm.functions.Function0;

/** Gives the device's default locale, read when invoked. */
public final class ModuleInitLambda implements Function0<Locale> {
    public static final ModuleInitLambda INSTANCE = new ModuleInitLambda();

    @Override
    public Locale invoke() {
        return Locale.getDefault();
    }
}
