/*
 * Ties a loading flag to a Completable's lifecycle: true on subscribe, false on completion or
 * error; also runs work on the IO scheduler and delivers results on the main thread.
 */
package com.obdalio.base.core

import androidx.databinding.ObservableBoolean
import androidx.lifecycle.MutableLiveData
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

fun Completable.updateLoader(loader: ObservableBoolean): Completable {
    return doOnSubscribe { loader.set(true) }.doOnComplete { loader.set(false) }
        .doOnError { loader.set(false) }
}

fun Completable.updateLoader(loader: MutableLiveData<Boolean>): Completable {
    // postValue hands the value to the main thread, so the flag can change after the completion
    // callback has run.
    return doOnSubscribe { loader.postValue(true) }.doOnComplete { loader.postValue(false) }
        .doOnError { loader.postValue(false) }
}

fun Completable.runOutsideMainThread(): Completable {
    return subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
}
