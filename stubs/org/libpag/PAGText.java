// Stand-in for libpag's org.libpag.PAGText: the text data of a PAG text layer (only its text).
package org.libpag;

public class PAGText {
    public String text = "";
}
