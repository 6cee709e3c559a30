/*
 * Static holders: two mutable fields that stay null until assigned, and one final instance built
 * by n_2.P from ClickstreamInitializer.INSTANCE when the class is initialized.
 */
package ru.pellalor.platform.clickstream.clickstreamlite.internal.factory;

import C4.i_2;

import d5.n_2;

import r7.q_2;

import W6.b_2;

public abstract class ClickstreamInstances {
    public static i_2 configProvider;
    public static b_2 eventSender;
    public static final q_2 instance = n_2.P(ClickstreamInitializer.INSTANCE);
}
