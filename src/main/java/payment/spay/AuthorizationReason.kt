package payment.spay

/** Why the phone number is authorized (PhoneNumberAuthorizationEvent). */
class AuthorizationReason
