/*
 * A one-argument function that routes an ApiErrorBodyResponse to one of four mapApiError helpers,
 * each given the held AuthRepository. The kind fixed at construction selects the helper, and the
 * argument must be an ApiErrorBodyResponse or the cast fails.
 */
package ru.evtatia.sdk.two_fa.repository;

import kotlin.jvm.functions.Function1;

import ru.evtatia.sdk.core_api.ApiErrorBodyResponse;

public final class ApiErrorMapper implements Function1 {
  public final int kind;

  public final AuthRepository service;
  
  public ApiErrorMapper(AuthRepository service, int kind) {
    this.kind = kind;
    this.service = service;
  }
  
  @Override
  public final Object invoke(Object p1) {
    // Kind 0 maps to StartAuthSessionCall, 1 to ListAuthSessionCall and 2 to GetAuthContextCall.
    // Any other value, such as 3 or -1, falls to CheckAuthSessionCall.
    switch (this.kind) {
      default:
        p1 = CheckAuthSessionCall.mapApiError(this.service, (ApiErrorBodyResponse)p1);
        break;
      case 2:
        p1 = GetAuthContextCall.mapApiError(this.service, (ApiErrorBodyResponse)p1);
        break;
      case 1:
        p1 = ListAuthSessionCall.mapApiError(this.service, (ApiErrorBodyResponse)p1);
        break;
      case 0:
        p1 = StartAuthSessionCall.mapApiError(this.service, (ApiErrorBodyResponse)p1);
        break;
    } 
    return p1;
  }
}
