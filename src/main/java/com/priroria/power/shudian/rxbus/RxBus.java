/*
 * Process-wide event bus. Posted objects go through one serialized PublishProcessor, and
 * subscribers filter that stream by class, seeing only events posted after they subscribe.
 */
package com.priroria.power.shudian.rxbus;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.processors.FlowableProcessor;
import io.reactivex.processors.PublishProcessor;
import io.reactivex.schedulers.Schedulers;

public class RxBus {
    private static volatile RxBus instance;

    private final FlowableProcessor<Object> subject;

    private RxBus() {
        // shared subject that every posted event passes through
        subject = PublishProcessor.create().toSerialized();
    }

    /**
     * Lazily creates the single shared bus, so every caller uses the same processor.
     */
    public static synchronized RxBus getInstance() {
        if (instance == null) {
            synchronized (RxBus.class) {
                if (instance == null) {
                    instance = new RxBus();
                }
            }
        }
        return instance;
    }

    public boolean hasObservers() {
        return subject.hasSubscribers();
    }


    public void post(Object o) {
        // Serialization lets any thread post. An event posted with no subscribers is dropped.
        subject.onNext(o);
    }

    /**
     * 订阅 指定事件
     *
     * @param eventType 指定事件类型
     * @param next      事件回调
     * @param <T>       事件类型
     * @return 订阅句柄
     */
    public <T> Disposable subscribe(Class<T> eventType, Consumer<T> next) {
        // ofType also matches subclasses, and the callback runs on the Android main thread.
        // Disposing the returned handle stops delivery.
        return subject.ofType(eventType).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .subscribe(next);
    }

    public <T> Flowable<T> observe(Class<T> eventType) {
        // No scheduler is applied, so events arrive on the posting thread.
        return subject.ofType(eventType);
    }
}
