/*
 * Holds shared state and thin wrappers over String and Integer calls, which throw just as those
 * calls do. err_s keeps the latest failure text.
 */
import java.io.File;

public class ii_z_l {
	public String err_s = "";
	public String dir_s = File.separator;
	public String os_drive_s = "";
	public String main_program_s = "";

	public boolean equal_b(String a, String b) {
		return a.equals(b);
	}
	public String substring_s(String s, int begin) {
		return s.substring(begin);
	}
	public int last_index(String s, String find) {
		return s.lastIndexOf(find);
	}
	public int index(String s, char c) {
		return s.indexOf(c);
	}
	public String upper_s(String s) {
		return s.toUpperCase();
	}
	public int to_int(String s) {
		return Integer.parseInt(s);
	}
	public int count(Object[] array) {
		return array.length;
	}
	public String message_s(Exception e) {
		return e.getMessage();
	}
	public String get_tmp_path_s(String dir) {
		// With os_drive_s empty and the separator "/", this returns "/I/TMP/". Tests set
		// os_drive_s to a temporary root so the path lands under that root.
		return os_drive_s + dir + "I" + dir + "TMP" + dir;
	}
}
