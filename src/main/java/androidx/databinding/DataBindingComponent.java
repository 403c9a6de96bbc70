package androidx.databinding;

/**
 * The component that the data-binding compiler would generate. It is empty: every binding adapter
 * of this app is a static (top-level) function, so no adapter instance has to be supplied.
 */
public interface DataBindingComponent {
}
