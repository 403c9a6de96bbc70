/*
 * Evaluates a Thunk within an EvaluationScope. DirectEvaluator ignores the scope and simply
 * applies the thunk.
 */
package unnamed;

public interface Evaluator {
   Object evaluate(Thunk thunk, EvaluationScope scope);

   public static class DirectEvaluator implements Evaluator {
      public static Evaluator.DirectEvaluator INSTANCE;

      static {
         new Evaluator.DirectEvaluator();
      }

      public DirectEvaluator() {
         super();
         // Each construction overwrites INSTANCE, so the instance created in the static block
         // stays the shared one only until another DirectEvaluator is built.
         Evaluator.DirectEvaluator.INSTANCE = this;
      }

      @Override
      public Object evaluate(Thunk thunk, EvaluationScope scope) {
         return thunk.apply();
      }
   }
}
