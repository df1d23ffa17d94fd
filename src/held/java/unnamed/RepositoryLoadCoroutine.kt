/*
 * Runs this repository's loader with the given key and repository.
 */
package unnamed

suspend fun <T> Repository<T>.loadRepository(key: LoadKey, repository: T) {
    loader.invoke(key, repository)
}
