// Stand-in for an internal of Google's data transport runtime (the analytics event scheduler,
// whose factory R8 merged into app.databinding.ServiceFactory): stores events until they are uploaded.
package events;

public interface EventStorage {
}
