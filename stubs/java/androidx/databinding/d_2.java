// Stand-in for the AndroidX data-binding runtime: the short name under which some binding classes
// take their DataBindingComponent (every DataBindingComponent is one, so the app's mapper hands its
// component to them as it is).
package androidx.databinding;

public interface d_2 {
}
