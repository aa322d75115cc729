package android.databinding;

/**
 * Has no members: every binding adapter of the app is static, so bindings need no component
 * instance to call them.
 */
public interface DataBindingComponent {
}
