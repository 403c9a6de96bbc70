/*
 * Transforms a string given an executor and a context. andThen chains two processors, feeding the
 * first one's output into the second with the same executor and context.
 */
package unnamed;

public interface StringProcessor extends Filter {
    static StringProcessor andThen(StringProcessor first, StringProcessor after) {
        return (executor, value, ctx) -> {
            String processed = first.process(executor, value, ctx);
            processed = after.process(executor, processed, ctx);
            return processed;
        };
    }

    String process(Object executor, String value, Object ctx);
}
