package payment.spay

/**
 * Корутина загрузки данных о списке способов оплаты.
 */
internal suspend fun ToolsLoader.loadToolsCoroutine(
    toolsRequest: ToolsRequest,
    scope: Z8.w_2
) {
    // The scope is passed through unchanged to loadTools.
    loadTools(toolsRequest, scope)
}
