package payment.spay

/**
 * @param notPassedDeviceParams список непройденных проверок девайса
 */
data class DeviceFailedCheck(
    val notPassedDeviceParams: LinkedHashMap<Any, Any>
) : SPayEvent()
