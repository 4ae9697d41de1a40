/*
 * ViewModel exposing one MutableLiveData of CardStatus, which is empty until a value is set.
 */
package app.viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import app.status.CardStatus;

public final class ResultViewModel extends ViewModel {

    public final MutableLiveData<CardStatus> result = new MutableLiveData<>();

}
