package eq;

/** Host API implementation that drops the instance kept under an id. */
public class InstanceManagerHostApiImpl implements WebViewMessages.InstanceManagerHostApi {
    public final java.util.Map<Long, Object> instances = new java.util.HashMap<>();

    public void release(long instanceId) {
        instances.remove(instanceId);
    }
}
