/*
 * Holds one volatile HolderState field, a, updated atomically through the shared stateUpdater,
 * plus the Owner given at construction and a shared sentinel object.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public abstract class StateHolder extends NamedIntLookup {

    public static final AtomicReferenceFieldUpdater
        stateUpdater = AtomicReferenceFieldUpdater
        .newUpdater(StateHolder.class, HolderState.class, "a");

    public final Owner owner;
    // Looked up by name through stateUpdater.
    public volatile HolderState a = null;
    public StateHolder(Owner owner) {
        this.owner = owner;
    }

    public static final Object sentinel = new Object();
}
