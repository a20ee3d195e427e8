// Stand-in for androidx.databinding.DataBindingComponent (data binding runtime), written from the
// app's callers (the generated bindings and mappers): the app declares no binding adapters, so the
// component has no members and the default one is null.
package androidx.databinding;

public interface DataBindingComponent {
}
