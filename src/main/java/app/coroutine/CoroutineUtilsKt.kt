/*
 * Starts suspend functions and lambdas by hand on a given completion continuation. Each entry
 * point first passes the completion through probeCoroutineCreated, then wraps the result in a
 * wrapper that is chosen by whether its context is EmptyCoroutineContext. The two call helpers
 * invoke the function right away with the wrapped continuation and return what it returns.
 * startCoroutineUnintercepted only builds a continuation and does not invoke the function. The
 * file-level suppression lets the code reach the coroutine library's internal members.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.coroutine

import functions.TriFunction
import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.jvm.internal.BaseContinuationImpl
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.coroutines.jvm.internal.probeCoroutineCreated

/**
 * A ContinuationImpl gives back its intercepted continuation, and any other continuation is
 * returned unchanged.
 */
fun <T> Continuation<T>.intercepted(): Continuation<T> {
    return ((this as? ContinuationImpl)?.intercepted() ?: this) as Continuation<T>
}

private fun <T> Continuation<T>.wrapContinuation(): Continuation<T> {
    val context = this.context
    // The identity check picks the wrapper, and only the non-empty branch passes the context to
    // it.
    return if (context === EmptyCoroutineContext) {
        CoroutineWrapperC(this)
    } else {
        CoroutineWrapperD(this, context)
    }
}

fun <R, P, T> TriFunction<R, P, Continuation<T>, Any?>.callCoroutineWithArg(
    receiver: R,
    arg: P,
    completion: Continuation<T>
): Any? {
    val continuation = probeCoroutineCreated(completion).wrapContinuation()
    return invoke(receiver, arg, continuation)
}

fun <R, T> Function2<R, Continuation<T>, Any?>.callCoroutine(
    receiver: R,
    completion: Continuation<T>
): Any? {
    val continuation = probeCoroutineCreated(completion).wrapContinuation<T>()
    return invoke(receiver, continuation)
}

fun <R, T> Function2<R, Continuation<T>, Any>.startCoroutineUnintercepted(
    receiver: R,
    completion: Continuation<T>
): Continuation<Unit> {
    val probeCompletion = probeCoroutineCreated(completion)
    // A BaseContinuationImpl builds its own continuation through create. Any other function is
    // wrapped together with its receiver, and the wrapper is again chosen by an empty or non-empty
    // context.
    return when (this) {
        is BaseContinuationImpl -> create(receiver, probeCompletion)
        else -> {
            probeCompletion.context.let { context ->
                if (context === EmptyCoroutineContext)
                    CoroutineWrapperA(probeCompletion, this, receiver)
                else
                    CoroutineWrapperB(probeCompletion, context, this, receiver)
            }
        }
    }
}
