package payment.spay

/** The helpers that HelpersState carries. */
class Helpers
