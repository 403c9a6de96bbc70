// Stand-in for libpag's org.libpag.PAGComposition: a composition of a given size that holds
// layers. Nothing is rendered.
package org.libpag;

import java.util.ArrayList;
import java.util.List;

public class PAGComposition extends PAGLayer {
    private final int width;
    private final int height;
    private final List<PAGLayer> layers = new ArrayList<>();

    PAGComposition(String name, int width, int height) {
        super(name);
        this.width = width;
        this.height = height;
    }

    public static PAGComposition Make(int width, int height) {
        return new PAGComposition("", width, height);
    }

    public int width() {
        return width;
    }

    public int height() {
        return height;
    }

    public boolean addLayer(PAGLayer layer) {
        if (layer == null || layer == this || layers.contains(layer)) return false;
        return layers.add(layer);
    }

    /** The layers of this composition with the given name (an empty array when none has it). */
    public PAGLayer[] getLayersByName(String layerName) {
        List<PAGLayer> found = new ArrayList<>();
        for (PAGLayer layer : layers) {
            if (layer.layerName().equals(layerName)) found.add(layer);
        }
        return found.toArray(new PAGLayer[0]);
    }
}
