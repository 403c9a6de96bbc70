// Stand-in for libpag's org.libpag.PAGTimeStretchMode (the PAG animation library has native code
// and cannot load on the host JVM): how a PAGFile fills a duration other than its own.
package org.libpag;

public class PAGTimeStretchMode {
    public static final int Scale = 1;
}
