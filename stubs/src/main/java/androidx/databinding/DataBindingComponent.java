// Replaces the unserved androidx data-binding runtime: the binding component type; the app declares no binding adapters.
package androidx.databinding;

public interface DataBindingComponent {
}
