// Stand-in for androidx.databinding.DataBindingComponent (databinding-runtime, not served): the
// component handed to the generated binding constructors. Nothing here calls into it.
package androidx.databinding;

public interface DataBindingComponent {
}
