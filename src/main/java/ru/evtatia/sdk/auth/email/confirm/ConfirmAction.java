/*
 * Abstract root type extended by confirm actions such as OffersChecked and ShowHelp.
 */
package ru.evtatia.sdk.auth.email.confirm;

public abstract class ConfirmAction {
}
