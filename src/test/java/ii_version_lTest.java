/*
 * Tests ii_version_l.version_b with a temporary root as os_drive_s. It checks which argument forms
 * count as a version request and that other forms write nothing. For each main program it checks
 * the text written to VERSION_<name>.TXT.
 */
import static org.junit.Assert.*;

import java.io.File;
import java.nio.file.Files;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ii_version_lTest {
	@Rule public TemporaryFolder tmp = new TemporaryFolder();

	@Test public void writesVersionFile() throws Exception {
		ii_z_l z = new ii_z_l();
		z.os_drive_s = tmp.getRoot().getPath();
		String[] args = {"version", "Version"};
		// Returns true even before I/TMP exists.
		assertTrue(ii_version_l.version_b(args, z));
		File dir = tmp.newFolder("I", "TMP");
		assertFalse(ii_version_l.version_b(new String[] {"VERSION"}, z));
		assertFalse(ii_version_l.version_b(new String[] {"VERSION", "X"}, z));
		assertEquals(0, dir.list().length);
		// Pairs of a main program name and its expected file text. The empty name gives
		// VERSION_.TXT.
		String[] expected = {"", "29\t1", "ICHART", "1", "IPRINT", "10"};
		for (int i = 0; i < expected.length; i += 2) {
			z.main_program_s = expected[i];
			assertTrue(ii_version_l.version_b(args, z));
			assertEquals(expected[i + 1], Files.readString(new File(dir, "VERSION_" + expected[i] + ".TXT").toPath()));
		}
	}
}
