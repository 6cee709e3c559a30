/*
 * Looks up one package through PackageManager, parses the PackageInfo on Dispatchers.IO, and wraps
 * the parsed items with a single metadata row in an EntryGroup whose isSystemApp is set from
 * withSignatures. A missing PackageManager, a failed lookup or an empty parse result each yield
 * null.
 */
package ru.fp.sdk.corext

import android.content.Context
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun loadSignatures(
    context: Context,
    packageName: String,
    withSignatures: Boolean
): EntryGroup? {
    val pm = context.packageManager ?: return null

    val packageInfo = try {
        // GET_RECEIVERS | GET_SERVICES | GET_SIGNATURES | GET_META_DATA | GET_PERMISSIONS
        pm.getPackageInfo(packageName, 4294)
    } catch (e: CancellationException) {
        // Cancellation is rethrown so that it propagates instead of being turned into a null
        // result.
        throw e
    } catch (e: Throwable) {
        null
    } ?: return null

    val parsed = withContext(Dispatchers.IO) {
        collectPackageInfo(packageInfo)
    }

    if (parsed.isEmpty()) return null

    val simpleRow = buildPackageMetadata(context, packageInfo, pm)

    return EntryGroup(
        items = parsed,
        associatedSimpleRows = listOf(simpleRow),
        isSystemApp = withSignatures
    )
}
