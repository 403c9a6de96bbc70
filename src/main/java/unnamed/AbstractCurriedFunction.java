/*
 * Turns BinaryFunction's default curried and tupled methods into class methods by delegating
 * straight to them.
 */
package unnamed;

public abstract class AbstractCurriedFunction implements BinaryFunction {
   @Override
   public ValueFunction curried() {
      return BinaryFunction.super.curried();
   }

   @Override
   public ValueFunction tupled() {
      return BinaryFunction.super.tupled();
   }
}
