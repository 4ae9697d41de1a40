package app.home2;

import androidx.lifecycle.Observer;

import com.caldeto.tc2.core.data.model.Result;

/** Observes a live result (success or error) of a repository call. */
public interface ResultObserver extends Observer<Result<?>> {
}
