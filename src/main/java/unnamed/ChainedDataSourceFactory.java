/*
 * Decorates another cy1 for HLS playback. Both a(playlist, variant) and b() take the wrapped
 * factory's result and wrap it in an xj1 that receives the same transformers list.
 */
package unnamed;

import java.util.List;

public final class ChainedDataSourceFactory implements cy1 {
    public final cy1 factory;
    public final List transformers;

    public ChainedDataSourceFactory(cy1 factory, List transformers) {
        this.factory = factory;
        this.transformers = transformers;
    }

    @Override
    public com.google.android.exoplayer2.upstream.d.a_2 a(com.google.android.exoplayer2.source.hls.playlist.c playlist,
            com.google.android.exoplayer2.source.hls.playlist.b variant) {
        return new xj1(this.factory.a(playlist, variant), this.transformers);
    }

    @Override
    public com.google.android.exoplayer2.upstream.d.a_2 b() {
        return new xj1(this.factory.b(), this.transformers);
    }
}
