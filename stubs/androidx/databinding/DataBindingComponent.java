// Stand-in for androidx.databinding.DataBindingComponent, which the data binding compiler writes
// (not served on Maven Central): the app has no instance binding adapters, so it has no members.
package androidx.databinding;

public interface DataBindingComponent {
}
