/*
 * Immutable record describing one read of a DataSpec: the uid, the uri, the headers, and position,
 * offset and length values. Ids come from one counter shared by every instance.
 */
package unnamed;

import android.net.Uri;

import com.google.android.exoplayer2.upstream.DataSpec;

import java.util.Collections;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

public final class DataSpecHolder {
   public final long length;
   public static final AtomicLong idCounter = new AtomicLong();
   public final Uri uri;
   public final long position;
   public final long uid;
   public final DataSpec dataSpec;
   public final long offset;
   public final Map headers;

   /**
    * Takes the uri from the DataSpec and uses no headers. contentLength fills position, and offset
    * and length are both 0.
    */
   public DataSpecHolder(long uid, DataSpec dataSpec, long contentLength) {
      this(uid, dataSpec, dataSpec.uri, Collections.emptyMap(), contentLength, 0L, 0L);
   }

   public DataSpecHolder(long uid, DataSpec dataSpec, Uri uri, Map headers, long position, long offset, long length) {
      this.uid = uid;
      this.dataSpec = dataSpec;
      this.uri = uri;
      this.headers = headers;
      this.position = position;
      this.offset = offset;
      this.length = length;
   }

   public static long nextId() {
      // Atomic, so callers on any thread get distinct ids, starting from 0.
      return idCounter.getAndIncrement();
   }
}
