/*
 * The call type of the app's HTTP interfaces: every Retrofit method returns a PendingRequest of
 * its decoded body. Nothing is sent until it is subscribed; each subscription runs the call once,
 * on the subscribing thread, and emits the body or the failure. Factory is the Retrofit
 * CallAdapter.Factory that ServiceLocator registers so Retrofit can build these.
 */
package reactive

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.HttpException
import retrofit2.Retrofit
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

class PendingRequest<T : Any>(private val call: Call<T>) : Observable<T>() {

    override fun subscribeActual(observer: Observer<in T>) {
        val running = call.clone()
        val disposable = CallDisposable(running)
        observer.onSubscribe(disposable)
        if (disposable.isDisposed) return
        try {
            val response = running.execute()
            val body = response.body()
            if (disposable.isDisposed) return
            if (response.isSuccessful && body != null) {
                observer.onNext(body)
                observer.onComplete()
            } else {
                observer.onError(HttpException(response))
            }
        } catch (e: Throwable) {
            if (!disposable.isDisposed) observer.onError(e)
        }
    }

    private class CallDisposable(private val call: Call<*>) : Disposable {
        @Volatile
        private var disposed = false

        override fun dispose() {
            disposed = true
            call.cancel()
        }

        override fun isDisposed() = disposed
    }

    object Factory : CallAdapter.Factory() {
        override fun get(returnType: Type, annotations: Array<Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
            if (getRawType(returnType) != PendingRequest::class.java) return null
            val bodyType = getParameterUpperBound(0, returnType as ParameterizedType)
            return object : CallAdapter<Any, PendingRequest<Any>> {
                override fun responseType() = bodyType
                override fun adapt(call: Call<Any>) = PendingRequest(call)
            }
        }
    }
}
