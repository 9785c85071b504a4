/*
 * Declares a custom Dagger scope annotation, retained at runtime.
 */
package dream.style.miaoy.main;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface ActivityScope {
}
