/*
 * Shared helpers: a read-only StateFlow view, a static forwarder to CoroutineScope.launch, a walk
 * from any Context up to its Application, and an AnimatorSet extension that plays animators
 * together alongside a no-op animator spanning the latest-ending one.
 */
package app.util

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.app.Application
import android.content.Context
import android.content.ContextWrapper
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/**
 * Same flow behind a read-only type: collectors see every update but cannot set the value.
 */
val <T> MutableStateFlow<T>.stateFlow: StateFlow<T>
    get() = asStateFlow()

object CoroutineLaunchers {

    @JvmStatic
    fun launchCoroutine(
        scope: CoroutineScope,
        context: CoroutineContext = EmptyCoroutineContext,
        start: CoroutineStart = CoroutineStart.DEFAULT,
        block: suspend CoroutineScope.() -> Unit
    ): Job = scope.launch(context, start, block)


    @JvmStatic
    fun getApplication(context: Context): Application {
        if (context is Application) return context
        // Wrappers are unwrapped through baseContext until an Application appears; reaching a
        // Context that is not a wrapper throws.
        var current = context
        while (current is ContextWrapper) {
            current = current.baseContext
            if (current is Application) return current
        }
        throw IllegalStateException("Could not find an Application in the given context: $context")
    }


    fun AnimatorSet.playAnimatorsTogether(animators: MutableList<Animator>) {
        var duration = 0L
        for (i in 0 until animators.size) {
            val animator = animators[i]
            duration = duration.coerceAtLeast(
                animator.startDelay + animator.duration
            )
        }
        // A 0-to-0 animator lasting the latest end time among the children, e.g. max(100 + 300, 0
        // + 350) = 400 ms; it is inserted at index 0 of the caller's list, so that list is
        // mutated.
        val dummy = ValueAnimator.ofInt(0, 0)
        dummy.duration = duration
        animators.add(0, dummy)
        this.playTogether(animators)
    }

}
