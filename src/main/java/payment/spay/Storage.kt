package payment.spay

/** The storage of SPayDependencies. */
class Storage
