/*
 * Declares a checked exception that only forwards its message string to Exception.
 */
package com.miralix.godog.tools

class EventIsOverException(message: String) : Exception(message)
