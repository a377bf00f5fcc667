// Joins R8's q.b.b to butterknife.internal.DebouncingOnClickListener (a = doClick).
package q.b;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public abstract class b extends DebouncingOnClickListener {
  /** DebouncingOnClickListener.doClick under its R8 name. */
  public abstract void a(View v);

  @Override public final void doClick(View v) {
    a(v);
  }
}
