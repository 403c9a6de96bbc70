package unnamed;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.function.Supplier;

/**
 * Supplies JSON, given directly, by a supplier or as typed properties.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface JsonBinding {
    /**
     * Specifies a direct value for the JSON.
     */
    String json() default "{}";

    /**
     * Specifies a JSON supplier class; {@link NoJsonSupplier} means none.
     */
    Class<? extends Supplier<String>> jsonSupplier() default NoJsonSupplier.class;

    /**
     * Specifies a {@link Supplier} by lookup name.
     */
    String jsonSupplierViaLookup() default "";

    /**
     * Whether the given JSON should be merged.
     */
    boolean merge() default true;

    /**
     * Specifies the binding as fields with string values.
     */
    StringProperty[] strings() default {};

    /**
     * Specifies the binding as fields with boolean values.
     */
    BoolProperty[] bools() default {};

    /**
     * Specifies the binding as fields with integer values.
     */
    IntProperty[] ints() default {};

    /**
     * Marker class to distinguish the default
     * value for jsonSupplier.
     */
    abstract class NoJsonSupplier
            implements Supplier<String> {
    }
}
