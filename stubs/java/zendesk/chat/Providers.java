// Stand-in for Zendesk Chat (not served): only the members the app calls.
package zendesk.chat;

public interface Providers {
    PushNotificationsProvider pushNotificationsProvider();
}
