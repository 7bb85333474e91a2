// Stand-in for the databinding runtime (androidx.databinding, not served): the component type the bindings take.
package androidx.databinding;

public interface DataBindingComponent {
}
