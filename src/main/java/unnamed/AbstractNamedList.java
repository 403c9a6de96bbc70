package unnamed;

import java.util.Collections;
import java.util.List;

/**
 * Base for a named list of items with a flag. The list is stored unmodifiable.
 */
public abstract class AbstractNamedList implements NamedList {

    public final String name;

    public final List items;

    public final boolean required;

    public AbstractNamedList(String name, List items, boolean required) {
        this.name = name;
        // The list is wrapped as a read-only view, so later changes to the caller's list still
        // show through here.
        this.items = Collections.unmodifiableList(items);
        this.required = required;
    }
}
