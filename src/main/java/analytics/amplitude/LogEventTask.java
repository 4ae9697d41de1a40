/*
 * Carries one event's type, property objects and timestamp to the log thread, and hands them
 * unchanged to the client's logEvent when run unless the client has no API key.
 */
package analytics.amplitude;

import org.json.JSONObject;

public final class LogEventTask implements Runnable {
    public final AmplitudeClient client;
    public final String eventType;
    public final JSONObject apiProperties;
    public final JSONObject eventProperties;
    public final JSONObject userProperties;
    public final JSONObject groups;
    public final JSONObject groupProperties;
    public final long timestamp;
    public final  boolean isIdentify;
    public final boolean outOfSession;

    public LogEventTask(AmplitudeClient client, String eventType, JSONObject apiProperties, JSONObject eventProperties, JSONObject userProperties, JSONObject groups, JSONObject groupProperties, long timestamp, boolean outOfSession) {
        this.client = client;
        this.eventType = eventType;
        this.apiProperties = apiProperties;
        this.eventProperties = eventProperties;
        this.userProperties = userProperties;
        this.groups = groups;
        this.groupProperties = groupProperties;
        this.timestamp = timestamp;
        // isIdentify has no constructor parameter, so every task built here logs a non-identify
        // event.
        this.isIdentify = false;
        this.outOfSession = outOfSession;
    }

    @Override
    public final void run() {
        final AmplitudeClient client = this.client;
        // With no API key the event is dropped without logging or error.
        if (AmplitudeUtils.isEmptyString(client.apiKey)) {
            return;
        }

        // Uses the timestamp given at construction, not the time the task runs.
        client.logEvent(this.eventType, apiProperties, eventProperties, userProperties, groups, groupProperties, timestamp, isIdentify, outOfSession);
    }
}
