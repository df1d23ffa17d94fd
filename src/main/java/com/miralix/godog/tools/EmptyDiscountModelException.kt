/*
 * Declares an exception without a message that subclasses NullPointerException, so any handler
 * catching NullPointerException also catches it.
 */
package com.miralix.godog.tools

class EmptyDiscountModelException : NullPointerException()
