/*
 * Declares native calls that load a library from a path, apply shared relocation data at an
 * address and report a sharing result. It also forwards two timing values to LinkerTimeReporter.
 */
package com.melveren.org.chromium.base.library_loader;

class ModernLinkerJni {

    private static native boolean nativeLoadLibrary(String dlopenExtPath, Linker.LibInfo libInfo,
                                                    boolean inMemory);

    private static native boolean nativeUseRelros(long address, Linker.LibInfo libInfo);

    private static native int nativeGetRelroSharingResult();

    /**
     * Hands the value to LinkerTimeReporter unchanged; this class keeps no state of its own.
     */
    public static void reportIteratePhdrTime(long microseconds) {
        LinkerTimeReporter.reportIteratePhdrTime(microseconds);
    }

    public static void reportDlopenExtTime(long milliseconds) {
        LinkerTimeReporter.reportDlopenExtTime(milliseconds);
    }
}
