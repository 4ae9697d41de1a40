package app.viewmodel2;

import androidx.lifecycle.i0_2;
import androidx.lifecycle.t_2;

import app.partition.model.ZoneListState;

public final class StateViewModel extends i0_2 {

    /**
     * Public and final, so observers share one live-data instance that is never replaced.
     */
    public final t_2<ZoneListState> result = new t_2<>();
}
