package io.github.belnono.backup.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * binding table the Bean that want to observe;
 *
 */
@Target({ElementType.TYPE})
@Retention(RetentionPolicy.RUNTIME)
public @interface BackupListener {


    /**
     * the pk column name
     */
    String id()default "id";

    /**
     * table class
     */
    BackupTarget value();


    /**
     * if your not used class.method as call method;
     * you should special your select mapper method
     */
    String selectMethod() default "";






}
