/*
 * One-argument function that sends its argument to one of fourteen static mappers chosen by kind,
 * first casting it to the type that mapper takes. Kinds 0 to 9 cover the pop-up rule and the
 * enter, exit and pop transitions and offsets. Kinds 10 to 13 pass a ProcessApiResponseBody to one
 * repository call's mapRetryAfterError.
 */
package ru.evtatia.sdk.two_fa;

import F7.j_2;

import e3.Q_2;

import ru.evtatia.sdk.core_api.ProcessApiResponseBody;
import ru.evtatia.sdk.two_fa.repository.CheckAuthSessionCall;
import ru.evtatia.sdk.two_fa.repository.GetAuthContextCall;
import ru.evtatia.sdk.two_fa.repository.ListAuthSessionCall;
import ru.evtatia.sdk.two_fa.repository.StartAuthSessionCall;

public final class MapperDispatcher implements j_2 {
    // Selects which mapping body runs.
    public final int kind;

    public MapperDispatcher(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object p0) {
        // The argument's type must match the kind: for example, kind 1 needs an Integer and kind 3
        // needs an n0.j_2. A mismatch throws ClassCastException.
        switch (this.kind) {
            case 0:
                return PhoneCallDestination.popUpInclusive((Q_2) p0);
            case 1:
                return StateMappers.enterOffset(((Integer) p0).intValue());
            case 2:
                return StateMappers.popExitOffset(((Integer) p0).intValue());
            case 3:
                return StateMappers.enterTransition((n0.j_2) p0);
            case 4:
                return StateMappers.exitTransition((n0.j_2) p0);
            case 5:
                return StateMappers.exitOffset(((Integer) p0).intValue());
            case 6:
                return StateMappers.popEnterOffset(((Integer) p0).intValue());
            case 7:
                return StateMappers.popEnterTransition((n0.j_2) p0);
            case 8:
                return StateMappers.popExitTransition((n0.j_2) p0);
            case 9:
                return StateMappers.defaultTransition((n0.j_2) p0);
            case 10:
                return CheckAuthSessionCall.mapRetryAfterError((ProcessApiResponseBody) p0);
            case 11:
                return GetAuthContextCall.mapRetryAfterError((ProcessApiResponseBody) p0);
            case 12:
                return ListAuthSessionCall.mapRetryAfterError((ProcessApiResponseBody) p0);
            // The default covers kind 13 and every out-of-range kind, so an unknown kind is
            // handled as a StartAuthSessionCall response.
            default:
                return StartAuthSessionCall.mapRetryAfterError((ProcessApiResponseBody) p0);
        }
    }
}
