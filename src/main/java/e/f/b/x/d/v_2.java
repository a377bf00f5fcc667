// Joins R8's e.f.b.x.d.v_2 (firebase-perf's config.DeviceCacheManager, low confidence) for Java
// callers: firebase-perf is not served (see stubs/com/google/firebase/perf). Keeps config values on
// the device, in shared preferences.
package e.f.b.x.d;

import android.content.SharedPreferences;

public final class v_2 {
  private final SharedPreferences preferences;

  public v_2(SharedPreferences preferences) {
    this.preferences = preferences;
  }

  /** DeviceCacheManager.setValue(String, long). */
  public void d(String key, long value) {
    preferences.edit().putLong(key, value).apply();
  }
}
