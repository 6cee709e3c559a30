package ru.evtatia.sdk.auth.loading;

/**
 * Base type for the loading screen's actions; LoadAction extends it.
 */
public abstract class LoadingAction {
}
