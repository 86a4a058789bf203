/*
 * Names the chat navigation routes, from the graph route to the room, contact, details and profile
 * screens, each tied to the string returned by getValue.
 */
package app.navigation;

public enum ChatRoute {
    CHAT_ROUTE("CHAT"),
    CHAT_ROOM("ChatRoom"),
    CHAT_CONTACT("ChatContact"),
    CHAT_DETAILS("ChatDetails"),
    CHAT_PROFILE("ChatProfile"),
    CHAT_GROUP_PROFILE("ChatGroupProfile");

    private static final kotlin.enums.EnumEntries ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());
    private final String value;

    ChatRoute(String value) {
        this.value = value;
    }

    public static kotlin.enums.EnumEntries getEntries() {
        return ENTRIES;
    }

    public final String getValue() {
        return this.value;
    }
}
