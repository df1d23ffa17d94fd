package unnamed

/** What the app's walk-throughs share: a walk-through is a list of steps shown one by one. */
abstract class SequenceBase
