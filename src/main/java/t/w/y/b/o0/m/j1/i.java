// Joins R8's t.w.y.b.o0.m.j1.i (a kotlin-reflect types.model marker interface, e.g. KotlinTypeMarker)
// for Java callers: kotlin-reflect is not on the app's classpath. Callers only print it.
package t.w.y.b.o0.m.j1;

public interface i {
}
