/*
 * Contract for exposing a set of ranges as a raw map view.
 */
package unnamed;

import java.util.Map;

public interface RangeSetView {
  Map asMapOfRanges();
}
