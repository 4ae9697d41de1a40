// Stand-in for an internal of Google's data transport runtime (the analytics event scheduler,
// whose factory R8 merged into app.databinding.ServiceFactory): supplies one instance on demand.
package providers;

public interface InstanceProvider {
    Object get();
}
