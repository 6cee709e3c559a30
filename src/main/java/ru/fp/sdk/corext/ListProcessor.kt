/*
 * Handles a list of nullable strings in one of two ways, chosen by mode. In mode 0 it builds a
 * query from a template and runs it on the IO dispatcher, returning the mapped rows. In any other
 * mode it hands a copy of the list to the helper's execute call and returns Unit. An empty list
 * never reaches the database in either mode.
 */
package ru.fp.sdk.corext

import app.bridge.DatabaseLambda
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ListProcessor(
    private val items: ArrayList<String?>,
    private val repository: SdkDatabaseHelper,
    private val mode: Int
) {
    /**
     * The return type is Any because mode 0 yields a list and every other mode yields Unit.
     */
    suspend fun run(): Any = when (mode) {
        0 -> {
            // An empty list returns an empty result at once, before any SQL is built.
            if (items.isEmpty()) {
                emptyList<Unit>()
            } else {
                // Each text is built by taking one byte, then skipping the listed number of bytes.
                val separatorBytes = byteArrayOf(44, 84, 107, 61, -123)
                val separatorSkips = listOf(4)
                val separatorPicked = ArrayList<Byte>()
                var separatorIndex = 0
                var separatorSkipIndex = 0
                // With one skip of 4 over five bytes, the index jumps past the end after the first
                // pick, so the separator is a single byte.
                while (separatorIndex < separatorBytes.size) {
                    separatorPicked.add(separatorBytes[separatorIndex])
                    separatorIndex++
                    if (separatorSkipIndex < separatorSkips.size) {
                        separatorIndex += separatorSkips[separatorSkipIndex]
                        separatorSkipIndex++
                    }
                }
                // Each item is passed through SqlLambdas.joinTransform and the results are joined
                // with the separator, giving one text that stands for the whole list.
                val value = items.joinToString(
                    String(separatorPicked.toByteArray(), Charsets.UTF_8),
                    transform = SqlLambdas.joinTransform
                )
                val tokenBytes = byteArrayOf(42, -8, -82, 118, 20)
                val tokenSkips = listOf(4)
                val tokenPicked = ArrayList<Byte>()
                var tokenIndex = 0
                var tokenSkipIndex = 0
                while (tokenIndex < tokenBytes.size) {
                    tokenPicked.add(tokenBytes[tokenIndex])
                    tokenIndex++
                    if (tokenSkipIndex < tokenSkips.size) {
                        tokenIndex += tokenSkips[tokenSkipIndex]
                        tokenSkipIndex++
                    }
                }
                // The joined text replaces the token in the query template. The items themselves
                // are passed separately as the query arguments.
                val sql = TemplateUtils.replaceToken(
                    SqlConstants.queryTemplate,
                    String(tokenPicked.toByteArray(), Charsets.UTF_8),
                    true
                ) { value }
                val args = items.toTypedArray()
                withContext(Dispatchers.IO) {
                    // A null result from query becomes an empty list, so mode 0 never returns
                    // null.
                    repository.query(sql, args, SqlLambdas.rowMapper)
                } ?: emptyList<Unit>()
            }
        }
        else -> {
            if (items.isNotEmpty()) {
                // The items are copied into a new ArrayList, so later changes to items do not
                // reach the DatabaseLambda.
                repository.execute(
                    DatabaseLambda(ArrayList<Any?>(items), 6)
                )
            }
            Unit
        }
    }
}
