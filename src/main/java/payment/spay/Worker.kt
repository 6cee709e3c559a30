package payment.spay

/** The hint item that OnCloseHintClickEvent refers to. */
class Worker
