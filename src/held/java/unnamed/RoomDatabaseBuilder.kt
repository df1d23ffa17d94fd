package unnamed

import android.content.Context
import androidx.work.impl.WorkDatabase
import java.util.concurrent.Executor

/**
 * Builder for a [WorkDatabase].
 */
class RoomDatabaseBuilder
/**
 * @param context A context for feature operation.
 * @param name The name of the database file.
 */
constructor(context: Context, name: String?) {
    val context: Context
    val name: String?
    val databaseClass: Class<*> = WorkDatabase::class.java

    val callbacks: ArrayList<Any?> = ArrayList<Any?>()

    var openHelperFactory: SupportOpenHelperFactory? = null
    val migrationsNotRequiredFrom: LinkedHashSet<Int?> = LinkedHashSet<Int?>()
    var migrationVersions: HashSet<Int?>? = null
    val typeConverters: ArrayList<Any?> = ArrayList<Any?>()
    val autoMigrationSpecs: ArrayList<Any?> = ArrayList<Any?>()

    val journalMode = JournalMode.AUTOMATIC

    var requireMigration = true
    var allowMainThreadQueries = false
    var multiInstanceInvalidation = false
    var queryExecutor: Executor? = null
    var transactionExecutor: Executor? = null
    val timeoutMillis: Long = -1

    val migrationContainer: MigrationContainer

    /**
     * Adds [Migration]s to this builder and records their start and end versions.
     *
     * @param migrations The migration objects to add.
     */
    fun addMigrations(vararg migrations: Migration) {
        // Stays null until the first call, so null means no migrations were ever added, which is
        // not the same as an empty set.
        if (migrationVersions == null) {
            migrationVersions = HashSet<Int?>()
        }
        for (migration in migrations) {
            // Both ends of each migration are recorded. For example, a 1→2 and a 2→3 migration
            // leave the set as {1, 2, 3}.
            migrationVersions!!.add(migration.startVersion)
            migrationVersions!!.add(migration.endVersion)
        }
        migrationContainer.addAll(*migrations)
    }

    init {
        this.context = context
        this.name = name

        this.migrationContainer = MigrationContainer(2)
    }
}
