/*
 * Runs one action, chosen by the kind code, over a fixed list: placing every Placeable at the
 * origin inside a Compose placement scope, or writing the list's items to, or deleting them from,
 * an SQLite table. The invoke argument must match the kind: a PlacementScope for the layout kinds
 * and an SQLiteDatabase for kinds 5 and 6. Any other argument makes the cast throw
 * ClassCastException. The list is read by index at call time, so changes made to it before
 * invocation are seen.
 */
package app.bridge

import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase
import kotlin.jvm.internal.Lambda
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.layout.Placeable.PlacementScope
import ru.fp.sdk.corext.SecondaryTableColumns
import ru.fp.sdk.corext.SqlLambdas
import ru.fp.sdk.corext.StoredEntry
import ru.fp.sdk.corext.StringConstants2

/**
 * One-argument lambda over [items]; [kind] selects between placing placeables and database writes.
 */
class DatabaseLambda(items: ArrayList<Any?>, kind: Int) : Lambda<Any?>(1), Function1<Any?, Any?> {

    /**
     * Kinds 1 and 4 place relative to layout direction. Kinds 5 and 6 write to the database. Any
     * value not listed falls through to placing with a layer.
     */
    @JvmField
    val kind: Int = kind

    /**
     * The constructor list is held directly. Each element must have the type its kind expects: a
     * Placeable, a StoredEntry, or for kind 6 a String.
     */
    @JvmField
    val items: ArrayList<Any?> = items

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? = when (kind) {
        // Every placeable goes to offset (0, 0), so all items overlap at the parent's top-left
        // corner. An empty list places nothing.
        0 -> run {
            val scope = p1 as PlacementScope
            for (i in 0 until items.size) {
                with(scope) { (items[i] as Placeable).place(0, 0) }
            }
        }
        // placeRelative mirrors x under right-to-left layout, so x = 0 puts each item against the
        // right edge.
        1 -> run {
            val scope = p1 as PlacementScope
            for (i in 0 until items.size) {
                with(scope) { (items[i] as Placeable).placeRelative(0, 0) }
            }
        }
        2 -> run {
            val scope = p1 as PlacementScope
            for (i in 0 until items.size) {
                with(scope) { (items[i] as Placeable).place(0, 0) }
            }
        }
        3 -> run {
            val scope = p1 as PlacementScope
            // lastIndex is -1 for an empty list, so nothing runs. Otherwise indices 0 through last
            // are visited, in the same order as kind 2.
            val last = items.lastIndex
            if (last >= 0) {
                var i = 0
                while (true) {
                    with(scope) { (items[i] as Placeable).place(0, 0) }
                    if (i == last) break
                    i++
                }
            }
        }
        4 -> run {
            val scope = p1 as PlacementScope
            for (i in 0 until items.size) {
                with(scope) { (items[i] as Placeable).placeRelative(0, 0) }
            }
        }
        // Inserts or replaces one row per entry
        5 -> run {
            val db = p1 as SQLiteDatabase
            for (i in 0 until items.size) {
                val obj = items[i] as StoredEntry
                val cv = ContentValues()
                cv.put(SecondaryTableColumns.first, obj.key)
                cv.put(SecondaryTableColumns.second, obj.primaryValue)
                cv.put(SecondaryTableColumns.third, obj.secondaryValue)
                // Conflict mode 5 is SQLiteDatabase.CONFLICT_REPLACE, so a row clashing on a
                // unique constraint is replaced. Each insert is separate unless the caller opens a
                // transaction.
                db.insertWithOnConflict(StringConstants2.first, null, cv, 5)
            }
        }
        // Deletes rows from the entries table; the where clause is assembled from encoded fragments, items are its arguments
        6 -> run {
            val db = p1 as SQLiteDatabase
            val skip = 4
            val skipsA = listOf(skip)
            val bytesA = byteArrayOf(
                44, 43, -128, -12, -57,
            )
            val decodedA = ArrayList<Byte>()
            var i = 0
            var bi = 0
            // appendByteAndSum's result becomes the next index. The next skip count is then added
            // until the skips run out, and the loop stops once the index reaches the array length.
            while (i < 5) {
                i = ru.evtatia.sdk.auth.api.account.model.ModelHelpers.appendByteAndSum(bytesA[i], decodedA, i, 1)
                if (bi < skipsA.size) {
                    i += skipsA[bi]
                    bi++
                }
            }
            val s1 = String(decodedA.toByteArray(), Charsets.UTF_8)
            // Items are joined through joinTransform with the first fragment between them. An
            // empty list yields an empty string.
            val s2 = items.joinToString(separator = s1, transform = SqlLambdas.joinTransform)
            val sb = StringBuilder().append(SecondaryTableColumns.first)
            val bytesB = byteArrayOf(
                32, 97, -40, 73, -59, -35, 59, 118, 78,
                -38, -89, 66, 0, 32, 37, 85, 40, -116, 99, -57,
            )
            val skipsB = listOf(2, skip, skip, 2, 3)
            val decodedB = ArrayList<Byte>()
            var j = 0
            var bi2 = 0
            while (j < 20) {
                j = ru.evtatia.sdk.auth.api.account.model.ModelHelpers.appendByteAndSum(bytesB[j], decodedB, j, 1)
                if (bi2 < skipsB.size) {
                    j += skipsB[bi2]
                    bi2++
                }
            }
            sb.append(String(decodedB.toByteArray(), Charsets.UTF_8))
            sb.append(s2)
            val bytesC = byteArrayOf(
                41, -123, -44, -118,
            )
            val skipsC = listOf(3)
            val decodedC = ArrayList<Byte>()
            var k = 0
            var bi3 = 0
            while (k < 4) {
                k = ru.evtatia.sdk.auth.api.account.model.ModelHelpers.appendByteAndSum(bytesC[k], decodedC, k, 1)
                if (bi3 < skipsC.size) {
                    k += skipsC[bi3]
                    bi3++
                }
            }
            sb.append(String(decodedC.toByteArray(), Charsets.UTF_8))
            // The clause is key column, second fragment, joined items, third fragment. The items
            // are bound as selection arguments, so each must be a String or null.
            db.delete(
                StringConstants2.first,
                sb.toString(),
                items.toArray(arrayOfNulls<String>(0)),
            )
            Unit
        }
        else -> run {
            val scope = p1 as PlacementScope
            for (i in 0 until items.size) {
                with(scope) { (items[i] as Placeable).placeWithLayer(0, 0) }
            }
        }
    }
}
