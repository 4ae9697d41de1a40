// Stand-in for an internal of Google's data transport runtime (the analytics event scheduler,
// whose factory R8 merged into app.databinding.ServiceFactory): finds the backend that uploads a kind of event.
package backends;

public interface BackendLookup {
}
