package com.priroria.power.shudian.rxbus;

import i.a.d1.c_2;
import i.a.d1.e_2;
import i.a.e1.b;
import i.a.l_2;
import i.a.x0.g_2;

public class RxBus {
    /**
     * Volatile so a thread reading the field outside the lock sees a fully built bus, never a
     * half-constructed one.
     */
    private static volatile RxBus instance;

    private final c_2<Object> subject;

    private RxBus() {
        // shared subject that every posted event passes through
        subject = e_2.U8().S8();
    }

    /**
     * Creates the bus on the first call. Every later call returns that same instance, so all posts
     * and subscriptions share one subject.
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
        return subject.Q8();
    }


    public void post(Object o) {
        subject.d(o);
    }

    /**
     * 订阅 指定事件
     *
     * @param eventType 指定事件类型
     * @param next      事件回调
     * @param <T>       事件类型
     * @return 订阅句柄
     */
    public <T> i.a.u0.c_2 subscribe(Class<T> eventType, g_2<T> next) {
        // The returned handle is the caller's subscription; keep it in order to stop receiving
        // events.
        return subject.q4(eventType).n4(i.a.s0.d.a.c()).n6(b.d())
                .h6(next);
    }

    /**
     * Same first step as subscribe, but threading and the callback are left to the caller.
     */
    public <T> l_2<T> observe(Class<T> eventType) {
        return subject.q4(eventType);
    }
}
