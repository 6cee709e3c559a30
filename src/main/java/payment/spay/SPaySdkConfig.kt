package payment.spay

/** The SDK's config as the screens read it: its texts. */
class SPaySdkConfig(val localization: SPaySdkLocalization)

/** The SDK's texts; the logout screen shows the final title. */
class SPaySdkLocalization(val logoutFinalTitle: String)
