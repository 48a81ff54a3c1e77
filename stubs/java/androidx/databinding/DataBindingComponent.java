// Stands in for the data-binding DataBindingComponent: the app defines no custom binding adapters, so it has no members.
package androidx.databinding;

public interface DataBindingComponent {
}
