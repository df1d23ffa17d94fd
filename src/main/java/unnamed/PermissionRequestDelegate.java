/*
 * Callback that receives a permission request code for validation.
 */
package unnamed;

public interface PermissionRequestDelegate {
    void validateRequestPermissionsRequestCode(int requestCode);
}
