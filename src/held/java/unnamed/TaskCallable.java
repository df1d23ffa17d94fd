/*
 * A Callable with two jobs chosen by kind. Kind 0 wraps target and argument in a CallableWrapper
 * and submits it to the owner's executor, returning the result of submit. Any other kind treats
 * owner as a WorkProcessor: it loads the tags of the work spec whose id is argument, adds them to
 * the target list, and returns that work spec.
 */
package unnamed;

import androidx.work.impl.WorkDatabase;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class TaskCallable implements Callable {
    public final int kind;
    public final Object owner;
    public final Object target;
    public final Object argument;

    @Override
    public final Object call() {
        switch (kind) {
            case(0): {
                final ExecutorHolder holder = (ExecutorHolder) owner;
                final CallableWrapper wrapper = new CallableWrapper(22,
                        (Callable) target, (ValueHolder) argument);

                return holder.executor.submit(wrapper);
            }
            default: {
                final WorkDatabase workDatabase = ((WorkProcessor) owner).workDatabase;
                final TagDao dao = workDatabase.workTagDao();
                final String id = (String) argument;
                // The tags are added to the caller's list as a side effect; the returned value is
                // only the work spec.
                final ArrayList tags = dao.getTagsForWorkSpecId(id);

                ((ArrayList) target).addAll(tags);

                return workDatabase.workSpecDao().getWorkSpec(id);
            }
        }
    }

    public TaskCallable(Object owner, Object target, Object argument, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.target = target;
        this.argument = argument;
    }
}
