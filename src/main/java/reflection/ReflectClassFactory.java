package reflection;

import kotlin.reflect.jvm.internal.impl.descriptors.runtime.components.ReflectKotlinClass;

/** kotlin-reflect's reader of a loaded class's Kotlin header; null for a class without one. */
public final class ReflectClassFactory {
    private ReflectClassFactory() {
    }

    public static ReflectKotlinClass create(Class<?> klass) {
        return ReflectKotlinClass.Factory.create(klass);
    }
}
