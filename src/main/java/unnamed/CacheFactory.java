/*
 * Static openers that return null for a null context and otherwise hand the context and key to the
 * matching provider.
 */
package unnamed;

import android.content.Context;

public abstract class CacheFactory {
  public static String defaultKey() {
    return null;
  }

  public static CacheHandle openCache(Context context, String key) {
    return context == null ? null : CacheProvider.open(context, key);
  }

  public static StoreHandle openStore(Context context, String key) {
    return context == null ? null : StoreProvider.open(context, key);
  }
}
