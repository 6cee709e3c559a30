/*
 * Success state that also supplies a title through getTitle.
 */
package ru.evtatia.sdk.auth.finishing.success.presentation;

public interface TitledSuccessState extends SuccessState {
    String getTitle();
}
