/*
 * Pairs a nullable work name with its P3.j_2 progress value.
 */
package app.support

class TaskProgress(
    val workName: String?,
    val progress: P3.j_2
)
