// Stand-in for libpag's org.libpag.PAGLayer: a layer of a PAG composition (its name, its editable
// index and its timing). No layer content is kept or rendered.
package org.libpag;

public class PAGLayer {
    private final String name;
    private long startTime = 0L;

    PAGLayer(String name) {
        this.name = name;
    }

    public String layerName() {
        return name;
    }

    /** The index of this layer among the editable layers of its file; -1: not editable. */
    public int editableIndex() {
        return -1;
    }

    /** Start time in microseconds. */
    public void setStartTime(long time) {
        startTime = time;
    }
}
