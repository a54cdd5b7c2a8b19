package androidx.databinding;

/** What the data-binding compiler generates in a normal build: the app has no instance binding adapters. */
public interface DataBindingComponent {
}
