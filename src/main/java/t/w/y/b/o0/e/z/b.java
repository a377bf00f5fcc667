// Joins R8's t.w.y.b.o0.e.z.b (kotlin-reflect's metadata.deserialization.Flags) for Java callers:
// kotlin-reflect is not on the app's classpath, so its nested b_2 (Flags.BooleanFlagField) is
// written here: one bit of a Kotlin metadata flags word.
package t.w.y.b.o0.e.z;

public final class b {

  public static final class b_2 {
    private final int offset;

    public b_2(int offset) {
      this.offset = offset;
    }

    /** Flags.BooleanFlagField.get: whether this field's bit is set in flags. */
    public Boolean d(int flags) {
      return (flags & (1 << offset)) != 0;
    }
  }
}
