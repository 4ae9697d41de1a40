/*
 * Runs one of two jobs, chosen by which, using four untyped fields that are cast per case, so the
 * constructor's argument order must match the case. Case 0 delivers a load-completed event, as
 * built by notifyLoadCompleted. Any other value schedules an event: it looks up the transport
 * backend by the context's backend name, and if it is found, decorates the observer into an
 * EventInternal and runs a ScheduleEventTask inside the service's guard. A missing backend or an
 * exception is only logged as a warning.
 */
package app.loadevents;

import java.util.logging.Logger;

import backend.TransportBackend;
import listeners.EventCallback;
import scheduling.ScheduleEventTask;
import scheduling.ServiceImpl;
import transport.EventInternal;
import transport.OfferObserver;
import transport.TransportContext;

public final class EventRunnable implements Runnable {
    public final int which;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    public EventRunnable(Object first, Object second, Object third, Object fourth, int which) {
        this.which = which;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    @Override
    public final void run() {
        int which = this.which;
        Object fourth = this.fourth;
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;
        switch (which) {
            case 0:
                // Case 0 layout: first is the dispatcher, second the listener, third the load
                // info, fourth the load data.
                MediaEventListener.EventDispatcher eventDispatcher = (MediaEventListener.EventDispatcher) first;
                ((MediaEventListener) second).onLoadCompleted(eventDispatcher.windowIndex, eventDispatcher.mediaPeriodId, (BundleCompat) third, (CustomInfo2) fourth);
                return;
            default:
                // Non-zero layout: first the service, second the transport context, third the
                // callback, fourth the observer.
                ServiceImpl serviceImpl = (ServiceImpl) first;
                TransportContext transportContext = (TransportContext) second;
                EventCallback eventCallback = (EventCallback) third;
                OfferObserver offerObserver = (OfferObserver) fourth;
                Logger logger = ServiceImpl.LOGGER;
                // This null check runs before the try, so a null service throws out of run()
                // instead of being logged.
                serviceImpl.getClass();
                Logger logger2 = ServiceImpl.LOGGER;
                try {
                    TransportBackend transportBackend = serviceImpl.backendRegistry.get(transportContext.getBackendName());
                    if (transportBackend == null) {
                        String format = String.format("Transport backend '%s' is not registered", transportContext.b());
                        logger2.warning(format);
                        // the exception is only created, not thrown
                        new IllegalArgumentException(format);
                    } else {
                        EventInternal eventInternal = transportBackend.decorate(offerObserver);
                        serviceImpl.guard.runCriticalSection(new ScheduleEventTask(serviceImpl, transportContext, eventInternal));
                    }
                    // The callback is only null-checked here; neither path invokes it.
                    eventCallback.getClass();
                    return;
                } catch (Exception e2) {
                    // Failures from the lookup, decorate or critical section are reduced to a
                    // warning with the exception message.
                    logger2.warning("Error scheduling event " + e2.getMessage());
                    eventCallback.getClass();
                    return;
                }
        }
    }
}
