/*
 * A FrameLayout subtype that adds nothing beyond FrameLayout's own behaviour.
 */
package com.norlevio.sdk.ads.api;

import android.content.Context;
import android.widget.FrameLayout;

public class FlameNativeView extends FrameLayout {

    public FlameNativeView(Context context) {
        super(context);
    }
}
