package eq;

/** Host API implementation that drops the instance kept under an id. */
public class n0_2 implements k_2.t_2 {
    public final java.util.Map<Long, Object> instances = new java.util.HashMap<>();

    public void a(long instanceId) {
        instances.remove(instanceId);
    }
}
