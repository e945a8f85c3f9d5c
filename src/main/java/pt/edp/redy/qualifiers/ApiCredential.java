/*
 * Qualifier that separates injected String credentials by key; Dagger treats each distinct key
 * value as its own binding.
 */
package pt.edp.redy.qualifiers;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@Qualifier
public @interface ApiCredential {
    String key();
}
