// Joins R8's t.w.y.b.o0.m.j1.l (a kotlin-reflect types.model marker interface, e.g.
// TypeConstructorMarker) for Java callers: kotlin-reflect is not on the app's classpath. Callers only
// print it.
package t.w.y.b.o0.m.j1;

public interface l {
}
