/*
 * Declares two empty marker interfaces with no members.
 */
package payment.spay

interface SanitizerContract

interface LoggingContract
