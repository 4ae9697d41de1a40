/*
 * On invoke, casts its argument to SessionEventData without reading it, queues an event via
 * logEventAsync with a null first argument and the current time, and returns wq.p_2.a.
 */
package analytics.amplitude;

import hr.l_2;
import logging.Logger2;
import tracking.SessionEventData;

public final class SessionStartCallback implements l_2 {
    public final AmplitudeClient client;

    public SessionStartCallback(AmplitudeClient client) {
        this.client = client;
    }

    @Override
    public final Object invoke(Object o) {
        SessionEventData event = (SessionEventData) o;
        AmplitudeClient client = this.client;
        client.logEventAsync(null, Logger2.copyProperties(null), Logger2.copyProperties(null), System.currentTimeMillis());

        return wq.p_2.a;
    }

}
