package androidx.databinding;

/**
 * Generated per app by the data binding compiler (not part of the runtime AAR); written by hand here.
 * This app's binding adapters are all static, so the component declares no getters.
 */
public interface DataBindingComponent {
}
