// Stand-in support shared by the printer SDK stand-ins (Epson, Sam4s, SNBC, ZOTA): which printers this machine
// offers (from the settings) and a per-printer record file of what the app sent. Never touches the network.
package printerstub;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Settings: system property {@code printers.<brand>}, else key {@code <brand>} of the classpath resource
 * {@code seed/printers.properties}; a comma-separated list of device addresses (e.g. epson=TCP:127.0.0.1,
 * sam4s=127.0.0.1:9100, snbc=127.0.0.1,usb). Only loopback hosts and USB entries ("usb", "USB:...") count.
 * Records: {@code <dir>/printer-<brand>-<address>.txt}, dir = system property {@code printer.record.dir} or
 * java.io.tmpdir; text as text, ESC/POS commands as {@code <1B 61 01>}.
 */
public final class DeviceRecord {
    public static final String SETTINGS = "seed/printers.properties";
    private static final Pattern QUAD = Pattern.compile("\\b(\\d{1,3})\\.(\\d{1,3})\\.(\\d{1,3})\\.(\\d{1,3})\\b");

    private DeviceRecord() {
    }

    /** The devices the settings name for a brand, normalized; other than loopback/USB entries are dropped. */
    public static List<String> named(String brand) {
        String list = System.getProperty("printers." + brand);
        if (list == null) {
            Properties p = new Properties();
            try (InputStream in = DeviceRecord.class.getClassLoader().getResourceAsStream(SETTINGS)) {
                if (in != null) p.load(in);
            } catch (IOException ignored) {
            }
            list = p.getProperty(brand, "");
        }
        List<String> out = new ArrayList<>();
        for (String entry : list.split(",")) {
            String e = normalize(entry);
            if (e.isEmpty()) continue;
            if (isUsb(e) || isLoopback(host(e))) out.add(e);
            else System.err.println("printerstub: ignoring " + brand + " device " + e + " (loopback or usb only)");
        }
        return out;
    }

    /** True when the settings name this address for the brand (compared normalized, ignoring case). */
    public static boolean isNamed(String brand, String address) {
        String a = normalize(address);
        for (String e : named(brand)) {
            if (e.equalsIgnoreCase(a)) return true;
        }
        return false;
    }

    /** Trims, maps "localhost" to 127.0.0.1 and drops zero padding from dotted addresses (127.000.000.001). */
    public static String normalize(String address) {
        if (address == null) return "";
        String s = address.trim().replaceAll("(?i)localhost", "127.0.0.1");
        Matcher m = QUAD.matcher(s);
        StringBuffer sb = new StringBuffer();
        while (m.find()) {
            m.appendReplacement(sb, Integer.parseInt(m.group(1)) + "." + Integer.parseInt(m.group(2)) + "."
                    + Integer.parseInt(m.group(3)) + "." + Integer.parseInt(m.group(4)));
        }
        m.appendTail(sb);
        return sb.toString();
    }

    /** The host of "TCP:host", "host:port" or "host". */
    public static String host(String address) {
        String s = normalize(address);
        if (s.regionMatches(true, 0, "TCP:", 0, 4)) s = s.substring(4);
        if (s.startsWith("[")) return s.substring(1, Math.max(1, s.indexOf(']')));
        int colon = s.lastIndexOf(':');
        return colon > 0 && s.indexOf(':') == colon ? s.substring(0, colon) : s;
    }

    /** The port of "host:port" or "[v6]:port", else the given default. */
    public static int port(String address, int dflt) {
        String s = normalize(address);
        if (s.regionMatches(true, 0, "TCP:", 0, 4)) s = s.substring(4);
        int colon = s.lastIndexOf(':');
        boolean hasPort = s.startsWith("[") ? s.indexOf("]:") > 0 : colon > 0 && s.indexOf(':') == colon;
        try {
            return hasPort ? Integer.parseInt(s.substring(colon + 1)) : dflt;
        } catch (NumberFormatException e) {
            return dflt;
        }
    }

    public static boolean isUsb(String e) {
        return e.equalsIgnoreCase("usb") || e.regionMatches(true, 0, "USB:", 0, 4);
    }

    static boolean isLoopback(String host) {
        return host.startsWith("127.") || host.equals("::1");
    }

    /** The record file of one printer. */
    public static File file(String brand, String address) {
        String dir = System.getProperty("printer.record.dir", System.getProperty("java.io.tmpdir"));
        String name = normalize(address).replaceAll("[^A-Za-z0-9.-]", "_");
        return new File(dir, "printer-" + brand + "-" + name + ".txt");
    }

    /** Appends what a printer was sent (ESC/POS bytes, text in the given charset) to its record file. */
    public static synchronized void record(String brand, String address, byte[] data, Charset charset) {
        File f = file(brand, address);
        f.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(f, true)) {
            out.write(render(data, charset).getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            System.err.println("printerstub: cannot write " + f + ": " + e);
        }
    }

    public static void record(String brand, String address, byte[] data) {
        record(brand, address, data, StandardCharsets.UTF_8);
    }

    /** Text runs decoded, line feeds kept, each ESC/GS/FS command (with its parameters) and other control bytes hex-escaped. */
    public static String render(byte[] d, Charset charset) {
        StringBuilder sb = new StringBuilder();
        ByteArrayOutputStream text = new ByteArrayOutputStream();
        int i = 0;
        while (i < d.length) {
            int b = d[i] & 0xFF;
            if (b >= 0x20 && b != 0x7F || b == 0x0A) {
                text.write(b);
                i++;
                continue;
            }
            sb.append(new String(text.toByteArray(), charset));
            text.reset();
            int len = 1;
            if ((b == 0x1B || b == 0x1D || b == 0x1C) && i + 1 < d.length) {
                int c = d[i + 1] & 0xFF;
                len = 3;
                if (b == 0x1B && c == '@') len = 2;
                else if (b == 0x1B && c == '$') len = 4;
                else if (b == 0x1B && c == 'p') len = 5;
                else if (b == 0x1D && c == 'V' && i + 2 < d.length && (d[i + 2] & 0xFF) >= 65) len = 4;
                else if (b == 0x1D && c == 'v' && i + 7 < d.length) {
                    int w = (d[i + 4] & 0xFF) + 256 * (d[i + 5] & 0xFF), h = (d[i + 6] & 0xFF) + 256 * (d[i + 7] & 0xFF);
                    sb.append("<raster ").append(w * 8).append('x').append(h).append('>');
                    i += 8 + w * h;
                    continue;
                }
            }
            sb.append('<');
            for (int k = i; k < Math.min(d.length, i + len); k++) {
                sb.append(k > i ? " " : "").append(String.format("%02X", d[k] & 0xFF));
            }
            sb.append('>');
            i += len;
        }
        sb.append(new String(text.toByteArray(), charset));
        return sb.toString();
    }

    /** A small ESC/POS command buffer the stand-ins fill. */
    public static final class Commands {
        private final ByteArrayOutputStream out = new ByteArrayOutputStream();

        public Commands cmd(int... bytes) {
            for (int b : bytes) out.write(b);
            return this;
        }

        public Commands text(String s, Charset charset) {
            byte[] b = s.getBytes(charset);
            out.write(b, 0, b.length);
            return this;
        }

        public Commands bytes(byte[] b) {
            out.write(b, 0, b.length);
            return this;
        }

        public byte[] toBytes() {
            return out.toByteArray();
        }

        public void clear() {
            out.reset();
        }
    }
}
