// Stand-in for the unserved androidx.databinding runtime (databinding-runtime is not available to
// this build). Written from this app's callers; holds only the members they use.
package androidx.databinding;

/**
 * Component handed to the generated bindings. No binding here needs an adapter instance, so it
 * carries nothing.
 */
public interface DataBindingComponent {
}
