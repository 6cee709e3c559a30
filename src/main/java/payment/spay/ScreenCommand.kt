package payment.spay

/** The base of the screen commands (ShowHelperScreen). */
abstract class ScreenCommand
