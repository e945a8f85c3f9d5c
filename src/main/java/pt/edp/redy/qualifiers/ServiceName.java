/*
 * Qualifier on String service URL parameters; Dagger treats each distinct name value as a separate
 * binding.
 */
package pt.edp.redy.qualifiers;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@Qualifier
public @interface ServiceName {
    String name();
}
