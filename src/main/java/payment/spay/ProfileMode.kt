package payment.spay

/** The mode of the user profile (UserProfile). */
class ProfileMode
