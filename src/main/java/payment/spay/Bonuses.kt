package payment.spay

/** The bonuses of the pay-online mode (OnPayOnlineAction). */
class Bonuses
