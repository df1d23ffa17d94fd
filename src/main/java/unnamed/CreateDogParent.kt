package unnamed

/**
 * Marks a host of the dog-creation steps; the subscription step hands its chosen plan only to such a
 * host.
 */
interface CreateDogParent
