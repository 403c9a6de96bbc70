/*
 * Lets the funnel write the object into this hasher, then returns it for chaining.
 */
package unnamed;

import com.google.common.hash.Funnel;

public abstract class AbstractHasher implements Hasher {
  @Override
  public Hasher putObject(Object instance, Funnel funnel) {
    funnel.funnel(instance, this);
    return this;
  }
}
