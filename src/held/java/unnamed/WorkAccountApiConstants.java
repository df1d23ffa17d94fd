/*
 * Builds the shared WORK_ACCOUNT_API client once at class load from a ClientBuilder and
 * ApiOptions(8), and also creates a zzal instance that it does not keep.
 */
package unnamed;

import com.google.android.gms.internal.auth.zzal;

public abstract class WorkAccountApiConstants {
    public static final ApiClient WORK_ACCOUNT_API;

    static {
        ClientBuilder clientBuilder = new ClientBuilder();
        ApiOptions apiOptions = new ApiOptions(8);
        WORK_ACCOUNT_API = new ApiClient("WorkAccount.API", apiOptions, clientBuilder);
        new zzal();
    }
}
