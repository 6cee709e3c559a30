package spay.seamlessAuth.core.data.network.request

/** The token exchange's request: the sign-in's state, the authorization code and its verifier. */
class ExchangeTokenRequest(val state: String, val code: String, val verifier: String?)
