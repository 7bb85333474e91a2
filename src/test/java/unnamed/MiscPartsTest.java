/*
 * JUnit tests cover a mixed set of helpers: a lunar calendar, a line-breaking Base64 encoder, a
 * corner finder over a BitMatrix, several MultiBridge forms, a cell info clone, subscriber method
 * equality, a date type adapter, a plain text request converter, log cleanup with reporting, and
 * two small wrappers. The log test runs a JDK HttpServer on a loopback port and writes into a
 * temporary folder. It switches the status the server answers to drive LogFileCleaner through a
 * failed report and then a successful one.
 */
package unnamed;

import static org.junit.Assert.*;

import com.google.gson.JsonIOException;
import com.google.zxing.NotFoundException;
import com.google.zxing.ResultPoint;
import com.google.zxing.common.BitMatrix;
import com.sun.net.httpserver.HttpServer;
import com.unity3d.services.core.configuration.InitRequestType;

import java.io.File;
import java.net.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.*;

import okhttp3.RequestBody;
import okio.Buffer;

import org.greenrobot.eventbus.ThreadMode;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class MiscPartsTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void lunarCalendarMonthsAndLeapMonth() {
        // The year's calendar holds 28 Julian dates; the second is checked against the solstice
        // within 0.002 day, under three minutes.
        LunarCalendar year2023 = new LunarCalendar(2023);
        assertEquals("2023", year2023.toString());
        assertEquals(28, year2023.julianDates.size());
        // winter solstice 2022: 2022-12-22 05:48 Beijing time
        assertEquals(2459935.742, (Double) year2023.julianDates.get(1), 0.002);
        // The first 14 months start at month 11 of the previous year and end at month 11 again.
        // The -2 after month 2 marks the leap month, as the positive-only check for the non-leap
        // year shows.
        int[] months = new int[14];
        for (int i = 0; i < 14; i++) {
            months[i] = ((LunarDay) year2023.months.get(i)).month;
        }
        assertArrayEquals(new int[] {11, 12, 1, 2, -2, 3, 4, 5, 6, 7, 8, 9, 10, 11}, months);
        // Index 2 is month 1 of the new year; it starts on Julian day 2459967.0 and lasts 29 days.
        LunarDay newYear = (LunarDay) year2023.months.get(2);
        assertEquals(2023, newYear.year);
        assertEquals(2459967.0, newYear.firstJulianDay, 0.0); // 2023-01-22
        assertEquals(29, newYear.dayCount);
        for (Object month : new LunarCalendar(2022).months) {
            assertTrue(((LunarDay) month).month > 0); // no leap month
        }
    }

    @Test
    public void base64EncoderPadsAtomsAndBreaksLines() {
        Base64Encoder encoder = new Base64AtomEncoder();
        // Empty input gives an empty string, and the single byte M pads its atom to TQ==.
        assertEquals("", encoder.encode(new byte[0]));
        assertEquals("TQ==", encoder.encode("M".getBytes()));
        // The 59 bytes form one full line of 57 bytes (76 characters) plus 2 more; a line
        // separator follows each full line, matching the JDK encoder line by line.
        byte[] data = new byte[59];
        for (int i = 0; i < data.length; i++) {
            data[i] = (byte) (i * 37);
        }
        Base64.Encoder b64 = Base64.getEncoder();
        assertEquals(b64.encodeToString(Arrays.copyOf(data, 57)) + System.lineSeparator()
                + b64.encodeToString(Arrays.copyOfRange(data, 57, 59)), encoder.encode(data));
        // Exactly 57 bytes still end with a separator, so a full final line gets its break.
        assertEquals(b64.encodeToString(Arrays.copyOf(data, 57)) + System.lineSeparator(),
                encoder.encode(Arrays.copyOf(data, 57)));
    }

    @Test
    public void patternLocatorFindsCornersOfSetRegion() throws NotFoundException {
        // Bits are set for x 10 to 29 and y 12 to 27. The corners found lie one pixel inside that
        // block, at x 11 and 28 and y 13 and 26, ordered by x and then by y.
        BitMatrix image = new BitMatrix(40, 40);
        for (int x = 10; x < 30; x++) {
            for (int y = 12; y < 28; y++) {
                image.set(x, y);
            }
        }
        ResultPoint[] corners = new PatternLocator(image).findCorners();
        float[][] expected = {{11, 13}, {11, 26}, {28, 13}, {28, 26}};
        for (int i = 0; i < 4; i++) {
            assertEquals(expected[i][0], corners[i].getX(), 0f);
            assertEquals(expected[i][1], corners[i].getY(), 0f);
        }
        // An all-clear image has no corners, and the constructor given 10, 2 and 20 already throws
        // NotFoundException for this image.
        assertThrows(NotFoundException.class, () -> new PatternLocator(new BitMatrix(40, 40)).findCorners());
        assertThrows(NotFoundException.class, () -> new PatternLocator(image, 10, 2, 20));
    }

    @Test
    public void multiBridgeLetterRowTableAndParams() {
        // The three-argument form prints as a letter showing its two strings.
        assertEquals("<Letter envelop=a body=b>", new MultiBridge(0, "a", "b").toString());

        // Built from IndexRange(3, 7), the body is an Entry array of five rows; entry 5 sits at
        // offsetIndex(5), and findNearby reaches it from 3 and from 7.
        MultiBridge rows = new MultiBridge(new IndexRange(3, 7));
        Entry entry = new Entry(5, 42);
        ((Entry[]) rows.body)[rows.offsetIndex(5)] = entry;
        assertSame(entry, rows.findNearby(5));
        assertSame(entry, rows.findNearby(7));
        assertSame(entry, rows.findNearby(3));
        String n = System.lineSeparator();
        // Each row shows its index, then the entry's key and value, left blank for empty rows; key
        // 5 lands in row 2, that is 5 minus the range start 3.
        assertEquals("  0:    |   " + n + "  1:    |   " + n + "  2:   5| 42" + n + "  3:    |   " + n
                + "  4:    |   " + n, rows.toString());

        // the parameter chain: app state added, keys filtered, call type added
        ParamProvider device = () -> new HashMap<>(Map.of("device", "x", "secret", "s"));
        AppState state = new AppState();
        state.active = true;
        // The secret key is dropped from the device params and the app state adds appActive=true;
        // wrapping with the TOKEN type then adds callType=token.
        MultiBridge filtered = new MultiBridge(3, new LogFileCleaner(device, state), Arrays.asList("secret"));
        Map<String, Object> expected = Map.of("device", "x", "appActive", true, "callType", "token");
        assertEquals(expected, new MultiBridge(4, filtered, InitRequestType.TOKEN).getExtraParams());
    }

    @Test
    public void cellGsmInfoCopiesAllState() throws CloneNotSupportedException {
        // Only mcc, lac and cid are set. The clone's toString must match in full, showing unset
        // ints as Integer.MAX_VALUE, an empty mnc, and the two constructor flags as registered and
        // primary.
        CellGsmInfo cell = new CellGsmInfo(true, false);
        cell.mcc = "460";
        cell.lac = 1;
        cell.cid = 2;
        CellGsmInfo copy = (CellGsmInfo) cell.clone();
        assertEquals(cell.toString(), copy.toString());
        assertTrue(copy.toString().startsWith("AmapCellGsm{lac=1, cid=2, psc=2147483647, arfcn="));
        assertTrue(copy.toString().contains("}AmapCell{mcc=460, mnc=, signalStrength=2147483647, registered=true, primary=false}"));
    }

    @Test
    public void subscriberMethodEqualsByClassNameAndEventType() throws Exception {
        java.lang.reflect.Method method = String.class.getMethod("valueOf", Object.class);
        // a and b differ only in thread mode and the last two arguments, yet are equal. The key
        // joins the declaring class, '#', the method name, '(' and the event type, and a different
        // event type breaks equality.
        SubscriberMethod a = new SubscriberMethod(method, String.class, ThreadMode.MAIN, 0, false);
        SubscriberMethod b = new SubscriberMethod(method, String.class, ThreadMode.ASYNC, 5, true);
        assertEquals(a, b);
        assertEquals("java.lang.String#valueOf(java.lang.String", a.methodKey);
        assertNotEquals(a, new SubscriberMethod(method, Integer.class, ThreadMode.MAIN, 0, false));
    }

    @Test
    public void dateTypeAdapterConvertsDatesOrPassesThrough() {
        // Type 0 handles date types, java.sql.Timestamp included, as epoch milliseconds in both
        // directions, but does not claim Long.
        DateTypeAdapter dates = new DateTypeAdapter(0);
        assertTrue(dates.supportsType(java.sql.Timestamp.class));
        assertFalse(dates.supportsType(Long.class));
        assertEquals(new Date(1000), dates.deserialize(1000L, Date.class));
        assertEquals(1000L, dates.serialize(new Date(1000)));
        // Type 1 claims primitives and strings but not Date, and hands values back as the same
        // object.
        DateTypeAdapter plain = new DateTypeAdapter(1);
        assertTrue(plain.supportsType(int.class) && plain.supportsType(String.class));
        assertFalse(plain.supportsType(Date.class));
        assertSame("v", plain.serialize("v"));
        assertSame("v", plain.deserialize("v", String.class));
    }

    @Test
    public void plainTextConverterSendsTextOfValue() throws Exception {
        // A value is sent as its text with a text/plain UTF-8 type: 42 becomes the body 42, and
        // null becomes the four letters null.
        RequestBody body = (RequestBody) PlainTextConverter.instance.convert(42);
        assertEquals("text/plain; charset=UTF-8", body.contentType().toString());
        Buffer buffer = new Buffer();
        body.writeTo(buffer);
        assertEquals("42", buffer.readUtf8());
        buffer.clear();
        ((RequestBody) PlainTextConverter.instance.convert(null)).writeTo(buffer);
        assertEquals("null", buffer.readUtf8());
    }

    @Test
    public void logFileCleanerReportsNewestFinishedLogThenDeletes() throws Exception {
        StringBuilder received = new StringBuilder();
        // The handler records every request body and answers with status[0], so the test can
        // switch between a failure and a success.
        int[] status = {200};
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            received.append(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            exchange.sendResponseHeaders(status[0], -1);
            exchange.close();
        });
        server.start();
        try {
            File dir = tmp.getRoot();
            String today = new SimpleDateFormat("yyyyMMdd").format(new Date()) + ".log";
            for (String name : new String[] {"20200101.log", "20200102.log", today}) {
                // Each file holds characters 6 and 7 of its name, which is its day: 01, 02 or
                // today's day.
                Files.write(new File(dir, name).toPath(), name.substring(6, 8).getBytes());
            }
            LogReporter reporter = new LogReporter("http://localhost:" + server.getAddress().getPort() + "/");
            // With a 500 answer, the cleaner reports the newest past log in one request, sending
            // its content 02 as error. The oldest log is deleted anyway, and today's file is left
            // alone.
            status[0] = 500;
            LogFileCleaner.cleanOldLogs(new LogFileCleaner(dir.getPath(), reporter));
            assertEquals("{\"type\":\"id\",\"error\":\"02\"}", received.toString());
            // a failed report keeps the reported file
            assertTrue(new File(dir, "20200102.log").exists() && new File(dir, today).exists());
            assertEquals(2, dir.list().length);
            // Once the server answers 200, the reported file is deleted as well, leaving only
            // today's log.
            status[0] = 200;
            LogFileCleaner.cleanOldLogs(new LogFileCleaner(dir.getPath(), reporter));
            assertEquals(Arrays.asList(today), Arrays.asList(dir.list()));
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void wrappersRunOrThrow() {
        StringBuilder ran = new StringBuilder();
        // RunnableWrapper runs the wrapped action, and ThrowingSupplier throws JsonIOException
        // carrying its message on get.
        new RunnableWrapper(() -> ran.append("ran")).run();
        assertEquals("ran", ran.toString());
        assertEquals("x", assertThrows(JsonIOException.class, () -> new ThrowingSupplier("x").get()).getMessage());
    }
}
