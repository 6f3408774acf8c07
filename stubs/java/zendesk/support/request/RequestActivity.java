// Compile-time stand-in for the Zendesk Support SDK (zendesk.support.request.RequestActivity),
// which the registry does not serve. Only builder() is called: it makes the request configuration.
package zendesk.support.request;

public final class RequestActivity {
    private RequestActivity() {
    }

    public static RequestConfiguration.Builder builder() {
        return new RequestConfiguration.Builder();
    }
}
