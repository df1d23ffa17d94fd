package unnamed;

import com.google.android.gms.tasks.Task;

/**
 * An interface that defines how to retrieve an AppSetIdInfo.
 */
public interface AppSetIdInfoProvider {
	/**
	 * Retrieves the AppSetIdInfo.
	 *
	 * @return a {@link Task} with the retrieved AppSetIdInfo.
	 */
	Task getAppSetIdInfo();
}
