/*
 * Annotation kept only in source and dropped by the compiler.
 */
package pt.edp.redy.domain.filter;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface Marker {
}
