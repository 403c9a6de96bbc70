/*
 * Abstract Combinator that passes any number of IntSource inputs to its parent constructor.
 */
package unnamed;

public abstract class CompositeCombinator extends Combinator
{
	public CompositeCombinator(IntSource... sources) {
		super(sources);

	}
}
