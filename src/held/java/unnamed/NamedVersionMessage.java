/*
 * Protobuf-lite message with a string name as field 1 and a version_ message of type l as field 2.
 * The static setters write the fields directly. k dispatches on ContentHelper.methodIndex(i) to
 * return the schema info, a new instance, a builder, the shared default instance or a lazily built
 * parser. The default instance is registered in the static block and serves as the prototype for
 * builders and parsers.
 */
package unnamed;

public final class NamedVersionMessage extends com.google.protobuf.GeneratedMessageLite {
    public static final int NAME_FIELD_NUMBER = 1;
    /**
     * Built once, on first request, under double-checked locking; volatile makes the assigned
     * parser visible to other threads.
     */
    private static volatile MessageParser PARSER;
    public static final int VERSION_FIELD_NUMBER = 2;
    private static final NamedVersionMessage DEFAULT_INSTANCE = new NamedVersionMessage();
    /**
     * Stays null until setVersion is called; getVersion returns l.y() in its place.
     */
    private com.google.protobuf.l version_;
    private String name_ = "";

    static {
        com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(NamedVersionMessage.class, DEFAULT_INSTANCE);
    }

    public static NamedVersionBuilder newBuilder() {
        return (NamedVersionBuilder) DEFAULT_INSTANCE.j();
    }

    /**
     * name.getClass() throws NullPointerException on a null name before the field is written, so
     * this method never sets name_ to null; setVersion makes no such check on its argument.
     */
    public static void setName(NamedVersionMessage namedVersionMessage, String name) {
        namedVersionMessage.getClass();
        name.getClass();
        namedVersionMessage.name_ = name;
    }

    public static void setVersion(NamedVersionMessage namedVersionMessage, com.google.protobuf.l version) {
        namedVersionMessage.getClass();
        namedVersionMessage.version_ = version;
    }

    @Override
    public final Object k(int i) {
        // Case 2 lists the field names in field-number order; an index outside 0 to 6 throws
        // UnsupportedOperationException.
        switch (ContentHelper.methodIndex(i)) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                Object[] info = {"name_", "version_"};
                NamedVersionMessage namedVersionMessage = DEFAULT_INSTANCE;
                return new MessageSchemaInfo(namedVersionMessage, "", info);
            case 3:
                return new NamedVersionMessage();
            case 4:
                return new NamedVersionBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                MessageParser parser = PARSER;
                if (parser == null) {
                    synchronized (NamedVersionMessage.class) {
                        // Reading PARSER again inside the lock keeps two racing threads from each
                        // creating a parser.
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceParser(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public final String getName() {
        return this.name_;
    }

    public final com.google.protobuf.l getVersion() {
        com.google.protobuf.l version = this.version_;
        if (version == null) {
            return com.google.protobuf.l.y();
        }
        return version;
    }

    public static NamedVersionMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
