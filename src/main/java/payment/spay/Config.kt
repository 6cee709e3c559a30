package payment.spay

/** The config of SPayDependencies. */
class Config
