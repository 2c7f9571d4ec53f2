/*
 * The app's data-binding component, which the data-binding compiler generates in every app. All
 * binding adapters of this app are static methods, so it declares no adapter getters.
 */
package androidx.databinding;

public interface DataBindingComponent {
}
