/*
 * Suspends a coroutine until a Play services Task finishes, then returns its result or throws its
 * exception. A task that is already complete is read directly without suspending. Otherwise a
 * completion listener resumes the suspended coroutine.
 */
package app.tasks

import com.google.android.gms.tasks.CancellationTokenSource
import com.google.android.gms.tasks.Task
import java.util.concurrent.CancellationException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine

suspend fun <T> Task<T>.await(): T =
    awaitImpl(null)

private suspend fun <T> Task<T>.awaitImpl(cancellationTokenSource: CancellationTokenSource?): T = when {
    isComplete -> {
        val e = exception
        when {
            e != null -> throw e
            // A stored exception wins over cancellation, so only a cancelled task without an
            // exception throws CancellationException.
            isCanceled -> throw CancellationException("Task $this was cancelled normally.")
            else -> result
        }
    }
    else -> suspendCancellableCoroutine { cont: CancellableContinuation<T> ->
        addOnCompleteListener(ListenerExecutor) { task ->
            val e = task.exception
            when {
                // cont.cancel() makes the suspended await throw CancellationException in the
                // caller.
                e == null ->
                    if (task.isCanceled) cont.cancel() else cont.resume(task.result)
                else ->
                    cont.resumeWithException(e)
            }
        }
        // With a token source, cancelling the coroutine also cancels the source. await passes
        // null, so nothing is cancelled on its behalf.
        cancellationTokenSource?.run { cont.invokeOnCancellation { cancel() } }
    }
}
