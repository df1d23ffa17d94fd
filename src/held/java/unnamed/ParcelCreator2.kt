/*
 * Rebuilds many parcelable types through one creator, picking the type by the kind number fixed at
 * construction. createFromParcel switches on that kind and either passes the parcel to the type's
 * own parcel constructor or reads the fields inline. Inline reads only work if they run in exactly
 * the order the writing side wrote them. newArray uses the same kind-to-type table, so objects and
 * arrays from one creator share an element type. Any kind not listed falls back to StoredItem in
 * both methods.
 */
package unnamed

import android.content.Intent
import android.content.IntentSender
import android.net.Uri
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import com.miralix.godog.data.entity.Reminder
import java.util.ArrayList

class ParcelCreator2(val kind: Int) : Parcelable.Creator<Any> {
    override fun createFromParcel(parcel: Parcel): Any {
        return when (kind) {
            0 -> StoredState(parcel)
            1 -> {
                // Kind 1 uses a framed layout. validateHeader yields the end position, and each
                // field starts with a header int whose low 16 bits, kept by toChar, pick the
                // field.
                val end = BoundsChecker.validateHeader(parcel)
                var label: String? = null
                var name: String? = null
                var redirect: Int = 0
                var extras: Bundle? = null
                var timestamp: Long = 0
                var uri: Uri? = null
                while (parcel.dataPosition() < end) {
                    val header: Int = parcel.readInt()
                    // Unknown field numbers are skipped, not rejected. A field absent from the
                    // parcel keeps its null or zero default.
                    when (header.toChar()) {
                        '\u0006' -> uri = BoundsChecker.readParcelable(parcel, header, Uri.CREATOR) as Uri?
                        '\u0001' -> label = BoundsChecker.readString(header, parcel)
                        '\u0005' -> extras = BoundsChecker.readBundle(header, parcel)
                        '\u0002' -> name = BoundsChecker.readString(header, parcel)
                        '\u0003' -> redirect = BoundsChecker.readInt(header, parcel)
                        '\u0004' -> timestamp = BoundsChecker.readLong(header, parcel)
                        else -> BoundsChecker.skipField(header, parcel)
                    }
                }
                // Hands the end position back to BoundsChecker after the loop, so it can check
                // where reading stopped.
                BoundsChecker.ensureAtEnd(end, parcel)
                val me = LinkInfo()
                // Field 1 is stored into name and field 2 into label.
                me.name = label
                me.label = name
                me.count = redirect
                me.timestamp = timestamp
                me.extras = extras
                me.uri = uri
                me
            }

            2 -> StoredRecord(parcel)

            3 -> {
                // Any nonzero int counts as true, so 0 gives false and 1 or 5 give true.
                val complete = parcel.readInt() != 0
                ExpandedState(complete)
            }

            4 -> {
                // Three ints are read, then four strings. The last three constructor arguments are
                // fixed as null, null and false and are never read.
                val type = parcel.readInt()
                val s = parcel.readInt()
                val userId = parcel.readInt()
                val address = parcel.readString()
                val creator = parcel.readString()
                val date = parcel.readString()
                val note = parcel.readString()
                EntryDetails(type, s, userId, address, creator, date, note, null, null, false)
            }

            5 -> {
                val msg = parcel.readString()
                val extraData = parcel.readBundle(InputData::class.java.classLoader)
                // A presence int comes before the size. The int 0 gives null and nothing more is
                // read, while 1 followed by 40 gives 40.
                val size = if (parcel.readInt() == 0) null else parcel.readInt()
                val canDismiss = parcel.readInt() != 0
                InputData(msg, extraData, size, canDismiss)
            }

            6 -> NamedPosition().apply {
                name = parcel.readString()
                position = parcel.readInt()
            }

            // The lists set first are replaced by the parcel reads below, and cursor likewise ends
            // as the parcel string.
            7 -> FragmentStackState().apply {
                cursor = null
                labels = ArrayList()
                entries = ArrayList()
                tags = parcel.createStringArrayList()
                categories = parcel.createStringArrayList()
                items = parcel.createTypedArray(androidx.fragment.app.b.CREATOR)
                total = parcel.readInt()
                cursor = parcel.readString()
                labels = parcel.createStringArrayList()
                entries = parcel.createTypedArrayList(StackEntryState.CREATOR)
                children = parcel.createTypedArrayList(NamedPosition.CREATOR)
            }

            8 -> androidx.fragment.app.B(parcel)

            9 -> StoredEntry(parcel)

            10 -> ViewState(parcel)

            11 -> ParcelableImage(parcel)

            12 -> {
                val tag = parcel.readString()
                val suffix = parcel.readString()
                // The parent screen travels as an enum name. A null string fails the !! with
                // NullPointerException, and an unknown name makes valueOf throw
                // IllegalArgumentException.
                val parent = ScreenName.valueOf(parcel.readString()!!)
                HealthTopicInput(tag, suffix, parent)
            }

            13 -> {
                val petId = parcel.readString()
                // The reminder is read in place by its own creator, so it must follow the pet id
                // directly in the parcel.
                val reminder = Reminder.CREATOR.createFromParcel(parcel)
                ReminderPayload(petId, reminder)
            }

            14 -> {
                val name = parcel.readString()
                NameArgs(name)
            }

            15 -> StoredValue(parcel)

            16 -> StoredPayload(parcel)

            17 -> WidgetState(parcel)

            18 -> {
                // The sender must be present, since a null fails the !!, but the intent may be
                // null.
                val sender = parcel.readParcelable<IntentSender>(IntentSender::class.java.classLoader)!!
                val intent = parcel.readParcelable<Intent>(Intent::class.java.classLoader)
                val flagsMask = parcel.readInt()
                val flagsValues = parcel.readInt()
                IntentSenderParcel(sender, intent, flagsMask, flagsValues)
            }

            19 -> StoredSnapshot(parcel)

            20 -> PanelState(parcel)

            21 -> {
                val userId = parcel.readLong()
                val version = parcel.readInt()
                // The int read above is the count of longs that follow. A count of 2 reads two
                // longs into buckets, and a negative count makes the ArrayList constructor throw.
                val buckets = ArrayList<Long>(version).apply {
                    repeat(version) { add(parcel.readLong()) }
                }
                val parent = ScreenName.valueOf(parcel.readString()!!)
                LessonScreenArgs(userId, buckets, parent)
            }

            22 -> ListPositionState().apply {
                position = parcel.readInt()
                offset = parcel.readInt()
                // Only the int 1 means true here, unlike kind 3, where any nonzero value does.
                fromEnd = parcel.readInt() == 1
            }

            23 -> {
                val lifecycle = ArgsMode.valueOf(parcel.readString()!!)
                ModeArgs(lifecycle)
            }

            24 -> StackState().apply {
                currentIndex = -1
                // A missing array becomes an empty one before filtering.
                val raw = parcel.readParcelableArray(StackEntry::class.java.classLoader) ?: arrayOf()
                // Keeps only stack entries and links each one back to this state.
                val filter = raw.mapNotNull { item ->
                    val entry = item as? StackEntry
                    entry?.owner = this@apply
                    entry
                }.toTypedArray()
                entries = filter
                currentIndex = parcel.readInt()
                hostState = parcel.readParcelable(HostState::class.java.classLoader)
                // Each map is optional. A null result leaves the field null; otherwise the map is
                // converted by MapHelpers.toLinkedMap.
                primaryValues = ParcelHelpers.readHashMap(parcel)?.let { MapHelpers.toLinkedMap(it) }
                secondaryValues = ParcelHelpers.readHashMap(parcel)?.let { MapHelpers.toLinkedMap(it) }
            }

            25 -> HostState(parcel)

            26 -> ResultInfo(parcel)

            // The constructor reads its own part first, then these six fields follow in this
            // order. As in kind 22, only the int 1 counts as flagged.
            27 -> RatedItem(parcel).apply {
                title = parcel.readString()
                score = parcel.readFloat()
                flagged = parcel.readInt() == 1
                tag = parcel.readString()
                width = parcel.readInt()
                height = parcel.readInt()
            }

            28 -> OptionalIntState(parcel).apply {
                // readValue returns a boxed value, so a stored null leaves value null rather than
                // zero.
                value = (parcel.readValue(OptionalIntState::class.java.classLoader) as Int?)
            }

            else -> StoredItem(parcel)
        }
    }

