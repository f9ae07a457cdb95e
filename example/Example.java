/**
 * Exits with the code from ii_url_l.url. Before exiting it prints either the temporary-folder path
 * plus the saved name or the error text. A recognised version request ends the program first.
 */
public class Example {
	public static void main(String[] args) {
		ii_z_l stringUtil = new ii_z_l();
		ii_z_mt_l mainContext = new ii_z_mt_l();
		if (ii_version_l.version_b(args, stringUtil))
			return;
		String[] a = {"", "", "", "", ""};
		System.arraycopy(args, 0, a, 0, Math.min(args.length, 5));
		int result = new ii_url_l(stringUtil, mainContext).url(a[1], a[4], a[0], a[3], a[2]);
		System.out.println(0 == result ? stringUtil.get_tmp_path_s(stringUtil.dir_s) + mainContext.program_n.url_s : stringUtil.err_s);
		System.exit(result);
	}
}
