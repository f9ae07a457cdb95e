/*
 * Tests ii_url_l.url against a local HTTP server that echoes each request. It checks the file
 * written under I/TMP in a temporary root, the recorded name, and the return codes and error texts
 * for bad input.
 */
import static org.junit.Assert.*;

import com.sun.net.httpserver.HttpServer;
import java.io.File;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ii_url_lTest {
	@Rule public TemporaryFolder tmp = new TemporaryFolder();

	@Test public void fetchesIntoTemporaryFolder() throws Exception {
		// Port 0 lets the system choose a free port, which is read back when host is built.
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", x -> {
			// The reply is "METHOD URI BODY", so an empty body leaves a trailing space, as the GET
			// assertion expects.
			byte[] b = (x.getRequestMethod() + " " + x.getRequestURI() + " " + new String(x.getRequestBody().readAllBytes())).getBytes();
			x.sendResponseHeaders(200, b.length);
			x.getResponseBody().write(b);
			x.close();
		});
		server.start();
		try {
			ii_z_l z = new ii_z_l();
			z.os_drive_s = tmp.getRoot().getPath();
			// Creates root/I/TMP, matching get_tmp_path_s once os_drive_s is set to the root.
			File dir = tmp.newFolder("I", "TMP");
			ii_z_mt_l m = new ii_z_mt_l();
			ii_url_l u = new ii_url_l(z, m);
			String host = "127.0.0.1:" + server.getAddress().getPort();
			// With an empty name, the saved file takes the last path segment, name.txt.
			assertEquals(0, u.url("", "", "http://" + host + "/d/name.txt", "", "GET"));
			assertEquals("name.txt", m.program_n.url_s);
			assertEquals("GET /d/name.txt ", Files.readString(new File(dir, "name.txt").toPath()));
			assertEquals(0, u.url("post.txt", "", "http://" + host + "/p", "a=1&b=2", "POST"));
			assertEquals("POST /p a=1&b=2", Files.readString(new File(dir, "post.txt").toPath()));
			// Here the local server is the second argument, and it receives the absolute URI of an
			// unreachable host. The reply is saved as INDEX.HTML.
			assertEquals(0, u.url("", host, "http://nohost.invalid/x?q", "", ""));
			assertEquals("GET http://nohost.invalid/x?q ", Files.readString(new File(dir, "INDEX.HTML").toPath()));
			assertEquals(1, u.url("", "", "bad", "", ""));
			assertEquals("URL(bad):no protocol: bad", z.err_s);
			// A name that climbs out of the folder with ../ is refused with code 1.
			assertEquals(1, u.url("../x", "", "http://" + host + "/", "", ""));
			assertTrue(z.err_s.endsWith(":Output path outside of temporary folder"));
		} finally {
			server.stop(0);
		}
	}
}
