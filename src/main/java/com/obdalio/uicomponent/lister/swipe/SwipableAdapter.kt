/*
 * Declares two RxJava PublishSubjects of Int, one per swipe direction.
 */
package com.obdalio.uicomponent.lister.swipe

import io.reactivex.subjects.PublishSubject

interface SwipableAdapter {
    val onSwipeLeft: PublishSubject<Int>
    val onSwipeRight: PublishSubject<Int>
}
