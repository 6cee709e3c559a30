package payment.spay

/** What a passed sign-in with the bank hands on (BankAuthResult). */
class AuthData
