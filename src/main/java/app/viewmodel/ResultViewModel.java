package app.viewmodel;

import androidx.lifecycle.i0_2;
import androidx.lifecycle.t_2;

import app.status.CardStatus;

public final class ResultViewModel extends i0_2 {

    /**
     * A single CardStatus holder, created with the view model and never replaced.
     */
    public final t_2<CardStatus> result = new t_2<>();

}
