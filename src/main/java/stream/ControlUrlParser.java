/*
 * Reads a binary table section and collects entries that pair an 8-bit control code with a URL
 * built from two descriptors. parse rejects a buffer whose next byte isn't 116 and passes a
 * BitReader to parseControlList. That method walks an entry loop and nested descriptor loops, each
 * bounded by a byte end position computed from a length field. It returns null rather than an
 * empty list.
 */
package stream;

import bits.BitReader;

import decoder.Parser;

import decoder.PayRouter;

import metadata.ControlList;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public final class ControlUrlParser extends Parser {

    @Override
    public ControlList parse(PayRouter payRouter, ByteBuffer buffer) {
        if (buffer.get() != 116) {
            return null;
        }
        BitReader bitReader = new BitReader(buffer.array(), buffer.limit());
        return parseControlList(bitReader);
    }

    public static ControlList parseControlList(BitReader bitReader) {
        bitReader.skipBits(12);

        // the section ends 4 bytes before position + length
        int sectionLength = bitReader.readBits(12);
        // Example: length 50 read at byte position 3 gives sectionEnd 3 + 50 - 4 = 49, so the last
        // four bytes are never parsed as entries.
        int sectionEnd = bitReader.getBytePosition() + sectionLength - 4;

        bitReader.skipBits(44);
        // Skips a block whose byte length is the 12-bit field just read.
        bitReader.skipBytes(bitReader.readBits(12));
        bitReader.skipBits(16);

        List<ControlEntry> controlEntries = new ArrayList<>();

        while (bitReader.getBytePosition() < sectionEnd) {
            bitReader.skipBits(48);
            int controlCode = bitReader.readBits(8);
            bitReader.skipBits(4);
            int commonDescriptorsLength = bitReader.readBits(12);
            int commonDescriptorsEnd = bitReader.getBytePosition() + commonDescriptorsLength;
            String basePath = null;
            String relativePath = null;
            while (bitReader.getBytePosition() < commonDescriptorsEnd) {
                int descriptorTag = bitReader.readBits(8);
                int descriptorLength = bitReader.readBits(8);
                int descriptorEnd = bitReader.getBytePosition() + descriptorLength;
                if (descriptorTag == 0x02) {
                    int aitProtocol = bitReader.readBits(16);
                    bitReader.skipBits(8);
                    if (aitProtocol == 0x03) {
                        while (bitReader.getBytePosition() < descriptorEnd) {
                            int lengthInBytes = bitReader.readBits(8);
                            // If this loop runs more than once, a later base path replaces the
                            // earlier one; the extensions after each are skipped unread.
                            basePath = bitReader.readString(lengthInBytes, StandardCharsets.US_ASCII);
                            int urlExtensionCount = bitReader.readBits(8);
                            for (int i = 0; i < urlExtensionCount; i++) {
                                int urlExtensionLength = bitReader.readBits(8);
                                bitReader.skipBytes(urlExtensionLength);
                            }
                        }
                    }
                } else if (descriptorTag == 0x15) {
                    relativePath = bitReader.readString(descriptorLength, StandardCharsets.US_ASCII);
                }
                // Seeking to descriptorEnd realigns the reader whether the tag was read fully,
                // partly or not at all.
                bitReader.seekBits(descriptorEnd * 8);
            }
            bitReader.seekBits(commonDescriptorsEnd * 8);

            // Entries missing either path are dropped; base "a/" and relative "b" give "a/b".
            if (basePath != null && relativePath != null) {
                controlEntries.add(new ControlEntry(controlCode, basePath + relativePath));
            }
        }

        return !controlEntries.isEmpty() ? new ControlList(controlEntries) : null;
    }

}
