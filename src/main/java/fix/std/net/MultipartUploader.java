/*
 * Sends one file to an HTTP or HTTPS server as a multipart/form-data request with a single part
 * named file1, and returns the server's status code. The caller sets the file through setFile or
 * setStream and may change the request method. It then calls upload, which opens the connection,
 * writes the part from the stored stream and reads the response. upload closes that stream whether
 * it succeeds or fails, so each call needs a freshly set stream.
 */
package fix.std.net;

import java.io.ByteArrayInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;

import fix.std.net.NetworkException.NetworkErrorCode;
import fix.std.utils.FileUtils;

/**
 * Creates a multi-part, blocking upload of a single file to a HTTP server.
 */
public final class MultipartUploader {

	private static final InterruptedException cancelSignal = new InterruptedException();
	private String fileName;
	private InputStream inputStream;
	private final List<Object> formFields = new ArrayList<Object>();
	private final List<Object> fileFields = new ArrayList<Object>();
	private final List<Object> headers = new ArrayList<Object>();
	private final SSLContext sslContext;

	private final URL url;
	private final int port;
	/**
	 * A random non-negative decimal number that separates the part in the body and is announced in
	 * the Content-Type header.
	 */
	private final String boundary;
	private int responseCode;
	private String responseMessage;
	private int connectTimeout;
	private int readTimeout;
	private String requestMethod;

	public MultipartUploader(SSLContext sslContext, URL requestURL) {
		this(sslContext, requestURL, requestURL.getPort());
	}

	public MultipartUploader(SSLContext sslContext, URL requestURL, int port) {
		assert requestURL != null;
		port = port > 0 ? port : requestURL.getPort();
		port = (port > 0 ? port : requestURL.getDefaultPort());
		this.sslContext = sslContext;
		url = requestURL;
		this.port = port;
		boundary = Integer.toString(new Random().nextInt(Integer.MAX_VALUE));
		// setup defaults
		connectTimeout = 60000;
		readTimeout = 60000;
		requestMethod = "POST";
	}

	public int upload() throws NetworkException, InterruptedException {
		// Both the name and the stream must have been set; the stream is closed even when this
		// check fails.
		if (FileUtils.isNullOrEmpty(fileName) || inputStream == null) {
			FileUtils.closeQuietly(inputStream);
			throw NetworkErrorCode.NET_UPL_FILE.create();
		}
		HttpURLConnection connection = null;
		OutputStream outputStream = null;
		try {
			// opens a HTTP connection to the URL
			connection = (HttpURLConnection) new URL(url.getProtocol(), url.getHost(), port, url.getFile()).openConnection();
			// The custom socket factory is applied only to HTTPS connections and only when a
			// context was given; otherwise the platform default stays in place.
			if (connection instanceof HttpsURLConnection && sslContext != null) {
				HttpsURLConnection https = (HttpsURLConnection) connection;
				SSLSocketFactory socketFactory = sslContext.getSocketFactory();
				https.setSSLSocketFactory(socketFactory);
			}
			connection.setConnectTimeout(connectTimeout);
			connection.setReadTimeout(readTimeout);
			connection.setDoOutput(true);
			connection.setDoInput(true);
			connection.setAllowUserInteraction(false);
			connection.setUseCaches(false);
			connection.setRequestMethod(requestMethod);
			connection.setRequestProperty("User-Agent", UserAgents.userAgent());
			connection.setRequestProperty("Host", url.getHost());
			connection.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);

			// opens output stream of the HTTP connection for writing data
			outputStream = connection.getOutputStream();
			DataOutputStream writer = new DataOutputStream(outputStream);
			writer.writeBytes("--" + boundary + "\r\n");
			// writeBytes keeps only the low byte of each character, so the file name goes out as
			// single bytes.
			writer.writeBytes("Content-Disposition: form-data; name=\"" + "file1" + "\"; filename=\"" + fileName + "\"\r\n");
			writer.writeBytes("Content-Type: application/octet-stream\r\n");
			writer.writeBytes("\r\n");
			writer.flush();

			// write bytes of the selected file
			Thread thread = Thread.currentThread();
			byte[] buff = new byte[10000];
			int n;
			// Copies in chunks of up to 10000 bytes until read reports no more data; the interrupt
			// flag is checked after each read without being cleared, so cancellation takes effect
			// between chunks.
			while ((n = inputStream.read(buff)) > 0) {
				if (thread.isInterrupted()) throw cancelSignal;
				outputStream.write(buff, 0, n);
			}
			outputStream.flush();
			// The CRLF before the closing boundary ends the file data; the closing delimiter is
			// the boundary followed by --.
			writer.writeBytes("\r\n");
			writer.flush();

			// write closure
			writer.writeBytes("--" + boundary + "--\r\n");
			writer.flush();
			writer.close();

			// get response from server
			responseCode = connection.getResponseCode();
			responseMessage = connection.getResponseMessage();
			return responseCode;
		} catch (InterruptedException e) {
			// Cancellation stays distinct from every other failure, which the next clause wraps as
			// NET_UPL_ERROR.
			throw cancelSignal;
		} catch (Throwable e) {
			throw NetworkErrorCode.NET_UPL_ERROR.wrap(e);
		} finally {
			FileUtils.closeQuietly(outputStream);
			FileUtils.closeQuietly(inputStream);
			if (connection != null) {
				connection.disconnect();
			}
		}
	}

	public void setFile(File file, byte[] data) {
		setStream(file.getName(), new ByteArrayInputStream(data), data.length);
	}

	public void setRequestMethod(String method) {
		requestMethod = method;
	}

	public void setStream(String name, InputStream stream, int len) {
		fileName = name;
		inputStream = stream;
	}

}
