// Joins R8's q.b.c to butterknife.internal.Utils (a = arrayFilteringNull, b = castView, c = findRequiredView).
package q.b;

import android.view.View;

import butterknife.internal.Utils;

public final class c {
  /**
   * R8 left a read of a Utils static (its class-init guard) where it inlined findOptionalViewAsType;
   * the real field is private, so this constant only keeps that read compiling.
   */
  public static final int a_4 = 0;

  private c() {
  }

  @SafeVarargs
  public static <T> T[] a(T... views) {
    return Utils.arrayFilteringNull(views);
  }

  public static <T> T b(View view, int id, String who, Class<T> cls) {
    return Utils.castView(view, id, who, cls);
  }

  public static View c(View source, int id, String who) {
    return Utils.findRequiredView(source, id, who);
  }
}
