package androidx.databinding;

/**
 * The app's binding component. The binding adapters of this app are all static, so the generated
 * bindings ask it for no adapter instance.
 */
public interface DataBindingComponent {
}
