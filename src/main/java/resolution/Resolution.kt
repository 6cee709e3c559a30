/*
 * Declares Resolution, an empty interface with no members.
 */
package resolution

interface Resolution
