/*
 * parse opens the font file read-only and scans the table directory for the "name" table. It then
 * walks that table's name records, decodes the first full name (id 4) and the first family name
 * (id 1), and keeps one of them in fontName for getFontName. fontName stays "" until a parse
 * succeeds, and a failed parse leaves it unchanged.
 */
package com.quadalin.wannengcamera;

import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.charset.StandardCharsets;

/**
 * Reads a font's name from the "name" table of a TrueType/OpenType file: the full name (id 4),
 * else the family name (id 1).
 */
public class FontNameReader {
    private String fontName = "";

    public void parse(String path) throws IOException {
        try (RandomAccessFile file = new RandomAccessFile(path, "r")) {
            // The table count sits at byte 4 of the header, and the 16-byte directory records
            // begin at byte 12: tag, checksum, offset and length.
            file.seek(4);
            int numTables = file.readUnsignedShort();
            file.seek(12);
            long nameOffset = -1;
            for (int i = 0; i < numTables; i++) {
                byte[] tag = new byte[4];
                file.readFully(tag);
                file.skipBytes(4);
                // The masking reads the 32-bit offset as unsigned, so an offset above 2^31 does
                // not turn negative.
                long offset = file.readInt() & 0xFFFFFFFFL;
                file.skipBytes(4);
                if ("name".equals(new String(tag, StandardCharsets.US_ASCII))) {
                    nameOffset = offset;
                }
            }
            if (nameOffset < 0) {
                throw new IOException("no name table");
            }
            // The name table begins with format, count and string-area offset (2 bytes each), and
            // its 12-byte records start at +6. For example, record 2 is at nameOffset + 30.
            file.seek(nameOffset + 2);
            int count = file.readUnsignedShort();
            long strings = nameOffset + file.readUnsignedShort();
            String family = null;
            String full = null;
            for (int i = 0; i < count; i++) {
                file.seek(nameOffset + 6 + i * 12L);
                int platform = file.readUnsignedShort();
                // This skips the encoding and language ids between the platform id and the name
                // id.
                file.skipBytes(4);
                int nameId = file.readUnsignedShort();
                int length = file.readUnsignedShort();
                int offset = file.readUnsignedShort();
                if (nameId != 1 && nameId != 4) {
                    continue;
                }
                byte[] bytes = new byte[length];
                file.seek(strings + offset);
                file.readFully(bytes);
                // Windows (3) and Unicode (0) names are UTF-16BE, Macintosh (1) ones single-byte.
                String name = new String(bytes, platform == 1 ? StandardCharsets.ISO_8859_1 : StandardCharsets.UTF_16BE);
                // Only the first record of each id is kept, so a later language variant does not
                // replace it.
                if (nameId == 4 && full == null) full = name;
                if (nameId == 1 && family == null) family = name;
            }
            fontName = full != null ? full : family != null ? family : "";
        }
    }

    public String getFontName() {
        return fontName;
    }
}
