/*
 * Holds seven nullable SIM-related values. Equality and the hash go field by field, while toString
 * yields a random UUID instead of any field.
 */
package ru.fp.sdk.corext

import java.util.UUID

class SimInfo : Any {
    val code: Int?;
    val debug: Boolean?;
    val name: String?;
    val token: String?;
    val endpoint: String?;
    val secure: Boolean?;
    val locale: String?;

    /**
     * Two instances are equal only when all seven fields match, and a null field equals only null.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true;
        if (other !is SimInfo) return false;
        val that: SimInfo = other;
        if (code != that.code) return false;
        if (debug != that.debug) return false;
        if (name != that.name) return false;
        if (token != that.token) return false;
        if (endpoint != that.endpoint) return false;
        if (secure != that.secure) return false;
        if (locale != that.locale) return false;
        return true
    }

    override fun hashCode(): Int {
        // Each null adds 0 before the multiply-by-31 chain, so code 1 with every other field null
        // gives 31^6 = 887503681; a Boolean adds 1231 for true and 1237 for false.
        var result: Int = code?.hashCode() ?: 0;
        result = result * 31 + (debug?.hashCode() ?: 0);
        result = result * 31 + (name?.hashCode() ?: 0);
        result = result * 31 + (token?.hashCode() ?: 0);
        result = result * 31 + (endpoint?.hashCode() ?: 0);
        result = result * 31 + (secure?.hashCode() ?: 0);
        result = result * 31 + (locale?.hashCode() ?: 0);
        return result;
    }

    override fun toString(): String {
        return UUID.randomUUID().toString()
    }

    constructor(code: Int?, debug: Boolean?, name: String?, token: String?, endpoint: String?, secure: Boolean?, locale: String?) : super() {
        this.code = code;
        this.debug = debug;
        this.name = name;
        this.token = token;
        this.endpoint = endpoint;
        this.secure = secure;
        this.locale = locale;
    }
}
