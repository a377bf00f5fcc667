/*
 * Declares a field annotation kept at runtime, with one required name and an optional list of
 * alternates that is empty by default.
 */
package app.common;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({ElementType.FIELD})
@Retention(RetentionPolicy.RUNTIME)
public @interface FieldAlias {
    String[] alternates() default {};

    String value();
}
