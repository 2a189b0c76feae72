/*
 * Contract with one method that returns a raw list of permissions.
 */
package permissions;

import java.util.List;

public interface PermissionSource {
    List getPermissions();
}
