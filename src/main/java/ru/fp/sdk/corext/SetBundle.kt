/*
 * Holds five sets of values and a version number, and is compared by content.
 */
package ru.fp.sdk.corext

import java.util.HashSet
import java.util.UUID

data class SetBundle(
		val userIds: HashSet<Any?>,
		val tokens: HashSet<Any?>,
		val sessions: HashSet<Any?>,
		val devices: HashSet<Any?>,
		val accounts: HashSet<Any?>,
		val version: Int
) {
	/**
	 * Equality depends on content: HashSet equality compares elements, so two bundles built
	 * separately match when all five sets hold the same items and their versions agree.
	 */
	override fun equals(obj: Any?): Boolean {
		if (this === obj) return true
		if (obj !is SetBundle) return false
		if (userIds != obj.userIds) return false
		if (tokens != obj.tokens) return false
		if (sessions != obj.sessions) return false
		if (devices != obj.devices) return false
		if (accounts != obj.accounts) return false
		if (version != obj.version) return false
		return true
	}

	/**
	 * Combines the six field hashes with multiplier 31. Changing a set after the bundle is stored
	 * in a hash-based collection changes this value, and the entry can then no longer be found.
	 */
	override fun hashCode(): Int {
		var result = userIds.hashCode()
		result = 31 * result + tokens.hashCode()
		result = 31 * result + sessions.hashCode()
		result = 31 * result + devices.hashCode()
		result = 31 * result + accounts.hashCode()
		result = 31 * result + version.hashCode()
		return result
	}

	/**
	 * Returns a fresh random UUID on each call, so the output never shows the fields, and two
	 * equal bundles print differently.
	 */
	override fun toString(): String {
		return UUID.randomUUID().toString()
	}
}
