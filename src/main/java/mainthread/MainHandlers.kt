/*
 * Builds Handlers for a Looper, preferring asynchronous ones whose messages are not held back by
 * sync barriers. On first use it turns an async main-looper handler into a coroutine dispatcher.
 * Any throwable while building that dispatcher leaves it null instead of failing object
 * initialization.
 */
package mainthread

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import kotlinx.coroutines.android.asCoroutineDispatcher
import java.lang.reflect.Constructor

/**
 * android系统响应主线程
 */
object MainHandlers {

    private val mainDispatcher: Any?
    @Volatile
    private var choreographer: Choreographer? = null

    init {
        mainDispatcher = try {
            createHandler(Looper.getMainLooper(), true).asCoroutineDispatcher()
        } catch (e: Throwable) {
            null
        }
    }

    fun createHandler(looper: Looper, async: Boolean): Handler {
        if (async) {
            // From API 28 the static Handler.createAsync is found by name and invoked with a null
            // receiver, as static methods require.
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                val method = Handler::class.java.getDeclaredMethod(
                    "createAsync",
                    Looper::class.java
                )
                method.invoke(null, looper) as Handler
            } else {
                val ctor: Constructor<Handler>
                try {
                    // Below API 28 the (Looper, Callback, Boolean) constructor is tried. Passing
                    // true makes the handler asynchronous, and the null callback leaves messages
                    // to the handler itself. Only a missing constructor falls back; other
                    // reflection failures propagate to the caller.
                    ctor = Handler::class.java.getDeclaredConstructor(
                        Looper::class.java,
                        Handler.Callback::class.java,
                        Boolean::class.java
                    )
                } catch (e: NoSuchMethodException) {
                    // Hidden constructor absent. Fall back to non-async constructor.
                    return Handler(looper)
                }
                ctor.newInstance(looper, null, true)
            }
        } else {
            return Handler(looper)
        }
    }
}
