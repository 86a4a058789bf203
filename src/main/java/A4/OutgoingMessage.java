package A4;

/**
 * A message to send: its uid, type, title, text, raw payload, session id and the sending
 * application.
 */
public final class OutgoingMessage {
    public final Object uid;
    public final String type;
    public final String title;
    public final String text;
    public final Object raw;
    public final String sessionId;
    public final Application application;

    public OutgoingMessage(Object uid, String type, String title, String text, Object raw, String sessionId, Application application) {
        this.uid = uid;
        this.type = type;
        this.title = title;
        this.text = text;
        this.raw = raw;
        this.sessionId = sessionId;
        this.application = application;
    }

    /** The sending application, by its key. */
    public static final class Application {
        public final String key;

        public Application(String key) {
            this.key = key;
        }
    }
}
