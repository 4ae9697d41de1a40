package app.dispatch2;

// Not used here: names the file of `succeeded` (ResultKt.kt), which CallbackDispatcher reads, for the
// error snapshot's file list.
import com.caldeto.tc2.core.data.model.ResultKt;

/** Builds one component from the container it is registered in (a component factory). */
public interface f_2<T> {
    T d(w_2 container);
}
