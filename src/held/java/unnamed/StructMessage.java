/*
 * Protobuf-lite message holding one repeated field, fields_, numbered 2, whose elements are
 * StructField messages. Its k method follows the same dispatch pattern: schema info, a new
 * instance, a builder, the default instance and a lazily built parser.
 */
package unnamed;

public final class StructMessage extends com.google.protobuf.GeneratedMessageLite {
    public static final int FIELDS_FIELD_NUMBER = 2;
    private static volatile MessageParser PARSER;
    private static final StructMessage DEFAULT_INSTANCE = new StructMessage();
    /**
     * Starts as the shared ProtoArrayList.EMPTY list, so a fresh message holds no entries.
     */
    private ProtoList fields_ = ProtoArrayList.EMPTY;

    static {
        com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(StructMessage.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object k(int i) {
        switch (ContentHelper.methodIndex(i)) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                // Pairs the repeated field's name with its StructField element class.
                Object[] info = {"fields_", StructField.class};
                StructMessage structMessage = DEFAULT_INSTANCE;
                return new MessageSchemaInfo(structMessage, "", info);
            case 3:
                return new StructMessage();
            case 4:
                return new StructMessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                MessageParser parser = PARSER;
                if (parser == null) {
                    synchronized (StructMessage.class) {
                        // Checked again under the class lock so only one parser is ever stored.
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceParser(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            // Any index outside 0 to 6 throws.
            default:
                throw new UnsupportedOperationException();
        }
    }
}
