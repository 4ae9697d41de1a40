// Stand-in for an internal class of the Helpshift help SDK (no registry serves it; its app-facing
// part is copied in app/faq and app/helpshift/sdk): what loads the help center's web resources.
package loader;

public interface ResourceLoader {
}
