/*
 * Ties a loading flag to a Single's lifecycle: true on subscribe, false on success or error; also
 * runs work on the IO scheduler and delivers results on the main thread.
 */
package com.obdalio.base.extensions

import androidx.databinding.ObservableBoolean
import androidx.lifecycle.MutableLiveData
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

fun <T> Single<T>.updateLoader(loader: MutableLiveData<Boolean>): Single<T> {
    // LiveData.setValue throws off the main thread, so these callbacks must fire there, unlike the
    // postValue variant.
    return doOnSubscribe { loader.value = true }.doOnSuccess { loader.value = false }
        .doOnError { loader.value = false }
}


fun <T> Single<T>.updateLoader(loader: ObservableBoolean): Single<T> {
    return doOnSubscribe { loader.set(true) }.doOnSuccess { loader.set(false) }
        .doOnError { loader.set(false) }
}


fun <T> Single<T>.runOutsideMainThread(): Single<T> {
    return subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
}