    /**
     * Each kind returns an array of the type that createFromParcel builds for it, sized as asked,
     * with every slot null.
     */
    override fun newArray(size: Int): Array<out Any?> {
        return when (kind) {
            0 -> arrayOfNulls<StoredState>(size)
            1 -> arrayOfNulls<LinkInfo>(size)
            2 -> arrayOfNulls<StoredRecord>(size)
            3 -> arrayOfNulls<ExpandedState>(size)
            4 -> arrayOfNulls<EntryDetails>(size)
            5 -> arrayOfNulls<InputData>(size)
            6 -> arrayOfNulls<NamedPosition>(size)
            7 -> arrayOfNulls<FragmentStackState>(size)
            8 -> arrayOfNulls<androidx.fragment.app.B>(size)
            9 -> arrayOfNulls<StoredEntry>(size)
            10 -> arrayOfNulls<ViewState>(size)
            11 -> arrayOfNulls<ParcelableImage>(size)
            12 -> arrayOfNulls<HealthTopicInput>(size)
            13 -> arrayOfNulls<ReminderPayload>(size)
            14 -> arrayOfNulls<NameArgs>(size)
            15 -> arrayOfNulls<StoredValue>(size)
            16 -> arrayOfNulls<StoredPayload>(size)
            17 -> arrayOfNulls<WidgetState>(size)
            18 -> arrayOfNulls<IntentSenderParcel>(size)
            19 -> arrayOfNulls<StoredSnapshot>(size)
            20 -> arrayOfNulls<PanelState>(size)
            21 -> arrayOfNulls<LessonScreenArgs>(size)
            22 -> arrayOfNulls<ListPositionState>(size)
            23 -> arrayOfNulls<ModeArgs>(size)
            24 -> arrayOfNulls<StackState>(size)
            25 -> arrayOfNulls<HostState>(size)
            26 -> arrayOfNulls<ResultInfo>(size)
            27 -> arrayOfNulls<RatedItem>(size)
            28 -> arrayOfNulls<OptionalIntState>(size)
            else -> arrayOfNulls<StoredItem>(size)
        }
    }
}
