/**
 * Holds the file name that a successful ii_url_l.url call records.
 */
public class ii_program_l {
	public String url_s = "";
}
