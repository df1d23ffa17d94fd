/*
 * Holds an engine, stores, executors and factories in public mutable fields that callers fill in
 * after construction; only the disposable list, the lifecycle state, level 4 and a
 * ConfigProviderHolder(12) are set up here.
 */
package unnamed;

import java.util.List;

public final class ScreenResources {
    public ResourceEngine engine;
    public BitmapStore bitmapStore;
    public ArrayStore arrayStore;
    public MemoryStore memoryStore;
    public TaskExecutor mainExecutor;
    public TaskExecutor backgroundExecutor;
    public CacheFactory cacheFactory;
    public SizeCalculator sizeCalculator;
    public MonitorFactory monitorFactory;
    public OptionsProvider optionsProvider;
    public TaskExecutor auxiliaryExecutor;
    public List items;
    public final DisposableList disposables = new DisposableList();
    public final LifecycleState lifecycleState = new LifecycleState(1);
    public final int level;
    public final ConfigProviderHolder configProvider;

    public ScreenResources() {
        level = 4;
        configProvider = new ConfigProviderHolder(12);
    }
}
