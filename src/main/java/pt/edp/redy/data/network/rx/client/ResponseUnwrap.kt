package pt.edp.redy.data.network.rx.client

import io.reactivex.Observable
import retrofit2.HttpException
import retrofit2.Response

/** Emits the body of a successful response; any other status ends the stream with HttpException. */
internal fun <T> Observable<Response<T>>.body(): Observable<T> =
        map { if (!it.isSuccessful) throw HttpException(it); it.body()!! }

/** Emits true for a successful response; any other status ends the stream with HttpException. */
internal fun <T> Observable<Response<T>>.success(): Observable<Boolean> =
        map { if (!it.isSuccessful) throw HttpException(it); true }
