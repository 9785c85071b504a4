/*
 * Part of the backend stand-in: the seed data's image URLs (/img/<rrggbb>.png) are answered with a
 * small solid-colour placeholder PNG of that colour.
 */
package backend;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

final class Images {
    private static final int SIZE = 64;

    private Images() {
    }

    static byte[] png(String name) {
        String hex = name.replace(".png", "");
        int rgb = hex.matches("[0-9a-fA-F]{6}") ? Integer.parseInt(hex, 16) : (hex.hashCode() & 0xFFFFFF);
        byte[] raw = new byte[SIZE * (SIZE * 3 + 1)];
        for (int y = 0; y < SIZE; y++) {
            int row = y * (SIZE * 3 + 1);
            for (int x = 0; x < SIZE; x++) {
                raw[row + 1 + x * 3] = (byte) (rgb >> 16);
                raw[row + 2 + x * 3] = (byte) (rgb >> 8);
                raw[row + 3 + x * 3] = (byte) rgb;
            }
        }
        return encode(SIZE, SIZE, raw);
    }

    /**
     * 3x5 dot shapes of the digits 0-9, one row of three bits per number.
     */
    private static final int[][] FONT = {
            {7, 5, 5, 5, 7}, {2, 6, 2, 2, 7}, {7, 1, 7, 4, 7}, {7, 1, 7, 1, 7}, {5, 5, 7, 1, 1},
            {7, 4, 7, 1, 7}, {7, 4, 7, 5, 7}, {7, 1, 2, 2, 2}, {7, 5, 7, 5, 7}, {7, 5, 7, 1, 7}};

    /**
     * A picture code: the digits drawn dark on a light ground, each dot 6 pixels square.
     */
    static byte[] digits(String code) {
        int dot = 6;
        int w = (code.length() * 4 + 1) * dot;
        int h = 7 * dot;
        byte[] raw = new byte[h * (w * 3 + 1)];
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                int cx = x / dot - 1;
                int cy = y / dot - 1;
                boolean on = cx >= 0 && cx % 4 < 3 && cx / 4 < code.length() && cy >= 0 && cy < 5
                        && (FONT[code.charAt(cx / 4) - '0'][cy] >> (2 - cx % 4) & 1) == 1;
                int i = y * (w * 3 + 1) + 1 + x * 3;
                raw[i] = raw[i + 1] = raw[i + 2] = (byte) (on ? 0x33 : 0xEE);
            }
        }
        return encode(w, h, raw);
    }

    /**
     * An RGB PNG of w x h pixels from its filtered rows (a filter byte, then three bytes a pixel).
     */
    private static byte[] encode(int w, int h, byte[] raw) {
        Deflater deflater = new Deflater();
        deflater.setInput(raw);
        deflater.finish();
        ByteArrayOutputStream z = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        while (!deflater.finished()) z.write(buf, 0, deflater.deflate(buf));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'}, 0, 8);
        chunk(out, "IHDR", ByteBuffer.allocate(13).putInt(w).putInt(h).put((byte) 8).put((byte) 2)
                .put((byte) 0).put((byte) 0).put((byte) 0).array());
        chunk(out, "IDAT", z.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) {
        byte[] t = type.getBytes();
        out.write(ByteBuffer.allocate(4).putInt(data.length).array(), 0, 4);
        out.write(t, 0, 4);
        out.write(data, 0, data.length);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        out.write(ByteBuffer.allocate(4).putInt((int) crc.getValue()).array(), 0, 4);
    }
}
