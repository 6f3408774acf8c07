// Compile-time stand-in for the Zendesk SDK (zendesk.configurations.Configuration), which the
// registry does not serve: the settings a Zendesk screen is shown with.
package zendesk.configurations;

public interface Configuration {
}
