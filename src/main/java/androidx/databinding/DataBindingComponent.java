package androidx.databinding;

/**
 * The component handed to the bindings. The app has no instance binding adapters, so it declares
 * nothing; the data binding compiler, which is not used here, would generate it.
 */
public interface DataBindingComponent {
}
