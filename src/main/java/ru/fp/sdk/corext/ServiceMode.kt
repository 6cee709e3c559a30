/*
 * Defines a single mode, DEFAULT, so every ServiceMode value is that constant.
 */
package ru.fp.sdk.corext

enum class ServiceMode { DEFAULT }
