/*
 * Abstract subclass of the extended base that adds only the constant SUCCESS, set to zero.
 */
package unnamed;

public abstract class BaseConstants extends com.google.android.gms.common.a {
    public static final int SUCCESS = 0;
}
