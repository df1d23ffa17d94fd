/*
 * Lists field kinds, each holding a default value: zero of its number type, false, an empty string
 * or byte sequence, or null for ENUM and MESSAGE.
 */
package unnamed;

import java.io.Serializable;

public enum FieldType {
    INT(0),
    LONG(0L),
    FLOAT(Float.valueOf(0.0f)),
    DOUBLE(0.0d),
    BOOLEAN(Boolean.FALSE),
    STRING(""),
    BYTE_STRING(ByteSequence.EMPTY),
    ENUM(null),
    MESSAGE(null);

    public Object defaultValue;

    FieldType(Serializable serializable) {
        this.defaultValue = serializable;
    }

}
