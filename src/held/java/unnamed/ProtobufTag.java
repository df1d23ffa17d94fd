/*
 * Implements the field annotation by hand with a fixed tag. It compares, hashes and prints that
 * tag together with the default integer encoding.
 */
package unnamed;

public final class ProtobufTag implements ProtoFieldAnnotation
{
    public final int tag;

    public ProtobufTag(int tag) {
        this.tag = tag;
    }

    public Class annotationType()
    {
        return ProtoFieldAnnotation.class;
    }

    public boolean equals(Object o)
    {
        if(this == o)
        {
            return true;
        }
        if(!(o instanceof ProtoFieldAnnotation))
        {
            return false;
        }
        ProtobufTag other = ((ProtobufTag) o);
        int i = other.tag;
        return tag == i && IntegerEncoding.DEFAULT.equals(IntegerEncoding.DEFAULT);
    }

    public int hashCode()
    {
        int i = tag;
        int j = IntegerEncoding.DEFAULT.hashCode();
        // Each member's hash is XORed with its own constant and the two results are added, so
        // equal tags give equal hashes.
        return (0xde0d66 ^ i) + (0x79ad669e ^ j);
    }

    public String toString()
    {
        return (new StringBuilder()).append("@com.google.firebase.encoders.proto.Protobuf(tag=").append(tag).append("intEncoding=").append(IntegerEncoding.DEFAULT).append(")").toString();
    }
}
