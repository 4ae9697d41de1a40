// Stand-in for the AndroidX data-binding runtime: the short name under which some binding classes
// take their DataBindingComponent.
package androidx.databinding;

public interface d_2 extends DataBindingComponent {
}
