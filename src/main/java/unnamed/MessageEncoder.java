package unnamed;

public final class MessageEncoder implements Encoder {
    public static char shiftChar(char c, int parity) {
        int shiftedAscii = c + (parity * 149 % 255 + 1);
        if (shiftedAscii > 255) return (char) (shiftedAscii - 256);
        else return (char) shiftedAscii;
    }

    @Override
    public void encode(final EncoderContext context) {
        StringBuilder buffer = new StringBuilder();
        // reserved for the length prefix
        buffer.append('\u0000');

        while (context.hasMore()) {
            buffer.append(context.nextChar());
            context.position++;
            if (IntMath2.next(context.length(), context.position, headerLength()) !=
                    headerLength()) {
                context.setState(0);
                break;
            }
        }

        int lengthNumber = buffer.length() - 1;
        int needed = lengthNumber + context.offset() + 1;
        context.setOffset(needed);

        boolean newCont = context.output().offset() - needed > 0;
        boolean hasMore = context.hasMore();

        // length prefix: one char up to 249, otherwise two chars
        if (hasMore || newCont) {
            if (lengthNumber <= 249) {
                buffer.setCharAt(0, (char)lengthNumber);
            } else if (lengthNumber <= 1555) {
                buffer.setCharAt(0, (char)((lengthNumber / 250) + 249));
                buffer.insert(1, (char)(lengthNumber % 250));
            } else {
                Check.require("Message length not in valid ranges: ", lengthNumber);
                return;
            }
        }

        int start = 0;
        int length = buffer.length();
        while (start < length) {
            context.write(shiftChar(buffer.charAt(start), context.offset() + 1));
            start++;
        }
    }

    public int headerLength() {
        return 5;
    }
}
