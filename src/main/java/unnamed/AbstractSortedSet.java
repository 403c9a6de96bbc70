/*
 * An abstract sorted-set base on BaseSet. The constructor runs four interface init hooks in
 * sequence. Every override forwards to the OrderedSetLike default, except the subsetOf
 * super-accessor.
 */
package unnamed;

public abstract class AbstractSortedSet extends BaseSet implements OrderedSetLike {
   /**
    * Runs after BaseSet's constructor, calling OrderedCollection, SortedMixin, OrderedSet and then
    * OrderedSetLike init on this.
    */
   public AbstractSortedSet() {
      OrderedCollection.init(this);
      SortedMixin.init(this);
      OrderedSet.init(this);
      OrderedSetLike.init(this);
   }

   @Override
   public int compare(final Object x, final Object y) {
      return OrderedSetLike.super.compare(x, y);
   }

   @Override
   public Object firstKey() {
      return OrderedSetLike.super.firstKey();
   }

   @Override
   public OrderedSet rangeFrom(final Object from) {
      return OrderedSetLike.super.rangeFrom(from);
   }

   @Override
   public boolean hasAll(final scala.collection.d that) {
      return OrderedSetLike.super.hasAll(that);
   }

   @Override
   public OrderedSet orderedKeySet() {
      return OrderedSetLike.super.orderedKeySet();
   }

   @Override
   public Object lastKey() {
      return OrderedSetLike.super.lastKey();
   }

   @Override
   public OrderedSet rangeBetween(final Object from, final Object until) {
      return OrderedSetLike.super.rangeBetween(from, until);
   }

   /**
    * Goes to SetDefaults.subsetOf, not to the OrderedSetLike default used by subsetOf below.
    */
   @Override
   public boolean scala$collection$SortedSetLike$$super$subsetOf(final GenericSet that) {
      return SetDefaults.subsetOf(this, that);
   }

   @Override
   public boolean subsetOf(final GenericSet that) {
      return OrderedSetLike.super.subsetOf(that);
   }

   @Override
   public OrderedCollection to(final Object elem) {
      return OrderedSetLike.super.to(elem);
   }

   @Override
   public OrderedSet rangeUntil(final Object elem) {
      return OrderedSetLike.super.rangeUntil(elem);
   }
}
