package androidx.databinding;

/**
 * The per-app component interface that the data-binding compiler generates. The app declares no
 * binding adapters, so it is empty, as the generated one is.
 */
public interface DataBindingComponent {
}
