// Stand-in for the AndroidX data-binding runtime (androidx.databinding), which the app's
// hand-written binding classes (app/databinding) extend: the component handed to bindings; the
// app defines no binding adapters that need one.
package androidx.databinding;

public interface DataBindingComponent {
}
