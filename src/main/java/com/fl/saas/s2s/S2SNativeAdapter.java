/*
 * Native ad adapter tagged @Advertiser(5) that reuses the shared native ad flow, with
 * S2SMixNativeHandler supplying the ad loading.
 */
package com.fl.saas.s2s;

import com.fl.saas.base.adapter.MixNativeHandler;
import com.fl.saas.base.annotation.Advertiser;
import com.fl.saas.base.inner.nativead.InnerNativeAdAdapter;
import com.fl.saas.s2s.mixNative.S2SMixNativeHandler;

@Advertiser(5)
public class S2SNativeAdapter extends InnerNativeAdAdapter {
    @Override
    public MixNativeHandler loadNativeHandler() {
        return new S2SMixNativeHandler();
    }
}
