/*
 * Holds the simulated calls a page has queued (the timers that SimulatedCallUtil.scheduleCall
 * returns) and cancels those still pending when the page goes away (release, clear).
 */
package call

import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable

class CallManager {
    private val calls = CompositeDisposable()

    fun addCall(call: Disposable) {
        calls.add(call)
    }

    fun add(call: Disposable) = addCall(call)

    fun release() = calls.clear()

    fun clear() = release()
}
