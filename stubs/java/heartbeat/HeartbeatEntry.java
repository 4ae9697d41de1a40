// Stand-in for Firebase's heartbeat internals (the SDK reports which of its agents ran on which
// days; no registry version fits this build): one agent and the dates it was seen.
package heartbeat;

import java.util.ArrayList;
import java.util.List;

public class HeartbeatEntry {
    private final String agent;
    private final List<String> dates;

    public HeartbeatEntry(String agent, List<String> dates) {
        this.agent = agent;
        this.dates = new ArrayList<>(dates);
    }

    public String getAgent() {
        return agent;
    }

    public List<String> getDates() {
        return dates;
    }
}
