package Tf;

public abstract class q_2 {
    /**
     * Flag indicating if the current platform is a browser.
     */
    public static final boolean a;
    /**
     * Flag indicating if the current platform is Node.js.
     */
    public static final boolean b;
    /**
     * Flag indicating if the current environment is in development mode, based on the
     * "io.ktor.development" system property.
     */
    public static final boolean c;

    static {
        // The platform is fixed to Jvm, so a and b are always false.
        p_2 platform = p_2.Jvm;
        a = platform == p_2.Browser;
        b = platform == p_2.Node;
        String value = System.getProperty("io.ktor.development");
        // Development mode is on only when the property is "true", ignoring case. A missing
        // property or any other value gives false.
        c = value != null && Boolean.parseBoolean(value);
    }
}
