package io.github.belnono.backup.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks other annotations, not classes. Runtime retention lets its members be read by reflection
 * wherever the annotated annotation appears.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.ANNOTATION_TYPE)
public @interface BackupTarget {


    /**
     * Class whose rows are backed up.
     */
    Class<?> value();


    /**
     *  pk column
     */
    String id() default "orgId";

    /**
     *  transform bean
     */
    String processBean() default "";

    /**
     * process method
     */
    String processMethod() default "";


    /**
     * if processMethod overload, special the arg list
     * <pre>
     *    if your method like as:
     *        method(Long value,Map map);
     *         you can special :
     *                  @BackupTarget(value=xx,processBean="xx",processMethod="method",args=[long.class,Map.class])
     * </pre>
     */
    Class<?>[] args() default {};


}
