/*
 * Builds a coroutine scope on the main dispatcher, or on an empty context if none exists, with the
 * element from AgAc_2.cgbD added.
 */
package coroutine;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.SupervisorKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.internal.ContextScope;

public abstract class CoroutineHelper {

    // Falls back to an empty context when no main dispatcher is available
    public static final ContextScope defaultScope() {
        CoroutineContext main;
        try {
            // getImmediate runs work inline when already on the main thread instead of posting it.
            main = Dispatchers.getMain().getImmediate();
        } catch (IllegalStateException e) {
            main = EmptyCoroutineContext.INSTANCE;
        }
        main = main.plus(SupervisorKt.SupervisorJob(null));
        return new ContextScope(main);
    }
}
