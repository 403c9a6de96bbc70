/*
 * Declares one operation: turning a MetadataBuffer into an ExoPlayer Metadata object.
 */
package unnamed;

import com.google.android.exoplayer2.metadata.Metadata;

public interface MetadataBufferDecoder {
    Metadata decode(MetadataBuffer buffer);
}
