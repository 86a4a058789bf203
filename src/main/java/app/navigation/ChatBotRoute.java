/*
 * Names the chat bot navigation routes, each tied to the string returned by getValue, with
 * getEntries giving a list built once in declaration order.
 */
package app.navigation;

public enum ChatBotRoute {
    CHAT_BOT_ROUTE("CHAT_BOT"),
    CHAT_BOT("ChatBot"),
    CHAT_BOT_ROOM("ChatBotRoom");

    private static final kotlin.enums.EnumEntries ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());
    private final String value;

    ChatBotRoute(String value) {
        this.value = value;
    }

    public static kotlin.enums.EnumEntries getEntries() {
        return ENTRIES;
    }

    public final String getValue() {
        return this.value;
    }
}
