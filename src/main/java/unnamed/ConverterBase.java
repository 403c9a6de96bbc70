/*
 * Empty abstract base that makes its subclasses Writers.Writer2 implementations.
 */
package unnamed;

public abstract class ConverterBase implements Writers.Writer2
{
}
