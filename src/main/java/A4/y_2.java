package A4;

/**
 * A message to send: a = uid, b = type, c = title, d = text, e = raw payload, f = session id,
 * g = the sending application.
 */
public final class y_2 {
    public final Object a;
    public final String b;
    public final String c;
    public final String d;
    public final Object e;
    public final String f;
    public final Application g;

    public y_2(Object a, String b, String c, String d, Object e, String f, Application g) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
    }

    /** The sending application; b is its key. */
    public static final class Application {
        public final String b;

        public Application(String b) {
            this.b = b;
        }
    }
}
