package unnamed;

/**
 * Filter for object's field.
 */
public interface FieldFilter
        extends Filter {
    /**
     * Returns <code>true</code> if the field passes this filter.
     *
     * @param object
     *         the object that contains the field under inspection
     * @param name
     *         the name of the field
     * @param value
     *         the value of the field under inspection
     */
    boolean apply(Object object, String name, Object value);
}
