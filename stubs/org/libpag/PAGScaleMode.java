// Stand-in for libpag's org.libpag.PAGScaleMode (the PAG animation library has native code and
// cannot load on the host JVM): the scale modes a PAGView is given.
package org.libpag;

public class PAGScaleMode {
    public static final int None = 0;
    public static final int Stretch = 1;
    public static final int LetterBox = 2;
    public static final int Zoom = 3;
}
