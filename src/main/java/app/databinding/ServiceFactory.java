/*
 * Serves two uses through the same five Object fields: one constructor stores row views and the
 * other stores providers. get() asks each provider in turn, casts each result and builds a new
 * TaskScheduler from the five values.
 */
package app.databinding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.caldeto.tc2.customviews.TCTextView;

import java.util.concurrent.Executor;

import backends.BackendLookup;
import events.EventStorage;
import factories.InstanceFactory;
import planning.WorkPlannerProvider;
import providers.InstanceProvider;
import scheduling.TaskScheduler;
import sync.SyncGuard;
import work.WorkPlanner;

/**
 * Holds either the views of a row layout or the providers that {@link #get()} uses
 * to build a {@link TaskScheduler}.
 */
public final class ServiceFactory implements InstanceFactory {
    public final Object root;
    public final Object title;
    public final Object button;
    public final Object icon;
    public final Object desc;

    public ServiceFactory(ConstraintLayout root,
                          TCTextView title,
                          ImageView button,
                          TCTextView icon,
                          TextView desc )
    {
        this.root = root;
        this.title = title;
        this.button = button;
        this.icon = icon;
        this.desc = desc;
    }

    /**
     * Field names follow the view constructor. Here root holds the executor provider, title the
     * backends provider, icon the work planner provider, button the event storage provider and
     * desc the sync guard provider.
     */
    public ServiceFactory(InstanceProvider executorProvider,
                          InstanceProvider backendsProvider,
                          WorkPlannerProvider workPlannerProvider,
                          InstanceProvider eventStorageProvider,
                          InstanceProvider syncGuardProvider)
    {
        this.root = executorProvider;
        this.title = backendsProvider;
        this.icon = workPlannerProvider;
        this.button = eventStorageProvider;
        this.desc = syncGuardProvider;
    }

    @Override
    public final Object get() {
        // get() works only on an instance built with the provider constructor; on one built from
        // views, the cast to InstanceProvider throws ClassCastException. Each call asks every
        // provider again, in this order.
        Executor executor = (Executor) ((InstanceProvider) root).get();
        BackendLookup backends = (BackendLookup) ((InstanceProvider) title).get();
        WorkPlanner workPlanner = (WorkPlanner) ((InstanceProvider) icon).get();
        EventStorage eventStorage = (EventStorage) ((InstanceProvider) button).get();
        SyncGuard syncGuard = (SyncGuard) ((InstanceProvider) desc).get();
        return new TaskScheduler(executor, backends, workPlanner, eventStorage, syncGuard);
    }
}
