package androidx.databinding;

/**
 * The app's binding component. Every binding adapter the app uses is static, so it declares no
 * getters.
 */
public interface DataBindingComponent {
}
