package payment.spay

/** The mode of the helper screen (ShowHelperScreen). */
class HelperScreenMode
