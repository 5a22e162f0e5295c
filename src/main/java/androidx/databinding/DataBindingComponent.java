package androidx.databinding;

/**
 * The app's binding component. The data-binding compiler generates this type per app, with one
 * getter per class holding instance binding adapters; this app has none, so it is empty.
 */
public interface DataBindingComponent {
}
