// Stand-in for an internal of Google's data transport runtime (the analytics event scheduler,
// whose factory R8 merged into app.databinding.ServiceFactory): plans the uploads of stored events.
package work;

public interface WorkPlanner {
}
