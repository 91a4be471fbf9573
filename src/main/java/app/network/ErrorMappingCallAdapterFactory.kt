/*
 * Asks the RxJava2 adapter factory for an adapter and wraps any it returns in
 * ErrorMappingCallAdapter; a null means this factory declines the type.
 */
package app.network

import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.CallAdapter
import retrofit2.Retrofit
import java.lang.reflect.Type

class ErrorMappingCallAdapterFactory : CallAdapter.Factory() {
    private val platform = RxJava2CallAdapterFactory.create()
    override fun get(returnType: Type, annotations: Array<Annotation>, retrofit: Retrofit) =
        platform.get(returnType, annotations, retrofit)?.let { ErrorMappingCallAdapter(it as CallAdapter<Any, Any>) }
}
