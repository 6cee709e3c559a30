package payment.spay

/** The logout screen's events: close and back. */
internal sealed class LogoutEvent : MethodAvailability() {
    object CLOSE : LogoutEvent()

    object BACK : LogoutEvent()
}
