// Stand-in for the androidx data binding runtime (not served by the Maven registry): the
// component interface that generated bindings receive. This project defines no binding adapters
// that need instance state, so it has no members.
package androidx.databinding;

public interface DataBindingComponent {
}
