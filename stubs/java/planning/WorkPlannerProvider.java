// Stand-in for an internal of Google's data transport runtime (the analytics event scheduler,
// whose factory R8 merged into app.databinding.ServiceFactory): supplies the work planner.
package planning;

import providers.InstanceProvider;

public interface WorkPlannerProvider extends InstanceProvider {
}
