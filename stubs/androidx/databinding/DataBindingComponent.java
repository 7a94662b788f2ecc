/*
 * Stand-in for the AndroidX data-binding runtime, which no registry here serves: the component
 * type that generated bindings pass around. The app defines no binding adapters, so it is empty.
 */
package androidx.databinding;

public interface DataBindingComponent {
}
