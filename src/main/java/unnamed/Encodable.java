/*
 * Runtime-retained annotation carrying a value string and an encode flag that defaults to true.
 */
package unnamed;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface Encodable {

    String value();

    /**
     * 是否转码, 默认转码
     */
    boolean encode() default true;

}
