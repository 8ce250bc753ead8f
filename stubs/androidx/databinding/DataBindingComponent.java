// Stand-in: the data-binding compiler generates this interface in a Gradle build and no AAR ships
// it. This app binds no layouts, so it declares nothing.
package androidx.databinding;

public interface DataBindingComponent {
}
