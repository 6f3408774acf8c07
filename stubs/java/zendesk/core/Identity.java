// Compile-time stand-in for the Zendesk SDK (zendesk.core.Identity), which the registry does not serve.
package zendesk.core;

public interface Identity {
}
