/*
 * ViewModel exposing one MutableLiveData of ZoneListState, created once per ViewModel and kept
 * across configuration changes.
 */
package app.viewmodel2;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import app.partition.model.ZoneListState;

public final class StateViewModel extends ViewModel {

    public final MutableLiveData<ZoneListState> result = new MutableLiveData<>();
}
