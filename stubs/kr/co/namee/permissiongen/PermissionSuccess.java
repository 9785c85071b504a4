/* Stand-in for PermissionGen (kr.co.namee.permissiongen.PermissionSuccess), written from this app's
 * calls: marks the activity method run when the permissions of requestCode are all granted. */
package kr.co.namee.permissiongen;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface PermissionSuccess {
    int requestCode();
}
