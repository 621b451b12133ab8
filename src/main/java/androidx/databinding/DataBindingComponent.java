package androidx.databinding;

/**
 * The component that binding adapters declared as instance methods are reached through. Every
 * binding adapter of this app is a static (top-level Kotlin) function, so the component declares no
 * getters; the bindings pass it along as they receive it.
 */
public interface DataBindingComponent {
}
