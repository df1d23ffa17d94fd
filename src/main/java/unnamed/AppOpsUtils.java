/*
 * Static pass-throughs to Context.getSystemService and AppOpsManager. noteProxyOpNoThrow reports a
 * denied op through its returned mode, while noteProxyOp throws a SecurityException for it.
 */
package unnamed;

import android.app.AppOpsManager;
import android.content.Context;

public abstract class AppOpsUtils {

  public static <T> T getSystemService(Context context, Class<T> serviceClass) {
    return context.getSystemService(serviceClass);
  }

  /**
   * Returns null when the permission has no matching app op.
   */
  public static String permissionToOp(String permission) {
    return android.app.AppOpsManager.permissionToOp(permission);
  }

  public static int noteProxyOpNoThrow(
      AppOpsManager appOpsManager, String op,
      String proxiedPackageName) {
    return appOpsManager.noteProxyOpNoThrow(op, proxiedPackageName);
  }

  public static int noteProxyOp(
      AppOpsManager appOpsManager, String op,
      String proxiedPackageName) {
    return appOpsManager.noteProxyOp(op, proxiedPackageName);
  }
}
