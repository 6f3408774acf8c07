// Stand-in for Zendesk Chat (not served): only the members the app calls. Chat is never initialised here,
// so it has no providers and the app skips its chat push registration.
package zendesk.chat;

public final class Chat {
    public static final Chat INSTANCE = new Chat();

    private Providers providers;

    private Chat() {
    }

    /** The chat's providers, or null before the chat is initialised. */
    public Providers providers() {
        return providers;
    }
}
