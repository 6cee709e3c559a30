/*
 * Declares a two-valued state: not active, or active.
 */
package ru.fp.sdk.corext.global

enum class ActivityStatus { NOT_ACTIVE, ACTIVE }
