/*
 * Declares a string-valued marker for methods that is retained at run time, where reflection on a
 * Method can read it.
 */
package annotation.method;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 方法注解
 */
@Documented
@Retention(RetentionPolicy.RUNTIME)
//注解类型能够应用的程序元素的种类,目前只能用在方法上
@Target(ElementType.METHOD)
public @interface MethodName {
    /**
     * Being the sole element named value, it may be set positionally; an annotation written
     * without it reads as the empty string.
     */
    String value() default "";
}
