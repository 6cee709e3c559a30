/*
 * Passes a VkIdEvent to the onEvent callback supplied at construction. invoke builds a fresh
 * instance holding the event and the continuation, then runs invokeSuspend on it. That method
 * casts the stored event, hands it to onEvent and returns D_2.a. create builds the same copy
 * without running it.
 */
package ru.evtatia.sdk.auth.socialAccounts.vkId.presentation;

import F7.j_2;
import F7.m_2;

import r7.D_2;

import ru.evtatia.sdk.auth.socialAccounts.vkId.VkIdEvent;

public final class VkIdStateConsumer extends x7.i_2 implements m_2 {

    /**
     * Filled in only on copies made by create or invoke; this object keeps it unset.
     */
    public Object event;
    public final j_2 onEvent;

    public VkIdStateConsumer(j_2 onEvent, v7.c_2 continuation) {
        super(2, continuation);
        this.onEvent = onEvent;
    }

    @Override
    public final v7.c_2 create(Object obj, v7.c_2 continuation) {
        VkIdStateConsumer vkIdStateConsumer = new VkIdStateConsumer(this.onEvent, continuation);
        vkIdStateConsumer.event = obj;
        return vkIdStateConsumer;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        VkIdEvent vkIdEvent = (VkIdEvent) obj;
        v7.c_2 continuation = (v7.c_2) obj2;
        VkIdStateConsumer vkIdStateConsumer = new VkIdStateConsumer(this.onEvent, continuation);
        vkIdStateConsumer.event = vkIdEvent;
        return vkIdStateConsumer.invokeSuspend(D_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        w7.a_2 coroutineSingletons = w7.a_2.COROUTINE_SUSPENDED;
        i2.d_2.Z(obj);
        VkIdEvent vkIdEvent = (VkIdEvent) this.event;
        // The callback's return value is discarded; D_2.a is returned whatever onEvent gives back.
        this.onEvent.invoke(vkIdEvent);
        return D_2.a;
    }
}
