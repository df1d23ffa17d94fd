/*
 * FieldSchema that reaches list fields by raw memory offset through UnsafeAccess, to hand out a
 * mutable list, freeze a list in place, or merge one object's list into another's.
 */
package unnamed;

import java.util.List;

public final class UnsafeListSchema extends FieldSchema {
    // Replaces the stored list with a mutable copy when it is not mutable.
    @Override // unnamed.FieldSchema
    public final List mutableListAt(Object obj, long offset) {
        Unsafe2 unsafe = UnsafeAccess.ACCESSOR;
        ProtoList protoList = (ProtoList) unsafe.getObject(obj, offset);
        if (!((AbstractProtoList) protoList).isMutable) {
            int size = protoList.size();
            // Capacity is twice the size, or 10 when empty; a 4-element list gets capacity 8.
            protoList = protoList.copyWithCapacity(size == 0 ? 10 : size * 2);
            UnsafeAccess.putObject(obj, offset, protoList);
        }
        return protoList;
    }

    @Override // unnamed.FieldSchema
    public final void makeImmutableListAt(Object obj, long offset) {
        ((AbstractProtoList) UnsafeAccess.ACCESSOR.getObject(obj, offset)).isMutable = false;
    }

    @Override // unnamed.FieldSchema
    public final void mergeListsAt(Object obj, long offset, Object obj2) {
        Unsafe2 unsafe = UnsafeAccess.ACCESSOR;
        ProtoList protoList = (ProtoList) unsafe.getObject(obj, offset);
        ProtoList protoList2 = (ProtoList) unsafe.getObject(obj2, offset);
        int size = protoList.size();
        int size2 = protoList2.size();
        // A merge happens only when both sides have elements; an immutable target is first copied
        // with room for both, so 3 and 2 elements give capacity 5.
        if (size > 0 && size2 > 0) {
            if (!((AbstractProtoList) protoList).isMutable) {
                protoList = protoList.copyWithCapacity(size + size2);
            }
            protoList.addAll(protoList2);
        }
        // If obj's list was empty, obj now holds obj2's list object itself rather than a copy.
        if (size > 0) {
            protoList2 = protoList;
        }
        UnsafeAccess.putObject(obj, offset, protoList2);
    }
}
