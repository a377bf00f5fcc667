// Joins R8's e.f.b.x.l.e_2 (firebase-perf's util.Optional, low confidence) for Java callers:
// firebase-perf is not served (see stubs/com/google/firebase/perf).
package e.f.b.x.l;

import java.util.NoSuchElementException;

public final class e_2<T> {
  private final T value;

  public e_2(T value) {
    this.value = value;
  }

  /** Optional.get: the value, which must be present. */
  public T a() {
    if (value == null) {
      throw new NoSuchElementException("No value present");
    }
    return value;
  }
}
