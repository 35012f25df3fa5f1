/*
 * Runtime-retained method marker with no attributes, so only its presence can be checked by
 * reflection.
 */
package io.github.belnono.backup.event;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({ElementType.METHOD})
@Retention(RetentionPolicy.RUNTIME)
public @interface BackupNotFilter {

}
