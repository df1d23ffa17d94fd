package unnamed

/** Which subscription tab SubscribeView shows: everything, or only the part already owned. */
enum class ProductCategory {
    ALL,
    HEALTH,
    LESSONS
}
