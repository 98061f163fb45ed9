/*
 * Runs a local JDK HttpServer whose /up handler records the method, content type, user agent and
 * body of the last request and answers 201. Each test builds a MultipartUploader against it and
 * compares what arrived. The body is decoded as ISO-8859-1, which maps each byte to one char, so
 * binary bytes compare exactly with the expected string.
 */
package fix.std.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/** Plain JUnit: MultipartUploader touches no Android class; the server runs on 127.0.0.1. */
public class MultipartUploaderTest {
    private HttpServer server;
    /**
     * volatile because the handler runs on a server thread while the test reads the fields after
     * upload() returns.
     */
    private volatile String method, contentType, agent, body;

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the system choose a free port, which port() reads back.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/up", ex -> {
            method = ex.getRequestMethod();
            contentType = ex.getRequestHeaders().getFirst("Content-Type");
            agent = ex.getRequestHeaders().getFirst("User-Agent");
            body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.ISO_8859_1);
            // A length of -1 sends the status with no response body.
            ex.sendResponseHeaders(201, -1);
            ex.close();
        });
        server.start();
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    private int port() {
        return server.getAddress().getPort();
    }

    @Test
    public void uploadSendsFileAsMultipartPartAndReturnsStatus() throws Exception {
        // The agent is expected to come from the http.agent property; the old value is restored
        // afterwards, so other tests see the property unchanged.
        String old = System.setProperty("http.agent", "NetTest-Agent");
        try {
            MultipartUploader up = new MultipartUploader(null, new URL("http://127.0.0.1:" + port() + "/up"));
            up.setFile(new File("/logs/result.bin"), "ab\r\ncd".getBytes(StandardCharsets.ISO_8859_1));
            assertEquals(201, up.upload());
        } finally {
            if (old == null) System.clearProperty("http.agent"); else System.setProperty("http.agent", old);
        }
        assertEquals("POST", method);
        assertEquals("NetTest-Agent", agent);
        // The boundary is whatever follows the fixed prefix, so the check holds for any boundary
        // the uploader chooses.
        String boundary = contentType.substring("multipart/form-data; boundary=".length());
        // Only the file's name, without /logs, is sent as filename, and the CRLF inside the
        // content passes through unchanged.
        assertEquals("--" + boundary + "\r\nContent-Disposition: form-data; name=\"file1\"; filename=\"result.bin\"\r\n"
                + "Content-Type: application/octet-stream\r\n\r\nab\r\ncd\r\n--" + boundary + "--\r\n", body);
    }

    @Test
    public void streamMethodAndPortArgumentAreUsed() throws Exception {
        // The URL names no port: the port argument decides where the request goes.
        MultipartUploader up = new MultipartUploader(null, new URL("http://127.0.0.1/up"), port());
        // 25000 zero bytes, given together with their count.
        up.setStream("cells.csv", new ByteArrayInputStream(new byte[25000]), 25000);
        up.setRequestMethod("PUT");
        assertEquals(201, up.upload());
        assertEquals("PUT", method);
        assertTrue(body.contains("filename=\"cells.csv\"\r\nContent-Type: application/octet-stream\r\n\r\n" + new String(new byte[25000], StandardCharsets.ISO_8859_1) + "\r\n--"));
    }

    @Test
    public void failuresEndInNetworkExceptionAndInterruptCancels() throws Exception {
        int dead;
        // Binding port 0 and closing at once gives a port with nothing listening, so connecting to
        // it fails.
        try (ServerSocket s = new ServerSocket(0, 1, java.net.InetAddress.getByName("127.0.0.1"))) {
            dead = s.getLocalPort();
        }
        MultipartUploader noFile = new MultipartUploader(null, new URL("http://127.0.0.1:" + port() + "/up"));
        // No file or stream was set, so the upload fails with the upload-file code.
        assertCode("NET_UPL_FILE", noFile);
        MultipartUploader unreachable = new MultipartUploader(null, new URL("http://127.0.0.1:" + port() + "/up"), dead);
        unreachable.setFile(new File("a.bin"), new byte[] {1});
        assertCode("NET_UPL_ERROR", unreachable);

        MultipartUploader cancelled = new MultipartUploader(null, new URL("http://127.0.0.1:" + port() + "/up"));
        cancelled.setFile(new File("a.bin"), new byte[] {1});
        // With the interrupt flag already set, upload() must throw InterruptedException before any
        // request reaches the server. Thread.interrupted() clears the flag so later tests are not
        // interrupted.
        Thread.currentThread().interrupt();
        try {
            cancelled.upload();
            fail();
        } catch (InterruptedException expected) {
        } finally {
            Thread.interrupted();
        }
        assertNull(method);
    }

    private static void assertCode(String code, MultipartUploader up) throws InterruptedException {
        try {
            up.upload();
            fail();
        } catch (NetworkException e) {
            // Without an application the message falls back to the code's name.
            assertTrue(e.getMessage(), e.getMessage().startsWith(code + ":"));
        }
    }
}
