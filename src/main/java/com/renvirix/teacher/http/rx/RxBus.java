/*
 * Sends events as Event(code, value) wrappers through one shared Subject. toObservable matches the
 * wrappers by code and by the value's runtime type, then unwraps them. The single instance comes
 * from getDefault with double-checked locking.
 */
package com.renvirix.teacher.http.rx;

import rx.Observable;
import rx.subjects.PublishSubject;
import rx.subjects.SerializedSubject;
import rx.subjects.Subject;

/**
 * App-wide event bus: post(code, value) reaches every subscriber of toObservable(code, type) whose
 * type the value is an instance of, on the posting thread.
 */
public class RxBus {
    /**
     * volatile makes the double-checked locking in getDefault publish a fully built instance to
     * other threads.
     */
    private static volatile RxBus sDefault;
    /**
     * SerializedSubject lets post run from several threads without overlapping onNext calls.
     * PublishSubject gives no replay: a subscriber only gets events posted after it subscribed.
     */
    private final Subject<Object, Object> bus = new SerializedSubject<>(PublishSubject.create());

    public static RxBus getDefault() {
        if (sDefault == null) {
            synchronized (RxBus.class) {
                if (sDefault == null) {
                    sDefault = new RxBus();
                }
            }
        }
        return sDefault;
    }

    public void post(int code, Object value) {
        bus.onNext(new Event(code, value));
    }

    public <T> Observable<T> toObservable(final int code, final Class<T> eventType) {
        // A null value never passes isInstance, so post(code, null) reaches no one. For example,
        // post(3, "x") reaches toObservable(3, String.class) and toObservable(3, Object.class),
        // but not toObservable(3, Integer.class) or toObservable(4, String.class).
        return bus.ofType(Event.class)
                .filter(event -> event.code == code && eventType.isInstance(event.value))
                .map(event -> eventType.cast(event.value));
    }

    private static final class Event {
        final int code;
        final Object value;

        Event(int code, Object value) {
            this.code = code;
            this.value = value;
        }
    }
}
