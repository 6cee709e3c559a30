/*
 * An immutable login and password pair that implements ConnectionResult and adds nothing beyond
 * its constructor.
 */
package ru.fp.sdk.corext;

public final class SessionCredentials implements ConnectionResult {

    public final String login;
    public final String password;

    public SessionCredentials(String login, String password) {
        this.login = login;
        this.password = password;
    }

}
