package io.github.belnono.backup.event;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Read by reflection at runtime, so the retention must stay RUNTIME.
 */
@Target({ElementType.METHOD})
@Retention(RetentionPolicy.RUNTIME)
public @interface BackupFilter {


    String alias() default "";


    // Object.class stands for unset, since annotation members cannot be null.
    Class<?> source() default Object.class;

    String id() default "";


    Class<?> target() default Object.class;


    // Empty string means no target id was given. Treat blank, not null, as absent.
    String targetId() default "";


    /**
     * if your not used class.method as call method;
     * you should special your select mapper method
     */
    String selectMethod() default "";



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
