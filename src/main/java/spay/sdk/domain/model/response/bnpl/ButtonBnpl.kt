package spay.sdk.domain.model.response.bnpl

/** The gateway's button of a BNPL offer, when it sends its own. */
class ButtonBnpl(val content: String?)
