// Stand-in for androidx.databinding.DataBindingComponent, present here only so that this runtime
// compiles: the real interface is generated into each app, and this app has its own copy in
// src/main/java (identical, empty); build/stubs leaves this one out of its jar.
package androidx.databinding;

public interface DataBindingComponent {
}
