package payment.spay

/** How the order screen is launched (OrderScreenSelectCard, ShowOrderScreenEvent). */
class LaunchUtils
