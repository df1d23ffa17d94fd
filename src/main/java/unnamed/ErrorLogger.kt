package unnamed

/** The same logger as ErrorReporter, under the name some files use. */
typealias ErrorLogger = ErrorReporter
