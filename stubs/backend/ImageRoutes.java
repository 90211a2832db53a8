// Stand-in for the backend's picture server (drama covers, tab icons, banners): plain solid placeholder PNGs.
package backend;

import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

/**
 * The pictures the other answers name: /cover?playletId= (a drama's cover, 3:4), /icon?tag=&state=
 * (a tab icon: grey when state is default, red when click, the selected tab) and /banner?link= (a
 * home banner, 8:3) and /refund?picture= (a refund title or status, 8:3), each a PNG of one colour;
 * covers, banners and refund pictures take theirs from the query, so each drama, link and refund
 * state has its own.
 */
public class ImageRoutes implements BackendServer.Routes {
    @Override
    public void register(BackendServer server) {
        for (String path : new String[] {"/cover", "/icon", "/banner", "/refund"}) {
            server.server.createContext(path, ImageRoutes::serve);
        }
    }

    static void serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String query = String.valueOf(exchange.getRequestURI().getQuery());
        byte[] png;
        if (path.equals("/icon")) {
            png = png(48, 48, query.contains("state=click") ? 0xE53935 : 0x9E9E9E);
        } else {
            // a mid-tone colour of the query's own (each channel 0x40..0xBF; the hash spread so that
            // near queries, cover 1001 and 1002, differ)
            int rgb = ((query.hashCode() * 0x9E3779B1) >>> 8 & 0x7F7F7F) + 0x404040;
            png = path.equals("/cover") ? png(90, 120, rgb) : png(320, 120, rgb);
        }
        exchange.getResponseHeaders().set("Content-Type", "image/png");
        exchange.sendResponseHeaders(200, png.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(png);
        }
    }

    /** A width x height PNG of one RGB colour (8-bit truecolour, rows deflated). */
    static byte[] png(int width, int height, int rgb) throws IOException {
        ByteArrayOutputStream rows = new ByteArrayOutputStream();
        try (DeflaterOutputStream deflate = new DeflaterOutputStream(rows)) {
            byte[] row = new byte[1 + width * 3];
            for (int x = 0; x < width; x++) {
                row[1 + x * 3] = (byte) (rgb >> 16);
                row[2 + x * 3] = (byte) (rgb >> 8);
                row[3 + x * 3] = (byte) rgb;
            }
            for (int y = 0; y < height; y++) {
                deflate.write(row);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(new byte[] {(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1A, '\n'});
        chunk(out, "IHDR", ByteBuffer.allocate(13).putInt(width).putInt(height).put(new byte[] {8, 2, 0, 0, 0}).array());
        chunk(out, "IDAT", rows.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
        CRC32 crc = new CRC32();
        crc.update(type.getBytes("US-ASCII"));
        crc.update(data);
        out.write(ByteBuffer.allocate(4).putInt(data.length).array());
        out.write(type.getBytes("US-ASCII"));
        out.write(data);
        out.write(ByteBuffer.allocate(4).putInt((int) crc.getValue()).array());
    }
}
