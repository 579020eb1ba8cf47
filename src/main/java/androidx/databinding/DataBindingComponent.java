package androidx.databinding;

/**
 * The app's own copy of the class the data binding compiler generates per app (not part of the runtime AAR).
 * This app's binding adapters are all static, so the component declares no getters.
 */
public interface DataBindingComponent {
}
