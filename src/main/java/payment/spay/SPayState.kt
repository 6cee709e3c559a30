package payment.spay

/** The SPay state that PaymentFeaturesViewModel takes. */
interface SPayState
