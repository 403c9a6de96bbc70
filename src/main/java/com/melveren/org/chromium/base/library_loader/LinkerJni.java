/*
 * Declares native entry points that each take a Linker.LibInfo, to reserve or locate a memory
 * region for a library, optionally using ashmem.
 */
package com.melveren.org.chromium.base.library_loader;

class LinkerJni {

    private static native void nativeReserveMemoryForLibrary(Linker.LibInfo libInfo);

    private static native void nativeFindMemoryRegionAtRandomAddress(Linker.LibInfo libInfo, boolean useAshmem);

    private static native boolean nativeFindRegionReservedByWebViewZygote(Linker.LibInfo libInfo);
}
