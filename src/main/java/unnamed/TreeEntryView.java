/*
 * Iterator over red-black tree nodes that yields one (key, value) Tuple2 per node. The tree, the
 * optional start and the ordering go straight to the base class.
 */
package unnamed;

import scala.Option;
import scala.Tuple2;
import scala.collection.immutable.RedBlackTree$Tree;
import scala.math.Ordering;

public class TreeEntryView extends TreeIteratorBase {
  public TreeEntryView(RedBlackTree$Tree t, Option start, Ordering ord) {
    super(t, start, ord);
  }

  @Override
  public Tuple2 toTuple(RedBlackTree$Tree tree) {
    return new Tuple2(tree.key(), tree.value());
  }
}
