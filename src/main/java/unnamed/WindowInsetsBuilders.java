package unnamed;

import android.view.WindowInsets;

/**
 * <p>Helper class for creating new {@link WindowInsets} instances.</p>
 */
public abstract class WindowInsetsBuilders {

    /**
     * Creates a new, empty WindowInsets builder.
     *
     * @return the new builder
     */
    public static WindowInsets.Builder newBuilder() {
        // Every call returns a fresh builder, so callers never share builder state.
        return new WindowInsets.Builder();
    }
}
