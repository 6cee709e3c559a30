/*
 * Read-only view of the client, redirect, scope, account and token settings a request needs.
 */
package ru.fp.sdk.corext;

import java.util.ArrayList;

public interface RequestConfig {
    DeviceInfoSet getAccount();

    String getClientId();

    String getRedirectUri();

    ArrayList getScopes();

    TimingInfo getToken();
}
