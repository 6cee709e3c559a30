/*
 * Declares an empty interface that types can implement as a marker.
 */
package source

interface Source
