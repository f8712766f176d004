package com.lorberex.beyondteaching.rxjava;

import rx.Observable;
import rx.subjects.PublishSubject;
import rx.subjects.SerializedSubject;
import rx.subjects.Subject;

/**
 * Process-wide event bus that carries updates between screens: whatever is posted reaches every
 * subscriber of getBusObservable at that moment.
 */
public class MainBus {

    private static MainBus ourInstance = new MainBus();

    private final Subject<Object, Object> bus = new SerializedSubject<>(PublishSubject.create());

    public static MainBus getInstance() {
        return ourInstance;
    }

    private MainBus() {
    }

    public void post(Object event) {
        bus.onNext(event);
    }

    public Observable<Object> getBusObservable() {
        return bus;
    }
}
